package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.databinding.FragmentCanItFitInstructionBinding;

/**
 * First Can It Fit screen: lists the four steps of a measurement, each with its icon, and hands
 * the start tap to the host activity.
 */
public class CanItFitInstructionFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public CanItFitInstructionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentCanItFitInstructionBinding binding = FragmentCanItFitInstructionBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();

        // Each step has the title the AR screen shows when it reaches that step, and its icon:
        // find the floor, set the corners, set the height, add a vehicle.
        binding.imageView4.setImageResource(R.drawable.ic_step_move_icon);
        binding.textView6.setText(R.string.cif_instruction_title_one);
        binding.imageView5.setImageResource(R.drawable.ic_step_set_corners_icon);
        binding.textView7.setText(R.string.cif_instruction_title_two);
        binding.imageView6.setImageResource(R.drawable.ic_step_height_icon);
        binding.textView8.setText(R.string.cif_instruction_title_three);
        binding.imageView7.setImageResource(R.drawable.ic_step_add_car_icon);
        binding.textView9.setText(R.string.cif_instruction_title_four);

        Button startButton = vw.findViewById(R.id.canItFit_start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onStartButtonSelected();
            }
        });
        return vw;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onStartButtonSelected();
    }
}
