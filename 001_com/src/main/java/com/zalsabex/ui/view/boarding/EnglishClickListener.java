/*
 * Switches the app language to English on click, applies the resulting locale to the application
 * resources, and restarts the activity so every screen reloads in English.
 */
package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltenex.app.AppContext;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;

final class EnglishClickListener implements View.OnClickListener {

    private final BTQuickLoginActivity activity;

    EnglishClickListener(BTQuickLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LocaleHelper.setLanguage(Language.LANG_SUPPORT_ENGLISH);
        
        Resources resources = AppContext.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        
        // The locale is read after setLanguage, so the configuration receives the newly selected
        // one.
        conf.locale = LocaleHelper.getCurrentLocale();
        resources.updateConfiguration(conf, dm);
        
        // Restarting last ensures recreated views pick up the updated resources.
        activity._restart(null);
    }
    
}
