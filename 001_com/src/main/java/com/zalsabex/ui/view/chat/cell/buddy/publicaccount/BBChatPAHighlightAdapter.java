/*
 * Builds one row view per secondary article of a highlight message, for the non-scrolling list
 * inside BBChatPAHighlightItemUIView. getCount and getView read the owner's items list live.
 * bindItems refills that list before it reloads the list view, so the rows match the last bind.
 * Each row is a divider above a horizontal line holding a bold title and a 100-pixel square
 * thumbnail, and tapping the row opens that item's URL.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.ViewSource;
import com.ixtefen.android.widget.BTextView;

final class BBChatPAHighlightAdapter implements ViewSource
{
    final BBChatPAHighlightItemUIView owner;
    /**
     * leftWidth and rightWidth are the two screen-width parts the owner computes (24% and 66%);
     * only their sum is used, as the row's total width.
     */
    final int leftWidth;
    final int rightWidth;

    BBChatPAHighlightAdapter(BBChatPAHighlightItemUIView chatPAHighlightItemUIView, int leftWidth, int rightWidth)
    {
        this.owner = chatPAHighlightItemUIView;
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;
    }

    public final int getCount()
    {
        return this.owner.items.size();
    }

    /**
     * A new view tree is built on every call; no earlier view is reused.
     */
    public final View getView(int position)
    {
        DensityUtil.getInstance();
        int padding = DensityUtil.dpToPx(5);
        LinearLayout layout = new LinearLayout(this.owner.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_cell_bg));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView listItemDivider = new ImageView(this.owner.getContext());
        listItemDivider.setImageDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_item_divider));
        LinearLayout.LayoutParams listItemDividerParams = new LinearLayout.LayoutParams(-1, -2);
        listItemDividerParams.bottomMargin = padding * 2;
        layout.addView(listItemDivider, listItemDividerParams);
        LinearLayout row = new LinearLayout(this.owner.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        BBChatPAHighlightItem item = this.owner.items.get(position);
        BTextView titleView = new BTextView(this.owner.getContext());
        titleView.setTextAppearance(this.owner.getContext(), R.style.mid_font_style);
        titleView.setText(item.title);
        titleView.setTypeface((Typeface) null, Typeface.BOLD);
        titleView.setPadding(padding, padding, padding * 3, padding);
        // The title takes the row width minus the 100-pixel icon, so title and icon together fill
        // exactly leftWidth + rightWidth; with 259 + 712 the row is 971 pixels, the title 871 and
        // the icon 100.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.leftWidth + this.rightWidth - 100, -2);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        row.addView(titleView, titleParams);
        ImageView iconView = new ImageView(this.owner.getContext());
        // Picasso shows the placeholder until the thumbnail has loaded into the icon.
        AppContext.getPicasso().load(item.imageUrl).placeholder(R.drawable.image_preload).into(iconView);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(100, 100);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        row.addView(iconView, iconParams);
        // The listener sits on the whole row, not just the title, and is bound to this position's
        // item.
        layout.setOnClickListener(new BBChatPAHighlightItemClickListener(this, item));
        this.owner.layout.setOnTouchListener(this.owner.touchListener);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(this.leftWidth + this.rightWidth, -2);
        contentParams.bottomMargin = padding * 2;
        layout.addView(row, contentParams);
        return layout;
    }
}
