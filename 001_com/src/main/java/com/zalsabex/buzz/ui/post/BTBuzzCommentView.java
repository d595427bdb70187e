package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.ui.control.BTEmojiEditText;

/**
 * The comment box under a buzz: an emoji text field and a send button. The screen using it sets
 * what the send button does and the hint shown while the field is empty.
 */
public class BTBuzzCommentView extends LinearLayout
{
    private BTEmojiEditText editView;
    private View sendButton;

    public BTBuzzCommentView(Context context)
    {
        super(context);
        init(context);
    }

    public BTBuzzCommentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        inflate(context, R.layout.bt_buzz_comment_box, this);
        editView = (BTEmojiEditText) findViewById(R.id.comment_content);
        sendButton = findViewById(R.id.comment_btn_send);
    }

    public BTEmojiEditText getEditView()
    {
        return editView;
    }

    /**
     * The hint of the empty field, e.g. "@name:" when replying to someone.
     */
    public void setDefaultString(String hint)
    {
        editView.setHint(hint);
    }

    public void setPostButtonClicked(View.OnClickListener listener)
    {
        sendButton.setOnClickListener(listener);
    }
}
