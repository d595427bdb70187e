/*
 * Applies gender code 259 in the filter dialog when clicked, handing the label and all three
 * buttons to the dialog's static helper so it can refresh them together.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class DefaultOptionClickListener
    implements android.view.View.OnClickListener
{

    final LookAroundFilterDialog dialog;
    final TextView label;
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;

    DefaultOptionClickListener(LookAroundFilterDialog lookaroundfilterdialog, TextView textview, Button button, Button button1, Button button2)
    {
        dialog = lookaroundfilterdialog;
        label = textview;
        firstButton = button;
        secondButton = button1;
        thirdButton = button2;
    }

    @Override
    public final void onClick(View view)
    {
        // ApplyFilterClickListener falls back to 259 when neither of the first two buttons is
        // selected, so both places must agree on this code.
        LookAroundFilterDialog.updateGenderSelection(259, label, firstButton, secondButton, thirdButton);
    }
}
