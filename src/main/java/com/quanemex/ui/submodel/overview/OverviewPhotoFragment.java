/*
 * Shows one submodel's vehicle photo with a heart toggle that saves or removes it, and a link to
 * the photo and video gallery. onCreate reads the serialized submodel from the arguments and
 * builds a UniversalProfileMakeModel from it. onCreateView wires both clickable views to onClick
 * and reads that profile's saved state into isSaved. onActivityCreated then loads the picture and
 * paints the heart from isSaved, so the saved-state read must come before it. A heart click flips
 * isSaved through toggleSave, writes or deletes the model on IdentityService, and after a save may
 * open the sign-up screen, but only the first time.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentSubmodelDetailsPhotoBinding;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.firebase.model.UniversalProfileMakeModel;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.media.SubmodelPhotoAndVideoFragment;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.Utils;

import java.util.ArrayList;

public class OverviewPhotoFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Key for the serialized submodel. The link code is stored under its own literal key,
	 * "modelLinkCode".
	 */
	private static final String ARG_SUBMODEL = "ARG_SUBMODEL";

	private ImageView		imageViewVehicle;
	private ImageView		imageViewSaveModel;

	/**
	 * Stays null unless the fragment came from the two-argument factory. onCreate copies it onto
	 * the profile only when it is non-null.
	 */
	private String 							modelLinkCode = null;
	/**
	 * Boxed flag that starts false. It is set from UniversalProfile in onCreateView, flipped by
	 * toggleSave, and chooses heart_on or heart_off.
	 */
	private Boolean 						isSaved = false;
	private UniversalProfileMakeModel 		universalProfileMakeModel;
	private SubModelDb 						submodel;

	public OverviewPhotoFragment() {
	}

	/**
	 * Builds arguments without a link code, so the later getString("modelLinkCode") in onCreate
	 * yields null.
	 */
	public static Bundle getBundle(SubModelDb submodel) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_SUBMODEL, submodel);
		return args;
	}

	public static OverviewPhotoFragment getInstance(SubModelDb submodel) {
		OverviewPhotoFragment fragment = new OverviewPhotoFragment();
		fragment.setArguments(OverviewPhotoFragment.getBundle(submodel));

		return fragment;
	}

	public static Bundle getBundle(SubModelDb submodel, String modelLinkCode) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_SUBMODEL, submodel);
		args.putString("modelLinkCode", modelLinkCode);
		return args;
	}

	public static OverviewPhotoFragment getInstance(SubModelDb submodel, String modelLinkCode) {
		OverviewPhotoFragment fragment = new OverviewPhotoFragment();
		fragment.setArguments(OverviewPhotoFragment.getBundle(submodel, modelLinkCode));

		return fragment;
	}

	/**
	 * Flips isSaved first, then saves or deletes under the "core" category and swaps the icon to
	 * match. When the profile is null, the flag still flips but nothing is written and the icon
	 * stays as it was.
	 */
	private void toggleSave() {
		isSaved = !isSaved;
		// The shared IdentityService is created lazily from the application context, and only when
		// the fragment has a context.
		if (IdentityService.sharedInstance == null)
			if (getContext() != null)
				IdentityService.getSharedInstance(getContext().getApplicationContext());

		if (isSaved) {
			if (universalProfileMakeModel != null) {
				IdentityService.sharedInstance.saveModel(universalProfileMakeModel, "core");
				imageViewSaveModel.setImageDrawable(getActivity().getDrawable(R.drawable.heart_on));
			}
		} else {
				if (universalProfileMakeModel != null) {
					IdentityService.sharedInstance.deleteModel(universalProfileMakeModel, "core");
					imageViewSaveModel.setImageDrawable(getActivity().getDrawable(R.drawable.heart_off));
				}
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Uses the large quality photo when there is one. Otherwise it builds a stock-photo path
		// from the nice names of make and model plus the year; for year 2020 the path ends in
		// "/2020/default-1280x855.jpg".
		String url = submodel.getQualityPhotos().getLargePhoto();
		if (url == null) {
			url = "/stockphotos/" + Utils.toNiceName(submodel.getMake()) + "/" + Utils.toNiceName(submodel.getModel()) + "/" + submodel.getYear() + "/default-1280x855.jpg";
		}

		ImageHelper.load(url, imageViewVehicle);

		// Paints the heart from isSaved as read in onCreateView.
		if (isSaved)
			imageViewSaveModel.setImageDrawable(getActivity().getDrawable(R.drawable.heart_on));
		else
			imageViewSaveModel.setImageDrawable(getActivity().getDrawable(R.drawable.heart_off));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Opens the gallery on its photo tab, passing the submodel id converted to an int by
		// Utils.parseIntDefaultZero.
		if (id == R.id.textViewSeePhotos) {
				SubmodelPhotoAndVideoFragment.start(getActivity(),
						submodel.getMake(),
						submodel.getModel(),
						submodel.getYear(),
						submodel.getSubModelName(),
						Utils.parseIntDefaultZero(submodel.getSubModelId()),
						submodel.getSubModel(),
						submodel.getPss(),
						SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO,
						false);
		} else if (id == R.id.imageViewOverviewSaveModel) {
				// toggleSave runs first so that isSaved already holds the new state. The sign-up
				// prompt can then follow only a save, never a removal.
				toggleSave();
				if (isSaved) {
					AppPreferences appPreferences = Dagger.get(AppPreferences.class);

					// One-time prompt: the preference is cleared before navigating, so later saves
					// skip the sign-up screen.
					if (appPreferences.getPrefShowSignUpPageOnSave()) {
						appPreferences.setPrefShowSignUpPageOnSave(false);

						NavDirections navDirections = OverviewFragmentDirections.Companion.actionGlobalInsiderSignUpFragment();
						Navigation.findNavController(view).navigate(navDirections);
					}
				}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments must hold a SubModelDb under ARG_SUBMODEL; both factory methods put one
		// there.
		submodel = (SubModelDb)getArguments().getSerializable(ARG_SUBMODEL);
		modelLinkCode = getArguments().getString("modelLinkCode");

		universalProfileMakeModel = new UniversalProfileMakeModel();
		universalProfileMakeModel.setMake(submodel.getMake());
		universalProfileMakeModel.setModel(submodel.getModel());
		universalProfileMakeModel.setYear(submodel.getYear());
		universalProfileMakeModel.setSubModel(submodel.getSubModel());

		if(modelLinkCode != null)
			universalProfileMakeModel.setModelLinkCode(modelLinkCode);

		// Car age comes from pss. A name equal to "cpo" in any case maps to "NearNew", and any
		// other name goes through capitalizeFirstLetterOfString. When pss is null, no car age is
		// set.
		ArrayList<String> carAges = new ArrayList<String>();
		if(submodel.getPss() != null) {
			if(submodel.getPss().name().toLowerCase().equals("cpo"))
				carAges.add("NearNew");
			else
				carAges.add(QuanemexFormattingUtils.capitalizeFirstLetterOfString(submodel.getPss().name()));

			universalProfileMakeModel.setCarAge(carAges);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentSubmodelDetailsPhotoBinding binding = FragmentSubmodelDetailsPhotoBinding.inflate(inflater, container, false);
		View view = binding.getRoot();
		imageViewVehicle = (ImageView)view.findViewById(R.id.imageViewVehicle);
		imageViewSaveModel = (ImageView)view.findViewById(R.id.imageViewOverviewSaveModel);
		imageViewSaveModel.setOnClickListener(this);

		TextView textView = (TextView)view.findViewById(R.id.textViewSeePhotos);
		textView.setOnClickListener(this);

		// Reads saved state after onCreate has built the profile and before onActivityCreated
		// paints the heart.
		if(universalProfileMakeModel != null)
			isSaved = UniversalProfile.INSTANCE.isModelSaved(universalProfileMakeModel);

		return view;
	}
}
