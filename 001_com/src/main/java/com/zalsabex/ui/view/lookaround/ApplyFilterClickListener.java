/*
 * On click, turns the filter dialog's gender buttons and range bar into a gender code plus a lower
 * and upper bound. It hands them to the dialog's listener when one is set, and dismisses the
 * dialog in every case.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;

import com.veltenex.ui.control.RangeSeekBar;

final class ApplyFilterClickListener
    implements android.view.View.OnClickListener
{

    final Button firstButton;
    final LookAroundFilterDialog dialog;
    final Button secondButton;
    final RangeSeekBar seekBar;

    ApplyFilterClickListener(LookAroundFilterDialog lookaroundfilterdialog, Button button, Button button1, RangeSeekBar rangeseekbar)
    {
        dialog = lookaroundfilterdialog;
        firstButton = button;
        secondButton = button1;
        seekBar = rangeseekbar;
    }

    @Override
    public final void onClick(View view)
    {
        // A null listener means the dialog was already reset on dismissal, so the choice is
        // dropped and the dialog simply closes.
        if(dialog.listener != null)
        {
            // The first button is checked before the second; when neither is selected the code
            // falls back to 259, the code the default option's listener applies.
            int gender;
            if(firstButton.isSelected())
            {
                gender = 258;
            } else
            if(secondButton.isSelected())
            {
                gender = 257;
            } else
            {
                gender = 259;
            }
            // Map the selected range onto a 0..40 scale; the top of the scale means no upper limit
            double d = seekBar.getSelectedMinValue() / (seekBar.getAbsoluteMaxValue() - seekBar.getAbsoluteMinValue()) * 40D;
            // Example: absolute range 0 to 100 with a selected maximum of 50 gives 50 / 100 * 40 =
            // 20.
            double d1 = seekBar.getSelectedMaxValue() / (seekBar.getAbsoluteMaxValue() - seekBar.getAbsoluteMinValue()) * 40D;
            int j = (int)d;
            int k = (int)d1;
            int i = k;
            k = j;
            // The lower bound is clamped so anything at or below zero is sent as 0.
            if(j <= 0)
            {
                k = 0;
            }
            j = i;
            // An upper bound at the end of the scale is sent as 2000 rather than 40, e.g. a
            // maximum of 100 on a 0 to 100 bar gives d1 = 40 and j = 2000.
            if(i >= 40)
            {
                j = 2000;
            }
            dialog.listener.onFilterChanged(gender, k, j);
        }
        dialog.dialog.dismiss();
    }
}
