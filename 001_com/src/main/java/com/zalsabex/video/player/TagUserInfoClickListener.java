/*
 * Shared click handler that opens the user-info screen for the user id stored as the clicked
 * view's tag, sending it as an int extra.
 */
package com.zalsabex.video.player;

import android.content.Intent;
import android.view.View;

final class TagUserInfoClickListener implements View.OnClickListener {
   public static final TagUserInfoClickListener INSTANCE = new TagUserInfoClickListener();

   // the view's tag holds the user id to open
   @Override
   public final void onClick(View view) {
      String uid = (String) view.getTag();
      // A null or blank tag makes the click do nothing; any other text must parse as an int.
      if (uid != null && !kotlin.text.StringsKt.isBlank(uid)) {
         Intent intent = new Intent();
         intent.setAction("com.zalsabex.USER_INFO");
         intent.putExtra("userid", Integer.parseInt(uid));
         view.getContext().startActivity(intent);
      }
   }
}
