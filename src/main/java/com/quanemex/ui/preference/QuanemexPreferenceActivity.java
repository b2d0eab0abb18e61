/*
 * Hosts the settings screen: it inflates the layout, adds QuanemexPreferenceFragment once with the
 * mode taken from the launch intent, and maps the toolbar's home button to back. A double tap on
 * the toolbar opens AdminFragment in a FragmentHolderActivity without the navigation drawer. It
 * also receives the location permission result that CurrentLocationPreference requests, turning
 * manual zip mode off when the permission is granted and on otherwise.
 */
package com.quanemex.ui.preference;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.quanemex.R;
import com.quanemex.ZipManager;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.BaseNavigationActivity;
import com.quanemex.ui.FragmentHolderActivity;

public class QuanemexPreferenceActivity extends BaseNavigationActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Intent extra that names the mode the preference fragment starts in.
     */
    public static final String EXTRA_MODE = "EXTRA_MODE";

    public static final int EXTRA_MODE_NORMAL = 0;
    /**
     * Makes the fragment open the zip entry dialog when it first resumes.
     */
    public static final int EXTRA_MODE_ENTER_ZIP = 1;

    /**
     * Without EXTRA_MODE, the fragment reads the default EXTRA_MODE_NORMAL.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, QuanemexPreferenceActivity.class);
        // Both factories turn off the navigation drawer for this screen.
        intent.putExtra("EXTRA_NAVIGATION_DRAWER_AVAILABLE", false);
        return intent;
    }

    public static Intent getIntent(Context context, int extraMode) {
        Intent intent = new Intent(context, QuanemexPreferenceActivity.class);
        intent.putExtra(EXTRA_MODE, extraMode);
        intent.putExtra("EXTRA_NAVIGATION_DRAWER_AVAILABLE", false);
        return intent;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quanemex_preference);

        Toolbar toolbar = findViewById(R.id.toolbar);
        final GestureDetector gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            // Claiming the down event makes onTouch return true, so the toolbar keeps delivering
            // the rest of the gesture and a double tap can be detected.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                new FragmentHolderActivity.Builder(QuanemexPreferenceActivity.this, AdminFragment.class)
                        .navigationDrawerAvailable(false)
                        .buildAndStart();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }
        });
        // Every toolbar touch goes through the detector, and its result decides whether the
        // toolbar consumes the event.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gd.onTouchEvent(motionEvent);
            }
        });

        // On recreation the fragment manager restores the fragment it already holds, so the
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            // The framework fragment manager is used because QuanemexPreferenceFragment extends
            // the framework PreferenceFragment.
            getFragmentManager().beginTransaction()
                    .add(R.id.container, QuanemexPreferenceFragment.newInstance(getIntent().getIntExtra(EXTRA_MODE, EXTRA_MODE_NORMAL)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is cancelled, counts as denied; only the first
        // result is checked and the request code is ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Dagger.get(ZipManager.class).setManualZipMode(false);
        } else {
            Dagger.get(ZipManager.class).setManualZipMode(true);
        }
    }

    /**
     * Pinch detector: it records the span when scaling starts and opens AdminFragment if the
     * fingers end closer together, for example a begin span of 300 and an end span of 120.
     */
    private class AdminGestureDetector implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

        private ScaleGestureDetector mGestureDetector;
        private float mBeginSpan;

        AdminGestureDetector() {
            mGestureDetector = new ScaleGestureDetector(QuanemexPreferenceActivity.this, this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return mGestureDetector.onTouchEvent(event);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mBeginSpan = detector.getCurrentSpan();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only an inward pinch, where the span shrank, opens the admin screen; spreading the
            // fingers does nothing.
            if (detector.getCurrentSpan() < mBeginSpan) {
                new FragmentHolderActivity.Builder(QuanemexPreferenceActivity.this, AdminFragment.class)
                        .navigationDrawerAvailable(false)
                        .buildAndStart();
            }
        }
    }
}
