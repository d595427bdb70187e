package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch intent for LiveShowEndActivity_. Setters return the builder so calls can
 * chain.
 */
public final class LiveShowEndActivityIntentBuilder extends org.androidannotations.api.a.a_2<LiveShowEndActivityIntentBuilder> {
   private Fragment fragment;
   private android.support.v4.app.Fragment supportFragment;

   public LiveShowEndActivityIntentBuilder(Context context) {
      super(context, LiveShowEndActivity_.class);
   }

   // The given request code is not forwarded; -1 is always used.
   @Override
   public final org.androidannotations.api.a.d_2 a(int requestCode) {
      // Launch source precedence is support fragment, then framework fragment, then an Activity
      // context, and finally a plain startActivity.
      if (this.supportFragment != null) {
         this.supportFragment.startActivityForResult(this.c, -1);
      } else if (this.fragment != null) {
         this.fragment.startActivityForResult(this.c, -1, this.a);
      } else if (this.b instanceof Activity) {
         ActivityCompat.startActivityForResult((Activity) this.b, this.c, -1, this.a);
      } else {
         // A non-Activity context cannot receive a result, so it starts without one.
         this.b.startActivity(this.c, this.a);
      }

      return new org.androidannotations.api.a.d_2(this.b);
   }

   public final LiveShowEndActivityIntentBuilder setIcon(String icon) {
      return super.a("icon", icon);
   }

   public final LiveShowEndActivityIntentBuilder setAvatarUrl(String avatarUrl) {
      return super.a("avatarUrl", avatarUrl);
   }

   public final LiveShowEndActivityIntentBuilder setName(String name) {
      return super.a("name", name);
   }
}
