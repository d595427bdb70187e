package com.zalsabex.ui.view.chat.discussion;

import java.util.List;

/**
 * The screen an OnlineMemberPopup lists members for: it supplies the member user ids, the text
 * shown when there are none, and hears when the popup is dismissed.
 */
public interface OnlineMemberHost {

    /** The user ids of the members to list; null is taken as none. */
    List<Integer> getMemberList();

    String getNoMemberTxt();

    void onPopupDismiss();

    void onViewAllMembersClick();
}
