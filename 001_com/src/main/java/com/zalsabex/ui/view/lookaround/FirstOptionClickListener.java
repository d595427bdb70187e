/*
 * Applies gender code 258 in the filter dialog when clicked, handing the label and all three
 * buttons to the dialog's static helper.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class FirstOptionClickListener
    implements android.view.View.OnClickListener
{

    final LookAroundFilterDialog dialog;
    final TextView label;
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;

    FirstOptionClickListener(LookAroundFilterDialog lookaroundfilterdialog, TextView textview, Button button, Button button1, Button button2)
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
        // ApplyFilterClickListener maps a selected first button to 258, so this code and that
        // mapping must stay in step.
        LookAroundFilterDialog.updateGenderSelection(258, label, firstButton, secondButton, thirdButton);
    }
}
