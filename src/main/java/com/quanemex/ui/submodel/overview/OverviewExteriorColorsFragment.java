/*
 * Shows one exterior colour as a title above a photo loaded from a URL, both taken from the
 * fragment arguments.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.databinding.FragSubmodelExteriorColorsBinding;
import com.quanemex.util.ImageHelper;

public class OverviewExteriorColorsFragment extends Fragment {

    private static final String ARG_PHOTO = "photo";
    private static final String ARG_TITLE = "title";

    private String mPhotoUrl;
    private String mPhotoTitle;

    /**
     * The empty public constructor lets the system recreate the fragment; the values then come
     * from the arguments bundle.
     */
    public OverviewExteriorColorsFragment() {
    }

    /**
     * Stores the values as arguments rather than fields so that they survive when the fragment is
     * recreated.
     */
    public static OverviewExteriorColorsFragment getInstance(String title, String photoUrl) {
        OverviewExteriorColorsFragment fragment = new OverviewExteriorColorsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO, photoUrl);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, which holds when the fragment is created through
        // getInstance.
        mPhotoUrl = getArguments().getString(ARG_PHOTO);
        mPhotoTitle = getArguments().getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragSubmodelExteriorColorsBinding binding = FragSubmodelExteriorColorsBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // The views are looked up on the binding root by id rather than read from the binding's
        // fields.
        TextView textViewTitle = (TextView) rootView.findViewById(R.id.textViewExteriorColorTitle);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageViewExteriorColor);

        // The URL is handed to ImageHelper, which loads the image into the view.
        ImageHelper.load(mPhotoUrl, imageView);

        textViewTitle.setText(mPhotoTitle);

        return rootView;
    }
}
