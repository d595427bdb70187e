package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.eventbus.EventBus2;
import com.ixtefen.android.talktalk.plugin.LiveShowActionCallback;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.network.request.packet.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGift;

import java.util.Locale;
import java.util.Map;

/**
 * The gift picker TTMobileStream shows in its gift popup: the viewer's silver balance, the cached
 * gifts, the free flowers and a send button. Gifts go to the singer set with setSinger and are paid
 * in silver; when the balance is short, showNotEnough offers the top-up action. The gifts come in
 * pages (GiftPager, two rows each) with a dot per page; a chosen gift shows its quantity with
 * minus and plus, and the quantity button opens the preset quantities or a number pad.
 */
public class TTSelectGiftView extends LinearLayout {
    TextView balanceText;
    GiftInfo selectedGift;
    int giftQuantity = 1;
    String singerName;
    String singerAvatar;
    /** The singer the gifts go to; -1 while there is none. */
    int receiverIndex = -1;
    private LiveShowActionCallback topupAction;
    /** The free flowers; the quantity button shows their count while the flower is chosen. */
    FlowerState giftCounter;
    private boolean gateMode;
    boolean flowerSelected;
    final GiftPager giftPager;
    final GiftPagerAdapter pagerAdapter;
    final ViewPager pageContainer;
    final DotPageIndicator pageIndicator;
    /** Quantity row of the chosen gift: minus, the quantity (opens the choices), arrow, plus. */
    final View giftDetailView;
    final Button followButton;
    final Button plusButton;
    final Button minusButton;
    final TextView arrowView;
    /** The preset quantities, shown above the quantity button. */
    final PopupWindow popupWindow;
    final View popupContent;
    /** The number pad for a quantity of one's own; made on first use. */
    PopupWindow numberPopup;
    /** A gift tapped in a page: index into the whole gift list. */
    final OnDigitSelectedListener giftItemListener = new OnDigitSelectedListener() {
        @Override
        public void onDigitSelected(int index) {
            bolts.Task.callInBackground(new GiftAtIndexCallable(TTSelectGiftView.this, index))
                    .continueWith(new GiftSelectedCallback(TTSelectGiftView.this), bolts.Task.UI_THREAD_EXECUTOR);
        }
    };
    /** The show's events (the send tap, flowers, a refusal), to the room's receiver. */
    final EventBus2 eventBus;
    final GiftChannel chatChannel = new GiftChannel();
    /** The viewers who asked not to confirm their gifts. */
    final FollowNotifyManager sendLimiter = AppContext.getInstance().getFollowNotify();
    final MyProfile currentUser = AppContext.getInstance().getProfile();
    /** Asks before a gift is sent; OK sends it. */
    final TTGiftConfirm confirmPanel;
    /** Told of a tap on the panel outside its controls; none is set. */
    GiftPanelCallback panelCallback;
    private final TextView flowerText;
    private final Button sendButton;
    private final Button topupButton;

