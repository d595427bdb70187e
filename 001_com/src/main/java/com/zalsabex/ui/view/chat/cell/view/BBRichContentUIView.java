package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

/**
 * A chat row holding rich content (its content and meta tag); a tap fires them on StickerSender's
 * rich content click event (RichContentClickListener).
 */
public class BBRichContentUIView extends BBTextItemUIView {
    String richContent;
    String richContentMeta;

    public BBRichContentUIView(Context context, int style) {
        super(context, style);
    }
}
