/*
 * Turns a language spinner position into a Language and applies it, either at once or after the
 * user confirms an app restart.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class LanguageItemListener implements SpinnerItemSelectedListener
{
    final BTSettingPreferenceView view;
    
    LanguageItemListener(BTSettingPreferenceView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onItemSelected(int option)
    {
        Language selected;
        // Reverses the label order of BTSettingPreferenceView; any position outside 0 to 6 falls
        // back to the auto option.
        switch (option)
        {
        case 0:
            selected = Language.LANG_SUPPORT_UNKNOWN;
            break;
        case 1:
            selected = Language.LANG_SUPPORT_ENGLISH;
            break;
        case 2:
            selected = Language.LANG_SUPPORT_TRADITIONAL_CHINESE;
            break;
        case 3:
            selected = Language.LANG_SUPPORT_THAI;
            break;
        case 4:
            selected = Language.LANG_SUPPORT_VN;
            break;
        case 5:
            selected = Language.LANG_SUPPORT_BAHASA_INDONESIA;
            break;
        case 6:
            selected = Language.LANG_SUPPORT_MALAY;
            break;    
        default:
            selected = Language.LANG_SUPPORT_UNKNOWN;
            break;
        }

        Language current = LocaleHelper.getLanguage(LanguageDefault.DEFAULT_UNKNOWN);
        // Nothing happens when the choice equals the stored language, as when the current row is
        // selected again.
        if (selected != current)
        {
            // restart if it is needed
            if (current == Language.LANG_SUPPORT_UNKNOWN && LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) == selected)
            {
                // The stored setting is auto and the language resolved with
                // DEFAULT_SYSTEM_OR_ENGLISH already equals the choice. For example, auto resolves
                // to English and the user picks position 1, English, so the setting is saved and
                // the spinner updated with no restart.
                LocaleHelper.setLanguage(selected);
                view.languageSpinner.setSelection(option);
            }
            else if (selected == Language.LANG_SUPPORT_UNKNOWN && LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) == current)
            {
                // The reverse case: switching to auto when auto resolves to the language already
                // stored, so again no restart is asked for.
                LocaleHelper.setLanguage(selected);
                view.languageSpinner.setSelection(option);
            }
            else
            {
                // Any other change needs a restart: the confirm box is shown over the view's
                // content, and the chosen language is applied only in RestartConfirmCallback.
                BaseConfirmBox box = new BaseConfirmBox(view.getContext(), ResourceUtil.getString(R.string.label_going_to_restart_app));
                view.restartCallback = new RestartConfirmCallback(this, selected);
                box.setCallback(view.restartCallback);
                box.showAtCenter(view.m_contentView);
            }
        }
    }
}
