/*
 * Builds the client's outgoing protocol messages and hands each to the TcpClient singleton under a
 * numeric command id: login variants, buddy and chat actions, profile edits, blocking, reports,
 * call signalling, account binding and location features. Each method fills a generated builder,
 * sometimes nests another serialized message as bytes, then sends it either fire-and-forget with
 * sendCommand or with sendCommandWithCallback plus a Request or ResponseCallback handler. Callers
 * treat a -1 return from the callback sends as failure. While AppFlags reports a pending sync, the
 * add-buddy replies are serialized and wrapped in sendOfflineLogin's command 53 message instead.
 * The only mutable shared state is the singleton and the static msgTimestamps map, which
 * sendBuddyChat fills.
 */
package com.veltenex.net;

import APN.DeviceTokenRemove$Builder;
import APN.DeviceTokenSubmit$Builder;

import AccountBinding.BindRequest$Builder;
import AccountBinding.BoundAccount$Builder;
import AccountBinding.ContactUpdateRequest$Builder;
import AccountBinding.RequestBoundAccounts$Builder;
import AccountBinding.RequestContactList$Builder;
import AccountBinding.UnBindRequest$Builder;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.AddBuddyResultAck$Builder;
import Auth.Buddy.C2S.ChangeBuddyInfo$Builder;
import Auth.Buddy.C2S.ChangeInfo$Builder;
import Auth.Buddy.C2S.ChangeInfoEx$Builder;
import Auth.Buddy.C2S.ChangeSignature$Builder;
import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.C2S.ChangeUserInfo$Builder;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.DeleteBuddy$Builder;
import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.FlipParam$Builder;
import Auth.Buddy.C2S.FromType;
import Auth.Buddy.C2S.GetMyLikes$Builder;
import Auth.Buddy.C2S.LikeProfile$Builder;
import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Auth.Buddy.C2S.P2PRequest$Builder;
import Auth.Buddy.C2S.P2PResponse$Builder;
import Auth.Buddy.C2S.RequestBanUser$Builder;
import Auth.Buddy.C2S.RequestBlackList$Builder;
import Auth.Buddy.C2S.RequestBuddyInfo$Builder;
import Auth.Buddy.C2S.RequestBuddyInfo$Request;
import Auth.Buddy.C2S.RequestBuddyInfo$Request$Builder;
import Auth.Buddy.C2S.RequestBuddyOnlineList$Builder;
import Auth.Buddy.C2S.RequestBuddySignature$Builder;
import Auth.Buddy.C2S.RequestLocationParam$Builder;
import Auth.Buddy.C2S.RequestUnbanUser$Builder;
import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.C2S.RequestUserInfoList$Builder;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.C2S.RequestUserInfoSingle$Builder;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.C2S.ChangeNotification$Builder;
import Auth.C2S.ChangeNotificationSetting$Builder;
import Auth.C2S.ChangePassword$Builder;
import Auth.C2S.ChangePluginNotification$Builder;
import Auth.C2S.DeleteAccount$Builder;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.GetLastSeenTime$Builder;
import Auth.C2S.HelloInfo$Builder;
import Auth.C2S.LastSeenSetting$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.C2S.PrefetchMessageLogin$Builder;

import Synetia.ReportBuzzInfoContent$Builder;
import Synetia.ReportInfo$Builder;
import Synetia.ReportInfoContent$Builder;

import Mobile.Game.GameOAuth$Builder;

import Service.C2S.AddRequest$Builder;
import Service.C2S.MyServicesQuery$Builder;
import Service.C2S.RemoveRequest$Builder;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvemex.network.tcp.Packet;
import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.data.DataHelper;
import com.veltenex.data.LoginInfo;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.data.RequestId;
import com.veltenex.device.DeviceIdentity;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.log.SecureCodec;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.request.SendChatRequest;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gathers request senders; nearly all are static, and only sendChat, sendChatAsync and
 * clearLocations need the instance returned by getInstance.
 */
public class AuthRequests {
    /**
     * Holds the single instance; only getInstance assigns it, and only the first time it finds it
     * null.
     */
    private static AuthRequests instance;
    // send time per chat message id
    public static HashMap<Long, Long> msgTimestamps = new HashMap<>();

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test, under the class lock, stops two threads that both saw null from each
     * building one.
     */
    public static AuthRequests getInstance() {
        if (instance == null) {
            synchronized (AuthRequests.class) {
                if (instance == null) {
                    instance = new AuthRequests();
                }
            }
        }
        return instance;
    }

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private AuthRequests() {
    }

