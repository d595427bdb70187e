package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

/**
 * A chat row holding a club buzz post shared into a chat; a tap fires the post's text (ClubBuzzClickListener).
 */
public class BBClubBuzzItemUIView extends BBTextItemUIView {

    public BBClubBuzzItemUIView(Context context, int style) {
        super(context, style);
    }
}
