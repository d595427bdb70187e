package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.LiveShowActionCallback;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.network.request.packet.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGift;

import java.util.List;
import java.util.Locale;

/**
 * The gift picker TTMobileStream shows in its gift popup: the viewer's silver balance, the cached
 * gifts, the free flowers and a send button. Gifts go to the singer set with setSinger and are paid
 * in silver; when the balance is short, showNotEnough offers the top-up action.
 */
public class TTSelectGiftView extends LinearLayout {
    TextView balanceText;
    GiftInfo selectedGift;
    int giftQuantity = 1;
    String singerName;
    String singerAvatar;
    private int singerId = -1;
    private LiveShowActionCallback topupAction;
    private FlowerState flowerState;
    private boolean gateMode;
    private final LinearLayout giftRow;
    private final TextView flowerText;
    private final Button sendButton;
    private final Button topupButton;

    public TTSelectGiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6000000);
        int pad = ScreenUtils.dpToPx(8);
        setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        balanceText = new TextView(context);
        balanceText.setTextColor(0xFFFFFFFF);
        header.addView(balanceText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        flowerText = new TextView(context);
        flowerText.setTextColor(0xFFFFFFFF);
        header.addView(flowerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroller = new HorizontalScrollView(context);
        giftRow = new LinearLayout(context);
        giftRow.setOrientation(HORIZONTAL);
        scroller.addView(giftRow);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(HORIZONTAL);
        footer.setGravity(Gravity.END);
        topupButton = new Button(context);
        topupButton.setVisibility(GONE);
        topupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topupAction != null) {
                    topupAction.onAction();
                }
            }
        });
        footer.addView(topupButton);
        sendButton = new Button(context);
        sendButton.setText(StringRes.tt_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelectedGift();
            }
        });
        footer.addView(sendButton);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateSendState();
    }

    public final void setOnTopup(LiveShowActionCallback action) {
        topupAction = action;
    }

    public final void setSinger(int userId, String name, String avatarUrl) {
        singerId = userId;
        singerName = name;
        singerAvatar = avatarUrl;
    }

    public final void setFlowerState(FlowerState state) {
        flowerState = state;
        flowerText.setText(String.format(Locale.ENGLISH, "\u273f %d", state.count));
    }

    /** Whether the picker is in gate mode, as the stream's gift view mode says. */
    public final void setGateMode(boolean toGate) {
        gateMode = toGate;
    }

    /** Reloads the balance from the server and the gifts from the gift cache. */
    public final void refresh() {
        bolts.Task.callInBackground(new LoadBalanceTask(this))
                .continueWith(new BalanceUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(new ErrorToastCallback(this));
        bolts.Task.callInBackground(new GiftListCallable(this)).continueWith(new bolts.Continuation<List<GiftInfo>, Object>() {
            @Override
            public Object then(bolts.Task<List<GiftInfo>> task) {
                if (task.getResult() != null) {
                    showGifts(task.getResult());
                }
                return null;
            }
        }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    private void showGifts(List<GiftInfo> gifts) {
        giftRow.removeAllViews();
        for (final GiftInfo gift : gifts) {
            TextView item = new TextView(getContext());
            item.setTextColor(0xFFFFFFFF);
            item.setGravity(Gravity.CENTER);
            int pad = ScreenUtils.dpToPx(6);
            item.setPadding(pad, pad, pad, pad);
            item.setText(gift.giftName + "\n" + gift.silverCost);
            item.setActivated(selectedGift != null && selectedGift.giftId == gift.giftId);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedGift = gift;
                    for (int i = 0; i < giftRow.getChildCount(); i++) {
                        giftRow.getChildAt(i).setActivated(giftRow.getChildAt(i) == v);
                    }
                    updateSendState();
                }
            });
            giftRow.addView(item);
        }
    }

    final void updateSendState() {
        sendButton.setEnabled(selectedGift != null && singerId != -1);
    }

    private void sendSelectedGift() {
        if (selectedGift == null || singerId == -1) {
            return;
        }
        SendGift gift = new SendGift.Builder().ToUserId(singerId).GiftId(GiftType.GIFT_DUMMY).Quantity(giftQuantity)
                .Currency(CurrencyType.CURRENCY_SILVER).NewGiftId(selectedGift.giftId).build();
        new SendGiftRequest(gift).execute();
    }

    /** The server took a gift: the balance is read again. May be called off the main thread. */
    final void onGiftSent() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /** Not enough silver for the last gift: says so and offers the top-up. */
    public final void showNotEnough() {
        DialogUtils.show(this, StringRes.tt_gift_insufficient_silver_balance);
        if (topupAction != null) {
            topupButton.setText(StringRes.tt_gift_insufficient_balance);
            topupButton.setVisibility(VISIBLE);
        }
    }

    /** The gift popup closed: the top-up offer goes away with it. */
    public final void onPopupDismissed() {
        topupButton.setVisibility(GONE);
    }

    /** Clears the chosen gift and quantity. */
    public final void reset() {
        selectedGift = null;
        giftQuantity = 1;
        for (int i = 0; i < giftRow.getChildCount(); i++) {
            giftRow.getChildAt(i).setActivated(false);
        }
        updateSendState();
    }

    /** The stream is going away: the top-up action is no longer held. */
    public final void release() {
        topupAction = null;
    }
}
