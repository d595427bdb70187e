package com.ixtefen.android.uikit.grid.layout;

import com.ixtefen.android.uikit.grid.column.ColumnCountSource;

/**
 * As many columns of itemWidth as fit in availableWidth, and never fewer than minColumns.
 */
public class GGridSpec implements ColumnCountSource {

  private final int availableWidth;
  private final int itemWidth;
  private final int minColumns;

  public GGridSpec(int availableWidth, int itemWidth, int minColumns) {
    this.availableWidth = availableWidth;
    this.itemWidth = itemWidth;
    this.minColumns = minColumns;
  }

  @Override
  public int getColumnCount() {
    int fit = itemWidth > 0 ? availableWidth / itemWidth : 0;
    return Math.max(minColumns, fit);
  }
}
