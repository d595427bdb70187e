/*
 * Shows the passcode lock settings and keeps them in step with PasscodeManager. Each time the view
 * is shown, onShowView checks whether a passcode is set. If one is, all three rows are visible and
 * the delay-lock and change-passcode rows get their listeners; otherwise only the passcode row
 * stays visible. The three listener classes hold this view and either act on PasscodeManager or
 * open BTPasscodeActivity, and PasscodeCheckChangeListener calls hideLockOptions after clearing
 * the passcode. findViews must run before any visibility change, so onViewInit and onShowView both
 * call it.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTSettingPasscodeLockView extends BBBaseCloseActionView
{
    private RelativeLayout passcodeCheckboxLayout;
    private RelativeLayout delayLockLayout;
    private RelativeLayout changePasscodeLayout;
    
    /**
     * The three listeners are built once per view and reused each time onShowView binds the rows
     * again.
     */
    private CompoundButton.OnCheckedChangeListener passcodeCheckListener = new PasscodeCheckChangeListener(this);

    private CompoundButton.OnCheckedChangeListener delayLockCheckListener = new DelayLockCheckChangeListener(this);

    private View.OnClickListener changePasscodeListener = new ChangePasscodeClickListener(this);

    public BTSettingPasscodeLockView(Activity activity)
    {
        super(activity);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        setCaption(ResourceUtil.getString(R.string.label_passcode_lock));
        findViews();
    }
    
    /**
     * Looks up a row only while its field is still null, so repeated calls keep the first lookup.
     */
    private void findViews()
    {
        if (passcodeCheckboxLayout == null)
            passcodeCheckboxLayout = (RelativeLayout) findViewById(R.id.passcode_checkbox_layout);
        
        if (delayLockLayout == null)
            delayLockLayout = (RelativeLayout) findViewById(R.id.delay_lock_layout);
        
        if (changePasscodeLayout == null)
            changePasscodeLayout = (RelativeLayout) findViewById(R.id.change_passcode_layout);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();

        // Called again so the row fields are filled before the visibility calls below; rows
        // already cached are not looked up twice.
        findViews();
        
        // setup listeners and flags
        if (PasscodeManager.getInstance().isPasscodeSetFlag())
        {
            passcodeCheckboxLayout.setVisibility(View.VISIBLE);
            changePasscodeLayout.setVisibility(View.VISIBLE);
            delayLockLayout.setVisibility(View.VISIBLE);
            
            // when delay lock
            ViewUtils.setCheckBoxListener(this, R.id.delay_lock_layout, R.id.delay_lock_checkbox_box, PasscodeManager.getInstance().isLockAfterFiveMinsFlag(), delayLockCheckListener);
     
            // when clicking on change passcode
            ViewUtils.setClickListenerById(this, R.id.change_passcode_layout, changePasscodeListener);  
            
        }
        else
        {
            // other lock options invisible
            hideLockOptions();
        }

     // when clicking on lock passcode
        ViewUtils.setCheckBoxListener(this, R.id.passcode_checkbox_layout, R.id.passcode_checkbox_box, PasscodeManager.getInstance().isPasscodeSetFlag(), passcodeCheckListener);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_passcode_lock;
    }
    
     /**
      * Package-private so PasscodeCheckChangeListener can call it. INVISIBLE, unlike GONE, keeps
      * the space of the hidden rows in the layout.
      */
     final void hideLockOptions()
    {
         passcodeCheckboxLayout.setVisibility(View.VISIBLE);
         changePasscodeLayout.setVisibility(View.INVISIBLE);
         delayLockLayout.setVisibility(View.INVISIBLE);
    }
}