    /**
     * Sends the phone-number login, command 4, with a Request(2) callback tagged "login_request".
     * It first moves any device id kept under the "myinfo" preferences into the per-account store.
     * It then builds an OAuthRawInfo with provider "mobile" and nests it as bytes in an OAuthLogin
     * carrying client type 2, machine "android" and version 637. Any exception from sending is
     * logged and swallowed, so the caller gets no failure signal.
     */
    public static void sendMobileLogin(boolean forceLogin, boolean isNewAccount, LoginInfo loginInfo) {
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        String oldDeviceId = preferences.getString("deviceid", "");
        // Runs only when the older preference file still holds a device id; removing the key right
        // after means each stored value is migrated once.
        if (!TextUtils.isEmpty(oldDeviceId)) {
            Logger.info("sms recover old device id to account %s %s ", oldDeviceId, loginInfo.getAccount());
            LocalPrefs.setDeviceId(loginInfo.getAccount(), oldDeviceId);
            // commit() writes synchronously, so the key is gone before the login below reads
            // device ids.
            AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit().remove("deviceid").commit();
        }
        OAuthLogin$Builder builder = new OAuthLogin$Builder();
        OAuthRawInfo$Builder rawInfo = new OAuthRawInfo$Builder();
        String token = loginInfo.getToken();
        String password = loginInfo.getPassword();
        boolean callMethod = loginInfo.needPhoneCall();
        rawInfo.Account(loginInfo.getAccount());
        rawInfo.Provider("mobile");
        // A null token leaves Content unset rather than sending an empty value.
        if (token != null) {
            rawInfo.Content(okio.ByteString.of(token.getBytes()));
        }
        // Password login: the stored device id and SMS count for the account are cleared, and
        // because the device id on the DeviceId line is read after this block, it is taken with no
        // stored id for the account.
        if (password != null) {
            LocalPrefs.removeDeviceId(loginInfo.getAccount());
            // The password is never sent as typed: it goes through BytesFormatter.hash, then
            // hashBytes over that string's bytes, and the resulting string's bytes fill the field.
            builder.Password(okio.ByteString.of(BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes()).getBytes()));
            Logger.info("sms login via password clear the old device id account %s device id %s", loginInfo.getAccount(), LocalPrefs.getDeviceId(loginInfo.getAccount()));
            LocalPrefs.removeDeviceId(loginInfo.getAccount());
            LocalPrefs.clearSmsCount(loginInfo.getAccount());
        }
        builder.ClientType(2);
        builder.MachineId("android");
        builder.SoftwareVersion(637);
        // OAuthInfo holds the serialized rawInfo message, so account, provider and token reach the
        // server inside this byte field.
        builder.OAuthInfo(okio.ByteString.of(rawInfo.build().toByteArray()));
        // The flag is sent inverted: forceLogin true gives NotForceLogin false.
        builder.NotForceLogin(!forceLogin);
        builder.DeviceId(okio.ByteString.of(DeviceIdentity.getDeviceId(loginInfo.getAccount()).getBytes()));
        builder.DeviceSignature(okio.ByteString.of(DeviceIdentity.getDeviceSignature().getBytes()));
        builder.IsNew(isNewAccount);
        builder.NeedPhoneCall(callMethod);
        builder.Language(LocaleHelper.getLanguageCode());
        // VerifyOnly is true only for a token exactly equal to "000000". A null or empty token
        // short-circuits on isEmpty and gives false, as does "123456".
        if (TextUtils.isEmpty(token) || !token.equals("000000")) {
            builder.VerifyOnly(false);
        } else {
            builder.VerifyOnly(true);
        }
        Logger.log("login info account=%s", loginInfo.getAccount());
        try {
            // The Request(2) handler receives the reply; if this throws, only the log line below
            // records it.
            TcpClient.getInstance().sendCommandWithCallback(4, builder.build(), new Request(2), "login_request");
        } catch (Exception e) {
            Logger.log("doMobileAuth failed " + e.getMessage());
        }
    }

    /**
     * Sends the command 53 prefetch login for the stored account, carrying the same client type,
     * machine and version as the full login plus the current time. When protodata is given, it
     * rides along with its command id in cmd. With null, both fields stay unset and only the bare
     * login goes out. The add-buddy methods below use this path while a sync is pending.
     */
    public static void sendOfflineLogin(LoginInfo loginInfo, byte[] protodata, int sub) {
        PrefetchMessageLogin$Builder builder = new PrefetchMessageLogin$Builder();
        builder.Account(loginInfo.getAccount());
        builder.DeviceId(okio.ByteString.of(DeviceIdentity.getDeviceId(loginInfo.getAccount()).getBytes()));
        builder.ClientType(2);
        builder.Timestamp(TimeUtils.nowMillis());
        builder.MachineId("android");
        builder.SoftwareVersion(637);
        if (protodata != null) {
            builder.protodata(okio.ByteString.of(protodata, 0, protodata.length));
            builder.cmd(sub);
        }
        try {
            // Exceptions are logged and dropped, so callers that return true after calling this
            // report a hand-off, not a confirmed send.
            TcpClient.getInstance().sendCommandWithCallback(53, builder.build(), new ResponseCallback(), "offline_login_request");
        } catch (Exception e) {
            Logger.info("offline login failed " + e.getMessage());
        }
    }

    /**
     * Variant of sendOfflineLogin whose payload gets a one-byte type prefix. protodata must be
     * non-null because its length is read. Unlike sendOfflineLogin, nothing here catches
     * exceptions, so a failure propagates to the caller.
     */
    public static void sendOfflineLoginWithPrefix(LoginInfo loginInfo, byte[] protodata, int cmd, int type) {
        PrefetchMessageLogin$Builder builder = new PrefetchMessageLogin$Builder();
        builder.Account(loginInfo.getAccount());
        builder.DeviceId(okio.ByteString.of(DeviceIdentity.getDeviceId(loginInfo.getAccount()).getBytes()));
        builder.ClientType(2);
        builder.Timestamp(TimeUtils.nowMillis());
        builder.MachineId("android");
        builder.SoftwareVersion(637);
        // the type goes in front of the payload as a single byte
        byte[] src = new byte[(protodata.length + 1)];
        // The cast keeps only the low 8 bits: type 5 with payload {a,b,c} gives {5,a,b,c}, and
        // type 300 is stored as 44.
        src[0] = (byte) type;
        System.arraycopy(protodata, 0, src, 1, protodata.length);
        builder.protodata(okio.ByteString.of(src, 0, src.length));
        builder.cmd(cmd);
        TcpClient.getInstance().sendCommandWithCallback(53, builder.build(), new ResponseCallback(), "offline_login_request");
    }

    /**
     * Third-party login on command 4 without a callback; the boolean from sendCommand is dropped.
     * A null OAuth string stops before anything is built. The device id is looked up under the
     * fixed key "facebook" whatever provider is passed, and VerifyOnly is always true here.
     */
    public static void loginWithOAuth(String userId, String OAuth, String provider, String token) {
        Logger.debug("facebook auth, account=%s provider=%s", userId, provider);
        if (OAuth == null) {
            Logger.log("password can't be null");
            return;
        }
        OAuthLogin$Builder builder = new OAuthLogin$Builder();
        builder.ClientType(2);
        builder.MachineId("android");
        builder.SoftwareVersion(637);
        builder.DeviceId(okio.ByteString.of(DeviceIdentity.getDeviceId("facebook").getBytes()));
        // The token is optional; a null or empty one leaves the Token field unset.
        if (!TextUtils.isEmpty(token)) {
            builder.Token(okio.ByteString.of(token.getBytes()));
        }
        builder.VerifyOnly(true);
        builder.IsNew(false);
        builder.DeviceSignature(okio.ByteString.of(DeviceIdentity.getDeviceSignature().getBytes()));
        OAuthRawInfo$Builder rawInfo = new OAuthRawInfo$Builder();
        rawInfo.Account(userId);
        rawInfo.Provider(provider);
        rawInfo.Content(okio.ByteString.of(OAuth.getBytes()));
        builder.OAuthInfo(okio.ByteString.of(rawInfo.build().toByteArray()));
        builder.Language(LocaleHelper.getLanguageCode());
        TcpClient.getInstance().sendCommand(4, builder.build());
    }

    /**
     * Like loginWithOAuth, but the provider is fixed to "facebook" and VerifyOnly is false. The
     * token is derived from the numeric user id rather than passed in. A non-numeric
     * facebookUserId makes Long.valueOf throw NumberFormatException before anything is sent.
     */
    public static void loginWithFacebookId(String facebookUserId, String OAuth, String fb_server, String fb_secret) {
        Logger.debug("facebook auth, account=%s provider=%s", facebookUserId, fb_server);
        if (OAuth == null) {
            Logger.log("password can't be null");
            return;
        }
        OAuthLogin$Builder builder = new OAuthLogin$Builder();
        builder.ClientType(2);
        builder.MachineId("android");
        builder.SoftwareVersion(637);
        builder.DeviceId(okio.ByteString.of(DeviceIdentity.getDeviceId("facebook").getBytes()));
        // The token is the literal prefix "mm_fb|" followed by SecureCodec's encoding of the user
        // id parsed as a long.
        builder.Token(okio.ByteString.of(("mm_fb|" + SecureCodec.encodeLong(new int[]{0, 0, 0, 0}, Long.valueOf(facebookUserId).longValue())).getBytes()));
        builder.VerifyOnly(false);
        builder.IsNew(false);
        builder.DeviceSignature(okio.ByteString.of(DeviceIdentity.getDeviceSignature().getBytes()));
        OAuthRawInfo$Builder rawInfo = new OAuthRawInfo$Builder();
        rawInfo.Account(facebookUserId);
        rawInfo.Provider("facebook");
        rawInfo.Content(okio.ByteString.of(OAuth.getBytes()));
        builder.OAuthInfo(okio.ByteString.of(rawInfo.build().toByteArray()));
        builder.Language(LocaleHelper.getLanguageCode());
        TcpClient.getInstance().sendCommand(4, builder.build());
    }

    /**
     * Command 12. The first argument fills the token field as bytes and the second fills the
     * account field; a null first argument leaves the token unset. Returns sendCommand's boolean.
     */
    public static boolean deleteAccount(String userId, String userAuth) {
        DeleteAccount$Builder b = new DeleteAccount$Builder();
        if (userId != null) {
            b.token(okio.ByteString.of(userId.getBytes()));
        }
        b.account(userAuth);
        return TcpClient.getInstance().sendCommand(12, b.build());
    }

    /**
     * Asks for one user's details on command 104 as a one-element Requests list whose entry
     * carries type 23.
     */
    public static void requestBuddyInfo(int userId) {
        RequestBuddyInfo$Builder builder = new RequestBuddyInfo$Builder();
        RequestBuddyInfo$Request$Builder reqBuilder = new RequestBuddyInfo$Request$Builder();
        reqBuilder.UserId(userId);
        reqBuilder.Type(23);
        List<RequestBuddyInfo$Request> reqs = new ArrayList<>();
        reqs.add(reqBuilder.build());
        builder.Requests(reqs);
        TcpClient.getInstance().sendCommand(104, builder.build());
    }

    /**
     * Acknowledges a single received message on command 119 as one (MsgId, UserId) pair, marked as
     * a first ack with IsSecondAck false.
     */
    public static void sendChatAck(int userId, long sn) {
        ChatAckRemote$Builder builder = new ChatAckRemote$Builder();
        builder.IsSecondAck(false);
        Chat2AckRemote$Builder pairbuilder = new Chat2AckRemote$Builder();
        pairbuilder.MsgId(sn);
        pairbuilder.UserId(userId);
        List<Chat2AckRemote> list = new ArrayList<>();
        list.add(pairbuilder.build());
        builder.MsgPairs(list);
        TcpClient.getInstance().sendCommand(119, builder.build());
    }

    /**
     * The send time is recorded in msgTimestamps before sending, so the entry exists even if the
     * send fails, and resending the same message id overwrites the time. In sync mode the result
     * is whatever sendAndWait returns; in async mode it is true as soon as send() is called.
     */
    private static Boolean sendBuddyChat(int userId, BBBuddyChat to, boolean sync) {
        msgTimestamps.put(to.getMsgid(), System.currentTimeMillis());
        Boolean result;
        if (sync) {
            result = new SendChatRequest(userId, to).sendAndWait();
        } else {
            new SendChatRequest(userId, to).send();
            result = true;
        }
        return result;
    }

    /**
     * Blocking send; the target id comes from the chat's user info, and unboxing throws
     * NullPointerException when that id is null.
     */
    public final Boolean sendChat(BBBuddyChat chat) {
        return sendBuddyChat(chat.getUserInfo().getUserId().intValue(), chat, true);
    }

    /**
     * Non-blocking counterpart of sendChat; the result of sendBuddyChat is discarded.
     */
    public final void sendChatAsync(BBBuddyChat chat) {
        sendBuddyChat(chat.getUserInfo().getUserId().intValue(), chat, false);
    }

    /**
     * Command 99, always with request id 0.
     */
    public static void requestBuddyOnlineList() {
        RequestBuddyOnlineList$Builder builder = new RequestBuddyOnlineList$Builder();
        builder.RequestId(0);
        TcpClient.getInstance().sendCommand(99, builder.build());
    }

    /**
     * Command 106, always with Version 0, so the request is the same on every call.
     */
    public static void requestBuddySignature(int update_info_timestamp) {
        RequestBuddySignature$Builder builder = new RequestBuddySignature$Builder();
        builder.Version(0);
        TcpClient.getInstance().sendCommand(106, builder.build());
    }

    /**
     * Command 52 for one target user; the RequestId bytes travel in the message so the reply can
     * be matched to this call.
     */
    public static void requestLastSeenTime(RequestId rid, int userId) {
        GetLastSeenTime$Builder b = new GetLastSeenTime$Builder();
        b.RequestId(okio.ByteString.of(rid.toBytes()));
        b.targetid(userId);
        TcpClient.getInstance().sendCommand(52, b.build());
    }

    public static void setLastSeenSetting(RequestId rid, boolean disable) {
        LastSeenSetting$Builder b = new LastSeenSetting$Builder();
        b.RequestId(okio.ByteString.of(rid.toBytes()));
        // Encoded as an int: true gives 1, false gives 0.
        b.disable(disable ? 1 : 0);
        TcpClient.getInstance().sendCommand(51, b.build());
    }

    /**
     * Command 144; this and submitGoogleDeviceToken build the same message and differ only in the
     * Source string. A null token throws on getBytes.
     */
    public static boolean submitGarenaDeviceToken(String token) {
        DeviceTokenSubmit$Builder builder = new DeviceTokenSubmit$Builder();
        builder.DeviceToken(okio.ByteString.of(token.getBytes()));
        builder.Source("garena");
        return TcpClient.getInstance().sendCommand(144, builder.build());
    }

    public static boolean submitGoogleDeviceToken(String token) {
        DeviceTokenSubmit$Builder builder = new DeviceTokenSubmit$Builder();
        builder.DeviceToken(okio.ByteString.of(token.getBytes()));
        builder.Source("google");
        return TcpClient.getInstance().sendCommand(144, builder.build());
    }

    /**
     * Command 145 removes a token under the same Source string the matching submit used; the send
     * result is dropped.
     */
    public static void removeGoogleDeviceToken(String token) {
        DeviceTokenRemove$Builder builder = new DeviceTokenRemove$Builder();
        builder.DeviceToken(okio.ByteString.of(token.getBytes()));
        builder.Source("google");
        TcpClient.getInstance().sendCommand(145, builder.build());
    }

    /**
     * Shared envelope for command 121, where the Action string picks the feature; clearLocations,
     * flipProfiles, requestLocations and queryLocationByIp all send this message type. Each null
     * argument leaves its field unset, so callers pass only what the action needs.
     */
    public static boolean sendMobileFeatureAction(RequestId requestId, String action, GeoPoint loc, okio.ByteString param, Filters filterInfo) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.Action(action).RequestId(requestId.asString());
        if (loc != null) {
            // The double coordinates are narrowed to float, which keeps about seven significant
            // digits: 103.851959 is sent as roughly 103.85196.
            builder.Latitude((float) loc.latitude);
            builder.Longitude((float) loc.longitude);
        }
        if (param != null) {
            builder.Param(param);
        }
        if (filterInfo != null) {
            builder.FilterInfo(filterInfo);
        }
        return TcpClient.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Sends action "clear" with a fresh RequestId and no location, parameter or filters.
     */
    public final boolean clearLocations() {
        return sendMobileFeatureAction(new RequestId(), "clear", null, null, null);
    }

    /**
     * Command 109 by numeric id. UserInfo2Version carries the version of the locally cached
     * extended info, or 0 when the database has no row for the user; the cast keeps the low 32
     * bits of the stored value.
     */
    public static void requestUserInfoById(int unUsed, int userId, boolean profileOnly) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.UserId(userId);
        builder.NoSignature(false);
        BBUserExtendedInfo extendedInfo = UserDatabase.getInstance().userExtendedInfoDao.findByUserId(userId);
        builder.UserInfo2Version(extendedInfo != null ? (int) extendedInfo.getVersion() : 0);
        TcpClient.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Command 109 by unique id with cached version 0. RequestId is set only when positive, so 0 or
     * a negative value sends none.
     */
    public static void requestUserInfoByUniqueId(int requestId, String uniqueId, boolean profileOnly) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.UniqueId(uniqueId);
        builder.UserInfo2Version(0);
        builder.NoSignature(false);
        if (requestId > 0) {
            builder.RequestId(requestId);
        }
        TcpClient.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Same as the unique-id lookup but keyed by name; the positive-only rule for requestId applies
     * here too.
     */
    public static void requestUserInfoByName(int requestId, String name, boolean profileOnly) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.Name(name);
        builder.UserInfo2Version(0);
        builder.NoSignature(false);
        if (requestId > 0) {
            builder.RequestId(requestId);
        }
        TcpClient.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Command 122 with one RequestUserInfoSingle per id, in list order. An empty list sends an
     * empty Requests list, and a null element throws when unboxed. The Request(138) handler is
     * registered under requestId.asString(); the send result is returned as is.
     */
    public static int requestUserInfoList(RequestId requestId, List<Integer> userIds) {
        RequestUserInfoList$Builder builder = new RequestUserInfoList$Builder();
        builder.RequestId(requestId.getId());
        List<RequestUserInfoSingle> list = new ArrayList<>();
        for (Integer intValue : userIds) {
            int id = intValue.intValue();
            RequestUserInfoSingle$Builder singleBuilder = new RequestUserInfoSingle$Builder();
            singleBuilder.UserId(id);
            list.add(singleBuilder.build());
        }
        builder.Requests(list);
        return TcpClient.getInstance().sendCommandWithCallback(122, builder.build(), new Request(138), requestId.asString());
    }

    public static boolean requestMyLikes(int version) {
        GetMyLikes$Builder builder = new GetMyLikes$Builder();
        // Fields are assigned directly on the builder rather than through setter calls.
        builder.Version = version;
        return TcpClient.getInstance().sendCommand(50, builder.build());
    }

    /**
     * Command 49 with a one-element id list; likeProfiles sends the caller's list instead.
     * fromFlip is passed through unchanged.
     */
    public static boolean likeProfile(int likeDestId, RequestId requestId, boolean fromFlip) {
        LikeProfile$Builder builder = new LikeProfile$Builder();
        builder.RequestId = okio.ByteString.of(requestId.toBytes());
        ArrayList<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(likeDestId));
        builder.UserId = list;
        builder.FromFlip = fromFlip;
        return TcpClient.getInstance().sendCommand(49, builder.build());
    }

    public static boolean likeProfiles(List<Integer> likeList, RequestId requestId, boolean fromFlip) {
        LikeProfile$Builder builder = new LikeProfile$Builder();
        builder.RequestId = okio.ByteString.of(requestId.toBytes());
        builder.UserId = likeList;
        builder.FromFlip = fromFlip;
        return TcpClient.getInstance().sendCommand(49, builder.build());
    }

    /**
     * Command 132; a null rid leaves RequestId unset.
     */
    public static void addService(int serviceId, RequestId rid) {
        AddRequest$Builder builder = new AddRequest$Builder();
        builder.Sid(serviceId);
        if (rid != null) {
            builder.RequestId(rid.getId());
        }
        TcpClient.getInstance().sendCommand(132, builder.build());
    }

    /**
     * Command 14. Only disabled == 1 maps to true; 0, 2 or any other value sends false. A failed
     * send is logged and not reported to the caller.
     */
    public static void updateBuddyChatOption(int userId, int disabled, RequestId rid) {
        ChangeNotificationSetting$Builder builder = new ChangeNotificationSetting$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        builder.UserId(userId);
        builder.Disabled(disabled == 1);
        builder.FromService(false);
        if (!TcpClient.getInstance().sendCommand(14, builder.build())) {
            Logger.log("sendUpdateBuddyChatOptionRequest failed");
        }
    }

    /**
     * Command 133 with only the service id in the message.
     */
    public static void removeService(int serviceId, RequestId rid) {
        RemoveRequest$Builder siBuilder = new RemoveRequest$Builder();
        siBuilder.ServiceId(serviceId);
        TcpClient.getInstance().sendCommand(133, siBuilder.build());
    }

    /**
     * Command 103 with a one-element id list.
     */
    public static boolean deleteBuddy(int userId) {
        DeleteBuddy$Builder builder = new DeleteBuddy$Builder();
        List<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(userId));
        builder.UserId(list);
        return TcpClient.getInstance().sendCommand(103, builder.build());
    }

    /**
     * Command 102 with Action 3. fromType below 11 picks the FromType constant at that ordinal,
     * anything from 11 up becomes Others, and SubType keeps the raw value. For example, 4 gives
     * values()[4], 15 gives Others with SubType 15, and a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean sendAddBuddyResult(int fromId, int fromType, RequestId requestId) {
        AddBuddyResult$Builder builder = new AddBuddyResult$Builder();
        builder.UserId(fromId);
        builder.Action(3);
        if (fromType < 11) {
            builder.Type(FromType.values()[fromType]);
        } else {
            builder.Type(FromType.Others);
        }
        builder.SubType(fromType);
        if (requestId != null) {
            builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        }
        // While a sync is pending, the serialized message is tucked into the offline login with
        // its command id, and true is returned without a direct send.
        if (AppFlags.getInstance().isSyncPending()) {
            sendOfflineLogin(AppFlags.createDefaultInfo(), builder.build().toByteArray(), 102);
            return true;
        }
        return TcpClient.getInstance().sendCommand(102, builder.build());
    }

    /**
     * Command 102 with Action 2 and only the user id. It goes through the callback send, so a -1
     * sequence number becomes false; the pending-sync path returns true as in sendAddBuddyResult.
     */
    public static boolean sendAddBuddyAccept(int fromId) {
        AddBuddyResult$Builder builder = new AddBuddyResult$Builder();
        builder.UserId(fromId);
        builder.Action(2);
        if (AppFlags.getInstance().isSyncPending()) {
            sendOfflineLogin(AppFlags.createDefaultInfo(), builder.build().toByteArray(), 102);
            return true;
        }
        long msgSn = TcpClient.getInstance().sendCommandWithCallback(102, builder.build(), new ResponseCallback(), "");
        if (-1 == msgSn) {
            return false;
        }
        return true;
    }

    /**
     * Command 140 acknowledging the received add-buddy result by its sender and message id; it is
     * diverted to the offline login while a sync is pending.
     */
    public static boolean sendAddBuddyResultAck(RemoteAddBuddyResult from) {
        AddBuddyResultAck$Builder builder = new AddBuddyResultAck$Builder();
        builder.FromId(from.FromId);
        builder.MsgId(from.MsgId);
        if (AppFlags.getInstance().isSyncPending()) {
            sendOfflineLogin(AppFlags.createDefaultInfo(), builder.build().toByteArray(), 140);
            return true;
        }
        return TcpClient.getInstance().sendCommand(140, builder.build());
    }

    /**
     * Command 71 with a Request(10) handler keyed by the request id string; the -1 failure value
     * becomes false.
     */
    public static boolean requestBlackList(RequestId rid) {
        RequestBlackList$Builder builder = new RequestBlackList$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        return -1 != TcpClient.getInstance().sendCommandWithCallback(71, builder.build(), new Request(10), rid.asString());
    }

    /**
     * Command 69 for one user; unlike requestBlackList, the raw send result, -1 on failure, is
     * returned to the caller.
     */
    public static int banUser(RequestId rid, int userId) {
        RequestBanUser$Builder builder = new RequestBanUser$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        List<Integer> ids = new ArrayList<>();
        ids.add(Integer.valueOf(userId));
        builder.UserId(ids);
        return TcpClient.getInstance().sendCommandWithCallback(69, builder.build(), new Request(10), rid.asString());
    }

    /**
     * Batch form of banUser; the caller's list is used as the UserId list.
     */
    public static int banUsers(RequestId rid, List<Integer> userIds) {
        RequestBanUser$Builder builder = new RequestBanUser$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        builder.UserId(userIds);
        return TcpClient.getInstance().sendCommandWithCallback(69, builder.build(), new Request(10), rid.asString());
    }

    /**
     * Command 70 for one user, with the same Request(10) handler and return convention as banUser.
     */
    public static int unbanUser(RequestId rid, int friendId) {
        RequestUnbanUser$Builder builder = new RequestUnbanUser$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        List<Integer> ids = new ArrayList<>();
        ids.add(Integer.valueOf(friendId));
        builder.UserId(ids);
        return TcpClient.getInstance().sendCommandWithCallback(70, builder.build(), new Request(10), rid.asString());
    }

    public static int unbanUsers(RequestId rid, List<Integer> userIds) {
        RequestUnbanUser$Builder builder = new RequestUnbanUser$Builder();
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        builder.UserId(userIds);
        return TcpClient.getInstance().sendCommandWithCallback(70, builder.build(), new Request(10), rid.asString());
    }

    /**
     * Command 5 with avatar, gender, nickname and user id copied from regInfo.
     */
    public static void fillFinishRegistration(RegistrationInfo regInfo) {
        FillFinishReg$Builder builder = new FillFinishReg$Builder().AvatarId(regInfo.getAvatarId());
        builder.Gender(regInfo.getGender()).NickName(regInfo.getNickname()).UserId(regInfo.getUserId());
        TcpClient.getInstance().sendCommand(5, builder.build());
    }

    /**
     * Command 111 like the other change methods, each of which fills one sub-message of
     * ChangeUserInfo. String.getBytes() encodes with the platform default charset, UTF-8 on
     * Android, and a null signature throws.
     */
    public static boolean changeSignature(String signature) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder().NewSignature(new ChangeSignature$Builder().Signature(okio.ByteString.of(signature.getBytes())).build());
        return TcpClient.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeBirthDay(int birthday) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        builder.NewInfoEx(new ChangeInfoEx$Builder().BirthDay(birthday).build());
        return TcpClient.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeGender(int gender) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        builder.NewInfoEx(new ChangeInfoEx$Builder().Gender(gender).build());
        return TcpClient.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeRelationship(int relationship) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        ChangeInfoEx$Builder ex = new ChangeInfoEx$Builder();
        ex.Relationship(relationship);
        builder.NewInfoEx(ex.build());
        return TcpClient.getInstance().sendCommand(111, builder.build());
    }

    /**
     * Sets the new unique id and also attaches an empty ChangeInfoEx; the send result is dropped.
     */
    public static void changeUniqueId(String uniqueId) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        ChangeInfoEx$Builder ex = new ChangeInfoEx$Builder();
        builder.NewUniqueId(uniqueId);
        builder.NewInfoEx(ex.build());
        TcpClient.getInstance().sendCommand(111, builder.build());
    }

    /**
     * The cover id goes in the ChangeInfo sub-message, not ChangeInfoEx.
     */
    public static void changeCover(long coverId) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        ChangeInfo$Builder newInfo = new ChangeInfo$Builder();
        newInfo.Cover(coverId);
        builder.NewInfo(newInfo.build());
        TcpClient.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeNickname(String nickname) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        builder.NewInfo(new ChangeInfo$Builder().Nickname(nickname).build());
        return TcpClient.getInstance().sendCommand(111, builder.build());
    }

    /**
     * Sends a ChangeUserInfo the caller has already built, for edits that touch several fields at
     * once.
     */
    public static boolean changeUserInfo(ChangeUserInfo changeUserData) {
        return TcpClient.getInstance().sendCommand(111, changeUserData);
    }

    /**
     * Command 115 with action "vc.accept", needing an ack. Address has the form "<ip>:<value>",
     * built from AppConfig.magicSeed through longToIp and AppConfig.timeoutMillis, and the call id
     * travels as the parameter bytes.
     */
    public static void acceptVideoCall(int userId, String callId) {
        P2PResponse$Builder callMsg = new P2PResponse$Builder();
        callMsg.Action("vc.accept");
        callMsg.UserId(userId);
        callMsg.NeedAck(true);
        callMsg.Token("1");
        String addr = ServerConfigManager.longToIp(AppConfig.magicSeed) + ":" + AppConfig.timeoutMillis;
        callMsg.Address(addr);
        callMsg.Parameter(okio.ByteString.of(callId.getBytes()));
        TcpClient.getInstance().sendCommand(115, callMsg.build());
    }

    /**
     * The only call message sent as a P2PRequest on command 114; the other call methods send
     * P2PResponse on 115. The caller id is sent as parameter bytes, with the same address form as
     * acceptVideoCall.
     */
    public static void startVoiceCall(int userId, String callerId) {
        P2PRequest$Builder callMsg = new P2PRequest$Builder();
        callMsg.Action("v.call");
        callMsg.UserId(userId);
        callMsg.Token("1");
        String addr = ServerConfigManager.longToIp(AppConfig.magicSeed) + ":" + AppConfig.timeoutMillis;
        callMsg.Address(addr);
        callMsg.Parameter(okio.ByteString.of(callerId.getBytes()));
        TcpClient.getInstance().sendCommand(114, callMsg.build());
    }

    /**
     * Command 115 with action "videocall"; the ack flag, token "1" and address match
     * acceptVideoCall.
     */
    public static void startVideoCall(int userId, String callerId) {
        P2PResponse$Builder callMsg = new P2PResponse$Builder();
        callMsg.Action("videocall");
        callMsg.UserId(userId);
        String addr = ServerConfigManager.longToIp(AppConfig.magicSeed) + ":" + AppConfig.timeoutMillis;
        callMsg.Address(addr);
        callMsg.NeedAck(true);
        callMsg.Token("1");
        callMsg.Parameter(okio.ByteString.of(callerId.getBytes()));
        TcpClient.getInstance().sendCommand(115, callMsg.build());
    }

    /**
     * Command 115 "vc.busy" with no ack requested and no Address, unlike the accept and start
     * messages; returns sendCommand's boolean.
     */
    public static boolean sendBusySignal(int userId, String callId) {
        P2PResponse$Builder callMsg = new P2PResponse$Builder();
        callMsg.Action("vc.busy");
        callMsg.UserId(userId);
        callMsg.NeedAck(false);
        callMsg.Token("1");
        callMsg.Parameter(okio.ByteString.of(callId.getBytes()));
        return TcpClient.getInstance().sendCommand(115, callMsg.build());
    }

    /**
     * Same shape as sendBusySignal with action "vc.reject"; the send result is dropped.
     */
    public static void rejectVoiceCall(int userId, String callId) {
        P2PResponse$Builder callMsg = new P2PResponse$Builder();
        callMsg.Action("vc.reject");
        callMsg.UserId(userId);
        callMsg.NeedAck(false);
        callMsg.Token("1");
        callMsg.Parameter(okio.ByteString.of(callId.getBytes()));
        TcpClient.getInstance().sendCommand(115, callMsg.build());
    }

    /**
     * Same shape again with action "vc.hang".
     */
    public static void hangUpVoiceCall(int userId, String callId) {
        P2PResponse$Builder callMsg = new P2PResponse$Builder();
        callMsg.Action("vc.hang");
        callMsg.UserId(userId);
        callMsg.NeedAck(false);
        callMsg.Token("1");
        callMsg.Parameter(okio.ByteString.of(callId.getBytes()));
        TcpClient.getInstance().sendCommand(115, callMsg.build());
    }

    /**
     * Command 147 without a callback. The buzz id, chat history and channel id, stored as ClubId,
     * are serialized into a ReportBuzzInfoContent and nested as bytes in the report.
     */
    public static boolean reportBuzz(int userId, int type, String chatHistory, RequestId requestId, long buzzId, int channelId) {
        ReportBuzzInfoContent$Builder contentBuilder = new ReportBuzzInfoContent$Builder();
        contentBuilder.BuzzId(buzzId);
        contentBuilder.ChatHistory(chatHistory);
        contentBuilder.ClubId(channelId);
        ReportInfo$Builder builder = new ReportInfo$Builder();
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        builder.UserId(userId);
        builder.ReportType(type);
        builder.Content(okio.ByteString.of(contentBuilder.build().toByteArray()));
        return TcpClient.getInstance().sendCommand(147, builder.build());
    }

    /**
     * Command 147 with a Request(10) handler keyed by the request id string; the -1 failure value
     * is returned as is. UserSource is set only when from is non-null.
     */
    public static int reportUser(int userId, int type, String chatHistory, @Nullable Integer from, RequestId requestId) {
        ReportInfoContent$Builder contentBuilder = new ReportInfoContent$Builder();
        contentBuilder.ChatHistory(chatHistory);
        if (from != null) {
            contentBuilder.UserSource(from);
        }
        ReportInfo$Builder builder = new ReportInfo$Builder();
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        builder.UserId(userId);
        builder.ReportType(type);
        builder.Content(okio.ByteString.of(contentBuilder.build().toByteArray()));
        return TcpClient.getInstance().sendCommandWithCallback(147, builder.build(), new Request(10), requestId.asString());
    }

    /**
     * Reports a club (the club settings' report; types 30 to 33) on the reports' command, its chat
     * evidence in the content that names a club, as a buzz report's does; -1 when it was not sent.
     */
    public static int reportClub(int clubId, int type, String chatHistory, RequestId requestId) {
        ReportBuzzInfoContent$Builder contentBuilder = new ReportBuzzInfoContent$Builder();
        contentBuilder.ChatHistory(chatHistory);
        contentBuilder.ClubId(clubId);
        ReportInfo$Builder builder = new ReportInfo$Builder();
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        // Unlike reportUser and reportBuzz, no UserId is set on the report.
        builder.ReportType(type);
        builder.Content(okio.ByteString.of(contentBuilder.build().toByteArray()));
        return TcpClient.getInstance().sendCommandWithCallback(147, builder.build(), new Request(10), requestId.asString());
    }

    /**
     * Command 7 carrying the enable flag, the quiet-hours flag and its start and end times. The
     * RequestId bytes let the reply be matched; the send result is dropped.
     */
    public static void changeNotification(boolean enableNotification, boolean timeLimit, int startTime, int endTime, int timeZone, RequestId requestId) {
        ChangeNotification$Builder builder = new ChangeNotification$Builder();
        builder.Enabled(enableNotification);
        builder.TimeSilence(timeLimit);
        builder.StartTime(startTime);
        builder.EndTime(endTime);
        builder.TimeZone(0);
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        TcpClient.getInstance().sendCommand(7, builder.build());
    }

    /**
     * Only builds and returns the builder with provider and a fresh request id; nothing is sent,
     * so the caller fills the rest and sends it.
     */
    public static ContactUpdateRequest$Builder buildContactUpdateRequest(String type) {
        ContactUpdateRequest$Builder buildContact = new ContactUpdateRequest$Builder();
        buildContact.provider(type);
        DataHelper.getInstance();
        buildContact.request_id(okio.ByteString.of(DataHelper.newRequestId().toBytes()));
        return buildContact;
    }

    /**
     * Command 64: the BoundAccount is nested in a BindRequest with force_delete. userAccount
     * becomes the parameter bytes only when non-null.
     */
    public static boolean bindAccount(String accountType, String localAccount, String userAccount, RequestId requestId, boolean deleteAccount) {
        BoundAccount$Builder builder = new BoundAccount$Builder();
        builder.provider(accountType);
        builder.account(localAccount);
        if (userAccount != null) {
            builder.parameter(okio.ByteString.of(userAccount.getBytes()));
        }
        BindRequest$Builder entryBuilder = new BindRequest$Builder();
        entryBuilder.account(builder.build());
        entryBuilder.request_id(okio.ByteString.of(requestId.toBytes()));
        entryBuilder.force_delete(deleteAccount);
        return TcpClient.getInstance().sendCommand(64, entryBuilder.build());
    }

    /**
     * Command 67. accountId is required here, because getBytes on null throws, whereas bindAccount
     * accepts a null parameter.
     */
    public static boolean unbindAccount(String accountType, String account, String accountId, RequestId rid) {
        BoundAccount$Builder builder = new BoundAccount$Builder();
        builder.provider(accountType);
        builder.account(account);
        builder.parameter(okio.ByteString.of(accountId.getBytes()));
        UnBindRequest$Builder unBindBuilder = new UnBindRequest$Builder();
        unBindBuilder.account(builder.build());
        unBindBuilder.request_id(okio.ByteString.of(rid.toBytes()));
        return TcpClient.getInstance().sendCommand(67, unBindBuilder.build());
    }

    /**
     * Command 66 with only the request id.
     */
    public static boolean requestBoundAccounts(RequestId rid) {
        RequestBoundAccounts$Builder builder = new RequestBoundAccounts$Builder();
        builder.request_id(okio.ByteString.of(rid.toBytes()));
        return TcpClient.getInstance().sendCommand(66, builder.build());
    }

    /**
     * Command 134. The version comes from database slot 13 and is set only when present, so a
     * client with nothing stored sends the query without a version.
     */
    public static void requestMyServices(RequestId rid) {
        MyServicesQuery$Builder builder = new MyServicesQuery$Builder();
        int version = UserDatabase.getInstance().getVersion(13);
        if (version != UserDatabase.VERSION_NOT_FOUND) {
            builder.Version(version);
        }
        TcpClient.getInstance().sendCommand(134, builder.build());
    }

    /**
     * Command 123. A null aliasName throws on equals; any non-empty alias is sent as is.
     */
    public static boolean changeBuddyNickname(int userId, String aliasName, RequestId requestId) {
        ChangeBuddyInfo$Builder builder = new ChangeBuddyInfo$Builder();
        builder.BuddyId(userId);
        // an empty alias is sent as a marker value
        if (aliasName.equals("")) {
            builder.Nickname("[BT_EMPTY_ALIAS]");
        } else {
            builder.Nickname(aliasName);
        }
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        return TcpClient.getInstance().sendCommand(123, builder.build());
    }

    /**
     * Bypasses protobuf: a raw Packet of type 254 whose body is just the request id bytes.
     */
    public static boolean sendCustomRequest(RequestId rid) {
        return TcpClient.getInstance().sendPacket(new Packet(254, rid.toBytes()));
    }

    /**
     * Command 1 with the same client type 2 and version 637 the login messages send; neither
     * argument is used in the message.
     */
    public static boolean sendHello(int reserve, int maxTimeout) {
        return TcpClient.getInstance().sendCommand(1, new HelloInfo$Builder().ClientType(2).Version(637).build());
    }

    /**
     * Command 68 with version and provider set as builder fields.
     */
    public static boolean requestContactList(int version, String type) {
        RequestContactList$Builder builder = new RequestContactList$Builder();
        builder.version = version;
        builder.provider = type;
        return TcpClient.getInstance().sendCommand(68, builder.build());
    }

    /**
     * Sent as a SubCommandPacket with command 171 and sub 1 over the serialized GameOAuth bytes,
     * not through sendCommand. appid must parse as a long, so a null or non-numeric string throws
     * NumberFormatException. scope is an empty list and os_type is 2.
     */
    public static boolean requestGameOAuth(String reqId, String appid, String appkey, String redirectUrl) {
        GameOAuth$Builder builder = new GameOAuth$Builder();
        if (reqId != null) {
            builder.reqid = reqId;
        }
        builder.app_secret_key = appkey;
        builder.appid = Long.parseLong(appid);
        builder.os_type = 2;
        builder.redirect_url = redirectUrl;
        builder.scope = new ArrayList<>();
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(171, 1, builder.build().toByteArray()));
    }

    /**
     * Action "flip" on command 121. Unlike sendMobileFeatureAction, loc is required because its
     * fields are read directly. The FlipParam holding count, dislike ids and NeedReport false is
     * nested as bytes; autoLike is not used.
     */
    public static boolean flipProfiles(int count, boolean autoLike, List<Integer> dislikeList, GeoPoint loc, Filters filterInfo, RequestId rid) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.RequestId = rid.asString();
        FlipParam$Builder paramBuilder = new FlipParam$Builder();
        paramBuilder.Count = count;
        paramBuilder.NeedReport = false;
        paramBuilder.DislikeUserIds = dislikeList;
        builder.Latitude((float) loc.latitude);
        builder.Longitude((float) loc.longitude);
        if (filterInfo != null) {
            builder.FilterInfo = filterInfo;
        }
        builder.Param(okio.ByteString.of(paramBuilder.build().toByteArray()));
        builder.Action = "flip";
        return TcpClient.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Action "loc" with the requested ids nested as RequestLocationParam bytes and no coordinates.
     */
    public static boolean requestLocations(List<Integer> userIds, RequestId rid) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.RequestId(rid.asString());
        RequestLocationParam$Builder paramBuilder = new RequestLocationParam$Builder();
        paramBuilder.UserIds(userIds);
        builder.Param(okio.ByteString.of(paramBuilder.build().toByteArray()));
        builder.Action = "loc";
        return TcpClient.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Action "queryloc" carrying only the request id: no coordinates, parameter or filters.
     */
    public static boolean queryLocationByIp(RequestId requestId) {
        Logger.info("BBQueryUserLocationWithIpResponseProcessor requestUserLocationByIp %s", requestId.toString());
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.RequestId(requestId.asString());
        builder.Action = "queryloc";
        return TcpClient.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Command 9. The byte arrays are sent exactly as given, with no hashing here, unlike the
     * password in sendMobileLogin.
     */
    public static boolean changePassword(byte[] old_pass, byte[] new_pass, RequestId rid) {
        ChangePassword$Builder builder = new ChangePassword$Builder();
        builder.NewPassword(okio.ByteString.of(new_pass));
        builder.OldPassword(okio.ByteString.of(old_pass));
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        return TcpClient.getInstance().sendCommand(9, builder.build());
    }

    /**
     * Command 11 with a Request(10) handler keyed by the request id string; the returned sequence
     * number is ignored.
     */
    public static void changePluginNotification(RequestId rid, String tags, boolean active) {
        ChangePluginNotification$Builder builder = new ChangePluginNotification$Builder();
        builder.Tag(tags);
        builder.Enabled(active);
        builder.RequestId(okio.ByteString.of(rid.toBytes()));
        TcpClient.getInstance().sendCommandWithCallback(11, builder.build(), new Request(10), rid.asString());
    }
}
