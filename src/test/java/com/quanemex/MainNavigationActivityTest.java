/*
 * Checks with Robolectric that the package's launcher intent resolves to MainNavigationActivity,
 * and that its bottom navigation has four tabs and opens on MakePickerFragment. It then checks
 * that each tab tap swaps the fragment shown by the nav host. shownFragment reads the current
 * destination from the NavHostFragment's child fragment manager. setUp and tearDown call
 * AppTestSupport around each test.
 */
package com.quanemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quanemex.ui.forYou.ForYouFragment;
import com.quanemex.ui.more.MoreNavigationFragment;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.search.MakePickerFragment;
import com.quanemex.ui.shop.ShopHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startFirebase();
    }

    @After
    public void tearDown() throws Exception {
        // Each test builds its own activity, so the app is torn down after every test rather than
        // once for the class.
        AppTestSupport.tearDownApp();
    }

    private static Fragment shownFragment(MainNavigationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment);
        // The nav host keeps its destinations in its child fragment manager, and the primary
        // navigation fragment there is the one currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launcherActivityStartsOnResearchTabAndEachTabShowsItsFragment() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        // Only the first match is checked, so MainNavigationActivity must come first among the
        // package's launcher activities. MATCH_ALL also lets disabled components into the query.
        assertEquals(MainNavigationActivity.class.getName(), launchers.get(0).activityInfo.name);

        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        // Navigation transactions posted during setup only run once the main looper is idled, so
        // the fragments are read after this.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        assertTrue(toolbar.isShown());
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav_view);
        Menu menu = bottomNav.getMenu();
        assertEquals(4, menu.size());
        assertTrue(shownFragment(activity) instanceof MakePickerFragment);

        // Tabs and expected fragment classes pair by index. The research tab comes last, so the
        // loop also proves that returning to the starting tab works after leaving it.
        int[] tabs = {R.id.shopHomeFragment, R.id.forYouFragment, R.id.moreNavigationFragment, R.id.makePickerFragment};
        Class<?>[] shown = {ShopHomeFragment.class, ForYouFragment.class, MoreNavigationFragment.class, MakePickerFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The click's fragment transaction is posted, so the looper is idled before reading.
            // The selected item id shows the menu follows the navigation.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], shownFragment(activity).getClass());
            assertEquals(tabs[i], bottomNav.getSelectedItemId());
        }
    }
}
