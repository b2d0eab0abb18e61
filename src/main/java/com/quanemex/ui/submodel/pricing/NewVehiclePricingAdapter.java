/*
 * Backs a pricing list that mixes section headers, color choices and options in one flat list of
 * Item objects. getView picks a row type from each item's class, inflates the matching layout only
 * when no recycled view is given, then binds the data and re-attaches check listeners. Colors act
 * as one-choice groups per category, while options toggle between selected and none. Each user
 * change updates the item in place and is reported to OnPricingChangedListener, and the public
 * getters scan that same list to collect the selected ids.
 */
package com.quanemex.ui.submodel.pricing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.ui.help.InfoFragment;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class NewVehiclePricingAdapter extends MutableListAdapter<NewVehiclePricingAdapter.Item> {

    /**
     * Categories are compared with equalsIgnoreCase, so "exterior" also matches. The selected
     * exterior color is returned only by getExteriorColorId and is left out of both selected-id
     * lists.
     */
    private static final String KEY_EXTERIOR_COLOR = "EXTERIOR";

    /**
     * getViewTypeCount returns COUNT_TYPES, so the real row types must stay in the range 0 to
     * COUNT_TYPES - 1. NONE is returned for any other Item class, and bindView ignores it.
     */
    private static final int HEADER = 0;
    private static final int COLOR = 1;
    private static final int OPTION = 2;
    private static final int NONE = -1;

    private static final int COUNT_TYPES = 3;

    private Context context;
    private List<Item> items;
    private OnPricingChangedListener listener;

    /**
     * Clears every other ColorItem in the same category, so each category keeps at most one
     * selection. ColorItem does not override equals, so the check compares object identity.
     * Example: A and B are both "EXTERIOR" and A is selected; checking B selects B, clears A, and
     * notifyDataSetChanged redraws both radio buttons.
     */
    private void onColorChanged(ColorItem colorItem) {
        for (Item item : items) {
            if (item instanceof ColorItem) {
                ColorItem otherColorItem = (ColorItem) item;

                if (otherColorItem.getCategory().equals(colorItem.getCategory()) && !item.equals(colorItem)) {
                    otherColorItem.setIsSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the caller's list reference, and the selection handlers change the items
     * in that list directly.
     */
    public NewVehiclePricingAdapter(Context context, List<Item> items, OnPricingChangedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private void bindColorView(final View view, int position) {
        final ColorItem colorItem = (ColorItem) getItem(position);

        TextView textViewTitle = view.findViewById(R.id.textViewItemFeaturesColor);
        textViewTitle.setText(colorItem.getTitle());

        TextView textViewPrice = view.findViewById(R.id.checkedTextViewPrice);

        // A price of zero or less shows the free label; otherwise the raw integer gets a dollar
        // sign, so 350 shows as "$350".
        if (colorItem.getPrice() <= 0) {
            textViewPrice.setText(R.string.option_color_free);
        } else {
            textViewPrice.setText(String.format("$%s", colorItem.getPrice()));
        }

        View aspect = view.findViewById(R.id.viewColorAspec);
        QuanemexUtils.initColorTile(aspect, colorItem.getRgbColor());

        ImageView imageViewInfo = view.findViewById(R.id.imageViewInfo);
        imageViewInfo.setVisibility(colorItem.isInfoAvailable() ? View.VISIBLE : View.GONE);
        imageViewInfo.setOnClickListener(v -> InfoFragment.start(context, colorItem.getInfoTitle(),
                colorItem.getInfoDescription()));

        final RadioButton radioButton = view.findViewById(R.id.radioButton);
        // The old listener is removed before setChecked. On a recycled row, restoring this item's
        // state would otherwise fire the previous item's handler and change that item's selection.
        // It also stops the rebind after notifyDataSetChanged from cascading.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(colorItem.isSelected());
        // The handler reports this color's id whenever the button's state changes. Sibling colors
        // are cleared in the model by onColorChanged, not through their radio buttons, so no
        // callbacks are sent for them.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            colorItem.setIsSelected(isChecked);
            onColorChanged(colorItem);

            if (listener != null) {
                listener.onColorChanged(colorItem.getId());
            }
        });
    }

    private void bindHeaderView(View view, int position) {
        final HeaderItem item = (HeaderItem) getItem(position);

        TextView textViewTitle = view.findViewById(R.id.text);
        textViewTitle.setText(item.getTitle());
    }

    private void bindOptionView(View view, int position) {
        final OptionItem item = (OptionItem) getItem(position);

        TextView textViewTitle = view.findViewById(R.id.checkedTextViewOption);
        textViewTitle.setText(item.getTitle());
        textViewTitle.setEnabled(item.isEnabled());

        TextView textViewPrice = view.findViewById(R.id.checkedTextViewPrice);

        // An included option shows the included label instead of a price, even if its price is
        // above zero.
        if (item.getState() == OptionItem.STATE_INCLUDED) {
            textViewPrice.setText(context.getString(R.string.included));
        } else {
            if (item.getPrice() <= 0) {
                textViewPrice.setText(R.string.option_color_free);
            } else {
                textViewPrice.setText(String.format("$%s", item.getPrice()));
            }
        }

        textViewPrice.setEnabled(item.isEnabled());

        ImageView imageViewInfo = view.findViewById(R.id.imageViewInfo);
        imageViewInfo.setVisibility(item.isInfoAvailable() ? View.VISIBLE : View.GONE);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoFragment.start(context, item.getInfoTitle(), item.getInfoDescription());
            }
        });

        view.setEnabled(item.isEnabled());

        final CheckBox checkBox = view.findViewById(R.id.checkBox);
        // The listener is cleared before restoring the check state, for the same reason as on
        // color rows.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setEnabled(item.isEnabled());

        // Only enabled rows get a handler, and only STATE_DISABLED makes a row disabled. A
        // checkbox that is toggled sets the state to SELECTED or NONE. This means unchecking a
        // REQUIRED or INCLUDED option moves it to STATE_NONE.
        if (item.isEnabled()) {
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    item.setState(OptionItem.STATE_SELECTED);
                } else {
                    item.setState(OptionItem.STATE_NONE);
                }

                if (listener != null) {
                    // Exactly one argument is non-null: checking sends (id, null) and unchecking
                    // sends (null, id).
                    listener.onPricingChanged(isChecked ? item.getId() : null, !isChecked ? item.getId() : null);
                }
            });
        }
    }

    /**
     * Routes binding by view type. The item at the position must be the class that getItemViewType
     * matched, because each bind method casts it.
     */
    private void bindView(View view, int position, int viewType) {
        switch (viewType) {
            case HEADER:
                bindHeaderView(view, position);
                break;
            case COLOR:
                bindColorView(view, position);
                break;
            case OPTION:
                bindOptionView(view, position);
                break;
            default:
                break;
        }
    }

    /**
     * attachToRoot is false, so the parent's layout params apply but the returned view is not
     * added to the parent; the list adds it itself.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return inflater.inflate(R.layout.item_price_small_header, parent, false);
            case COLOR:
                return inflater.inflate(R.layout.item_price_color, parent, false);
            case OPTION:
                return inflater.inflate(R.layout.item_price_option, parent, false);
            default:
                break;
        }

        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the id of the first selected color in the exterior category, or null when none is
     * selected.
     */
    public String getExteriorColorId() {
        for (Item item : items) {
            if (item instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) item;

                if (KEY_EXTERIOR_COLOR.equalsIgnoreCase(colorItem.getCategory()) && colorItem.isSelected()) {
                    return colorItem.getId();
                }
            }
        }

        return null;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are replaced or reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each instanceof test returns right away, so the order of the checks decides the type of
        // an item that matches more than one.
        Item item = (Item) getItem(position);

        if (item instanceof HeaderItem) {
            return HEADER;
        }

        if (item instanceof ColorItem) {
            return COLOR;
        }

        if (item instanceof OptionItem) {
            return OPTION;
        }

        return NONE;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Returns a list of ids of selected options which are not included and of selected non-exterior colors
     *
     * @return ids
     */
    public List<String> getSelectedNotIncludedOptions() {
        ArrayList<String> ids = new ArrayList<>();

        for (Item item : items) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;

                if (optionItem.getState() != OptionItem.STATE_INCLUDED && optionItem.isChecked()) {
                    ids.add(optionItem.getId());
                }
            }

            if (item instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) item;

                if (!KEY_EXTERIOR_COLOR.equalsIgnoreCase(colorItem.getCategory()) && colorItem.isSelected()) {
                    ids.add(colorItem.getId());
                }
            }
        }

        return ids;
    }

    /**
     * Returns a list of ids of all selected options and selected non-exterior colors
     *
     * @return ids
     */
    public List<String> getSelectedOptions() {
        ArrayList<String> ids = new ArrayList<>();

        for (Item item : items) {
            if (item instanceof OptionItem) {
                OptionItem optionItem = (OptionItem) item;

                if (optionItem.isChecked()) {
                    ids.add(optionItem.getId());
                }
            }

            if (item instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) item;

                if (!KEY_EXTERIOR_COLOR.equalsIgnoreCase(colorItem.getCategory()) && colorItem.isSelected()) {
                    ids.add(colorItem.getId());
                }
            }
        }

        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A recycled convertView is reused as-is. This works because getItemViewType and
        // getViewTypeCount make the list pass back only views of the same type.
        View view = convertView;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = inflateView(inflater, parent, viewType);
        }

        bindView(view, position, viewType);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return COUNT_TYPES;
    }

    /**
     * Replaces the list reference only; this method itself does not call notifyDataSetChanged.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Marker type for rows; getItemViewType maps each implementing class to its layout.
     */
    public interface Item {
    }

    /**
     * isSelected starts false. The adapter keeps at most one selected color per category through
     * onColorChanged.
     */
    public static class ColorItem implements Item {

        private boolean isSelected;

        private String category;
        private String id;
        private String infoDescription;
        private String infoTitle;
        private int price;
        private String rgbColor;
        private String title;

        public ColorItem(String id, String category, String title, String rgbColor,
                         int price, String infoTitle, String infoDescription) {
            this.id = id;
            this.title = title;
            this.rgbColor = rgbColor;
            this.price = price;
            this.category = category;
            this.infoTitle = infoTitle;
            this.infoDescription = infoDescription;
        }

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getInfoDescription() {
            return infoDescription;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public int getPrice() {
            return price;
        }

        public String getRgbColor() {
            return rgbColor;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The info icon is shown only when the description is non-null and non-empty; the title is
         * not checked.
         */
        public boolean isInfoAvailable() {
            return !TextUtils.isEmpty(infoDescription);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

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
     * state drives both the check mark and whether the row is enabled, and a new option starts in
     * STATE_NONE.
     */
    public static class OptionItem implements Item {

        public static final int STATE_NONE = 0;

        public static final int STATE_REQUIRED = 1;

        public static final int STATE_INCLUDED = 2;

        public static final int STATE_DISABLED = 3;

        public static final int STATE_SELECTED = 4;

        private String id;
        private String infoDescription;
        private String infoTitle;
        private int price;
        private int state;
        private String title;

        public OptionItem(String id, String title, int price, String infoTitle, String infoDescription) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.infoTitle = infoTitle;
            this.infoDescription = infoDescription;
            this.state = STATE_NONE;
        }
        
        public String getId() {
            return id;
        }

        public String getInfoDescription() {
            return infoDescription;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public int getPrice() {
            return price;
        }

        @State
        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            // REQUIRED, INCLUDED and SELECTED show as checked; NONE and DISABLED show as
            // unchecked.
            return (state == STATE_REQUIRED || state == STATE_INCLUDED || state == STATE_SELECTED);
        }

        public boolean isEnabled() {
            // Every state except STATE_DISABLED is enabled, including REQUIRED and INCLUDED, so
            // those rows can still be unchecked.
            return (state == STATE_NONE || state == STATE_SELECTED || state == STATE_INCLUDED || state == STATE_REQUIRED);
        }

        public boolean isInfoAvailable() {
            return !TextUtils.isEmpty(infoDescription);
        }

        public void setState(@State int state) {
            this.state = state;
        }

        /**
         * With SOURCE retention the annotation exists only for compile-time and lint checks of
         * state values; it has no effect at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({STATE_NONE, STATE_REQUIRED, STATE_INCLUDED, STATE_DISABLED, STATE_SELECTED})
        public @interface State {
        }
    }

    /**
     * Callbacks run on each user toggle, from the check handlers in bindColorView and
     * bindOptionView.
     */
    public interface OnPricingChangedListener {
        void onColorChanged(@Nullable String colorId);

        void onPricingChanged(@Nullable String selectedOptionId, @Nullable String deselectedOptionId);
    }
}
