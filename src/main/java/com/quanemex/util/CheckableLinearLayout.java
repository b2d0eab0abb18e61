/*
 * Makes a LinearLayout act as a Checkable by passing isChecked, setChecked and toggle on to a
 * Checkable child, so a list row built from it can carry a check state. The child is picked up as
 * views are added. With none, the layout reads as unchecked and ignores setChecked and toggle.
 */
package com.quanemex.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * This is a container for just one {@link Checkable} child.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private Checkable mCheckable;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // When several children are Checkable, the last one added wins. ViewGroup's other addView
        // overloads end in this one, so children inflated from XML are seen too.
        if (child instanceof Checkable) {
            mCheckable = (Checkable)child;
        }
    }

    @Override
    public boolean isChecked() {
        if (mCheckable == null) {
            return false;
        } else {
            return mCheckable.isChecked();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckable != null) {
            mCheckable.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        if (mCheckable != null) {
            mCheckable.toggle();
        }
    }
}
