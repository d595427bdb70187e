package com.zalsabex.ui.view.boarding;

import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.ui.view.boarding.verification.BTAccountVerificationActivity;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.notify.Listener;

import java.util.Iterator;
import java.util.List;

/**
 * Handles an error that carries OAuth bindings. For a Facebook binding it tries a resync and, if
 * that fails, opens account verification.
 */
final class OAuthInfoListener implements Listener {
   final BTRegistrationActivity activity;

   OAuthInfoListener(BTRegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void fire(Object event) {
      ErrorInfo errorInfo = (ErrorInfo)event;
      // Nothing happens when Data is null or parses to null.
      if(errorInfo.Data != null) {
         List<OAuthRawInfo> infos = MediaProtocol.parseOAuthInfos(errorInfo.Data);
         if(infos != null) {
            OAuthRawInfo facebookInfo = null;
            Iterator<OAuthRawInfo> iterator = infos.iterator();

            // keeps the last facebook entry
            while(iterator.hasNext()) {
               OAuthRawInfo info = iterator.next();
               // Provider must be non-null, or equals throws.
               if(info.Provider.equals("facebook")) {
                  facebookInfo = info;
                  // A non-empty Reason is set as the Facebook access token on every facebook entry
                  // seen.
                  if(TextUtils.isEmpty(errorInfo.Reason)) {
                     continue;
                  }

                  FacebookManager.getInstance().setAccessToken(errorInfo.Reason);
                  facebookInfo = info;
               }
            }

            boolean resynced;
            if(facebookInfo != null) {
               resynced = FacebookManager.getInstance().resync();
            } else {
               resynced = false;
            }

            // Verification opens only when resync failed and the list holds exactly one entry, and
            // that entry must be the facebook one.
            if(!resynced && infos.size() == 1) {
               Object target;
               if(facebookInfo == null) {
                  target = null;
               } else {
                  target = facebookInfo;
               }

               if(target != null) {
                  BTAccountVerificationActivity.launch(this.activity, (OAuthRawInfo)target, true);
                  return;
               }
            }
         }
      }

   }
}
