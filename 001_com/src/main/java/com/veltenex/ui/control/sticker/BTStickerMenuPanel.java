/*
 * Builds, on the first showSelected call, a horizontal strip of package tabs along the bottom and
 * a sticker content panel above it, then shows the selected package in that panel. The package
 * list holds the installed packages with a made-up recent package put first. The selected index
 * comes from the saved package name. reset tears the views down so the next showSelected rebuilds
 * them, and detaching saves the current position.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.UiPreferences;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBNoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class BTStickerMenuPanel extends RelativeLayout {
	
	View.OnClickListener tabClickListener = new MenuTabClickListener(this);
	
	BTStickerContentPanel contentPanel;
	private LinearLayout tabContainer;
	private PackageTabAdapter tabAdapter;
	List<BBStickerPackageInfo> packages;
	List<BTStickerMenuTab> tabs = new ArrayList<BTStickerMenuTab>();
	/**
	 * Index into packages; after a build, index 0 is the recent package.
	 */
	int selectedIndex;

	/**
	 * Marks a tab active when its index matches selectedIndex, and inactive otherwise.
	 */
	static void updateTabSelection(BTStickerMenuPanel panel, BTStickerMenuTab tab) {
		if (tab.index == panel.selectedIndex) {
			tab.setActive(true);
		} else {
			tab.setActive(false);
		}
	}

	public BTStickerMenuPanel(final Context context) {
		super(context);
	}

	public BTStickerMenuPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	
	public final void showSelected() {
		Context context = getContext();
		// The views are built only while tabContainer is null, which is on the first call and
		// after reset.
		if (this.tabContainer == null) {
			this.tabContainer = new LinearLayout(context);
			LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			l.addRule(ABOVE, com.zalsabex.resource.Id.menu_panel);
			addView(this.tabContainer, l);
			
			// Prepare tabs
			HorizontalScrollView scrollView = new HorizontalScrollView(context);
			scrollView.setBackgroundDrawable(ResourceUtil.getDrawable((ColorRes.sticker_panel_bg)));
			
			packages = StickerManager2.getInstance().getInstalledPackages();
			
			BBStickerPackageInfo recentPackageInfo = new BBStickerPackageInfo();
			recentPackageInfo.setPackageName("recent");
			recentPackageInfo.setDownloadState(BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
			// Recent is put at index 0 before the saved selection is looked up, so every installed
			// package's index is shifted by one.
			packages.add(0, recentPackageInfo);
			this.selectedIndex = findSelectedIndex(packages);
			

			BBNoScrollListView packageList = new BBNoScrollListView(context);
	        packageList.setOrientation(LinearLayout.HORIZONTAL);
	        tabAdapter = new PackageTabAdapter(this, (byte) 0);
	        packageList.setAdapter(tabAdapter);
	        packageList.populate();
	        scrollView.setHorizontalScrollBarEnabled(false);
			
			int ht = Dimens.padding * 5;
			scrollView.addView(packageList);
			scrollView.setId(com.zalsabex.resource.Id.menu_panel);
			LayoutParams sp = new LayoutParams(LayoutParams.MATCH_PARENT, ht);
			sp.addRule(ALIGN_PARENT_BOTTOM);
			
			addView(scrollView, sp);
			
			this.contentPanel = new BTStickerContentPanel(context);
			
			this.tabContainer.addView(this.contentPanel);
		}

		if (!packages.isEmpty()) {
			BBStickerPackageInfo p = packages.get(selectedIndex);
			// keepPosition is false only when the recent package at index 0 is shown.
			contentPanel.showPackage(p, (selectedIndex != 0));
		} else {
			contentPanel.clearStickers();
		}
	}

	/**
	 * Removes the built views and tabs, so the next showSelected builds a fresh set in their
	 * place.
	 */
	public final void reset() {
		removeAllViews();
		this.tabs.clear();
		this.tabContainer = null;
	}

	public final void saveState() {
		if (this.contentPanel != null) {
			this.contentPanel.saveState();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Saving here keeps the current page and package for the next time the panel is shown.
		saveState();
		super.onDetachedFromWindow();
	}

	/**
	 * With a saved name, the first matching index is used, or 0 if none matches. Without a saved
	 * name, index 1 is chosen when the query for package 4 finds a result and the list has more
	 * than one entry; otherwise 0.
	 */
	private static int findSelectedIndex(List<BBStickerPackageInfo> splist) {
		int index = 0;
		String savedPackage = UiPreferences.getInstance()._getString("sticker_package_name", null);
		if (savedPackage != null) {
			for (int i = 0; i < splist.size(); i++) {
				BBStickerPackageInfo item = splist.get(i);
				if (item.getPackageName().equals(savedPackage)) {
					index = i;
					break;
				}
			}
		} else {
			final int sp1count = UserDatabase.getInstance().queryPackage(4);
			if (sp1count != UserDatabase.NOT_FOUND) {
				if (splist.size() > 1) {
					index = 1;
				}
			}
		}
		return index;
	}
}
