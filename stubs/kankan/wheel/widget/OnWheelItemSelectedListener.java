// Stand-in for the OnWheelItemSelectedListener of the android-wheel fork (kankan.wheel.widget)
// that the app was written against, which no registry serves: told each time a WheelView's
// current item is set.
package kankan.wheel.widget;

public interface OnWheelItemSelectedListener {
    void onWheelItemSelected(WheelView wheel, int itemIndex);
}
