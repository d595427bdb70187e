package com.zalsabex.ui.view.contact;

import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.LabelCell;

/**
 * Makes the row for a contact entry from its tag (ContactItem.getTag): buddies and section
 * labels have rows; other tags give null.
 */
public final class ContactCellFactory {
    private static final ContactCellFactory instance = new ContactCellFactory();

    public static ContactCellFactory getInstance() {
        return instance;
    }

    public final ContactCell createByTag(String tag) {
        if ("BuddyItem".equals(tag)) {
            return new BuddyCell();
        }
        if ("LabelItem".equals(tag)) {
            return new LabelCell();
        }
        return null;
    }
}
