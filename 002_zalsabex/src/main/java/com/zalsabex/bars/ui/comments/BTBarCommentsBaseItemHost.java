/*
 * Item host that pairs one `BTBarCommentInfo` with a `BTBarCommentItemView`. `createUI` builds the
 * row, and `onBindData` copies the stored comment into it.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.veltenex.ui.base.DataItem;

public class BTBarCommentsBaseItemHost extends DataItem<BTBarCommentInfo>{

	public BTBarCommentsBaseItemHost(BTBarCommentInfo data) {
		m_data = data;
	}
	
	/**
	 * Same layout that `BTBarCommentItemView` inflates for itself.
	 */
	protected int _getViewResId() {
		return R.layout.bt_bar_comment_item;
	}

	@Override
	public View createUI(Context context) {
		return new BTBarCommentItemView(context);
	}

	public void onBindData(View view) {
		// A view of another type, or a host with no data, is left unbound rather than failing.
		if (view instanceof BTBarCommentItemView) {
			if(m_data != null){
				((BTBarCommentItemView) view).setData(m_data);
			}
		}
	}

	public boolean isRightView(View view) {
		return view instanceof BTBarCommentItemView;
	}

}
