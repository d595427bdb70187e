package com.ixtefen.android.talktalk.plugin;

import com.zalsabex.R;

/**
 * The dimension resources this package names, each the id the app's resource table gives it.
 */
public final class DimenRes {
    public static final int room_user_list_avatar_size = R.dimen.room_user_list_avatar_size;
}
