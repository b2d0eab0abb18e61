// Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform:core), which no registry serves:
// a SurfaceView that draws nothing. While resumed with an ARCore session it takes one frame from
// the session on each Choreographer frame (getArFrame) and then updates its scene; touches go to
// the scene.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView implements Choreographer.FrameCallback {

    private final Scene scene = new Scene();
    private Session session;
    private Frame arFrame;
    private boolean resumed;
    private long lastFrameNanos;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    public void setupSession(Session session) {
        this.session = session;
        scheduleFrame();
    }

    public Session getSession() {
        return session;
    }

    /** The frame of the last update, or null before the first one. */
    public Frame getArFrame() {
        return arFrame;
    }

    public void resume() {
        resumed = true;
        scheduleFrame();
    }

    public void pause() {
        resumed = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    /** One frame: the session's current frame, then the scene's node updates. */
    @Override
    public void doFrame(long frameTimeNanos) {
        scheduleFrame();
        if (session == null) {
            return;
        }
        arFrame = session.update();
        long delta = lastFrameNanos == 0 ? 0 : frameTimeNanos - lastFrameNanos;
        lastFrameNanos = frameTimeNanos;
        scene.dispatchUpdate(new FrameTime(delta));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scene.dispatchTouchEvent(event) || super.onTouchEvent(event);
    }

    private void scheduleFrame() {
        // Removed first, so a doFrame called directly leaves one callback posted, not two.
        Choreographer.getInstance().removeFrameCallback(this);
        if (resumed && session != null) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
