/*
 * Describes the fixed-value selectors, where each constant pairs an array resource of value
 * strings with a dialog title. Its methods build the base items, read the selected values from the
 * facets, write a selection back and pick the matching counts from a response, so callers can
 * treat all five selectors alike.
 */
package com.quanemex.ui.search.carfinder;

import android.app.Application;
import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.dagger.Dagger;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public enum SelectorType {
	YEAR(R.array.search_years, R.string.dialog_years_selector_title),
	PRICE(R.array.search_prices, R.string.dialog_baseprice_selector_title),
	MPG(R.array.search_mpgs, R.string.dialog_mpg_selector_title),
	TRANSMISSION(R.array.search_transmissions, R.string.dialog_transmission_selector_title),
	ENGINE(R.array.search_engines, R.string.dialog_engine_selector_title);

	private final int values;
	private final int title;

	SelectorType(@ArrayRes int values, @StringRes int title) {
		this.values = values;
		this.title = title;
	}

	public int getTitle() {
		return title;
	}

	/**
	 * Builds a new list on each call, with one entry per resource string and a count of zero until
	 * a response supplies counts; the Application comes from Dagger.
	 */
	public ArrayList<CarFinderInflateResponse.SearchParam> getBaseItems() {
		ArrayList<CarFinderInflateResponse.SearchParam> searchParams = Lists.newArrayList();
		Application application = Dagger.get(Application.class);
		for (String stringValue : application.getResources().getStringArray(values)) {
			CarFinderInflateResponse.SearchParam param = new CarFinderInflateResponse.SearchParam();
			param.setValue(stringValue);
			param.setCount(0);
			searchParams.add(param);
		}
		return searchParams;
	}

	public List<String> getSelectedItemsFromFacets(CarFinderFragment.CarFinderFacets carFinderFacets) {
		switch (this) {
			case YEAR:
				return carFinderFacets.getYear();
			case PRICE:
				return carFinderFacets.getBasePrice();
			case MPG:
				return carFinderFacets.getMPGRange();
			case TRANSMISSION:
				return carFinderFacets.getBaseTransmissionType();
			case ENGINE:
				return carFinderFacets.getBaseCylinder();
		}
		throw new IllegalArgumentException("Unknown type: " + this);
	}

	/**
	 * Clears and refills the list read from the facets in the set's iteration order, so that list
	 * must not be null.
	 */
	public void onMergeWithSelected(CarFinderFragment.CarFinderFacets carFinderFacets, Set<String> items) {
		List<String> selectedItems = getSelectedItemsFromFacets(carFinderFacets);
		selectedItems.clear();
		selectedItems.addAll(items);
	}

	/**
	 * Example: YEAR takes the year counts from the response facets.
	 */
	public List<CarFinderInflateResponse.SearchParam> getSourceFacets(CarFinderInflateResponse carFinderResponse) {
		CarFinderInflateResponse.Facets facets = carFinderResponse.getFacets();
		switch (this) {
			case YEAR:
				return facets.getYear();
			case PRICE:
				return facets.getBasePrice();
			case MPG:
				return facets.getMPGRange();
			case TRANSMISSION:
				return facets.getBaseTransmissionType();
			case ENGINE:
				return facets.getBaseCylinder();
		}
		throw new IllegalArgumentException("Unknown type: " + this);
	}
}
