/*
 * Title-bar action with the send icon; each tap builds a new ConfirmSendAction for the select view
 * and runs it with the tapped view.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.BadgeItem;

final class SelectViewSendAction extends BadgeItem {
    final BBMapLocationSelectView selectView;

    SelectViewSendAction(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.titlebar_ic_send_a;
    }

    @Override
    public final void doAction(View view) {
        new ConfirmSendAction(this.selectView).doAction(view);
    }
}
