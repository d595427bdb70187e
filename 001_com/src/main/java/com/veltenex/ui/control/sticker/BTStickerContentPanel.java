/*
 * Shows the stickers of one package as pages in a view pager, with a circle indicator below it.
 * showPackage picks the sticker list, taking recent stickers from the database and all others from
 * the sticker manager, then works out how many pages of eight are needed and restores the saved
 * page. A package that is not yet downloaded gets a single placeholder page. saveState writes the
 * current position back to preferences for the next showPackage.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StyleRes;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBCirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BTStickerContentPanel extends RelativeLayout {

	private ContentPagerAdapter adapter;
	private BBCirclePageIndicator pageIndicator;

	private ViewPager pager;
	int itemWidth;
	List<BBStickerInfo> stickers;
	int pageCount, columns, pageSize, stickerCount;

	String packageName;
	BBStickerPackageInfo packageInfo;
	/**
	 * clearStickers sets cleared, and emptyPackage is set while the package is not downloaded;
	 * each showPackage resets both.
	 */
	boolean keepPosition;
	boolean cleared = false;
	boolean emptyPackage = false;

	Listener listener = new DownloadCompleteListener(this);

	public BTStickerContentPanel(final Context context) {
		super(context);
		this.initView(context);
	}

	public BTStickerContentPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	private void initView(Context ctx) {
		setBackgroundColor(ResourceUtil.getColor(ColorRes.zalsabex_sticker_panel_bg));
		RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(sp);

		setGravity(Gravity.CENTER_HORIZONTAL);
		// a quarter of the screen width
		itemWidth = ResourceUtil.getScreenWidth() / 4;

		this.pager = new ViewPager(ctx);

		stickers = new ArrayList<BBStickerInfo>();
		// The list starts empty, so there are no pages until showPackage or clearStickers sets a
		// count.
		stickerCount = stickers.size();

		columns = 4;
		pageSize = columns * 2;
		pageCount = 0;

		adapter = new ContentPagerAdapter(this, (byte) 0);
		pager.setAdapter(adapter);

		RelativeLayout.LayoutParams pagerp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The pager sits above the indicator, which this rule finds by the id set on it further
		// down.
		pagerp.addRule(ABOVE, com.zalsabex.resource.Id.indicatorID);
		addView(this.pager, pagerp);

		pageIndicator = new BBCirclePageIndicator(ctx, null,
				StyleRes.circle_pager_indicator);
		pageIndicator.setViewPager(pager, 0);
		pageIndicator.setFillColor(ResourceUtil
				.getColor(ColorRes.zalsabex_common_grey_bg));
		pageIndicator.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pageIndicator.setId(com.zalsabex.resource.Id.indicatorID);
		addView(pageIndicator, layoutParams);
	}


	/**
	 * The listener is registered only while the panel is attached, so a panel that is dropped is
	 * released.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ManagerRegistry.getInstance().getStickerReadyEvent().register(listener);
	}

	@Override
	protected void onDetachedFromWindow() {
		ManagerRegistry.getInstance().getStickerReadyEvent().unregister(listener);
		super.onDetachedFromWindow();
	}

	 public final void showPackage(BBStickerPackageInfo packageInfo, boolean
	 keepPosition) {
	 this.packageInfo = packageInfo;
	 this.packageName = packageInfo.getPackageName();
	 this.keepPosition = keepPosition;

	 if (packageInfo.getDownloadState() == DownloadStatus.NOT_DOWNLOADED ||
	 packageInfo.getDownloadState() == DownloadStatus.DOWNLOADING) {
	 // A package that is not downloaded, or is still downloading, gets one page with the indicator
	 // hidden, and the sticker list is left as it was.
	 this.pageCount = 1;
	 emptyPackage = true;
	 pageIndicator.setVisibility(View.GONE);
	 this.cleared = false;
	 adapter.notifyDataSetChanged();
	 } else {
	 int currentLastPosition = 0;
	 if (packageInfo.getPackageName().equals("recent")) {
	 stickers = UserDatabase.getInstance().recentStickerDao.getAll();
	 // An empty recent list hides the indicator, and the visibility check further down keeps it
	 // hidden.
	 if (stickers != null && stickers.size() == 0) {
	 pageIndicator.setVisibility(View.INVISIBLE);
	 }
	 } else {
	 stickers = StickerManager2.getInstance()
	 .getStickerInfos(packageInfo.getPackageName());
	 }
	 if (stickers == null) {
	 stickers = new ArrayList<BBStickerInfo>();
	 }
	
	 this.pageSize = columns * 2;
	 // With 17 stickers and 8 per page, the count below is 17 / 8 = 2, plus one for the remainder,
	 // giving 3 pages; 16 stickers give exactly 2.
	 this.stickerCount = stickers.size();
	 pager.removeAllViews();
	 // The pager stays invisible from here until the restored page has been set.
	 pager.setVisibility(View.INVISIBLE);
	 // an empty package still shows one page
	 this.pageCount = stickerCount == 0 ? 1 : stickerCount / this.pageSize + (stickerCount %
	 this.pageSize == 0 ? 0 : 1);
	 this.emptyPackage = false;
	 this.cleared = false;
	 // The indicator is turned back on in every case except an empty recent list.
	 if (!(packageName.equals("recent") && stickerCount == 0)) {
	 this.pageIndicator.setVisibility(View.VISIBLE);
	 }
	 this.pageIndicator.setPageCount(pageCount);
	 adapter.notifyDataSetChanged();
	
	 // Calculate position by page for keeping one position to be centre
	 currentLastPosition =
	 UiPreferences.getInstance()._getInt("sticker_position/" +
	 packageName, 0);
	 // The saved value is the raw pager item, so taking it modulo the page count recovers the
	 // page. For example, item 16 with 3 pages gives page 1.
	 int currentPosition = currentLastPosition % pageCount;
	
	 // The item is offset by five full rounds of pages, so with 3 pages and page 1 it is item 16,
	 // and item modulo pageCount still gives the page.
	 pager.setCurrentItem(5 * pageCount + currentPosition, false);
	 pager.setVisibility(View.VISIBLE);
	 }
	 }

	/**
	 * Leaves one blank page with the indicator hidden and sets cleared; the next showPackage
	 * replaces the list and resets the flag.
	 */
	public final void clearStickers() {
		this.stickers.clear();
		this.cleared = true;
		this.pageSize = 0;
		this.stickerCount = 0;
		this.pageCount = 1;
		this.pageIndicator.setVisibility(View.GONE);
		this.adapter.notifyDataSetChanged();
	}

	public final void saveState() {
		// packageName is set only by showPackage, so this needs a prior showPackage call. The
		// recent package always saves 0, so it reopens on its first page.
		if (packageName.equals("recent")) {
			UiPreferences.getInstance().setStickerPosition(0, packageName);
		} else {
			UiPreferences.getInstance().setStickerPosition(pager.getCurrentItem(), packageName);
		}
		// findSelectedIndex in the menu panel reads this name back to reselect the package.
		UiPreferences.getInstance()._setString("sticker_package_name",
				packageName);
	}

}
