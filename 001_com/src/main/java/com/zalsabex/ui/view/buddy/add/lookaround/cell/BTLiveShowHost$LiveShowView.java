/*
 * Shows one live channel as a tappable tile with a headline, a viewer count and an icon. The view
 * starts disabled, so taps do nothing until bind stores the channel as the view's tag and enables
 * it. The click listener then reads that tag to open the show.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

public class BTLiveShowHost$LiveShowView extends RelativeLayout {
    private TextView headlineView;
    private TextView ccuView;
    private ImageView iconView;
    private OnClickListener clickListener;

    public BTLiveShowHost$LiveShowView(Context context) {
        super(context);
        this.clickListener = new LiveShowClickListener(this);
        LayoutInflater.from(context).inflate(R.layout.bt_live_show_ad_item, this);
        this.headlineView = (TextView)this.findViewById(R.id.bt_live_item_headline);
        this.ccuView = (TextView)this.findViewById(R.id.bt_live_item_ccu);
        this.iconView = (ImageView)this.findViewById(R.id.bt_live_item_icon);
        this.setOnClickListener(this.clickListener);
        // Stays disabled until bind runs, because the listener casts the tag and would find no
        // channel before then.
        this.setEnabled(false);
    }

    public final void bind(ChannelInfo info) {
        this.headlineView.setText(info.name);
        this.ccuView.setText(String.valueOf(info.ccu));
        String url = info.getIconUrl();
        if(!TextUtils.isEmpty(url)) {
            // The icon is resized to the standard icon size and center-cropped. An empty URL falls
            // back to the default game icon.
            AppContext.getPicasso().load(url).resize(Dimens.ICON_SIZE, Dimens.ICON_SIZE).centerCrop().noFade().placeholder(R.drawable.game_default_icon).into(this.iconView);
        } else {
            this.iconView.setImageResource(R.drawable.game_default_icon);
        }

        this.setTag(info);
        this.setEnabled(true);
    }
}
