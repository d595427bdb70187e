/*
 * Shows a sticker package's icon, a progress bar and a status text, and lets the user start or
 * finish the package's download. The constructor reads the stored progress and the download state
 * to choose the first text. It also registers a download listener, which only release removes. A
 * click at 100 percent fires the sticker-ready event. Otherwise, if the package is not already
 * downloading, the click switches the bar to the progress drawable and starts the download.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.LayoutRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.manager.task.TaskManager;
import com.veltenex.notify.Listener;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;

public class BTStickerDownloadPanel extends RelativeLayout {

	BBStickerPackageInfo packageInfo;
	BTextView statusText;
	ProgressBar progressBar;
	/**
	 * Stays null until the first layout, which sets it to the bar's visible area; a download start
	 * uses it as the drawable bounds.
	 */
	Rect visibleRect;
	private ImageView iconView;
	Listener downloadListener = new DownloadProgressListener(this);
	/**
	 * Queue key built from the package name, which release clears from TaskManager.
	 */
	private String logTag;

	static void handleDownloadClick(BTStickerDownloadPanel panel) {
		if (panel.progressBar.getProgress() == 100) {
			ManagerRegistry.getInstance().getStickerReadyEvent().fire(panel.packageInfo);
		} else if (!StickerManager.getInstance().isPackageDownloading(panel.packageInfo)) {
			panel.statusText.setText(ResourceUtil.getString(StringRes.bt_downloading));
			panel.progressBar.setProgressDrawable(ResourceUtil.getDrawable(DrawableRes.bt_progress_bar));
			panel.progressBar.getProgressDrawable().setBounds(panel.visibleRect);
			ProgressBarHelper.refresh(panel.progressBar, null);
			panel.progressBar.postInvalidate();
			StickerManager.getInstance().downloadPackage(panel.packageInfo);
		}
	}

	/**
	 * Shows the loading text and disables the bar while the package is loaded by name and id into
	 * PackageLoadCallback.
	 */
	static void loadPackageInfo(BTStickerDownloadPanel panel) {
		int packageId = panel.packageInfo.getPackageId();
		String packageName = panel.packageInfo.getPackageName();
		PackageLoadCallback callback = new PackageLoadCallback(panel, (byte) 0);
		panel.statusText.setText(ResourceUtil.getString(StringRes.hud_loading));
		panel.progressBar.setEnabled(false);
		StickerManager2.getInstance().loadPackage(packageName, packageId, callback);
	}

	public BTStickerDownloadPanel(Context context, BBStickerPackageInfo info) {
		super(context);

		inflate(context, LayoutRes.bt_sticker_download, this);
		this.packageInfo = info;
		this.progressBar = (ProgressBar) findViewById(com.zalsabex.resource.Id.bt_sticker_progressbar);
		this.statusText = (BTextView) findViewById(com.zalsabex.resource.Id.progress_status);
		this.iconView = (ImageView) findViewById(com.zalsabex.resource.Id.bt_sticker_loadimg);
		this.iconView.setAdjustViewBounds(true);
		this.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		ManagerRegistry.getInstance().getStickerDownloadEvent().register(downloadListener);

		AppContext.getPicasso()
				.load(StickerManager2.buildIconUrl(info.getSampleIcon(), info.getPackageName()))
				.into(this.iconView);

		statusText.setText(ResourceUtil
				.getString(StringRes.hud_loading));
		progressBar.setProgressDrawable(null);
		progressBar.setEnabled(false);
		logTag = "action init sticker download panel" + info.getPackageName();
		progressBar.setOnClickListener(new DownloadButtonClickListener(this));
		int progresses[] = StickerManager.getDownloadProgress(info);
		// The pair is read as done over total, so 3 of 12 shows 3 * 100 / 12 = 25%. A zero total
		// skips the division and leaves the bar at 0.
		if (progresses[1] > 0) {
			statusText.setText((progresses[0] * 100 / progresses[1]) + "%");
			progressBar.setProgress(progresses[0] * 100 / progresses[1]);
		} else {
			progressBar.setProgress(0);
		}
		progressBar.setEnabled(true);

		if (this.packageInfo.getDownloadState() == DownloadStatus.NOT_DOWNLOADED) {
			this.statusText.setText(ResourceUtil
					.getString(StringRes.bt_download));
			this.progressBar.setProgressDrawable(null);
		}

		// A package whose state is DOWNLOADING, but which the manager no longer reports as
		// downloading, is offered as a continued download.
		if (this.packageInfo.getDownloadState() == DownloadStatus.DOWNLOADING) {
			final StickerManager man = StickerManager.getInstance();
			if (man.isPackageDownloading(this.packageInfo)) {
				this.statusText.setText(ResourceUtil
						.getString(StringRes.bt_downloading));
				ProgressBarHelper.refresh(progressBar, null);
			} else {
				this.statusText.setText(ResourceUtil
						.getString(StringRes.bt_continue_download));
				this.progressBar.setProgressDrawable(null);
			}
		}
		// A full bar shows the download text, and a click then fires the ready event instead of
		// downloading.
		if (this.progressBar.getProgress() == 100) {
			this.progressBar.setProgress(100);
			this.statusText.setText(ResourceUtil
					.getString(StringRes.bt_download));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The area is measured only once, so later layouts keep the first visible area.
		if (visibleRect == null) {
			visibleRect = new Rect();
			progressBar.getLocalVisibleRect(visibleRect);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Undoes the constructor's registration. Detaching from the window does not do this, so the
	 * owner must call release.
	 */
	public final void release() {
		TaskManager tm = TaskManager.getInstance();
		tm.clearQueue(logTag);
		ManagerRegistry.getInstance().getStickerDownloadEvent().unregister(downloadListener);

		removeAllViews();
		setVisibility(View.GONE);
	}
}
