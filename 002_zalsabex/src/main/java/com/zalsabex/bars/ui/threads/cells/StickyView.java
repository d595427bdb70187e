/*
 * Shows the title of one pinned thread and refreshes it when a thread list or thread info network
 * event names that thread. setData stores the thread and draws it at once. The handler reloads
 * that same object and redraws it. The view listens on the event bus only while attached to a
 * window, so updates arrive only between attach and detach.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;

import java.util.List;

class StickyView extends LinearLayout {
    private TextView mTitle;
    BTBarThreadInfo mBarThreadInfo;

    /**
     * Expects the event data to be a Pair whose first element lists the thread ids the response
     * covered.
     */
    EventHandler mThreadInfoReceived = new EventHandler() {
        @Override
        public void onEvent(BaseEvent baseEvent) {
            NetworkEvent evt = (NetworkEvent) baseEvent;
            // Casting a null reference succeeds in Java, so a null event reaches this check and
            // returns; events with no request id are ignored too.
            if (baseEvent == null || evt.mRequestId == null) {
                return;
            }
            // A payload that is not a Pair, or has a null id list, throws inside this block and is
            // swallowed, leaving the title unchanged.
            try {
                @SuppressWarnings("unchecked") Pair<List<Integer>, Object> pair = (Pair<List<Integer>, Object>) baseEvent.data;
                List<Integer> threadIds = pair.first;
                Object threadInfoList = pair.second;
                if (mBarThreadInfo != null && threadIds.contains(mBarThreadInfo.getThreadId())) {
                    // forceReload runs before updateUI so the title is read after the reload.
                    mBarThreadInfo.forceReload();
                    updateUI(mBarThreadInfo);
                }
            } catch (ClassCastException e) {
            } catch (NullPointerException e) {
            }
        }
    };

    public StickyView(Context context) {
        super(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent passed, the inflated root's own layout parameters are not applied, so
        // params are set explicitly before addView.
        View rootView = inflater.inflate(R.layout.bt_bar_thread_sticky_item, null);
        rootView.setLayoutParams(params);
        mTitle = (TextView) rootView.findViewById(R.id.bars_thread_sticky_title);
        addView(rootView);
    }

    public void setData(BTBarThreadInfo data) {
        mBarThreadInfo = data;
        updateUI(mBarThreadInfo);
    }

    /**
     * A null thread clears the title to an empty string instead of leaving the old one.
     */
    final void updateUI(BTBarThreadInfo data) {
        if (data != null) {
            mTitle.setText(data.getTitle());
        } else {
            mTitle.setText("");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach, with the same name and handler, keeps
        // each subscription balanced.
        EventBus.getInstance().register("get_bar_thread_list_or_info_received", mThreadInfoReceived);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister("get_bar_thread_list_or_info_received", mThreadInfoReceived);
    }
}
