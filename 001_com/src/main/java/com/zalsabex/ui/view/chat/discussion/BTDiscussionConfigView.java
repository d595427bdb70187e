package com.zalsabex.ui.view.chat.discussion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.ChatIdEvent;
import com.veltenex.store.DiscussionInfo;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.PopupCallback;

import bolts.Task;

/**
 * Options of a discussion: its name (renamed through a save that ConfigSavedCallback completes),
 * notifications (on, silent, off), its chat background, its photo gallery row (shown when the
 * session has photos), exporting its chat history to share, and leaving it.
 */
public class BTDiscussionConfigView extends BBBaseCloseActionView {

    /** Spinner order: 0 on, 1 silent, 2 off (NotificationModeSelectedListener maps them). */
    private static String[] optionLabels = {
        ResourceUtil.getString(R.string.option_on),
        ResourceUtil.getString(R.string.label_notification_silent),
        ResourceUtil.getString(R.string.option_off),
    };

    long discussionId;
    String sessionKey;
    DiscussionInfo discussion;
    BBSpinnerControl notificationSpinner;
    /** The save in progress; ConfigSavedCallback completes it when its id comes back. */
    RequestId pendingRequestId;
    /** The toast a setting change chose for its save, or 0 for the default one. */
    int pendingToastRes;
    /** Set once the user confirmed leaving, so the leave event clears the local state. */
    boolean leaveRequested;
    /** A task scheduled while a save is pending; ConfigSavedCallback cancels it. */
    Runnable streamerButton;
    /** Hides the overlay of a leave that got no answer, 10 seconds after it started. */
    final Runnable giftButton = new Runnable() {
        @Override
        public void run() {
            leaveRequested = false;
            _hideOp();
        }
    };

    private final Listener configSavedListener = new ConfigSavedCallback(this);
    private final MainThreadListener refreshListener = new DiscussionRefreshEventHandler(this);
    private final MainThreadListener leaveListener = new DiscussionLeaveEventHandler(this);
    private final MainThreadListener leaveCancelListener = new DiscussionEventCancelHandler(this);
    private PopupCallback leaveConfirmCallback;

    static void onConfigButtonClick(BTDiscussionConfigView view) {
        view.showLeaveConfirm();
    }

    static void onConfigOptionClick(BTDiscussionConfigView view) {
        view.showRename();
    }

    static void onSecondConfigOptionClick(BTDiscussionConfigView view) {
        view.exportChatHistory();
    }

    static void setStreamerButton(BTDiscussionConfigView view, Runnable task) {
        view.streamerButton = task;
    }

    static void setPendingRequestId(BTDiscussionConfigView view, RequestId requestId) {
        view.pendingRequestId = requestId;
    }

    /** The chat lists redraw the discussion with its new notification mode. */
    static void setNotificationEnabled(BTDiscussionConfigView view, boolean enabled) {
        ManagerHub.getInstance().chatInvalidateNotifier().fire(Long.valueOf(view.discussionId));
    }

