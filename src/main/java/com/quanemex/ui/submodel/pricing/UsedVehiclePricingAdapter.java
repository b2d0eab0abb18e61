/*
 * An Android list adapter for a used-vehicle appraisal form. It takes a flat list of Item objects
 * (two kinds of header, a mileage field, condition and color radio rows, and option checkboxes)
 * and maps each one to one of six row types. getView inflates a row only when no recycled view is
 * supplied, then bindView fills it. The Item objects hold the form state: row widgets write user
 * changes back into them, and a color or condition pick clears the other items of that kind before
 * the optional OnPricingChangedListener is told to reprice. Callers read the answers through
 * getMileage and the getSelected methods, and each user change is also sent to Analytics with
 * make, model and year.
 */
package com.quanemex.ui.submodel.pricing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.AppraisalOptions;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.util.QuanemexDialogBuilder;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsedVehiclePricingAdapter extends MutableListAdapter<UsedVehiclePricingAdapter.Item> {

    /**
     * Row view types. Values 0 to 5 are contiguous because getViewTypeCount returns COUNT_TYPES,
     * and the list widget expects every type to fall in the range from zero up to that count. NONE
     * is -1, the same value as Adapter.IGNORE_ITEM_VIEW_TYPE, and is returned for an Item of any
     * other class.
     */
    public static final int NONE       = -1;
    public static final int H1         = 0;
    public static final int MILEAGE    = 1;
    public static final int CONDITION  = 2;
    public static final int H2         = 3;
    public static final int COLOR      = 4;
    public static final int OPTION     = 5;
    public static final int COUNT_TYPES = 6;

    /**
     * Used to get the layout inflater, to read the damaged-condition string and to build the
     * warning dialog.
     */
    private Context context;
    /**
     * May be null; every caller checks it before calling onPricingChanged.
     */
    private OnPricingChangedListener listener;
    /**
     * make, model and year are used only as analytics parameters.
     */
    private String make;
    private String model;
    private String year;

    public UsedVehiclePricingAdapter(Context context, String make, String model, String year,
            List<Item> data, OnPricingChangedListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
        this.make = make;
        this.model = model;
        this.year = year;
    }

    private void bindColorView(View view, final int position) {
        final ColorItem item = (ColorItem) getItem(position);

        View viewColor = view.findViewById(R.id.viewColorAspec);
        CheckedTextView textView = (CheckedTextView) view.findViewById(R.id.textViewItemFeaturesColor);
        AppraisalOptions.VehicleColor color = item.getColor();
        QuanemexUtils.initColorTile(viewColor, color.getRGBValueAsColorInt());
        textView.setText(color.getDisplayName());

        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
        // The old listener is detached before restoring the checked state. On a recycled row it
        // still refers to the previous position's item, so leaving it attached would make
        // setChecked mark that item and trigger a reprice.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(item.isSelected());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsSelected(isChecked);
                // Clears every other ColorItem and redraws, so the other color radio buttons show
                // unchecked.
                onColorChanged(item);
                // The checked flag sent to analytics is always true here, whatever isChecked is.
                Dagger.get(Analytics.class).trackCheck(Analytics.buildPageName(false, "mydp_tmv_appraise"), make, model, String.valueOf(year), true, item.getColor().getValue());
                if (listener != null) {
                    listener.onPricingChanged();
                }
            }
        });
    }

    private void bindConditionView(View view, final int position) {
        final ConditionItem item = (ConditionItem) getItem(position);

        String title       = item.getTitle();
        String description = item.getDescription();

        CheckedTextView textViewTitle = (CheckedTextView) view.findViewById(R.id.checkedTextViewTitle);
        CheckedTextView textViewDescription = (CheckedTextView) view.findViewById(R.id.checkedTextViewDescription);
        textViewTitle.setText(title);
        textViewDescription.setText(description);

        final RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
        // Detached before setChecked for the same recycled-row reason as in bindColorView.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(item.isSelected());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For the damaged condition a dialog is shown and the click is undone. The
                // listener is detached while the button is unchecked again, so the revert does not
                // re-enter this method, and then the same listener is attached again. The item,
                // the other conditions and pricing are left untouched.
                if(onInterceptConditionSelection(item)) {
                    radioButton.setOnCheckedChangeListener(null);
                    radioButton.setChecked(false);
                    radioButton.setOnCheckedChangeListener(this);

                }
                else {
                    // Unlike the color row, analytics is recorded here before the item state
                    // changes.
                    Dagger.get(Analytics.class).trackCheck(Analytics.buildPageName(false, "mydp_tmv_appraise"), make, model, String.valueOf(year), true, item.getTitle());
                    item.setIsSelected(isChecked);
                    onConditionChanged(item);
                    if (listener != null) {
                        listener.onPricingChanged();
                    }
                }
            }
        });
    }

    private void bindHeaderView(View view, int position) {
        HeaderItem item = (HeaderItem) getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(item.getTitle());
    }

    /**
     * Fills the field from the item and formats it. Edits flow back to the item as they are
     * typed, through a text watcher; Done also passes them to onMileageChanged and reprices.
     */
    private void bindMileageView(View view, final int position) {
        final MileAgeItem item = (MileAgeItem) getItem(position);

        final EditText editText = (EditText) view.findViewById(R.id.editTextAppraisalMiles);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus only reformats the text; the watcher has already copied the typed
                // text into the item.
                if (!hasFocus) {
                    QuanemexFormattingUtils.formatEditTextForInt((EditText) v);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action reprices. Returning false leaves the action unconsumed, so
                // the default handling of the editor action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    QuanemexFormattingUtils.formatEditTextForInt((EditText) v);
                    // Passes the text, after reformatting, to every MileAgeItem and redraws the
                    // list.
                    onMileageChanged(editText.getText().toString());
                    if (listener != null) {
                        listener.onPricingChanged();
                    }
                }

                return false;
            }
        });
        // The mileage item follows the text as it is typed, so a redraw keeps it. Pricing is
        // recalculated only when the user presses Done; losing focus just reformats the field.
        Object oldWatcher = editText.getTag(R.id.editTextAppraisalMiles);
        // A recycled EditText still carries the watcher of the item it last showed. Removing it
        // first stops that watcher from writing this row's text into the old item, including the
        // text set on the next line.
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Both setText and the formatting run before the new watcher is attached, so the item
        // keeps its stored string rather than the formatted one.
        editText.setText(item.getMileage());
        QuanemexFormattingUtils.formatEditTextForInt(editText);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setMileage(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored in a tag keyed by the EditText's id, so the next bind of this view
        // can find it and remove it.
        editText.setTag(R.id.editTextAppraisalMiles, watcher);
    }

    private void bindOptionView(View view, int position) {
        final OptionItem item = (OptionItem) getItem(position);

        CheckedTextView textView = (CheckedTextView) view.findViewById(R.id.checkedTextViewOption);
        textView.setText(item.getOption().getName());

        // Options are independent checkboxes: more than one can be selected, and nothing else is
        // cleared when one changes.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsSelected(isChecked);
                // Unlike the color and condition rows, this sends the real checked state and the
                // option id to analytics.
                Dagger.get(Analytics.class).trackCheck(Analytics.buildPageName(false, "mydp_tmv_appraise"), make, model, String.valueOf(year), isChecked, String.valueOf(item.getOption().getId()));
                if (listener != null) {
                    listener.onPricingChanged();
                }
            }
        });
    }

    private void bindSmallHeaderView(View view, int position) {
        SmallHeaderItem item = (SmallHeaderItem) getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(item.getTitle());
    }

    /**
     * Items do not override equals, so the comparison is by reference. Every other ColorItem is
     * cleared even when the change was an uncheck, which can leave no color selected.
     */
    private void onColorChanged(ColorItem changed) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof ColorItem && !item.equals(changed)) {
                ((ColorItem) item).setIsSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Same reference-based exclusivity as onColorChanged, applied to ConditionItem rows.
     */
    private void onConditionChanged(ConditionItem changed) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof ConditionItem && !item.equals(changed)) {
                ((ConditionItem) item).setIsSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Matches the item's title, ignoring case, against the damaged-condition string. For example,
     * a title "damaged" matches a resource value "Damaged". On a match it shows a warning that can
     * be cancelled and returns true, so the caller rejects the pick. Any other title returns
     * false.
     */
    private boolean onInterceptConditionSelection(ConditionItem item) {
        String title = context.getString(R.string.car_condition_damaged);
        if(item.getTitle().equalsIgnoreCase(title)) {
            QuanemexDialogBuilder dialogBuilder = new QuanemexDialogBuilder(context);
            dialogBuilder.setTitle(R.string.car_condition_damaged);
            dialogBuilder.setBody(R.string.dialog_car_condition_damaged_body);
            dialogBuilder.setPositiveButton1(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which){
                    dialog.dismiss();
                }
            });
            Dialog dialog = dialogBuilder.create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return true;
        }

        return false;
    }

    /**
     * Writes to every MileAgeItem, but getMileage reads only the first one.
     */
    private void onMileageChanged(String mileageString) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof MileAgeItem) {
                ((MileAgeItem) item).setMileage(mileageString);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * viewType is a view type from getItemViewType. For NONE no case applies and the view is left
     * unbound.
     */
    void bindView(View view, int position, int viewType) {
        switch (viewType) {
            case MILEAGE: {
                bindMileageView(view, position);
                break;
            }

            case CONDITION: {
                bindConditionView(view, position);
                break;
            }

            case H2: {
                bindSmallHeaderView(view, position);
                break;
            }

            case COLOR: {
                bindColorView(view, position);
                break;
            }

            case OPTION: {
                bindOptionView(view, position);
                break;
            }

            case H1: {
                bindHeaderView(view, position);
                break;
            }
        }
    }

    @Override
    public Item getItem(int position) {
        return getObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = NONE;

        Item item = getItem(position);
        if (item instanceof HeaderItem) {
            viewType = H1;
        } else if (item instanceof SmallHeaderItem) {
            viewType = H2;
        } else if (item instanceof MileAgeItem) {
            viewType = MILEAGE;
        } else if (item instanceof ColorItem) {
            viewType = COLOR;
        } else if (item instanceof OptionItem) {
            viewType = OPTION;
        } else if (item instanceof ConditionItem) {
            viewType = CONDITION;
        }

        return viewType;
    }

    /**
     * Returns the mileage string of the first MileAgeItem in list order, or an empty string when
     * the list has none.
     */
    public String getMileage() {
        String mileage = "";
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof MileAgeItem) {
                mileage = ((MileAgeItem) item).getMileage();
                break;
            }
        }

        return mileage;
    }

    /**
     * Returns the first selected ColorItem in list order, or null when none is selected. This can
     * happen if the user unchecked the chosen color.
     */
    public ColorItem getSelectedColorItem() {
        ColorItem selectedColorItem = null;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof ColorItem) {
                if (((ColorItem) item).isSelected()) {
                    selectedColorItem = (ColorItem) item;
                    break;
                }
            }
        }

        return selectedColorItem;
    }

    /**
     * Returns the first selected ConditionItem in list order, or null when none is selected. A
     * damaged pick is never stored, so it cannot be returned unless the item was built already
     * selected.
     */
    public ConditionItem getSelectedConditionItem() {
        ConditionItem selectedItem = null;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof ConditionItem) {
                if (((ConditionItem) item).isSelected()) {
                    selectedItem = (ConditionItem) item;
                    break;
                }
            }
        }

        return selectedItem;
    }

    /**
     * Collects the ids of selected options in list order. It returns an empty list, never null,
     * when none are selected. For example, options A, B and C with only A and C checked give [A's
     * id, C's id].
     */
    public List<String> getSelectedOptionItems() {
        List<String> ids = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Item item = getItem(i);
            if (item instanceof OptionItem) {
                if (((OptionItem) item).isSelected()) {
                    ids.add(((OptionItem) item).getOption().getId());
                }
            }
        }

        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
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
     * Returns null for a viewType with no case, such as NONE.
     */
    View inflateView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case H1: {
                view = inflater.inflate(R.layout.item_price_header, parent, false);
                break;
            }

            case MILEAGE: {
                view = inflater.inflate(R.layout.item_price_mileage, parent, false);
                break;
            }

            case CONDITION: {
                view = inflater.inflate(R.layout.item_price_condition, parent, false);
                break;
            }

            case H2: {
                view = inflater.inflate(R.layout.item_price_small_header, parent, false);
                break;
            }

            case COLOR: {
                view = inflater.inflate(R.layout.item_price_color, parent, false);
                break;
            }

            case OPTION: {
                view = inflater.inflate(R.layout.item_price_option, parent, false);
                break;
            }
        }

        return view;
    }

    /**
     * Holds one color choice and its selected flag. The flag is mutable so the row's radio button
     * can write to it.
     */
    public static class ColorItem implements Item {

        private AppraisalOptions.VehicleColor color;
        private boolean                       isSelected;

        public ColorItem(AppraisalOptions.VehicleColor color, boolean isSelected) {
            this.color = color;
            this.isSelected = isSelected;
        }

        public AppraisalOptions.VehicleColor getColor() {
            return color;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Holds one condition choice. The title is used both for display and for the damaged-condition
     * match.
     */
    public static class ConditionItem implements Item {

        private String title;
        private String description;
        private boolean isSelected;

        public ConditionItem(String title, String description, boolean isSelected) {
            this.title = title;
            this.description = description;
            this.isSelected = isSelected;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Title for a large section header; it has no state to change.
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
     * Holds the mileage as raw text, kept up to date by the row's text watcher.
     */
    public static class MileAgeItem implements Item {

        private String mileage;

        public MileAgeItem(String mileage) {
            this.mileage = mileage;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }
    }

    /**
     * Holds one vehicle option and its selected flag.
     */
    public static class OptionItem implements Item {

        private AppraisalOptions.VehicleOption option;
        private boolean                        isSelected;

        public OptionItem(AppraisalOptions.VehicleOption option, boolean isSelected) {
            this.option = option;
            this.isSelected = isSelected;
        }

        public AppraisalOptions.VehicleOption getOption() {
            return option;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Title for a smaller section header.
     */
    public static class SmallHeaderItem implements Item {

        private String title;

        public SmallHeaderItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Marker type for list entries; the row type is chosen by testing the implementing class.
     */
    public interface Item {
    }

    /**
     * Called after each user change that affects pricing, once the item state has been updated.
     */
    public interface OnPricingChangedListener {

        void onPricingChanged();
    }
}
