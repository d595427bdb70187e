/*
 * Callable that renders the activity's doodle canvas into a new ARGB_8888 bitmap the size of the
 * view and returns Kotlin's Unit. It reaches the canvas through the activity's cached view lookup.
 */
package com.zalsabex.video.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zalsabex.video.VideoViewIds;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class CanvasSnapshotTask<V> implements Callable {
  final StickerPickerClickListener listener;

  @Override
  public final Object call() {
    DoodleCanvasView doodleCanvas = (DoodleCanvasView)this.listener.activity.findCachedView(VideoViewIds.doodleCanvas);
    int width = doodleCanvas.getWidth();
    int height = ((DoodleCanvasView)this.listener.activity.findCachedView(VideoViewIds.doodleCanvas)).getHeight();
    // The canvas must already be laid out, because Bitmap.createBitmap rejects a zero width or
    // height and this call would then throw.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    ((DoodleCanvasView)this.listener.activity.findCachedView(VideoViewIds.doodleCanvas)).draw(canvas);
    return Unit.INSTANCE;
  }

  CanvasSnapshotTask(StickerPickerClickListener listener) {
    this.listener = listener;
  }
}
