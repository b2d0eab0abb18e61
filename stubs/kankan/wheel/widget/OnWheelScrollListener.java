// Stand-in for android-wheel's OnWheelScrollListener (kankan.wheel.widget), which no registry
// serves: told when the user starts scrolling a WheelView and when the scroll has settled.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
