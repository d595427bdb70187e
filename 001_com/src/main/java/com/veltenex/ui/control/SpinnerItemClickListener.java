package com.veltenex.ui.control;

import android.view.View;

/**
 * A dropdown row's click: selects the row whose index is the view's tag, closes the dropdown and
 * tells the spinner's listener.
 */
final class SpinnerItemClickListener implements View.OnClickListener {

    final BBSpinnerControl spinner;

    SpinnerItemClickListener(BBSpinnerControl spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        int index = (Integer) view.getTag();
        spinner.setSelection(index);
        spinner.popupWindow.dismiss();
        if (spinner.itemSelectedListener != null) {
            spinner.itemSelectedListener.onItemSelected(index);
        }
    }
}
