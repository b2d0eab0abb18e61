/*
 * Shows a no-title dialog where the user edits the stored zip code, a search radius and,
 * optionally, a sort choice, then saves them. A static show method packs the options into
 * arguments, and onCreateView reads them to decide which panels appear and registers messenger
 * listeners. The Set button runs applyChanges. A zip equal to the stored one is applied at once. A
 * new zip is first sent as a RegionByZipRequest, and the messenger's success callback then calls
 * apply, which records the zip, reports a changed sort position to the target fragment and
 * dismisses.
 */
package com.quanemex.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.ZipManager;
import com.quanemex.api.messenger.IncorrectZipVolleyError;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.RegionByZipRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragSortAndLocationBinding;
import com.quanemex.ui.preference.AppPreferences;

public class SortAndLocationDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener,
                                                                             View.OnClickListener {

    /**
     * Radius step size: slider progress is rounded down to a multiple of this, so 47 becomes 40.
     */
    private static final int INCREMENT_VALUE = 10;
    private static final String SELECTED_POSITION_KEY = "SELECTED_POSITION_KEY";
    private static final String SORT_ARRAY_ID_KEY = "SORT_ARRAY_ID_KEY";
    private static final String SHOW_RADIUS_KEY = "SHOW_RADIUS_KEY";

    /**
     * The sort position the dialog opened with; apply compares the spinner against it so the
     * target is told only about a real change.
     */
    private int selectedPosition;
    /**
     * Array resource for the sort spinner, or 0 when there is no sort panel; 0 also makes the
     * keyboard open on the zip field.
     */
    private int sortArrayId;

    private EditText zipEditText;
    private TextView radiusTextView;
    private TextView cityStateTextView;
    private SeekBar seekBar;
    private Spinner sortSpinner;

    private Messenger messenger;
    private AppPreferences preferences;

    /**
     * Opens the dialog with the radius panel hidden, no target fragment and no sort keys, so
     * onCreateView reads 0 for both. With no spinner adapter the selected position is
     * INVALID_POSITION, so apply never reaches the listener cast. commitAllowingStateLoss lets the
     * dialog be added even after the manager has saved its state.
     */
    public static void show(FragmentManager fragmentManager) {
        SortAndLocationDialogFragment dialogFragment = new SortAndLocationDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(SHOW_RADIUS_KEY, false);
        dialogFragment.setArguments(arguments);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialog);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, SortAndLocationDialogFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Location-only variant: sort array 0 hides the sort panel and brings up the keyboard on the
     * zip field.
     */
    public static void show(Fragment fragment, boolean showRadius) {
        SortAndLocationDialogFragment.show(fragment, 0, 0, showRadius);
    }

    public static void show(Fragment fragment, @ArrayRes int sortArrayId, int selectedPosition) {
        SortAndLocationDialogFragment.show(fragment, sortArrayId, selectedPosition, true);
    }

    /**
     * When sortArrayId is non-zero, the fragment must implement OnSortChangedListener, because
     * apply casts the target fragment to it.
     */
    public static void show(Fragment fragment, @ArrayRes int sortArrayId, int selectedPosition, boolean showRadius) {
        SortAndLocationDialogFragment dialogFragment = new SortAndLocationDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(SORT_ARRAY_ID_KEY, sortArrayId);
        arguments.putInt(SELECTED_POSITION_KEY, selectedPosition);
        arguments.putBoolean(SHOW_RADIUS_KEY, showRadius);
        dialogFragment.setArguments(arguments);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialog);
        // This is the fragment that apply casts to OnSortChangedListener.
        dialogFragment.setTargetFragment(fragment, 0);
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.add(dialogFragment, SortAndLocationDialogFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Dependencies are fetched from Dagger at construction, so the graph must be ready before any
     * show call.
     */
    public SortAndLocationDialogFragment() {
        this.preferences = Dagger.get(AppPreferences.class);
        this.messenger = Dagger.get(Messenger.class);
    }

    private void updateLocationInfo() {
        zipEditText.setText(preferences.getZip());
        cityStateTextView.setText(preferences.getLastLocationRequestCityState());
    }

    /**
     * Only the zip-only layout (no sort array) opens the keyboard. Posting defers the call until
     * the view is attached, and the cursor is then placed after the existing zip text.
     */
    private void showKeyboardIfNeeded() {
        if (sortArrayId == 0) {
            zipEditText.post(new Runnable() {
                @Override
                public void run() {
                    UiUtils.showKeyBoard(zipEditText.getContext(), zipEditText);
                    zipEditText.setSelection(zipEditText.getText().length());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in the constructor, because setArguments runs after
        // construction.
        selectedPosition = getArguments().getInt(SELECTED_POSITION_KEY);
        sortArrayId = getArguments().getInt(SORT_ARRAY_ID_KEY);
        FragSortAndLocationBinding binding = FragSortAndLocationBinding.inflate(inflater, container, false);
        View sortAndLocationView = binding.getRoot();

        radiusTextView = (TextView) sortAndLocationView.findViewById(R.id.search_radius);
        cityStateTextView = (TextView) sortAndLocationView.findViewById(R.id.textViewCalculatorCityState);
        seekBar = (SeekBar) sortAndLocationView.findViewById(R.id.radius_seekbar);
        zipEditText = (EditText) sortAndLocationView.findViewById(R.id.editTextCalculatorZip);
        sortSpinner = (Spinner) sortAndLocationView.findViewById(R.id.sortSpinner);

        // Two listeners are added every time the view is created, and onDestroyView clears them,
        // so the two must stay paired.
        messenger.addListener(new MessengerEventHandler());
        messenger.addListener(new ProgressController(sortAndLocationView.findViewById(R.id.progressBarLocationRefreshing),
                RegionByZipRequest.class)
        );

        UiUtils.setVisibility(sortArrayId != 0, sortAndLocationView.findViewById(R.id.sortPanel));
        if (sortArrayId != 0) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                    sortArrayId, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sortSpinner.setAdapter(adapter);
            sortSpinner.setSelection(selectedPosition);
        }

        seekBar.setOnSeekBarChangeListener(this);
        // setMax runs before setProgress so the stored range is clamped against the real maximum,
        // not the SeekBar's default one.
        seekBar.setMax(AppPreferences.PREF_MAX_SEARCH_RANGE);
        seekBar.setProgress(preferences.getSearchRange());
        // The default of true matters only if the key is absent; every show method writes it.
        UiUtils.setVisibility(getArguments().getBoolean(SHOW_RADIUS_KEY, true),
                sortAndLocationView.findViewById(R.id.radiusPanel));

        sortAndLocationView.findViewById(R.id.cancelButton).setOnClickListener(this);
        sortAndLocationView.findViewById(R.id.setButton).setOnClickListener(this);

        // Fills the zip and city/state fields from preferences, which also reflect any earlier
        // apply.
        updateLocationInfo();
        showKeyboardIfNeeded();

        return sortAndLocationView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the messenger's listeners, including both added in onCreateView, so late
        // responses no longer call into this view.
        messenger.removeAllListeners();
    }

    @Override
    public void onClick(View v) {
        // Only the Set and Cancel buttons use this listener, so anything other than Set acts as
        // Cancel: the keyboard is hidden and the dialog closes without saving.
        if (v.getId() == R.id.setButton) {
            applyChanges();
        } else {
            UiUtils.hideKeyboard(v.getContext(), zipEditText);
            dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows the stepped value that will be saved, so progress 58 displays 50.
        radiusTextView.setText(
                String.format(getString(R.string.radius_miles),
                        toDivisionalValue(progress))
        );
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void applyChanges() {
        // The radius is stored first, so it is saved even when the zip below is empty or later
        // rejected.
        preferences.setSearchRange(toDivisionalValue(seekBar.getProgress()));

        String zip = zipEditText.getText().toString().trim();
        // There are three outcomes. An empty zip shows an error and keeps the dialog open. The
        // stored zip is applied immediately with no request. A new zip goes out as a
        // RegionByZipRequest, and its success handler calls apply.
        if (TextUtils.isEmpty(zip)) {
            zipEditText.setError(getString(R.string.empty_zip));
        } else if (zip.equals(preferences.getZip())) {
            apply(zip);
        } else {
            messenger.submit(new RegionByZipRequest(zip));
        }
    }

    private int toDivisionalValue(int progress) {
        // Integer division truncates, so 9 gives 0 and 120 stays 120.
        return (progress / INCREMENT_VALUE) * INCREMENT_VALUE;
    }

    /**
     * Reached either directly from applyChanges or from the messenger's success callback.
     */
    private void apply(final String zip) {
        Dagger.get(ZipManager.class).setManualZip(zip);
        // The INVALID_POSITION check covers a spinner with no adapter, and in that case the target
        // fragment is never cast.
        if (selectedPosition != sortSpinner.getSelectedItemPosition()
                && sortSpinner.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
            ((OnSortChangedListener) getTargetFragment()).onSortPositionChanged(sortSpinner.getSelectedItemPosition());
        }
        UiUtils.hideKeyboard(zipEditText.getContext(), zipEditText);
        // apply can run from an asynchronous response, so dismiss is called only while the dialog
        // is still added, resumed and visible.
        if (isAdded() && isResumed() && getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    /**
     * Implemented by a target fragment to receive the newly chosen index in the sort array.
     */
    public interface OnSortChangedListener {
        void onSortPositionChanged(int position);
    }

    /**
     * Acts only on RegionByZipRequest success and IncorrectZipVolleyError failures; any other
     * error leaves the dialog unchanged with no message.
     */
    private class MessengerEventHandler extends MessengerListenerAdapter {
        @Override
        public void onSuccess(BaseRequest request, Object response) {
            if (request instanceof RegionByZipRequest) {
                // Uses the zip carried by the request, not the current field text, which may have
                // been edited while the request was pending.
                apply(((RegionByZipRequest) request).getZip());
            }
        }

        @Override
        public void onError(BaseRequest request, VolleyError volleyError) {
            if (volleyError instanceof IncorrectZipVolleyError) {
                zipEditText.setError(getString(R.string.invalid_zip));
            }
        }
    }
}
