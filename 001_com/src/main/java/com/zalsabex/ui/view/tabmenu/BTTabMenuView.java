package com.zalsabex.ui.view.tabmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.hub.ManagerHub;

/**
 * The bar of home tabs at the bottom of BBTabMenu. Each tab item carries its tab index as its tag;
 * a click fires the index on ManagerHub's tab select notifier, which the home activity turns into a
 * selectTab.
 */
public class BTTabMenuView extends LinearLayout implements View.OnClickListener {
    private static final int[] TABS = {NetworkLevels.LOOK_AROUND, NetworkLevels.MESSAGE, NetworkLevels.VIDEO_DISCOVERY,
            NetworkLevels.BUZZ, NetworkLevels.HIVE, NetworkLevels.SETTING_ME};
    private static final int[] LABELS = {R.string.label_look_around, R.string.label_message, R.string.bt_zalsabex_video,
            R.string.bt_buzz, R.string.title_hive, R.string.label_me};
    private static final int[] ICONS = {R.drawable.home_tab_lookaround, R.drawable.home_tab_contact, R.drawable.home_tab_social,
            R.drawable.home_tab_friend, R.drawable.home_tab_hive, R.drawable.home_tab_setting};

    private int selectedTab = -1;

    public BTTabMenuView(Activity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        // The tab hidden for the current notify setting is left out of the bar.
        int hidden = AppConfig.notifyEnabled ? NetworkLevels.enabledHiddenIndex : NetworkLevels.disabledHiddenIndex;
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == hidden) {
                continue;
            }
            TextView item = new TextView(activity);
            item.setTag(TABS[i]);
            item.setGravity(Gravity.CENTER);
            item.setText(LABELS[i]);
            item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
            item.setBackgroundResource(R.drawable.tabmenu_item_bg_style);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onClick(View v) {
        ManagerHub.getInstance().getTabSelectNotifier().fire(v.getTag());
    }

    /**
     * Marks the tab at index as selected and the previous one (-1 for none) as not selected.
     */
    public void setSelectedTab(int index, int previous) {
        View old = previous == -1 ? null : findViewWithTag(previous);
        if (old != null) {
            old.setSelected(false);
        }
        View item = findViewWithTag(index);
        if (item != null) {
            item.setSelected(true);
        }
        selectedTab = index;
    }

    /**
     * The home screen came to the front: the selected tab is shown as selected again.
     */
    public void onShowView() {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(item.getTag().equals(selectedTab));
        }
    }

    public void onDestroy() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(null);
        }
        removeAllViews();
    }
}
