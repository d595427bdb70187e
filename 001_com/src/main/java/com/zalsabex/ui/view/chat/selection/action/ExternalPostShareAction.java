/*
 * Handles an incoming share intent that ends in a post preview. Each input path ends by posting
 * ExternalPostPreviewRunnable. For text this follows shareText, and for streams it follows a
 * successful ExternalPostLoadCallback. For URLs it follows whichever of the JSON handler's
 * timeoutRunnable or the delayed timeoutTask stores link data in ClipboardHelper. Subclasses
 * change how text is stored by overriding shareText.
 */
package com.zalsabex.ui.view.chat.selection.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.selection.BTExternalPostToBuzzShareView;
import com.zalsabex.ui.view.chat.selection.ShareHostView;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.NetworkUtils;

public class ExternalPostShareAction extends ShareActionBase
{
	/**
	 * Link fields start empty, so link data built on timeout or error holds only the shared url.
	 */
	String title = "";
	String url = "";
	String pic = "";
	String desc = "";
	boolean video = false;
	/**
	 * Both are created with the action, so the timeout runnable can cancel the delayed task when
	 * the JSON arrives first.
	 */
	DelayedTask timeoutTask = new ExternalPostStartTask(this);
	Runnable timeoutRunnable = new ExternalPostTimeoutRunnable(this);

	public ExternalPostShareAction(Intent intent, ShareHostView hostView)
	{
		super(intent, hostView);
	}

	@Override
	public final View createView()
	{
		return new BTExternalPostToBuzzShareView(host.getContext());
	}

	@Override
	protected final void handleStream()
	{
		Uri stream = (Uri)intent.getParcelableExtra("android.intent.extra.STREAM");
		String externalKey = "";
		if (intent.hasExtra("APP_KEY"))
			externalKey = intent.getStringExtra("APP_KEY");
		// URIs from the two gallery3d content providers are refused with a toast and the host
		// finishes; a null stream does nothing.
		if (stream != null && 
				(stream.toString().startsWith("content://com.android.gallery3d.provider") || stream
						.toString()
						.startsWith(
								"content://com.google.android.gallery3d.provider")))
		{
			ToastManager.showToastRes(R.string.label_image_type_unsupported);
			host.finish();
		}
		else if (stream != null)
		{
			host.showLoading(ResourceUtil.getString(R.string.loading), false);
			// Loading stays up until ExternalPostLoadCallback hides it and then either finishes
			// the host or posts the preview.
			ClipboardHelper.getInstance().processUri(stream, externalKey,
					new ExternalPostLoadCallback(this, (byte) 0), 2);
		}
	}

	@Override
	protected final void handleUrl(String sharedUrl)
	{
		url = sharedUrl;
		host.showLoading(ResourceUtil.getString(R.string.loading), false);
		// The local url shadows the field: the field keeps the shared link, and the local holds
		// the extract request built from it.
		String url = UrlUtils.buildExtractUrl(this.url);
		ExternalPostJsonHandler jsonHandler = new ExternalPostJsonHandler(this, url,(byte)0);
		DownloadManager downloadManager = DownloadManager.getInstance();
		downloadManager.downloadWithKey(url, "urlRequest" + TimeUtils.nowMillis(), jsonHandler);
		// Sets the fallback delay: 10000 ms on high-speed networks and 15000 ms otherwise. If the
		// JSON handler's runnable runs first, it cancels this task.
		if (NetworkUtils.isHighSpeedNetwork(host.getContext()))
			LoopScheduler.getInstance().postDelayed(timeoutTask, 10000);
		else
			LoopScheduler.getInstance().postDelayed(timeoutTask, 15000);
	}

	@Override
	protected final void handleText()
	{
		// shareText runs before the preview runnable is queued.
		shareText();
		LoopScheduler.getInstance().post(new ExternalPostPreviewRunnable(this, (byte)0));
	}

	/**
	 * Overridable. With subject S and text T it stores S: T, with no subject just T, and nothing
	 * when text is null.
	 */
	protected void shareText()
	{
		String text = intent.getStringExtra("android.intent.extra.TEXT");
		String subject = intent.getStringExtra("android.intent.extra.SUBJECT");
		if (text != null)
		{
			String prefix = subject == null ? "" : subject + ": ";
			ClipboardHelper.getInstance().setLastText(prefix + text);
		}
	}
}
