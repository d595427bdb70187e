/*
 * Shows one album's images for picking. start() packs the album name, album id, gallery mode and
 * an options bundle into an intent and launches this activity for a result. _onUIBuild reads them
 * back and builds the multiple-select view for mode 290 or the single-select view for any other
 * mode. Back presses go to that view.
 */
package com.zalsabex.ui.view.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BBGalleryAlbumActivity extends BBBaseActionActivity {

    BBGalleryAlbumBaseView albumView;

    public static void start(Activity activity, AlbumItem item, int mode, Bundle options) {
        Intent intent = new Intent(activity, BBGalleryAlbumActivity.class);
        intent.putExtra("album_name", item.getAlbumName());
        intent.putExtra("album_id", item.getAlbumId());
        intent.putExtra("gallery_mode", mode);
        intent.putExtra("options_bundle", options);
        // CLEAR_TOP brings an instance of this activity already in the task to the front instead
        // of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = this.getIntent();
        String albumName = intent.getStringExtra("album_name");
        long albumId = intent.getLongExtra("album_id", -1);
        int galleryMode = intent.getIntExtra("gallery_mode", -1);
        Bundle optionsBundle = intent.getBundleExtra("options_bundle");
        // The -1 defaults stand for absent extras, so a missing name, id, mode or bundle closes
        // the screen before any view is built.
        if(albumName == null || albumId == -1 || galleryMode == -1 || optionsBundle == null){
            finish();
        } else {
            // 290 is the multiple selection mode
            if(galleryMode == 290){
                albumView = new BBGalleryAlbumMultipleSelectView(this, albumName, albumId, optionsBundle);
            } else {
                albumView = new BBGalleryAlbumSingleSelectView(this, albumName, albumId, optionsBundle);
            }
            setContentView(albumView);
        }
    }
    @Override
    protected boolean _isValidRequest() {
        return true;
    }
    @Override
    public void onBackPressed() {
        this.albumView.handleBack();
    }

}
