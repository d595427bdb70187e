/*
 * Confirm box for restarting a recording: it uses its own layout, labels the confirm button with
 * the confirm string and writes the title into the menu title view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public final class ConfirmRestartDialog extends BaseConfirmBox {

    public ConfirmRestartDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    protected final void updateUI(String title) {
        Button btn = (Button) m_rootView.findViewById(com.zalsabex.resource.Id.confirm_btn);
        btn.setText(com.zalsabex.resource.StringRes.bt_confirm);
        TextView tt = (TextView) m_rootView.findViewById(com.zalsabex.resource.Id.menu_title);
        // The title is set even when empty or null; unlike ConfirmDialog, nothing here hides the
        // view.
        tt.setText(title);
    }

    @Override
    protected final int getResourceId() {
        return com.zalsabex.resource.LayoutRes.bt_confirm_restart_recording;
    }
}
