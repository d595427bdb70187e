/*
 * Account settings list with a Facebook cell, a phone container and a password cell. onViewInit
 * wires the clicks and starts loading the phone number on a background thread with bolts, handing
 * the result to PhoneNumberLoadCallback on the UI thread. onShowView refreshes the Facebook label
 * from the stored bindings. It also marks the password cell as new while "pw_change_spot" is set.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.PasswordManager;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTSettingAccountView extends BBBaseCloseActionView {
    private TextView facebookUserNameView;
    private DelayedTask refreshTask = new NetworkErrorTask(this);

    public BTSettingAccountView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_account;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        facebookUserNameView = (TextView) this.findViewById(R.id.facebookUserName);
        setCaption(ResourceUtil.getString(R.string.caption_account));
        // The Facebook cell and its divider are shown only while AppConfig.soundEnabled is true;
        // onShowView follows the same flag.
        ViewUtils.setVisibilityById(this, R.id.divider_facebook, AppConfig.soundEnabled ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityById(this, R.id.setting_facebook_cell, AppConfig.soundEnabled ? View.VISIBLE : View.GONE);
        // The phone container gets a click listener only when useDevServer is false.
        if (!AppConfig.useDevServer){
            findViewById(R.id.contact_container).setOnClickListener(new LinkPhoneClickListener(this));
        }
        findViewById(R.id.setting_facebook_cell).setOnClickListener(new OpenLinkFacebookClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.setting_zalsabex_password, new LinkPasswordClickListener(this));

        bolts.Task.callInBackground(new PhoneNumberLoader(this)).continueWith(new PhoneNumberLoadCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (AppConfig.soundEnabled) {
            BBMyAccountBindingInfo facebookInfo = AccountBindingManager.getInstance().loadBinding(
                    "facebook");
            BBMyAccountBindingInfo mobileInfo = AccountBindingManager.getInstance().loadBinding(
                    "mobile");
            // Without a mobile binding, both the Facebook cell and the phone container are hidden.
            if (null == mobileInfo) {
                ViewUtils.setVisibilityById(this, R.id.setting_facebook_cell, View.GONE);
                ViewUtils.setVisibilityById(this, R.id.contact_container, View.GONE);
            } else {
                // Same unbound test as the Facebook screen: no record, or a status other than 1.
                // In the linked branch the cell keeps the visibility it had before.
                if (null == facebookInfo || facebookInfo.getBindStatus() != 1) {
                    ViewUtils.setVisibilityById(this, R.id.setting_facebook_cell, View.VISIBLE);
                    facebookUserNameView.setText(R.string.label_not_set);
                } else {
                    facebookUserNameView.setText(R.string.label_account_linked);
                }
            }

        }
        TextView settingTv = ((TextView)findViewById(R.id.password_not_set));
        TextView labelTv = ((TextView)findViewById(R.id.label_zalsabex_password));
        // The icon gets 5 dp of padding, converted to pixels for the device density.
        if (PasswordManager.getInstance().isSpotSet("pw_change_spot")) {
            Drawable drawable= ResourceUtil.getDrawable(R.drawable.icon_new_small);
            settingTv.setText(ResourceUtil.getString(R.string.label_not_set));
            labelTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            labelTv.setCompoundDrawablePadding(DensityUtil.getInstance().dpToPx(5));
        } else {
            // Clearing both the text and the icon removes a marker left by an earlier show.
            settingTv.setText("");
            labelTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshTask.cancelRunnable();
    }
}
