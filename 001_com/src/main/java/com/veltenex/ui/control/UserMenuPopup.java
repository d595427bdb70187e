/*
 * Dropdown menu for one user, built as a scrollable vertical list. An optional header row shows
 * the user's avatar, an id label and the name, followed by one DropdownMenuItem for each entry in
 * items. A mode of -1 leaves out the header. The header's clicks send tag 5 through
 * MenuItemClickListener. Once built, the scroll view becomes menuView and the inflater is set to
 * null, so each instance can build its menu only once.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

public final class UserMenuPopup extends PopupMenu {
    private Long userId;
    private int mode;
    private String name = "" ;
    private String zalsabexId = "";

    /**
     * name and zalsabexId are shown only in the header row, where userId is also used as the
     * avatar id.
     */
    public UserMenuPopup(Context context,int mode,Long userId,String name,String zalsabexId) {
        super(context);
        this.mode = mode;
        this.userId = userId;
        this.name = name;
        this.zalsabexId = zalsabexId;
    }

    @Override
    public final void buildDropdownMenu() {
    	
    	KeyboardUtils.hideKeyboard(inflater.getContext());
    	
        ScrollView menuRoot = new ScrollView(inflater.getContext());
        LinearLayout menuList = new LinearLayout(inflater.getContext());
        menuList.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
        DensityUtil.getInstance();
        // maxWidth is converted from dp to pixels for the list's minimum width.
        menuList.setMinimumWidth(DensityUtil.dpToPx(maxWidth));
        menuList.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuRoot.setSmoothScrollingEnabled(true);
        menuRoot.setVerticalScrollBarEnabled(true);
        // Any mode other than -1 adds the header row. mode has no other use in this class.
        if(mode != -1){
            View item = this.inflater.inflate(R.layout.bt_popup_pa_menu_item, null);
            if (item != null) {
                BBAvatarControl2 avatarCtrl = (BBAvatarControl2)item.findViewById(R.id.pa_avatar);
                avatarCtrl.setPublicAvatarType(true);
                avatarCtrl.setAvatarId(userId);
                // With a label L and an id 42, the text reads "L: 42".
                ViewUtils.setTextById(item, R.id.pa_user_id, String.format("%1$s: %2$s", ResourceUtil.getString(R.string.label_zalsabex_id), zalsabexId));
                ViewUtils.setTextById(item, R.id.pa_name, name);
                // The menu listener receives this tag when the header row is clicked.
                item.setTag(5);
                item.setOnClickListener(new MenuItemClickListener(this));
            }
            menuList.addView(item, itemParam);
        }
        // Rows are added in the order of items, below the header if there is one.
        for (MenuItemData item : items) {
            MenuItem3 menuItem = new DropdownMenuItem(this);
            menuItem.bind(item);
            menuList.addView(menuItem.getView(), itemParam);
        }
        menuRoot.addView(menuList);

        menuView = menuRoot;
        // Row views are inflated before this line. Since inflater is null afterwards, building
        // again would fail at its first getContext call.
        inflater = null;
    }
}
