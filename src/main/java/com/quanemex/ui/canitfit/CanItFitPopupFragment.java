/*
 * Shows the Can It Fit offer as a dialog with no title bar and passes the user's choice to the
 * host activity. show creates the fragment and adds it through a transaction tagged with the class
 * name. onAttach takes the host as the listener, and onClick handles both buttons: confirm calls
 * onConfirmSelected and then dismisses, while skip only dismisses. The listener is set in onAttach
 * and cleared in onDetach.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanemex.R;
import com.quanemex.databinding.FragmentCanItFitPopupBinding;

/**
 * Dialog that offers the Can It Fit tool. Confirm tells the host activity, which opens the tool;
 * skip only closes the dialog.
 */
public class CanItFitPopupFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Held only between onAttach and onDetach, and read only by onClick.
     */
    private OnFragmentInteractionListener mListener;

    public CanItFitPopupFragment() {
        // Required empty public constructor
    }

    /**
     * The host activity of fragmentManager must implement OnFragmentInteractionListener.
     */
    public static void show(FragmentManager fragmentManager) {
        CanItFitPopupFragment dialogFragment = new CanItFitPopupFragment();
        // A theme of 0 keeps the default dialog theme for the no-title style.
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added with a tag and no container view, so the DialogFragment appears as its own window
        // rather than inside a layout.
        transaction.add(dialogFragment, CanItFitPopupFragment.class.getName());
        // Callers show it from lifecycle callbacks, where the host may already have saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails when the fragment attaches, rather than when the confirm button is clicked, if the
        // host cannot receive the callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCanItFitPopupBinding binding = FragmentCanItFitPopupBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();

        Button confirmButton = vw.findViewById(R.id.cifPopupConfirmButton);
        confirmButton.setOnClickListener(this);
        Button skipButton = vw.findViewById(R.id.cifPopupSkipButton);
        skipButton.setOnClickListener(this);
        return vw;
    }

    @Override
    public void onClick(View clicked) {
        // Both buttons share this handler, and a click on any other id does nothing.
        int clickedId = clicked.getId();
        if (clickedId == R.id.cifPopupConfirmButton) {
            // The host is told before dismiss is called, while mListener is still set.
            mListener.onConfirmSelected();
            dismiss();
        } else if (clickedId == R.id.cifPopupSkipButton) {
            dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity after it detaches.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onConfirmSelected();
    }
}
