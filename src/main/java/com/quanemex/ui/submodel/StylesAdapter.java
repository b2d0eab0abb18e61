/*
 * Backs a spinner of vehicle styles. setObjects puts a prompt entry at position 0, ahead of the
 * given styles. getView and getDropDownView draw the same row layout for every entry, so the
 * closed spinner and its dropdown look alike.
 */
package com.quanemex.ui.submodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.Style;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class StylesAdapter extends MutableListAdapter<Style> {

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // re-use convertView like a good developer
        View view = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.spinner_price_style);

        Style style = getObject(position);

        // populate view information
        TextView textViewStyleShortname = (TextView) view.findViewById(R.id.textViewStyleShortname);
        TextView textViewStyleName = (TextView) view.findViewById(R.id.textViewStyleName);

        // Position 0 is the prompt Style built from a plain string in setObjects, so its short
        // name is never read and the column stays blank; every later row shows its style's short
        // name.
        textViewStyleShortname.setText((position > 0) ? style.getStyleNameWithOptions().getShortName() : "");
        textViewStyleName.setText(style.getName());

        return view;
    }

    public void setObjects(String prompt, List<Style> styleList) {
        ArrayList<Style> objects = Lists.newArrayList();
        // Because the prompt takes index 0, style i of styleList ends up at adapter position i+1.
        // For example, the second style in the list sits at position 2.
        objects.add(new Style(prompt));
        objects.addAll(styleList);
        super.setObjects(objects);
    }
}
