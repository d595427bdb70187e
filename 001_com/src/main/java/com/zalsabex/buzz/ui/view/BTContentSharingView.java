/*
 * Link-preview card for a shared post. It inflates its own layout, fills the title, description,
 * thumbnail and play icon from the first media entry's link data, and opens the web view activity
 * on a tap. The inflated layout is not attached to this RelativeLayout, so callers place getView()
 * rather than the view itself.
 */
package com.zalsabex.buzz.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.veltenex.app.AppContext;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.UrlUtils;
import com.veltenex.manager.core.ActivityRouter;

import java.util.List;

class BTContentSharingView extends RelativeLayout  {


    RelativeLayout smallLayout;
    
    TextView itemTitle;
    TextView itemDesc;

    ImageView imgPreview;

    String mTitle = "";
    String mThumbUrl = "";
    String mUrl = "";
    String mCaption = "";

    public View mContentView;

    ImageView play_icon;
    boolean isVideo = false;

    int mServiceID = -1;

    Context mContext;

    public BTContentSharingView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }
    
    public View getView() {
        return mContentView;
    }

    private void initView(Context context) {
        // Inflated with a null parent, so mContentView stands alone and the XML root's layout
        // params are not applied to any parent.
        mContentView = LayoutInflater.from(context).inflate(R.layout.bt_content_sharing_view, null);

        smallLayout = (RelativeLayout) mContentView.findViewById(R.id.small_layout);
        itemTitle = (TextView) mContentView.findViewById(R.id.item_title);
        itemDesc = (TextView) mContentView.findViewById(R.id.item_description);
        imgPreview = (ImageView) mContentView.findViewById(R.id.img_preview);

        play_icon = (ImageView) mContentView.findViewById(R.id.play_icon);

    }
        
    public void setData(BTBuzzItem buzzItem)
    {
        // Only the first media entry is read; an empty list or a null first entry leaves the card
        // and its fields as they were.
        LinkEntry link = new LinkEntry();
        List<BBBuzzMediaInfo> mediaList  = buzzItem.getMediaList();
        if(mediaList.size() > 0)
        {
            BBBuzzMediaInfo linkItem = mediaList.get(0);
            if(linkItem != null) {
                // The link fields come from the entry's memo, parsed as a LinkEntry transfer
                // string.
                link.fromTransferString(linkItem.getMemo());
                mTitle = link.getTitle();
                mThumbUrl = link.getThumbUrl();
                mCaption = link.getCaption();
                mUrl = link.getUrl();
                mServiceID = link.getServiceId();
    
                
                // Reset on every bind so that a card reused for a non-video link hides the play
                // icon.
                isVideo = false;
                if(linkItem.getSubMetaTag() != null && linkItem.getSubMetaTag().equals("video")) {
                    isVideo = true;
                }
                
                smallLayout.setVisibility(View.VISIBLE);
                
                // Falls back to the URL when the title fails UrlUtils.isValidTitle.
                if (UrlUtils.isValidTitle(mTitle)) {
                    itemTitle.setText(mTitle);
                } else {
                    itemTitle.setText(mUrl);
                }
     
                if (UrlUtils.isNotEmpty(mCaption)) {
                    itemDesc.setText(mCaption);
                } else
                {
                    // With no caption, the URL stands in as the description only when mServiceID
                    // is -1; any other service id leaves the description blank.
                    if (mServiceID == -1)
                    {
                        itemDesc.setText(mUrl);
                    }else{
                        itemDesc.setText("");
                    }
                }
    
                // Only a web URL is loaded through Picasso, with the placeholder shown while it
                // loads; any other thumb value shows the placeholder alone.
                if (UrlUtils.isWebUrl(mThumbUrl))
                {
                    AppContext.getPicasso().load(mThumbUrl).placeholder(R.drawable.web_thumbnail).into(imgPreview);
                } else {
                    imgPreview.setImageResource(R.drawable.web_thumbnail);
                }
                if(isVideo) {
                    play_icon.setVisibility(View.VISIBLE);
                } else {
                    play_icon.setVisibility(View.GONE);
                }
                // The listener reads mUrl and mCaption when tapped, so it opens the values from
                // the latest bind; b.paid is always -1 here.
                mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Class<?> clsActivity = ActivityRouter.getActivityClass("BT_WEB_VIEW_ACTIVITY");
                        Intent intent = new Intent();
                        intent.setClass(mContext, clsActivity);
                        Bundle bun = new Bundle();
                        bun.putString("b.url",mUrl);
                        bun.putString("b.cap", mCaption);
                        bun.putInt("b.paid", -1);

                        intent.putExtras(bun);

                        // The activity starts only when the context is an Activity; from any other
                        // context the tap does nothing.
                        if(mContext instanceof Activity)
                        {                            
                            ((Activity)mContext).startActivityForResult(intent, 0);
                        }                    
                    }
                });
            }
        }
    }
}
