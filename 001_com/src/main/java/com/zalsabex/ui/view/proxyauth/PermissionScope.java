package com.zalsabex.ui.view.proxyauth;

/**
 * What a proxy sign-in lets the other app read: the user's basic profile and the friend list.
 */
enum PermissionScope {
    BASIC_READ,
    FRIEND_READ
}
