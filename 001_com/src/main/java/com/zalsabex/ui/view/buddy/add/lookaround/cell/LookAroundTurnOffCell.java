/*
 * A fixed list cell that offers to hide the user from look-around. createView inflates a caption
 * with an icon and a turn-off button, and TurnOffClickListener handles the button's click.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;

public final class LookAroundTurnOffCell extends BTLookAroundCellHost
{
	@Override
	public final int getViewType()
	{
		// Differs from the 0 returned by LookAroundUserCell, so the two cells report separate view
		// types.
		return 3;
	}

	@Override
	public final View createView(Context context, LayoutInflater inflater)
	{
		View view = inflater.inflate(R.layout.action_bar_item_type1, null);
		TextView caption = (TextView)view.findViewById(R.id.action_bar_item1_text);
		LocaleHelper.getInstance();
		caption.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.ic_hide_lookaround), null, null, null);
		
		Button button = (Button)view.findViewById(R.id.action_bar_item1_button);
		button.setText(R.string.bt_turn_off);
		caption.setText(R.string.label_lookaround_turn_off);
		button.setOnClickListener(new TurnOffClickListener(this));
		return view;
	}

	/**
	 * There is nothing to update per row, because createView sets the caption, the icon and the
	 * listener once.
	 */
	@Override
	public final void bindView(View view)
	{
	}
}
