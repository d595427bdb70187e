package com.zalsabex.buzz.ui.comment.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.ui.base.DataItem;
import com.veltenex.ui.control.BTEmojiTextView;

import java.nio.charset.Charset;

/**
 * One text comment of a buzz: "author: text" in an emoji text view. With the line limit on (the
 * feed), long comments are cut to two lines.
 */
public class BBBuzzCommentItemHost extends DataItem<BBBuzzCommentInfo>
{
    private static final int LIMITED_LINES = 2;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private boolean lineLimit;

    public void setLineLimit(boolean lineLimit)
    {
        this.lineLimit = lineLimit;
    }

    /**
     * The row is built in code, not from a layout.
     */
    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BTEmojiTextView(context);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BTEmojiTextView;
    }

    @Override
    public void onBindData(View view)
    {
        final BTEmojiTextView textView = (BTEmojiTextView) view;
        final BBBuzzCommentInfo comment = getData();
        final byte[] content = comment.getComment();
        final String text = content == null ? "" : new String(content, UTF_8);
        textView.setEmojiText(comment.getUserInfo().getDisplayName() + ": " + text);
        textView.setMaxLines(this.lineLimit ? LIMITED_LINES : Integer.MAX_VALUE);
    }
}
