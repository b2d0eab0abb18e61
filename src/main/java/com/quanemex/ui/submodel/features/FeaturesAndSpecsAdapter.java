/*
 * Feeds a ListView with a flat list of four row kinds: headers, subheaders, colour swatches and
 * option text, each a separate Item class. getItemViewType maps an item's class to a type
 * constant. getView inflates the matching binding layout only when no recycled view is passed in,
 * then binds it. Each bind method casts the item at that position to the class it expects. The
 * fragment builds the rows and passes them in through the inherited setObjects.
 */
package com.quanemex.ui.submodel.features;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.FeaturesAndAspecsResponse;
import com.quanemex.databinding.ItemFeaturesColorBinding;
import com.quanemex.databinding.ItemFeaturesHeaderBinding;
import com.quanemex.databinding.ItemFeaturesOptionBinding;
import com.quanemex.databinding.ItemFeaturesSmallHeaderBinding;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;

public class FeaturesAndSpecsAdapter extends MutableListAdapter<FeaturesAndSpecsAdapter.Item> {


    /**
     * Returned for an item of none of the four classes. inflateView gives null for it and bindView
     * leaves the view untouched.
     */
    public static final int NONE = -1;
    public static final int HEADER = 0;
    public static final int SUBHEADER = 1;
    public static final int COLOR = 2;
    public static final int OPTION = 3;
    /**
     * Returned by getViewTypeCount. ListView requires every type from getItemViewType to lie in 0
     * to COUNT_TYPES-1, so a new row kind needs this raised.
     */
    public static final int COUNT_TYPES = 4;

    /**
     * Used only to get a LayoutInflater in getView.
     */
    private Context context;

    public FeaturesAndSpecsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Casts without checking, so it must only be reached when getItemViewType returned COLOR for
     * this position.
     */
    private void bindColorView(View view, int position) {
        ColorItem colorItem = (ColorItem) getObject(position);

        View viewColor = view.findViewById(R.id.viewColorAspec);
        // getColor supplies the value, which falls back when the primary RGB is empty.
        QuanemexUtils.initColorTile(viewColor, colorItem.getColor());

        TextView textViewColorTitle = ((TextView) view.findViewById(R.id.textViewItemFeaturesColor));
        textViewColorTitle.setText(colorItem.getColorName());
    }

    private void bindHeaderView(View view, int position) {
        HeaderItem headerItem = (HeaderItem) getObject(position);

        // The header and subheader layouts both expose their label under R.id.text.
        TextView textViewHeader = (TextView) view.findViewById(R.id.text);
        textViewHeader.setText(headerItem.getTitle());
    }

    private void bindOptionView(View view, int position) {
        OptionItem optionItem = (OptionItem) getObject(position);

        TextView textViewOptions = (TextView) view.findViewById(R.id.textViewItemFeaturesCardContent);
        textViewOptions.setText(optionItem.getTitle());
    }

    private void bindSubheaderView(View view, int position) {
        SubHeaderItem subHeaderItem = (SubHeaderItem) getObject(position);

        TextView textViewSubheader = (TextView) view.findViewById(R.id.text);
        textViewSubheader.setText(subHeaderItem.getTitle());
    }

    /**
     * The caller computes the type once and reuses it for inflating and binding. An unknown type
     * falls through every case.
     */
    private void bindView(View view, int position, int itemViewType) {
        switch (itemViewType) {
            case HEADER:
                bindHeaderView(view, position);
                break;
            case SUBHEADER:
                bindSubheaderView(view, position);
                break;
            case COLOR:
                bindColorView(view, position);
                break;
            case OPTION:
                bindOptionView(view, position);
                break;
        }
    }

    private View inflateView(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        switch (itemViewType) {
            case HEADER:
                // attachToRoot is false because the ListView attaches the returned row itself. The
                // parent is still passed so the row gets layout params.
                ItemFeaturesHeaderBinding headerBinding = ItemFeaturesHeaderBinding.inflate(inflater, parent, false);
                return headerBinding.getRoot();
            case SUBHEADER:
                ItemFeaturesSmallHeaderBinding itemSubheaderBinding = ItemFeaturesSmallHeaderBinding.inflate(inflater, parent, false);
                return itemSubheaderBinding.getRoot();
            case COLOR:
                ItemFeaturesColorBinding colorBinding = ItemFeaturesColorBinding.inflate(inflater, parent, false);
                return colorBinding.getRoot();
            case OPTION:
                ItemFeaturesOptionBinding featuresOptionBinding = ItemFeaturesOptionBinding.inflate(inflater, parent, false);
                return featuresOptionBinding.getRoot();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        Item item = (Item) getItem(position);

        if (item instanceof HeaderItem) return HEADER;
        if (item instanceof SubHeaderItem) return SUBHEADER;
        if (item instanceof ColorItem) return COLOR;
        if (item instanceof OptionItem) return OPTION;

        return NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        // The inflater is looked up on every call, including calls that reuse a view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = convertView;

        // A recycled view is reused as is. ListView only passes back a view of the same type, so
        // it suits the bind step.
        if (convertView == null) {
            view = inflateView(inflater, parent, itemViewType);
        }

        bindView(view, position, itemViewType);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return COUNT_TYPES;
    }

    /**
     * Top-level section title row.
     */
    public static class HeaderItem implements Item {

        private String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Title row for a group within a section.
     */
    public static class SubHeaderItem implements Item {

        private String title;

        public SubHeaderItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Wraps one colour from the features response for a swatch row.
     */
    public static class ColorItem implements Item {

        private FeaturesAndAspecsResponse.FeaturesColor color;

        public ColorItem(FeaturesAndAspecsResponse.FeaturesColor color) {
            this.color = color;
        }


        // Falls back to the secondary RGB value when the primary one is empty
        public String getColor() {
            // TextUtils.isEmpty is true for both null and "". For example, a null primary value
            // with a secondary value present returns the secondary one.
            if (TextUtils.isEmpty(color.getPrimaryRgbValue()))
                return color.getSecondaryRgbValue();

            return color.getPrimaryRgbValue();
        }

        public String getColorName() {
            return color.getTitle();
        }
    }

    /**
     * One text block. The fragment joins a group's feature strings with newlines into a single
     * option row.
     */
    public static class OptionItem implements Item {


        private String title;

        public OptionItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Marker with no members. Row kinds are told apart only by instanceof in getItemViewType.
     */
    public interface Item {
    }

}
