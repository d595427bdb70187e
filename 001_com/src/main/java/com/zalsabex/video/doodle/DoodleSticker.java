/*
 * Wraps a layer's drawable and that layer's transform as a canvas item that can be drawn,
 * hit-tested and moved. The transform held by the layer is the one store of position, scale and
 * rotation. The constructor and applyTransform both go through updateTransform, which writes new
 * values into that transform and recomputes the cached left/top/right/bottom box. The getters and
 * draw read the values back from the transform. Any read throws a NullPointerException when the
 * layer or its transform is missing.
 */
package com.zalsabex.video.doodle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.veltenex.ui.view.doodle.DoodleItem;
import com.veltenex.ui.view.doodle.DoodleTransform;
import com.veltenex.ui.view.doodle.DoodleTransformSource;

import kotlin.jvm.internal.Intrinsics;

public class DoodleSticker implements DoodleItem {
   /**
    * Cached box in the same space as the transform's x and y, centred on that point and sized by
    * intrinsic size times scale. Only updateTransform changes it, and getBounds and hitTest read
    * it.
    */
   private float left;
   private float right;
   private float top;
   private float bottom;
   private boolean selected;
   private DoodleLayer sticker;
   /**
    * Intrinsic drawable size, captured once by the constructor; the box is computed from these
    * values and not from the drawable's later size.
    */
   private int width;
   private int height;
   private Resources resources;

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setSticker(DoodleLayer sticker) {
      this.sticker = sticker;
   }

   public final DoodleLayer getSticker() {
      return this.sticker;
   }

   // Default-argument entry point: always draws with the sticker's own bounds.
   public static void drawWithDefaults(DoodleSticker doodleSticker, Canvas canvas, Rect rect, int mask, Object marker) {
      doodleSticker.draw(canvas, null);
   }

   /** Draws the item where its transform puts it. */
   public final void draw(Canvas canvas) {
      this.draw(canvas, null);
   }

   /**
    * A null rect sizes the drawable to the cached box, and a non-null rect sets its bounds
    * instead. The canvas is saved first and restored last, so the translate and rotate below do
    * not carry over into the caller's later drawing.
    */
   public final void draw(Canvas canvas, Rect rect) {
      Float offsetY = null;
      if (canvas != null) {
         canvas.save();
      }

      DoodleLayer layer = this.sticker;
      if (layer != null) {
         Drawable drawable = layer.getDrawable();
         if (drawable != null) {
            drawable.setBounds(rect == null ? this.getBounds() : rect);
         }
      }

      // Translate to x,y, rotate, then translate back: this turns the canvas about the item's
      // centre instead of the canvas origin. Scale is not applied to the canvas because it is
      // already built into the bounds.
      if (canvas != null) {
         DoodleLayer current = this.sticker;
         DoodleTransform transform;
         Float x;
         if (current != null && (transform = current.getDoodleView()) != null) {
            x = transform.x;
         } else {
            x = null;
         }

         // With no layer or transform there is no position to draw at, so this throws a
         // NullPointerException.
         if (x == null) {
            Intrinsics.throwNpe();
         }

         float xValue = x;
         DoodleLayer next = this.sticker;
         Float y;
         if (next != null && (transform = next.getDoodleView()) != null) {
            y = transform.y;
         } else {
            y = null;
         }

         if (y == null) {
            Intrinsics.throwNpe();
         }

         canvas.translate(xValue, y);
      }

      if (canvas != null) {
         DoodleLayer current = this.sticker;
         DoodleTransform transform;
         Float rotation;
         if (current != null && (transform = current.getDoodleView()) != null) {
            rotation = transform.rotation;
         } else {
            rotation = null;
         }

         if (rotation == null) {
            Intrinsics.throwNpe();
         }

         // The stored rotation is in radians and Canvas.rotate takes degrees: for example
         // 1.5707964 * 180 / 3.1415927 gives 90.
         canvas.rotate(rotation.floatValue() * 180.0F / 3.1415927F);
      }

      if (canvas != null) {
         DoodleLayer current = this.sticker;
         DoodleTransform transform;
         Float x;
         if (current != null && (transform = current.getDoodleView()) != null) {
            x = transform.x;
         } else {
            x = null;
         }

         if (x == null) {
            Intrinsics.throwNpe();
         }

         float negativeX = -x;
         DoodleLayer next = this.sticker;
         if (next != null) {
            DoodleTransform nextTransform = next.getDoodleView();
            if (nextTransform != null) {
               offsetY = nextTransform.y;
            }
         }

         if (offsetY == null) {
            Intrinsics.throwNpe();
         }

         canvas.translate(negativeX, -offsetY);
      }

      DoodleLayer drawLayer = this.sticker;
      if (drawLayer != null) {
         Drawable drawable = drawLayer.getDrawable();
         if (drawable != null) {
            drawable.draw(canvas);
         }
      }

      if (canvas != null) {
         canvas.restore();
      }

   }

