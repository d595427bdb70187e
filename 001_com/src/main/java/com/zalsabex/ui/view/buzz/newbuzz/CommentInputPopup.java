/*
 * Hosts a comment editor in a focusable PopupWindow and reacts to post, reply, long-press,
 * image-display, ban-click and network-ack notifications through listener objects built in the
 * constructor. When the keyboard changes the layout, a large shrink pins the window's bottom to
 * the anchor view's visible bottom and scrolls the list, while a large growth dismisses it. A
 * touch down outside the shown window is consumed and handed to a posted runnable. The static
 * helpers open the image browser and the copy menu on behalf of those callbacks.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.veltenex.app.AppConfig;
import com.veltenex.data.RequestId;
import com.veltenex.log.Dimens;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.KeyboardUtils;

import java.util.Iterator;

/**
 * Comment input shown in a popup over a list. Keyboard-driven placement only happens between
 * register and unregister, which set and clear the registered flag.
 */
public final class CommentInputPopup {


    int lastKeyboardHeight;
    BBBuzzItemInfo currentItemInfo;
    RequestId pendingRequestIds;
    int lastKeyboardTop;
    private MainThreadListener ackListener;
    View anchorView;
    /**
     * Replaced on each copyText call, so it holds the listener of the most recent copy menu.
     */
    CommentMenuItemClickListener copyMenuCallback;
    ListView listView;
    BTEmojiEditText commentEditText;
    private ImageButton sendButton;
    PopupWindow popupWindow;
    Activity activity;
    BTBuzzPopupHelper popupHelper;
    int pendingIndex;

    private Subscriber banClickSubscriber;
    private Listener displayImageListener;
    private Listener longPressListener;
    private Listener postCommentListener;
    private Listener replyCommentListener;
    private int sourceType;
    private boolean registered;

    /**
     * Finds the media's index in its item's read-only list by equals and opens the image browser
     * on that item at that index; e.g. the third of four images gives 2.
     */
    static void displayImage(CommentInputPopup popup, BBBuzzMediaInfo info) {
        // getItemInfo must not return null, since its media list is read without a check.
        BBBuzzItemInfo itemInfo = info.getItemInfo();
        Iterator<BBBuzzMediaInfo> iterator = itemInfo.getReadonlyMediaList().iterator();
        int index = 0;
        // falls back to the first image when the media is not in the list
        while (true) {
            if (!iterator.hasNext()) {
                index = 0;
                break;
            }
            if (iterator.next().equals(info)) {
                break;
            }
            index++;
        }
        BBBuzzImageBrowserSimpleActivity.startBrowsing(popup.listView.getContext(), itemInfo.getItemId(), index);
    }

    /**
     * Builds a full-screen one-item menu anchored to the list; its listener carries the text and
     * is also stored in copyMenuCallback.
     */
    static void copyText(CommentInputPopup popup, String text) {
        PopupMenu menuBuilder = new PopupMenu(popup.listView.getContext());
        popup.copyMenuCallback = new CommentMenuItemClickListener(popup, text);
        menuBuilder.setMenuListener(popup.copyMenuCallback);
        menuBuilder.addItemWithTitle(R.string.bt_copy, -999, Integer.valueOf(1004));
        menuBuilder.buildFullscreenMenu();
        menuBuilder.showAnchored(popup.listView);
    }

    /**
     * The two constructors differ only in the source type: this one reads AppConfig.serviceType,
     * the other takes it as an argument. Both build every listener and the window at once, so
     * register can follow right after construction.
     */
    public CommentInputPopup(View paramView, ListView paramListViewBase, Activity paramActivity) {
        this.ackListener = new BlacklistActionListener(this);
        this.pendingIndex = -1;
        this.banClickSubscriber = new NotifyIdSubscriber(this);
        this.displayImageListener = new ImageShownCallback(this);
        this.longPressListener = new PopupMenuEventCallback(this);
        this.postCommentListener = new CommentPopupShowCallback(this);
        this.replyCommentListener = new ReplyPopupShowCallback(this);
        this.activity = paramActivity;
        this.listView = paramListViewBase;
        this.setupPopup(paramView, paramListViewBase);
        sourceType = AppConfig.serviceType;
    }

    public CommentInputPopup(View paramView, ListView paramListViewBase, Activity paramActivity, int paramInt) {
        this.ackListener = new BlacklistActionListener(this);
        this.pendingIndex = -1;
        this.banClickSubscriber = new NotifyIdSubscriber(this);
        this.displayImageListener = new ImageShownCallback(this);
        this.longPressListener = new PopupMenuEventCallback(this);
        this.postCommentListener = new CommentPopupShowCallback(this);
        this.replyCommentListener = new ReplyPopupShowCallback(this);
        this.activity = paramActivity;
        this.listView = paramListViewBase;
        this.setupPopup(paramView, paramListViewBase);
        this.sourceType = paramInt;
    }

