package com.zalsabex.features;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.JsonDownloadHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaRecommendManager
  implements LogoutListener
{
  private static PaRecommendManager instance = null;
  private JsonDownloadHandler recommendCallback = new PaRecommendCallback(this);
  ArrayList<Integer> userIds = new ArrayList();

  // Reads the user id list for the current account's region ("SG" as fallback)
  static void parseRecommendList(PaRecommendManager manager, JSONObject json)
  {
    try
    {
      // getJSONArray throws when the region has no key. The error is logged, and the list stays as
      // it was with no refresh posted.
      JSONArray ids = json.getJSONArray(PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(), "SG"));
      for (int i = 0; i < ids.length(); i++)
        manager.userIds.add(Integer.valueOf(ids.getInt(i)));
      // Ids are appended, not replaced. Listeners are notified through the loop scheduler only
      // after every id is added.
      LoopScheduler.getInstance().post(new PaRecommendRefreshTask(manager));
    }
    catch (JSONException e)
    {
      Logger.exception(e);
    }
  }

  private PaRecommendManager()
  {
    LogoutManager.getInstance().register(this);
  }

  public static PaRecommendManager getInstance()
  {
    if (instance == null)
      instance = new PaRecommendManager();
    return instance;
  }

  public final void requestRecommendList()
  {
    // The list is fetched only while userIds is empty. Once ids are parsed, later calls do nothing
    // until logout clears them. The test server's list is kept beside its app info.
    if (this.userIds.isEmpty())
      DownloadManager.getInstance().downloadWithKey((AppConfig.session.isTestServer() ? AppConfig.testAppInfoUrl : "http://cdn.chatapp.example") + "/client/psa/pa_recommend_listv2.json", "pa_cdn", this.recommendCallback);
  }

  public final ArrayList<Integer> getUserIds()
  {
    return this.userIds;
  }

  @Override
  public final void logout()
  {
    if (this.userIds != null)
      this.userIds.clear();
  }
}
