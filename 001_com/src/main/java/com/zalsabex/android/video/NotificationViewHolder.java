/*
 * Binds one video notification into a recycler row: it loads the sender's avatar into a circular
 * image and writes a text made of a message followed by a smaller grey relative-time suffix. The
 * avatar's click listener is set once in the constructor. bind then sets the avatar's tag to the
 * user id, and enables the avatar only when an avatar URL is present, so that shared listener can
 * tell which user was tapped. bind asks getUnsupportedText for the message, and that method is
 * public and overridable. The base version returns a fixed "not supported" string.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.veltenex.log.Dimens;
import com.veltenex.log.TimeUtils;
import com.ixtefen.android.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationViewHolder extends RecyclerView.ViewHolder{

    /**
     * Edge length passed to Picasso's resize, read once from Dimens when the holder is built.
     */
    private final int avatarSize;

    public NotificationViewHolder(@NonNull final View itemView) {
        super(itemView);
        avatarSize = Dimens.avatarSize;
        itemView.<CircleImageView>findViewById(ResourceIds.avatar).setOnClickListener(VideoActionHolder.getSecondClickListener());
    }

    public void bind(@NonNull final VideoNotification info) {
        // Non-empty URL: onlyScaleDown leaves images smaller than avatarSize at their own size,
        // and the tag carries the user id for the shared click listener.
        if (info.getAvatar().length() > 0) {
            com.squareup.picasso.Picasso.with(itemView.getContext())
                    .load(info.getAvatar())
                    .resize(avatarSize, avatarSize)
                    .onlyScaleDown()
                    .into(itemView.<CircleImageView>findViewById(ResourceIds.avatar));
            itemView.<CircleImageView>findViewById(ResourceIds.avatar).setTag(info.getUserId());
            itemView.<CircleImageView>findViewById(ResourceIds.avatar).setEnabled(true);
        } else {
            // Empty URL: any pending load for this recycled view is cancelled first, so a late
            // request for its previous avatar cannot overwrite the placeholder icon. Clicks are
            // then disabled.
            com.squareup.picasso.Picasso.with(itemView.getContext())
                    .cancelRequest(itemView.<CircleImageView>findViewById(ResourceIds.avatar));
            itemView.<CircleImageView>findViewById(ResourceIds.avatar).setImageResource(R.drawable.icon_bee_l);
            itemView.<CircleImageView>findViewById(ResourceIds.avatar).setEnabled(false);
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getUnsupportedText(info, itemView.getContext()));
        builder.append(' ');
        // start and end bracket only the appended time text. For example, a message "abc" plus the
        // space gives start 4, so the spans never reach the message.
        final int start = builder.length();
        builder.append(TimeUtils.formatTimeSince(info.getTime()));
        final int end = builder.length();
        // The time suffix is drawn at 80% size and in grey. The spans are set after both appends,
        // so the indices are final.
        builder.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.GRAY), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        itemView.<BTextView>findViewById(ResourceIds.notificationContent).setText(builder);
    }

    /**
     * Returns a fixed string read from the item view's context, the same for every notification.
     */
    public CharSequence getUnsupportedText(@NonNull final VideoNotification info, @NonNull final Context context) {
        return itemView.getContext().getString(R.string.bt_video_notification_not_supported);
    }

    /**
     * Nickname of the first user, or an empty string when the user list is null or empty. It is
     * static, so callers need no holder.
     */
    public static String getFirstItemName(@NonNull final VideoNotification info) {
        return info.getUsers() != null && !info.getUsers().isEmpty() ? info.getUsers().get(0).getNickname() : "";
    }

}
