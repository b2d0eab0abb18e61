/*
 * Runs as a single Robolectric test with native graphics, so the window can be drawn into a real
 * bitmap. It points the app at the backend and resolves the launcher intent to its activity class.
 * It then builds the activity through setup, pumps the main looper with short sleeps, walks the
 * view tree for visible text and renders the decor view to a file.
 */
package com.quanemex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the backend replacement, points the app's base-server-URL
 * setting at it, launches the manifest's launcher activity in Robolectric, prints the text a user
 * sees and writes target/start.png. Not a test (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartMain {

    @After
    public void tearDown() throws Exception {
        // Resets the Dagger state the launch built, so it doesn't carry into later runs in the
        // same process.
        AppTestSupport.resetDagger();
    }

    @Test
    public void start() throws Exception {
        AppTestSupport.pointAppAtBackend();
        System.out.println("== Backend replacement at " + AppTestSupport.backend().getBaseUrl() + " ==");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the launcher intent's component, so whichever launcher activity
        // the manifest declares is started; asSubclass fails if it isn't an Activity.
        Class<?> activityClass = Class.forName(launcher.getComponent().getClassName());
        android.app.Activity activity = Robolectric.buildActivity(
                activityClass.asSubclass(android.app.Activity.class), launcher).setup().get();
        // Lets the first answers of the backend arrive (the makes list).
        for (int i = 0; i < 40; i++) {
            // Forty rounds of idle plus 25 ms sleep give about one second of wall time for
            // background answers to reach the main thread.
            AppTestSupport.idle();
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== Screen text ==\n" + text);
        // Sized to the laid-out decor view; drawing it into the bitmap produces the picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Picture: target/start.png ==");
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Text is collected depth-first, parent before children, one line per non-empty TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
