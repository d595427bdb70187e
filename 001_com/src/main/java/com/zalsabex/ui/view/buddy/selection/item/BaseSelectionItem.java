/*
 * Base for picker rows that build their views in code. The resource id is 0 and a tap does nothing
 * unless a subclass overrides it.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.DataItem;

public abstract class BaseSelectionItem extends DataItem<ContactItem>{

	  public BaseSelectionItem()
	    {
	    }

	    protected int _getViewResId()
	    {
	        return 0;
	    }

	    public void onClick(Context context)
	    {
	    }

	
}
