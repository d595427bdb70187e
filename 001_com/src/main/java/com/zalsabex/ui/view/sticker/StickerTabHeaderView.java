/*
 * Tab header for the sticker picker: a centered cell with a background drawable, at least two
 * tabHeaderUnit tall, holding an image whose icon Picasso fetches from a URL built from the tab's
 * icon key.
 */
package com.zalsabex.ui.view.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * The lint check for the standard view constructors is silenced; with only this constructor, the
 * view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
final class StickerTabHeaderView extends GBaseTabHeaderView { 
 
    public StickerTabHeaderView(Context context, String iconKey) {
        super(context); 
     
        setMinimumHeight(2 * Dimens.tabHeaderUnit); 
        setGravity(Gravity.CENTER); 
        setBackgroundDrawable(
            ResourceUtil.getDrawable(R.drawable.bt_club_tab_header_bg)); 
        
        ImageView imageView = new ImageView(getContext());
        
        // Picasso loads asynchronously, so the icon appears some time after the constructor
        // returns.
        AppContext.getPicasso().load(StickerManager2.buildIconUrl(iconKey,"")).into(imageView);
        addView(imageView);
    } 
}
