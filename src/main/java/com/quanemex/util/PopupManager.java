/*
 * Shows text popups under an anchor view one at a time and queues the rest in arrival order. All
 * callers share a static busy flag and queue. showTextPopup either queues the request, skips an
 * unusable one and moves to the next queued one, or builds and shows a popup. That popup's dismiss
 * listener clears the flag and replays the next queued request, so the queue drains one popup per
 * dismissal.
 */
package com.quanemex.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.google.common.collect.Lists;

import java.util.Queue;

public final class PopupManager {
    /**
     * True from the moment a popup is built until its dismiss listener runs, including while its
     * show is still deferred, so requests made in that window are queued.
     */
    private static boolean isPopupShown;

    private static final Queue<PopupData> popups = Lists.newLinkedList();

    private PopupManager() {
    }

    /**
     * Shows a text popup below the anchor view, or queues it while another popup is shown.
     *
     * @param fragment
     * @param anchorView
     * @param text
     */
    public static void showTextPopup(final Fragment fragment, final View anchorView, final String text) {
        // Queued requests are checked only when replayed, so a fragment that went away in the
        // meantime is skipped then.
        if (isPopupShown) {
            popups.add(new PopupData(fragment, anchorView, text));
            return;
        }

        // An unusable request shows nothing, but the next queued one is tried so the queue does
        // not stall with no popup left to dismiss.
        if (fragment == null || fragment.getActivity() == null) {
            showNextPopup();
            return;
        }

        if (!fragment.isAdded()) {
            showNextPopup();
            return;
        }

        if (anchorView == null) {
            showNextPopup();
            return;
        }
        isPopupShown = true;

        final View popupWindowView = View.inflate(anchorView.getContext(), R.layout.popup_carcode_text_button, null);

        TextView textView = popupWindowView.findViewById(R.id.textView);
        textView.setText(text);

        // Measuring with no size limits gives the natural width used for centring below.
        int widthSpec =  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec =  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupWindowView.measure(widthSpec, heightSpec);

        final PopupWindow pw = new PopupWindow(anchorView.getContext());
        pw.setContentView(popupWindowView);

        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it, which then runs the dismiss listener and the queue.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupShown = false;
                if (popups != null && !popups.isEmpty()) {
                    PopupData popupData = popups.poll();
                    showTextPopup(popupData.getFragment(), popupData.getAnchorView(), popupData.getText());
                }
            }
        });

        UiUtils.doAfterActivityInit(fragment, new Runnable() {
            @Override
            public void run() {
                // Centres the popup on the anchor: a 300 px anchor and a 200 px popup give 50. A
                // popup wider than its anchor gets a negative offset and shifts left.
                int xOffset = (anchorView.getWidth() - popupWindowView.getMeasuredWidth()) / 2;

                pw.showAsDropDown(anchorView, xOffset, 0);
            }
        });
    }

    private static void showNextPopup() {
        PopupData popupData = popups.poll();
        if (popupData != null) {
            showTextPopup(popupData.getFragment(), popupData.getAnchorView(), popupData.getText());
        }
    }

    private static class PopupData {
        private Fragment fragment;
        private View anchorView;
        private String text;

        public PopupData(Fragment fragment, View anchorView, String text) {
            this.fragment = fragment;
            this.anchorView = anchorView;
            this.text = text;
        }

        public View getAnchorView() {
            return anchorView;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String getText() {
            return text;
        }
    }
}
