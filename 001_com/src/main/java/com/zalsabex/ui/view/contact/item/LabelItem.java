package com.zalsabex.ui.view.contact.item;

/**
 * Section title of a contact list, such as an index letter.
 */
public class LabelItem extends ContactItem {

    private final String label;

    public LabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelName() {
        return label;
    }
}
