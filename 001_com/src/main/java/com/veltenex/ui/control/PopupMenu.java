/*
 * Popup menu built from a list of MenuItemData. Callers add items, pick a layout and show the
 * menu; a row click passes the row's tag to the OnMenuItemClickListener and then dismisses.
 * show(View) builds either a full-screen list or a two-column grid into menuView, then wraps that
 * view in a PopupHelper anchored to the given view. The build reads layoutMode and noDivider
 * through the row classes, so both must be settled first. It also clears the inflater, so one
 * instance builds its view only once.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu {

    /**
     * The dismiss callbacks clear this, so clicks after dismissal reach no one.
     */
    protected OnMenuItemClickListener menuListener;
    protected LayoutInflater inflater;
    protected List<MenuItemData> items;
    private String title;
    /**
     * Measured in dp; the dropdown build converts it to pixels and uses it as the minimum width.
     */
    protected int maxWidth;
    protected PopupHelper popupWindow;
    protected ViewGroup menuView;
    /**
     * PopupMenuItem reads this when it inflates its row view; 2 selects the grid row layout.
     */
    int layoutMode = 0;
    /**
     * MenuItem3 reads this when it inflates its row, so it must be set before building.
     */
    boolean noDivider = false;

    public PopupMenu(Context ctx) {
        items = new ArrayList<MenuItemData>();
        maxWidth = 220;
        inflater = LayoutInflater.from(ctx);
    }

    public PopupMenu(Context ctx, String title) {
        items = new ArrayList<MenuItemData>();
        maxWidth = 220;
        inflater = LayoutInflater.from(ctx);
        this.title = title;
    }

    @Deprecated
    public final void addItem(String title, int icon, Object tag) {
        MenuItemData data = new MenuItemData();
        data.iconRes = icon;
        data.text = title;
        data.tag = tag;

        items.add(data);
    }

    public final void addItemWithTitle(int title, int icon, Object tag) {
        MenuItemData data = new MenuItemData();
        data.iconRes = icon;
        data.text = com.veltenex.log.ResourceUtil.getString(title);
        data.tag = tag;

        items.add(data);
    }
    
    public final void addItemWithoutIcon(int title, Object data) {
        // Both row classes treat -999 as having no icon.
        addItemWithTitle(title, -999, data);
    }
    
    public final void addRadarItem(int titleRes, int dr, Object data, boolean isInRadar) {
        MenuItemData itemData = new MenuItemData();
        itemData.iconRes = R.drawable.radar_menu_icon;
        itemData.text = com.veltenex.log.ResourceUtil.getString(R.string.title_radar);
        itemData.tag = data;
        itemData.showNewBadge = false;

        items.add(itemData);
    }
    
    public final void setNoDivider(boolean noDivider) {
        this.noDivider = noDivider;
    }

    public final void setMenuListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public final void setItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void addItem(int title, int icon, Object tag) {
        addItemWithTitle(title, icon, tag);
    }

    /** The layout show(View) builds: 1 a list under the anchor, any other a grid. */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, so show(View) builds the grid unless type 1 was set.
     */
    int type;

    /** Builds the menu of the type set and shows it under the anchor. */
    public final void show(View anchor) {
        // Both paths leave menuView built and the inflater cleared before showAnchored wraps the
        // view.
        if (type == 1) {
            buildFullscreenMenu();
        } else {
            show(2);
        }
        showAnchored(anchor);
    }

    public final void buildFullscreenMenu() {
        menuView =
                (ViewGroup) inflater.inflate(com.zalsabex.resource.LayoutRes.bt_popup_fullscreen_menu_layout, null, true);
        TextView titleTv = (TextView) menuView.findViewById(com.zalsabex.resource.Id.menuitem_title);
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        else
            titleTv.setVisibility(View.GONE);
        DensityUtil.init();
        int margin = DensityUtil.dpToPx(20);
        // Each row spans the full width minus 20 dp on each side and is added after the title
        // view.
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = margin;
        lp.leftMargin = margin;
        for (MenuItemData ia : items) {
            MenuItem3 item = new MenuItem3(this);
            item.bind(ia);
            menuView.addView(item.getView(), lp);
        }
        // A touch down on the menu view itself dismisses the menu; see MenuTouchListener.
        menuView.setOnTouchListener(new MenuTouchListener(this));
        // Cleared after building, so a second build on this instance would find no inflater.
        inflater = null;
    }

    public void buildDropdownMenu() {
        KeyboardUtils.hideKeyboard(inflater.getContext());
        menuView = new LinearLayout(inflater.getContext());
        ((LinearLayout) menuView).setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.ROW_HEIGHT
                        * 2);
        ((LinearLayout) menuView).setGravity(Gravity.START);

        // measure every item and make all children as wide as the widest one
        int childCount = items.size();

        // Rows are measured at most 720 px wide and exactly two row heights tall, only to find
        // their natural width.
        int mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(720, MeasureSpec.AT_MOST);
        int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Dimens.ROW_HEIGHT * 2, MeasureSpec.EXACTLY);
        DensityUtil.init();
        // The width starts at maxWidth in pixels, so no row ends up narrower than that minimum.
        int width = DensityUtil.dpToPx(maxWidth);

        int i = 0;
        for (MenuItemData ia : items) {
            // i is incremented before the divider test, so every row except the last keeps its
            // divider: with 3 items, i is 1 and 2 (divider), then 3 (none).
            i++;
            PopupMenuItem item = new PopupMenuItem(this);
            item.bindWithDivider(ia, i < childCount);
            View itemView = item.getView();
            itemView.measure(mWidthMeasureSpec, mHeightMeasureSpec);
            Logger.debug("width %d", itemView.getMeasuredWidth());
            // Keeps the larger of the running width and this row's measured width; for example,
            // 220 dp at density 2 is 440 px, and a row measuring 500 px raises the width to 500.
            width = itemView.getMeasuredWidth() > width ? itemView.getMeasuredWidth() : width;
            menuView.addView(itemView, lp);
        }
        menuView.setMinimumWidth(width);
        Logger.debug("width final %d", width);

        // apply the final width to every child
        for (int it = 0; it < childCount; ++it) {
            View itemView = menuView.getChildAt(it);
            ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
            // This replaces the MATCH_PARENT width each row got on insertion with the widest value
            // found.
            itemLayoutParams.width = width;
            itemView.setLayoutParams(itemLayoutParams);
        }


        // End dirty trick
        inflater = null;
    }

    public final void show(int mode) {

        // the grid layout is always used, whatever mode is passed
        layoutMode = 2;
        switch (layoutMode) {
            case 2:
                // The inflater is still needed here and inside buildGridMenu, where each
                // PopupMenuItem inflates from it, so it is cleared only afterwards.
                KeyboardUtils.hideKeyboard(inflater.getContext());
                buildGridMenu();
                inflater = null;
                break;
            case 1:
                KeyboardUtils.hideKeyboard(inflater.getContext());
                menuView = new LinearLayout(inflater.getContext());
                menuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                menuView.setBackgroundResource(com.zalsabex.resource.ColorRes.zalsabex_common_white_bg);
                ((LinearLayout) menuView).setOrientation(LinearLayout.VERTICAL);
                LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                for (MenuItemData ia : items) {
                    PopupMenuItem item = new PopupMenuItem(this);
                    item.bind(ia);
                    menuView.addView(item.getView(), lp);
                }
                inflater = null;
                break;
            case 0:
                buildDropdownMenu();

                break;
        }
    }

    /**
     * Takes dp, not pixels, and affects only the dropdown build.
     */
    public final void setMaxWidth(int wdp) {
        maxWidth = wdp;
    }

    /**
     * Lays the rows out two per horizontal line inside a vertical container with a dark gray
     * background; each cell is 110 dp wide and centered.
     */
    private void buildGridMenu() {
        Context ctx1 = inflater.getContext();
        menuView = new LinearLayout(ctx1);
        menuView.setBackgroundColor(ResourceUtil.getColor(com.zalsabex.resource.ColorRes.bt_primary_dark_gray));
        ((LinearLayout) menuView).setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        DensityUtil.init();
        int width = DensityUtil.dpToPx(110);
        LayoutParams menuLp = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        menuLp.gravity = Gravity.CENTER;

        Context ctx = inflater.getContext();
        LinearLayout horLayout = new LinearLayout(ctx);
        horLayout.setOrientation(LinearLayout.HORIZONTAL);

        int count = 0;

        for (MenuItemData ia : items) {
            // layoutMode is already 2 here, so each PopupMenuItem inflates the grid row layout and
            // puts its icon above the text.
            MenuItem3 item = new PopupMenuItem(this);
            item.bind(ia);
            horLayout.addView(item.getView(), menuLp);
            count++;
            // A line is closed after every second item or after the last one: 5 items give lines
            // of 2, 2 and 1.
            if (count % 2 == 0 || count == items.size()) {
                menuView.addView(horLayout, lp);
                Context ctx2 = inflater.getContext();
                horLayout = new LinearLayout(ctx2);
                horLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

    public final void showAnchored(View anchor) {
        // Needs a prior build, because it wraps menuView as it stands.
        popupWindow = new PopupHelper(menuView);
        popupWindow.show(anchor);
        // The dismiss callback is attached after showing and clears the click listener when the
        // popup closes.
        popupWindow.setActionCallback(new MenuDismissListener(this));
    }

    public final void showCentered(View parent) {
        // Passes layoutMode to PopupHelper and registers the dismiss callback before showing the
        // popup as a dropdown below the parent.
        popupWindow = new PopupHelper(menuView, layoutMode);
        popupWindow.setActionCallback(new MenuDismissListener2(this));
        popupWindow.showAsDropDown(parent);
    }

    public final void dismiss() {
        // Does nothing when no popup has been shown yet.
        if (popupWindow != null)
            popupWindow.dismiss();
    }


}
