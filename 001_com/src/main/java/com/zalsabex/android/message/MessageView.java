/*
 * Vertical layout for the chats tab. It inflates its layout, wires the recent-chat list to a
 * RecentListAdapter, observes the model's recents and recent source through the given lifecycle
 * owner, and builds the action bar. Child views are fetched through findViewCached, which stores
 * findViewById results by id in a lazily created map. The action bar can be rebuilt later through
 * updateActionBar, and showPopupMenu shows a three-item menu whose clicks go to menuCallback.
 */
package com.zalsabex.android.message;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.device.DeviceUtil;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.log.ResourceUtil;

import java.util.HashMap;

public final class MessageView extends LinearLayout implements TabLayout.OnTabSelectedListener {

    private final RecentListAdapter adapter = new RecentListAdapter();

    public final RecentListAdapter getAdapter() {
        return adapter;
    }

    /**
     * True shows the action bar's network-error indicator and false hides it; when there is no
     * action bar, nothing happens.
     */
    public final void setActionBarVisible(boolean isShow) {
        if (isShow) {
            BBActionBar bBActionBar = (BBActionBar) findViewCached(R.id.actionBar);

            if (bBActionBar != null) {
                bBActionBar.showNetworkError();
            }
        } else {
            BBActionBar bBActionBar = (BBActionBar) findViewCached(R.id.actionBar);

            if (bBActionBar != null) {
                bBActionBar.hideNetworkError();
            }
        }
    }

    public MessageView(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Inflation must come first, because every findViewCached call below looks up views from
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.bt_message_view , this);

        RecyclerView recentList = (RecyclerView) findViewCached(R.id.btRecentChatList);
        recentList.setLayoutManager(new LinearLayoutManager(context));

        RecyclerView recentChatList = (RecyclerView) findViewCached(R.id.btRecentChatList);
        recentChatList.setAdapter(adapter);

        // Both observers are bound to lifecycleOwner, so LiveData delivers updates only while that
        // owner is at least started.
        MessageModelHolder.getModel().getRecents().observe(lifecycleOwner , new RecentChatObserver(this));
        MessageModelHolder.getModel().getRecentSource().observe(lifecycleOwner, new UnreadCountObserver(this));
        // The first build passes false, so the contacts action starts without its dot.
        setupActionBar(false);

        if (DeviceUtil.isTablet()) {
            ImageView emptyImage = (ImageView) findViewCached(R.id.emptyChatImage);
            emptyImage.setImageResource(R.drawable.empty_chat);
        }

        // menuCallback is set last, so anything earlier in the constructor would read it as null.
        menuCallback = (OnMenuItemClickListener) new RecentChatMenuListener(this, context);
    }

    public static final void updateActionBar(MessageView view, boolean isShow) {
        view.setupActionBar(isShow);
    }

    /**
     * Each step fetches the action bar again through the cache and is skipped when the bar is
     * missing. clearAll runs before the two actions are added, and isShow only sets the dot on the
     * contacts action.
     */
    private final void setupActionBar(boolean isShow) {
        BBActionBar bBActionBar = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar != null) {
            bBActionBar.hideHomeButton();
        }

        BBActionBar bBActionBar2 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar2 != null) {
            bBActionBar2.clearAll();
        }

        BBActionBar bBActionBar3 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar3 != null) {
            bBActionBar3.setTitleViewOrientation(0);
        }

        BBActionBar bBActionBar4 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar4 != null) {
            bBActionBar4.setTitle((CharSequence) ResourceUtil.getString(R.string.title_chats));
        }

        BBActionBar bBActionBar5 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar5 != null) {
            bBActionBar5.addActionItemWithDot(new ContactsTitleAction(), isShow);
        }

        BBActionBar bBActionBar6 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar6 != null) {
            bBActionBar6.addActionItem(new ChatAddTitleAction(this));
        }

        BBActionBar bBActionBar7 = (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar7 != null) {
            bBActionBar7.showSearchView();
        }

        BBActionBar bBActionBar8 =  (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar8 != null) {
            bBActionBar8.setQueryChangedListener(new SearchQueryListener(this));
        }

        BBActionBar bBActionBar9 =  (BBActionBar) findViewCached(R.id.actionBar);
        if (bBActionBar9 != null) {
            bBActionBar9.setSearchListener(SearchModeListener.INSTANCE);

        }
    }

    /**
     * Builds a new popup on each call and routes its clicks to the view's menuCallback. The three
     * items take their ids from MessageModelHolder's mode values, and the popup is centered on
     * actionView.
     */
    public static final void showPopupMenu(MessageView view ,  View actionView) {
        PopupMenu mPopupMenu = new PopupMenu(view.getContext());
        mPopupMenu.setMenuListener(view.getMenuCallback());
        mPopupMenu.addItemWithTitle(R.string.popover_new_chat, R.drawable.new_chat_icon_white, MessageModelHolder.getModeNone());
        mPopupMenu.addItemWithTitle(R.string.title_add_friends, R.drawable.icon_menu_add_friends, MessageModelHolder.getModeClub());
        mPopupMenu.addItemWithTitle(R.string.option_qr_code, R.drawable.qr_code_icon_white, MessageModelHolder.getModeChat());
        mPopupMenu.setMaxWidth(210);
        mPopupMenu.buildDropdownMenu();
        mPopupMenu.showCentered(actionView);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the tab scrolls the recent-chat list back to the first item.
        RecyclerView recentChatList = (RecyclerView) findViewCached(R.id.btRecentChatList);
        recentChatList.scrollToPosition(0);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

    }

    private final OnMenuItemClickListener menuCallback;

    public final OnMenuItemClickListener getMenuCallback() {
        return this.menuCallback;
    }

    public final View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(Integer.valueOf(id));
        // A view that is not found is stored as null, which reads back the same as a missing key,
        // so absent views are looked up again on every call.
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id ,cachedView);
        }
        return cachedView;
    }

    private HashMap viewCache;
}
