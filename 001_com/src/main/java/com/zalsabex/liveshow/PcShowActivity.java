/*
 * Live-show screen for a PC channel, built on PcLiveShowActivity. It adds event-bus wiring,
 * foreground reporting, send-gift error dialogs and chat-room listeners. An EventReceiver is
 * registered on EventBus2 in onCreate and unregistered in onDestroy. If the activity is the root
 * of its task when destroyed, a splash activity is started so the task does not simply end.
 * releaseSession posts a clear_show_stack_done event after the base release.
 */
package com.zalsabex.liveshow;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.PcLiveShowActivity;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse.SendGiftErrorType;

public class PcShowActivity extends PcLiveShowActivity {

    /**
     * One instance is kept for the activity's life, because unregister in onDestroy needs the same
     * object that onCreate registered.
     */
    EventReceiver eventListener = new PcShowEventReceiver(this);

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        EventBus2.register(eventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(eventListener);
        if (isTaskRoot()) {
            Intent intent = new Intent();
            // The splash target is named by string, so renaming that class or package is not
            // caught at compile time.
            intent.setComponent(new ComponentName("com.zalsabex", "com.zalsabex.ui.view.boarding.BTSplashActivity"));
            startActivity(intent);
        }
    }

    /**
     * Maps a send-gift error code to a dialog anchored on viewPager. Receiver-not-in-channel shows
     * a plain message. Either not-enough-currency code shows a message with a top-up button.
     * NotEnough shows a quantity hint. Any other code falls back to the network error message.
     */
    public final void handleSendGiftError(int errorCode, @Nullable GiftInfo giftInfo) {
        if (errorCode == SendGiftErrorType.ReceiverNotInChannel.getValue()) {
            DialogUtils.show(viewPager, StringRes.tt_gift_no_singer, 0);
        } else if (errorCode == SendGiftErrorType.NotEnoughSilverCoins.getValue()
                || errorCode == SendGiftErrorType.NotEnoughShells.getValue()) {

            DialogUtils.show(viewPager, StringRes.tt_gift_insufficient_silver_balance, StringRes.tt_topup, new PcShowTopupClickListener(this));
        } else if (errorCode == SendGiftErrorType.NotEnough.getValue()) {
            if (giftInfo != null) {
                // The hint is formatted with the gift's index and name. When giftInfo is null
                // there is nothing to fill in, so a fixed quantity message is shown instead.
                String hint = getString(StringRes.bt_quantity_hint, giftInfo.index, giftInfo.giftName);
                DialogUtils.show(viewPager, hint, -1);
            } else {
                DialogUtils.show(viewPager, StringRes.bt_quantity_exceed);
            }
        } else {
            DialogUtils.show(viewPager, StringRes.tt_network_error_message);
        }
    }

    @Override
    protected final void releaseSession() {
        super.releaseSession();
        // Posted only after super.releaseSession returns, so receivers see the event once the
        // session is already released.
        EventBus2.post("clear_show_stack_done");
    }

    /**
     * Needs chatRoomManager to exist. PcShowActivity_ calls this from onViewChanged, right after
     * initViews.
     */
    public final void bindChatListeners() {
        chatRoomManager.setTopupListener(new PcShowTopupListener(this));
        chatRoomManager.setUserClickListener(new PcShowParticipantListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1002 refresh the chat room. Other request codes get only
        // the base handling.
        if (requestCode == 1002) {
            chatRoomManager.refresh();
        }
    }
}
