/*
 * Steps of the fit flow; CanItFitFragment's state observer switches on each value to update the
 * screen.
 */
package com.quanemex.ui.canitfit;

// States of the CanItFit flow
public enum CanItFitState {
    waitingForPlane,
    floorDetected,
    waitingForFirstPoint,
    waitingForSecondPoint,
    waitingForThirdPoint,
    waitingForFourthPoint,
    waitingForFaceDrag,
    draggingFace,
    waitingForVehicle,
    complete
}
