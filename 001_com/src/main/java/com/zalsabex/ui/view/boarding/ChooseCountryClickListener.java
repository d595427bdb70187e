package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The first step's country chooser: opens the area code list, whose result comes back to the
 * registration activity.
 */
final class ChooseCountryClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView view;

    ChooseCountryClickListener(BTRegistrationFirstStepView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        this.view.openAreaCodeChooser();
    }
}
