/*
 * Profile states that VisibleStates sets hold and the section builder matches to pick visible
 * cells.
 */
package com.zalsabex.ui.view.profile.refactored;

public enum ProfileViewType
{
   ME,
   BUDDY_USER,
   BUDDY_PENDING_REQUEST_SENT,
   BUDDY_PENDING_REQUEST_RECEIVED,
   NON_BUDDY_USER,
   NON_BUDDY_SHAKE,
   NON_BUDDY_FLIP,
   BLACKLISTED,
   PUBLIC_ACCOUNT_FOLLOWED,
   PUBLIC_ACCOUNT_NOT_FOLLOWED,
   BANNED
}
