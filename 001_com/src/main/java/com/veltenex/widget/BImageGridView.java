/*
 * A RecyclerView that shows images in a grid whose column count depends on how many images there
 * are: one column for one image, two for two or four, and three otherwise. setData picks the
 * GridLayoutManager and passes the items to the view's own adapter. computeThumbSize gives callers
 * the matching cell size.
 */
package com.veltenex.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.veltenex.log.Dimens;

import java.util.ArrayList;

public class BImageGridView extends RecyclerView {
	/**
	 * An item whose metaInfo equals this string gets the overlay label in ThumbHolder.bind.
	 */
	static String gifMarker = "gif";

	BImageGridView$GridThumbAdapter adapter;

	public BImageGridView(Context context) {
		super(context);
		init();
	}

	public BImageGridView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BImageGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		adapter = new BImageGridView$GridThumbAdapter();
		this.setAdapter(adapter);
	}

	/**
	 * Divides the width by the same column count that setData uses, after subtracting the matching
	 * gap. Four images give (width - gap2) / 2, and five give (width - gap3) / 3. Zero falls into
	 * the three-column case.
	 */
	public static int computeThumbSize(int width, int numberOfImage) {
		if (numberOfImage == 1)
			return width - Dimens.margin;
		else if (numberOfImage == 2 || numberOfImage == 4)
			return (width - Dimens.gap2) / 2;
		else
			return (width - Dimens.gap3) / 3;
	}

	public void setData(ArrayList<ImageGridItem> itemList) {
		// itemList must not be null, because size() is read here before the adapter's null check.
		if (itemList.size() == 1) {
			this.setLayoutManager(new GridLayoutManager(getContext(), 1));
		} else if (itemList.size() == 2 || itemList.size() == 4) {
			this.setLayoutManager(new GridLayoutManager(getContext(), 2));
		} else {
			this.setLayoutManager(new GridLayoutManager(getContext(), 3));
		}

		adapter.setItems(itemList);
	}

	public void setOnImageClick(ImageClickListener listener) {
		adapter.clickListener = listener;
	}
}
