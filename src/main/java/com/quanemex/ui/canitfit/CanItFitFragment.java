/*
 * Drives the on-screen side of an AR check of whether a vehicle fits a measured space; the AR work
 * itself sits behind canItFit. canItFit reports each step of the flow and each collision result
 * through two java.util.Observer callbacks, and those callbacks show, hide, dim and relabel the
 * instructions, buttons, crosshair, height slider and fit label. Slider moves, undo and rotate go
 * back into canItFit, while close and add-car requests go to the host activity through
 * OnFragmentInteractionListener. addVehicle lets a caller place a vehicle of a given size.
 * onCreateView binds every view before resetUI or any observer runs, because both use those fields
 * without null checks.
 */
package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.databinding.FragmentCanItFitBinding;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.google.ar.sceneform.ux.ArFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * One onClick handles the undo, close, add-vehicle, add-car and rotate buttons, telling them apart
 * by view id.
 */
public class CanItFitFragment extends Fragment implements View.OnClickListener {

    /**
     * Page name sent with both the page-enter event and the reset event.
     */
    private static final String pageName = "mobile_app_can_it_fit_start";

    private OnFragmentInteractionListener mListener;

    /**
     * Each fragment instance creates its own CanItFit; it is initialised and subscribed to in
     * onCreateView.
     */
    private CanItFitApi canItFit = new CanItFit();
    /**
     * Top of the height slider's range in inches. Slider progress is read as a percentage of this
     * value.
     */
    private final float MAX_HEIGHT_INCHES = 196.8505f;

    private ImageButton undoButton;
    private Button instructionAddVehicleButton;
    private ImageButton addCarButton;
    private ImageButton rotateButton;
    private TextView instructionBox;
    private TextView instructionBoxTitle;
    private TextView currentHeightLabel;
    private TextView heightLabel;
    private SeekBar heightSlider;
    private TextView fitStatusLabel;
    private ImageView crosshair;
    private ImageView addHeightIcon;
    private ImageView subtractHeightIcon;

