/*
 * Draws the card for a link message as a vertical stack: title, a full-width image 200 dp tall,
 * caption, a divider and a fixed read-all label. The host fills it through setTitle, setCaption
 * and setImage. The whole stack is one clickable container: a tap opens the link, and the host
 * attaches its long press through getClickableView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

final class BBChatPALinkItemUIView extends BBChatPublicAccountItemUIView
{
    private BTextView titleView;
    private BTextView captionView;
    private BTextView readAllView;
    private ImageView imageView;
    private ImageView dividerView;
    private LinearLayout container;

    protected final View createContentView(Context ctx)
    {
        DensityUtil.getInstance();
        // One 13 dp padding value is shared by the title, the caption and the read-all text.
        int padding = DensityUtil.dpToPx(13);
        this.container = new LinearLayout(ctx);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.titleView = new BTextView(ctx);
        this.titleView.setTextAppearance(ctx, R.style.title_font_style_pa);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        this.titleView.setPadding(padding, padding, padding, padding);
        this.container.addView(this.titleView, titleParams);
        DensityUtil.getInstance();
        // The image height is fixed in dp while its width fills the card, so its aspect changes
        // with screen width.
        int imageHeight = DensityUtil.dpToPx(200);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(-1, imageHeight);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.imageView = new ImageView(ctx);
        this.container.addView(this.imageView, imageParams);
        this.captionView = new BTextView(ctx);
        this.captionView.setTextAppearance(ctx, R.style.mid_font_style);
        LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(-1, -2);
        this.captionView.setPadding(padding, padding, padding, padding);
        this.container.addView(this.captionView, captionParams);
        this.dividerView = new ImageView(ctx);
        this.dividerView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_item_divider));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, -2);
        this.container.addView(this.dividerView, dividerParams);
        this.readAllView = new BTextView(ctx);
        // The label text is constant; only the three setters change per message.
        this.readAllView.setText(R.string.label_read_all);
        this.readAllView.setTextAppearance(ctx, R.style.linke_font_style_pa);
        LinearLayout.LayoutParams readParams = new LinearLayout.LayoutParams(-1, -2);
        this.readAllView.setPadding(padding, padding, padding, padding);
        this.container.addView(this.readAllView, readParams);
        // A single listener on the container covers taps on any child, including the image and the
        // read-all label.
        this.container.setOnClickListener(new BBChatPALinkItemClickListener(this));
        return this.container;
    }

    /**
     * Returned to the host as the long-press target, the same view that handles taps.
     */
    public final View getClickableView()
    {
        return this.container;
    }

    /**
     * Picasso shows the preload drawable until the image arrives, replacing whatever this recycled
     * view showed before.
     */
    public final void setImage(String imagePath)
    {
        AppContext.getPicasso().load(imagePath).placeholder(R.drawable.image_preload).into(this.imageView);
    }

    public final void setTitle(String title)
    {
        this.titleView.setText(title);
    }

    public final void setCaption(String caption)
    {
        this.captionView.setText(caption);
    }

    public BBChatPALinkItemUIView(Context ctx)
    {
        super(ctx);
    }
}
