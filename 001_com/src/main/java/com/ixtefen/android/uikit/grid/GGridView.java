/*
 * A vertical LinearLayout that builds a grid of horizontal rows from a GridAdapter when populate
 * is called; the setters only store values, so populate must run after them. Each item gets equal
 * weight, margins except at a row's outer edges, a "row;column;index" string tag and this view as
 * its click listener. onClick parses that tag back and forwards the three numbers to the listener.
 * A short last row is padded with a weighted placeholder so its items keep the width of full-row
 * items.
 */
package com.ixtefen.android.uikit.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.grid.column.ColumnCountSource;

public class GGridView extends LinearLayout implements View.OnClickListener {

  private GridAdapter adapter;

  private int itemMargin = 0;

  private int columnCount = 4;
  private OnGridItemClickListener listener;

  public GGridView(Context context) {
    super(context);

    // default orientation
    super.setOrientation(LinearLayout.VERTICAL);
  }

  public GGridView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // default orientation
    super.setOrientation(LinearLayout.VERTICAL);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public GGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // default orientation
    super.setOrientation(LinearLayout.VERTICAL);
  }

  public void setAdapter(GridAdapter adapter) {
    this.adapter = adapter;
  }

  public void setItemMargin(int itemMargin) {
    this.itemMargin = itemMargin;
  }

  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  public void setColumnCount(ColumnCountSource source) {
    this.columnCount = source.getColumnCount();
  }

  public void setOnItemClickListener(OnGridItemClickListener listener) {
    this.listener = listener;
  }

  public final void populate() {
    if (this.adapter != null) {
      // Clearing first lets populate be called again to rebuild the grid.
      removeAllViews();

      int dataSize    = this.adapter.getCount();
      int colCount    = columnCount;
      // Rounds up: 10 items in 4 columns give 9 / 4 + 1 = 3 rows; 0 items give -1 / 4 + 1 = 1 row,
      // which holds only a placeholder.
      int rowCount    = (dataSize - 1) / columnCount + 1;  // number of rows

      int startIndex  = 0;
      // endIndex is exclusive.
      int endIndex    = startIndex + Math.min(colCount, dataSize);

      for (int row = 0; row < rowCount; ++row) {
        Context context = this.getContext();
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);

        // add content views
        for (int index = startIndex; index < endIndex; ++index) {
          // The adapter receives the row, the column within the row and the absolute index.
          View itemView = this.adapter.getView(context, row, index - startIndex, index);

          // tag
          itemView.setTag(row + ";" + (index - startIndex) + ";" + index);

          // listener
          itemView.setClickable(true);
          itemView.setOnClickListener(this);

          // layout params
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams.weight = 1.0f;
          boolean leftCol = index == startIndex;
          boolean rightCol = index == endIndex - 1;
          // The last item of a short row also counts as rightmost and gets no right margin.
          layoutParams.setMargins(leftCol ? 0 : itemMargin, itemMargin, rightCol ?  0 : itemMargin, itemMargin);
          rowView.addView(itemView, layoutParams);
        }

        // if item count in last row is less than column count
        int count = endIndex - startIndex;
        if (count < columnCount) {
          // add empty placeholder
          View emptyPlaceholder = new View(context);
          emptyPlaceholder.setClickable(false);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
          // Example: 10 items in 4 columns leave 2 items in the last row, so the placeholder takes
          // weight 2.
          layoutParams.weight = columnCount - count;

          // With itemMargin 4 and 2 missing columns the placeholder gets 16 px on its left, top
          // and bottom.
          int margin = itemMargin * (columnCount - count) * 2;
          layoutParams.setMargins(margin, margin, 0, margin);
          rowView.addView(emptyPlaceholder, layoutParams);
        }

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(rowView, rowLayoutParams);

        startIndex += colCount;
        // Example with 10 items and 4 columns: the second row spans 4 to 8, the third 8 to 10.
        endIndex = startIndex + Math.min(colCount, dataSize - startIndex);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Only item views built by populate carry a tag here; untagged views and a missing listener
    // are ignored.
    String tag = (String) v.getTag();
    if (listener != null && tag != null) {
      String[] params = tag.split(";");
      listener.onItemClick(v,
        Integer.valueOf(params[0]), Integer.valueOf(params[1]), Integer.valueOf(params[2]));
    }
  }
}
