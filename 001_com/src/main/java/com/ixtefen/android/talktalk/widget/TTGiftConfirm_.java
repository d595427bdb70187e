package com.ixtefen.android.talktalk.widget;

import android.content.Context;

/**
 * Builds the confirm view and attaches its button listeners, in the way the generated view classes
 * of this package do.
 */
public final class TTGiftConfirm_ extends TTGiftConfirm {

  private TTGiftConfirm_(Context context, ToggleListener listener) {
    super(context, listener);
  }

  public static TTGiftConfirm build(Context context, ToggleListener listener) {
    TTGiftConfirm_ instance = new TTGiftConfirm_(context, listener);
    instance.okButton.setOnClickListener(new GiftConfirmOkListener(instance));
    instance.dontAskButton.setOnClickListener(new GiftConfirmSecondaryListener(instance));
    instance.cancelButton.setOnClickListener(new GiftConfirmCancelListener(instance));
    instance.closeButton.setOnClickListener(new GiftConfirmTertiaryListener(instance));
    return instance;
  }
}
