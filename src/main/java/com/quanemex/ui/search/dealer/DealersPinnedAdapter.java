/*
 * Lists vehicle makes from QuanemexMMYList entries, each row showing the make name and its logo,
 * with sticky section headers labelled by the make's upper-cased first letter. The header id is
 * that letter's char value, so neighbouring rows that start with the same letter share one header.
 */
package com.quanemex.ui.search.dealer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.util.MakeIconMapping;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DealersPinnedAdapter extends MutableListAdapter<QuanemexMMYList> implements StickyListHeadersAdapter {

    private char getMakeFirstChar(int position) {
        // Upper-cases the make and takes its first char, so "audi" gives 'A'. An empty make would
        // throw on subSequence(0, 1).
        return getObject(position).getMake().toUpperCase().subSequence(0, 1).charAt(0);
    }

    @Override
    public long getHeaderId(int i) {
        // The char widens to its code as the header id, so 'A' gives 65.
        return getMakeFirstChar(i);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        convertView = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.section_header);
        ((TextView) convertView.findViewById(R.id.section_header)).setText("" + getMakeFirstChar(position));
        return convertView;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        convertView = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.adapter_vehicle_make);
        ((TextView) convertView.findViewById(R.id.vehicle_make)).setText(getObject(i).getMake());
        MakeIconMapping makeIconMapping = MakeIconMapping.getSharedInstance(parent.getContext());
        final ImageView logo = convertView.findViewById(R.id.dealerMakeLogoImageView);
        // The logo lookup uses the lower-cased make name.
        Drawable drawable = makeIconMapping.getLogoForMake(getObject(i).getMake().toLowerCase());
        // A null drawable clears the logo view's current image.
        logo.setImageDrawable(drawable);
        return convertView;
    }
}
