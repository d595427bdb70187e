/*
 * ConfirmDialog on a vertical layout; that layout must hold every view id that ConfirmDialog looks
 * up.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

public final class VerticalPopupDialog extends ConfirmDialog {
    
    public VerticalPopupDialog(Context context, String title, View view) {
        super(context, title, view);
    }
    
    @Override
    protected final int getResourceId() {
        return com.zalsabex.resource.LayoutRes.bt_vertical_popup_dialog;
    }    
}
