/*
 * Builds the preferences screen: a language spinner, a font-size spinner, switches for handset
 * mode and auto-saving images, and a font dialog button shown only when AppConfig.useDevServer is
 * set. onViewInit fills each control from stored settings (LocaleHelper, the global chat config in
 * BBSettingsConfigManager, and UiPreferences) and attaches one listener class per control. Those
 * listeners write changes back and use this view's package-private fields fontSpinner,
 * languageSpinner and restartCallback.
 */
package com.zalsabex.ui.view.settings.preference;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.UiPreferences;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

public class BTSettingPreferenceView extends BBBaseCloseActionView
{
    /**
     * Static, so the labels are resolved once, when the class is initialized. Their order fixes
     * the spinner positions that the switch below and LanguageItemListener rely on: 0 auto, 1
     * English, 2 traditional Chinese, 3 Thai, 4 Vietnamese, 5 Indonesian, 6 Malay.
     */
    private static String[] languageLabels = {
    	ResourceUtil.getString(R.string.label_auto_select_system_language),        		
    	ResourceUtil.getString(R.string.label_english),
    	ResourceUtil.getString(R.string.label_traditional_chinese),
    	ResourceUtil.getString(R.string.label_thai),
        ResourceUtil.getString(R.string.label_vietnamese),
        ResourceUtil.getString(R.string.label_bahasa_indonesia),
        ResourceUtil.getString(R.string.label_malay)
    };
    
    BBSpinnerControl fontSpinner;
    BBSpinnerControl languageSpinner;
    
    /**
     * Set by LanguageItemListener when it opens the restart confirm box, so this view keeps a
     * reference to the callback.
     */
    ConfirmBoxCallback restartCallback = null;
    
    private SpinnerItemSelectedListener languageListener = new LanguageItemListener(this);

    private SpinnerItemSelectedListener fontListener = new FontItemListener(this);

    public BTSettingPreferenceView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_preference;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.title_preferences));

        // language spinner
        languageSpinner = (BBSpinnerControl) findViewById(R.id.language_spinner);
        for (String item : languageLabels) {
            languageSpinner.addItem(item);
        }
        languageSpinner.refreshDropdown();
        languageSpinner.setOnItemSelectedListener(languageListener);
        // Maps the stored language, with DEFAULT_UNKNOWN as fallback, to its label position; a
        // language that no case matches leaves index at 0, the auto option.
        Language language = LocaleHelper.getLanguage(LanguageDefault.DEFAULT_UNKNOWN);
        int index = 0;
        switch(language){
        case LANG_SUPPORT_UNKNOWN: index = 0; break;
        case LANG_SUPPORT_ENGLISH: index = 1; break;
        case LANG_SUPPORT_THAI: index = 3; break;
        case LANG_SUPPORT_VN: index = 4; break;
        case LANG_SUPPORT_TRADITIONAL_CHINESE: index = 2; break;
        // Simplified Chinese shares position 2 with traditional Chinese, and choosing position 2
        // in LanguageItemListener stores traditional Chinese.
        case LANG_SUPPORT_SIMPLIFIED_CHINESE: index = 2; break;
        case LANG_SUPPORT_BAHASA_INDONESIA: index = 5; break;
        case LANG_SUPPORT_MALAY: index = 6; break;
        }
        
        languageSpinner.setSelection(index);
        
        // font spinner
        fontSpinner = (BBSpinnerControl) findViewById(R.id.font_spinner);
        // Positions 0, 1 and 2 are small, medium and large, and these are the values stored as
        // fontOption, so the saved option is used directly as the selection.
        String[] array = {ResourceUtil.getString(R.string.label_small), ResourceUtil.getString(R.string.label_medium), ResourceUtil.getString(R.string.label_large)};
        for (String item : array)
        {
            fontSpinner.addItem(item);
        }
        fontSpinner.refreshDropdown();
        int option = BBSettingsConfigManager.getInstance().getGlobalChatConfig().fontOption;
        fontSpinner.setSelection(option);
        fontSpinner.setOnItemSelectedListener(fontListener);

        // handset mode
        String handsetMode = "handset_mode";
        // Each switch starts from its UiPreferences key, false when unset, and its listener writes
        // the same key back.
        ViewUtils.setCheckBoxListener(this, R.id.handset_mode_switch_area, R.id.handset_mode_switch, UiPreferences.getInstance()._getBoolean(handsetMode, false), new HandsetModeCheckListener(this));
        
        // auto save image
        String autoSaveSwitch = "auto_save_image";
        ViewUtils.setCheckBoxListener(this, R.id.auto_save_switch_area, R.id.auto_save_switch, UiPreferences.getInstance()._getBoolean(autoSaveSwitch, false), new AutoSaveCheckListener(this));
        
        if(AppConfig.useDevServer)
        {
            findViewById(R.id.myamar_switch_font).setVisibility(View.VISIBLE);
            findViewById(R.id.myamar_switch_font).setOnClickListener(new MyamarFontClickListener(this));
        }
    }

}
