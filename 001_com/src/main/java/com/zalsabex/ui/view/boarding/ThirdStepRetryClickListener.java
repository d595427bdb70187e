/*
 * Click handler that passes the owner registration view to the static continueRegistration, so
 * each tap resumes registration through that method.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepRetryClickListener
        implements View.OnClickListener {

    final BTRegistrationThirdStepView owner;

    ThirdStepRetryClickListener(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final void onClick(final View view) {
        BTRegistrationThirdStepView.continueRegistration(owner);
    }

}
