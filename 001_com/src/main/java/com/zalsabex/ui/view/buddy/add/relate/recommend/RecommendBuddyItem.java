/*
 * One row of the relate list for a single user, built from its BBExtraBuddyInfo and cached user
 * info. createView inflates the row and attaches a BuddyRelateViewHolder. bindView then picks a
 * button layout (accept/decline, reply, add, a disabled accepted mark, or none for banned users)
 * from the invite, ban, remote-state and state values and the activity type. It also fills the
 * message and source lines and highlights rows with unread counters. Click listeners and callbacks
 * hold the item and read buddyInfo and itemView from it.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateItem;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateViewHolder;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.util.BTButtonTextView;
import com.veltenex.ui.util.BTButtonView;

import java.util.ArrayList;
import java.util.List;

public final class RecommendBuddyItem extends BuddyRelateItem
{
    /**
     * Starts as invite, but the constructor always overwrites it with the given type; bindView
     * compares it with invite and recommend.
     */
    private String activityType;
    private boolean showFollowHint;
    /**
     * Row view from the latest bindView; null until then, which refreshView and
     * InviteResultContinuation check.
     */
    View itemView;
    /**
     * Callbacks of the greeting dialogs, replaced on each click.
     */
    GreetingInputCallback sendCallback;
    RecommendAddCallback replyCallback;

    public RecommendBuddyItem(final BBExtraBuddyInfo _buddyInfo, final String type, final boolean hint)
    {
        activityType = "invite";
        showFollowHint = false;
        buddyInfo = _buddyInfo;
        // May be an outdated record; bindView requests a fresh one when isValidVersion is false.
        userInfo = UserInfoManager.getInstance().getUserInfo(_buddyInfo.getUserId());
        activityType = type;
        showFollowHint = hint;
    }

    /**
     * Redraws name and avatar only while the bound holder still carries this user's id in
     * itemState, so a view bound to another user since then is left alone.
     */
    final void refreshView()
    {
        if (itemView != null)
        {
            final BuddyRelateViewHolder tag = (BuddyRelateViewHolder)itemView.getTag();
            if (tag.itemState == userInfo.getUserId())
            {
                final TextView nameText = tag.nameText;
                final String name = userInfo.getName();
                String text;
                if (TextUtils.isEmpty(name))
                {
                    text = ResourceUtil.getString(R.string.label_zalsabex_user);
                }
                else
                {
                    text = name;
                }
                nameText.setText(text);
                tag.avatarView.setAvatarId(userInfo.getAvatar());
            }
        }
    }

    @Override
    public final View createView(final LayoutInflater inflater, final Context context)
    {
        // With attachToRoot true, the returned view is the new LinearLayout wrapper, so the tag
        // and holder go on that wrapper.
        final View view = inflater.inflate(R.layout.buddy_list_item_recommend_view, new LinearLayout(context), true);
        view.setTag(1);
        new BuddyRelateViewHolder().attachToView(view);
        return view;
    }

    @Override
    public final int getItemType()
    {
        return 1;
    }

    @Override
    public final void bindView(final View view)
    {
        // The view is stored so later callbacks can redraw this row, and the background is reset
        // so a highlight from an earlier bind does not remain.
        itemView = view;
        itemView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
        if (!userInfo.isValidVersion())
        {
            // RecommendBuddyRefreshTask redraws the row once fresh user info arrives.
            UserInfoManager.getInstance().requestUserInfo(buddyInfo.getUserId(), new RecommendBuddyRefreshTask(this));
        }
        final BuddyRelateViewHolder tag = (BuddyRelateViewHolder)itemView.getTag();
        // Records which user the holder shows, the check refreshView depends on.
        tag.itemState = userInfo.getUserId();
        refreshView();

        final BTButtonView acceptButton = tag.acceptButton;
        final BTButtonView declineButton = tag.declineButton;
        final BTButtonTextView actionButton = tag.actionTextButton;
        tag.divider.setVisibility(showFollowHint ? View.VISIBLE : View.INVISIBLE);
        // Cleared first so rows that set no message, such as the early return below, show no
        // leftover text.
        if (tag.messageText != null)
        {
            tag.messageText.setText("");
        }

        final int userId = buddyInfo.getUserId();
        tag.sourceText.setVisibility(View.GONE);

        // Pending invitation from a user who is not banned: accept and decline buttons, the
        // request message or a default line, and the source line.
        if (buddyInfo.isInvited() && !userInfo.isUserBanned())
        {
            showSourceInfo(tag);
            acceptButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_accept));
            acceptButton.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            acceptButton.setEnabled(true);
            acceptButton.setOnClickListener(new AcceptInvitationClickListener(this));
            declineButton.setEnabled(true);
            declineButton.setOnClickListener(new RejectBuddyClickListener(this));
            if (tag.messageText != null)
            {
                if (TextUtils.isEmpty(buddyInfo.getRequestMessage()))
                {
                    tag.messageText.setText(R.string.text_want_to_add_you_as_friend);
                }
                else
                {
                    tag.messageText.setText(buddyInfo.getRequestMessage());
                }
            }
            // Either unread key highlights the row; the return only skips the second check.
            if (UnreadCountManager.getInstance().hasUnread("non_buddy_msg." + userId))
            {
                setHighlightBackground();
                return;
            }
            if (UnreadCountManager.getInstance().hasUnread("buddy_req" + userId))
            {
                setHighlightBackground();
            }
        }
        else if (userInfo.isUserBanned())
        {
            // Banned users get no buttons, and the message stays empty.
            acceptButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
        }
        else if (buddyInfo.getRemoteState() != 2 && buddyInfo.getRemoteState() != 4 && buddyInfo.getRemoteState() != 5)
        {
            // Reached when remoteState is not 2, 4 or 5. State 5, or state 6 on the invite screen,
            // shows a reply button; state 3, or state 6 on the recommend screen, shows the add
            // button; any other state returns without touching the buttons.
            if (buddyInfo.getState() != 5 && (buddyInfo.getState() != 6 || !"invite".equals(activityType)))
            {
                // Example: state 6 on the recommend screen passes the test above and fails this
                // one, so it gets the add button.
                if (buddyInfo.getState() != 3 && (buddyInfo.getState() != 6 || !"recommend".equals(activityType)))
                {
                    return;
                }
                if (tag.messageText != null)
                {
                    tag.messageText.setText(getRecommendText(false));
                }
                // setupAddButton chooses between an enabled ADD button and a disabled accepted
                // mark.
                setupAddButton(actionButton, acceptButton, declineButton);
                if (UnreadCountManager.getInstance().hasUnread("buddy_recommend" + userId))
                {
                    setHighlightBackground();
                    return;
                }
            }
            else
            {
                actionButton.setImageAndText(ResourceUtil.getDrawable(R.drawable.icon_reply), ResourceUtil.getString(R.string.bt_reply));
                actionButton.setVisibility(View.VISIBLE);
                acceptButton.setVisibility(View.GONE);
                declineButton.setVisibility(View.GONE);
                actionButton.setEnabled(true);
                actionButton.setOnClickListener(new ReplyClickListener(this));
                if (tag.messageText != null)
                {
                    tag.messageText.setText(getRecommendText(true));
                }
                if (UnreadCountManager.getInstance().hasUnread("non_buddy_msg." + userId))
                {
                    setHighlightBackground();
                    return;
                }
            }
        }
        else
        {
            // remoteState 2, 4 or 5 shows a disabled accepted mark, with the source line except
            // for remoteState 5.
            if (buddyInfo.getRemoteState() != 5)
            {
                showSourceInfo(tag);
            }
            acceptButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_accepted));
            acceptButton.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            acceptButton.setEnabled(false);
            if (tag.messageText != null)
            {
                tag.messageText.setText(getRecommendText(false));
            }
        }
    }

    private void setHighlightBackground()
    {
        // Replaces the default cell background set at the start of bindView.
        itemView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
    }

    /**
     * Shows an enabled ADD button while BuddyRequestManager allows a request to this user,
     * otherwise a disabled accepted mark; the other two buttons are hidden either way.
     * InviteResultContinuation calls it again after a request is recorded to re-evaluate the row.
     */
    final void setupAddButton(final BTButtonTextView btButton, final BTButtonView btView, final BTButtonView btView2)
    {
        if (BuddyRequestManager.getInstance().isRequestAllowed(buddyInfo.getUserId()))
        {
            btButton.setVisibility(View.VISIBLE);
            btView.setVisibility(View.GONE);
            btView2.setVisibility(View.GONE);
            btButton.setEnabled(true);
            btButton.setImageAndText(null, ResourceUtil.getString(R.string.bt_add).toUpperCase());
            btButton.setOnClickListener(new SendInvitationClickListener(this));
            return;
        }
        btView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_accepted));
        btView.setVisibility(View.VISIBLE);
        btView2.setVisibility(View.GONE);
        btButton.setVisibility(View.GONE);
        btView.setEnabled(false);
    }

    /**
     * With b true, returns the request message or a default line. With b false, builds a
     * recommendation reason from the user's bound accounts: mobile and FB accounts look up a
     * display name in the contact store, and a system account returns the plain recommended label
     * at once.
     */
    private String getRecommendText(final boolean b)
    {
        if (b)
        {
            if (TextUtils.isEmpty(buddyInfo.getRequestMessage()))
            {
                return ResourceUtil.getString(R.string.text_want_to_add_you_as_friend);
            }
            return buddyInfo.getRequestMessage();
        }
        else
        {
            AccountBindingManager.getInstance();
            final List<BBAccountInfo> accountsByType = AccountBindingManager.getAccountsByType(buddyInfo.getUserId());
            if (accountsByType != null)
            {
                // n holds the label resource for the account type that produced s.
                int n = 0;
                String s = "";
                for (final BBAccountInfo bbAccountInfo : accountsByType)
                {
                    if (bbAccountInfo.getAccountType() == BBAccountInfo.ACCOUNT_TYPE_MOBILE)
                    {
                        n = R.string.recommended_contact_name;
                        s = UserDatabase.getContactDao().queryDisplayName(bbAccountInfo.getAccountName(), 0);
                    }
                    else if (bbAccountInfo.getAccountType() == BBAccountInfo.ACCOUNT_TYPE_FB)
                    {
                        n = R.string.recommended_fb_name;
                        s = UserDatabase.getContactDao().queryDisplayName(bbAccountInfo.getAccountName(), 1);
                    }
                    else if (bbAccountInfo.getAccountType() == BBAccountInfo.ACCOUNT_TYPE_SYSTEM)
                    {
                        return ResourceUtil.getString(R.string.label_recommended);
                    }
                    // Stops at the first non-empty name; until then, later accounts may overwrite
                    // both n and s.
                    if (!TextUtils.isEmpty(s))
                    {
                        break;
                    }
                }
                // Example: a mobile account with a known contact name yields the contact label
                // followed directly by that name; no name, or a null account list, gives an empty
                // string.
                return !TextUtils.isEmpty(s) ? ResourceUtil.getString(n) + s : "";
            }
            return "";
        }
    }

    /**
     * Fills the source line. It is hidden on screens narrower than 30 dp and for source 8;
     * otherwise it shows the source label, and for sources 2, 6 and 11 it adds a distance after a
     * separator.
     */
    private void showSourceInfo(final BuddyRelateViewHolder buddyRelateViewHolder)
    {
        if (buddyRelateViewHolder != null && buddyRelateViewHolder.sourceText != null && buddyInfo != null)
        {
            if (ResourceUtil.getScreenWidth() < Dimens.ONE_DP * 30)
            {
                buddyRelateViewHolder.sourceText.setVisibility(View.GONE);
                return;
            }
            if (buddyInfo.getSource() == 8)
            {
                buddyRelateViewHolder.sourceText.setVisibility(View.GONE);
                return;
            }
            buddyRelateViewHolder.sourceText.setVisibility(View.VISIBLE);
            final StringBuilder sb = new StringBuilder(ResourceUtil.getString(BuddyManager.getSourceLabelRes(buddyInfo.getSource())));
            if (buddyInfo.getSource() == 2 || buddyInfo.getSource() == 6 || buddyInfo.getSource() == 11)
            {
                final float distance = buddyInfo.getDistance();
                final String formatDistance = ProfileUtils.formatDistance(distance);
                // A negative distance falls back to the city distance text from LocationService;
                // if that is also empty, only the label shows, and for remoteState 2 or 4 a
                // location request for this user is sent.
                if (distance < 0.0f)
                {
                    final String distanceTextToCity = LocationService.getInstance().getDistanceTextToCity(buddyInfo.getUserId());
                    if (TextUtils.isEmpty(distanceTextToCity))
                    {
                        if (buddyInfo.getRemoteState() == 2 || buddyInfo.getRemoteState() == 4)
                        {
                            final ArrayList<Integer> list = new ArrayList<Integer>();
                            list.add(buddyInfo.getUserId());
                            AuthRequests.getInstance();
                            AuthRequests.requestLocations(list, new RequestId());
                        }
                        buddyRelateViewHolder.sourceText.setText((CharSequence)sb.toString());
                        return;
                    }
                    sb.append(" | ");
                    sb.append(distanceTextToCity);
                }
                else
                {
                    sb.append(" | ");
                    sb.append(formatDistance);
                }
                buddyRelateViewHolder.sourceText.setText((CharSequence)sb.toString());
                return;
            }
            buddyRelateViewHolder.sourceText.setText((CharSequence)sb.toString());
        }
    }
}
