/*
 * Receives the downloaded recommended-user JSON and hands it to PaRecommendManager for parsing.
 * When the download reports an error, the list bundled with the app is parsed instead, so the
 * manager still gets ids.
 */
package com.zalsabex.features;

import com.zalsabex.R;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.chatcodec.RawJsonLoader;

import org.json.JSONObject;

final class PaRecommendCallback extends JsonDownloadHandler
{
  final PaRecommendManager manager;

  PaRecommendCallback(PaRecommendManager manager)
  {
    this.manager = manager;
  }

  @Override
  protected final void onJSonObject(JSONObject json)
  {
    PaRecommendManager.parseRecommendList(this.manager, json);
  }

  @Override
  public final void onError(int errorCode)
  {
    super.onError(errorCode);
    // Fall back to the list bundled with the app
    JSONObject json = RawJsonLoader.load(R.raw.pa_recommend_listv2);
    PaRecommendManager.parseRecommendList(this.manager, json);
  }
}
