/*
 * ViewModel that exposes the sticker list as LiveData. Its constructor starts loading in the
 * background with bolts.
 */
package com.zalsabex.video.doodle;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StickerModel extends ViewModel {
  /**
   * getValue returns null until a list is set or posted.
   */
  private final MutableLiveData<ArrayList<Object>> stickers = new MutableLiveData<>();

  public StickerModel() {
    // Loads the stickers and logs a failed load
    Task.callInBackground((Callable)(new StickerLoader(this))).continueWith((Continuation)TaskErrorLogger.INSTANCE);
  }

  public final MutableLiveData<ArrayList<Object>> getStickers() {
    return this.stickers;
  }
}
