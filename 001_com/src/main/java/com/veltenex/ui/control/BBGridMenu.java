/*
 * A row of equally weighted cells built from MenuItem2 entries. addItem only collects entries;
 * buildItems later wraps each one in a GridMenuItemHolder and adds its view. The built flag skips
 * buildItems when nothing has been added since construction.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBGridMenu extends LinearLayout{
	private List<MenuItem2> items = new ArrayList<MenuItem2>();
	protected Context context;
	OnClickListener clickProxy;
	private boolean built;
	LayoutInflater inflater;
	
	public BBGridMenu(Context context) {
		super(context);
		this.context = context;
		// Starts as built, so calling buildItems on an empty menu does nothing.
		built = true;
		
		inflater = LayoutInflater.from(context);
	}
	
	public void setRowCellCount(int count){
		// With a weight sum of 4 and three items of weight 1, each cell takes a quarter of the
		// width and a quarter is left empty.
		setWeightSum(count);
	}
	
	public void setClickProxy(OnClickListener listener) {
		clickProxy = listener;
	}
	
	public final void addItem(MenuItem2 item){
		items.add(item);
		built = false;
	}
	
	public final void buildItems(){
		if(built)
			return;
		
		for(MenuItem2 item : items){
			GridMenuItemHolder holder = new GridMenuItemHolder(this);
			holder.bind(item);
			
			// Zero width with weight 1 makes each cell's width come only from its share of the
			// weight sum.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			params.gravity = Gravity.CENTER_VERTICAL;
			addView(holder.getItemView(), params);
		}
	}

}
