/*
 * Row view for a voice message: a horizontal, vertically centred strip holding only an icon, whose
 * background the host replaces with the playback animation. The strip has a click listener that
 * downloads the audio, and getClickableView returns the whole row.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltenex.chatcodec.DensityUtil;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;

final class BBChatPAVoiceItemUIView extends BBBaseItemUIView
{
    Context context;
    ImageView iconView;
    private LinearLayout container;
    /**
     * 5 dp in pixels, used for the strip's vertical padding and the icon's left margin.
     */
    private final int padding;

    protected final View createItemView(Context context)
    {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, this.padding, 0, this.padding);
        // The host reads this context to load the animation frames.
        this.context = context;
        new LinearLayout.LayoutParams(-1, -2).rightMargin = this.padding;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        this.iconView = new ImageView(context);
        layoutParams.leftMargin = padding;
        linearLayout.addView(this.iconView, layoutParams);
        this.container = linearLayout;
        // The listener is on the strip rather than the icon, so a tap anywhere on it starts the
        // download.
        this.container.setOnClickListener(new BBChatPAVoiceItemClickListener(this));
        linearLayout.setFocusable(false);
        return linearLayout;
    }

    public final View getClickableView()
    {
        return this;
    }

    public BBChatPAVoiceItemUIView(Context context, int viewType)
    {
        super(context, 3);
        DensityUtil.getInstance();
        this.padding = DensityUtil.dpToPx(5);
    }
}
