/*
 * Gives every activity that extends it shared behaviour: the toolbar's home button finishes the
 * screen, each pause asks the tracking controller to flush, and each time fragments resume the
 * rate-app helper may show its dialog through the support fragment manager. Subclasses override
 * getAdParams to supply ad settings; the default is a new, empty parameter object.
 */
package com.quanemex.ui;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.TrackingController;
import com.quanemex.util.AdViewHolder;
import com.quanemex.util.RateAppUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(BaseActivity.class.getSimpleName());

    public AdViewHolder.AdParams getAdParams() {
        return new AdViewHolder.AdParams();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        LOG.debug("Activity paused: {}", this);
        // Runs on every activity pause, not only when the app leaves the foreground, and before
        // super.onPause.
        Dagger.get(TrackingController.class).onTrackerShouldFlush();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LOG.debug("Activity resumed: {}", this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Done in onResumeFragments rather than onResume because at this point the support
        // fragment manager has resumed, so a dialog fragment can be shown.
        RateAppUtil.getInstance(this).showRateAppDialogIfNeed(getSupportFragmentManager());
    }
}
