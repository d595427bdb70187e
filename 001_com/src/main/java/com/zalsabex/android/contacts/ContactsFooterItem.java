/*
 * Marker row type for the contacts list footer; it adds no state.
 */
package com.zalsabex.android.contacts;

public final class ContactsFooterItem extends ContactListItem {
}
