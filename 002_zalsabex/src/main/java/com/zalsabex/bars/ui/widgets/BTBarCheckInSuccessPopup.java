package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsabex.bars.R;

/**
 * Shows the score a check-in earned ("+N") above the check-in button; a touch outside closes it.
 */
public class BTBarCheckInSuccessPopup {
	private final PopupWindow mPopup;

	public BTBarCheckInSuccessPopup(Context context, int score) {
		TextView text = new TextView(context);
		text.setId(R.id.check_in_popup_text);
		text.setText("+" + score);
		mPopup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopup.setBackgroundDrawable(new ColorDrawable(0));
		mPopup.setOutsideTouchable(true);
	}

	/**
	 * marginLeft is the offset from the screen's horizontal centre, marginBottom the distance from
	 * the top of the screen.
	 */
	public void show(View anchor, int marginLeft, int marginBottom) {
		mPopup.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.TOP, marginLeft, marginBottom);
	}
}
