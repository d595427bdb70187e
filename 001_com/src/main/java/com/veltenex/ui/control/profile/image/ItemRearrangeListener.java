package com.veltenex.ui.control.profile.image;

/**
 * The Interface ItemRearrangeListener.
 */
public interface ItemRearrangeListener {
    
    /**
     * On rearrange.
     *
     * @param srcCell the src cell
     * @param destCell the dest cell
     */
    public void onRearrange(int srcCell, int destCell);
}
