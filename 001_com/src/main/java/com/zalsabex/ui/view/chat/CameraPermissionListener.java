package com.zalsabex.ui.view.chat;

import android.app.Activity;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "PERMISSION_CAMERA_GRANTED": the camera asked for from the attach menu opens now.
 */
final class CameraPermissionListener extends MainThreadListener {
  final BTChatView chatView;

  CameraPermissionListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onEvent(BusEvent event) {
    Activity activity = chatView.getActivity();
    if (activity != null) {
      ImagePicker.getInstance().pickImageSimple(activity);
    }
  }
}
