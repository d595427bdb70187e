/*
 * Settings screen that links or unlinks an external account. onViewInit finds the form fields and
 * the single action button. onShowView reads the stored binding for this platform key and switches
 * the layout between a sign-in form and a connected state that shows the bound user name. Both
 * states reuse one button and swap its style, text and click listener. Network and account
 * listeners are registered and unregistered as a pair in the notification hooks. onDestroy
 * releases the lifecycle helper and drops the view references.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.manager.event.EventManager;
import com.veltenex.event.DataListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.LifecycleHelper;
import com.veltenex.util.ResUtil;

public class BTLinkGarenaView extends BBBaseCloseActionView
{
    EditText userNameEdit;
    EditText passwordEdit;
    private Button connectButton;

    private DataListener accountListener = new AccountListener(this);

    String platformName = "garena";
    private DataListener networkListener = new NetworkListener(this);

    long requestId = 0L;
    
    ActionHandler actionHandler = new ActionHandler(this, (byte) 0);
    LifecycleHelper lifecycleHelper = new LifecycleHelper(this);

    public BTLinkGarenaView(Context context)
    {
        super(context);
    }


    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_account_control;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResUtil.getString(R.string.label_garena));

        connectButton = (Button)findViewById(R.id.button);
        userNameEdit = (EditText)findViewById(R.id.user_name_edit);
        passwordEdit = (EditText)findViewById(R.id.user_password_edit);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();

        BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadBinding("garena");
        // Only a bind status of exactly 1 counts as connected; a missing record or any other
        // status falls back to the form.
        if (info!=null && info.getBindStatus()==1)
        {
            showConnectedState();
        }
        else
        {
            showConnectForm();
        }

    }
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        EventManager.getInstance().getNetworkEvent().register(networkListener);
        EventManager.getInstance().getAccountEvent().register(accountListener);
    }
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        // Unregistering the same listener objects that onInstallBBNotification registered stops
        // the event manager from calling into this view after it is freed.
        EventManager.getInstance().getNetworkEvent().unregister(networkListener);
        EventManager.getInstance().getAccountEvent().unregister(accountListener);
    }
    final void showConnectForm()
    {
        findViewById(R.id.contact_container).setVisibility(View.GONE);
        findViewById(R.id.form_container).setVisibility(View.VISIBLE);

        connectButton.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.zalsabex_standard_btn_style));
        connectButton.setText(ResUtil.getString(R.string.bt_connect));

        // setOnClickListener replaces the previous listener, so switching states never leaves both
        // the connect and the disconnect handlers attached.
        connectButton.setOnClickListener(new ConnectClickListener(this));
    }

    final void showConnectedState()
    {

        findViewById(R.id.contact_container).setVisibility(View.VISIBLE);
        findViewById(R.id.form_container).setVisibility(View.GONE);

        TextView fbUserName = (TextView)findViewById(R.id.fb_user_name);
        fbUserName.setText(AccountBindingManager.getInstance().getBoundUserName("garena"));

        connectButton.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.zalsabex_cautious_btn_style));
        connectButton.setText(ResUtil.getString(R.string.btn_disconnect));


        connectButton.setOnClickListener(new DisconnectClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        lifecycleHelper.release();
        // Once these are nulled, showConnectForm and showConnectedState would fail on
        // connectButton, so neither may run after onDestroy.
        userNameEdit = null;
        passwordEdit = null;
        connectButton = null;
    }
}
