package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.bars.R;

/**
 * A bar's cover image, loaded by its file id like the bar's avatar, over the wide default image.
 */
public class BTBarCoverControl extends BTBarAvatarView {

    public BTBarCoverControl(Context context) {
        super(context);
    }

    public BTBarCoverControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTBarCoverControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setDefaultImageResId(R.drawable.avatar_default_90dp_wide);
        setErrorImageResId(R.drawable.avatar_default_90dp_wide);
    }

    /** Shows the cover with this file id; an empty id shows the default image. */
    public void setCoverId(String coverId) {
        setAvatarId(coverId);
    }
}
