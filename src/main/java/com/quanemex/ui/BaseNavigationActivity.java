/*
 * Base activity that wraps subclass layouts inside a navigation-drawer template with a toolbar.
 * onCreate inflates the template, sets up the toolbar, builds the drawer items, click handlers and
 * listener, and then locks the drawer closed. A drawer tap records a target position and closes
 * the drawer. When the close callback fires, selectItem starts the screen for that position, so
 * navigation happens after the drawer has closed. A Can-It-Fit entry is added only when ARCore
 * reports the device as supported, and that result is stored in AppPreferences.
 */
package com.quanemex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.appraisal.AppraisalsFragment;
import com.quanemex.ui.calculator.CalculatorsActivity;
import com.quanemex.ui.canitfit.CanItFitActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.preference.QuanemexPreferenceActivity;
import com.quanemex.util.UiUtils;
import com.google.ar.core.ArCoreApk;

import java.util.ArrayList;

public abstract class BaseNavigationActivity extends BaseActivity {

    public static final String EXTRA_NAVIGATION_DRAWER_AVAILABLE = "EXTRA_NAVIGATION_DRAWER_AVAILABLE";
    /**
     * selectItem puts the position into the calculators intent under this key.
     */
    public static final String EXTRA_NAVIGATION_DRAWER_ITEM_POSITION = "EXTRA_NAVIGATION_DRAWER_ITEM_POSITION";
    /**
     * Read by initToolbar; when the extra is missing the toolbar stays visible.
     */
    public static final String EXTRA_SHOW_TOOLBAR = "EXTRA_SHOW_TOOLBAR";

    /**
     * These values are indices into the items added by initDrawer: 0 search, 1 history, 2 saved
     * searches, 3 saved inventories, 4 appraisals, 5 calculators, 6 notifications. Position 7 is
     * for the Can-It-Fit item that tryEnableCanItFit adds.
     */
    private static final int DRAWER_POSITION_SEARCH = 0;
    private static final int DRAWER_POSITION_SAVED_SEARCHES = 2;
    private static final int DRAWER_POSITION_SAVED_APPRAISALS = 4;
    private static final int DRAWER_POSITION_CALCULATORS = 5;
    private static final int DRAWER_POSITION_NOTIFICATIONS = 6;
    private static final int DRAWER_POSITION_CANITFIT = 7;

    protected CharSequence mTitle;
    protected CharSequence mDrawerTitle;
    protected ArrayList<NavigationDrawerItem> mNavigationDrawerItems;
    protected DrawerLayout mDrawerLayout;
    protected ListView mDrawerList;
    /**
     * A value of -1 means no pending selection. The click listener sets it and selectItem clears
     * it once the drawer closes.
     */
    protected int mItemToSelectPosition = -1;
    /**
     * A value of -1 means nothing has been selected yet. selectItem uses it to ignore taps on the
     * current screen.
     */
    protected int mCurrentSelectedItem = -1;
    protected NavigationDrawerAdapter adapter;
    private AppPreferences appPrefs;

    /**
     * Inflates the subclass layout into the template's container instead of replacing the whole
     * view. It needs the template to be set first, which this class's onCreate does, so subclasses
     * must call it after super.onCreate.
     */
    @Override
    public void setContentView(int layoutResId) {

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(this);
        container.addView(inflater.inflate(layoutResId, container, false));
    }

