/*
 * Label row of view type 0 that creates an IndexLetterView. On binding it writes its LabelItem's
 * text into that view's label, so its data must be a LabelItem or the cast fails.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.LabelItem;

public class IndexLetterItem extends BaseSelectionItem{
 
	  /**
	   * Only an IndexLetterView may be recycled for this row.
	   */
	  public boolean isRightView(View view)
	    {
	        return view instanceof IndexLetterView;
	    }

	    public View createUI(Context context)
	    {
	        return new IndexLetterView(this, context);
	    }

	    public int getItemViewType()
	    {
	        return 0;
	    }

	    public void onBindData(View view)
	    {
	    	IndexLetterView indexletterview = (IndexLetterView)view;
	    	indexletterview.label.setText(((LabelItem)getData()).getLabel());
	    }



}
