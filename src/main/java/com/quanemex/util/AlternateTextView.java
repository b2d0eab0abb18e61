/*
 * A TextView that switches between the text set by the caller and a fixed alternate text, and adds
 * the custom state_alternate drawable state while it is in alternate mode. The XML attributes give
 * the starting mode and the alternate text, and the setters keep the text and the drawable state
 * in sync.
 */
package com.quanemex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quanemex.R;

public class AlternateTextView extends TextView {
    /**
     * The only extra drawable state that onCreateDrawableState can merge in.
     */
    private static final int[] ALTERNATE_STATE = {R.attr.state_alternate};
    private boolean mAlternate = false;
    private CharSequence mAlternateText;

    public AlternateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * setAlternate(false) also puts the alternate text in place, so the main text must be set
     * after it or it would be overwritten.
     */
    public void setMainText(CharSequence text) {
        setAlternate(false);
        setText(text);
    }
    public void setMainText(int res) {
        setMainText(getContext().getString(res));
    }

    public AlternateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after reading. The alternate text is shown at inflation
        // only if alternate mode starts on.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlternateTextView);
        mAlternate = a.getBoolean(R.styleable.AlternateTextView_alternate, mAlternate);
        mAlternateText = a.getText(R.styleable.AlternateTextView_alternateText);
        a.recycle();

        if (mAlternate) {
            setText(mAlternateText);
        }
    }

    public CharSequence getAlternateText() {
        return mAlternateText;
    }

    public boolean isAlternate() {
        return mAlternate;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the single ALTERNATE_STATE entry has room to be merged.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mAlternate) {
            View.mergeDrawableStates(drawableState, ALTERNATE_STATE);
        }
        return drawableState;
    }

    public void restoreAlternateState() {
        setText(mAlternateText);
        setAlternate(true);
    }

    /**
     * refreshDrawableState makes onCreateDrawableState run again, so selectors react to the new
     * mode.
     */
    public void setAlternate(boolean alternate) {
        mAlternate = alternate;
        setText(mAlternateText);
        refreshDrawableState();
    }

    /**
     * Stores the new text and switches to alternate mode, which also refreshes the drawable state.
     */
    public void setAlternateText(CharSequence alternateText) {
        mAlternateText = alternateText;
        setText(alternateText);
        setAlternate(true);
    }
}
