/*
 * Builds and launches an intent for the generated RTMP video activity. The intent carries stream,
 * channel, singer, endpoint, permission and size extras under fixed key names. Each setter adds
 * one extra and returns the builder for chaining. A start for a result goes through the support
 * fragment, else the framework fragment, else the context when it is an activity. Any other
 * context starts the activity plainly, with no result.
 */
package com.zalsabex.liveshow;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class RtmpVideoActivityBuilder extends ActivityIntentBuilder<RtmpVideoActivityBuilder> {
   /**
    * A framework fragment to start from; it is used only when no support fragment is set.
    */
   private Fragment fragment;
   /**
    * Checked before the framework fragment, so it wins when both are set.
    */
   private android.support.v4.app.Fragment supportFragment;

   public RtmpVideoActivityBuilder(Context context) {
      super(context, RtmpVideoActivity_.class);
   }

   @Override
   public final PostActivityStarter startForResult(int requestCode) {
      // The order of these checks decides which component receives onActivityResult.
      if(this.supportFragment != null) {
         this.supportFragment.startActivityForResult(this.intent, requestCode);
      } else if(this.fragment != null) {
         this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else if(this.context instanceof Activity) {
         // ActivityCompat forwards the launch options along with the request code.
         ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
         // A plain context cannot receive results, so the request code is not used on this path.
         this.context.startActivity(this.intent, this.lastOptions);
      }

      // The returned starter wraps the same context for calls made after the launch.
      return new PostActivityStarter(this.context);
   }

   /**
    * Each key string is the extra's name in the intent, for example "rtmpUrl" here.
    */
   public final RtmpVideoActivityBuilder setRtmpUrl(String rtmpUrl) {
      return super.extra("rtmpUrl", rtmpUrl);
   }

   public final RtmpVideoActivityBuilder setSingerId(int singerId) {
      return super.extra("singerId", singerId);
   }

   public final RtmpVideoActivityBuilder setRoomId(String roomId) {
      return super.extra("roomId", roomId);
   }

   public final RtmpVideoActivityBuilder setChannelId(int channelId) {
      return super.extra("channelId", channelId);
   }

   public final RtmpVideoActivityBuilder setSingerName(String singerName) {
      return super.extra("singerName", singerName);
   }

   public final RtmpVideoActivityBuilder setIcon(String icon) {
      return super.extra("icon", icon);
   }

   public final RtmpVideoActivityBuilder setSubChannelId(int subChannelId) {
      return super.extra("subChannelId", subChannelId);
   }

   public final RtmpVideoActivityBuilder setEndpointIp(String endpointIp) {
      return super.extra("endpointIp", endpointIp);
   }

   /**
    * The port is stored as an int extra, separate from the string IP set above.
    */
   public final RtmpVideoActivityBuilder setEndpointPort(int endpointPort) {
      return super.extra("endpointPort", endpointPort);
   }

   /**
    * The two permission flags are stored as separate boolean extras.
    */
   public final RtmpVideoActivityBuilder setCanChat(boolean canChat) {
      return super.extra("canChat", canChat);
   }

   public final RtmpVideoActivityBuilder setCanSendGift(boolean canSendGift) {
      return super.extra("canSendGift", canSendGift);
   }

   public final RtmpVideoActivityBuilder setDisableFacebookShare(boolean disableFacebookShare) {
      return super.extra("disableFacebookShare", disableFacebookShare);
   }

   /**
    * Width and height go in as separate int extras.
    */
   public final RtmpVideoActivityBuilder setVideoWidth(int videoWidth) {
      return super.extra("videoWidth", videoWidth);
   }

   public final RtmpVideoActivityBuilder setVideoHeight(int videoHeight) {
      return super.extra("videoHeight", videoHeight);
   }
}
