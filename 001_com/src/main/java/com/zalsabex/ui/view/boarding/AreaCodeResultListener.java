package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.app.AppContext;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.Language;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.ui.base.ResultCallback;

final class AreaCodeResultListener implements ResultCallback {
   final BTRegistrationActivity activity;

   AreaCodeResultListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run(int resultCode, Object data) {
      // Only RESULT_OK carries a selection, and data must then be a non-null Intent.
      if(resultCode == -1) {
         Intent intent = (Intent)data;
         String countryName = intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_NAME);
         int areaCode = intent.getIntExtra(BTRegistrationAreaCodeActivity.EXTRA_AREA_CODE, 0);
         String countryCode = intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_CODE);
         // A missing area code reads as 0, so the current country info is kept when none came
         // back.
         if(areaCode != 0) {
            this.activity.firstStepView.setCountryInfo(countryName, areaCode, countryCode);
         }

         // switch to Bengali for Bangladesh unless the user picked a language
         if("BD".equals(countryCode) && !LocaleHelper.isLanguageSetByUser() && LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) != Language.LANG_SUPPORT_BENGALI) {
            // The Bengali switch looks only at the country code, so it runs even when areaCode was
            // 0.
            LocaleHelper.setLanguage(Language.LANG_SUPPORT_BENGALI);
            AppContext.applyLocale();
         }
      }

   }
}
