/*
 * Opens the area-code picker for a result with REQUEST_AREA_CODE. It is started from the owner's
 * host activity, so that activity receives the choice; the view is not updated here.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;

final class ChooseCountryClickListener implements View.OnClickListener {
    final BTSetPhoneNumberView owner;

    ChooseCountryClickListener(BTSetPhoneNumberView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), BTRegistrationAreaCodeActivity.class);
        owner.getActivity().startActivityForResult(intent, BTRegistrationAreaCodeActivity.REQUEST_AREA_CODE);
    }
}
