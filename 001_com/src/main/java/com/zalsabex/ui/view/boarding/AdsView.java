package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.io.File;

/**
 * Full-screen ad with the action bar hidden. It shows a title image above a body image, or leaves
 * when either one fails to load.
 */
final class AdsView extends BBBaseCloseActionView {
   final BTAdsActivity activity;

   private AdsView(BTAdsActivity activity, Context context) {
      super(context);
      this.activity = activity;
      this.m_actionBar.setVisibility(View.GONE);
   }

   AdsView(BTAdsActivity activity, Context context, byte unused) {
      this(activity, context);
   }

   @Override
   protected final int _getContentViewId() {
      return R.layout.bb_ads_blank;
   }

   @Override
   public final void onViewInit() {
      super.onViewInit();
      RelativeLayout background = (RelativeLayout)this.findViewById(R.id.ads_background);
      String bodyPath = StoragePaths.getInstance().getWebPath(this.activity.imageBody);
      String titlePath = StoragePaths.getInstance().getWebPath(this.activity.imageTitle);
      // The body is bounded to five sixths of the screen height and the title to one sixth. For a
      // 1920 px screen that is 1600 and 320.
      Bitmap body = BitmapCache.getInstance().decodeUri(Uri.fromFile(new File(bodyPath)), AppConfig.screenWidth, AppConfig.screenHeight * 5 / 6);
      Bitmap title = BitmapCache.getInstance().decodeUri(Uri.fromFile(new File(titlePath)), AppConfig.screenWidth, AppConfig.screenHeight / 6);
      // Both images must decode. If either is null the ad is dropped through onBackPressed and
      // setAdReady is never called.
      if(body != null && title != null) {
         ImageView bodyView = (ImageView)background.findViewById(R.id.ads_body);
         ImageView titleView = (ImageView)background.findViewById(R.id.ads_title);
         bodyView.setImageBitmap(body);
         titleView.setImageBitmap(title);
         background.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_bar_ads_background));
         this.activity.adReady = true;
      } else {
         this.activity.onBackPressed();
      }
   }
}
