/*
 * Looks up and keeps one mini live-show item's title, viewer count, cover and cover frame views,
 * plus the item root. The widget can then size the covers once and fill them on each bind.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;

final class LiveShowMiniHolder {
    TextView channelTitleView;
    TextView ccuView;
    ImageView coverView;
    View coverFrameView;
    View itemView;

    LiveShowMiniHolder(View itemView) {
        this.channelTitleView = (TextView)itemView.findViewById(R.id.bt_talktalk_channel_title);
        this.ccuView = (TextView)itemView.findViewById(R.id.bt_talktalk_ccu);
        this.coverView = (ImageView)itemView.findViewById(R.id.bt_talktalk_live_show_cover);
        this.coverFrameView = itemView.findViewById(R.id.bt_talktalk_live_show_cover_frame);
        this.itemView = itemView;
    }
}