    /**
     * Passing false replaces the whole template, so the drawer, toolbar and container views are
     * not present.
     */
    public void setContentView(int layoutResID, boolean includeNavigationDrawer) {
        if (includeNavigationDrawer) {
            setContentView(layoutResID);

        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * The static helpers let the anonymous and inner listener classes reach private members
     * through an explicit instance.
     */
    private static AppPreferences getAppPrefs(BaseNavigationActivity instance) {
        return instance.appPrefs;
    }

    private static void launchCanItFitFrom(BaseNavigationActivity instance) {
        instance.launchCanItFit();
    }

    private static void tryEnableCanItFitFrom(BaseNavigationActivity instance) {
        instance.tryEnableCanItFit();
    }

    /**
     * The adapter must exist before tryEnableCanItFit runs, because that method may append an item
     * to it.
     */
    private void initDrawer() {

        mNavigationDrawerItems = new ArrayList<NavigationDrawerItem>();
        mNavigationDrawerItems.add(new NavigationDrawerItem(getResources().getString(
                R.string.actionbar_search), getResources().getDrawable(R.drawable.ic_navigation_item_search)));
        mNavigationDrawerItems
                .add(new NavigationDrawerItem(getResources().getString(R.string.actionbar_view_history), getResources()
                        .getDrawable(R.drawable.ic_navigation_item_recent_searches)));
        mNavigationDrawerItems.add(new NavigationDrawerItem(getResources().getString(R.string.actionbar_saved_search), getResources()
                .getDrawable(R.drawable.ic_bookmark)));
        mNavigationDrawerItems.add(new NavigationDrawerItem(getResources().getString(R.string.actionbar_saved_inventories),
                getResources().getDrawable(R.drawable.ic_navigation_item_saves)));
        mNavigationDrawerItems.add(new NavigationDrawerItem(getResources().getString(R.string.actionbar_saved_appraisals), getResources()
                .getDrawable(R.drawable.ic_navigation_item_appraise)));
        mNavigationDrawerItems.add(new NavigationDrawerItem(getResources().getString(R.string.actionbar_calculators)
                , getResources().getDrawable(R.drawable.ic_navigation_item_calculator)));
        mNavigationDrawerItems.add(new NavigationDrawerItem("Notifications", getResources()
                .getDrawable(R.drawable.alarm_icon)));

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.listView);

        // set adapter
        adapter = new NavigationDrawerAdapter(this, mNavigationDrawerItems);

        mDrawerList.setAdapter(adapter);

        tryEnableCanItFit();

        mDrawerList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        initDrawerBottomButtons();

        initDrawerListener();

        // Both titles start as the activity title; setTitle later updates only mTitle.
        mTitle = mDrawerTitle = getTitle();

        Toolbar drawerToolbar = (Toolbar) findViewById(R.id.drawerToolbar);
        drawerToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
            }
        });

        // With the home button shown, a tap reaches BaseActivity.onOptionsItemSelected, which
        // finishes the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * The help handler reads appPrefs when it is clicked, not when it is set up, because onCreate
     * assigns appPrefs only after initDrawer returns.
     */
    private void initDrawerBottomButtons() {
        TextView helpButton = (TextView) findViewById(R.id.help);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new
                        String[]{(getAppPrefs(BaseNavigationActivity.this).getHelpEmail())});
                intent.putExtra(Intent.EXTRA_SUBJECT, getAppPrefs(BaseNavigationActivity.this).getHelpEmailSubject());
                intent.putExtra(Intent.EXTRA_TEXT, getAppPrefs(BaseNavigationActivity.this).getPrefHelpEmailbody());

                // Starting the intent only if some activity resolves it avoids
                // ActivityNotFoundException on devices with no mail app.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });


        TextView settingsButton = (TextView) findViewById(R.id.settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);

                startActivity(QuanemexPreferenceActivity.getIntent(BaseNavigationActivity.this));
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar even when it is hidden, so
        // getSupportActionBar still returns it.
        UiUtils.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_TOOLBAR, true), toolbar);
        setSupportActionBar(toolbar);
    }

    private void launchCanItFit() {
        mDrawerLayout.closeDrawer(Gravity.START);

        startActivity(new Intent(this, CanItFitActivity.class));
    }

    private void tryEnableCanItFit() {

        // Transient results mean ARCore is still checking. The method calls itself again every 200
        // ms, which is five times a second, and meanwhile treats the device as unsupported in the
        // preference.
        final ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        if (availability.isTransient()) {
            // Re-query at 5Hz while we check for compatibility.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    tryEnableCanItFitFrom(BaseNavigationActivity.this);
                }
            }, 200);
        }

        if (availability.isSupported()) {
            // The drawer item is added through a main-looper post, so the adapter is changed on
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adapter.addItemToDataSource(new
                            NavigationDrawerItem(getResources().getString(R.string.actionbar_canitfit), getResources()
                            .getDrawable(R.drawable.ic_can_it_fit_icon)));

                }
            });
            // Stores the outcome so other code can check Can-It-Fit support without calling ARCore
            // again.
            Dagger.get(AppPreferences.class).setPrefCanItFitSupported(true);
        } else { // The device is unsupported or unknown.
            Dagger.get(AppPreferences.class).setPrefCanItFitSupported(false);
        }
    }

    /**
     * The listener only forwards open and close events to the two overridable hooks, so subclasses
     * change behaviour there instead of replacing the listener.
     */
    protected void initDrawerListener() {
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                onDrawerOpenedImpl();
            }

            @Override
            public void onDrawerClosed(View view) {
                onDrawerClosedImpl();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        mDrawerLayout.addDrawerListener(drawerListener);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, because this class's override would look for the
        // container before the template exists.
        super.setContentView(R.layout.activity_navigation_drawer_template);
        initToolbar();
        initDrawer();
        appPrefs = Dagger.get(AppPreferences.class);
        // Locked closed, the drawer cannot be opened by a swipe gesture.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected void onDrawerClosedImpl() {
        // This runs on every close, but with -1 selectItem does nothing, so closing the drawer
        // without a tap causes no navigation.
        selectItem(mItemToSelectPosition);
    }

    protected void onDrawerOpenedImpl() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * For example, a tap on position 5 sets the pending position to 5 and closes the drawer. The
     * close callback then calls selectItem(5), which records 5 as current, clears the pending
     * position, checks the row and starts the calculators screen. Tapping 5 again later only
     * clears the pending position. Positions with no branch below, such as 0, just become the
     * checked row.
     */
    protected void selectItem(int position) {
        if (position == -1) {
            return;
        }

        if (position == mCurrentSelectedItem) {
            mItemToSelectPosition = -1;
            return;
        }

        mCurrentSelectedItem = position;
        mItemToSelectPosition = -1;
        mDrawerList.setItemChecked(position, true);

        if (position == DRAWER_POSITION_SAVED_APPRAISALS) {
            // Opens the appraisals list in a fragment host with the drawer toggle and the position
            // passed on, clearing the existing task.
            new FragmentHolderActivity.Builder(this, AppraisalsFragment.class).toggleEnabled(true)
                    .title(R.string.actionbar_saved_appraisals)
                    .drawerPosition(position)
                    .clearTask()
                    .buildAndStart();
            return;
        }
        if (position == DRAWER_POSITION_CALCULATORS) {
            Intent intent = new Intent(BaseNavigationActivity.this, CalculatorsActivity.class);
            intent.putExtra(EXTRA_NAVIGATION_DRAWER_ITEM_POSITION, position);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so back from the
            // calculators screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps mTitle in step with the action bar title.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // For Can-It-Fit and saved searches the check mark is put back on the current row, so
            // these taps do not move the selection. Can-It-Fit starts its activity at once,
            // without waiting for the drawer to close.
            if (position == DRAWER_POSITION_CANITFIT) {
                mDrawerList.setItemChecked(mCurrentSelectedItem, true);
                launchCanItFitFrom(BaseNavigationActivity.this);
            } else if (position == DRAWER_POSITION_SAVED_SEARCHES) {
                mDrawerList.setItemChecked(mCurrentSelectedItem, true);
            } else if (position == DRAWER_POSITION_NOTIFICATIONS) {

            } else {
                // Any other position is acted on only after the drawer closes, through
                // onDrawerClosedImpl.
                mItemToSelectPosition = position;
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        }
    }
}
