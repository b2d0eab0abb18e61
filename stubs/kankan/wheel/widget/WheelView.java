// Stand-in for the WheelView of the android-wheel fork (kankan.wheel.widget) that the app was
// written against, which no registry serves. A vertical list of the adapter's rows with one
// current item: setCurrentItem scrolls it to the top, a tap reports the row to the clicking
// listeners, and a scroll reports start and end to the scrolling listeners, the row at the top
// becoming the current item once the scroll settles.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private OnWheelItemSelectedListener itemSelectedListener;
    private int currentItem;
    private boolean isScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                    listener.onItemClicked(WheelView.this, position);
                }
            }
        });
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE && !isScrolling) {
                    isScrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(WheelView.this);
                    }
                } else if (scrollState == SCROLL_STATE_IDLE && isScrolling) {
                    isScrolling = false;
                    setCurrentItem(getFirstVisiblePosition());
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(WheelView.this);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        currentItem = 0;
        super.setAdapter(adapter);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the adapter is clamped to its first or last row; with no rows the current
     * item is 0. Nothing is animated.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        if (count > 0) {
            setItemChecked(currentItem, true);
            setSelection(currentItem);
        }
        if (itemSelectedListener != null) {
            itemSelectedListener.onWheelItemSelected(this, currentItem);
        }
    }
}
