/*
 * Forwards each range change, with the label and the fixed scale given at construction, to the
 * dialog's static helper that rewrites the age range text.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.TextView;

import com.veltenex.ui.control.OnRangeChangedListener;

final class RangeChangeListener
    implements OnRangeChangedListener
{

    final TextView label;
    final LookAroundFilterDialog dialog;
    final double scale;

    RangeChangeListener(LookAroundFilterDialog lookaroundfilterdialog, TextView textview, double d)
    {
        dialog = lookaroundfilterdialog;
        label = textview;
        scale = d;
    }

    @Override
    public final void onRangeChanged(double d, double d1)
    {
        LookAroundFilterDialog.updateAgeRangeText(label, d, d1, scale);
    }
}
