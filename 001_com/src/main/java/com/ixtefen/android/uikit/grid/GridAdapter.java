package com.ixtefen.android.uikit.grid;

import android.content.Context;
import android.view.View;

/**
 * Supplies GGridView's items: how many, and the view of each by its row, its column in the row
 * and its index in the data.
 */
public interface GridAdapter {

  int getCount();

  View getView(Context context, int row, int column, int index);
}
