package com.veltenex.ui.control.elementgrid;

import android.view.View;

/**
 * A grid cell that can be deleted: in the grid's deletion mode it shows a delete button, whose
 * click goes to the callback.
 */
public interface GridItemHost extends ElementHost {
    void enterDeleteMode();

    void leaveDeleteMode();

    void setDeleteMemberCallback(View.OnClickListener callback);
}
