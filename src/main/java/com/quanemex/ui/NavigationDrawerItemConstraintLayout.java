/*
 * A ConstraintLayout that implements Checkable so its checked state shows as background color:
 * quanemex_gray when checked, canItFitToolbarColor when not. setChecked and toggle both update the
 * flag and then repaint through changeColor.
 */
package com.quanemex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanemex.R;

public class NavigationDrawerItemConstraintLayout extends ConstraintLayout implements Checkable {
    /**
     * Starts false, but no color is applied until setChecked or toggle first runs, so the initial
     * background comes from the layout.
     */
    private boolean mIsChecked = false;

    public NavigationDrawerItemConstraintLayout(Context context) {
        super(context);
    }

    public NavigationDrawerItemConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationDrawerItemConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void changeColor(boolean chk) {
        if (chk) {
            setBackgroundColor(getResources().getColor(R.color.quanemex_gray));
        } else {
            setBackgroundColor(getResources().getColor(R.color.canItFitToolbarColor));
        }
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
        changeColor(isChecked);
    }

    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
        changeColor(mIsChecked);
    }
}
