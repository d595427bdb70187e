package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.log.ResourceUtil;

/**
 * The top of a buzz post row: the author's name (a tap fires BUZZ_USER_CLICK with the author id),
 * the post's label, its text, and, for a post that failed to send or may be deleted, a control
 * that fires BUZZ_FAIL_CLICK or TRY_DELETE_CLICK with the post id.
 */
public class BTBuzzPostHeader extends LinearLayout implements View.OnClickListener {
    private final TextView mName;
    private final TextView mLabel;
    private final TextView mMemo;
    private final TextView mFailed;
    private final TextView mDelete;
    private String mPostId;
    private int mUserId;

    public BTBuzzPostHeader(Context context) {
        this(context, null);
    }

    public BTBuzzPostHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mName = new TextView(context);
        mLabel = new TextView(context);
        mMemo = new TextView(context);
        mFailed = new TextView(context);
        mDelete = new TextView(context);
        mDelete.setText(ResourceUtil.getString(R.string.bt_delete));
        addView(mName);
        addView(mLabel);
        addView(mMemo);
        addView(mFailed);
        addView(mDelete);
        mName.setOnClickListener(this);
        mFailed.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mFailed.setVisibility(GONE);
        mDelete.setVisibility(GONE);
    }

    public void setPostId(String postId) {
        mPostId = postId;
    }

    public void setUser(int userId, String name) {
        mUserId = userId;
        mName.setText(name);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    public void setDeletable(boolean deletable) {
        mDelete.setVisibility(deletable ? VISIBLE : GONE);
    }

    public void setFailed(boolean failed) {
        mFailed.setText(failed ? "!" : "");
        mFailed.setVisibility(failed ? VISIBLE : GONE);
    }

    public void updateMemo(String memo) {
        mMemo.setText(memo);
        mMemo.setVisibility(TextUtils.isEmpty(memo) ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mName) {
            EventBus.getInstance().fire("BUZZ_USER_CLICK", new Event(mUserId));
        } else if (v == mFailed) {
            EventBus.getInstance().fire("BUZZ_FAIL_CLICK", new Event(mPostId));
        } else if (v == mDelete) {
            EventBus.getInstance().fire("TRY_DELETE_CLICK", new Event(mPostId));
        }
    }
}
