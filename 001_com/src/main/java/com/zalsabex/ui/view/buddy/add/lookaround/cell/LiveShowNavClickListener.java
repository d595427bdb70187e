/*
 * Opens the live-show lobby from the widget's navigation control, adding a landing_index extra
 * whose value is the same string as its key.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.liveshow.LobbyActivity;

final class LiveShowNavClickListener implements View.OnClickListener {
    final BTLiveWidgetHost$LiveShowWidgetView view;

    LiveShowNavClickListener(BTLiveWidgetHost$LiveShowWidgetView widgetView) {
        this.view = widgetView;
    }

    @Override
    public final void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), LobbyActivity.class);
        intent.putExtra("landing_index", "landing_index");
        this.view.getContext().startActivity(intent);
    }
}
