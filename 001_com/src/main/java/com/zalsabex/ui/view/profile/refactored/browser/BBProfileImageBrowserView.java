/*
 * Full-screen browser over a user's profile images, built on BBBaseImageBrowserView. The base
 * class gets the image ids from getImageInfoList, and instantiateItemView builds one
 * BBProfileImageLoadingView per id with a "position/total" caption. onViewScrolledAway resets the
 * zoom of a page once it leaves the screen. The ids come from UserInfoManager's extended info, or
 * from the user's single avatar when there is none. The popup menu and page-selection hooks are
 * left empty, and the constructor hides the action bar.
 */
package com.zalsabex.ui.view.profile.refactored.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.LongDefaults;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ListUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;

public class BBProfileImageBrowserView extends BBBaseImageBrowserView
{
    private final long userId;
    /**
     * Page to select first, handed to setSelectedItemIndex each time the image list is built.
     */
    private final int index;
    public BBProfileImageBrowserView(Context context, long userId, int index)
    {
        super(context);
        this.userId = userId;
        this.index = index;
        m_actionBar.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<Long> getImageInfoList()
    {
        ArrayList<Long> list = new ArrayList<>();
        BBUserExtendedInfo _extendedInfo = UserInfoManager.getInstance().getExtendedInfo(userId);
        this.setSelectedItemIndex(index);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad((int)userId);
        //add avatars
        if(_extendedInfo != null)
        {
            ArrayList<Long> avatars = _extendedInfo.getParsedIconList();
            // The list is replaced only when it is non-empty, the user info is loaded, the user is
            // not banned and the first entry equals LongDefaults.defaultLevel; e.g. [defaultLevel,
            // 7, 9] becomes just [avatar].
            if (!ListUtils.isEmpty(avatars) && userInfo != null && !userInfo.isUserBanned() && avatars.get(0).equals(LongDefaults.defaultLevel)) {
                // the default icon is replaced by the user's current avatar
                avatars = new ArrayList<>();
                avatars.add(userInfo.getAvatar());
            }
            // In every other case with extended info, the parsed icon list is returned unchanged.
            list = avatars;
        }
        else
        {
            // Without extended info, the list holds the avatar only when the user info is
            // available; otherwise it stays empty.
            if(userInfo != null)
            {
                list.add(userInfo.getAvatar());
            }
        }
        return list;
    }
    @Override
    protected void initPopupMenuUI(PopupMenu popupMenu)
    {

    }

    @Override
    protected void destroyItemView(View view)
    {
    }


    @Override
    protected View instantiateItemView(ViewGroup container, Object obj, int position)
    {
        long imageId = (Long)obj;
        // The caption is one-based: position 0 of 5 items reads "1/5".
        BBProfileImageLoadingView view = new BBProfileImageLoadingView(getContext(), String.format("%d/%d", position+1, getTotalItemCount()));
        view.loadImage(imageId);
        return view;
    }

    @Override
    protected void onPopupMenuItemClicked(int menuIndex)
    {

    }

    @Override
    protected void onPageItemSelected(int position, Object obj)
    {

    }

    @Override
    protected void onViewScrolledAway(View view)
    {
        //reset zoom scale
        BBProfileImageLoadingView targetView = (BBProfileImageLoadingView) view;
        // The cast relies on every page having been built by instantiateItemView.
        targetView.resetZoom();
    }
}