    /**
     * Reacts to each CanItFitState that canItFit publishes. Most states set crosshair visibility
     * from canItFit.isShowCrosshair() and then change the instruction text, icon and controls for
     * that step.
     */
    private Observer stateChangedObserver = new Observer() {

        public void update(Observable obs, Object canItFitState) {
            CanItFitState state = (CanItFitState) canItFitState;
            switch (state) {
                // resetUI runs first and hides the crosshair, so the crosshair check that follows
                // decides the final visibility.
                case waitingForPlane:
                    resetUI();
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBoxTitle.setText(R.string.cif_instruction_title_one);
                    instructionBox.setText(R.string.cif_instruction_one);
                    instructionBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_step_move_icon, 0, 0, 0);
                    break;
                // Changes only the body text and clears the step icon; the title from the previous
                // state stays.
                case floorDetected:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBox.setText(R.string.cif_floor_detected);
                    instructionBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case waitingForFirstPoint:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_step_set_corners_icon, 0, 0, 0);
                    instructionBoxTitle.setText(R.string.cif_instruction_title_two);
                    instructionBox.setText(R.string.cif_instruction_two);
                    break;
                // The second and third point states change only the body text, so the title and
                // icon set by waitingForFirstPoint stay on screen.
                case waitingForSecondPoint:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBox.setText(R.string.cif_instruction_three);
                    break;
                case waitingForThirdPoint:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBox.setText(R.string.cif_instruction_four);
                    break;
                // From the fourth point on, the user sets the box height, so the slider, its
                // labels and the plus and minus icons are shown.
                case waitingForFourthPoint:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBoxTitle.setText(R.string.cif_instruction_title_three);
                    instructionBox.setText(R.string.cif_instruction_five);
                    currentHeightLabel.setVisibility(View.VISIBLE);
                    heightSlider.setVisibility(View.VISIBLE);
                    heightLabel.setVisibility(View.VISIBLE);
                    addHeightIcon.setVisibility(View.VISIBLE);
                    subtractHeightIcon.setVisibility(View.VISIBLE);
                    break;
                // The face-drag states leave the screen exactly as the previous state left it.
                case waitingForFaceDrag:
                    break;
                case draggingFace:
                    break;
                // Brings the add-car button to full opacity and makes it clickable. onClick checks
                // that flag before forwarding an add-car request, and it also shows the
                // add-vehicle instruction button.
                case waitingForVehicle:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    instructionBoxTitle.setText(R.string.cif_instruction_title_four);
                    instructionBox.setText("");
                    instructionBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    addCarButton.setImageAlpha(255);
                    addCarButton.getBackground().setAlpha(255);
                    addCarButton.setClickable(true);
                    instructionAddVehicleButton.setVisibility(View.VISIBLE);
                    break;
                // Enables the rotate button and shows the fit label. It hides the height controls
                // and the instruction box so that only the result stays visible.
                case complete:
                    if (!canItFit.isShowCrosshair()) {
                        crosshair.setVisibility(View.GONE);
                    } else {
                        crosshair.setVisibility(View.VISIBLE);
                    }
                    rotateButton.setImageAlpha(255);
                    rotateButton.getBackground().setAlpha(255);
                    rotateButton.setClickable(true);
                    fitStatusLabel.setVisibility(View.VISIBLE);
                    currentHeightLabel.setVisibility(View.GONE);
                    heightSlider.setVisibility(View.GONE);
                    heightLabel.setVisibility(View.GONE);
                    instructionAddVehicleButton.setVisibility(View.GONE);
                    instructionBoxTitle.setVisibility(View.GONE);
                    instructionBox.setVisibility(View.GONE);
                    addHeightIcon.setVisibility(View.GONE);
                    subtractHeightIcon.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Receives a boxed Boolean: true shows the "doesn't fit" text, background and warning icon,
     * false shows the "fits" text, background and check icon.
     */
    private Observer collisionDetectedObserver = new Observer() {

        public void update(Observable obs, Object detectedCollision) {
            if ((boolean) detectedCollision) {
                fitStatusLabel.setText(R.string.it_doesnt_fit_label);
                fitStatusLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.it_doesnt_fit_background));
                fitStatusLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_white,0,0,0);
            } else {
                fitStatusLabel.setText(R.string.it_fits_label);
                fitStatusLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.it_fits_background));
                fitStatusLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_white,0,0,0);
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // For example, progress 50 gives 0.5 × 196.8505 = 98.42525, and CanItFitMath.round(…,
            // 1) turns that into 98.4, so the label reads "98.4 in".
            float height = (float) progress / 100f * MAX_HEIGHT_INCHES;
            String rounded = CanItFitMath.round(height, 1) + " in";
            currentHeightLabel.setText(rounded);
            // canItFit gets the same one-decimal value that the label shows, in inches.
            canItFit.updateBoxHeight(CanItFitMath.round(height, 1));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Nothing needs to be done here, all updating is done via onProgressChanged
        }
    };

    public CanItFitFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static CanItFitFragment newInstance() {
        CanItFitFragment fragment = new CanItFitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentCanItFitBinding binding = FragmentCanItFitBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();
        hideSystemUI(vw);

        // The AR child fragment is looked up in the inflated layout; its scene view and context
        // are handed to canItFit below.
        ArFragment arFragment = (ArFragment)getChildFragmentManager().findFragmentById(R.id.canItFitArFragment);

        undoButton = vw.findViewById(R.id.canItFitUndoButton);
        undoButton.setOnClickListener(this);
        ImageButton closeButton = vw.findViewById(R.id.canItFitCloseButton);
        closeButton.setOnClickListener(this);
        instructionAddVehicleButton = vw.findViewById(R.id.instructionAddVehicleButton);
        instructionAddVehicleButton.setOnClickListener(this);
        addCarButton = vw.findViewById(R.id.canItFitAddCarButton);
        addCarButton.setOnClickListener(this);
        rotateButton = vw.findViewById(R.id.canItFitRotateButton);
        rotateButton.setOnClickListener(this);

        instructionBox = vw.findViewById(R.id.canItFitInstructionBox);
        instructionBoxTitle = vw.findViewById(R.id.canItFitInstructionBoxTitle);

        currentHeightLabel = vw.findViewById(R.id.currentHeightLabel);
        heightLabel = vw.findViewById(R.id.heightLabel);
        heightSlider = vw.findViewById(R.id.heightSlider);
        heightSlider.setOnSeekBarChangeListener(seekBarChangeListener);

        fitStatusLabel = vw.findViewById(R.id.fitStatusLabel);
        // Makes the fit label's background partly transparent over the camera view.
        fitStatusLabel.getBackground().setAlpha(180);

        crosshair = vw.findViewById(R.id.canItFitCrosshair);
        addHeightIcon = vw.findViewById(R.id.addHeightIcon);
        subtractHeightIcon = vw.findViewById(R.id.subtractHeightIcon);

        // Puts every control into its starting dimmed or hidden state before canItFit can publish
        // any state.
        resetUI();

        // canItFit is initialised before the observers subscribe, so each state change after that
        // updates this fragment's views.
        canItFit.initialize(arFragment.getArSceneView(), arFragment.getContext());
        canItFit.subscribeToCanItFitStateChange(stateChangedObserver);
        canItFit.subscribeToCollisionDetection(collisionDetectedObserver);

        trackPageEnter();
        return vw;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnFragmentInteractionListener, otherwise attaching
        // throws, because onClick calls mListener without a check.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onClick(View clicked) {
        int clickedId = clicked.getId();
        if (clickedId == R.id.canItFitUndoButton) {
            trackCanItFitReset();
            canItFit.startOver();
        } else if (clickedId == R.id.canItFitCloseButton) {
            mListener.onCloseSelected();
        } else if (clickedId == R.id.instructionAddVehicleButton || clickedId == R.id.canItFitAddCarButton) {
            // Both add-vehicle buttons depend on addCarButton's clickable flag. resetUI clears
            // that flag and waitingForVehicle sets it.
            if (addCarButton.isClickable()) {
                mListener.onAddCarSelected();
            }
        } else if (clickedId == R.id.canItFitRotateButton) {
            // The rotate button's clickable flag is set only in the complete state and cleared by
            // resetUI.
            if (rotateButton.isClickable()) {
                canItFit.rotateVehicle90Degrees();
            }
        }
    }

    /**
     * Passes the vehicle type and its width, height and length in meters straight to
     * canItFit.placeVehicle.
     */
    public void addVehicle(CanItFitVehicleType vehicleType, float widthMeters, float heightMeters, float lengthMeters) {
        canItFit.placeVehicle(vehicleType, widthMeters, heightMeters, lengthMeters);
    }

    /**
     * Returns the controls to their starting state. The car and rotate buttons are dimmed to alpha
     * 150 and made unclickable, the step controls and fit label are hidden, and the instruction
     * title and body are shown again.
     */
    private void resetUI() {
        addCarButton.setImageAlpha(150);
        addCarButton.getBackground().setAlpha(150);
        addCarButton.setClickable(false);
        rotateButton.setImageAlpha(150);
        rotateButton.getBackground().setAlpha(150);
        rotateButton.setClickable(false);
        heightSlider.setVisibility(View.GONE);
        // If the progress was not zero, SeekBar reports the change to seekBarChangeListener, which
        // sends a height of 0 to canItFit.
        heightSlider.setProgress(0);
        heightLabel.setVisibility(View.GONE);
        currentHeightLabel.setVisibility(View.GONE);
        crosshair.setVisibility(View.GONE);
        instructionAddVehicleButton.setVisibility(View.GONE);
        addHeightIcon.setVisibility(View.GONE);
        subtractHeightIcon.setVisibility(View.GONE);
        fitStatusLabel.setVisibility(View.GONE);
        instructionBoxTitle.setVisibility(View.VISIBLE);
        instructionBox.setVisibility(View.VISIBLE);
    }

    // Hide the status bar and navigation bar so the app is fullscreen
    private void hideSystemUI(View vw) {
        // With IMMERSIVE_STICKY, a swipe from the edge shows the bars only for a moment. The
        // layout flags let the content extend under the area where the bars were.
        vw.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void trackPageEnter() {
        // Records a page-enter event for pageName; every optional field of TrackingEvent is null
        // and both flags are false.
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    private void trackCanItFitReset() {
        Map<String, String> customTraits = new HashMap<>();
        // A reset is recorded as a user selection whose custom trait "action" is "reset_pressed".
        customTraits.put("action", "reset_pressed");
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.UserSelection, null, customTraits, null, null, null,
                null, null, null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    /**
     * The host activity implements this to handle the close and add-car buttons.
     */
    public interface OnFragmentInteractionListener {
        void onCloseSelected();
        void onAddCarSelected();
    }
}
