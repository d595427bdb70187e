package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;

/**
 * One cell of a BTElementGridView: it builds the cell's view when the grid lays itself out.
 */
public interface ElementHost {
    View getView(Context context);
}
