/*
 * Bus listener that opens the image picker without cropping over the action view's activity,
 * titled with the add-photo string, on any event it receives; the event contents are ignored.
 */
package com.zalsabex.ui.view.webview;

import com.zalsabex.R;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class AddPhotoListener extends MainThreadListener
{
  final BTWebActionView actionView;

  AddPhotoListener(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void onEvent(BusEvent event)
  {
    ImagePicker.getInstance().pickImageNoCrop(this.actionView.getActivity(), this.actionView.getActivity().getString(R.string.title_add_photo));
  }
}
