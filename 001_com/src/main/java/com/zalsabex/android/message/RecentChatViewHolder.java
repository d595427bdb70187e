/*
 * Row holder for recent chat items. It runs the base RecentItem binding and then sets the badge
 * for service chats.
 */
package com.zalsabex.android.message;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;

public final class RecentChatViewHolder extends RecentViewHolder {
    public RecentChatViewHolder(final View itemView) {
        super(itemView);
    }

    public final void bind(RecentChatItem item) {
        super.bind((RecentItem) item);
        // Service chats get the public-account avatar and a visible pa_badge.
        if (item.isService()) {
            BBAvatarControl2 avatarImage = (BBAvatarControl2) this.itemView.findViewById(R.id.avatarImage);
            avatarImage.setImageResource(R.drawable.icon_public_account);
            ImageView badge = (ImageView) this.itemView.findViewById(R.id.badge);
            badge.setVisibility(View.VISIBLE);
            ImageView badge2 = (ImageView) this.itemView.findViewById(R.id.badge);
            badge2.setImageResource(R.drawable.pa_badge);
        } else {
            // Rows are recycled, so a badge left visible by an earlier service chat must be hidden
            // explicitly for ordinary chats.
            ImageView badge = (ImageView) this.itemView.findViewById(R.id.badge);
            badge.setVisibility(View.GONE);
        }
    }
}
