package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.log.Dimens;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.ui.control.BBUserChatAvatarControl;
import com.veltenex.ui.control.BBWhisperTimerView;

/**
 * One row of a chat list: the sender's avatar, a bubble (id 4097) that holds the item view a
 * subclass builds in createItemView, and under the bubble a strip with the whisper timer, the
 * send-status icon (id sendStatusID) and the time stamp. Style 3 lays the row out for another
 * user's message (avatar on the left, name above the bubble); any other style for one's own
 * (avatar on the right, no name).
 */
public abstract class BBBaseItemUIView extends RelativeLayout {

    private static final int AVATAR_ID = 4096;
    private static final int CONTENT_ID = 4097;
    private static final int NAME_ID = 4098;

    private final boolean remote;
    protected final BBUserChatAvatarControl avatarView;
    protected final TextView nameView;
    /** The bubble; ItemLayoutRunnable reads its height. */
    final LinearLayout contentView;
    /** The strip under the bubble; its RelativeLayout params are moved by ItemLayoutRunnable. */
    final LinearLayout statusView;
    /** Set by subclasses whose short content should have the status strip beside the bubble. */
    protected boolean alignStatusBeside;
    private final ImageView sendStatusView;
    private final TextView timeView;
    private final BBWhisperTimerView whisperTimer;
    private String messageKey;
    int userId;

    public BBBaseItemUIView(Context context) {
        this(context, 0);
    }

    public BBBaseItemUIView(Context context, int style) {
        super(context);
        remote = style == 3;
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        setPadding(Dimens.basePadding, Dimens.basePadding, Dimens.basePadding, Dimens.basePadding);

        avatarView = new BBUserChatAvatarControl(context);
        avatarView.setId(AVATAR_ID);
        avatarView.setOnLongClickListener(new UserLongClickListener(this));
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(-2, -2);
        avatarParams.addRule(remote ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        addView(avatarView, avatarParams);

        nameView = new BTextView(context);
        nameView.setId(NAME_ID);
        nameView.setTextSize(12);
        nameView.setSingleLine(true);
        nameView.setVisibility(remote ? VISIBLE : GONE);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
        nameParams.addRule(RIGHT_OF, AVATAR_ID);
        nameParams.leftMargin = Dimens.basePadding;
        addView(nameView, nameParams);

        contentView = new LinearLayout(context);
        contentView.setId(CONTENT_ID);
        contentView.setBackgroundResource(remote ? R.drawable.left_bubble : R.drawable.right_bubble);
        contentView.setOnClickListener(new ItemClickListener(this));
        contentView.setOnLongClickListener(new ItemLongClickListener(this));
        View itemView = createItemView(context);
        if (itemView != null) {
            contentView.addView(itemView, new LinearLayout.LayoutParams(-2, -2));
        }
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-2, -2);
        if (remote) {
            contentParams.addRule(RIGHT_OF, AVATAR_ID);
            contentParams.addRule(BELOW, NAME_ID);
            contentParams.leftMargin = Dimens.basePadding;
        } else {
            contentParams.addRule(LEFT_OF, AVATAR_ID);
            contentParams.rightMargin = Dimens.basePadding;
        }
        addView(contentView, contentParams);

        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.HORIZONTAL);
        statusView.setGravity(Gravity.CENTER_VERTICAL);
        whisperTimer = new BBWhisperTimerView(context);
        whisperTimer.setVisibility(GONE);
        statusView.addView(whisperTimer);
        sendStatusView = new ImageView(context);
        sendStatusView.setId(R.id.sendStatusID);
        sendStatusView.setVisibility(GONE);
        statusView.addView(sendStatusView);
        timeView = new BTextView(context);
        timeView.setTextSize(10);
        timeView.setTextColor(Color.GRAY);
        statusView.addView(timeView);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(-2, -2);
        statusParams.addRule(BELOW, CONTENT_ID);
        statusParams.addRule(remote ? ALIGN_LEFT : ALIGN_RIGHT, CONTENT_ID);
        addView(statusView, statusParams);
    }

    /**
     * Builds the view shown inside the bubble. Called from the constructor, before the subclass's
     * own fields are assigned.
     */
    protected abstract View createItemView(Context context);

    /** Whether the row is laid out for another user's message (style 3). */
    public final boolean isRemote() {
        return remote;
    }

    /** The view that takes the cell's taps and long presses: the bubble. */
    public View getClickableView() {
        return contentView;
    }

    public final View getBubbleView() {
        return contentView;
    }

    /** A tap on the bubble; subclasses that act on taps override it. */
    protected void onItemClick() {
    }

    /** A long press on the bubble, until a cell binds its own menu; subclasses may override it. */
    protected void onItemLongClick() {
    }

    public void setTimeStamp(String time) {
        timeView.setText(time);
    }

    /** A bare item (a GIF) is shown without the bubble behind it. */
    public void setTimeStamp(String time, boolean bare) {
        setTimeStamp(time);
        setBare(bare);
    }

    public void setName(String name, boolean bare) {
        nameView.setText(name);
        setBare(bare);
    }

    private void setBare(boolean bare) {
        if (bare) {
            contentView.setBackgroundDrawable(null);
        } else {
            contentView.setBackgroundResource(remote ? R.drawable.left_bubble : R.drawable.right_bubble);
        }
    }

    /** Shows the given status icon; 0 hides it. */
    public void setSendingStatus(int iconRes) {
        if (iconRes == 0) {
            sendStatusView.setVisibility(GONE);
        } else {
            sendStatusView.setImageResource(iconRes);
            sendStatusView.setVisibility(VISIBLE);
        }
    }

    public void setUserId(int id) {
        userId = id;
        avatarView.setUserId(id);
    }

    public void setAvatar(long avatarId) {
        avatarView.setAvatarId(avatarId);
    }

    public void setAvatarTitle(String title) {
        avatarView.setTitle(title);
    }

    /** The whisper key whose countdown showWhisperTimer displays. */
    public void setMessageKey(String key) {
        if (messageKey != null && !messageKey.equals(key)) {
            WhisperTimerManager.getInstance().removeCallback(messageKey, whisperTimer);
        }
        messageKey = key;
    }

    /**
     * Shows the whisper timer. While running it follows the countdown of the message key;
     * otherwise it shows the lock icon.
     */
    public void showWhisperTimer(boolean running) {
        whisperTimer.setVisibility(VISIBLE);
        if (running && messageKey != null) {
            WhisperTimerManager.getInstance().addCallback(messageKey, whisperTimer);
        } else {
            whisperTimer.clearTimer();
        }
    }

    public void hideWhisperTimer() {
        if (messageKey != null) {
            WhisperTimerManager.getInstance().removeCallback(messageKey, whisperTimer);
        }
        whisperTimer.setVisibility(GONE);
    }

    /** Lets ItemLayoutRunnable place the status strip once the bubble has its height. */
    public void refreshLayout() {
        post(new ItemLayoutRunnable(this));
    }
}
