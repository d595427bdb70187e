package com.zalsabex.bars.ui.posts.cells;

/**
 * A screen that BJNavigator opens, by the name it is registered under in ActivityRouter.
 */
public class Target {
    /** The buddy list a thread is sent to. */
    public static final String RevBTFriendList = "RevBTFriendList";

    final String name;

    public Target(String name) {
        this.name = name;
    }
}
