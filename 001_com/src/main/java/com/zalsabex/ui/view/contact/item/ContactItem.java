package com.zalsabex.ui.view.contact.item;

/**
 * One entry of a contact list: a buddy, a group, a club or a section label.
 */
public abstract class ContactItem {
}
