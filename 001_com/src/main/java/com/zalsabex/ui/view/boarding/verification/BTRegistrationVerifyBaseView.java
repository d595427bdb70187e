/*
 * Base screen for verifying an account, with an option to clear all user info. Pressing
 * register_new opens a warning box, and confirming it opens a second box whose callback is this
 * view. Confirming that second box calls canVerify, which subclasses use to send the request, and
 * then schedules a timeout task. While the view is shown, it listens on the network bus for
 * account deletion.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SearchTimeoutTask;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.WarningConfirmDialog;

public class BTRegistrationVerifyBaseView extends BBBaseActionView implements ConfirmBoxCallback {

    WarningConfirmDialog confirmBox;
    protected SearchTimeoutTask verifyTask;

    private View.OnClickListener registerClickListener = new ClearInfoClickListener(this);

    ConfirmBoxCallback confirmListener = new ClearInfoConfirmListener(this);

    private MainThreadListener accountDeleteListener = new AccountDeleteEventListener(this);

    public BTRegistrationVerifyBaseView(Context context) {
        super(context);
    }
    
    /**
     * Does nothing when no task has been created yet.
     */
    final protected void cancelVerifyTask () {
        if (verifyTask != null) {
            LoopScheduler.getInstance().cancel(verifyTask);
        }
    }    
    
    /**
     * Subclasses return true once a request was sent; false here means the final confirmation
     * starts no timeout.
     */
    protected boolean canVerify () {
        return false;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
        	if (canVerify()) {
		    	_displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
		        // The task is created once and reused on later confirmations.
		        if(verifyTask == null) {
		            verifyTask = new SearchTimeoutTask (this);
		        }
		        // time out the request after 10 seconds
		        LoopScheduler.getInstance().schedule(verifyTask, 10000);
		        _displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
		
        	}
        } else {
            confirmBox.dismiss();
        }
    }
    
    protected void showVerifyError () {
    	
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.title_login));
        m_actionBar.setHomeAction(new BackClickListener(this));
        ViewUtils.setClickListenerById(this, R.id.register_new, registerClickListener);
    }
    
    @Override
    protected int _getContentViewId() {
        return 0;
    }

    /**
     * The listener is registered only while the view is shown and removed in onHideView, so
     * deletion events that arrive while it is hidden are not handled.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        register("on_account_delete", accountDeleteListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        unregister("on_account_delete", accountDeleteListener, BusType.NETWORK_BUS);
    }
}
