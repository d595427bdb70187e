/*
 * Closes the invite popup opened for a contact row without sending anything. It holds the click
 * listener that built the popup and the popup itself.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class CancelClickListener implements View.OnClickListener
{
	final FacebookItemClickListener owner;
	final PopupHelper dialog;
	CancelClickListener(FacebookItemClickListener ownerView, PopupHelper dialogView)
	{
		 owner = ownerView;
		 dialog = dialogView;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
