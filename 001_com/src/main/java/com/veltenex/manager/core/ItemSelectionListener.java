/*
 * Receives the id of a picker menu item handed back to the caller.
 */
package com.veltenex.manager.core;

public interface ItemSelectionListener
{
    public abstract void onItemSelected(int i);
}
