package com.veltenex.ui.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * An action activity that tells the screens it starts where they were opened from: every intent
 * it starts carries its activity code as the referral code, and getReferralCode returns the code
 * of the referral activity that started this one (0 when none did).
 */
public abstract class BBBaseActionReferralActivity extends BBBaseActionActivity {
    public static final String EXTRA_REFERRAL_CODE = "referral_code";

    protected abstract int getActivityCode();

    public int getReferralCode() {
        Intent intent = getIntent();
        return intent == null ? 0 : intent.getIntExtra(EXTRA_REFERRAL_CODE, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (intent != null) {
            intent.putExtra(EXTRA_REFERRAL_CODE, getActivityCode());
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
