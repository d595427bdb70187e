/*
 * Shows one scrolling list made of an optional VIP section followed by an online-user section.
 * setVIPList and setUserList copy their input into the inner adapter's lists and refresh it.
 * setVIPList also updates hasVip and vipRowCount, which the adapter reads to size the list and to
 * map positions to entries. Rows appear in this order: VIP header, one row per VIP, online header,
 * then users. With no VIPs, only the online header comes before the users. Each row binds a name,
 * a user-type icon and an avatar loaded through Picasso.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;
import com.ixtefen.android.talktalk.plugin.helper.UserIconHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TTUserView extends RelativeLayout {

    Context context;

    private RecyclerView vipRecyclerView;

    private TTUserView.UserVIPAdapter adapter;

    // Rows shown before the user list: VIP header, VIPs and online header, or only the online header
    int vipRowCount = 1;
    /**
     * Pixel size read from a dimension resource in init. Only VIP avatars are resized to it;
     * user-row avatars load without a resize.
     */
    int avatarSize;

    public TTUserView(Context context) {
        super(context);
        init(context);
    }

    public TTUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TTUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        avatarSize = context.getResources().getDimensionPixelSize(Dimens.room_user_list_avatar_size);
        inflate(context, LayoutRes.user_view_layout, this);
        vipRecyclerView = (RecyclerView)
                findViewById(IdRes.ttUserVIPView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        vipRecyclerView.setLayoutManager(layoutManager);

        // Created as an inner instance so the adapter can read this view's context, avatarSize and
        // vipRowCount directly.
        adapter = this.new UserVIPAdapter();
        vipRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Replaces the whole user list but leaves vipRowCount as it is, so the item count becomes
     * vipRowCount plus the new size.
     */
    public void setUserList(Collection<Participant> userList) {
        adapter.userList.clear();
        adapter.userList.addAll(userList);
        adapter.notifyDataSetChanged();
    }

    public void setVIPList(List<VipRank> vipList){
        adapter.vipList.clear();
        adapter.vipList.addAll(vipList);
        // hasVip and vipRowCount must change together. getItemViewType decides headers from hasVip
        // and vipList.size(), while getItemCount and the user-row mapping use vipRowCount.
        adapter.hasVip = !vipList.isEmpty();
        // Example: 3 VIPs give 5 leading rows (VIP header, 3 VIP rows, online header). An empty
        // list gives 1 row, the online header alone.
        vipRowCount = vipList.isEmpty() ? 1 : vipList.size() + 2;
        adapter.notifyDataSetChanged();
    }

    final class UserVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Chooses between the two position layouts in getItemViewType; it is written only by
         * setVIPList.
         */
        boolean hasVip = false;

        protected List<VipRank> vipList = new ArrayList<VipRank>();
        protected List<Participant> userList = new ArrayList<Participant>();

        private UserVIPAdapter() {
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            RecyclerView.ViewHolder viewHolder;
            switch (i) {
                case 0:
                    viewHolder = new UserVIPAdapter.VIPIndicatorHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(LayoutRes.user_vip_indicator, viewGroup, false));
                    break;
                case 1:
                    viewHolder = new UserVIPAdapter.VIPNameHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(LayoutRes.vip_item, viewGroup, false));
                    break;
                case 3:
                    viewHolder = new UserVIPAdapter.OnlineIndicatorHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(LayoutRes.user_online_indicator, viewGroup, false));

                    break;
                case 4:
                    viewHolder = new UserVIPAdapter.UserNameHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(LayoutRes.user_item, viewGroup, false));
                    break;
                default:
                    viewHolder = new UserVIPAdapter.UserNameHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(LayoutRes.user_item, viewGroup, false));
                    break;
            }

            return viewHolder;

        }

        /**
         * Each bind that has a badge URL replaces these fields, so each field holds only the
         * latest badge target created for its row kind.
         */
        private com.squareup.picasso.Target userAvatarTarget;
        private com.squareup.picasso.Target vipAvatarTarget;

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
            int viewType = getItemViewType(i);
            if (viewType == 1) {
                VIPNameHolder holder = (UserVIPAdapter.VIPNameHolder) viewHolder;
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Position 0 is the VIP header, so position 1 maps to vipList index 0.
                VipRank vipEntry = vipList.get(i - 1);
                Participant u = vipEntry.getParticipant();

                int iconIdForViewer = UserIconHelper.getIconIdForViewer(u.userType);
                // A result of -1 means no icon for this user type. The drawable is cleared so a
                // recycled row does not keep the previous user's icon.
                if (iconIdForViewer != -1) {
                    holder.userTypeIcon.setImageResource(iconIdForViewer);
                } else {
                    holder.userTypeIcon.setImageDrawable(null);
                }

                // The badge is loaded into a separate callback target, not into a view of this
                // holder.
                if (!TextUtils.isEmpty(u.badgeUrl)) {
                    vipAvatarTarget = new VipAvatarCallback(this);
                    com.squareup.picasso.Picasso
                            .with(context)
                            .load(u.badgeUrl)
                            .into(vipAvatarTarget);
                }

                ssb.append(u.name);
                holder.vipName.setText(ssb);

                String avatarURL = u.avatarUrl;
                if (!TextUtils.isEmpty(avatarURL)) {
                    com.squareup.picasso.Picasso
                            .with(context)
                            .load(avatarURL)
                            .resize(avatarSize, avatarSize)
                            .centerInside()
                            .placeholder(DrawableRes.avatar_normal_icon_s)
                            .error(DrawableRes.avatar_normal_icon_s)
                            .into(holder.avatar);

                } else {
                    // Cancelling any pending load for this ImageView keeps an earlier request from
                    // a recycled row from later replacing the default avatar set on the next line.
                    com.squareup.picasso.Picasso.with(context).cancelRequest(holder.avatar);
                    holder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
                }
            } else if (viewType == 4) {
                UserNameHolder holder = (UserVIPAdapter.UserNameHolder) viewHolder;

                // Subtracts the leading rows to get the user index. With 3 VIPs, vipRowCount is 5
                // and position 5 maps to userList index 0. With no VIPs, position 1 maps to index
                // 0.
                int convertPosition = i - vipRowCount;

                Participant u = userList.get(convertPosition);

                int iconIdForViewer = UserIconHelper.getIconIdForViewer(u.userType);
                if (iconIdForViewer != -1) {
                    holder.userTypeIcon.setImageResource(iconIdForViewer);
                } else {
                    holder.userTypeIcon.setImageDrawable(null);
                }


                SpannableStringBuilder ssb = new SpannableStringBuilder();

                final boolean isCrossChannelPrivilege = u.crossChannelPrivilege;

                ssb.append(u.name);

                if (!TextUtils.isEmpty(u.badgeUrl)) {
                    userAvatarTarget = new UserAvatarCallback(this);
                    com.squareup.picasso.Picasso
                            .with(context)
                            .load(u.badgeUrl)
                            .into(userAvatarTarget);
                }

                // A hidden avatar is treated like a missing URL. The pending load is cancelled and
                // the default image is shown.
                if (u.avatarHidden || TextUtils.isEmpty(u.avatarUrl)) {
                    com.squareup.picasso.Picasso.with(context).cancelRequest(holder.avatar);
                    holder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
                } else {
                    // The placeholder is shown while loading. Unlike VIP rows, no error image and
                    // no resize are set here.
                    com.squareup.picasso.Picasso
                            .with(context)
                            .load(u.avatarUrl)
                            .placeholder(DrawableRes.avatar_normal_icon_s)
                            .into(holder.avatar);
                }

                holder.nameView.setText(ssb);
            }
        }

        // 0: VIP header, 1: VIP row, 3: online header, 4: user row
        @Override
        public final int getItemViewType(final int position) {
            // Example with 2 VIPs: position 0 gives type 0, positions 1 and 2 give type 1,
            // position 3 gives type 3 because position minus 1 equals the VIP count, and position
            // 4 onward gives type 4.
            int indicator;
            if (hasVip) {
                if (position == 0) {
                    indicator = 0;
                } else if (position <= vipList.size()) {
                    indicator = 1;
                } else if (position - 1 == vipList.size()) {
                    indicator = 3;
                } else {
                    indicator = 4;
                }
            } else {
                // Without VIPs, the online header takes position 0 and every later position is a
                // user row.
                if (position == 0) {
                    indicator = 3;
                } else {
                    indicator = 4;
                }
            }
            return indicator;
        }

        @Override
        public final int getItemCount() {
            // vipRowCount already includes the header rows, so this total matches the positions
            // getItemViewType produces when hasVip and vipRowCount come from the same setVIPList
            // call.
            return vipRowCount + userList.size();
        }
        /**
         * Looks up the avatar, type icon and name views once per holder so that binding only sets
         * their content.
         */
        public class UserNameHolder extends RecyclerView.ViewHolder {
            ImageView avatar;
            ImageView userTypeIcon;
            TTTextView nameView;
            public UserNameHolder(View view) {
                super(view);
                userTypeIcon = (ImageView) view.findViewById(IdRes.ttUserTypeIcon);
                nameView = (TTTextView) view.findViewById(IdRes.ttName);
                avatar = (ImageView) view.findViewById(IdRes.ttUserAvatar);
            }
        }

        public class VIPNameHolder extends RecyclerView.ViewHolder {
            TTTextView vipName;
            ImageView avatar;
            ImageView userTypeIcon;

            public VIPNameHolder(View view) {
                super(view);
                vipName = (TTTextView) view.findViewById(IdRes.ttVIPName);
                avatar = (ImageView) view.findViewById(IdRes.ttUserAvatar);
                userTypeIcon = (ImageView) view.findViewById(IdRes.ttUserTypeIcon);
            }
        }

        /**
         * Header rows have nothing to bind; onBindViewHolder fills only types 1 and 4.
         */
        public class VIPIndicatorHolder extends RecyclerView.ViewHolder {
            public VIPIndicatorHolder(View view) {
                super(view);
            }
        }

        public class OnlineIndicatorHolder extends RecyclerView.ViewHolder {
            public OnlineIndicatorHolder(View view) {
                super(view);
            }
        }
    }
}
