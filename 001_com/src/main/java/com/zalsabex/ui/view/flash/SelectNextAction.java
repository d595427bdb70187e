package com.zalsabex.ui.view.flash;

import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BadgeItem;

/**
 * Next: with at least two images selected they go to the adjust screen; fewer show a toast.
 */
final class SelectNextAction extends BadgeItem {
    final BBFlashSelectView view;

    SelectNextAction(BBFlashSelectView view) {
        this.view = view;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }

    @Override
    public void doAction(View v) {
        if (view.selectedImages.size() < 2) {
            ToastManager.showToastRes(R.string.hud_flash_two_photos_required);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("flash_selected_images", view.selectedImages);
        bundle.putBoolean("flash_from_album", view.fromAlbum);
        BBFlashAdjustActivity.start(view.getActivity(), bundle);
    }
}
