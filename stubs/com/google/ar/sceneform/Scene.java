// Stand-in for Sceneform's Scene (com.google.ar.sceneform:core), which no registry serves: the
// root of an ArSceneView's node tree. Each frame it runs onUpdate on its enabled nodes; touches on
// the view go to its touch listener. Nothing is rendered.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import java.util.ArrayList;

public class Scene extends NodeParent {

    public interface OnTouchListener {
        boolean onSceneTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private OnTouchListener onTouchListener;

    Scene() {
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return onTouchListener != null && onTouchListener.onSceneTouch(new HitTestResult(), motionEvent);
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (Node child : new ArrayList<>(children)) {
            if (child.parent == this) {
                child.dispatchUpdate(frameTime);
            }
        }
    }
}
