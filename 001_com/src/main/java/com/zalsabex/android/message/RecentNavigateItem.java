/*
 * Recent-list item that tracks a current navigation value, which starts at defaultNav, 1.
 */
package com.zalsabex.android.message;

public final class RecentNavigateItem extends RecentItem {

    private int navCount;

    public final int getNavCount() {
        return this.navCount;
    }

    private final int defaultNav = 1;

    public final int getDefaultNav() {
        return this.defaultNav;
    }

    private int currentNav;

    public final int getCurrentNav() {
        return this.currentNav;
    }

    /**
     * selectNav copies navCount into currentNav and resetNav restores 1; both set the tag to _nav.
     */
    public final void selectNav() {
        setTag("_nav");
        currentNav = navCount;
    }

    public final void resetNav() {
        setTag("_nav");
        currentNav = defaultNav;
    }

    public RecentNavigateItem() {
        super();
        this.currentNav = this.defaultNav;
    }
}
