/*
 * Base row for the contact list, holding one local contact record. It supplies default hooks that
 * subclasses override for layout, binding, row kind and the user id that click handling reads.
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.view.View;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.ui.base.DataItem;

public class BaseContactItem extends DataItem<BBLocalContactInfo>
{
    /**
     * Static and non-final, so one value is shared by every item and is returned by getItemType
     * unless a subclass overrides it.
     */
    public static int itemType = 0x4;
    /**
     * -1 fails the above-zero test that the click handler applies before opening a profile.
     */
    public static int emptyValue = -1;
    
    @Override
    protected int _getViewResId()
    {
        return 0;
    }
    
    @Override
    public void onBindData(View visibleView)
    {
        
    }

    public final BBLocalContactInfo getContact() {
        return super.getData();
    }
    
    public int getItemType()
    {
        return itemType;
    }
    
    public int getEmptyValue()
    {
        return emptyValue;
    }
}
