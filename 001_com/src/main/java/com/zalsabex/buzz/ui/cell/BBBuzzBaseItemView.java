package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.location.LocationInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.veltenex.ui.control.BBAvatarControl2;

/**
 * Row view of one buzz in the feed lists. The item view type picks the layout; every layout
 * carries the shared author, time and text views, and the subclasses fill their own media part
 * in bindData after calling super. setData only keeps the item; bindData shows it. A tap on the
 * row opens the buzz's detail; a tap on the author's avatar or name opens the author's profile.
 */
public class BBBuzzBaseItemView extends FrameLayout
{
    /** Where the row is listed: 1 is the nearby feed, which shows the distance to the post. */
    public static final int SOURCE_NEARBY = 1;

    protected BBBuzzItemInfo itemInfo;
    int fromSource;
    private final int itemViewType;
    private final BBAvatarControl2 avatar;
    private final TextView name;
    private final TextView time;
    private final TextView message;
    private final TextView distance;

    public BBBuzzBaseItemView(final Context context, final int itemViewType)
    {
        super(context);
        this.itemViewType = itemViewType;
        inflate(context, getLayoutId(itemViewType), this);
        this.avatar = (BBAvatarControl2) findViewById(R.id.dl_item_avatar);
        this.name = (TextView) findViewById(R.id.dl_item_name);
        this.time = (TextView) findViewById(R.id.dl_item_time);
        this.message = (TextView) findViewById(R.id.dl_item_message);
        this.distance = (TextView) findViewById(R.id.dl_item_btn_distance);
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                if (itemInfo != null)
                {
                    ActivityNavigator.openBuzzDetail(getContext(), itemInfo.getItemId(), false, null, -1L);
                }
            }
        });
        final View.OnClickListener authorClick = new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                if (itemInfo != null)
                {
                    BTBuzzPopupHelper.showMenu_UserInfo(getContext(), itemInfo.getUserId(), true);
                }
            }
        };
        this.avatar.setOnClickListener(authorClick);
        this.name.setOnClickListener(authorClick);
    }

    /**
     * Layout of each item view type the cell hosts use; see their getItemViewType.
     */
    static int getLayoutId(final int itemViewType)
    {
        switch (itemViewType)
        {
            case 2:
                return R.layout.bt_buzz_item_multi_pic_view;
            case 3:
                return R.layout.bt_buzz_item_voice_view;
            case 4:
                return R.layout.bt_buzz_item_unsupported_view;
            case 5:
                return R.layout.bt_buzz_item_game_image_view;
            case 6:
            case 7:
                return R.layout.bt_buzz_item_content_sharing_view;
            case 8:
                return R.layout.bt_buzz_item_club_invite_view;
            case 11:
                return R.layout.bt_buzz_item_forum_sharing_view;
            default:
                return R.layout.bt_buzz_item_word_view;
        }
    }

    public int getItemViewType()
    {
        return this.itemViewType;
    }

    /**
     * The id of the item shown, 0 before any setData.
     */
    public long getViewId()
    {
        return this.itemInfo == null ? 0 : this.itemInfo.getItemId();
    }

    public void setData(final BBBuzzItemInfo item)
    {
        this.itemInfo = item;
    }

    /**
     * Shows the author, the post time, the text and, in the nearby feed, the distance. An author
     * not known yet (a stranger in the nearby feed) is asked for, and the row shown again with the
     * answer if it still shows the same item.
     */
    public void bindData()
    {
        final BBUserInfo userInfo = this.itemInfo.getUserInfo();
        if (!userInfo.isValidVersion())
        {
            final BBBuzzItemInfo shown = this.itemInfo;
            final int userId = shown.getUserId();
            UserInfoManager.getInstance().requestUserInfo(userId, new Runnable()
            {
                @Override
                public void run()
                {
                    if (itemInfo == shown)
                    {
                        shown.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                        name.setText(shown.getUserInfo().getDisplayName());
                        avatar.setAvatarId(shown.getUserInfo().getAvatar());
                    }
                }
            });
        }
        this.avatar.setAvatarId(userInfo.getAvatar());
        this.name.setText(userInfo.getDisplayName());
        this.time.setText(TimeUtils.formatTimeAgo(this.itemInfo.getTimeStamp()));
        this.message.setText(this.itemInfo.getMemo());
        if (this.fromSource == SOURCE_NEARBY)
        {
            final LocationInfo locationInfo = this.itemInfo.getLocationInfo();
            final Location location = new Location("");
            location.setLatitude(locationInfo.latitude);
            location.setLongitude(locationInfo.longitude);
            this.distance.setText(LocationService.getInstance().getDistanceText(location));
            this.distance.setVisibility(View.VISIBLE);
        }
        else
        {
            this.distance.setVisibility(View.GONE);
        }
    }
}
