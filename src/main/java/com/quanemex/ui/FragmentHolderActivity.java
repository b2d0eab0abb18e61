/*
 * Hosts one content fragment in a single activity, configured entirely through intent extras that
 * the nested Builder writes. The Builder collects a fragment class name, fragment arguments and
 * display options (title, theme, orientation, drawer use, toggle) into an Intent and starts it
 * from a Context or a Fragment, optionally for a result. On first creation onCreate applies
 * orientation and theme, then the title, then instantiates the named fragment with its arguments
 * and places it under a fixed tag. Back and home-button presses are offered first to that tagged
 * fragment when it implements OnFragmentLeaveListener, and subclasses can swap the content with
 * optional slide animations.
 */
package com.quanemex.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.util.OnFragmentLeaveListener;

import java.io.Serializable;

public class FragmentHolderActivity extends BaseNavigationWithToggleActivity {

    /**
     * Intent extra keys that onCreate and getFragmentFromExtras read and the Builder writes, so
     * both sides must use the same constants.
     */
    public static final String EXTRA_CONTENT_CLASS = "contentClass";
    public static final String EXTRA_CONTENT_ARGS = "contentArgs";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TITLE_STRING = "EXTRA_TITLE_STRING";
    public static final String EXTRA_SCREEN_ORIENTATION = "screenOrientation";
    public static final String EXTRA_USE_DRAWER = "use_drawer";
    /**
     * Tag under which the content fragment is added, so getContentFragment can find it again after
     * replacements or recreation.
     */
    private static final String FRAGMENT_CONTENT_TAG = "mainContent";
    public static final String EXTRA_TOGGLE_ENABLED = "toggle_enabled";
    public static final String EXTRA_THEME = "theme";
    public static final String EXTRA_AD_PARAMS = "adParams";

    protected void replaceContentFragment(Fragment fragment) {
        replaceContentFragment(fragment, 0, 0);
    }

