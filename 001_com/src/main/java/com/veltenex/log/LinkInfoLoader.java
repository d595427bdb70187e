/*
 * Holds the fields of one link description parsed from a downloaded JSON object and publishes
 * itself through the hub's link-info notifier on both success and error. Subscribers use isError
 * to tell the two outcomes apart and match results to requests by the tag given at construction.
 * Until a parse succeeds, every getter except getTag returns an empty string.
 */
package com.veltenex.log;

import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle link download result processing.
 * Sub class to handle abstraction the real context of the json object.
 */
public final class LinkInfoLoader extends JsonDownloadHandler {
    // default url.
    private String url = "";
    private String title = "";
    private String desc = "";
    private String pic = "";
    private String tag;
    private String type = "";
    private boolean is_unknown = false;

    public LinkInfoLoader(String ntag) {
        super();
        this.tag = ntag;
    }

    @Override
    protected final void onJSonObject(JSONObject obj) throws JSONException {
        // getString throws JSONException when a key is missing, so fields read before the failing
        // key keep their new values and the notifier is not reached.
        this.title = obj.getString("title");
        this.desc = obj.getString("desc");
        this.pic = obj.getString("pic");
        this.url = obj.getString("url");
        this.type = obj.getString("type");
        ManagerHub.getInstance().getLinkInfoNotifier().post(this);
        this.is_unknown = false;
    }

    @Override
    public final void onError(int errorCode) {
        Logger.log("Json Error" + errorCode + "!!!!");
        this.is_unknown = true;
        ManagerHub.getInstance().getLinkInfoNotifier().post(this);   // Remove it while error happened
    }

    public final String getTag() {
        return tag;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getPic() {
        return pic;
    }

    public final String getUrl() {
        return url;
    }

    public final String getType() {
        return type;
    }

    public final boolean isError() {
        return is_unknown;
    }
}
