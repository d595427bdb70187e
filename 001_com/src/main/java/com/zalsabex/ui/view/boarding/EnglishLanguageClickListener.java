/*
 * Switches the app language to English on click. It records the choice in LocaleHelper, writes the
 * resulting locale into the application Resources configuration, then restarts the owner activity
 * so its views are rebuilt with the new strings.
 */
package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltenex.app.AppContext;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;

final class EnglishLanguageClickListener
        implements View.OnClickListener {

    final BTBoardingActivity owner;

    EnglishLanguageClickListener(BTBoardingActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(final View view) {
        LocaleHelper.setLanguage(Language.LANG_SUPPORT_ENGLISH);

        Resources res = AppContext.getApplication().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The locale is read back from LocaleHelper after setLanguage, so the configuration gets
        // whatever locale that language maps to.
        conf.locale = LocaleHelper.getCurrentLocale();

        res.updateConfiguration(conf, metrics); //Change display
        // The restart comes after updateConfiguration, so the recreated activity reads resources
        // under the new locale.
        owner._restart(null);
    }

}
