/*
 * Handles a tap on a picker row. When the row has country data, it saves the picked country and
 * returns its name, dial code and country code to the calling activity as RESULT_OK extras. It
 * then closes the picker. Rows whose getData returns null are ignored.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.data.CountryInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.Logger;
import com.veltenex.manager.LocaleHelper;

import java.util.Locale;

final class CountrySelectListener implements AdapterView.OnItemClickListener {
    final CountryPickerController owner;

    private CountrySelectListener(CountryPickerController controller) {
        this.owner = controller;
    }

    CountrySelectListener(CountryPickerController controller, byte flag) {
        this(controller);
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        
        // The clicked position is used directly as an index into owner.items, so the adapter rows
        // must map one to one onto that list.
        CountryInfo cinfo = owner.items.get(position).getData();
        if (cinfo != null) {
            
            Logger.debug("phone code %s %s", cinfo.getName(), cinfo.getDialCode());
            
            // The saved locale pairs the current UI language with the picked country's code, for
            // example language "en" with country "DE".
            LocaleHelper.saveCountry(
                    new Locale(ResourceUtil.getLocale().getLanguage(), cinfo.getCountryCode()));
            
            Intent intent = new Intent();
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_NAME,      cinfo.getName());
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_DIAL_CODE, cinfo.getDialCode());
            intent.putExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_CODE, cinfo.getCountryCode());
            // pickerHost must still be bound here; release sets it to null.
            owner.pickerHost.getActivity().setResult(Activity.RESULT_OK, intent);
            owner.pickerHost.finishActivity();
        }
    }
}
