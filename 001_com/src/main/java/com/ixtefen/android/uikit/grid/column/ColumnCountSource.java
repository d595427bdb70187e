package com.ixtefen.android.uikit.grid.column;

/**
 * Gives GGridView its number of columns.
 */
public interface ColumnCountSource {

  int getColumnCount();
}