   /**
    * The int casts truncate toward zero: a left of 200.7 becomes 200 and -0.5 becomes 0.
    */
   public final Rect getBounds() {
      return new Rect((int)this.left, (int)this.top, (int)this.right, (int)this.bottom);
   }

   @Override
   public final boolean hitTest(float x, float y) {
      // Edges count as hits. The test uses the axis-aligned cached box from the last
      // updateTransform, not the rotated shape.
      return x >= this.left && x <= this.right && y >= this.top && y <= this.bottom;
   }

   @Override
   public final boolean hitTestHandle(float x, float y) {
      return false;
   }

   /**
    * Returns the layer's transform, or null when no layer is set.
    */
   @Override
   public final DoodleTransform getAnchor() {
      DoodleLayer layer = this.sticker;
      return layer != null ? layer.getDoodleView() : null;
   }

   @Override
   public final String getLabel() {
      return "";
   }

   @Override
   public final int getType() {
      return 0;
   }

   @Override
   public final boolean isEditable() {
      return false;
   }

   /**
    * Each transform getter reads the layer's transform at call time and throws a
    * NullPointerException when the layer or its transform is missing.
    */
   @Override
   public final float getX() {
      Float x = null;
      float value;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            x = transform.x;
         }
      }

      if (x == null) {
         Intrinsics.throwNpe();
      }

      value = x;
      return value;
   }

   @Override
   public final float getY() {
      Float y = null;
      float value;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            y = transform.y;
         }
      }

      if (y == null) {
         Intrinsics.throwNpe();
      }

      value = y;
      return value;
   }

   @Override
   public final float getScaleX() {
      Float scaleX = null;
      float value;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            scaleX = transform.scaleX;
         }
      }

      if (scaleX == null) {
         Intrinsics.throwNpe();
      }

      value = scaleX;
      return value;
   }

   @Override
   public final float getScaleY() {
      Float scaleY = null;
      float value;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            scaleY = transform.scaleY;
         }
      }

      if (scaleY == null) {
         Intrinsics.throwNpe();
      }

      value = scaleY;
      return value;
   }

   @Override
   public final float getRotation() {
      Float rotation = null;
      float value;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            rotation = transform.rotation;
         }
      }

      if (rotation == null) {
         Intrinsics.throwNpe();
      }

      value = rotation;
      return value;
   }

   @Override
   public final void setVisible(boolean visible) {
   }

   /**
    * Bit 2 of flags selects separate x and y scales from the source; without it the single
    * getScale value is used for both axes. For example, flags 3 reads getScaleX and getScaleY,
    * while flags 1 uses getScale twice. A null source throws before anything is written.
    */
   @Override
   public final boolean applyTransform(DoodleTransformSource source, int flags) {
      Float sourceX = null;
      float scaleX;
      if (source != null) {
         sourceX = source.getX();
      }

      if (sourceX == null) {
         Intrinsics.throwNpe();
      }

      float x = sourceX;
      Float sourceY;
      if (source != null) {
         sourceY = source.getY();
      } else {
         sourceY = null;
      }

      if (sourceY == null) {
         Intrinsics.throwNpe();
      }

      float y = sourceY;
      if ((flags & 2) != 0) {
         scaleX = source.getScaleX();
      } else {
         scaleX = source.getScale();
      }

      float scaleY;
      if ((flags & 2) != 0) {
         scaleY = source.getScaleY();
      } else {
         scaleY = source.getScale();
      }

      return this.updateTransform(x, y, scaleX, scaleY, source.getRotation());
   }

   /**
    * Writes all five values into the layer's transform, then recomputes the box around x,y. Worked
    * example: width 101 halves to 50 by integer division, scaleX 2 gives halfWidth 100, and x 300
    * gives left 200 and right 400. With no layer or transform only the box changes. The result is
    * true on every path.
    */
   private final boolean updateTransform(float x, float y, float scaleX, float scaleY, float rotation) {
      float halfWidth = (float)(this.width / 2) * scaleX;
      float halfHeight = (float)(this.height / 2) * scaleY;
      float newLeft = x - halfWidth;
      float newTop = y - halfHeight;
      float newRight = halfWidth + x;
      float newBottom = halfHeight + y;
      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            transform.x = x;
         }
      }

      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            transform.y = y;
         }
      }

      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            transform.scaleX = scaleX;
         }
      }

      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            transform.scaleY = scaleY;
         }
      }

      if (this.sticker != null) {
         DoodleTransform transform = this.sticker.getDoodleView();
         if (transform != null) {
            transform.rotation = rotation;
         }
      }

      this.left = newLeft;
      this.top = newTop;
      this.right = newRight;
      this.bottom = newBottom;
      return true;
   }

   /**
    * Needs a non-null layer that carries both a drawable and a transform, otherwise it throws. It
    * measures the drawable, then replays the layer's current transform through updateTransform so
    * the cached box matches the transform from the start.
    */
   public DoodleSticker(Context context, DoodleLayer sticker) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Float rotation = null;
      this.resources = context.getResources();
      this.sticker = sticker;
      Drawable drawable;
      Integer intrinsicWidth;
      if (sticker != null && (drawable = sticker.getDrawable()) != null) {
         intrinsicWidth = drawable.getIntrinsicWidth();
      } else {
         intrinsicWidth = null;
      }

      if (intrinsicWidth == null) {
         Intrinsics.throwNpe();
      }

      this.width = intrinsicWidth;
      Integer intrinsicHeight;
      if (sticker != null && (drawable = sticker.getDrawable()) != null) {
         intrinsicHeight = drawable.getIntrinsicHeight();
      } else {
         intrinsicHeight = null;
      }

      if (intrinsicHeight == null) {
         Intrinsics.throwNpe();
      }

      this.height = intrinsicHeight;
      DoodleTransform transform;
      Float x;
      if (sticker != null && (transform = sticker.getDoodleView()) != null) {
         x = transform.x;
      } else {
         x = null;
      }

      Float y;
      if (sticker != null && (transform = sticker.getDoodleView()) != null) {
         y = transform.y;
      } else {
         y = null;
      }

      Float scaleX;
      if (sticker != null && (transform = sticker.getDoodleView()) != null) {
         scaleX = transform.scaleX;
      } else {
         scaleX = null;
      }

      Float scaleY;
      if (sticker != null && (transform = sticker.getDoodleView()) != null) {
         scaleY = transform.scaleY;
      } else {
         scaleY = null;
      }

      if (sticker != null) {
         DoodleTransform rotationSource = sticker.getDoodleView();
         if (rotationSource != null) {
            rotation = rotationSource.rotation;
         }
      }

      if (x == null) {
         Intrinsics.throwNpe();
      }

      float xValue = x;
      if (y == null) {
         Intrinsics.throwNpe();
      }

      float yValue = y;
      if (scaleX == null) {
         Intrinsics.throwNpe();
      }

      float scaleXValue = scaleX;
      if (scaleY == null) {
         Intrinsics.throwNpe();
      }

      float scaleYValue = scaleY;
      if (rotation == null) {
         Intrinsics.throwNpe();
      }

      this.updateTransform(xValue, yValue, scaleXValue, scaleYValue, rotation.floatValue());
   }
}
