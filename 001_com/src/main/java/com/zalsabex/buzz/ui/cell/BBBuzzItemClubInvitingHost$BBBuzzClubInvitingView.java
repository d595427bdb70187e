/*
 * Shows a club invitation inside a buzz feed item. setData decodes the first media entry's memo
 * into a BBClubShareInfo and keeps its name, icon id, detail and club id in fields. bindData then
 * writes those fields into the title, description and avatar views and attaches a listener that
 * opens the club profile. When no media entry is found the fields keep their earlier values: empty
 * strings and zero ids on a new view.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.log.Logger;
import com.veltenex.ui.control.BBAvatarControl2;

class BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView extends BBBuzzBaseItemView
{
    ViewGroup smallLayout;
    TextView itemTitle;
    TextView itemDesc;
    BBAvatarControl2 avator;
    long mAvatarId;
    String mTitle = "";
    String mCaption = "";
    Context mContext;
    int mClubId;
    
    public BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView(final Context context, final int n) {
        super(context, n);
        this.init(context);
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        this.smallLayout = (ViewGroup)this.findViewById(R.id.dl_content_share_panel);
        this.itemTitle = (TextView)this.findViewById(R.id.item_title);
        this.itemDesc = (TextView)this.findViewById(R.id.item_description);
        (this.avator = (BBAvatarControl2)this.findViewById(R.id.avatar_preview)).setVisibility(View.VISIBLE);
    }
    
    /**
     * Copies the fields filled by setData into the views.
     */
    private void setInfo() {
        // The panel is shown on every bind, whether or not setData found club data.
        this.smallLayout.setVisibility(View.VISIBLE);
        this.itemTitle.setText((CharSequence)this.mTitle);
        this.itemDesc.setText((CharSequence)this.mCaption);
        this.avator.setAvatarId(this.mAvatarId);
    }
    
    public void bindData() {
        super.bindData();
        this.setInfo();
        // A new listener is attached on each bind; it reads mClubId when clicked, not when
        // attached.
        this.smallLayout.setOnClickListener(new BBBuzzItemClubInvitingHost$BBBuzzClubInvitingView$ClubClickListener(this));
    }
    
    public void setData(final BBBuzzItemInfo bbBuzzItemInfo) {
        super.setData(bbBuzzItemInfo);
        BBBuzzMediaInfo bbBuzzMediaInfo = null;
        try {
            // Only the first media entry is used; an empty list leaves the media null and every
            // field unchanged.
            if (this.itemInfo.getReadonlyMediaList().iterator() != null && this.itemInfo.getReadonlyMediaList().size() > 0) {
                bbBuzzMediaInfo = this.itemInfo.getReadonlyMediaList().iterator().next();
            }
        }
        catch (IllegalStateException ex) {
            // Logged, then setData returns early and the fields from the previous call remain.
            Logger.logException(ex);
            return;
        }
        final BBClubShareInfo bbClubShareInfo = new BBClubShareInfo();
        if (bbBuzzMediaInfo != null) {
            bbClubShareInfo.fromTransferString(bbBuzzMediaInfo.getMemo());
            this.mTitle = bbClubShareInfo.getName();
            this.mAvatarId = bbClubShareInfo.getIconId();
            this.mCaption = bbClubShareInfo.getDetail();
            this.mClubId = bbClubShareInfo.getClubId();
        }
    }
}
