// Stand-in for android-wheel's OnWheelClickedListener (kankan.wheel.widget), which no registry
// serves: told which row of a WheelView was tapped.
package kankan.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
