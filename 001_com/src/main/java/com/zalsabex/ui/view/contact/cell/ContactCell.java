package com.zalsabex.ui.view.contact.cell;

import android.content.Context;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.DataItem;

/**
 * One row of a contact list, showing a ContactItem. Rows build their views in code; clicks do
 * nothing unless a row overrides onClick.
 */
public abstract class ContactCell extends DataItem<ContactItem> {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    public void onClick(Context context) {
    }
}
