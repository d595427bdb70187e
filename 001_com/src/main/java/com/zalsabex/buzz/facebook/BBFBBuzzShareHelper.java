package com.zalsabex.buzz.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.manager.StoragePaths;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Shares a new buzz to Facebook from the compose screen: a link post (type 5, the memo is the
 * URL and the option the text) as a link, a picture post (type 1) as its photos. The compose
 * activity is checked in so it can pass its results on (Facebook's login and share dialogs
 * answer through onActivityResult).
 */
public final class BBFBBuzzShareHelper {

    private static BBFBBuzzShareHelper sInstance;

    private WeakReference<Activity> activity = new WeakReference<Activity>(null);

    private BBFBBuzzShareHelper() {
    }

    /**
     * The helper, now working for the given activity.
     */
    public static synchronized BBFBBuzzShareHelper checkIn(Activity activity) {
        if (sInstance == null) {
            sInstance = new BBFBBuzzShareHelper();
        }
        sInstance.activity = new WeakReference<Activity>(activity);
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens Facebook's share dialog for the item; items of other types are not shared.
     */
    public void share(BBBuzzItemInfo item) {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        ShareContent content = null;
        if (item.getItemType() == 5 && !TextUtils.isEmpty(item.getMemo())) {
            content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(item.getMemo()))
                    .setQuote(item.getOption())
                    .build();
        } else if (item.getItemType() == 1 && item.getReadonlyMediaList().size() > 0) {
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            for (BBBuzzMediaInfo media : item.getReadonlyMediaList()) {
                builder.addPhoto(new SharePhoto.Builder()
                        .setImageUrl(Uri.fromFile(new File(StoragePaths.getInstance().getBuzzImagePath(media.getFileId()))))
                        .setCaption(item.getMemo())
                        .build());
            }
            content = builder.build();
        }
        if (content != null) {
            FacebookManager.getInstance().share(content, host);
        }
    }
}
