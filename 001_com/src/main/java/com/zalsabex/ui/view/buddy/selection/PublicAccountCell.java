/*
 * Action row showing the public accounts label and its icon. Its onClick does nothing, because
 * BuddySelectionListController.onItemClick recognises the row by this title and opens the public
 * account picker itself.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.ActionCell;
import com.veltenex.log.ResourceUtil;

final class PublicAccountCell extends ActionCell
{
	final BuddySelectionSection section;
	
    PublicAccountCell(BuddySelectionSection buddyselectionsection)
    {
        super();
        section = buddyselectionsection;
		
    }

    public final void onClick(Context context)
    {
    }

    public final String getTitle()
    {
        return ResourceUtil.getString(R.string.label_public_accounts);
    }

    public final int getIconResId()
    {
        return R.drawable.icon_public_account;
    }

	
}
