package com.zalsabex.bars.ui.home.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.ixtefen.android.widget.BTextView;

/**
 * The views of one bar row, looked up once in BTBarItemHost.createUI and kept as the row's tag.
 */
final class BTBarItemHost$Holder {
    BTBarAvatarView mAvatar;
    TextView mBarTitle;
    TextView mThreadCount;
    TextView mMemberCount;
    TextView mBarActiveInfo;
    TextView mBarLevel;
    ImageView mCheckInImage;
    BTextView mJoinButton;
    BTextView mJoinButtonDisabled;
    TextView mBannerText;
    View mBottomDivider;
    BTextView mDescription;
}
