/*
 * Abstract cell that fills the attachment area with rows of three square thumbnails, sizing the
 * grid from the subclass's getImageCount. setData then assigns image ids and click handlers to
 * each slot in order, and clears the slots that have no image.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.bars.R$color;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.event.HappyClickedEvent;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.k.ah;
import com.veltenex.k.b;
import com.veltenex.r.a.e;

import java.util.ArrayList;
import java.util.List;

public abstract class BTBarHappyInfoMultipleItemView extends BTBarHappyInfoBaseItemView
{
	private static int		IMAGE_PER_ROW	= 3;
	
	private ArrayList<BTBarThreadThumbView>	btBarThreadThumbViewList;
	
	protected BTBarHappyInfoMultipleItemView(final Context context)
	{
		super(context);
	}
	
	protected View getAttachmentView(final View view) {
		// Created here because the base constructor calls getAttachmentView; the list ends up
		// holding three thumbs per row, in display order.
		btBarThreadThumbViewList = new ArrayList<BTBarThreadThumbView>(3);
		// Rows are ceil(count / 3); for example, 6 images give 2 rows, 4 give 2 rows, and 0 gives
		// no rows.
		final int count = (int) Math.ceil(getImageCount() / (IMAGE_PER_ROW + 0.0));
		LinearLayout layout = new LinearLayout(view.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);

		for (int i = 0; i < count; ++i) {
			LinearLayout itemLayout = new LinearLayout(view.getContext());
			itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			itemLayout.setOrientation(LinearLayout.HORIZONTAL);

			// Each thumb is a third of b.a() minus twice ah.b, clamped at zero; for example, (1080
			// - 2*10) / 3 = 353.
			int availWidth = b.a() - ah.b * 2;
			int singleWidth = availWidth / 3;
			if (singleWidth < 0)
			{
				singleWidth = 0;
			}

			BTBarThreadThumbView image1 = new BTBarThreadThumbView(view.getContext());
			image1.setRadius(0);
			image1.setLayoutParams(new LinearLayout.LayoutParams(singleWidth, singleWidth));
			itemLayout.addView(image1);
			
			btBarThreadThumbViewList.add(image1);
			
			BTBarThreadThumbView image2 = new BTBarThreadThumbView(view.getContext());
			image2.setRadius(0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singleWidth, singleWidth);
			// Only the middle thumb gets side margins, which form the two gaps in the row.
			params.setMargins(ah.b, 0, ah.b, 0);
			image2.setLayoutParams(params);
			itemLayout.addView(image2);
			
			btBarThreadThumbViewList.add(image2);
			
			BTBarThreadThumbView image3 = new BTBarThreadThumbView(view.getContext());
			image3.setRadius(0);
			image3.setLayoutParams(new LinearLayout.LayoutParams(singleWidth, singleWidth));
			itemLayout.addView(image3);
			
			btBarThreadThumbViewList.add(image3);
			
			itemLayout.setPadding(0, ah.b, 0, 0);
			layout.addView(itemLayout);
		}
		layout.setPadding(0, ah.l * 2, 0, 0);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}
	
	protected void initView(final Context context)
	{
		super.initView(context);
		// Runs after super.initView, so it overrides the bar title color from the shared layout.
		mBarTitleTextView.setTextColor(b.a(R$color.bar_black));
	}
	
	public void setData(BTBarHappyInfo data)
	{
		super.setData(data);
		List<ImageDetail> imageThumbs = data.getImageDetailList();
		
		// Slots without a matching image are cleared and made unclickable, so a reused cell keeps
		// no image or handler from a previous item.
		for (int i = 0; i < btBarThreadThumbViewList.size(); ++i)
		{
			// The slot index is captured for the click event, which posts the happy id together
			// with the index of the tapped image.
			final int index = i;
			if (imageThumbs != null && imageThumbs.size() > i)
			{
				btBarThreadThumbViewList.get(i).setThumbImageWithImageId(imageThumbs.get(i).getImageId());
				btBarThreadThumbViewList.get(i).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						com.veltenex.r.a.b.a("happy_post_image_clicked", new HappyClickedEvent(mBTBarHappyInfo.getHappyId(), index), e.b);
					}
				});
			}
			else
			{
				btBarThreadThumbViewList.get(i).setImageId(null);
				btBarThreadThumbViewList.get(i).setOnClickListener(null);
				
			}
		}
	}
	
	protected abstract int getImageCount();
}
