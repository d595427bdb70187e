/*
 * First step of linking a phone: the user picks a country, types a number and requests a
 * verification code. A digits-only filter and a region-specific formatting watcher act on the same
 * field, and the filter stands aside while the watcher reformats. The continue button is enabled
 * only while the field has text; its handler looks the number up and continues through callbacks.
 * Bind answers arrive through the error-code listener installed while notifications are on. The
 * popups here confirm the number or offer to remove an existing account.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.data.CountryInfo;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.PhoneNumberFormatTextWatcher;
import com.veltenex.ui.control.WarningConfirmDialog;

import java.util.Locale;

public class BTSetPhoneNumberView extends BBBaseCloseActionView {
    protected TextView phoneField;
    Button continueButton;
    /**
     * Country dialling code, set in onShowView from the user's locale and put in front of the
     * typed digits when a code is requested.
     */
    int areaCode;
    /**
     * Created on the first show and only retargeted after that, so the field never collects
     * duplicate formatting watchers.
     */
    PhoneNumberFormatTextWatcher countryWatcher;
    DelayedTask resendRunnable;
    String regionCode;
    private Listener bindListener;
    /**
     * Set to true by RemoveAccountConfirmCallback after it resends the bind with no code.
     */
    protected boolean unbindRequested;
    /**
     * Number RemoveAccountConfirmCallback sends when the user chooses to rebind.
     */
    String bindPhone;
    /** The remove-account prompt's callback; the dialog holds it only weakly. */
    RemoveAccountConfirmCallback removeAccountCallback;

    /**
     * Hides the keyboard and shows a popup that echoes the number. The confirm and cancel handlers
     * both receive the popup so they can close it.
     */
    void showConfirmPhonePopup(String phone) {
        KeyboardUtils.hideSoftInput(phoneField);
        ViewGroup group = (ViewGroup) getInflater().inflate(R.layout.bt_confirm_phone_popup, null, true);
        ((TextView) group.findViewById(R.id.bt_popup_phone_number_display_field)).setText(phone);
        PopupHelper popup = new PopupHelper(group);
        popup.show(m_contentView);
        ViewUtils.setClickListenerById(group, R.id.confirm_btn, new ConfirmPhoneClickListener(this, popup));
        ViewUtils.setClickListenerById(group, R.id.cancel_btn, new CancelPhoneClickListener(this, popup));
    }

    void showRemoveAccountPopup() {
        WarningConfirmDialog dialog = new WarningConfirmDialog(getContext(), ResourceUtil.getString(R.string.hud_remove_existing_account));
        // The assignment inside the argument makes the field and the dialog share one callback
        // instance.
        dialog.setCallback(removeAccountCallback = new RemoveAccountConfirmCallback(this, dialog));
        dialog.showAtCenter(this);
    }

    public BTSetPhoneNumberView(Context context) {
        super(context);
        unbindRequested = false;
        resendRunnable = new SetPhoneNetworkErrorTask(this);
        bindListener = new AccountBindResponseListener(this);
    }

    protected int _getContentViewId() {
        return R.layout.bt_register_step_1;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.setCaption(ResourceUtil.getString(R.string.label_link_phone_number_caption));
        int width = ResourceUtil.getScreenWidth();
        phoneField = (EditText) this.findViewById(R.id.bt_edit_phone_number_field);
        continueButton = (Button) this.findViewById(R.id.continueBtn);
        View panel = this.findViewById(R.id.panel);
        ViewGroup.LayoutParams panelParams = panel.getLayoutParams();
        // The panel spans 90% of the screen width; on a 1080-pixel screen that is 972 pixels.
        panelParams.width = (int) ((float) width * 0.9);
        View btn = this.findViewById(R.id.choose_country);
        ViewGroup.LayoutParams params = btn.getLayoutParams();
        // The phone field takes the country button's height so the two match.
        phoneField.getLayoutParams().height = params.height;
        this.m_contentView.findViewById(R.id.view_login_options).setVisibility(View.GONE);
        m_actionBar.setHomeAction(new SetPhoneHomeClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.choose_country, new ChooseCountryClickListener(this));
        ViewUtils.setVisibilityById(this, R.id.bt_edit_password_field, View.GONE);

        // setFilters replaces any earlier filters on the field, leaving only the digits filter.
        InputFilter filter = new DigitsOnlyFilter(this);
        phoneField.setFilters(new InputFilter[]{filter});
        phoneField.addTextChangedListener(new PhoneNumberTextWatcher(this));
        continueButton.requestFocus();
        continueButton.setOnClickListener(new RequestCodeClickListener(this));
    }

    @Override
    public void onShowView() {
        super.onShowView();
        Locale userLocale = LocaleHelper.getUserLocale();
        PhoneRegionHelper helper = PhoneRegionHelper.getInstance();
        CountryInfo info = helper.getCountryInfo(userLocale);
        String countryLabel = info.getCountryName();
        int areaCode = info.getAreaCode();
        String regionCode = info.getRegionCode();
        // With area code 44 and country name N, the label reads "N(+44)".
        String label = String.format("%s(+%d)", countryLabel, areaCode);
        ViewUtils.setTextById(this, R.id.choose_country, label);
        this.areaCode = areaCode;
        this.regionCode = regionCode;
        if (this.countryWatcher == null) {
            this.countryWatcher = new PhoneNumberFormatTextWatcher(regionCode);
            phoneField.addTextChangedListener(this.countryWatcher);
        } else {
            this.countryWatcher.setRegionCode(regionCode);
        }
        // Runs the watcher once on the current text so that a number typed before a region change
        // is reformatted.
        countryWatcher.afterTextChanged(phoneField.getEditableText());
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Bind answers come as the error codes ErrorInfoHandler hands on (0: code sent) and are removed in onFreeBBNotification.
        ChatManagerHolder.getInstance().getDefaultErrorHandler().addListener(this.bindListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatManagerHolder.getInstance().getDefaultErrorHandler().removeListener(this.bindListener);
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideSoftInput(phoneField);
        super.onDestroy();
        // The pending network-error task is cancelled after the base teardown so it cannot show
        // its toast later.
        resendRunnable.cancelRunnable();
    }
}
