package com.ixtefen.pay.android.ui;

/*
 * Stand-in for the pay SDK's denomination picker listener (a billing service, not rebuilt): told the pick or the dismissal.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.ixtefen.pay.android.model.Denomination;

public interface DenominationPickerListener {
    void onDenominationPicked(Denomination denomination);

    void onDismissed();
}
