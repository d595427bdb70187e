package com.zalsabex.ui.view.contact.item;

/**
 * One entry of a contact list: a buddy, a group, a club or a section label.
 */
public abstract class ContactItem {

    /**
     * Names the kind of entry, so ContactCellFactory can make the matching row.
     */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