    /**
     * Both animation IDs must be positive for either to be used, so passing 0 for one, as the
     * single-argument overload does for both, replaces the fragment with no animation. commit()
     * schedules the transaction rather than running it at once, so getContentFragment called right
     * after may still return the previous fragment.
     */
    protected void replaceContentFragment(Fragment fragment, int enterAnimation, int exitAnimation) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (enterAnimation > 0 && exitAnimation > 0) {
            ft.setCustomAnimations(enterAnimation, exitAnimation);
        }
        ft.replace(R.id.placeHolder, fragment, FRAGMENT_CONTENT_TAG);
        ft.commit();
    }

    /**
     * A fragment is built only when both the class name and the args bundle are present.
     * buildAndStart always adds args, but init adds the class only for a non-null class, so a
     * Builder made with a null class leads to null here and no content.
     */
    private Fragment getFragmentFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_CONTENT_CLASS) && extras
                .containsKey(EXTRA_CONTENT_ARGS)) {
            // Instantiating by class name needs the fragment class to have a public no-argument
            // constructor.
            Fragment fragment = Fragment.instantiate(this, extras.getString(EXTRA_CONTENT_CLASS));
            fragment.setArguments(extras.getBundle(EXTRA_CONTENT_ARGS));

            return fragment;
        }
        return null;
    }

    /**
     * The theme is applied only when the extra exists, so the fallback style is used only as the
     * getIntExtra default.
     */
    private void setTheme() {
        if (getIntent().hasExtra(EXTRA_THEME)) {
            setTheme(getIntent().getIntExtra(EXTRA_THEME, R.style.Theme_Quanemex_Actual));
        }
    }

    protected Fragment getContentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentByTag(FRAGMENT_CONTENT_TAG);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets onLeave(false) for a back press, and a true result means it handled
        // the press, so the normal back navigation is skipped.
        Fragment fragment = getContentFragment();
        if (fragment instanceof OnFragmentLeaveListener) {
            boolean leave = ((OnFragmentLeaveListener)fragment).onLeave(false);
            if (!leave) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and theme are set before super.onCreate so they are in place before any
        // views are built. SCREEN_ORIENTATION_UNSPECIFIED leaves the choice to the system.
        setRequestedOrientation(getIntent()
                .getIntExtra(EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        setTheme();

        super.onCreate(savedInstanceState);

        // The drawer indicator stays off unless the intent asks for it.
        getDrawerToggle().setDrawerIndicatorEnabled(
                getIntent().getBooleanExtra(EXTRA_TOGGLE_ENABLED, false));

        // The drawer flag defaults to true, so only an explicit false, as TransparentActivity
        // writes, turns it off.
        setContentView(R.layout.activity_frame, getIntent().getBooleanExtra(EXTRA_USE_DRAWER, true));

        // A title resource wins over a title string, with 0 meaning no resource. When both
        // title(int) and title(String) were called on the Builder, the resource is shown and the
        // string is ignored.
        int titleRes = getIntent().getIntExtra(EXTRA_TITLE, 0);
        if (titleRes != 0) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(titleRes);
            }
        } else {
            String title = getIntent().getStringExtra(EXTRA_TITLE_STRING);
            if (title != null) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        }

        // On recreation the fragment manager restores the tagged fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getFragmentFromExtras();
            if (fragment != null) {
                replaceContentFragment(fragment);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Check if the action click is made on the home button
        if (item.getItemId() == android.R.id.home) {
            // The home button gets the same hand-off as back but with onLeave(true). A true result
            // consumes the click, and otherwise the superclass handles it.
            Fragment fragment = getContentFragment();
            if (fragment instanceof OnFragmentLeaveListener) {
                boolean leave = ((OnFragmentLeaveListener) fragment).onLeave(true);
                if (leave) {
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Generated animation resource IDs are positive, so replaceContentFragment applies both of
     * these slide animations.
     */
    protected void replaceContentFragmentLeftToRight(Fragment fragment) {
        replaceContentFragment(fragment, R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit);
    }

    protected void replaceContentFragmentRightToLeft(Fragment fragment) {
        replaceContentFragment(fragment, R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit);
    }

    /**
     * Fluent builder for the launch intent. The constructor picks the caller, setters write extras
     * straight into the intent or into the fragment-args bundle, and buildAndStart attaches that
     * bundle and starts the activity.
     */
    public static class Builder {

        private final Class<? extends Fragment> clazz;
        private Bundle bundle;
        private Intent intent;
        private Fragment fragment;
        private Context context;
        /**
         * Integer.MIN_VALUE marks that no result is wanted. Any other value, including 0 or a
         * negative one, makes buildAndStart use startActivityForResult.
         */
        private int requestCode = Integer.MIN_VALUE;

        public Builder(Context context, Class<? extends Fragment> clazz) {
            this.context = context;
            this.clazz = clazz;
            init();
        }

        public Builder(Fragment fragment, Class<? extends Fragment> clazz) {
            this.fragment = fragment;
            this.clazz = clazz;
            init();
        }

        /**
         * Creates the args bundle and an intent aimed at FragmentHolderActivity, with the drawer
         * position at -1 until drawerPosition sets it and the content class stored by name.
         */
        private void init() {
            bundle = new Bundle();
            intent = new Intent(Dagger.get(Application.class), FragmentHolderActivity.class);
            intent.putExtra("EXTRA_NAVIGATION_DRAWER_ITEM_POSITION", -1);
            if (clazz != null) {
                intent.putExtra(EXTRA_CONTENT_CLASS, clazz.getName());
            }
        }

        public Builder clearTask(boolean clearTask) {
            return clearTask ? clearTask() : this;
        }

        public Builder clearTask() {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
            // hence both flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            return this;
        }

        public Builder clearTop(boolean clearTop) {
            return clearTop ? clearTop() : this;
        }

        public Builder clearTop() {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        public void buildAndStart() {
            // The args bundle is attached only here, so every bundle* call must come before
            // buildAndStart.
            intent.putExtra(EXTRA_CONTENT_ARGS, bundle);

            // The Context constructor leaves fragment null and the Fragment constructor leaves
            // context null, so the caller that was given decides the branch. Starting for a result
            // needs an Activity context, and any other Context fails with IllegalStateException.
            if (null != context) {
                if (requestCode == Integer.MIN_VALUE) {
                    context.startActivity(intent);
                } else {
                    if (context instanceof Activity) {
                        ((Activity)context).startActivityForResult(intent, requestCode);
                    } else {
                        throw new IllegalStateException("Cannot start for result non-activity context: " + context);
                    }
                }
            } else {
                if (requestCode == Integer.MIN_VALUE) {
                    fragment.startActivity(intent);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        }

        /**
         * Copies the given bundle's entries into the args bundle, overwriting keys that are
         * already there.
         */
        public Builder bundle(Bundle bundle) {
            this.bundle.putAll(bundle);
            return this;
        }

        public Builder bundleBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }

        public Builder bundleDouble(String key, double value) {
            bundle.putDouble(key, value);
            return this;
        }

        public Builder bundleInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public Builder bundleLong(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Builder bundleParcelable(String key, Parcelable value) {
            bundle.putParcelable(key, value);
            return this;
        }

        public Builder bundleSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        public Builder bundleString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder drawerPosition(int drawerPosition) {
            intent.putExtra("EXTRA_NAVIGATION_DRAWER_ITEM_POSITION",
                    drawerPosition);
            return this;
        }

        /**
         * Retargets the intent to a subclass such as TransparentActivity while keeping every extra
         * already set.
         */
        public Builder holderClass(Class<? extends FragmentHolderActivity> clazz) {
            intent.setClass(Dagger.get(Application.class), clazz);
            return this;
        }

        public Builder intentBoolean(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        /**
         * Merges entries into the intent's own extras, not the fragment args. A key such as
         * EXTRA_TITLE here either replaces the matching setter's value or is replaced by it,
         * depending on call order.
         */
        public Builder intentBundle(Bundle bundle) {
            intent.putExtras(bundle);
            return this;
        }

        public Builder navigationDrawerAvailable(boolean navigationDrawerAvailable) {
            intent.putExtra("EXTRA_NAVIGATION_DRAWER_AVAILABLE",
                    navigationDrawerAvailable);
            return this;
        }

        public Builder orientation(int screenOrientation) {
            intent.putExtra(EXTRA_SCREEN_ORIENTATION, screenOrientation);
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder theme(int theme) {
            intent.putExtra(EXTRA_THEME, theme);
            return this;
        }

        public Builder title(int title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public Builder title(String title) {
            intent.putExtra(EXTRA_TITLE_STRING, title);
            return this;
        }

        public Builder toggleEnabled(boolean toggleEnabled) {
            intent.putExtra(EXTRA_TOGGLE_ENABLED, toggleEnabled);
            return this;
        }

        public Builder useDrawerLayout(boolean useDrawer) {
            intent.putExtra(EXTRA_USE_DRAWER, useDrawer);
            return this;
        }
    }
}
