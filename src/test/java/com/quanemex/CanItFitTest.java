package com.quanemex;

import static com.quanemex.AppTestSupport.dialogRoot;
import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.idle;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.started;
import static com.quanemex.AppTestSupport.tapRow;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.ux.ArFragment;
import com.quanemex.api.service.RecentVehicleService;
import com.quanemex.ui.canitfit.CanItFit;
import com.quanemex.ui.canitfit.CanItFitActivity;
import com.quanemex.ui.canitfit.CanItFitBox;
import com.quanemex.ui.canitfit.CanItFitVehicle;
import com.quanemex.ui.canitfit.CanItFitVehicleType;
import com.quanemex.ui.navigation.MainNavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Can It Fit: opening the tool, measuring a space in AR and placing a car of the chosen make,
 * model and year in it, on the ARCore and Sceneform stand-ins and the backend replacement's data.
 * The test plays the camera: it gives the session the floor it sees and where the crosshair meets
 * it, and taps the AR view as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class CanItFitTest {

    /** The floor the camera sees: 20 m square around the origin, level. */
    private static final Plane FLOOR = new Plane(Pose.makeTranslation(0f, 0f, 0f), 20f, 20f, TrackingState.TRACKING);

    private static final float METERS_PER_INCH = 0.0254f;

    @After
    public void tearDown() throws Exception {
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE);
        AppTestSupport.tearDownApp();
    }

    // ---- opening the tool

    private static void arCoreSupported() {
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.SUPPORTED_INSTALLED);
    }

    /** Starts Can It Fit as the app asked the system to, and checks that its instructions show. */
    private static CanItFitActivity followToCanItFit() throws Exception {
        CanItFitActivity activity = Robolectric.buildActivity(CanItFitActivity.class, started(CanItFitActivity.class)).setup().get();
        idle();
        assertNotNull(findText(root(activity), activity.getString(R.string.cif_instruction_title_one)));
        assertNotNull(findText(root(activity), activity.getString(R.string.can_it_fit_start_button)));
        return activity;
    }

    /** Can It Fit on its own, on a device that supports ARCore, with the app on the backend replacement. */
    private static CanItFitActivity openCanItFit() throws Exception {
        arCoreSupported();
        AppTestSupport.pointAppAtBackend();
        CanItFitActivity activity = Robolectric.buildActivity(CanItFitActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Research tab: make, model and year, then the ZIP code asked for the first time. */
    private static void openOverview(MainNavigationActivity activity, boolean askedForZip) throws Exception {
        View root = activity.getWindow().getDecorView();
        tapText(root, "Toyota");
        tapText(root, "Camry Sedan");
        tapText(root, "2024");
        if (askedForZip) {
            AppTestSupport.denyLocationPermission(activity);
            AppTestSupport.enterZip("90404");
        }
        waitUntil("the overview", () -> findText(root, "New 2024 Camry Sedan") != null);
    }

    /**
     * Back to the make picker once the overview has recorded the vehicle (when its consumer
     * reviews arrive), then the overview again from its recently viewed list.
     */
    private static void reopenOverview(MainNavigationActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        waitUntil("the recent vehicle", () -> !RecentVehicleService.INSTANCE.getRecentVehiclesList().isEmpty());
        waitUntil("the make picker", () -> {
            if (nav(activity).getCurrentDestination().getId() == R.id.makePickerFragment) {
                return true;
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
            return false;
        });
        tapText(root, "2024 Toyota Camry");
        waitUntil("the overview", () -> findText(root, "New 2024 Camry Sedan") != null);
    }

    // ---- the AR screen

    private static View root(CanItFitActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static ArSceneView arView(CanItFitActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("CanItFitFragment");
        ArFragment arFragment = (ArFragment) fragment.getChildFragmentManager().findFragmentById(R.id.canItFitArFragment);
        return arFragment.getArSceneView();
    }

    private static String shownText(CanItFitActivity activity, int textViewId) {
        TextView view = activity.findViewById(textViewId);
        return view.isShown() ? view.getText().toString() : null;
    }

    /** Lets the AR screen run for the given time, a frame every 16 ms. */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the camera sees: the floor, and the crosshair meeting it at (x, 0, z). */
    private static Frame floorHitAt(float x, float z) {
        return new Frame(TrackingState.TRACKING, List.of(FLOOR), List.of(new HitResult(Pose.makeTranslation(x, 0f, z), FLOOR)));
    }

    private static void aimAt(ArSceneView view, float x, float z) {
        view.getSession().setFrame(floorHitAt(x, z));
        runFor(50);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // A pause, as between a user's taps: a second tap within the double-tap time is no tap.
        runFor(500);
    }

    private static <T extends Node> T node(ArSceneView view, Class<T> type) {
        for (Node node : view.getScene().getChildren()) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
        }
        return null;
    }

    /** The floor is found; once the corners step shows (two seconds on), taps set corners. */
    private static ArSceneView findTheFloor(CanItFitActivity activity) throws Exception {
        ArSceneView view = arView(activity);
        aimAt(view, 0f, -1f);
        assertEquals(activity.getString(R.string.cif_floor_detected), shownText(activity, R.id.canItFitInstructionBox));
        // The steps pause two seconds of wall-clock time (System.currentTimeMillis) between them.
        waitUntil("the corners step", () -> activity.getString(R.string.cif_instruction_two)
                .equals(shownText(activity, R.id.canItFitInstructionBox)));
        return view;
    }

    /**
     * The three corners: a side of length metres along x from (0, 0, -1), then a point width
     * metres across it; then the height slider at heightPercent (0: left alone).
     */
    private static void tapCorners(CanItFitActivity activity, ArSceneView view, float length, float width, int heightPercent)
            throws Exception {
        tap(view);
        aimAt(view, length, -1f);
        tap(view);
        aimAt(view, length, -1f - width);
        tap(view);
        ((SeekBar) activity.findViewById(R.id.heightSlider)).setProgress(heightPercent);
        waitUntil("the add-a-vehicle step", () -> findText(root(activity),
                activity.getString(R.string.can_it_fit_add_vehicle_button)) != null);
    }

    /** From the instructions: start, find the floor and measure the space. */
    private static ArSceneView measure(CanItFitActivity activity, float length, float width, int heightPercent) throws Exception {
        tapText(root(activity), activity.getString(R.string.can_it_fit_start_button));
        ArSceneView view = findTheFloor(activity);
        tapCorners(activity, view, length, width, heightPercent);
        return view;
    }

    /** The rows of the shown year list, as "2024 NEW". */
    private static List<String> yearRows(CanItFitActivity activity) {
        ListView list = activity.findViewById(R.id.canItFitYearListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.canItFitYearTextView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.canItFitPublicationStateTextView)).getText());
        }
        return rows;
    }

    private static void addCar(CanItFitActivity activity, String make, String model, String year, String submodel) throws Exception {
        tapText(root(activity), activity.getString(R.string.can_it_fit_add_vehicle_button));
        pickCar(activity, make, model, year, submodel);
    }

    private static void pickCar(CanItFitActivity activity, String make, String model, String year, String submodel) throws Exception {
        tapRow(root(activity), make);
        tapRow(root(activity), model);
        tapRow(root(activity), year);
        tapRow(root(activity), submodel);
    }

    // ---- open Can it fit

    @Test
    public void moreOffersCanItFitWhereArCoreIsSupportedAndOpensIt() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        idle();
        assertNull(findText(root, activity.getString(R.string.more_can_it_fit)));

        arCoreSupported();
        activity.findViewById(R.id.forYouFragment).performClick();
        idle();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        idle();
        tapText(root, activity.getString(R.string.more_can_it_fit));
        followToCanItFit();
    }

    @Test
    public void theOverviewsCanItFitButtonOpensIt() throws Exception {
        arCoreSupported();
        MainNavigationActivity activity = launchApp();
        openOverview(activity, true);
        tapText(activity.getWindow().getDecorView(), activity.getString(R.string.ovw_can_it_fit));
        followToCanItFit();
    }

    @Test
    public void theOverviewOffersCanItFitOnceOnTheFourthVisit() throws Exception {
        // The first visit finds ARCore supported; the next two are counted; the fourth offers it.
        arCoreSupported();
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        openOverview(activity, true);
        for (int visit = 2; visit <= 4; visit++) {
            assertNull("popup on visit " + (visit - 1), dialogRoot());
            reopenOverview(activity);
        }
        waitUntil("the Can It Fit popup", () -> dialogRoot() != null
                && findText(dialogRoot(), activity.getString(R.string.can_it_fit_popup_confirm_button)) != null);
        tapText(dialogRoot(), activity.getString(R.string.can_it_fit_popup_confirm_button));
        followToCanItFit();

        reopenOverview(activity);
        assertNull(dialogRoot());
    }

    // ---- the instructions, then a make, model and year

    @Test
    public void theInstructionsLeadToPickingAMakeModelAndYear() throws Exception {
        CanItFitActivity activity = openCanItFit();
        for (int title : new int[] {R.string.cif_instruction_title_one, R.string.cif_instruction_title_two,
                R.string.cif_instruction_title_three, R.string.cif_instruction_title_four}) {
            assertNotNull(findText(root(activity), activity.getString(title)));
        }
        measure(activity, 5.5f, 2.5f, 50);

        tapText(root(activity), activity.getString(R.string.can_it_fit_add_vehicle_button));
        waitUntil("the makes", () -> findText(root(activity), "Toyota") != null);
        ListView makes = activity.findViewById(R.id.canItFitMakeListView);
        List<Object> makeNames = new ArrayList<>();
        for (int i = 0; i < makes.getCount(); i++) {
            makeNames.add(makes.getItemAtPosition(i));
        }
        assertEquals(List.of("Ford", "Honda", "Tesla", "Toyota"), makeNames);
        tapRow(root(activity), "Toyota");
        tapRow(root(activity), "Camry");
        // Newest first, new before used within a year; certified years are the used ones, not listed twice.
        waitUntil("the years", () -> !yearRows(activity).isEmpty());
        assertEquals(List.of("2024 NEW", "2023 NEW", "2023 USED", "2022 USED"), yearRows(activity));
        tapRow(root(activity), "2022");
        waitUntil("the 2022 Camry's submodels", () -> findText(root(activity), "Camry Sedan") != null);
    }

    // ---- measure a space

    @Test
    public void tapsOnTheFloorMeasureTheSpace() throws Exception {
        CanItFitActivity activity = openCanItFit();
        ArSceneView view = measure(activity, 5.5f, 2.5f, 50);

        // Progress 50 is half of 196.85 in, shown to a tenth of an inch.
        assertNotNull(findText(root(activity), "98.4 in"));
        Vector3 size = node(view, CanItFitBox.class).getLocalScale();
        assertEquals(5.5f, size.x, 0.001f);
        assertEquals(98.4f * METERS_PER_INCH, size.y, 0.001f);
        assertEquals(2.5f, size.z, 0.001f);
        assertEquals(activity.getString(R.string.cif_instruction_title_four), shownText(activity, R.id.canItFitInstructionBoxTitle));
    }

    @Test
    public void undoStartsTheMeasurementOverAndCloseLeaves() throws Exception {
        CanItFitActivity activity = openCanItFit();
        tapText(root(activity), activity.getString(R.string.can_it_fit_start_button));
        ArSceneView view = findTheFloor(activity);
        tap(view);
        aimAt(view, 3f, -1f);
        tap(view);

        activity.findViewById(R.id.canItFitUndoButton).performClick();
        idle();
        assertEquals(activity.getString(R.string.cif_instruction_title_one), shownText(activity, R.id.canItFitInstructionBoxTitle));
        assertEquals(0, node(view, CanItFitBox.class).getPointsCount());

        findTheFloor(activity);
        tapCorners(activity, view, 4f, 3f, 50);
        Vector3 size = node(view, CanItFitBox.class).getLocalScale();
        assertEquals(4f, size.x, 0.001f);
        assertEquals(3f, size.z, 0.001f);

        activity.findViewById(R.id.canItFitCloseButton).performClick();
        assertTrue(activity.isFinishing());
    }

    // ---- place the car and see whether it fits

    @Test
    public void aPlacedCarShowsWhetherItFits() throws Exception {
        CanItFitActivity activity = openCanItFit();
        ArSceneView view = measure(activity, 5.5f, 2.5f, 50);
        addCar(activity, "Toyota", "Camry", "2024", "Camry Sedan");

        waitUntil("the fit label", () -> activity.getString(R.string.it_fits_label).equals(shownText(activity, R.id.fitStatusLabel)));
        // The car is the size of its measurements (inches: length 192.7, width 72.4 without
        // mirrors, height 56.9), in the sedan model.
        CanItFitVehicle car = node(view, CanItFitVehicle.class);
        assertTrue(car.isEnabled());
        assertEquals(CanItFitVehicleType.SEDAN, car.getCurrentVehicleType());
        Vector3 scale = car.getLocalScale();
        assertEquals(72.4f * METERS_PER_INCH, scale.x * CanItFitVehicleType.SEDAN.getBaseWidthInMeters(), 0.001f);
        assertEquals(56.9f * METERS_PER_INCH, scale.y * CanItFitVehicleType.SEDAN.getBaseHeightInMeters(), 0.001f);
        assertEquals(192.7f * METERS_PER_INCH, scale.z * CanItFitVehicleType.SEDAN.getBaseLengthInMeters(), 0.001f);

        // Turned a quarter, its 4.9 m length lies across the 2.5 m width.
        activity.findViewById(R.id.canItFitRotateButton).performClick();
        runFor(50);
        assertEquals(activity.getString(R.string.it_doesnt_fit_label), shownText(activity, R.id.fitStatusLabel));

        // An SUV takes the SUV model.
        activity.findViewById(R.id.canItFitAddCarButton).performClick();
        pickCar(activity, "Toyota", "RAV4", "2024", "RAV4 SUV");
        waitUntil("the SUV", () -> node(view, CanItFitVehicle.class).getCurrentVehicleType() == CanItFitVehicleType.SUV);
    }

    @Test
    public void aCarWithoutPublishedMeasurementsCannotBePlaced() throws Exception {
        CanItFitActivity activity = openCanItFit();
        ArSceneView view = measure(activity, 5.5f, 2.5f, 50);
        addCar(activity, "Tesla", "Roadster", "2026", "Roadster Coupe");

        waitUntil("the error", () -> dialogRoot() != null && findText(dialogRoot(), "Error Getting Dimensions.") != null);
        assertFalse(node(view, CanItFitVehicle.class).isEnabled());
    }

    // ---- the fit rule, as CanItFit computes it each frame

    /** CanItFit on an AR view of its own; frames are run by hand, a second apart. */
    private static final class ArSpace {
        final Context context = RuntimeEnvironment.getApplication();
        final ArSceneView view = new ArSceneView(context);
        final CanItFit canItFit = new CanItFit();
        final List<Boolean> fits = new ArrayList<>(Collections.singletonList(true));
        long time = 1_000_000_000L;

        ArSpace() {
            view.setupSession(new Session(context));
            canItFit.initialize(view, context);
            canItFit.subscribeToCollisionDetection((observable, collision) -> fits.add(!(Boolean) collision));
        }

        void frame(Frame frame) {
            view.getSession().setFrame(frame);
            time += 1_000_000_000L;
            view.doFrame(time);
        }

        void tap() {
            long at = time / 1_000_000L;
            MotionEvent down = MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
            MotionEvent up = MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 0f, 0f, 0);
            view.dispatchTouchEvent(down);
            view.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }

        CanItFitBox box() {
            return node(view, CanItFitBox.class);
        }

        /** Whether the car fits, after a frame. */
        boolean fits() {
            frame(floorHitAt(0f, 0f));
            return fits.get(fits.size() - 1);
        }

        /** The box's red faces, as "left right front back top" on or off. */
        List<Boolean> redFaces() {
            List<Boolean> faces = new ArrayList<>();
            for (Node face : box().getChildren()) {
                faces.add(face.isEnabled());
            }
            return faces;
        }
    }

    /** A floor of length by width metres (corners as in tapCorners), found and tapped. */
    private static ArSpace measuredSpace(float length, float width) throws Exception {
        ArSpace scene = new ArSpace();
        scene.frame(floorHitAt(0f, -1f));
        Thread.sleep(2100);
        scene.frame(floorHitAt(0f, -1f));
        scene.frame(floorHitAt(0f, -1f));
        scene.tap();
        scene.frame(floorHitAt(length, -1f));
        scene.tap();
        scene.frame(floorHitAt(length, -1f - width));
        scene.tap();
        scene.frame(floorHitAt(length, -1f - width));
        assertEquals(3, scene.box().getPointsCount());
        return scene;
    }

    @Test
    public void cornersCountOnlyWhereTheCrosshairMeetsTheFoundFloor() throws Exception {
        ArSpace scene = new ArSpace();
        scene.frame(floorHitAt(0f, -1f));
        Thread.sleep(2100);
        scene.frame(floorHitAt(0f, -1f));
        scene.frame(floorHitAt(0f, -1f));

        // Past the floor's edge (10 m from its centre), while the camera has lost tracking, and
        // when nothing is hit: no corner.
        scene.frame(floorHitAt(12f, -1f));
        scene.tap();
        scene.frame(new Frame(TrackingState.PAUSED, List.of(FLOOR), List.of(new HitResult(Pose.makeTranslation(1f, 0f, -1f), FLOOR))));
        scene.tap();
        scene.frame(new Frame(TrackingState.TRACKING, List.of(FLOOR), List.of()));
        scene.tap();
        assertEquals(0, scene.box().getPointsCount());

        scene.frame(floorHitAt(1f, -1f));
        scene.tap();
        assertEquals(1, scene.box().getPointsCount());
    }

    @Test
    public void aCarFitsWhenItsLengthWidthAndHeightFitTheSpaceTheWayItFaces() throws Exception {
        // 5.5 m by 2.5 m; the car faces along the longer side.
        ArSpace scene = measuredSpace(5.5f, 2.5f);
        CanItFit canItFit = scene.canItFit;

        // Inches, in the order the app passes them (CanItFitFragment.addVehicle): height, width,
        // length; here a 56.9 in high, 72.4 in wide, 192.7 in long sedan.
        canItFit.placeVehicle(CanItFitVehicleType.SEDAN, 56.9f, 72.4f, 192.7f);
        // Until a height is set, the space has none to compare.
        assertTrue(scene.fits());
        canItFit.updateBoxHeight(50f);
        assertFalse(scene.fits());
        assertEquals(List.of(false, false, false, false, true), scene.redFaces());
        canItFit.updateBoxHeight(60f);
        assertTrue(scene.fits());

        // The body type picks the model, not the size.
        canItFit.placeVehicle(CanItFitVehicleType.SUV, 56.9f, 72.4f, 192.7f);
        assertTrue(scene.fits());

        // Turned a quarter, the length lies across the 2.5 m width (the front and back faces go
        // red); half a turn faces it along the length again.
        canItFit.rotateVehicle90Degrees();
        assertFalse(scene.fits());
        assertEquals(List.of(false, false, true, true, false), scene.redFaces());
        canItFit.rotateVehicle90Degrees();
        assertTrue(scene.fits());

        // 231.7 in is longer than 5.5 m: the side faces across the length go red.
        canItFit.updateBoxHeight(100f);
        canItFit.placeVehicle(CanItFitVehicleType.TRUCK, 77.2f, 79.9f, 231.7f);
        assertFalse(scene.fits());
        assertEquals(List.of(true, true, false, false, false), scene.redFaces());
        // 100 in is wider than 2.5 m.
        canItFit.placeVehicle(CanItFitVehicleType.MINIVAN, 60f, 100f, 200f);
        assertFalse(scene.fits());
        assertEquals(List.of(false, false, true, true, false), scene.redFaces());
    }
}
