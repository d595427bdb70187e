/*
 * Builds the options screen for one buddy chat. onViewInit first confirms the user is still a
 * buddy. It then wires click, checkbox and spinner listeners, each constructed with this view, and
 * adds a panel holding the buddy's avatar and an add button. onShowView re-reads the configured
 * background every time the view is shown. A buddy_list_change listener is registered on install
 * and removed on free, and onDestroy drops the spinner and removes viewRefreshTask from
 * LoopScheduler.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.PopupCallback;
import bolts.Task;

public class BTBuddyChatConfigView extends BBBaseCloseActionView {
	
	/**
	 * Static, so the labels are resolved once when the class loads. Array order fixes the spinner
	 * positions: 0 is on, 1 is silent and 2 is off, and the selection logic in onViewInit relies
	 * on this.
	 */
	private static String[] optionLabels = { 
		ResourceUtil.getString(R.string.option_on),
		ResourceUtil.getString(R.string.label_notification_silent),
		ResourceUtil.getString(R.string.option_off),
	};

	BBSpinnerControl notificationSpinner;
	
	private LinearLayout panelLayout;
	

	int userId;
	String sessionId;
	
	/**
	 * Created along with the view. onDestroy removes it from LoopScheduler.
	 */
	NetworkErrorRunnable viewRefreshTask = new NetworkErrorRunnable(this);
	PopupCallback pendingControl;
	PopupCallback deleteConfirmCallback;
	int pollIntervalMs = 10000;
	

	public BTBuddyChatConfigView(Context context, int userId, String sessionId) {
		super(context);
		this.userId = userId;
		this.sessionId = sessionId;
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buddy_chat_config;
	}
	/**
	 * Finishes the hosting activity when userId is no longer a buddy. Both callers return early on
	 * false, so nothing else is set up or drawn.
	 */
	private boolean isBuddyValid() {
		boolean ret = BuddyManager.getInstance().isBuddy(this.userId);
		if (!ret) {
			this.finishActivity();
		}
		return ret;
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// The same name, listener and bus must be passed to unregister in onFreeBBNotification, or
		// the registration would stay in place.
		this.register("buddy_list_change", buddyListListener, BusType.NETWORK_BUS);
	}
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		this.unregister("buddy_list_change", buddyListListener, BusType.NETWORK_BUS);
	}
    /**
     * One instance is shared by register and unregister so that the pair matches.
     */
    private MainThreadListener buddyListListener = new ChatConfigFinishListener(this);

	
	@Override
	public void onViewInit() {
		super.onViewInit();
		if (isBuddyValid() == false) {
			return;
		}
		this.setCaption(ResourceUtil.getString(R.string.title_chat_options));
		
		ViewUtils.setClickListenerById(this, R.id.clear_history, new ClearHistoryClickListener(this));
		ViewUtils.setClickListenerById(this, R.id.delete_buddy, new ClearChatClickListener(this));
		
		// The checkbox starts checked when the user option ANDed with OPTION_ALWAYS_ON_TOP is
		// greater than zero.
		ViewUtils.setCheckBoxListener(this, R.id.buddy_chat_config_top_setting_area, R.id.top_setting, (RecentChatManager
                .getInstance().getUserOption(userId) & BBRecentInfo.OPTION_ALWAYS_ON_TOP) > 0, new TopSettingCheckListener(this));
		
		notificationSpinner = (BBSpinnerControl)this.findViewById(R.id.notification_setting);

		// Labels are added in array order, so spinner indices line up with optionLabels.
		for (String label : optionLabels) {
			notificationSpinner.addItem(label);
		}
		boolean isChatFlagEnabled = BuddyManager.getInstance().isMuted2(userId);
		boolean isSilent = (BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3); 
		// Muting takes precedence. Muted gives 2 (off) even if the mode is 3. Not muted with
		// notificationMode 3 gives 1 (silent). Anything else gives 0 (on).
		notificationSpinner.setSelection(isChatFlagEnabled ? 2 : (isSilent? 1 : 0));
		notificationSpinner.refreshDropdown();
		notificationSpinner.setOnItemSelectedListener(new NotificationModeListener(this));
		
		ViewUtils.setClickListenerById(this, R.id.bg_image, new BackgroundClickListener(this));
		ViewUtils.setClickListenerById(this, R.id.bt_image_gallery, new ImageGalleryClickListener(this));
		
		
		// The gallery visibility is decided by the continuation, which runs on the UI thread after
		// HasItemsCallable returns.
		Task.call(new HasItemsCallable(this)).continueWith(new ImageGalleryVisibilityCallback(this), Task.UI_THREAD_EXECUTOR, null);


		ViewUtils.setClickListenerById(this, R.id.export_btn, new ConfigClickListener(this));
		panelLayout = new LinearLayout(this.getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// These are 5dp and 10dp in pixels, used for a 10px-dp top and 5dp bottom margin and for
		// the panel padding.
		int padding = DensityUtil.getInstance().dpToPx(5);
		int padding10 = DensityUtil.getInstance().dpToPx(10);
		params.setMargins(0, padding10, 0, padding);
		panelLayout.setLayoutParams(params);
		panelLayout.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.rounded_panel_bg_white));

		panelLayout.setPadding(padding, padding10, padding, padding10);

		panelLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		TableLayout m_table = new TableLayout(this.getContext());
		LinearLayout.LayoutParams tableparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TableRow m_row = new TableRow(this.getContext());
		TableLayout.LayoutParams rowparams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
        BBUserAvatarControl userIcon = new BBUserAvatarControl(this.getContext());
		userIcon.setUserId(userId);
		// One 55dp size makes the avatar and the add button equal squares, with a 10dp gap after
		// the avatar.
		int imagepadding = DensityUtil.getInstance().dpToPx(55);
		TableRow.LayoutParams imageparams = new TableRow.LayoutParams(imagepadding, imagepadding);
		imageparams.setMargins(0, 0, padding10, 0);
		ImageButton addButton = new ImageButton(this.getContext());
		addButton.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.chat_settings_add_btn));
		m_row.addView(userIcon, imageparams);
		m_row.addView(addButton, new TableRow.LayoutParams(imagepadding, imagepadding));
		m_table.addView(m_row, rowparams);
		panelLayout.addView(m_table, tableparams);
		LinearLayout container = (LinearLayout) this.findViewById(R.id.container);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		// Inserting at index 3 requires the inflated container to already hold at least three
		// children, otherwise addView throws.
		container.addView(panelLayout, 3);
		addButton.setOnClickListener(new ChatCreateClickListener(this));

	}

	

	@Override
    public void onShowView() {
        super.onShowView();
        if (isBuddyValid() == false) {
            return;
        }
        String chatbg = BBSettingsConfigManager.getInstance().getUserConfig(this.userId).background;

        if (!TextUtils.isEmpty(chatbg)) {
            // "prefix:_N" selects a built-in background, otherwise the value is an image path
            if (chatbg.split(":").length > 1) {
                // With a colon present, only the part after the first colon is kept. For example
                // "x:_1" becomes "_1" and shows app_dlg_lib1. A suffix other than _0, _1 or _2
                // leaves the current image untouched.
                chatbg = chatbg.split(":")[1];
                if (chatbg.equals("_0")) {
                    ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_df_bg);
                }
                if (chatbg.equals("_1")) {
                    ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_dlg_lib1);
                }
                if (chatbg.equals("_2")) {
                    ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_dlg_lib2);
                }
            } else {
                // A value with no colon is treated as a file path and loaded as a thumbnail
                // through StickerFileStore.
                Bitmap bitmap = StickerFileStore.getInstance().loadThumbnail(chatbg, 240, 96);
                ViewUtils.setImageBitmapById(this, R.id.bg_image, bitmap);
            }
        } else {
            // A null or empty background falls back to the default image.
            ViewUtils.setImageResById(this, R.id.bg_image, R.drawable.app_df_bg);
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		notificationSpinner = null;
		// Removing the task means the scheduler no longer holds a reference to this destroyed
		// view.
		if(viewRefreshTask != null) LoopScheduler.getInstance().removeTask(viewRefreshTask);
	}

	void setAlwaysOnTop(boolean enabled) {
		// This is a read-modify-write of the stored option, so other bits in the option are kept.
		int option = RecentChatManager.getInstance().getUserOption(userId);
		// Enabling ORs the bit in. Disabling clears it with AND NOT, whatever its current state.
		int newOption = enabled ? option | BBRecentInfo.OPTION_ALWAYS_ON_TOP : option & ~BBRecentInfo.OPTION_ALWAYS_ON_TOP;
		RecentChatManager.getInstance().setUserOption(userId, newOption);
		ToastManager.showMessage(ResourceUtil.getString(R.string.label_configuration_saved));
		// Fires with a null payload so that chat views listening elsewhere redraw with the new
		// ordering.
		ManagerHub.getInstance().chatInvalidateNotifier().fire(null);
	}

	void clearChatHistory() {
		ChatManager.getInstance().clearUserChats(userId);
		// The event carries the boxed user id, so listeners can tell which chat was cleared.
		ManagerHub.getInstance().messageDeletedEvent().fire(Integer.valueOf(userId));
		ToastManager.showMessage(ResourceUtil.getString(R.string.chat_history_cleaned));
	}

	void setNotificationEnabled(boolean enabled) {
		// The stored value is inverted relative to the flag: enabled stores 0 and disabled stores
		// 1.
		BuddyManager.getInstance().saveOption(userId, enabled ? 0 : 1);
		ManagerHub.getInstance().chatInvalidateNotifier().fire(null);
	}

	/**
	 * Writes the chat with this buddy to a file in the background, then offers it to share.
	 */
	void exportChatHistory() {
		// The loading indicator is shown before the background work starts.
		// ShowDisplayNameCallback then runs on the UI thread with the result.
		_displayOp(ResourceUtil.getString(R.string.loading), true);
		Task.callInBackground(new DisplayNameCallable(this)).continueWith(new ShowDisplayNameCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	void showDeleteBuddyConfirm() {
		ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.text_confirm_delete_buddy));
		// Created on the first confirmation and reused on later ones, so every popup shares the
		// same callback.
		if (deleteConfirmCallback == null) {
			deleteConfirmCallback = new ClearChatConfirmListener(this);
		}
		popup.setCallback(deleteConfirmCallback);
		popup.showAtCenter(m_contentView);
	}

	void deleteBuddy() {
		_displayOp(ResourceUtil.getString(R.string.loading), true);
		// The deletion runs on the background executor, and its result is handled on the UI thread
		// after the loading indicator has been shown.
		Task.call(new DeleteBuddyCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new DeleteBuddyResultContinuation(this), Task.UI_THREAD_EXECUTOR, null);
	}
}