    public TTSelectGiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6000000);
        int pad = ScreenUtils.dpToPx(8);
        setPadding(pad, pad, pad, pad);
        setOnClickListener(new GiftPanelClickListener(this));
        eventBus = EventBus2.getInstance(context);
        confirmPanel = TTGiftConfirm_.build(context, new ToggleListener() {
            @Override
            public void onToggled(boolean confirmed) {
                if (confirmed) {
                    sendGift();
                }
            }
        });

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

        giftPager = new GiftPager(context, this, ScreenUtils.getScreenWidth());
        pageContainer = new ViewPager(context);
        pagerAdapter = new GiftPagerAdapter(this, (byte) 0);
        pageContainer.setAdapter(pagerAdapter);
        pageContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                giftPager.onPageChanged(position);
            }
        });
        // Two rows of gifts; a ViewPager can't wrap its content.
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(200)));
        pageIndicator = new DotPageIndicator(context);
        addView(pageIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout detail = new LinearLayout(context);
        detail.setOrientation(HORIZONTAL);
        detail.setGravity(Gravity.CENTER_VERTICAL);
        minusButton = new Button(context);
        minusButton.setText("-");
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectQuantity(Math.max(1, giftQuantity - 1));
            }
        });
        detail.addView(minusButton);
        followButton = new Button(context);
        followButton.setText(String.valueOf(giftQuantity));
        followButton.setOnClickListener(new ShowGiftPopupClickListener(this));
        detail.addView(followButton);
        arrowView = new TextView(context);
        arrowView.setText("\u25bc");
        arrowView.setTextColor(0xFFFFFFFF);
        arrowView.setOnClickListener(new ShowGiftPopupClickListener(this));
        detail.addView(arrowView);
        plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectQuantity(giftQuantity + 1);
            }
        });
        detail.addView(plusButton);
        giftDetailView = detail;
        giftDetailView.setVisibility(GONE);
        addView(giftDetailView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        popupContent = quantityChoices(context);
        popupWindow = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new ArrowResetDismissListener(this));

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
        sendButton.setOnClickListener(new SendGiftClickListener(this));
        footer.addView(sendButton);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateSendState();
    }

    public final void setOnTopup(LiveShowActionCallback action) {
        topupAction = action;
    }

    public final void setSinger(int userId, String name, String avatarUrl) {
        receiverIndex = userId;
        singerName = name;
        singerAvatar = avatarUrl;
        updateSendState();
    }

    public final void setFlowerState(FlowerState state) {
        giftCounter = state;
        giftPager.setFlower(state);
        flowerText.setText(String.format(Locale.ENGLISH, "\u273f %d", state.count));
    }

    /** Whether the picker is in gate mode, as the stream's gift view mode says. */
    public final void setGateMode(boolean toGate) {
        gateMode = toGate;
    }

    /** After the pages are made: one dot each. */
    private final bolts.Continuation<Object, Object> countPages = new bolts.Continuation<Object, Object>() {
        @Override
        public Object then(bolts.Task<Object> task) {
            pageIndicator.setPageCount(giftPager.getPageCount());
            return null;
        }
    };

    /** Reloads the balance from the server and the gifts from the gift cache. */
    public final void refresh() {
        bolts.Task.callInBackground(new LoadBalanceTask(this))
                .continueWith(new BalanceUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(new ErrorToastCallback(this));
        // The cached gifts at once, then the server's list if it is newer.
        bolts.Task.callInBackground(new GiftListCallable(this))
                .continueWith(new GiftListLoadedCallback(this), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(countPages, bolts.Task.UI_THREAD_EXECUTOR);
        bolts.Task.callInBackground(new FetchGiftListTask(this))
                .continueWith(new GiftPagesUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR)
                .continueWith(countPages, bolts.Task.UI_THREAD_EXECUTOR);
    }

    /** The preset quantities (QuantityIconMap, largest first) and a row for a number of one's own. */
    private View quantityChoices(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        list.setBackgroundColor(0xF0000000);
        int pad = ScreenUtils.dpToPx(8);
        list.setPadding(pad, pad, pad, pad);
        list.setOnClickListener(new DismissClickListener2(this));
        for (Map.Entry<Integer, Integer> choice : new QuantityIconMap().entrySet()) {
            TextView row = new TextView(context);
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(pad, pad, pad, pad);
            row.setText(choice.getKey() + "  " + context.getString(choice.getValue()));
            row.setOnClickListener(new DismissAndSelectClickListener(this, choice.getKey()));
            list.addView(row);
        }
        TextView other = new TextView(context);
        other.setTextColor(0xFFFFFFFF);
        other.setPadding(pad, pad, pad, pad);
        other.setText(StringRes.tt_other_number);
        other.setOnClickListener(new ShowNumberPopupClickListener(this,
                TTInputNumberView_.build(context, new GiftPickerDismissListener(this))));
        list.addView(other);
        list.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return list;
    }

    /** The quantity of the chosen gift. */
    final void selectQuantity(int quantity) {
        giftQuantity = quantity;
        followButton.setText(String.valueOf(quantity));
        updateSendState();
    }

    /** The pager moved to another page: its dot is lit. */
    final void onGiftPageChanged(int selected) {
        pageIndicator.setCurrentPage(selected);
    }

    final void updateSendState() {
        sendButton.setEnabled(selectedGift != null && receiverIndex != -1);
    }

    final void sendGift() {
        if (selectedGift == null || receiverIndex == -1) {
            return;
        }
        SendGift gift = new SendGift.Builder().ToUserId(receiverIndex).GiftId(GiftType.GIFT_DUMMY).Quantity(giftQuantity)
                .Currency(CurrencyType.CURRENCY_SILVER).NewGiftId(selectedGift.giftId).build();
        new SendGiftRequest(gift).execute();
    }

    /** The panel shows: its gifts' icons animate again. */
    final void animationIcon() {
        giftPager.resumePages();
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
        giftPager.pausePages();
    }

    /** Clears the chosen gift and quantity. */
    public final void reset() {
        selectedGift = null;
        flowerSelected = false;
        giftDetailView.setVisibility(GONE);
        selectQuantity(1);
    }

    /** The stream is going away: the top-up action is no longer held. */
    public final void release() {
        topupAction = null;
    }
}
