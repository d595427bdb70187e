/*
 * Abstract SelectionItemBase subtype that declares nothing of its own.
 */
package com.zalsabex.ui.view.selection.item;

public abstract class EmptySelectionItem extends SelectionItemBase {

}
