/*
 * Section heading row for the contacts list; its title is empty until setTitle is called.
 */
package com.zalsabex.android.contacts;

public final class ContactTitleItem extends ContactListItem {

    private String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