    public BTDiscussionConfigView(Context context, long discussionId, String sessionKey) {
        super(context);
        this.discussionId = discussionId;
        this.sessionKey = sessionKey;
        this.discussion = new DiscussionInfo(discussionId);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_discussion_chat_config;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.title_chat_options));
        notificationSpinner = (BBSpinnerControl) findViewById(R.id.notification_setting);
        for (String label : optionLabels) {
            notificationSpinner.addItem(label);
        }
        int mode = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussionId).notificationMode;
        notificationSpinner.setSelection(mode == 2 ? 2 : (mode == 3 ? 1 : 0));
        notificationSpinner.refreshDropdown();
        notificationSpinner.setOnItemSelectedListener(new NotificationModeSelectedListener(this));
        ViewUtils.setClickListenerById(this, R.id.discussion_name, new ConfigOptionClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.export_btn, new ConfigOptionTwoClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.leave_btn, new ConfigButtonClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.bg_image, new BackgroundSelectClickListener(this));
        // The gallery row shows once the session's photos are counted.
        Task.call(new HasMembersCallable(this)).continueWith(new BackgroundVisibilityCallback(this), Task.UI_THREAD_EXECUTOR);
        refreshView();
    }

    /** Shows the chosen chat background: "prefix:_N" a built-in one, otherwise a stored image. */
    @Override
    public void onShowView() {
        super.onShowView();
        String background = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussionId).background;
        if (TextUtils.isEmpty(background)) {
            ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_df_bg);
        } else if (background.split(":").length > 1) {
            String predefined = background.split(":")[1];
            ViewUtils.setImageResById(this, R.id.bg_image, predefined.equals("_1") ? R.drawable.app_dlg_lib1
                    : predefined.equals("_2") ? R.drawable.app_dlg_lib2 : R.drawable.app_df_bg);
        } else {
            ViewUtils.setImageBitmapById(this, R.id.bg_image, StickerFileStore.getInstance().loadThumbnail(background, 240, 96));
        }
    }

    /** Shows the discussion's name. */
    final void refreshView() {
        discussion = new DiscussionInfo(discussionId);
        ViewUtils.setTextById(this, R.id.discussion_name, discussion.getName());
    }

    final void showRename() {
        final EditText input = new EditText(getContext());
        input.setText(discussion.getName());
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(R.string.bt_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            discussion.getPendingChanges().put(DiscussionInfo.NAME, name);
                            saveChanges();
                        }
                    }
                })
                .setNegativeButton(R.string.bt_cancel, null)
                .show();
    }

    /**
     * Saves the pending changes under a new request id, which configSavedListener completes. The
     * changes are kept on this phone only, so the save completes at once; the chat screen then
     * hears of the new info.
     */
    final void saveChanges() {
        pendingRequestId = new RequestId();
        configSavedListener.fire(pendingRequestId);
        EventBus2.getNetworkBus().postEvent("discussion_info_changed", new ChatIdEvent(discussionId));
    }

    /** Writes the discussion's chats to a file in the background, then offers it to share. */
    final void exportChatHistory() {
        _displayOp(ResourceUtil.getString(R.string.loading), true);
        Task.callInBackground(new LoadConfigPairCallable(this)).continueWith(new ConfigResultCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    final void showLeaveConfirm() {
        ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.text_confirm_leave_discussion));
        if (leaveConfirmCallback == null) {
            leaveConfirmCallback = new PopupCallback() {
                @Override
                public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                    if (!cancelled) {
                        leaveDiscussion();
                    }
                }
            };
        }
        popup.setCallback(leaveConfirmCallback);
        popup.showAtCenter(m_contentView);
    }

    /**
     * Leaves the discussion: it is no longer among those joined, and "discussion_me_leave" tells
     * the screens, DiscussionLeaveEventHandler here among them.
     */
    final void leaveDiscussion() {
        leaveRequested = true;
        _displayOp(ResourceUtil.getString(R.string.loading), false);
        LoopScheduler.getInstance().postDelayed(giftButton, 10000);
        DiscussionManager.getInstance().removeDiscussion(Long.valueOf(discussionId));
        EventBus2.getNetworkBus().postEvent("discussion_me_leave", new BusEvent(Long.valueOf(discussionId)));
    }

    /** Stops what is pending before the screen closes. */
    final void cleanUp() {
        LoopScheduler.getInstance().cancel(giftButton);
        if (streamerButton != null) {
            LoopScheduler.getInstance().cancel(streamerButton);
            streamerButton = null;
        }
        pendingRequestId = null;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("discussion_info_changed", refreshListener, BusType.NETWORK_BUS);
        register("discussion_me_leave", leaveListener, BusType.NETWORK_BUS);
        register("discussion_leave_failed", leaveCancelListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("discussion_info_changed", refreshListener, BusType.NETWORK_BUS);
        unregister("discussion_me_leave", leaveListener, BusType.NETWORK_BUS);
        unregister("discussion_leave_failed", leaveCancelListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        cleanUp();
        notificationSpinner = null;
        super.onDestroy();
    }
}
