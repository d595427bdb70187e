package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

/**
 * A chat row holding a forum thread shared into a chat; a tap opens the thread (ForumPostClickListener).
 */
public class BBForumItemUIView extends BBTextItemUIView {

    public BBForumItemUIView(Context context, int style) {
        super(context, style);
    }
}
