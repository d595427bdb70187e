/*
 * Builds a group avatar from member bitmaps. compose paints a white rounded 100x100 square, picks
 * a cell layout by how many bitmaps it got, draws each bitmap into its cell so that it is clipped
 * to the square, then shrinks the result to 80x80 and returns a bitmap decoded from its PNG bytes.
 */
package com.zalsabex.android.providers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class GroupAvatarComposer
{
  public static final Bitmap compose(List<Bitmap> bitmaps)
  {
    Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    new Rect(0, 0, 50, 50);
    paint.setAntiAlias(true);
    // Clears the bitmap to fully transparent, so nothing shows outside the rounded rectangle drawn
    // next.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-1);
    Rect rect = new Rect(0, 0, 100, 100);
    canvas.drawRoundRect(new RectF(rect), 12.0F, 12.0F, paint);
    // target cells for the member avatars, by number of avatars
    ArrayList<RectF> cells = new ArrayList<>();
    // Two bitmaps sit side by side in the vertical middle (y 25 to 75). Three form one centered on
    // top and two below. Four fill a 2x2 grid. With one bitmap only the first, full-size cell is
    // used. Any other count leaves the list empty.
    switch (bitmaps.size())
    {
    case 1: 
      cells.add(new RectF(0.0F, 0.0F, 100.0F, 100.0F));
      cells.add(new RectF(0.0F, 25.0F, 50.0F, 75.0F));
      cells.add(new RectF(50.0F, 25.0F, 100.0F, 75.0F));
      break;
    case 2: 
      cells.add(new RectF(0.0F, 25.0F, 50.0F, 75.0F));
      cells.add(new RectF(50.0F, 25.0F, 100.0F, 75.0F));
      break;
    case 3: 
      cells.add(new RectF(25.0F, 0.0F, 75.0F, 50.0F));
      cells.add(new RectF(0.0F, 50.0F, 50.0F, 100.0F));
      cells.add(new RectF(50.0F, 50.0F, 100.0F, 100.0F));
      break;
    case 4: 
      cells.add(new RectF(0.0F, 0.0F, 50.0F, 50.0F));
      cells.add(new RectF(50.0F, 0.0F, 100.0F, 50.0F));
      cells.add(new RectF(0.0F, 50.0F, 50.0F, 100.0F));
      cells.add(new RectF(50.0F, 50.0F, 100.0F, 100.0F));
      break;
    default: 
      break;
    }
    int size = bitmaps.size();
    // avatars are only drawn inside the rounded background
    paint.setXfermode((Xfermode)new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    for (int index = 0; index < size; index++) {
      // A null source rect scales the whole bitmap into its cell; bitmap i takes cell i, so the
      // chosen layout must hold at least as many cells as there are bitmaps.
      canvas.drawBitmap(bitmaps.get(index), null, cells.get(index), paint);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // The image is downscaled to 80x80 and passed through lossless PNG bytes, so the quality value
    // 100 has no effect and the returned bitmap is a separate decoded copy.
    Bitmap.createScaledBitmap(bitmap, 80, 80, true).compress(Bitmap.CompressFormat.PNG, 100, (OutputStream)stream);
    byte[] bytes = stream.toByteArray();
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }
}
