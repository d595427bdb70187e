/*
 * Resizes an activity's content to the part of the window left visible, such as when the soft
 * keyboard takes screen space. The constructor finds the content frame, registers a
 * PlayerLayoutListener holding this instance, and stores the frame's first child and its layout
 * params. resizeContent then rewrites that height from the current visible frame.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

public final class SoftInputLayoutFixer {
   int previousVisibleHeight;
   int statusBarHeight = 0;
   View contentView;
   FrameLayout.LayoutParams layoutParams;

   // Shrinks the content view to the visible area while the soft keyboard covers more than a quarter of the screen.
   static void resizeContent(SoftInputLayoutFixer fixer) {
      Rect rect = new Rect();
      fixer.contentView.getWindowVisibleDisplayFrame(rect);
      int visibleHeight = rect.bottom - rect.top;
      // Acts only when the visible height has changed, so repeated layout passes with the same
      // frame do not keep requesting layout.
      if (visibleHeight != fixer.previousVisibleHeight) {
         int height = fixer.contentView.getRootView().getHeight();
         int hiddenHeight = height - visibleHeight;
         // Example: root height 2000 and visible height 1200 give a hidden height of 800, which is
         // over 500, so the height becomes 1200 plus statusBarHeight.
         if (hiddenHeight > height / 4) {
            fixer.layoutParams.height = height - hiddenHeight;
         } else {
            fixer.layoutParams.height = height;
         }
         fixer.layoutParams.height += fixer.statusBarHeight;
         fixer.contentView.requestLayout();
         fixer.previousVisibleHeight = visibleHeight;
      }
   }

   public static void attach(Activity activity) {
      new SoftInputLayoutFixer(activity);
   }

   private SoftInputLayoutFixer(Activity activity) {
      FrameLayout frameLayout = (FrameLayout) activity.findViewById(16908290);
      frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
      this.contentView = frameLayout.getChildAt(0);
      this.layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
      if (Build.VERSION.SDK_INT >= 21) {
         this.statusBarHeight = DialogUtils.getStatusBarHeight(activity);
      }
   }
}
