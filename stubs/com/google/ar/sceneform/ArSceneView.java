// Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform:core), which no registry serves:
// a SurfaceView that draws nothing. While resumed with an ARCore session it runs a frame every
// 16 ms on the main looper: it takes the session's current frame (getArFrame), then updates its
// scene. Touches go to the scene.
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView {

    private static final long FRAME_INTERVAL_MS = 16;

    private final Scene scene = new Scene();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTick = () -> doFrame(SystemClock.uptimeMillis() * 1_000_000L);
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
        handler.removeCallbacks(frameTick);
    }

    /** One frame: the session's current frame, then the scene's node updates. */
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
        // Removed first, so a doFrame called directly leaves one tick pending, not two. The next
        // tick is always a frame interval away, so a looper run to idle ends.
        handler.removeCallbacks(frameTick);
        if (resumed && session != null) {
            handler.postDelayed(frameTick, FRAME_INTERVAL_MS);
        }
    }
}
