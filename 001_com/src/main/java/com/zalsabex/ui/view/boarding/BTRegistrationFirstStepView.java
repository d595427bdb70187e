/*
 * Shows the first registration step: a country chooser, a phone number field and, in login flows,
 * a password. setCountryInfo sets the chosen dialing code and ISO, maps the code to a server
 * country tag and re-formats any typed number. Text watchers keep the continue button in step with
 * both fields, and click listeners open the area code chooser, the confirm and SMS limit popups
 * and Facebook login. loginWithPassword sends the credentials through AuthSender when the network
 * is up. The on_disconnected listener is registered only while the view is attached to a window.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.data.CountryInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SearchTimeoutTask;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.ReconnectManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.NetworkUtils;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.PhoneNumberFormatTextWatcher;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.Locale;

public class BTRegistrationFirstStepView extends BBRegistrationBaseView {

    EditText phoneNumberField;
    EditText passwordField;
    Button continueButton;
    PhoneNumberFormatTextWatcher phoneTextWatcher;
    private TextView passwordProblemText;
    /**
     * Scheduled popup task; cancelPendingPopup cancels it and clears the field.
     */
    SearchTimeoutTask pendingPopup;

    /**
     * Set only by setCountryInfo; getPhoneNumber prepends it when asked.
     */
    int countryCode;
    String countryIso;

    /**
     * True with the one-argument constructor, and then onViewInit hides the login options and the
     * password field; the activity passes false.
     */
    boolean loginFlow = true;
    boolean passwordEntered = false;

    /**
     * Reset to 0 each time a password login is sent.
     */
    int loginAttempts = 0;

    private com.veltenex.notify.bus.MainThreadListener
            connectionListener = new NetworkFailureListener(this);

    /**
     * Removes spaces and dashes from the field text. With withCountryCode the code is prepended
     * without a plus: code 66 and "81-234 5678" give "66812345678". Null text gives an empty
     * string even when the code is requested.
     */
    String getPhoneNumber(boolean withCountryCode) {
        String number;
        if (phoneNumberField.getText() == null) {
            number = "";
        } else {
            number = phoneNumberField.getText().toString().replaceAll(" ", "").replaceAll("-", "");
            if (withCountryCode) {
                number = countryCode + number;
            }
        }
        return number;
    }

    void openAreaCodeChooser() {
        Intent intent = new Intent(getActivity(), BTRegistrationAreaCodeActivity.class);
        getActivity().startActivityForResult(intent, BTRegistrationAreaCodeActivity.REQUEST_CODE);
    }

    /**
     * Does nothing when the password field or its text is null. When offline it shows a network
     * error and disables reconnect. When online it resets loginAttempts, shows a progress display,
     * logs the flow with device info, sends the login and then enables reconnect.
     */
    void loginWithPassword(String phoneNumber) {
        if (passwordField != null && passwordField.getText() != null) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastManager.showToastRes(R.string.hud_error_network);
                ReconnectManager.getInstance().disableReconnect();
            } else {
                loginAttempts = 0;
                _displayOp("", false);
                ((BTRegistrationActivity) getActivity()).setPasswordValue("PASSWORD");
                Logger.logFlow(phoneNumber, "flow_login_cont", BTRegistrationActivity.buildDeviceInfoJson());
                String password = passwordField.getText().toString();
                com.zalsabex.auth.AuthSender.loginWithPassword(phoneNumber, password);
                ReconnectManager.getInstance().enableReconnect();
            }
        }
    }

    /**
     * Hides the keyboard and clears focus before the popup opens over the content view. Confirm
     * hands the helper and phoneNumber to SendSmsClickListener; cancel gets the helper only.
     */
    void showConfirmPhonePopup(String displayNumber, String phoneNumber) {
        KeyboardUtils.hideSoftInput(phoneNumberField);
        phoneNumberField.clearFocus();
        ViewGroup v = (ViewGroup) getInflater()
                .inflate(R.layout.bt_confirm_phone_popup, null, true);
        ((TextView) v.findViewById(R.id.bt_popup_phone_number_display_field)).setText(displayNumber);
        PopupHelper helper = new PopupHelper(v);
        helper.show(m_contentView);
        ViewUtils.setClickListenerById(v, R.id.confirm_btn,
                new SendSmsClickListener(this, helper, phoneNumber));
        ViewUtils.setClickListenerById(v, R.id.cancel_btn,
                new CancelClickListener(this, helper));
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_step_1;
    }

    public BTRegistrationFirstStepView(Context context) {
        super(context);
    }
    public BTRegistrationFirstStepView(Context context, boolean loginFlow) {
        super(context);
        this.loginFlow = loginFlow;
    }

    /**
     * Fields are looked up before filters and watchers are attached to them. setCountryInfo runs
     * only after phoneNumberField exists, because it adds a format watcher to that field.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setHomeAction(new OpenNextActivityClickListener(this));

        // choose country stuff
        ViewUtils.setClickListenerById(this, R.id.choose_country,
                new ChooseCountryClickListener(this));

        phoneNumberField = (EditText) findViewById(R.id.bt_edit_phone_number_field);
        passwordField = (EditText) findViewById(R.id.bt_edit_password_field);

        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // this is to hide the numbers you type

        View chooseCountry = findViewById(R.id.choose_country);
        // Gives the phone field the same height as the country chooser.
        ViewGroup.LayoutParams params = chooseCountry.getLayoutParams();
        ViewGroup.LayoutParams lp = phoneNumberField.getLayoutParams();
        lp.height = params.height;
        PhoneDigitsFilter digitsFilter = new PhoneDigitsFilter(this);
        phoneNumberField.setFilters(new InputFilter[]{digitsFilter});

        // One watcher serves both fields, so an edit in either re-checks the continue button,
        // which starts disabled.
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher(this);
        phoneNumberField.addTextChangedListener(buttonStateWatcher);
        passwordField.addTextChangedListener(buttonStateWatcher);


        continueButton = (Button) findViewById(R.id.continueBtn);
        continueButton.setEnabled(false);
        continueButton.requestFocus();
        continueButton.setOnClickListener(new VerifyClickListener(this));

        passwordProblemText = (TextView) findViewById(R.id.text_problem_with_password);
        passwordProblemText.setOnClickListener(new LoginProblemClickListener(this));

        phoneNumberField.requestFocus();

        // HideKeyboardRunnable runs one second after the view is set up.
        LoopScheduler.getInstance().schedule(new HideKeyboardRunnable(this), 1000);

        Locale locale = LocaleHelper.getUserLocale();
        PhoneRegionHelper helper = PhoneRegionHelper.getInstance();
        CountryInfo country = helper.getCountryInfo(locale);
        // On the dev server only, code 95 keeps its ISO and code but takes the label Myanmar.
        if (AppConfig.useDevServer) {
            if (country.getCode() == 95) {
                country = new CountryInfo(country.getIso(), "Myanmar", country.getCode());
            }
        }
        setCountryInfo(country.getName(), country.getCode(), country.getIso());

        // The Facebook login row is visible, and gets a click listener, only when it is enabled
        // for the country's ISO code.
        boolean facebookEnabled = AppUpdateConfig.getInstance().isFacebookEnabled(country.getIso());
        ViewUtils.setVisibilityById(this, R.id.view_facebook_login, facebookEnabled ? View.VISIBLE : View.GONE);

        if (facebookEnabled) {
            findViewById(R.id.view_facebook_login).setOnClickListener(new FacebookLoginClickListener(this));
        }

        TextView textOptions = (TextView) findViewById(R.id.condition_text_options);
        textOptions.setOnClickListener(new TermsClickListener(this));
        // The terms string marks its link with [ and ]. Both brackets are removed, and the span
        // covers the text between them. Example: "Agree to [Terms]" gives termStart 9; with [
        // removed, ] sits at 14, so the span covers "Terms", 9 to 14, of "Agree to Terms". Without
        // a valid pair the text stays as laid out.
        String terms = ResourceUtil.getString(R.string.label_terms_condition_agree);
        int termStart = terms.indexOf("[");
        String replaceFirst = terms.replace("[","");
        int termEnd = replaceFirst.indexOf("]");
        replaceFirst = replaceFirst.replace("]","");
        if (termStart >=0 && termEnd > termStart && termEnd <= replaceFirst.length()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(replaceFirst);
            ssb.setSpan(new TermsSpan(this), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textOptions.setText(ssb, TextView.BufferType.SPANNABLE);
        }

        LinearLayout loginOptions = (LinearLayout) findViewById(R.id.view_login_options);
        if (loginFlow) {
            loginOptions.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            _hideOp();
        }


    }

    protected final void hideProblemText() {
        passwordProblemText.setVisibility(View.GONE);
    }

    /**
     * The label shows as name(+code). The code is mapped to a server country tag: 66 gives TH,
     * both 60 and 65 give SG, and any code not listed gives OT.
     */
    public void setCountryInfo(String label, int code, String iso) {
        ViewUtils.setTextById(this, R.id.choose_country,
                String.format("%s(+%d)", label, code));
        this.countryCode = code;
        this.countryIso = iso;

        ServerConfigManager serverConfig = ServerConfigManager.getInstance();
        String country;
        switch (code) {
            case 7:
                country = "RU";
                break;
            case 60:
                country = "SG";
                break;
            case 62:
                country = "ID";
                break;
            case 63:
                country = "PH";
                break;
            case 65:
                country = "SG";
                break;
            case 66:
                country = "TH";
                break;
            case 84:
                country = "VN";
                break;
            case 86:
                country = "CN";
                break;
            case 95:
                country = "MM";
                break;
            case 886:
                country = "TW";
                break;
            default:
                country = "OT";
                break;
        }
        serverConfig.setCountry(country);

        // The format watcher is made on the first call and only re-targeted afterwards, so the
        // field never holds two of them. afterTextChanged is then called so a number already typed
        // is formatted for the new region.
        if (phoneTextWatcher == null) {
            phoneTextWatcher = new PhoneNumberFormatTextWatcher(iso);
            phoneNumberField.addTextChangedListener(phoneTextWatcher);
        } else {
            phoneTextWatcher.setRegionCode(iso);
        }
        // set formatted number if have value
        phoneTextWatcher.afterTextChanged(phoneNumberField.getEditableText());
    }

    /**
     * Hides the progress display and cancels the scheduled popup, if one is pending.
     */
    public final void cancelPendingPopup() {
        _hideOp();
        if (pendingPopup != null) {
            LoopScheduler.getInstance().cancel(pendingPopup);
            pendingPopup = null;
        }
    }

    /**
     * Masks the number: keeps the formatted text up to and including its first space, then XXXXX,
     * then its last three characters. For instance "+66 81 234 5678" becomes "+66 XXXXX678". With
     * no space, indexOf gives -1, so nothing comes before XXXXX.
     */
    public final void showPhoneInformPopup(String phoneNumber) {
        ViewGroup v = (ViewGroup) getInflater()
                .inflate(R.layout.bt_inform_phone_popup, null, true);

        TextView phoneNumberView = (TextView) v.findViewById(R.id.phone_number);
        String formattedNumber = PhoneRegionHelper.formatPhoneNumber(phoneNumber);
        String formattedPhone = formattedNumber
                .substring(0, formattedNumber.indexOf(" ") + 1)
                + "XXXXX"
                + formattedNumber.substring(formattedNumber.length() - 3);
        phoneNumberView.setText(formattedPhone);
        PopupHelper helper = new PopupHelper(v);

        helper.show(m_contentView);

        ViewUtils.setClickListenerById(v, R.id.confirm_btn,
                new SmsLimitClickListener(this, helper));

    }

    /**
     * Unregisters on detach, to match the registration in onAttachedToWindow, so a detached view
     * gets no disconnect events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        com.veltenex.notify.bus.EventBus2.unregister(
                "on_disconnected", connectionListener,
                com.veltenex.notify.bus.BusType.NETWORK_BUS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        com.veltenex.notify.bus.EventBus2.register(
                "on_disconnected", connectionListener,
                com.veltenex.notify.bus.BusType.NETWORK_BUS);
    }

    /**
     * Facebook login results reach FacebookLoginCallback, which is built with this view.
     */
    FacebookCallback<LoginResult> facebookCallback = new FacebookLoginCallback(this);
}
