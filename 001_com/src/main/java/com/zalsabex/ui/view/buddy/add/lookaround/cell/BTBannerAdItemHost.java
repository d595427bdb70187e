/*
 * Shows one banner ad as a look-around list cell. createView builds the ad view and stores its
 * four child views in a holder under a tag key. bindView reads that holder back and fills it from
 * the ad field, so the ad must be set before binding. It also attaches a click listener that reads
 * the same ad through this host.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class BTBannerAdItemHost extends BTLookAroundCellHost {
    /**
     * Package-visible so that BannerClickListener, which holds this host, can read the ad at tap
     * time.
     */
    BBBannerAdInfo ad;
    private String imageUrl;

    @Override
    public View createView(Context context, LayoutInflater inflater) {
        BTBannerAdItemHost$BTBannerAdUIView view = new BTBannerAdItemHost$BTBannerAdUIView(context);
        CellViewHolder holder = new CellViewHolder();
        holder.avatarView = (ImageView)view.findViewById(R.id.userAvatar);
        holder.signatureView = (TextView)view.findViewById(R.id.userSignature);
        holder.titleView = (BBTrimmedTextView)view.findViewById(R.id.username);
        holder.captionView = (TextView)view.findViewById(R.id.caption);
        view.setTag(R.id.TAG_LIST_ITEM_B, holder);
        return view;
    }

    @Override
    public void bindView(View view) {
        CellViewHolder holder = (CellViewHolder)view.getTag(R.id.TAG_LIST_ITEM_B);
        imageUrl = ad.getIconUrl();
        // A null or empty icon URL shows the default game icon without loading anything. The same
        // drawable also serves as the placeholder while a load is running.
        if(!TextUtils.isEmpty(imageUrl)) {
            AppContext.getPicasso().load(imageUrl).placeholder(R.drawable.game_default_icon).into(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.game_default_icon);
        }

        holder.titleView.setText(ad.getTitle());
        holder.captionView.setText(ad.getCaption());
        // The indicator line is removed from the layout when it is empty, so a reused cell does
        // not keep an earlier ad's text.
        if(!TextUtils.isEmpty(ad.getIndicator())) {
            holder.signatureView.setVisibility(View.VISIBLE);
            holder.signatureView.setText(ad.getIndicator());
        } else {
            holder.signatureView.setVisibility(View.GONE);
        }

        view.setOnClickListener(new BannerClickListener(this));
    }

    @Override
    public int getViewType() {
        // 1 marks the banner ad cell type.
        return 1;
    }
}
