package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.auth.AuthSender;
import com.zalsabex.facebook.ProfileParser;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed-in Facebook profile, caches its picture as an avatar and registers the
 * account. Returns the RegistrationInfo that was sent, or null if the request failed or the avatar
 * was not stored.
 */
final class FacebookProfileTask implements Callable {
   final QuickLoginAuthListener holder;
   final Integer loginType;

   FacebookProfileTask(QuickLoginAuthListener holder, Integer loginType) {
      this.holder = holder;
      this.loginType = loginType;
   }

   @Override
   public final Object call() throws IOException, JSONException {
      Bundle params = new Bundle();
      params.putString("fields", "id,name,gender,birthday,location,education,work,picture.type(large).width(720)");
      // Needs a current access token; getCurrentAccessToken returns null without one, and this
      // line then throws.
      String graphPath = "/" + AccessToken.getCurrentAccessToken().getUserId();
      // executeAndWait blocks until the response arrives, so call must run off the main thread.
      // The result comes back directly, so no callback is needed.
      GraphResponse response = (new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, params, HttpMethod.GET, (GraphRequest.Callback)null, "v3.0")).executeAndWait();
      RegistrationInfo registrationInfo = null;
      if(response.getError() == null) {
         JSONObject json = response.getJSONObject();
         String name;
         if(json.has("name")) {
            name = json.getString("name");
         } else {
            name = "";
         }

         ProfileParser parser = new ProfileParser(json);
         BBMyInfo myInfo = new BBMyInfo();
         // Profile fields go onto the activity before the picture download, so they stay set even
         // when registration below is skipped.
         this.holder.activity.myInfo = myInfo;
         this.holder.activity.extraInfoBuilder.company(parser.getEmployer()).places(parser.getLocation()).school(parser.getSchool());
         this.holder.activity.myInfo.setBirthday(parser.getBirthday());
         this.holder.activity.myInfo.setRelationship(parser.getRelationshipStatus());
         byte[] largeBytes = null;
         String pictureUrl = parser.getPictureUrl();
         boolean noPicture = TextUtils.isEmpty(pictureUrl);
         long avatarId;
         if(!noPicture) {
            // Any I/O failure while fetching the picture leaves call, and no registration is sent.
            URLConnection connection = (new URL(pictureUrl)).openConnection();
            InputStream input = connection.getInputStream();
            Bitmap picture = BitmapFactory.decodeStream(input);
            input.close();
            largeBytes = BitmapCache.getInstance().toBytes(picture);
            // The char literal widens to 100, giving a 100 by 100 thumbnail. Its bytes, not the
            // large image, form the avatar key.
            Bitmap thumbnail = BitmapCache.getInstance().scale(picture, '\u0064', '\u0064');
            byte[] smallBytes = BitmapCache.getInstance().toBytes(thumbnail);
            AvatarCache.getInstance();
            avatarId = AvatarCache.buildKey(smallBytes, AppConfig.counter.intValue());
            AvatarCache.getInstance().saveSmall(smallBytes, avatarId);
            AvatarCache.getInstance().saveLarge(largeBytes, avatarId);
         } else {
            avatarId = 1L;
         }

         boolean stored = false;
         // With a picture, registration goes ahead only once the cache reports this id as stored.
         if(avatarId != 1L) {
            AvatarCache avatarCache = AvatarCache.getInstance();
            stored = false;
            if(avatarCache.isStored(avatarId)) {
               stored = true;
            }
         }

         // 1 means no avatar was uploaded
         if(stored || avatarId == 1L) {
            RegistrationInfo info = new RegistrationInfo();
            info.setName(name);
            info.setAvatarId(avatarId);
            info.setGender(parser.getGenderCode());
            info.setLoginType(this.loginType.intValue());
            registrationInfo = info;
            AuthSender.getInstance();
            AuthSender.applyUserData(registrationInfo);
         }
      }

      return registrationInfo;
   }
}
