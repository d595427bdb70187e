package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * A drop-down list anchored to a view: picking a row closes it and tells the listener the row.
 */
public final class ListPopupControl {
    private final ListPopupWindow popup;
    private OnItemSelectedListener listener;

    public ListPopupControl(Context context) {
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        listener = itemSelectedListener;
    }

    public void setAnchorView(View anchor) {
        popup.setAnchorView(anchor);
    }

    /**
     * Opens the list with the given row checked and scrolled into view.
     */
    public void show(int selection) {
        popup.show();
        if (popup.getListView() != null) {
            popup.getListView().setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
            popup.getListView().setItemChecked(selection, true);
        }
        popup.setSelection(selection);
    }
}
