/*
 * Feeds the popup's ListView from OnlineMemberPopup.memberItems, showing members two per row, or a
 * single placeholder row when the list is empty. Each row binds the avatar, the name and a
 * distance-and-time line for up to two members, and tags each half with its user id for
 * MemberClickListener. Every notifyDataSetChanged also resizes the ListView, so the popup grows
 * with the row count up to a cap.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.ixtefen.android.widget.BTextView;

final class OnlineMemberAdapter extends BaseAdapter
{
    final OnlineMemberPopup popup;

    /**
     * A single listener is shared by every cell; it tells cells apart by the user id in each
     * clicked view's tag.
     */
    private View.OnClickListener itemClickListener = new MemberClickListener(this);

    private OnlineMemberAdapter(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    /**
     * The marker byte is ignored; this constructor only delegates to the private one.
     */
    OnlineMemberAdapter(final OnlineMemberPopup popup, final byte marker)
    {
        this(popup);
    }

    @Override
    public final Object getItem(final int index)
    {
        return this.getItemPair(index);
    }

    @Override
    public final int getCount()
    {
        int count = 0;
        // Members are paired into rows: 5 members give ceil(5 / 2.0) = 3 rows, and the last row
        // has one member. An empty or null list still reports one row, the no-member placeholder.
        if (this.popup.memberItems != null && this.popup.memberItems.size() > 0)
        {
            count = (int) Math.ceil(this.popup.memberItems.size() / 2.0);
        }
        else
        {
            count = 1;
        }
        return count;
    }

    /**
     * Row index maps to list positions index * 2 and index * 2 + 1, so row 2 holds items 4 and 5.
     * The second item is null when the list ends on an odd item, and placeholder rows return null.
     */
    private Pair<MemberGeoItem, MemberGeoItem> getItemPair(final int index)
    {
        Pair pair = null;
        if (this.getItemViewType(index) == 0)
        {
            MemberGeoItem itemOne = this.popup.memberItems.get(index * 2);
            MemberGeoItem itemTwo = null;
            if (this.popup.memberItems.size() > index * 2 + 1)
            {
                itemTwo = this.popup.memberItems.get(index * 2 + 1);
            }
            pair = new Pair(itemOne, itemTwo);
        }
        else
        {
            pair = null;
        }
        return pair;
    }

    @Override
    public final long getItemId(final int index)
    {
        return 0L;
    }

    /**
     * The type ignores the index: every row is type 0 while any member exists and type 1
     * otherwise, so both kinds are never listed at once.
     */
    @Override
    public final int getItemViewType(final int index)
    {
        return this.popup.memberItems != null && this.popup.memberItems.size() > 0 ? 0 : 1;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 2;
    }

    /**
     * ListView recycles views per view type, so a non-null convertView already carries the holder
     * class of its own type in its tag.
     */
    @Override
    public final View getView(final int index, View convertView, final ViewGroup parent)
    {
        NoMemberHolder noMemberViewHolder;
        MemberRowHolder memberRowHolder;
        switch (this.getItemViewType(index))
        {
            case 0:
            {
                // Views are looked up and click listeners attached only when a row is inflated;
                // later binds reuse the holder.
                if (convertView == null)
                {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_group_online_popup_user_normal, null);
                    memberRowHolder = new MemberRowHolder((byte) 0);
                    memberRowHolder.baseViewOne = convertView.findViewById(R.id.base_view_one);
                    memberRowHolder.baseViewTwo = convertView.findViewById(R.id.base_view_two);
                    memberRowHolder.avatarOne = (BBAvatarControl2) convertView.findViewById(R.id.avatar_one);
                    memberRowHolder.avatarTwo = (BBAvatarControl2) convertView.findViewById(R.id.avatar_two);
                    memberRowHolder.locationTimeOne = (BTextView) convertView.findViewById(R.id.location_time_one);
                    memberRowHolder.locationTimeTwo = (BTextView) convertView.findViewById(R.id.location_time_two);
                    memberRowHolder.nameOne = (BTextView) convertView.findViewById(R.id.name_one);
                    memberRowHolder.nameTwo = (BTextView) convertView.findViewById(R.id.name_two);
                    memberRowHolder.baseViewOne.setOnClickListener(this.itemClickListener);
                    memberRowHolder.baseViewTwo.setOnClickListener(this.itemClickListener);
                    convertView.setTag(memberRowHolder);
                }
                else
                {
                    memberRowHolder = (MemberRowHolder) convertView.getTag();
                }
                Pair pair = this.getItemPair(index);
                MemberGeoItem memberGeoItemOne = (MemberGeoItem) pair.first;
                MemberGeoItem memberGeoItemTwo = (MemberGeoItem) pair.second;
                memberRowHolder.avatarOne.setAvatarId(memberGeoItemOne.userInfo.getAvatar());
                memberRowHolder.nameOne.setText(memberGeoItemOne.userInfo.getDisplayName());
                memberRowHolder.locationTimeOne.setText(formatLocationTime(memberGeoItemOne));
                // The user id stored as the tag is what MemberClickListener opens.
                memberRowHolder.baseViewOne.setTag(memberGeoItemOne.userInfo.getUserId());
                if (memberGeoItemTwo != null)
                {
                    memberRowHolder.baseViewTwo.setVisibility(View.VISIBLE);
                    memberRowHolder.avatarTwo.setAvatarId(memberGeoItemTwo.userInfo.getAvatar());
                    memberRowHolder.nameTwo.setText(memberGeoItemTwo.userInfo.getDisplayName());
                    memberRowHolder.locationTimeTwo.setText(formatLocationTime(memberGeoItemTwo));
                    memberRowHolder.baseViewTwo.setTag(memberGeoItemTwo.userInfo.getUserId());
                }
                else
                {
                    // A row with a single member hides its right half with INVISIBLE rather than
                    // GONE, which keeps that half's layout space.
                    memberRowHolder.baseViewTwo.setVisibility(View.INVISIBLE);
                    memberRowHolder.avatarTwo.setAvatarId(1L);
                }
                return convertView;
            }
            case 1:
            {
                if (convertView == null)
                {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_group_online_popup_no_member, null);
                    noMemberViewHolder = new NoMemberHolder((byte) 0);
                    noMemberViewHolder.stickerView = (BTStickerImageView) convertView.findViewById(R.id.sticker_image_view);
                    noMemberViewHolder.noMemberText = (BTextView) convertView.findViewById(R.id.no_member_online_txt);
                    convertView.setTag(noMemberViewHolder);
                }
                else
                {
                    noMemberViewHolder = (NoMemberHolder) convertView.getTag();
                }
                noMemberViewHolder.stickerView.setStickerInfo("club/0256", 2);
                // The host is weakly held; if it is gone, the placeholder keeps whatever text it
                // had.
                OnlineMemberHost host = this.popup.hostRef.get();
                if (host != null)
                {
                    noMemberViewHolder.noMemberText.setText(host.getNoMemberTxt());
                }
                return convertView;
            }
        }
        return null;
    }

    /**
     * Builds the distance-and-time line from the bt_location_time_split format. The
     * AppConfig.counter entry, which has no geo info, shows distance 0 and a time 60 seconds
     * before now. Other entries use their stored distance and timestamp.
     */
    private static String formatLocationTime(final MemberGeoItem item)
    {
        if (AppConfig.counter.equals(item.userInfo.getUserId()))
        {
            return ResourceUtil.formatString(R.string.bt_location_time_split, GeoPoint.formatDistance(0.0), TimeUtils.formatTime(TimeUtils.currentUnixSeconds() - 60));
        }
        if (item.geoInfo != null)
        {
            return ResourceUtil.formatString(R.string.bt_location_time_split, GeoPoint.formatDistance(item.geoInfo.getDistance()), TimeUtils
                    .formatTime((int) item.geoInfo.getTimeStamp()));
        }
        // Any other entry without geo info reports a failure and gets an empty line.
        SignatureVerifier.fail("Should not set geoInfo to null except the current user");
        return "";
    }

    /**
     * Every data change also recomputes the ListView height from the new row count.
     */
    @Override
    public final void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        this.updateListHeight();
    }

    /**
     * This reads popup.listView without a null check, so it may only run once updateMemberView has
     * created the list. updateMemberView is where both this and notifyDataSetChanged are called.
     */
    final void updateListHeight()
    {
        // Row 0's type stands for every row, since the type does not depend on the index.
        if (this.getItemViewType(0) == 0)
        {
            // More than 5 rows are capped at 5 row heights so the list scrolls: 13 members give 7
            // rows, shown in 5. Fewer than 2 rows get 2 heights, and 2 to 5 get one height per
            // row.
            if (this.getCount() > 5)
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, OnlineMemberPopup.itemPadding * 5);
                this.popup.listView.setLayoutParams(linearParams);
            }
            else if (this.getCount() < 2)
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, OnlineMemberPopup.itemPadding * 2);
                this.popup.listView.setLayoutParams(linearParams);
            }
            else
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, OnlineMemberPopup.itemPadding * this.getCount());
                this.popup.listView.setLayoutParams(linearParams);
            }
        }
        else
        {
            // With only the placeholder row, the list wraps its content: -1 is MATCH_PARENT for
            // the width and -2 is WRAP_CONTENT for the height.
            this.popup.listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
    }
}
