/*
 * Base for registration-flow action views: after the parent's view init it applies the
 * registration home-button background to the action bar, and it offers a title setter that takes a
 * string resource.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseActionView;

public abstract class BBRegistrationBaseView extends BBBaseActionView {

    public BBRegistrationBaseView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
    	super.onViewInit();
    	m_actionBar.setHomeBtnBackground(R.drawable.action_bar_registration_home_btn_bg);
    }
    
    public void setTitle(int stringRes)
    {
        // The resource id is resolved to text through ResourceUtil before the action bar receives
        // it.
        m_actionBar.setTitle(ResourceUtil.getString(stringRes));      
    }
}
