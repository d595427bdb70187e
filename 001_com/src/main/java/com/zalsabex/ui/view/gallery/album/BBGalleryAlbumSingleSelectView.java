/*
 * Album view for picking one image. Opening an image records its path and, unless the path ends in
 * ".gif" in any letter case, passes it to the ImagePicker attached in onViewInit with a
 * SinglePickerCallback. returnSelectedImage sends the path under "selected_image" with RESULT_OK
 * and closes the activity. Back closes at once, and selection toggles are ignored.
 */
package com.zalsabex.ui.view.gallery.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.support.ImagePicker;

public class BBGalleryAlbumSingleSelectView extends BBGalleryAlbumBaseView {

    String selectedImage;

    private ImagePicker pickerHelper;

    void returnSelectedImage() {
        Intent intent = new Intent();
        intent.putExtra("selected_image", selectedImage);
        this.getActivity().setResult(Activity.RESULT_OK, intent);
        this.finishActivity();
    }

    public BBGalleryAlbumSingleSelectView(Context context, String albumName, long albumId, Bundle optionsBundle) {
        // 289 is this view's mode; the activity builds this view for any mode other than 290.
        super(context, albumName, albumId, 289, optionsBundle);
        this.pickerHelper = new ImagePicker();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        pickerHelper.attach((BBBaseActivity) this.getActivity(), this.optionsBundle, new SinglePickerCallback(this));
    }

    @Override
    protected final void onImageSelected(String imagePath) {
        // The path is stored before the GIF check, so even a GIF is what returnSelectedImage would
        // send.
        selectedImage = imagePath;
        // GIFs are not passed on to the picker
        if(!imagePath.toLowerCase().endsWith(".gif")){
            pickerHelper.processImage(selectedImage);
        }
    }

    @Override
    protected final void onItemSelectionChanged(String path, View view, Boolean select) {}

    @Override
    protected final void handleBack() {
        this.finishActivity();
    }

}
