package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanemex.api.service.RecentVehicleService;
import com.quanemex.ui.submodel.overview.OverviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OverviewActivity opens the overview from an ACTION_VIEW link that names the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static final String CAMRY = "https://www.quanemex.com/toyota/camry/2024/sedan?pss=new";

    @After
    public void tearDown() throws Exception {
        RecentVehicleService.INSTANCE.clearRecentVehicles();
        AppTestSupport.resetDagger();
    }

    private static <T extends Activity> T open(Class<T> activityClass, String link) throws Exception {
        AppTestSupport.pointAppAtBackend();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), activityClass);
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    @Test
    public void aVehicleLinkOpensTheOverview() throws Exception {
        OverviewActivity activity = open(OverviewActivity.class, CAMRY);
        View root = activity.getWindow().getDecorView();
        waitUntil("the overview title", () -> findText(root, "New 2024 Camry Sedan") != null);
    }

    @Test
    public void aLinkWithoutAYearClosesTheOverviewWithTheGeneralError() throws Exception {
        OverviewActivity activity = open(OverviewActivity.class, "https://www.quanemex.com/toyota/camry");
        assertTrue(activity.isFinishing());
    }
}
