/*
 * Lays out a list of stickers as rows inside a vertical container, making one StickerRow per row
 * index. clear removes the rows and drops the container and the list.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltenex.bean.BBStickerInfo;

import java.util.List;

public class BTStickerContentTable extends LinearLayout {

	private final int wrapParam = LayoutParams.WRAP_CONTENT;
	private final int matchParam = LayoutParams.MATCH_PARENT;

	private LinearLayout rowContainer;
	int columns, itemsPerRow;
	List<BBStickerInfo> stickers;

	View.OnClickListener clickListener = new TableItemClickListener(this);

	public BTStickerContentTable(Context context, int columns, int itemsPerRow) {
		super(context);

		this.rowContainer = new LinearLayout(context);
		this.rowContainer.setOrientation(LinearLayout.VERTICAL);

		LayoutParams lp = new LayoutParams(matchParam, matchParam);
		addView(this.rowContainer, lp);
		
		this.columns = columns;
		this.itemsPerRow = itemsPerRow;

		setWeightSum(4);
	}

	public void setStickerValues(List<BBStickerInfo> stickers) {
		this.stickers = stickers;
		
		// The row count rounds up: 9 stickers at 4 per row give (9 - 1) / 4 + 1 = 3 rows. An empty
		// list gives -1 / 4 + 1 = 1, because integer division truncates toward zero.
		int rowCount = (stickers.size() - 1) / itemsPerRow + 1;
		LayoutParams rp = new LayoutParams(matchParam, 0);
		
		for (int i = 0; i < rowCount; i++) {
			StickerRow row = new StickerRow(this, getContext(), i);
			// Every row and the filler share this one params object, with zero height and weight
			// 0.5, so they split the height evenly.
			rp.weight = 0.5F;
			this.rowContainer.addView(row, rp);
		}
		
		// a single row gets an empty filler below it
		if (rowCount < 2) {
			this.rowContainer.addView(new ImageView(getContext()), rp);
		}
	}
	
	public final void clear() {
		if (this.rowContainer != null) {
			this.rowContainer.removeAllViews();
		}
		this.rowContainer = null;
		this.stickers = null;
	}
}
