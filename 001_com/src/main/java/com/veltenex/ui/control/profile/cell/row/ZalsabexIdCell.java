/*
 * Single-line profile row for the account id that can mark the value as blocked. It builds its
 * view like SingleLineCell but sets up no editing or click handling, and when blocked it attaches
 * an icon to the right of the value text.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public final class ZalsabexIdCell extends SingleLineCell {
    /**
     * Read only in getItemView, so it must be set before the view is built.
     */
    private boolean blocked= false;
    private boolean unused= false;
	// The label is always the ZalsaBex id label; the argument is not used.
	public ZalsabexIdCell(int labelResId) {
		super(R.string.label_zalsabex_id);
	}
	public final void setBlocked(boolean blocked) {
		this.blocked= blocked;
	}
	
	@NonNull
	@Override
	public final View getItemView(Context context) {
		BBProfileSingleLineItemView view= new BBProfileSingleLineItemView(context);
		 
		if (mIconResId != -1) {
			view.setIcon(mIconResId);
		}
		view.setLabel(mLabelResId);
		
		view.setValue(mStringValue);
		
		if (blocked) {
			// Relies on the single-line layout providing a TextView with the id value.
			TextView valueView= (TextView) view.findViewById(Id.value);
			valueView.setCompoundDrawablePadding(Dimens.DRAWABLE_PADDING);
			valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(DrawableRes.blocked_icon), null);
		} 
		return view;
	}
}
