package com.ixtefen.android.uikit.grid;

import android.view.View;

/**
 * Told which GGridView item was tapped: its view, row, column in the row and data index.
 */
public interface OnGridItemClickListener {

  void onItemClick(View view, int row, int column, int index);
}