    private void setupPopup(View paramView, ListView paramListViewBase) {
        this.anchorView = paramView;
        BTBuzzCommentView localBuzzCommentView = new BTBuzzCommentView(this.activity);
        this.commentEditText = (BTEmojiEditText) localBuzzCommentView.findViewById(R.id.comment_content);
        this.sendButton = (ImageButton) localBuzzCommentView.findViewById(R.id.comment_btn_send);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the true makes the window
        // focusable so the edit text can take keyboard input.
        this.popupWindow = new PopupWindow(localBuzzCommentView, -1, -2, true);
        this.popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside-touch handling to take effect on
        // older platform releases.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.listView = paramListViewBase;
        // The layout may lack a send button, in which case no click handler is attached.
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(new SendCommentClickListener(this));
        }
    }

    /**
     * Only focuses the edit text and asks for the soft keyboard; the window is neither shown nor
     * moved here.
     */
    public final void showInput() {
        this.commentEditText.requestFocus();
        KeyboardUtils.showSoftInput(this.commentEditText);
    }

    public final void hideInput() {
        this.popupWindow.dismiss();
        KeyboardUtils.hideSoftInput(this.commentEditText);
    }

    /**
     * Acts on the second and fourth arguments only: the second below the fourth by more than 250,
     * e.g. 1100 against 1800, places the window. The second above it by more than 250 dismisses
     * it. Smaller changes, a fourth of 0 or an unregistered popup leave it alone.
     */
    public final void onKeyboardLayoutChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        if ((registered) && (Math.abs(paramInt2 - paramInt4) > 250) && (paramInt4 > 0)) {
            if (paramInt2 < paramInt4) {
                Rect localRect = new Rect();
                this.anchorView.getGlobalVisibleRect(localRect);
                if (AppConfig.notifyEnabled) {
                    // The y puts the window's bottom on the anchor's visible bottom; anchor bottom
                    // 1100 and content height 150 give 950, and without notifyEnabled
                    // Dimens.POPUP_Y_OFFSET is added.
                    this.popupWindow.update(0, localRect.bottom - this.popupWindow.getContentView().getMeasuredHeight(), -1, -2);
                } else {
                    this.popupWindow.update(0, localRect.bottom - this.popupWindow.getContentView().getMeasuredHeight() + Dimens.POPUP_Y_OFFSET, -1, -2);
                }
                this.popupWindow.getContentView().setVisibility(android.view.View.VISIBLE);

                this.commentEditText.requestFocus();
                // The scroll is posted to the list so it runs on a later turn of the main loop,
                // after the current layout change settles.
                this.listView.post(new ScrollToCommentRunnable(this, paramInt2));

            } else if (paramInt2 > paramInt4) {
                this.popupWindow.dismiss();
            }
        }
    }

    /**
     * Returns the given value unless the window is showing and an ACTION_DOWN (0) lands outside
     * its screen rectangle. In that case it posts ShowPopupRunnable and returns true to consume
     * the touch. Edges count as inside: with the window at (0, 950) sized 720 by 150, a down at y
     * 1100 is inside and one at y 500 is outside.
     */
    public final boolean dispatchOutsideTouch(MotionEvent paramMotionEvent, boolean paramBoolean) {
        boolean bool = paramBoolean;
        if (this.popupWindow.isShowing()) {
            bool = paramBoolean;
            if (paramMotionEvent.getActionMasked() == 0) {
                int[] paramArrayOfInt = new int[2];
                this.popupWindow.getContentView().getLocationOnScreen(paramArrayOfInt);
                int i = paramArrayOfInt[0];
                int j = paramArrayOfInt[1];
                if ((paramMotionEvent.getRawX() >= i) && (paramMotionEvent.getRawX() <= i + this.popupWindow.getWidth()) && (paramMotionEvent.getRawY() >= j) && (paramMotionEvent.getRawY() <= j + this.popupWindow.getHeight())) {
                    bool = paramBoolean;
                } else {
                    this.popupWindow.getContentView().post(new ShowPopupRunnable(this));
                    bool = true;
                }
            }
        }
        return bool;
    }

    /**
     * Each listener is held in a field so unregister can remove the very same instance. Every
     * call must be paired with unregister.
     */
    public final void register() {
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().addListenerOnce(this.displayImageListener, this.displayImageListener);
        BBUIDLNotificationManager.getInstance().local.onPostComment().addListenerOnce(this.postCommentListener, this.postCommentListener);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().addListenerOnce(this.replyCommentListener, this.replyCommentListener);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().addListenerOnce(this.longPressListener, this.longPressListener);
        EventBus.getInstance().register("BAN_CLICK", this.banClickSubscriber);

        EventBus2.getNetworkBus().registerListener("event_acked", this.ackListener);
        // The flag is set last, so keyboard placement starts only after every subscription is in
        // place.
        registered = true;
    }

    /**
     * Removes the very instances register added, one for each source; later keyboard changes then
     * leave the window untouched.
     */
    public final void unregister() {
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().removeListener(this.displayImageListener);
        BBUIDLNotificationManager.getInstance().local.onPostComment().removeListener(this.postCommentListener);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().removeListener(this.replyCommentListener);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().removeListener(this.longPressListener);
        EventBus.getInstance().unregister("BAN_CLICK", this.banClickSubscriber);
        EventBus2.getNetworkBus().unregisterListener("event_acked", this.ackListener);
        registered = false;
    }
}
