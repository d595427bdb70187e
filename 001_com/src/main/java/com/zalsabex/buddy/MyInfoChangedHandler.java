/*
 * Applies a profile change pushed for a user id. For the current user the change goes to
 * MyInfoManager and my_info_changed is posted. For a known buddy the cached BBUserInfo is patched
 * field by field and saved, and user_info_arrive is posted with a search request for that id.
 * Changes for any other user are logged and ignored. getCommand and getErrorCommand both return
 * 117.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.MyInfoChanged$MyInfo;
import Auth.Buddy.S2C.UserStatusInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

/**
 * Buddy.S2C.MyInfoChanged
 */
public final class MyInfoChangedHandler extends ResponseHandler{

    @Override
    public final int getCommand() {
        return 117;
    }

    @Override
    public final int getErrorCommand() {
        return 117;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.info("my info updating failed request_id = %s",requestId);
    }
    
    @Override
    protected final void handleResponse(byte[] pkg, int offset) throws IOException {
        MyInfoChanged myinfo = MediaProtocol.wire.parseFrom(pkg, 0, offset, MyInfoChanged.class);
        
        int userId = myinfo.UserId;
        if(MyInfoManager.getInstance().isMe(userId)){
            MyInfoManager.getInstance().applyChanges(myinfo.Info);
            EventBus2.getNetworkBus().postEvent("my_info_changed", new BusEvent());
        }else{
        
            BBBuddyIdInfo buddyInfo = BuddyManager.getInstance().getBuddy(userId);
            if (buddyInfo == null) {
                Logger.info("user:%d not buddy ,just ignore.", userId);
            }else{
               // Info is read without a null check here, so a buddy update must carry it.
               MyInfoChanged$MyInfo info = myinfo.Info;           
               BBUserInfo userInfo = buddyInfo.getUserInfo();
               // The profile fields, including the customized id from UniqueId, change only when
               // UserInfo is present. A missing UniqueId inside such an update clears the id to an
               // empty string.
               if (info.UserInfo != null) {
                   userInfo.setName(info.UserInfo.Nickname);
                   userInfo.setAvatar(info.UserInfo.Icon);
                   userInfo.setGender(info.UserInfo.Gender);
                   userInfo.setCover(info.UserInfo.Cover);
                   userInfo.setVersion(info.UserInfo.Version);
                   userInfo.setRelationship(info.UserInfo.Relationship);
                   userInfo.setBirthday(Integer.toString(UserInfoManager.toGregorianBirthday(info.UserInfo.Birthday)));
                   userInfo.setCustomizedId(info.UniqueId != null?info.UniqueId:"");
                   // A missing Exp keeps the previous extras instead of clearing them.
                   if (info.UserInfo.Exp != null) {
                       userInfo.setExtras(info.UserInfo.Exp);
                   }
               }
                      
              // Signature and status are applied whether or not UserInfo is present, so a message
              // can change only these.
              if (info.Signature != null) {
                  userInfo.setSignature(DecodeUtils.decodeUtf8(info.Signature));
              }
              
              if (info.StatusInfo != null) {
                  buddyInfo.setOnlineStatus(UserStatusInfo.intFromEnum(info.StatusInfo.Status));
              }
              
              // Runs for every buddy update, whichever optional parts were present.
              UserInfoManager.getInstance().saveExtendedInfo(myinfo.Info.UserInfo2, myinfo.UserId);
              UserInfoManager.getInstance().cacheAndSaveUser(userInfo);
              
              
              // The event carries a UserSearchRequest that holds only this user id.
              UserSearchRequest searchRequest = new UserSearchRequest();
              searchRequest.addUserId(userId);
              BusEvent bevent = new BusEvent(searchRequest);
              EventBus2.getNetworkBus().postEvent("user_info_arrive", bevent);
  
            }
        }
        
    }

}
