/*
 * An admin screen that lists every registered campaign with a spinner of its recipes, so a recipe
 * can be chosen by hand. Selecting a spinner item calls the manager's strict setCurrentRecipe. The
 * force-update button re-fetches recipes and refreshes the list after each reply. The screen also
 * shows the session visitor ID and lets it be edited and saved.
 */
package com.quanemex.ui.wtf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragWtfBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.SessionManager;

import java.util.List;

public class WtfFragment extends BaseFragment {

    private ListView listView;
    private List<Campaign> campaigns;
    private CampaingsListViewAdapter adapter;
    private View emptyView;
    private Button buttonForceUpdateRecipes;
    private EditText editTextVisitorId;
    private Button buttonResetVisitorId;
    private Button buttonUpdateVisitorId;

    /**
     * Opens the screen inside the generic fragment holder activity, titled with the A/B testing
     * menu string.
     */
    public static void start(Context context) {
        new FragmentHolderActivity.Builder(context, WtfFragment.class)
                .title(R.string.admin_ab_testing_menu)
                .buildAndStart();
    }

    /**
     * Re-reads the registry and refills the adapter; getCampaigns returns a fresh copy, so
     * clearing the adapter leaves the registry intact.
     */
    private void updateCampaigns() {
        campaigns = Dagger.get(AbTestingManager.class).getCampaigns();
        adapter.clear();
        adapter.addAll(campaigns);
        adapter.notifyDataSetChanged();
    }

    private class RecipesSpinnerAdapter extends ArrayAdapter<String> {
        public RecipesSpinnerAdapter(Context context, String... recipes) {
            super(context, android.R.layout.simple_spinner_item, recipes);
        }
    }

    /**
     * Each row shows a campaign's name and a spinner bound to that campaign's recipes.
     */
    private class CampaingsListViewAdapter extends ArrayAdapter<Campaign> {
        public CampaingsListViewAdapter(Context context, List<Campaign> objects) {
            super(context, R.layout.adapter_wtf, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Campaign campaign = getItem(position);
            View rowView;
            // Reuses a recycled row when available; the name, spinner adapter, selection and
            // listener are all reset below, so nothing from the previous campaign carries over.
            if (convertView != null) {
                rowView = convertView;
            } else {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_wtf, parent, false);
            }
            TextView textView = rowView.findViewById(R.id.textView);
            textView.setText(campaign.getCampaignName());
            Spinner spinner = rowView.findViewById(R.id.spinner);
            final RecipesSpinnerAdapter adapterRecipesSpinner = new RecipesSpinnerAdapter(getContext(), campaign.getRecipes());
            spinner.setAdapter(adapterRecipesSpinner);
            // getPosition returns -1 when the current recipe is not in the array; in that case the
            // spinner keeps its default selection.
            int currentRecipePosition = adapterRecipesSpinner.getPosition(campaign.getCurrentRecipe());
            if (currentRecipePosition != -1) {
                spinner.setSelection(currentRecipePosition);
            }
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the campaign's own recipe array, so the strict setter's
                    // recipe check passes, and it then runs applyRecipes.
                    Dagger.get(AbTestingManager.class).setCurrentRecipe(campaign.getCampaignName(), adapterRecipesSpinner.getItem(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            return rowView;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragWtfBinding binding = FragWtfBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        listView = (ListView) rootView.findViewById(R.id.listView);
        emptyView = rootView.findViewById(android.R.id.empty);
        buttonForceUpdateRecipes = rootView.findViewById(R.id.buttonForceUpdateRecipes);
        editTextVisitorId = rootView.findViewById(R.id.editTextVisitorId);
        buttonResetVisitorId = rootView.findViewById(R.id.buttonResetVisitorId);
        buttonUpdateVisitorId = rootView.findViewById(R.id.buttonUpdateVisitorId);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        campaigns = Dagger.get(AbTestingManager.class).getCampaigns();
        // The adapter is built over the list returned here, so later updateCampaigns calls clear
        // and refill this same list.
        adapter = new CampaingsListViewAdapter(getAppCompatActivity(), campaigns);
        // The empty view is shown while no campaigns are registered.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // Keeps the keyboard hidden when the screen opens, even though the visitor ID field is
        // editable.
        getAppCompatActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editTextVisitorId.setText(SessionManager.INSTANCE.getVisitorID());
        buttonResetVisitorId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards unsaved edits by reloading the stored visitor ID into the field.
                editTextVisitorId.setText(SessionManager.INSTANCE.getVisitorID());
            }
        });
        buttonUpdateVisitorId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the text exactly as typed, with no trimming or validation.
                SessionManager.INSTANCE.setVisitorID(editTextVisitorId.getText().toString());
                Toast.makeText(getAppCompatActivity(), R.string.admin_visitor_id_updated, Toast.LENGTH_SHORT).show();
            }
        });
        buttonForceUpdateRecipes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs once per successful campaign reply, so the list is refreshed
                // repeatedly as replies arrive. No finished listener is passed, so completion and
                // errors are not shown on this screen.
                Dagger.get(AbTestingManager.class).updateRecipesForce(new AbTestingManager.OnRecipesUpdateListener() {
                    @Override
                    public void onRecipesUpdated() {
                        updateCampaigns();
                    }
                });
                // The toast appears as soon as the requests are submitted, before any reply
                // arrives.
                Toast.makeText(getAppCompatActivity(), R.string.admin_ab_testing_force_update_recipes, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
