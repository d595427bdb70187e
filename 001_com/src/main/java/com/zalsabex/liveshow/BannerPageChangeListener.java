/*
 * Keeps a looping banner pager in range. When the pager lands on one of its two copy pages, it
 * jumps without animation to the real page that copy mirrors; scroll events are ignored.
 */
package com.zalsabex.liveshow;

import android.support.v4.view.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
   final RankBannerHolder holder;

   BannerPageChangeListener(RankBannerHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onPageSelected(int position) {
      // The first and last pages are copies; jump to the real page they mirror.
      int target;
      // With 3 banners the pager has pages 0 to 4: page 0 maps to 3, page 4 maps to 1, and pages 1
      // to 3 stay put.
      if(position == 0) {
         target = this.holder.bannerAdapter.banners.size();
      } else if(position == this.holder.bannerAdapter.banners.size() + 1) {
         target = 1;
      } else {
         target = position;
      }

      // Jumping only when the target differs avoids re-selecting the page already shown.
      if(position != target) {
         this.holder.banners.setCurrentItem(target, false);
      }

   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }
}
