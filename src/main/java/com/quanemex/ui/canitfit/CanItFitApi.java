/*
 * Defines the contract for the AR fit checker: initialize it with a scene view first, then resize
 * the box, place or rotate the vehicle, start over, and register Observers for state and collision
 * changes.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;

import com.google.ar.sceneform.ArSceneView;

import java.util.Observer;

public interface CanItFitApi {
  void initialize(ArSceneView view, Context context);

  void updateBoxHeight(float value);

  void unsubscribeToCanItFitStateChange(Observer observer);

  boolean isShowCrosshair();

  void startOver();

  void subscribeToCollisionDetection(Observer observer);

  void unSubscribeToCollisionDetection(Observer observer);

  void placeVehicle(CanItFitVehicleType vehicle, float length, float height, float width);

  void rotateVehicle90Degrees();

  void subscribeToCanItFitStateChange(Observer observer);

}
