/*
 * Profile cell that lists the messages exchanged with a user who is not a buddy and offers a reply
 * button. The constructor builds a non-scrolling list fed by NonBuddyChatAdapter and puts it first
 * in the request panel, which onCreate inflates and looks up. The panel is hidden while there are
 * no messages. onShowView, and the listener registered in installNotifications, reload the
 * adapter's messages from NonBuddyChatManager and refresh the list. The reply button opens a
 * greeting editor whose result flows through greetingCallback.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.InputCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

@SuppressLint("ViewConstructor")
public class BBProfileNonBuddyChatItemView extends BBProfileBaseItemView {
    BBNoScrollListView listView;
    final int userId;
    LinearLayout requestPanel;
    NonBuddyChatAdapter adapter;
    private MainThreadListener chatArrivedListener = new NonBuddyChatEventListener(this);

    InputCallback greetingCallback = new GreetingInputCallback(this);

    public BBProfileNonBuddyChatItemView(Context context, int userId) {
        super(context);
        this.userId = userId;
        listView = new BBNoScrollListView(getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list takes the full width and its
        // height fits its rows.
        listView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));

        adapter = new NonBuddyChatAdapter(this, this.userId);
        listView.setAdapter(adapter);
        listView.refresh();
        // Index 0 places the list ahead of the panel's existing children.
        requestPanel.addView(listView, 0);

        TextView replyBtn = (TextView) requestPanel.findViewById(R.id.reply_btn);
        replyBtn.setOnClickListener(new GreetingClickListener(this));
        if (this.adapter.getCount() == 0) {
            this.requestPanel.setVisibility(View.GONE);
        }
    }// c'tor

    @Override
    protected void onCreate(Context context) {
        android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(Dimens.margin, 0, Dimens.margin, 0);
        View panel = inflate(context, R.layout.bb_request_greetings, null);
        addView(panel, lp);
        requestPanel = (LinearLayout) findViewById(R.id.panel_request_root);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Replaces the adapter's whole list. This method only ever makes the panel visible and
        // never hides it, so once messages have appeared the panel stays shown.
        adapter.messages = NonBuddyChatManager.getInstance().getNonBuddyMessages(adapter.userId);
        if (adapter.getCount() != 0) {
            requestPanel.setVisibility(View.VISIBLE);
        }
        listView.refresh();
    }

    @Override
    public void installNotifications() {
        // Passes the same listener instance as uninstallNotifications, which is why it is kept in
        // a field rather than created per call.
        EventBus2.getNetworkBus().registerListener("nonbody_chat_arrived",
                chatArrivedListener);
    }

    @Override
    public void uninstallNotifications() {
        EventBus2.getNetworkBus().unregisterListener("nonbody_chat_arrived",
                chatArrivedListener);
    }
}
