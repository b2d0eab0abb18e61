/*
 * Maps each facet kind to its list in a server response and in the selection facets, and tells
 * which kinds show the full value list and which re-query on each click.
 */
package com.quanemex.ui.search.carfinder;

import com.quanemex.api.model.CarFinderInflateResponse;

import java.util.List;

public enum FacetType {
	FEATURE,
	MAKE,
	MODEL,
	TYPE;

	public List<CarFinderInflateResponse.SearchParam> getSourceFacets(CarFinderInflateResponse response) {
		switch (this) {
			case FEATURE:
				return response.getFacets().getFeatures();
			case MAKE:
				return response.getFacets().getMake();
			case MODEL:
				return response.getFacets().getModel();
			case TYPE:
				return response.getFacets().getType();
		}
		// Reached by no constant; because the switch has no default, the compiler needs a
		// statement after it.
		throw new IllegalArgumentException("Unknown type: " + this);
	}

	public List<String> getSelectedFacets(CarFinderFragment.CarFinderFacets carFinderFacets) {
		switch (this) {
			case FEATURE:
				return carFinderFacets.getFeatures();
			case MAKE:
				return carFinderFacets.getMake();
			case MODEL:
				return carFinderFacets.getModel();
			case TYPE:
				return carFinderFacets.getType();
		}
		throw new IllegalArgumentException("Unknown type: " + this);
	}

	/**
	 * True for every kind except MODEL.
	 */
	public boolean isShouldShowFullList() {
		return !isModel();
	}

	public boolean isFeature() {
		return FEATURE.equals(this);
	}

	public boolean isModel() {
		return MODEL.equals(this);
	}
}
