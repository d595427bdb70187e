/*
 * Handles an incoming share intent that leads to picking a chat. createView builds a
 * BTChatSelectionView set up from the only_discussion and back_to_browser extras. Streams go to
 * ClipboardHelper.processUri with a ChatSelectionLoadCallback, and text is stored as the last
 * clipboard text. For URLs, the JSON from the extract URL fills title, desc, pic and video. Both
 * the JSON handler's runnable and a delayed task write the collected link data into
 * ClipboardHelper.
 */
package com.zalsabex.ui.view.chat.selection.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionView;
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

public final class ChatSelectionShareAction extends ShareActionBase
{
    public ChatSelectionShareAction(Intent intent, ShareHostView hostView)
    {
        super(intent, hostView);
        // Fields start empty, so link data built before any JSON arrives holds the shared url with
        // empty title, description and picture.
        title = "";
        url = "";
        pic = "";
        desc = "";
        video = false;
        // handleUrl posts timeoutTask with a delay, while the JSON handler posts timeoutRunnable
        // as soon as the download ends.
        timeoutTask = new ChatSelectionStartTask(this);
        timeoutRunnable = new ChatSelectionTimeoutRunnable(this);
    }

    @Override
    public final View createView()
    {
        BTChatSelectionView selectionView = new BTChatSelectionView(host.getContext());
        selectionView.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
        // Both extras default to false when absent.
        selectionView.setFetchOnlyDiscussion(intent.getBooleanExtra("only_discussion", false));
        selectionView.setIsBackToBrowser(intent.getBooleanExtra("back_to_browser", false));
        return selectionView;
    }

    @Override
    protected final void handleStream()
    {
        Uri uri = (Uri)intent.getParcelableExtra("android.intent.extra.STREAM");
        String externalKey = "";
        if(intent.hasExtra("APP_KEY")) 
            externalKey = intent.getStringExtra("APP_KEY");
        // Content URIs from the two gallery3d providers are refused with an unsupported-type toast
        // and the host finishes. Other non-null URIs are loaded, and a null stream does nothing.
        if (uri != null && (uri.toString().startsWith("content://com.android.gallery3d.provider") || uri.toString().startsWith("content://com.google.android.gallery3d.provider")))
        {
            ToastManager.showToastRes(R.string.label_image_type_unsupported);
            host.finish();
        }
        else if (uri != null)
        {
            host.showLoading(ResourceUtil.getString(R.string.loading), false);
            // Loading stays visible until ChatSelectionLoadCallback hides it.
            ClipboardHelper.getInstance().processUri(uri, externalKey, new ChatSelectionLoadCallback(this), 1);
        }
    }

    @Override
    protected final void handleUrl(String s)
    {
        // The field keeps the shared url for the link data, while the local url below shadows it
        // with the extract request URL.
        url = s;
        host.showLoading(ResourceUtil.getString(R.string.loading), false);
        String url = UrlUtils.buildExtractUrl(this.url);
        ChatSelectionJsonHandler jsonHandler = new ChatSelectionJsonHandler(this, url, (byte)0);
        // The current millis are appended to the download key, so each request gets its own key.
        DownloadManager.getInstance().downloadWithKey(url, (new StringBuilder("urlRequest")).append(TimeUtils.nowMillis()).toString(), jsonHandler);
        // Sets the fallback delay: 10000 ms on a high-speed network and 15000 ms otherwise. After
        // it, the task writes link data even if no JSON has arrived.
        if (NetworkUtils.isHighSpeedNetwork(host.getContext()))
            LoopScheduler.getInstance().postDelayed(timeoutTask, 10000);
        else
            LoopScheduler.getInstance().postDelayed(timeoutTask, 15000);
    }

    @Override
    protected final void handleText()
    {
        String text = intent.getStringExtra("android.intent.extra.TEXT");
        String subject = intent.getStringExtra("android.intent.extra.SUBJECT");
        // With subject Hi and text abc, the stored text is Hi: abc; without a subject it is abc. A
        // null text stores nothing.
        if (text != null)
        {
            String prefix = subject == null ? "" : (new StringBuilder()).append(subject).append(": ").toString();
            ClipboardHelper.getInstance().setLastText((new StringBuilder()).append(prefix).append(text).toString());
        }
    }

    /**
     * Link fields are package-visible so ChatSelectionJsonHandler can fill them and the start task
     * and timeout runnable can read them.
     */
    String title;
    String url;
    String pic;
    String desc;
    boolean video;
    private DelayedTask timeoutTask;
    Runnable timeoutRunnable;
}
