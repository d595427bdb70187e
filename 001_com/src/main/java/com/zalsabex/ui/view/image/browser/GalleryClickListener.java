/*
 * Gallery button handler in the image browser. When the browser was opened from the gallery, it
 * returns result code 1 with the current image, session id and highlight flag. Otherwise it
 * launches the gallery for the current image. The browser is finished in both cases.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;
import com.veltenex.data.ImageInfo;

final class GalleryClickListener implements View.OnClickListener {
    final BBImageBrowserView view;

    GalleryClickListener(BBImageBrowserView v) {
        view = v;
    }

    @Override
    public final void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), BBImageGalleryActivity.class);
        // The bundle is used only in the gallery branch; the launch branch passes the session and
        // image directly.
        Bundle extra = ((ImageInfo)view.getCurrentItem()).toBundle();
        extra.putString("sessionid", view.sessionId);
        extra.putBoolean("highlight", true);

        if (view.source.equals("gallery")) {
            intent.putExtras(extra);
            view.getActivity().setResult(1, intent);
        } else {
            BBImageGalleryActivity.launch(view.getContext(), view.sessionId, (ImageInfo)view.getCurrentItem());
        }
        // Runs after setResult, so the result is set before the browser activity finishes.
        view.finishActivity();
    }
}
