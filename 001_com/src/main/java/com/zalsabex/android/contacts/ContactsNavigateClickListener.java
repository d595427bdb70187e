/*
 * Click handler for the fixed navigation rows in the contacts list. The destination comes from the
 * row's icon resource id, so the icon set on a SpecialContactItem also decides where the row
 * leads. Four icons open a screen through an explicit Intent built from the row view's context.
 * The clubs icon goes through ClubAPI instead.
 */
package com.zalsabex.android.contacts;

import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.zalsabex.ui.view.contact.BTDiscussionContactActivity;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;

final class ContactsNavigateClickListener implements View.OnClickListener {
    final ContactsActivity.ContactsNavigateViewHolder holder;
    final SpecialContactItem navigateItem;

    ContactsNavigateClickListener(ContactsActivity.ContactsNavigateViewHolder holder, SpecialContactItem navigateItem) {
        this.holder = holder;
        this.navigateItem = navigateItem;
    }

    @Override
    public final void onClick(View it) {
        // Changing a row's icon changes its destination. An icon not listed here falls to default,
        // and the tap does nothing.
        switch (this.navigateItem.getIconResId()) {
            case R.drawable.icon_clubs:
                ClubAPI clubAPI = new ClubAPI();
                View view = this.holder.itemView;
                // Clubs are opened by ClubAPI with the row's context and 0, not by an Intent built
                // here.
                clubAPI.navigateToActivity(view.getContext(), 0);
                return;
            case R.drawable.icon_contacts_groups:
                View view2 = this.holder.itemView;
                // Each Intent is built and started from the row view's own context, so the holder
                // needs no reference to the activity.
                Intent intent = new Intent(view2.getContext(), BTDiscussionContactActivity.class);
                View view3 = this.holder.itemView;
                view3.getContext().startActivity(intent);
                return;
            case R.drawable.icon_friend_recommend:
                View view4 = this.holder.itemView;
                Intent intent2 = new Intent(view4.getContext(), BTBuddyAddActivity.class);
                View view5 = this.holder.itemView;
                view5.getContext().startActivity(intent2);
                return;
            case R.drawable.icon_friend_requests:
                View view6 = this.holder.itemView;
                Intent intent3 = new Intent(view6.getContext(), BTBuddyInviteActivity.class);
                View view7 = this.holder.itemView;
                view7.getContext().startActivity(intent3);
                return;
            case R.drawable.icon_public_account:
                View view8 = this.holder.itemView;
                Intent intent4 = new Intent(view8.getContext(), BTContactPublicAccountActivity.class);
                View view9 = this.holder.itemView;
                view9.getContext().startActivity(intent4);
                return;
            // Unknown icons are ignored silently rather than raising an error.
            default:
                return;
        }
    }
}
