/*
 * Full-screen pager that shows a club's icon images one per page, starting at a chosen index. The
 * base browser asks for the id list, then creates, destroys and resets page views through the
 * overrides here. Every page is a loading view that fetches its image by file id, so the casts in
 * the cleanup hooks hold for pages made here.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BTClubProfileImageBrowserView extends BBBaseImageBrowserView<Long> {
    private final int mClubId;
    private final int mCurrent;

    @Override
    protected void onPageItemSelected(int position, Long aLong) {
    }

    @Override
    protected void initPopupMenuUI(PopupMenu popupMenu) {
    }

    @Override
    protected void onPopupMenuItemClicked(int itemId) {
    }

    public BTClubProfileImageBrowserView(Context context, int clubId, int current) {
        super(context);
        mClubId = clubId;
        mCurrent = current;

        m_actionBar.setVisibility(GONE);
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_black));
    }

    @Override
    protected ArrayList<Long> getImageInfoList() {
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        // The start index is applied while the list is built, so the browser opens on the page
        // given to the constructor.
        setSelectedItemIndex(mCurrent);
        List<Long> iconIds = clubInfo.getIconIds();
        // A null id list becomes an empty browser; otherwise the ids are copied into a new list.
        return iconIds == null ? new ArrayList<Long>() : new ArrayList<Long>(iconIds);
    }

    @Override
    protected View instantiateItemView(ViewGroup viewGroup, Long fileId, int position) {
        // The page label counts from one, so position 0 of 5 images reads "1/5".
        BBProfileImageLoadingView loadingView = new BBProfileImageLoadingView(getContext(), String.format("%d/%d", position + 1, getTotalItemCount()));
        loadingView.loadImage(fileId);
        return loadingView;
    }

    @Override
    protected void destroyItemView(View view) {
        BBProfileImageLoadingView loadingView = (BBProfileImageLoadingView) view;
        loadingView.destroy();
    }

    @Override
    protected void onViewScrolledAway(View view) {
        BBProfileImageLoadingView loadingView = (BBProfileImageLoadingView) view;
        loadingView.resetZoom();
    }
}
