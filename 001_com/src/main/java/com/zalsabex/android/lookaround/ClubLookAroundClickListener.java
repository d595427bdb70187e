/*
 * Click handler that opens BTClubLookAroundActivity. It builds the Intent with the anchor view's
 * context and starts the activity from that same context.
 */
package com.zalsabex.android.lookaround;

import android.content.Intent;
import android.view.View;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;

final class ClubLookAroundClickListener
implements View.OnClickListener {
    final View anchorView;

    @Override
    public final void onClick(View view) {
        View anchor = this.anchorView;
        // The null check covers only the Intent's context; the next line still reads the context
        // from anchorView.
        Intent intent = new Intent(anchor != null ? anchor.getContext() : null, BTClubLookAroundActivity.class);
        this.anchorView.getContext().startActivity(intent);
    }

    ClubLookAroundClickListener(View view) {
        this.anchorView = view;
    }
}
