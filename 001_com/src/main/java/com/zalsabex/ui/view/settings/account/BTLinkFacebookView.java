/*
 * Shows the account's Facebook link and lets the user change it. onShowView picks one of three
 * button modes from the stored binding and the login state. Connect starts a login whose success
 * calls startBinding, reconnect checks the signed-in profile, and disconnect asks for confirmation
 * and sends an unbind. Results come back through the "account_bind_result" bus event and the bind
 * result notifier, whose listeners close the overlay and cancel timeoutTask. The helper classes
 * reach back into this view through its package-private fields and methods.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SearchTimeoutTask;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.widget.ProgressBarHelper;

public class BTLinkFacebookView extends BBBaseCloseActionView {

    private Button actionButton;
    private MainThreadListener bindEventListener = new FacebookBindEventListener(this);
    private Listener bindResultHandler = new BindResultHandler(this);
    /**
     * Last accepted tap in milliseconds; the connect, reconnect and disconnect listeners ignore
     * any tap less than 3000 ms after it, e.g. a tap at 12500 after one at 10000 is dropped.
     */
    long                    lastClickTime = 0;
    /**
     * A single shared confirm callback; UnbindClickListener sets its accountType before each
     * dialog.
     */
    UnbindConfirmListener unbindListener = new UnbindConfirmListener(this);
    /**
     * Fifteen-second timeout for bind and unbind requests, cancelled by the result listeners.
     */
    SearchTimeoutTask timeoutTask = new SearchTimeoutTask(this);
    /**
     * Ten-second timeout for the reconnect profile check; when it fires, the overlay closes with a
     * network error toast.
     */
    DelayedTask bindTimeoutTask = new BindTimeoutTask(this);

    public BTLinkFacebookView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_account_control;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        actionButton = (Button) this.findViewById(R.id.button);
        setCaption(ResourceUtil.getString(R.string.bt_facebook));
    }

    @Override
    public void onShowView() {
        super.onShowView();

        BBMyAccountBindingInfo facebookInfo = AccountBindingManager.getInstance().loadBinding("facebook");
        // A missing record or any status other than 1 counts as unbound.
        if (null == facebookInfo || facebookInfo.getBindStatus() != 1) {
            showUnboundState();
        } else {
            showBoundState();
        }
    }

    public final void startBinding() {
        // Overlay and timeout are set up before the request is sent, so a result that arrives at
        // once still finds them to close and cancel.
        this._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        LoopScheduler.getInstance().schedule(timeoutTask,
                15000);
        FacebookManager.bindCurrentAccount();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Both listeners are fields, so onFreeBBNotification removes the same instances added
        // here.
        register("account_bind_result", bindEventListener,
                BusType.NETWORK_BUS);
        ChatManagerHolder.getInstance().getBindResultNotifier().addListener(bindResultHandler);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("account_bind_result", bindEventListener,
                BusType.NETWORK_BUS);
        ChatManagerHolder.getInstance().getBindResultNotifier().removeListener(bindResultHandler);
    }

    final void setUserNameText(TextView nameTextView, String name) {
        // When logged out, the text becomes a bold "!" in the session-expired colour, a space and
        // the given name, e.g. "abc" shows as "! abc".
        if (!FacebookManager.getInstance().isLoggedIn()) {
            nameTextView.setText("");
            SpannableString strongSpan = new SpannableString("!");
            strongSpan.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.zalsabex_seesion_expire)), 0, "!".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strongSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, "!".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameTextView.append(strongSpan);
            nameTextView.append(" ");
            nameTextView.append(name);
            return;
        }
        
        // When logged in without a name, the profile is fetched asynchronously and
        // UserNameCallback writes the result into this same TextView.
        if (TextUtils.isEmpty(name)) {
            FacebookManager.getInstance().fetchProfile(getActivity(), new UserNameCallback(this, nameTextView));
        } else {
            nameTextView.setText(name);
        }
    }

    final void showUnboundState() {
        actionButton.setBackgroundResource(R.drawable.zalsabex_standard_btn_style);
        actionButton.setText(ResourceUtil.getString(R.string.bt_connect));
        // A new listener replaces whatever the bound state set, so the button now starts a login.
        actionButton.setOnClickListener(new LinkFacebookClickListener(this));
    }

    protected final void showBoundState() {
        TextView userNameTextView = (TextView) this.findViewById(R.id.fb_user_name);
        // The name comes from the stored "facebook_name" value, or "" when it is absent.
        setUserNameText(userNameTextView, AccountBindingManager.getInstance()._getString("facebook" + "_name", ""));
        // Bound but logged out: shows the hint and a reconnect button that checks the signed-in
        // account instead of binding anew.
        if (!FacebookManager.getInstance().isLoggedIn()) {
            findViewById(R.id.bt_account_control_hint).setVisibility(View.VISIBLE);
            ProgressBarHelper.setBackground(actionButton,
                    ResourceUtil.getDrawable(R.drawable.zalsabex_standard_btn_style));
            actionButton.setText(ResourceUtil.getString(R.string.bt_reconnect));
            actionButton.setOnClickListener(new ConnectFacebookClickListener(this));
        } else {
            // Logged in: uses the cautious style and a disconnect button that opens the unbind
            // confirmation.
            findViewById(R.id.bt_account_control_hint).setVisibility(View.GONE);
            ProgressBarHelper.setBackground(actionButton,
                    ResourceUtil.getDrawable(R.drawable.zalsabex_cautious_btn_style));
            actionButton.setText(ResourceUtil.getString(R.string.btn_disconnect));
            actionButton.setOnClickListener(new UnbindClickListener(this));
        }
    }
    
    @Override
    public void onDestroy() {
        // Both timeout tasks are cancelled here.
        bindTimeoutTask.cancelRunnable();
        timeoutTask.cancelRunnable();
        super.onDestroy();
    }
}
