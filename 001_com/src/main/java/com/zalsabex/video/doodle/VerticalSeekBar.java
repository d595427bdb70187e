/*
 * Seek bar turned on its side. Measurement and size changes swap width and height, drawing rotates
 * the canvas, and touches map the vertical position to progress. It also paints its own tapered
 * track beneath the stock drawing.
 */
package com.zalsabex.video.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalsabex.video.ColorResources;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

public final class VerticalSeekBar extends AppCompatSeekBar {
  public VerticalSeekBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  // Width and height are swapped so the bar is laid out vertically
  @Override
  protected final void onSizeChanged(int panelWidth, int panelHeight, int oldWidth, int oldHeight) {
    // Swapping the values lets the inherited horizontal layout code treat the view's height as the
    // length of the bar.
    super.onSizeChanged(panelHeight, panelWidth, oldHeight, oldWidth);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's specs are swapped going in and the measured result is swapped back. A bar
    // measured as 300 wide by 40 tall therefore reports 40 by 300.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
  }

  // Draws a tapered track, then rotates the canvas so the bar itself is drawn vertically
  @Override
  protected final void onDraw(Canvas canvas) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(ResourceUtil.getColor(ColorResources.white_20));
    int topWidth = Dimens.TRACK_TOP_WIDTH;
    int bottomWidth = Dimens.TRACK_BOTTOM_WIDTH;
    // For example, a view 40 pixels wide with a top width of 10 and a bottom width of 4 gives a
    // track from 15 to 25 at the top and from 18 to 22 at the bottom. Odd differences round down.
    Point topLeft = new Point((this.getWidth() - topWidth) / 2, 0);
    Point topRight = new Point((topWidth + this.getWidth()) / 2, 0);
    Point bottomRight = new Point((this.getWidth() + bottomWidth) / 2, this.getHeight());
    Point bottomLeft = new Point((this.getWidth() - bottomWidth) / 2, this.getHeight());
    Path trackPath = new Path();
    trackPath.moveTo((float)topLeft.x, (float)topLeft.y);
    trackPath.lineTo((float)topRight.x, (float)topRight.y);
    trackPath.lineTo((float)bottomRight.x, (float)bottomRight.y);
    trackPath.lineTo((float)bottomLeft.x, (float)bottomLeft.y);
    trackPath.lineTo((float)topLeft.x, (float)topLeft.y);
    if(canvas != null) {
      canvas.drawPath(trackPath, paint);
    }

    trackPath.close();
    // Rotating by -90 and then shifting by -height maps a stock point (x, y) to (y, height - x),
    // so progress 0 lands at the bottom and the maximum at the top.
    if(canvas != null) {
      canvas.rotate(-90.0F);
    }

    if(canvas != null) {
      canvas.translate((float)(-this.getHeight()), 0.0F);
    }

    super.onDraw(canvas);
  }

  // Down, move and up set the progress from the touch height, with the top as maximum
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    Integer eventType = null;
    if(event != null) {
      eventType = event.getAction();
    }

    if (eventType != null && eventType == 0 || eventType != null && eventType == 2
        || eventType != null && eventType == 1) {
      // With max 100, height 400 and a touch at y 100, progress is 100 - 100*100/400 = 75.
      // setProgress clamps touches above or below the view into the range 0 to max.
      this.setProgress((int) ((float) this.getMax() - (float) this.getMax() * event.getY() / (float) this.getHeight()));
      // Re-runs the swapped size update with the current size, so the inherited layout is
      // recomputed after the progress changes.
      this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
    }
    // Every event is consumed, including ones that change nothing, such as a null event.
    return true;
  }
}
