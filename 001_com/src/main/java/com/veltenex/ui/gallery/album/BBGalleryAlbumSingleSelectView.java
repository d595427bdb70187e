/*
 * Album screen for choosing one image. A picked image that is not a GIF is checked against the
 * optional min_width and min_height arguments using the file's bounds, and is handed to the filter
 * helper when it is large enough. Checked-item events are ignored, and cancel closes the screen.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.support.ImagePicker;

import java.io.File;

public class BBGalleryAlbumSingleSelectView extends BBGalleryAlbumBaseView {
    private ImagePicker filterHelper = new ImagePicker();
    String selectedPath;

    /**
     * Puts the stored selectedPath into the result intent under selected_image and closes the
     * screen. The path is the one last set by onItemPicked.
     */
    static void finishWithSelection(BBGalleryAlbumSingleSelectView view) {
        Intent intent = new Intent();
        intent.putExtra("selected_image", view.selectedPath);
        view.getActivity().setResult(-1, intent);
        view.finishActivity();
    }

    public BBGalleryAlbumSingleSelectView(Context context, String name, long id, Bundle bundle) {
        super(context, name, id, 289, bundle);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.filterHelper.attach((BBBaseActivity)this.getActivity(), this.arguments, new ImagePickResultListener(this));
    }

    @Override
    protected final void onItemPicked(String path) {
        this.selectedPath = path;
        // GIF paths are still stored as selectedPath but go no further here.
        if (!path.toLowerCase().endsWith(".gif")) {
            BitmapFactory.Options options = BitmapCache.readBounds(Uri.fromFile(new File(this.selectedPath)));
            // A value of -1 means the limit is absent. For example, min_width 600 with a
            // 480-pixel-wide image fails, while a missing min_height skips the height test.
            int minWidth = this.arguments.getInt("min_width", -1);
            int minHeight = this.arguments.getInt("min_height", -1);
            boolean widthOk = true;
            widthOk = minWidth != -1 && options.outWidth < minWidth ? false : widthOk;
            boolean sizeOk = (minHeight != -1 && options.outHeight < minHeight ? false : true) & widthOk;
            if (!sizeOk) {
                ToastManager.showToast(ResourceUtil.formatString(StringRes.alert_image_too_small, minWidth, minHeight));
            } else {
                this.filterHelper.processImage(this.selectedPath);
            }
        }
    }

    @Override
    protected final void onItemChecked(String path, View view, Boolean selected) {
    }

    @Override
    protected final void onCancel() {
        this.finishActivity();
    }
}
