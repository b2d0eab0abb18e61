/*
 * Static helpers for Android views and windows: hiding and showing the soft keyboard, deferring
 * work until a fragment is attached or a view is laid out, dp conversion, view reuse in adapters,
 * and toolbar and system bar setup. initTransparentToolbar installs the toolbar as the support
 * action bar, picks system bar colouring by API level and keeps the toolbar padded below the
 * status bar through an insets listener. A tag constant lets setActionBarProgressVisibility
 * recognise the progress view it placed in the action bar. Apart from that constant the class
 * keeps no state.
 */
package com.quanemex.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.quanemex.dagger.Dagger;

public final class UiUtils {

    /**
     * Marks the ProgressBar that setActionBarProgressVisibility installs, so a custom view set
     * elsewhere is never shown or hidden by it.
     */
    static final String PROGRESS_ACTION_BAR_TAG = "PROGRESS_ACTION_BAR_TAG";

    /**
     * Returns the InputMethodManager's result; the view only supplies the window token, so any
     * attached view in the target window works.
     */
    public static boolean hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        if (editText != null) {
            hideKeyboard(context, editText.getWindowToken());
        }
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Rather than hiding the keyboard now through InputMethodManager, this sets the window's soft
     * input mode to always hidden; a null activity is ignored.
     */
    public static void hideKeyboard(@Nullable AppCompatActivity currentActivity) {
        if (currentActivity != null) {
            currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private UiUtils() {
    }

    /**
     * Posts to the Handler obtained from Dagger, so the runnable runs on a later turn of that
     * handler's looper and is dropped if the fragment is no longer added by then.
     */
    public static void doAfterActivityInit(final Fragment fragment, final Runnable runnable) {
        Handler handler = Dagger.get(Handler.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    runnable.run();
                }
            }
        });
    }

    public static void doAfterLayout(final View view, final Runnable runnable) {
        // A view that already has non-zero width and height runs the runnable at once, on the
        // calling thread; otherwise it runs once, at the next pre-draw, and the listener then
        // removes itself.
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            runnable.run();
            return;
        }

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                runnable.run();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this drawing pass, so the frame that would show the
                // state before the runnable ran is not drawn.
                return false;
            }
        });
    }

    /**
     * applyDimension multiplies by the display density, and the cast truncates: 16dp at density
     * 2.0 gives 32px, while 15dp at 1.5 gives 22.5 and returns 22.
     */
    public static int dpToPx(Resources resources, int dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * If {@code convertView} null, it inflates view using {@code context} and {@code resource};
     * otherwise - casts {@code convertView} to {@code <T>}.<br/>
     *
     * @param parent       {@link View} needed to get {@link android.content.Context Context}
     * @param convertView  reusable {@link View}
     * @param resource     layout resource ID that should be inflated
     * @param <T>          type {@code convertView} should be casted to
     * @return {@code convertView} casted to {@code <T>}, or inflated {@link View}
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inflateUsingConvertView(ViewGroup parent, View convertView, int resource) {
        // The cast to T is unchecked, so a wrong T only fails with a ClassCastException where the
        // caller uses the result as that type.
        T holder;
        if (convertView != null) {
            holder = (T) convertView;
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null root means the layout root's LayoutParams attributes are not
            // applied; parent only supplies the context.
            holder = (T) inflater.inflate(resource, null);
        }
        return holder;
    }

    /**
     * Sets params for transparent toolbar.
     *
     * @param appCompatActivity current activity
     * @param toolbar          toolbar
     * @param toolbarColor     toolbar color
     * @param toolbarAlpha     toolbar alpha. range: [0, 255]
     * @param statusBarColor   status bar color
     * @param navigationColor  navigation bar color
     * @param displayHomeAsUp  whether home is displayed as up button
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static void initTransparentToolbar(AppCompatActivity appCompatActivity, Toolbar toolbar, int toolbarColor,
                                              int toolbarAlpha, int statusBarColor, int navigationColor, boolean displayHomeAsUp) {
        toolbar.setBackgroundColor(toolbarColor);
        // Alpha is applied to the background drawable only, so the toolbar's title and icons stay
        // opaque; 0 is fully transparent and 255 fully opaque.
        toolbar.getBackground().setAlpha(toolbarAlpha);

        appCompatActivity.setSupportActionBar(toolbar);

        if (appCompatActivity.getSupportActionBar() != null) {
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }

        int apiLevel = Build.VERSION.SDK_INT;
        Window window = appCompatActivity.getWindow();

        // From API 30 the decor no longer fits system windows, so content, the toolbar included,
        // is drawn behind the status bar; the insets listener below pushes the toolbar's contents
        // back down.
        if (apiLevel >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        // Below API 34 both bar colours are set; from API 34 the status bar colour is left alone
        // and the navigation colour is set only when gesture navigation is not detected.
        if (apiLevel < 34) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationColor);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // navigation bar color is only set when gesture navigation is not used
            if (!isGestureNavigationMode(appCompatActivity)) {
                window.setNavigationBarColor(navigationColor);
            }
        }

        // apply status bar height as a top padding of toolbar
        final int initialPaddingTop = toolbar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            int statusBarSize = systemBars.top;
            view.setPadding(view.getPaddingLeft(), statusBarSize + initialPaddingTop, view.getPaddingRight(), view.getPaddingBottom());
            return windowInsets;
        });
    }

    @SuppressLint("NewApi")
    private static boolean isGestureNavigationMode(Context context) {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 30) {
            Window window = ((Activity) context).getWindow();
            WindowInsetsController windowInsetsController = window.getInsetsController();
            return windowInsetsController != null && windowInsetsController.getSystemBarsBehavior()
                    == WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
        } else {
            return false;
        }
    }

    /**
     * Treats any gap between the display height and the bottom of the decor view's visible frame
     * as the keyboard: a 1920px display with the visible frame ending at 1100 returns true.
     */
    public static boolean isKeyboardShown(final Activity activity) {
        int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

        Rect r = new Rect();
        View view = activity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(r);

        return displayHeight > r.bottom;
    }

    public static void setActionBarProgressVisibility(@Nullable AppCompatActivity activityCompat, boolean visibility) {

        if (activityCompat != null) {
            ActionBar actionBar = activityCompat.getSupportActionBar();
            if (actionBar != null) {

                // The tagged ProgressBar is installed only when the action bar has no custom view
                // yet; a null activity or action bar does nothing.
                if (actionBar.getCustomView() == null) {
                    ProgressBar progressBar = new ProgressBar(activityCompat);
                    progressBar.setIndeterminate(true);
                    progressBar.setTag(UiUtils.PROGRESS_ACTION_BAR_TAG);

                    actionBar.setDisplayShowCustomEnabled(true);
                    actionBar.setCustomView(progressBar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
                }

                // Only the tagged view is toggled, and it is hidden with GONE; any other custom
                // view is left untouched.
                if (UiUtils.PROGRESS_ACTION_BAR_TAG.equals(actionBar.getCustomView().getTag())) {
                    setVisibility(visibility, actionBar.getCustomView());
                }
            }
        }
    }

    /**
     * Hidden views become INVISIBLE and keep their layout space, unlike setVisibility, which uses
     * GONE.
     */
    public static void setInvisibility(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    //Make sure all list items have the same height!
    public static void setListViewHeightBasedOnChildren(ListView listView, float density)
    {
        // The adapter must be set; its item count is the only input besides density.
        Adapter listAdapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // each item is assumed to be 64.5dp high
        int height = (int) Math.ceil(listAdapter.getCount() * 64.5 * density + 0.5);

        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void setToolbarTextColor(AppCompatActivity appCompatActivity, Toolbar toolbar, int color) {
        toolbar.setTitleTextColor(color);
        appCompatActivity.setSupportActionBar(toolbar);
    }

    public static void setVisibility(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void showKeyBoard(Context context, EditText editText) {
        // Focus is requested first because showSoftInput acts on the given view, which has to be
        // the focused one to take input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Shorthand for setVisibility(true, ...), so every view becomes VISIBLE.
     */
    public static void showViews(View... views) {
        setVisibility(true, views);
    }
}
