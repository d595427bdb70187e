package com.veltenex.ui.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * An action activity that tells the activities it starts who started them: each intent it sends
 * carries its activity code under "referral_code", and getReferralCode reads the code that came
 * with its own intent (0 when none did).
 */
public class BBBaseActionReferralActivity extends BBBaseActionActivity {

    static final String EXTRA_REFERRAL_CODE = "referral_code";

    /** This activity's code, handed to the activities it starts; 0 unless a subclass has one. */
    protected int getActivityCode() {
        return 0;
    }

    /** The code of the activity that started this one, 0 when it gave none. */
    public int getReferralCode() {
        Intent intent = getIntent();
        return intent == null ? 0 : intent.getIntExtra(EXTRA_REFERRAL_CODE, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!intent.hasExtra(EXTRA_REFERRAL_CODE)) {
            intent.putExtra(EXTRA_REFERRAL_CODE, getActivityCode());
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
