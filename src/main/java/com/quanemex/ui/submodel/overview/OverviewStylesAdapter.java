/*
 * Spinner adapter over Style items. getView fills the closed spinner from
 * spinner_price_style_main, and getDropDownView fills each drop-down row from spinner_price_style.
 * Both pass through bind, which writes the short name and the full name. findPosition maps a style
 * id back to its row so callers can restore a selection.
 */
package com.quanemex.ui.submodel.overview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.Style;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;

import java.util.List;

public class OverviewStylesAdapter extends MutableListAdapter<Style> {

	/**
	 * Both layouts must contain the two text views. The short name comes from the style's
	 * name-with-options object.
	 */
	private void bind(View view, int position) {
		Style style = getObject(position);

		TextView shortName = (TextView) view.findViewById(R.id.textViewStyleShortname);
		TextView name = (TextView) view.findViewById(R.id.textViewStyleName);

		shortName.setText(style.getStyleNameWithOptions().getShortName());
		name.setText(style.getName());
	}

	/**
	 * Linear scan that returns the first matching index. TextUtils.equals treats two nulls as
	 * equal, so a null id matches a style whose id is null. Returns -1 when no row matches or the
	 * list is empty.
	 */
	public int findPosition(String styleId) {
		List<Style> items = getObjects();
		for (int i = 0; i < items.size(); i++) {
			Style style = items.get(i);
			if (TextUtils.equals(style.getStyleId(), styleId)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View v = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.spinner_price_style);

		bind(v, position);

		return v;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.spinner_price_style_main);

		bind(v, position);

		return v;
	}
}
