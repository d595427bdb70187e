package com.veltenex.ui.control;

import android.view.View;

/**
 * Supplies views by position, together with how many there are.
 */
public interface ViewSource {
    /**
     * Gets the view at the given position.
     * @param position the position of the view.
     * @return the view at that position.
     */
    public View getView(int position);
    
    /**
     * @return the number of views available.
     */
    public int getCount();
}
