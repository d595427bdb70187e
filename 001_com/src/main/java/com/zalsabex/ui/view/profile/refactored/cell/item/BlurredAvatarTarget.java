/*
 * Picasso target for the DJ background, which reaches the DJ profile group through the
 * BLiveInfoBindCallback that created it. Placeholder and error drawables go straight onto the
 * group. A loaded bitmap becomes a rounded drawable with Dimens.cornerRadius, blurred first with
 * RenderScript on API 17 and later.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

import com.veltenex.log.Dimens;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class BlurredAvatarTarget
  implements Target
{
  final BLiveInfoBindCallback owner;

  BlurredAvatarTarget(BLiveInfoBindCallback paramBLiveInfoBindCallback)
  {
    owner = paramBLiveInfoBindCallback;
  }
  
  @Override
  public final void onBitmapFailed(Drawable paramDrawable)
  {
    owner.view.djProfileGroup.setBackground(paramDrawable);
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap, Picasso.LoadedFrom paramLoadedFrom)
  {
    // ScriptIntrinsicBlur needs API 17; older devices get the unblurred bitmap, rounded only.
    if (Build.VERSION.SDK_INT >= 17)
    {
      RenderScript renderScript = RenderScript.create(owner.view.getContext());
      // U8_4 matches the four 8-bit channels per pixel that the blur works on.
      ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
      Allocation localAllocation1 = Allocation.createFromBitmap(renderScript, paramBitmap);
      // The output allocation copies the input's type, so the blurred result has the same size as
      // the source.
      Allocation localAllocation2 = Allocation.createTyped(renderScript, localAllocation1.getType());
      localAllocation1.copyFrom(paramBitmap);
      blur.setInput(localAllocation1);
      blur.forEach(localAllocation2);
      // A new bitmap receives the result, which leaves the bitmap Picasso delivered untouched.
      Bitmap blurredBitmap = Bitmap.createBitmap(paramBitmap.getWidth(), paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      localAllocation2.copyTo(blurredBitmap);
      // Every RenderScript object is destroyed after each load, since a new context is created for
      // each bitmap.
      blur.destroy();
      localAllocation1.destroy();
      localAllocation2.destroy();
      renderScript.destroy();
      RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(owner.view.getResources(), blurredBitmap);
      drawable.setCornerRadius(Dimens.cornerRadius);
      owner.view.djProfileGroup.setBackground(drawable);
    }
    else
    {
      RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(owner.view.getResources(), paramBitmap);
      drawable.setCornerRadius(Dimens.cornerRadius);
      owner.view.djProfileGroup.setBackground(drawable);
    }
  }
  
  @Override
  public final void onPrepareLoad(Drawable paramDrawable)
  {
    owner.view.djProfileGroup.setBackground(paramDrawable);
  }
}
