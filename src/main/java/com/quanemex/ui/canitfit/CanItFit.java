/*
 * Drives an AR flow as a Sceneform node. The user marks three floor points that define a box, and
 * a vehicle model is then set inside that box and checked for collisions against its walls.
 * initialize must run first: it attaches the node to the scene, prepares the box and the vehicle
 * in a disabled state, and routes screen taps into point placement. Each frame, onUpdate steps a
 * state machine from plane detection, through a two-second pause, three points, and a second
 * pause, to vehicle placement. It then aligns the vehicle with the box's base and renders any
 * collisions. The current state lives in an observable, so every setState reaches the subscribed
 * observers.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import java.util.Collections;
import java.util.List;
import java.util.Observer;

public class CanItFit extends Node implements CanItFitApi {

  // Base Components
  private Scene scene;
  private ArSceneView arSceneView;
  private Context context;

  private GestureDetector gestureDetector;


  // Custom Components
  private CanItFitBox box = new CanItFitBox();
  private CanItFitVehicle vehicle = new CanItFitVehicle();
  private CanItFitCollision collision = new CanItFitCollision();
  /**
   * Holds the single current state. Reads and writes go through setState and getState, so
   * observers see every change.
   */
  private CanItFitStateObservable canItFitStateObservable = new CanItFitStateObservable();


  @Override
  public void initialize(ArSceneView view, Context context) {
    arSceneView = view;
    this.context = context;

    scene = view.getScene();
    // Making the scene the parent puts this node into the scene graph, so Sceneform calls onUpdate
    // on it every frame.
    setParent(scene);

    box.init(context, view, scene);
    // The box and the vehicle stay hidden until onUpdate or placeVehicle enable them.
    box.setEnabled(false);

    vehicle.init(context, scene);
    vehicle.setEnabled(false);

    setState(CanItFitState.waitingForPlane);

    gestureDetector =
        new GestureDetector(
            context,
            new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onSingleTapUp(MotionEvent e) {
                onSingleTap(e, view);
                return true;
              }

              @Override
              public boolean onDown(MotionEvent e) {
                // Returning true from onDown marks the down event as consumed, so the rest of the
                // gesture keeps arriving and onSingleTapUp can fire.
                return true;
              }
            });

    scene.setOnTouchListener(
          (HitTestResult hitTestResult, MotionEvent motionEvent) -> {

            // Taps are consumed only while fewer than three base points exist. After that the
            // listener returns false and lets other scene handling take touches.
            if(box.getPointsCount() < 3) {
              return gestureDetector.onTouchEvent(motionEvent);
            }
            else {
              return false;
            }
          });
  }

  void setState(CanItFitState state) {
    canItFitStateObservable.setState(state);
  }

  CanItFitState getState() {
    return canItFitStateObservable.getState();
  }

  boolean isInitialized() {
    return vehicle.isInitialized() && box.isInitialized();
  }

  @Override
  public void updateBoxHeight(float value) {
    // Values below 1 are raised to 1, so 0.5 becomes 1. The height is converted to meters and set
    // as the y scale. The center is then lifted half the height above the origin, so a 2 m box has
    // its center 1 m up and its bottom on the floor.
    value = value < 1 ? 1 : value;
    box.setHeight(CanItFitMath.toMeters(value));
    Vector3 scale = box.getLocalScale();
    scale.y = box.getHeight();
    box.setLocalScale(scale);
    Vector3 pos = box.getOrigin();
    pos.y += box.getHeight() / 2;
    box.setWorldPosition(pos);
  }

  @Override
  public boolean isShowCrosshair() {
    // The crosshair shows from floor detection through the third point, which matches the states
    // where a tap can add a point.
    return getState().equals(CanItFitState.floorDetected)
            || getState().equals(CanItFitState.waitingForFirstPoint)
            || getState().equals(CanItFitState.waitingForSecondPoint)
            || getState().equals(CanItFitState.waitingForThirdPoint);
  }

  @Override
  public void startOver() {
    // Resetting the state sends onUpdate back to plane detection. The box is cleared and the
    // vehicle hidden, but the box is not disabled here.
    setState(CanItFitState.waitingForPlane);
      box.reset();
      vehicle.setEnabled(false);
  }

  @Override
  public void subscribeToCanItFitStateChange(Observer observer) {
    canItFitStateObservable.addObserver(observer);
  }

  @Override
  public void unsubscribeToCanItFitStateChange(Observer observer) {
    canItFitStateObservable.deleteObserver(observer);
  }

  @Override
  public void subscribeToCollisionDetection(Observer observer){
    collision.subscribeToCollisionDetection(observer);
  }

  @Override
  public void unSubscribeToCollisionDetection(Observer observer){
    collision.unSubscribeToCollisionDetection(observer);
  }

  @Override
  public void placeVehicle(CanItFitVehicleType type, float length, float height, float width) {
    // The dimensions arrive as length, height, width, but they are passed on as height, length,
    // width.
    Vector3 vehicleSize = CanItFitVehicle.getCarScaleFromMeasurements(type, height, length, width);
    vehicle.setWorldScale(vehicleSize);
    vehicle.setCurrentVehicleType(type);
    vehicle.setEnabled(true);
  }

  @Override
  public void rotateVehicle90Degrees() {
    vehicle.incrementDirectionIndex();
  }

  /**
   * A single 2000 ms timer serves both pauses. It restarts when the floor is found and again after
   * the third point.
   */
  private CanItFitDelay twoSecondDelay = new CanItFitDelay(2000);

  @Override
  public void onUpdate(FrameTime frameTime) {
    // Nothing happens until both the box and the vehicle report that they are initialized.
    if(isInitialized()){
      switch (getState()) {
        case waitingForPlane:
          Frame frame = arSceneView.getArFrame();
          if (frame == null) {
            return;
          }
          if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
          }
          // Any updated plane that is tracking moves the flow on. If several planes update in one
          // frame, each restarts the timer.
          for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
            if (plane.getTrackingState() == TrackingState.TRACKING) {
              setState(CanItFitState.floorDetected);
              twoSecondDelay.start(System.currentTimeMillis());
            }
          }
          break;

        case floorDetected:
          if(!twoSecondDelay.isDelay())
          {
            setState(CanItFitState.waitingForFirstPoint);
          }
          break;

        // The box is reset and enabled the first time this state is seen. Points are then added by
        // onSingleTap, and the state follows the point count.
        case waitingForFirstPoint:
          if (!box.isEnabled()) {
            box.reset();
            box.setEnabled(true);
          }

          if (box.getPointsCount() == 1) {
            setState(CanItFitState.waitingForSecondPoint);
          }
          break;

        case waitingForSecondPoint:
          if (box.isEnabled() && box.getPointsCount() == 2) {
            setState(CanItFitState.waitingForThirdPoint);
          }
          break;

        case waitingForThirdPoint:
          if (box.isEnabled() && box.getPointsCount() == 3) {
            setState(CanItFitState.waitingForFourthPoint);
            twoSecondDelay.start(System.currentTimeMillis());
          }
          break;

          case waitingForFourthPoint:
            if(!twoSecondDelay.isDelay())
            {
              setState(CanItFitState.waitingForVehicle);
            }
            break;

        // Moves to complete once placeVehicle has enabled the vehicle.
        case waitingForVehicle:
          if (vehicle.isEnabled()) {
            setState(CanItFitState.complete);
          }
          break;
      }

      // This runs every frame in every state. The vehicle sits at the box center lowered by half
      // the box height, which is the box floor.
      Vector3 position = box.getWorldPosition();
      position.y -= (box.getHeight() / 2);

      vehicle.setWorldPosition(position);

      // The box's length orientation is combined with a turn around the box's up axis of
      // directionIndex times 90 degrees, so an index of 2 gives 180.
      Quaternion rotation =
          Quaternion.multiply(
              box.getOrientationTowardsLength(),
              (new Quaternion(box.getUp(), vehicle.getDirectionIndex() * 90)));
      vehicle.setLocalRotation(rotation);

      // Collisions are computed only while a vehicle is shown. Otherwise an empty list is
      // rendered, which clears any earlier markings.
      if(vehicle.isEnabled()) {
        List<CanItFitCollision.Type> collisionTypes =
            collision.checkCollision(
                box.getWorldSize(),
                box.getForward(),
                CanItFitVehicle.getActualVehicleSize(
                    vehicle.getCurrentVehicleType(), vehicle.getLocalScale()),
                vehicle.getForward());
        box.renderCollisions(collisionTypes);
      }
      else
      {
        box.renderCollisions(Collections.emptyList());
      }
    }
  }

  /**
   * Taps are ignored outside the three base-point states. The hit test uses the screen center,
   * where the crosshair is, and not the position of the tap.
   */
  private void onSingleTap(MotionEvent event, ArSceneView view) {
    if (isWaitingOnBasePoints()) {
      Frame frame = view.getArFrame();
      if (frame == null) {
        return;
      }

      if (event == null) {
        return;
      }

      if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
        return;
      }

      int centerX = view.getWidth() / 2;
      int centerY = view.getHeight() / 2;
      for (HitResult hit : frame.hitTest(centerX, centerY)) {
        Trackable trackable = hit.getTrackable();
        // The first hit that lies inside a plane's polygon becomes an anchored point. The break
        // keeps it to one point per tap.
        if (trackable instanceof Plane
            && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {

          Anchor anchor = hit.createAnchor();
          AnchorNode anchorNode = new AnchorNode(anchor);

          box.addPoint(anchorNode);
          break;
        }
      }
    }
  }

  boolean isWaitingOnBasePoints() {
    return getState().equals(CanItFitState.waitingForFirstPoint)
        || getState().equals(CanItFitState.waitingForSecondPoint)
        || getState().equals(CanItFitState.waitingForThirdPoint);
  }
}
