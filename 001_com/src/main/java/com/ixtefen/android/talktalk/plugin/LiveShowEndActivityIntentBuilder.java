/*
 * Builds the intent that opens LiveShowEndActivity_ and starts it. The setters store icon, avatar
 * URL and name as string extras under the keys "icon", "avatarUrl" and "name" and return the
 * builder, so calls chain before startForResult.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public final class LiveShowEndActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LiveShowEndActivityIntentBuilder> {
   private Fragment fragment;
   private android.support.v4.app.Fragment supportFragment;

   public LiveShowEndActivityIntentBuilder(Context context) {
      super(context, LiveShowEndActivity_.class);
   }

   // The given request code is forwarded to the launching component.
   @Override
   public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // The launcher is chosen in order: support fragment, framework fragment, then an Activity
      // context. A plain Context can't receive results, so the last branch starts the activity
      // without the request code.
      if (this.supportFragment != null) {
         // This call passes no options bundle, so lastOptions is used only on the other paths.
         this.supportFragment.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment != null) {
         this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else if (this.context instanceof Activity) {
         ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
      } else {
         this.context.startActivity(this.intent, this.lastOptions);
      }

      return new org.androidannotations.api.builder.PostActivityStarter(this.context);
   }

   public final LiveShowEndActivityIntentBuilder setIcon(String icon) {
      return super.extra("icon", icon);
   }

   public final LiveShowEndActivityIntentBuilder setAvatarUrl(String avatarUrl) {
      return super.extra("avatarUrl", avatarUrl);
   }

   public final LiveShowEndActivityIntentBuilder setName(String name) {
      return super.extra("name", name);
   }
}
