package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The mobile stream's viewer list: the VIPs first, then the other viewers. A worker thread
 * (VipListUpdateThread) drops the VIPs from the viewer list and hands both lists to the adapter.
 * A viewer's chat switch flips whether that viewer may chat.
 */
public class TTMobileUserView extends FrameLayout {

    /** Told which participant was clicked. */
    public interface ParticipantClickListener {
        void onParticipantClick(Participant participant);
    }

    Context context;
    ParticipantClickListener participantClickListener;
    /** While set, the viewer rows' chat switches can be flipped. */
    ParticipantClickListener chatSwitchListener;
    UserVIPAdapter userAdapter;
    private VipListUpdateThread updateThread;

    public TTMobileUserView(Context context) {
        super(context);
        init(context);
    }

    public TTMobileUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        userAdapter = new UserVIPAdapter(this);
        list.setAdapter(userAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateThread = new VipListUpdateThread(this);
        updateThread.start();
    }

    public final void setOnParticipantClickListener(ParticipantClickListener listener) {
        participantClickListener = listener;
    }

    public final void setChatSwitchListener(ParticipantClickListener listener) {
        chatSwitchListener = listener;
    }

    /** The channel's viewers; VIPs among them are shown in the VIP section only. */
    public final void setUserList(Collection<Participant> users) {
        VipListUpdateThread.postParticipants(updateThread, users);
    }

    public final void setVIPList(List<VipRank> vips) {
        updateThread.updateVips(vips);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateThread.interrupt();
    }

    /** VIP rows (view type 0) come before viewer rows (view type 1). */
    static final class UserVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final TTMobileUserView userView;
        final List<Participant> users = new ArrayList<>();
        final List<VipRank> vips = new ArrayList<>();

        UserVIPAdapter(TTMobileUserView userView) {
            this.userView = userView;
        }

        @Override
        public final int getItemViewType(int position) {
            return position < vips.size() ? 0 : 1;
        }

        @Override
        public final int getItemCount() {
            return vips.size() + users.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? new VIPNameHolder(row(parent.getContext(), false)) : new UserNameHolder(row(parent.getContext(), true));
        }

        /** One row: avatar, name and, for viewers, the chat switch. */
        private static LinearLayout row(Context ctx, boolean withSwitch) {
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = ScreenUtils.dpToPx(6);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            int size = ScreenUtils.dpToPx(36);
            row.addView(new ImageView(ctx), new LinearLayout.LayoutParams(size, size));
            TextView name = new TTTextView(ctx);
            name.setPadding(pad, 0, pad, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (withSwitch) {
                row.addView(new ImageView(ctx), new LinearLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24)));
            }
            return row;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VIPNameHolder) {
                VIPNameHolder vipHolder = (VIPNameHolder) holder;
                Participant participant = vips.get(position).getParticipant();
                if (participant == null) {
                    Picasso.with(userView.context).cancelRequest(vipHolder.avatar);
                    vipHolder.nameText.setText("");
                    vipHolder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
                    vipHolder.itemView.setOnClickListener(null);
                    vipHolder.avatar.setOnClickListener(null);
                    return;
                }
                SpannableStringBuilder name = new SpannableStringBuilder(participant.displayName == null ? "" : participant.displayName);
                vipHolder.nameText.setText(name);
                if (!TextUtils.isEmpty(participant.badgeUrl)) {
                    vipHolder.badgeTarget = new VipNameImageTarget(this, name, vipHolder);
                    Picasso.with(userView.context).load(participant.badgeUrl).into(vipHolder.badgeTarget);
                }
                loadAvatar(vipHolder.avatar, participant);
                vipHolder.itemView.setOnClickListener(new VipAdapterClickListener(this, participant));
                vipHolder.avatar.setOnClickListener(new VipAvatarClickListener(this, participant));
            } else {
                UserNameHolder userHolder = (UserNameHolder) holder;
                Participant participant = users.get(position - vips.size());
                SpannableStringBuilder name = new SpannableStringBuilder(participant.displayName == null ? "" : participant.displayName);
                userHolder.nameText.setText(name);
                if (!TextUtils.isEmpty(participant.badgeUrl)) {
                    userHolder.badgeTarget = new UserNameImageTarget(this, name, userHolder);
                    Picasso.with(userView.context).load(participant.badgeUrl).into(userHolder.badgeTarget);
                }
                loadAvatar(userHolder.avatar, participant);
                userHolder.itemView.setOnClickListener(new VipAdapterClickListener(this, participant));
                userHolder.chatSwitch.setActivated(participant.canChat);
                userHolder.chatSwitch.setOnClickListener(new UserNameClickListener(this, participant, userHolder));
            }
        }

        private void loadAvatar(ImageView avatar, Participant participant) {
            if (TextUtils.isEmpty(participant.avatarUrl)) {
                Picasso.with(userView.context).cancelRequest(avatar);
                avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
            } else {
                Picasso.with(userView.context).load(participant.avatarUrl).placeholder(DrawableRes.avatar_normal_icon_s).into(avatar);
            }
        }

        static final class UserNameHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView nameText;
            final ImageView chatSwitch;
            /** Held here: Picasso keeps only a weak reference to its targets. */
            UserNameImageTarget badgeTarget;

            UserNameHolder(ViewGroup row) {
                super(row);
                avatar = (ImageView) row.getChildAt(0);
                nameText = (TextView) row.getChildAt(1);
                chatSwitch = (ImageView) row.getChildAt(2);
            }
        }

        static final class VIPNameHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView nameText;
            VipNameImageTarget badgeTarget;

            VIPNameHolder(ViewGroup row) {
                super(row);
                avatar = (ImageView) row.getChildAt(0);
                nameText = (TextView) row.getChildAt(1);
            }
        }
    }
}
