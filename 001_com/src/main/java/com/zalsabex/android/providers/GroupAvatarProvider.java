/*
 * Serves a group's avatar image through a content provider, building it on demand from member
 * avatars. openFile takes the group id from the URI's last path segment and reuses the file at
 * that id's avatar path while it is at most a minute old. Otherwise it rebuilds the file: up to
 * four members' circle avatars, or a placeholder for each one missing, go to
 * GroupAvatarComposer.compose, and the PNG result is written to the file and opened. URIs without
 * a usable last segment fall back to FileProvider, and every throwable is rethrown unchanged
 * through rethrowUnchecked.
 */
package com.zalsabex.android.providers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.FileProvider;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UserInfoManager;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GroupAvatarProvider
  extends FileProvider
{
  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode)
    throws FileNotFoundException
  {
    try
    {
      List<String> pathSegments = uri.getPathSegments();
      if (pathSegments != null)
      {
        String groupId = CollectionsKt.last(pathSegments);
        if (groupId != null)
        {
          Logger.log("GroupAvatarProvider openFile groupId " + groupId);
          String avatarPath = StoragePaths.getInstance().getAvatarPath(groupId);
          File file = new File(avatarPath);
          if (file.exists())
          {
            // a generated avatar is served from disk for one minute
            if (file.lastModified() + 60000L >= System.currentTimeMillis())
            {
              Logger.log("GroupAvatarProvider openFile from local " + groupId);
              // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so callers get a read-only
              // descriptor.
              return ParcelFileDescriptor.open(file, 268435456);
            }
            // Example: a file last modified 59 s ago is served as is; one modified 61 s ago is
            // deleted and rebuilt.
            Logger.log("GroupAvatarProvider openFile from expired " + groupId);
            file.delete();
            // The expired file is replaced by an empty one, which the FileOutputStream below then
            // overwrites.
            file.createNewFile();
          }
          Logger.log("GroupAvatarProvider openFile generate " + groupId);
          // The group id must parse as a long; a NumberFormatException is caught below and
          // rethrown as is.
          GroupChatInfo discussion = DiscussionManager.getInstance().getDiscussion(Long.parseLong(groupId));
          Collection members = discussion.getMembers();
          ArrayList memberList = new ArrayList<>(members);
          // the group avatar is made of at most four member avatars
          List firstMembers = memberList.subList(0, memberList.size() > 4 ? 4 : memberList.size());
          ArrayList<Bitmap> bitmaps = new ArrayList<>();
          for (BBDiscussionMemberInfo member : (List<BBDiscussionMemberInfo>)firstMembers)
          {
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(member.getMemberid());
            AvatarCache.getInstance();
            Bitmap bitmap = AvatarCache.getCircleAvatar(Long.valueOf(user.getAvatar()));
            // Each member adds exactly one bitmap, either its cached circle avatar or the
            // placeholder, so the list length equals the member count (zero to four).
            if (bitmap != null)
            {
              bitmaps.add(bitmap);
              continue;
            }
            // A positive version leads to a preload, but only for avatar ids above 1; otherwise
            // the profile itself is requested with no callback. Either way this pass uses the
            // placeholder.
            if (user.getVersion() > 0)
            {
              if (user.getAvatar() > 1L) {
                AvatarCache.getInstance().preload(String.valueOf(user.getAvatar()));
              }
            }
            else
            {
              UserInfoManager userInfoManager = UserInfoManager.getInstance();
              Integer userId = user.getUserId();
              userInfoManager.requestUserInfo(userId.intValue(), (Runnable)null);
            }
            // avatar id 1 stands in until the member's own avatar is available
            AvatarCache.getInstance();
            bitmaps.add(AvatarCache.getCircleAvatar(Long.valueOf(1L)));
          }
          // The stream is closed in finally, so the file handle is released even if compose or
          // compress throws.
          FileOutputStream out = new FileOutputStream(file);
          try
          {
            GroupAvatarComposer.compose(bitmaps)
              .compress(Bitmap.CompressFormat.PNG, 100, (OutputStream)out);
          }
          finally
          {
            out.close();
          }
          return ParcelFileDescriptor.open(file, 268435456);
        }
      }
      // URIs with no path segments or a null last segment are handled by FileProvider.
      return super.openFile(uri, mode);
    }
    catch (Throwable thrown)
    {
      // The helper always throws; the throw keyword here only ends the method for the compiler,
      // and T inferred as RuntimeException spares a throws clause.
      throw GroupAvatarProvider.<RuntimeException>rethrowUnchecked(thrown);
    }
  }

  // passes checked exceptions such as IOException on without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
