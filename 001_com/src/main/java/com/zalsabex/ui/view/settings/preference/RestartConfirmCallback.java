/*
 * Applies a language change once the user accepts the restart prompt opened by
 * LanguageItemListener.
 */
package com.zalsabex.ui.view.settings.preference;

import com.veltenex.app.AppContext;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class RestartConfirmCallback implements ConfirmBoxCallback
{
    final LanguageItemListener listener;
    final Language language;
    
    RestartConfirmCallback(LanguageItemListener listener, Language language)
    {
        this.listener = listener;
        this.language = language;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isCancelClicked)
    {
        // On cancel nothing is stored, so the stored language stays as it was. On confirm, the
        // language is saved and marked as chosen by the user before restartApp runs, so the
        // restarted app finds both values in place.
        if (!isCancelClicked)
        {
            // set the language
            LocaleHelper.setLanguage(language);
            
            // set the language indicator
            LocaleHelper.markLanguageSetByUser();
            
            // restart
            AppContext.restartApp(false);
        }
    }
}
