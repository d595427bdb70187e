/*
 * About screen built on BBBaseActionView with the bt_setting_about layout. The constructor sets
 * the action bar home action to a Companion built with this view. onViewInit then sets the
 * caption, shows the installed versionName read from the package manager, and wires the terms row
 * to TermsConditionClickListener.
 */
package com.zalsabex.ui.view.settings.about;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.BBBaseActionView;

public class BTSettingAboutView extends BBBaseActionView {

    public BTSettingAboutView(Context context) {
        super(context);
        this.m_actionBar.setHomeAction(new Companion(this));
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_about;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.title_about));

        // Any failure here, such as the package not being found, is only logged and leaves the
        // version text as the layout set it.
        try {
            String version = AppContext.getApplication().getPackageManager()
                    .getPackageInfo(AppConfig.packageName, 0).versionName;
            // For example, versionName "1.2" is shown as "ZalsaBex 1.2 (637)". The number in
            // parentheses is fixed.
            ViewUtils.setTextById(this, R.id.zalsabex_version, String.format("ZalsaBex %1$s (%2$d)", version, Integer.valueOf(637)));
        } catch (Exception e) {
            Logger.logError(e);
        }

        // The listener is added after the version step, so it is attached even when the version
        // lookup fails.
        ViewUtils.setClickListenerById(this, R.id.terms_condition, new TermsConditionClickListener(this));
    }
}
