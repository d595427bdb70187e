package com.zalsabex.ui.view.boarding.country;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTRegistrationAreaCodeView. The picked country comes back as the activity result: its name
 * under EXTRA_NAME (also read as EXTRA_COUNTRY_NAME), its dial code as an int under EXTRA_DIAL_CODE
 * (also read as EXTRA_AREA_CODE) and its country code under EXTRA_COUNTRY_CODE.
 */
public class BTRegistrationAreaCodeActivity extends BBBaseActionActivity {
    public static final int REQUEST_CODE = 1001;
    public static final int REQUEST_AREA_CODE = REQUEST_CODE;

    public static final String EXTRA_NAME = "country_name";
    public static final String EXTRA_COUNTRY_NAME = EXTRA_NAME;
    public static final String EXTRA_DIAL_CODE = "area_code";
    public static final String EXTRA_AREA_CODE = EXTRA_DIAL_CODE;
    public static final String EXTRA_COUNTRY_CODE = "country_code";

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTRegistrationAreaCodeView(this));
    }

    @Override
    protected boolean _isValidRequest() {
        // Opened from registration, before any session exists, like the registration it serves.
        return true;
    }
}
