/*
 * Builds the view for an index row: a full-width, wrap-height strip with a faint black background
 * and 5 dp left padding, holding one styled text label. The label field is created here and read
 * by IndexLetterItem.onBindData, so createContentView must run before binding.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.chatcodec.DensityUtil;
import com.ixtefen.android.widget.BTextView;

final class IndexLetterView extends BTContactBaseItemUIView{
 
	 final IndexLetterItem owner;
	 BTextView label;

	    IndexLetterView(IndexLetterItem indexletteritem, Context context1)
	    {
	        super(context1);
	        owner = indexletteritem;
	        
	    }

	    @Override
	    protected final View createContentView(Context context)
	    {
	        LinearLayout linearlayout = new LinearLayout(context);
	        linearlayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
	        // Alpha 30 of 255 over black gives a light tint through which the background shows.
	        linearlayout.setBackgroundColor(Color.argb(30, 0, 0, 0));
	        DensityUtil.getInstance();
	        linearlayout.setPadding(DensityUtil.dpToPx(5), 0, 0, 0);
	        label = new BTextView(context);
	        // The label wraps its text in both directions, so it takes only the space that its
	        // text needs.
	        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2);
	        layoutparams.leftMargin = 0;
	        label.setTextAppearance(context, R.style.contact_label_index_letter);
	        linearlayout.addView(label, layoutparams);
	        return linearlayout;
	    }

	
}
