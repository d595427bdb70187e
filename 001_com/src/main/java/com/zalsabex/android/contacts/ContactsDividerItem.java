/*
 * Marker row type for a divider in the contacts list; it adds no state.
 */
package com.zalsabex.android.contacts;

public final class ContactsDividerItem extends ContactListItem {
}
