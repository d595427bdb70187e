/*
 * Receives the link-extraction JSON for ChatSelectionShareAction. On success it copies title, desc
 * and pic into the action and sets video when type equals video. It then hides loading and posts
 * the action's timeoutRunnable to store the link data. On error it logs the code, hides loading
 * and posts the same runnable with whatever fields are already set.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatSelectionJsonHandler extends JsonDownloadHandler
{

	private ChatSelectionJsonHandler(ChatSelectionShareAction action, String requestUrl)
	{
		owner = action;
        url = requestUrl;
    }

    @Override
    protected final void onJSonObject(JSONObject jsonObject)
            throws JSONException
    {
        // Each getString throws JSONException when its key is missing, which leaves the later
        // fields unchanged and skips hideLoading and the post below.
        owner.title = jsonObject.getString("title");
        owner.desc = jsonObject.getString("desc");
        owner.pic = jsonObject.getString("pic");
        owner.video = jsonObject.getString("type").equals("video");
        owner.host.hideLoading();
        LoopScheduler.getInstance().post(owner.timeoutRunnable);
    }

    @Override
    public final void onError(int i)
    {
        Logger.log((new StringBuilder("Json Error")).append(i).append("!!!!").toString());
        owner.host.hideLoading();
        LoopScheduler.getInstance().post(owner.timeoutRunnable);
    }

    final ChatSelectionShareAction owner;

	/**
	 * Constructor used by handleUrl; the byte argument is ignored.
	 */
	ChatSelectionJsonHandler(ChatSelectionShareAction action, String requestUrl, byte unused)
    {
    	this(action, requestUrl);
    }

    private String url;
}
