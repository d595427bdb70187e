package com.zalsabex.ui.view.flash;

import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Next, once two frames are recorded: the recorded frames, all selected, go to the adjust screen.
 */
final class RecordNextAction extends BadgeItem {
    final BBFlashRecordView view;

    RecordNextAction(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }

    @Override
    public void doAction(View v) {
        if (view.getActivity() == null || view.recording)
            return;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("flash_selected_images", view.imagePaths);
        bundle.putBoolean("flash_from_album", false);
        BBFlashAdjustActivity.start(view.getActivity(), bundle);
    }
}
