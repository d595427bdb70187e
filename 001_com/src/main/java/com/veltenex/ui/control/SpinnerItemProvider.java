package com.veltenex.ui.control;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a BBSpinnerControl: their texts, and a text view for each row of the dropdown.
 */
final class SpinnerItemProvider {

    final BBSpinnerControl spinner;
    private final List<String> items = new ArrayList<String>();

    SpinnerItemProvider(BBSpinnerControl spinner) {
        this.spinner = spinner;
    }

    final void addItem(String item) {
        items.add(item);
    }

    final int getCount() {
        return items.size();
    }

    final CharSequence getItemText(int index) {
        return items.get(index);
    }

    /**
     * -1 when the text is not one of the rows.
     */
    final int indexOf(String item) {
        return items.indexOf(item);
    }

    final View getView(int index) {
        TextView row = new TextView(spinner.getContext());
        int padding = (int) (10 * spinner.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setSingleLine();
        row.setText(items.get(index));
        return row;
    }
}
