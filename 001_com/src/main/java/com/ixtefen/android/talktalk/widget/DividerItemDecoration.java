package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Item Decoration for dividers
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] DIVIDER_ATTRS = new int[]{
			android.R.attr.listDivider
	};

	// Drawable that will be used for parting items
	private Drawable divider;

	// Direction in which the divider will be drawn
	private int orientation;

	// Padding value from the sides
	private int padding;

	// Loads the theme's list divider the first time it is needed
	private void loadDivider(Context context) {
		if (divider == null) {
			TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
			divider = a.getDrawable(0);
			a.recycle();
		}
	}

	@Override
	// 1. For every item getItemOffsets is called to create room for
	// the divider
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		loadDivider(parent.getContext());
		if (orientation == LinearLayoutManager.VERTICAL) {
			// Reserves space below each item equal to the divider's height. A 2px divider gives a
			// 2px gap under every item.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			// In horizontal mode the space goes to the right of each item, equal to the divider's
			// width.
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}

	// 2. onDraw actually draws the divider into the room made by the offsets
	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
// Calculate the left and right bounds (x start and end points)
		if (orientation == LinearLayoutManager.VERTICAL) {
			// padding from left and right side
			parent.setPadding(padding, 0, padding, 0);
			// The divider spans the parent's width minus the horizontal padding set just above.
			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();

			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// Starting below the child's bottom margin puts the divider inside the space that
				// getItemOffsets reserved.
				int top = child.getBottom() + params.bottomMargin;
				int bottom = top + divider.getIntrinsicHeight();
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		} else {
			// padding from top and bottom side
			parent.setPadding(0, padding, 0, padding);
			// The divider spans the parent's height minus the vertical padding set just above.
			int top = parent.getPaddingTop();
			int bottom = parent.getHeight() - parent.getPaddingBottom();

			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				// Starting after the child's right margin puts the divider inside the space
				// reserved to its right.
				int left = child.getRight() + params.rightMargin;
				int right = left + divider.getIntrinsicWidth();
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		}
	}
}
