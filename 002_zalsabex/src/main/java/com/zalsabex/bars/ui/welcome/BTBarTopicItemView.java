/*
 * Shows one bar topic as a toggle row. A tap sends a leave request when the view is selected and a
 * join request otherwise, and a successful response redraws it. The tap never flips selection
 * itself. updateUI reads membership from BTBarManager and sets both the selected state and the
 * tick or plus icon from it. Only the three-argument constructor inflates the layout and installs
 * this behaviour.
 */
package com.zalsabex.bars.ui.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.JoinBarRequest;
import com.zalsabex.bars.network.bar.LeaveBarRequest;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ViewUtils;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;

public class BTBarTopicItemView extends LinearLayout {
    EventHandler onJoinOrLeave = new EventHandler() {
        @Override
        public void onEvent(BaseEvent baseEvent) {
            // An error code of 0 is taken as success; null events and any other code leave the
            // view as it was.
            if (baseEvent != null && ((NetworkEvent) baseEvent).getErrorCode() == 0) {
                updateUI();
            }
        }
    };

    int barId;
    String topic;

    /**
     * Builds an empty view: no layout, no click listener, barId 0 and topic null.
     */
    public BTBarTopicItemView(Context context) {
        super(context);
    }

    public BTBarTopicItemView(Context context, final int barId, final String topic) {
        super(context);
        this.barId = barId;
        this.topic = topic;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating into this view makes R.id.topic and R.id.bar_topic_mark its descendants, so
        // the later lookups on this view find them.
        layoutInflater.inflate(R.layout.bt_bar_topic_item, this);
        ViewUtils.setTextById(this, R.id.topic, topic);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelected mirrors the membership read at the last updateUI, so the request
                // chosen follows that state.
                if (isSelected()) {
                    new LeaveBarRequest(barId, onJoinOrLeave).start();
                } else {
                    new JoinBarRequest(barId, onJoinOrLeave).start();
                }
            }
        });
        updateUI();
    }

    final void updateUI() {
        setSelected(BTBarManager.isMember(barId, AppConfig.counter));
        ImageView mark = (ImageView) findViewById(R.id.bar_topic_mark);
        // The mark image may be absent from the layout, in which case only the selected state
        // changes.
        if (mark != null) {
            mark.setImageResource(isSelected() ? R.drawable.splash_tick_icon : R.drawable.splash_plus_icon);
        }
    }
}
