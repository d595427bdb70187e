package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buddy.selection.BTBuddyMSelectionActivity;

/**
 * The buddies to tag in a post (a buzz's or a bar post's mention), which they open by the
 * ActivityRouter tag BUZZ_TAG_INFO_ACTIVITY for a result: the buddies offered are those of
 * "member_include_list" less "member_exclude_list" (myself); the ones picked come back in an OK
 * result as "buddies", which the posts read.
 */
public class BTBuzzTagInfoActivity extends BTBuddyMSelectionActivity {
}
