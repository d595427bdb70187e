/*
 * Caches the avatar, title and detail views of one category row, stored as the row's tag.
 */
package com.zalsabex.bars.ui.category;

import android.widget.TextView;

import com.zalsabex.bars.ui.widgets.BTBarAvatarView;

class BTBarCategoryActivity$UIHolder {
	BTBarAvatarView categoryAvatar;
	TextView categoryDetail;
	TextView categoryTitle;
}
