/*
 * Plain data for one grid menu cell: an icon resource, a label and a tag that GridMenuItemHolder
 * puts on the view.
 */
package com.veltenex.ui.control;

public final class MenuItem2
{
    public int iconResId;
    public String text;
    public Object tag;

    public MenuItem2()
    {
    }
}
