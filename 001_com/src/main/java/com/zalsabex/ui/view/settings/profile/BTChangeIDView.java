/*
 * Screen for editing the user's customised id. It fills an edit field with the current id, checks
 * new input against format rules and a blacklist, and shows confirm boxes for errors and for the
 * final prompt. While installed it listens on the network bus for "my_info_changed", registering
 * when notifications are installed and unregistering when they are freed. A done action button
 * added at init drives the flow through the static helpers. A refresh task, when set, is scheduled
 * on LoopScheduler and removed through cancelRefreshTask.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.app.IdBlacklist;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.KeyboardUtils;

public class BTChangeIDView extends BBBaseCloseActionView {
    
    EditText idEditText;
    String currentId;
    ChangeIdTimeoutTask refreshTask;
    ChangeIdConfirmListener confirmCallback;
    /**
     * One instance per view, so the same listener object is registered and later unregistered.
     */
    private MainThreadListener myInfoListener = new ChangeIdEventListener(this);
    
    // Rejects empty, all-digit, non-alphanumeric or out-of-range ids and ids hitting the blacklist
    static boolean validateId(BTChangeIDView view) {
        String id = view.idEditText.getText().toString();
        if (id != null) {
            id = id.trim();
        }
        int errorRes;
        boolean valid;
        // Trimming has already dropped outer spaces, so the space test rejects only inner ones.
        // Examples: "ab12" passes, "1234" fails as all digits, "ab_c" fails on the underscore, and
        // "abc" fails as shorter than 4.
        if (!TextUtils.isEmpty(id) && !id.matches("[0-9]+") && !id.matches("^.*[^a-zA-Z0-9 ].*$") && !id.contains(" ")
                && id.length() >= 4 && id.length() <= 16) {
            valid = true;
            errorRes = -1;
        } else {
            errorRes = R.string.hud_zalsabex_id_invalid;
            valid = false;
        }
        // The blacklist checks run even after the format has failed, and they overwrite the
        // message. A blacklisted id therefore always shows the blacklist text. Prefixes match
        // case-insensitively at index 0 only, while keywords match anywhere.
        for (String prefix : IdBlacklist.prefixes) {
            if (id.toLowerCase().indexOf(prefix.toLowerCase(), 0) == 0) {
                errorRes = R.string.hud_zalsabex_id_blacklist;
                valid = false;
            }
        }
        for (String keyword : IdBlacklist.keywords) {
            if (id.toLowerCase().contains(keyword.toLowerCase())) {
                errorRes = R.string.hud_zalsabex_id_blacklist;
                valid = false;
            }
        }
        // -1 marks no error; only a real error opens the box.
        if (errorRes != -1) {
            new ConfirmBox(view.getActivity(), ResourceUtil.getString(errorRes), R.string.bt_ok).showAtCenter(view);
        }
        return valid;
    }
    
    static void showConfirmPrompt(BTChangeIDView view) {
        ConfirmBox prompt = new ConfirmBox(view.getActivity(), ResourceUtil.getString(R.string.label_zalsabex_id_prompt));
        // The confirm listener is created on first use and reused for later prompts.
        if (view.confirmCallback == null) {
            view.confirmCallback = new ChangeIdConfirmListener(view, (byte) 0);
        }
        prompt.setCallback(view.confirmCallback);
        prompt.showAtCenter(view);
    }
    
    static void cancelRefreshTask(BTChangeIDView view) {
        if (view.refreshTask != null) {
            LoopScheduler.getInstance().cancel(view.refreshTask);
            // Nulling the field makes a repeated call a no-op.
            view.refreshTask = null;
        }
    }
    
    public BTChangeIDView(Context context) {
        super(context);
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_change_id_view;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.label_zalsabex_id));
        idEditText = (EditText)findViewById(R.id.user_id_edittext);
        loadCurrentId();
        _addActionButton(new ChangeIdDoneAction(this));
    }
    
    final void loadCurrentId() {
        currentId = MyInfoManager.getInstance().getCustomizedId2();
        if (!TextUtils.isEmpty(currentId)) {
            idEditText.setText(currentId);
            // Puts the cursor after the last character of the loaded id.
            idEditText.setSelection(currentId.length());
        }
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("my_info_changed", myInfoListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("my_info_changed", myInfoListener, BusType.NETWORK_BUS);
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        // Hides the soft keyboard so it does not stay open after the view is hidden.
        KeyboardUtils.hideSoftInput(idEditText);
    }
}
