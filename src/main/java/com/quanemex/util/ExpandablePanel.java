/*
 * Animates a content child's height between a fixed collapsed height and its full natural height,
 * with a handle child whose selected state mirrors the expanded state. The constructor reads the
 * handle and content ids, the collapsed height and the duration from XML attributes.
 * onFinishInflate then resolves the two children, so it must run before any measure or toggle.
 * onMeasure records the content's natural height and, when no animation is running, sets the
 * content's layout height from mExpanded. Clicks on either child call changeExpandState, which
 * flips mExpanded, notifies the listener and starts an ExpandAnimation that rewrites the layout
 * height each frame.
 */
package com.quanemex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.quanemex.R;

/**
 * The {@code ExpandablePanel} manages an animated view with a visual handle.  The handle
 * toggles the view between the collapsed and expanded state.
 */
public class ExpandablePanel extends LinearLayout {

    /**
     * A callback for responding to the expanding and collapsing of an {@code ExpandablePanel}.
     */
    public interface OnExpandListener {
        /**
         * Both callbacks fire synchronously from changeExpandState before the animation starts,
         * with the position last given to setOnExpandListener.
         */
        public void onExpand(View handle, View content, int position);
        public void onCollapse(View handle, View content, int position);
    }

    private View mHandle;
    private View mContent;

    /**
     * Target state, flipped when an animation is started rather than when it ends.
     */
    private boolean mExpanded = false;

    private int mCollapsedHeight = 0;
    /**
     * Natural content height, refreshed on every onMeasure and used as the expanded end height.
     */
    private int mContentHeight = 0;
    private int mAnimationDuration = 0;
    private int mPosition;
    /**
     * True from animation start to end; while set, onMeasure leaves the content height to
     * ExpandAnimation.
     */
    private boolean isAnimationRunning = false;
    /**
     * A no-op default lets changeExpandState notify without checking whether a listener was set.
     */
    private OnExpandListener mListener = new DefaultOnExpandListener();

    private final int mHandleId;
    private final int mContentId;

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);

        // getDimension yields pixels as a float and the cast truncates, e.g. 40.7 becomes 40.
        mCollapsedHeight = (int) a.getDimension(R.styleable.ExpandablePanel_collapsedHeight, 0);
        mAnimationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, 500);

        int handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
        // 0 means the attribute is absent, so inflation fails here rather than later in
        // onFinishInflate.
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer "
                    + "to a valid child.");
        }

        int contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer"
                    + " to a valid child.");
        }

        mHandleId = handleId;
        mContentId = contentId;

        a.recycle();
    }

    public void changeExpandState(boolean isExpanded, boolean isAnimated) {

        if (isAnimated) {
            // Asking for the current state with animation does nothing: no listener call and no
            // animation.
            if (isExpanded != mExpanded) {
                Animation animation;

                // Because the states differ, testing mExpanded picks the direction: collapsed with
                // heights 80 and 300 animates from 80 to 300.
                if (mExpanded) {
                    animation = new ExpandAnimation(mContentHeight, mCollapsedHeight);
                    mListener.onCollapse(mHandle, mContent, mPosition);
                    mHandle.setSelected(false);
                } else {
                    animation = new ExpandAnimation(mCollapsedHeight, mContentHeight);
                    mListener.onExpand(mHandle, mContent, mPosition);
                    mHandle.setSelected(true);
                }

                animation.setDuration(mAnimationDuration);
                mExpanded = isExpanded;

                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimationRunning = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        isAnimationRunning = false;
                    }
                });

                mContent.startAnimation(animation);
            }
        } else {
            // No listener call and no layout request here; the new height is applied by the next
            // onMeasure, which reads mExpanded.
            mExpanded = isExpanded;
            mHandle.setSelected(isExpanded);
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so the ids are resolved here rather than in the
        // constructor.
        mHandle = findViewById(mHandleId);

        if (mHandle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an existing"
                    + " child.");
        }

        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute must refer to an existing "
                    + "child.");
        }

        // Both children toggle the panel, each through its own PanelToggler.
        mHandle.setOnClickListener(new PanelToggler());
        mContent.setOnClickListener(new PanelToggler());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure the full content height, then size the content to the
        // expanded or collapsed height unless an animation is running.
        mContent.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        // With UNSPECIFIED as the whole spec the height is unbounded, so this is the content's
        // natural height even when the panel itself is limited.
        mContentHeight = mContent.getMeasuredHeight();
        Log.v("cHeight", "" + mContentHeight);
        Log.v("cCollapseHeight", "" + mCollapsedHeight);

        if (!isAnimationRunning) {
            ViewGroup.LayoutParams layoutParams = mContent.getLayoutParams();
            // E.g. collapsed at 80 with content measuring 300 gives a layout height of 80.
            layoutParams.height = mExpanded ? mContentHeight : mCollapsedHeight;
            mContent.setLayoutParams(layoutParams);
        }

        // Content shorter than the collapsed height has nothing to expand; equal heights still
        // show the handle.
        if (mContentHeight < mCollapsedHeight) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    public void setCollapsedHeight(int collapsedHeight) {
        mCollapsedHeight = collapsedHeight;
    }

    public void setOnExpandListener(int position, OnExpandListener listener) {
        mPosition = position;
        mListener = listener;
    }

    private class DefaultOnExpandListener implements OnExpandListener {

        public void onCollapse(View handle, View content, int position) {
            // Nothing
        }

        public void onExpand(View handle, View content, int position) {
            // Nothing
        }

    }

    private class PanelToggler implements OnClickListener {

        public void onClick(View v) {
            changeExpandState(!mExpanded, true);
        }

    }

    private class ExpandAnimation extends Animation {

        private final int mStartHeight;
        private final int mDeltaHeight;

        public ExpandAnimation(int startHeight, int endHeight) {

            mStartHeight = startHeight;
            // Negative when collapsing, e.g. 300 to 80 gives -220.
            mDeltaHeight = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {

            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            // interpolatedTime runs from 0 to 1: halfway through 300 to 80 gives 300 - 110 = 190.
            lp.height = (int) (mStartHeight + (mDeltaHeight * interpolatedTime));
            // Each setLayoutParams requests layout, which is why onMeasure must skip setting the
            // height while isAnimationRunning is true.
            mContent.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

}
