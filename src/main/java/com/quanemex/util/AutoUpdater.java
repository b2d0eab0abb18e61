/*
 * Runs a given action on resume only when a condition reports that watched preferences changed
 * since the last check. Each condition keeps a snapshot of the values, compares it with the
 * current preferences and takes the new values when they differ, so one change triggers the action
 * once. onPause does nothing.
 */
package com.quanemex.util;

import android.text.TextUtils;

import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;

public class AutoUpdater implements UiEventListener {
    private Condition condition;
    private Runnable action;

    public AutoUpdater(Condition condition, Runnable action) {
        this.action = action;
        this.condition = condition;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        update();
    }

    protected void update() {
        // The condition is asked before the action runs, and the shown conditions update their
        // snapshot during that call.
        if (condition.needRunAction()) {
            action.run();
        }
    }

    public interface Condition {
        boolean needRunAction();
    }

    /**
     * Starts from the zip passed in. With "10001" stored and the preference now "10002", the first
     * check returns true and stores "10002", and later checks return false until the preference
     * changes again.
     */
    public static class ZipChangedCondition implements Condition {
        private AppPreferences appPreferences = Dagger.get(AppPreferences.class);
        private String sourceZip;

        public ZipChangedCondition(String zip) {
            setConditionValues(zip);
        }

        private void setConditionValues(String zip) {
            sourceZip = zip;
        }

        @Override
        public boolean needRunAction() {
            // TextUtils.equals accepts nulls, so null against null counts as unchanged.
            boolean runAction = !TextUtils.equals(appPreferences.getZip(), sourceZip);
            if (runAction) {
                setConditionValues(appPreferences.getZip());
            }
            return runAction;
        }
    }

    public static class RangeOrZipChangedCondition implements Condition {
        private AppPreferences appPreferences = Dagger.get(AppPreferences.class);
        private String sourceZip;
        private int sourceRange;

        public RangeOrZipChangedCondition(int range, String zip) {
            setConditionValues(range, zip);
        }

        private void setConditionValues(int range, String zip) {
            sourceRange = range;
            sourceZip = zip;
        }

        @Override
        public boolean needRunAction() {
            // Returns true if either the range or the zip differs from the snapshot, and then
            // takes both current values together.
            boolean conditionMet = !(appPreferences.getSearchRange() == sourceRange &&
                    TextUtils.equals(appPreferences.getZip(), sourceZip));
            if (conditionMet) {
                setConditionValues(appPreferences.getSearchRange(), appPreferences.getZip());
            }
            return conditionMet;
        }
    }
}
