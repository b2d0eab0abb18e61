/*
 * Compares a box's dimensions with a target's and reports which axes are too small. It also keeps
 * one collision flag that notifies registered Observers only when it flips. checkCollision
 * produces the list that CanItFitBox.renderCollisions turns into visible slabs, and it updates the
 * flag as a side effect.
 */
package com.quanemex.ui.canitfit;

import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CanItFitCollision {

    private CollisionStateObservable collisionStateObservable = new CollisionStateObservable();

    enum Type {
        WIDTH, LENGTH, HEIGHT
    }

    private class CollisionStateObservable extends Observable {

        private boolean isCollisionDetected;

        public boolean isCollisionDetected() {
            return isCollisionDetected;
        }

        public void setCollisionDetected(boolean collisionDetected) {

            // Observers hear only of changes, with the new Boolean as argument; without
            // setChanged, notifyObservers would send nothing.
            if (collisionDetected != isCollisionDetected){

                isCollisionDetected = collisionDetected;
                setChanged();
                notifyObservers(collisionDetected);

            }
        }
    }

    /**
     * Parallel or opposite forwards compare x with x and z with z; any other angle is treated as a
     * quarter turn, swapping the target's x and z. Height is flagged only when the box is taller
     * than 0.01, so a box left at CanItFitBox's default height never reports it.
     */
    List<Type> checkCollision(Vector3 boxSize, Vector3 boxForward,
                                     Vector3 targetSize, Vector3 targetForward) {

        List<Type> collisionTypes = new ArrayList<>();

        //Side check
        if (sameOrOppositeDirection(boxForward, targetForward)) {

            //Width
            if (boxSize.x < targetSize.x)
                collisionTypes.add(Type.WIDTH);

            //Length
            if (boxSize.z < targetSize.z)
                collisionTypes.add(Type.LENGTH);
        } else {

            //Width
            if (boxSize.x < targetSize.z)
                collisionTypes.add(Type.WIDTH);

            //Length
            if (boxSize.z < targetSize.x)
                collisionTypes.add(Type.LENGTH);
        }

        //Height check
        if (boxSize.y < targetSize.y && boxSize.y > 0.01)
            collisionTypes.add(Type.HEIGHT);

        setCollisionDetected(!collisionTypes.isEmpty());

        return collisionTypes;
    }

    public boolean isCollisionDetected() {
        return collisionStateObservable.isCollisionDetected();
    }

    /**
     * Expects unit vectors: the dot product must lie within 0.0001 of 1 or -1.
     */
    boolean sameOrOppositeDirection(Vector3 from, Vector3 to) {
        float dotProduct = Vector3.dot(from, to);

        return (dotProduct < 1.0001f && dotProduct > 0.9999f)
                || (dotProduct < -0.9999f && dotProduct > -1.0001f);
    }

    void setCollisionDetected(boolean collisionDetected) {
        collisionStateObservable.setCollisionDetected(collisionDetected);
    }

    void subscribeToCollisionDetection(Observer observer) {
        collisionStateObservable.addObserver(observer);
    }

    void unSubscribeToCollisionDetection(Observer observer) {
        collisionStateObservable.deleteObserver(observer);
    }

}
