/*
 * Sends each toggle of the private-account switch through the view model while showing the
 * overlay. PrivateAccountObserver reports the result and hides the overlay.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

final class PrivateAccountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingPrivacyView view;

    PrivateAccountCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view._displayOp("", false);
        // Observes the model's updateResult with the host activity as lifecycle owner. A new
        // observer is added on every toggle.
        view.privateModel.updatePrivateState(isChecked).observe((AppCompatActivity) view.getActivity(), new PrivateAccountObserver(this));
    }
}
