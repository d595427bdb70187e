/*
 * Registers the app's response handlers with the dispatcher owned by the TcpClient singleton, in
 * one static pass. registerAll builds a fresh instance of each handler and passes it to register;
 * four objects also go to registerTimeout, each the same instance in both roles. The calls are
 * grouped by the handlers' packages: connection and chat processors, accountbinding, buddy,
 * location, p2p signal, public-account services and account user handlers. All methods are static,
 * so nothing is held here between calls.
 */
package com.zalsabex.network.registry;

import com.zalsabex.accountbinding.AccountBindResponseHandler;
import com.zalsabex.accountbinding.BlackListResponseHandler;
import com.zalsabex.accountbinding.BoundedAccountsResponseHandler;
import com.zalsabex.accountbinding.ContactListResponseHandler;
import com.zalsabex.accountbinding.ContactUpdateResponseHandler;
import com.zalsabex.accountbinding.RecommendFriendResponseHandler;
import com.zalsabex.accountbinding.UnbindResponseHandler;
import com.zalsabex.account.user.ChangePasswordResultProcessor;
import com.zalsabex.account.user.DeleteAccountResultProcessor;
import com.zalsabex.account.user.MyLikesResultProcessor;
import com.zalsabex.account.user.RequestUserInfoErrorProcessor;
import com.zalsabex.account.user.UserInfoListResultProcessor;
import com.zalsabex.account.user.UserInfoResultProcessor;
import com.zalsabex.account.user.UserNotificationInfoProcessor;
import com.zalsabex.account.user.UserSignatureInfoProcessor;
import com.zalsabex.buddy.BuddyDeleteHandler;
import com.zalsabex.buddy.BuddyInfoListHandler;
import com.zalsabex.buddy.BuddySimpleInfoListHandler;
import com.zalsabex.buddy.BuddyOnlineHandler;
import com.zalsabex.buddy.BuddyOnlineListHandler;
import com.zalsabex.buddy.MyInfoChangedHandler;
import com.zalsabex.buddy.RemoteAddBuddyResultHandler;
import com.zalsabex.buddy.RemoteRequestAddBuddyHandler;
import com.zalsabex.buddy.SignatureListProcessor;
import com.zalsabex.protocol.buddy.UserInfoProcessor;
import com.zalsabex.buddy.UserLogoffTimeHandler;
import com.zalsabex.chat.processor.ChatAckProcessor;
import com.zalsabex.chat.processor.ChatInfoProcessor;
import com.zalsabex.chat.processor.NonBuddyChatProcessor;
import com.zalsabex.chat.processor.RemoteChatAckProcessor;
import com.zalsabex.protocol.message.ChatCleanupProcessor;
import com.zalsabex.protocol.message.ChatFetchProcessor;
import com.zalsabex.chat.processor2.ChatMessageAckProcessor;
import com.zalsabex.protocol.message.ChatMessageSyncProcessor;
import com.zalsabex.protocol.message.ChatResendProcessor;
import com.zalsabex.protocol.message.ChatSendAckHandler;
import com.zalsabex.protocol.message.ChatStatusProcessor;
import com.zalsabex.chat.processor2.GroupMessageIdSyncProcessor;
import com.zalsabex.chat.processor2.NeedFinishRegProcessor;
import com.zalsabex.chat.processor2.ConnectFailedHandler;
import com.zalsabex.chat.processor2.ErrorInfoHandler;
import com.zalsabex.chat.processor2.HelloInfoResponseHandler;
import com.zalsabex.chat.processor2.LoginResponseHandler;
import com.zalsabex.chat.processor2.ServerPingHandler;
import com.zalsabex.chat.processor2.TcpConnectedHandler;
import com.zalsabex.chat.processor2.TcpDisconnectHandler;
import com.zalsabex.protocol.message.OfflineChatProcessor;
import com.zalsabex.chat.processor2.OfflineMessageEndProcessor;
import com.zalsabex.chat.processor2.RequestAckProcessor;
import com.zalsabex.location.IpLocationResponseProcessor;
import com.zalsabex.location.LocationResponseProcessor;
import com.zalsabex.p2p.signal.P2PRequestHandler;
import com.zalsabex.p2p.signal.P2PResponseAckHandler;
import com.zalsabex.p2p.signal.P2PResponseHandler;
import com.zalsabex.service.publicaccount.AddServiceResultProcessor;
import com.zalsabex.service.publicaccount.MyServicesResultProcessor;
import com.zalsabex.service.publicaccount.RemoveServiceResultProcessor;
import com.renvemex.network.dispatch.DataHandler;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.net.TcpClient;

public final class ProtocolRegistry {

    /**
     * Each call constructs new instances, so calling it twice gives the dispatcher a second set of
     * every handler; TcpClient.getInstance() must already work when it runs. The dispatcher
     * receives the handlers in the order written.
     */
    public static void registerAll() {
        // connection, hello, login and server errors
        register(new TcpConnectedHandler());
        register(new TcpDisconnectHandler());
        register(new ConnectFailedHandler());
        register(new HelloInfoResponseHandler());
        // Kept in a local so the object that handles login responses is the one told about
        // timeouts; two separate instances would not share state.
        LoginResponseHandler loginResponseHandler = new LoginResponseHandler();
        register((DataHandler) loginResponseHandler);
        registerTimeout((TimeoutListener) loginResponseHandler);
        register(new ErrorInfoHandler());
        register(new ServerPingHandler());

        // Response handlers from the accountbinding package.
        register(new ContactUpdateResponseHandler());
        register(new ContactListResponseHandler());
        register(new AccountBindResponseHandler());
        register(new BoundedAccountsResponseHandler());
        register(new UnbindResponseHandler());
        register(new BlackListResponseHandler());
        register(new RecommendFriendResponseHandler());

        // Handlers from the buddy package.
        register(new BuddyInfoListHandler());
        register(new BuddySimpleInfoListHandler());
        register(new BuddyOnlineListHandler());
        register(new SignatureListProcessor());
        register(new MyInfoChangedHandler());
        register(new BuddyOnlineHandler());
        register(new RemoteRequestAddBuddyHandler());
        register(new RemoteAddBuddyResultHandler());
        register(new BuddyDeleteHandler());

        // UserInfoProcess
        register(new UserLogoffTimeHandler());
        // Imported from protocol.buddy, not the buddy package used above.
        register(new UserInfoProcessor());

        // Chat Processor
        register(new ChatInfoProcessor());
        register(new ChatAckProcessor());
        register(new RemoteChatAckProcessor());
        register(new NonBuddyChatProcessor());

        // new chat commands
        register(new ChatMessageSyncProcessor());
        // registered both as data handler and as timeout listener
        ChatSendAckHandler chatSendAckHandler = new ChatSendAckHandler();
        // One instance in both roles: register takes it as a data handler, registerTimeout as a
        // timeout listener.
        register((DataHandler) chatSendAckHandler);
        registerTimeout((TimeoutListener) chatSendAckHandler);
        register(new ChatMessageAckProcessor());
        register(new OfflineMessageEndProcessor());
        register(new GroupMessageIdSyncProcessor());
        register(new ChatResendProcessor());
        register(new ChatCleanupProcessor());
        register(new OfflineChatProcessor());
        register(new ChatStatusProcessor());
        register(new NeedFinishRegProcessor());
        // Same dual registration as chatSendAckHandler.
        RequestAckProcessor requestAckProcessor = new RequestAckProcessor();
        register((DataHandler) requestAckProcessor);
        registerTimeout((TimeoutListener) requestAckProcessor);
        register(new ChatFetchProcessor());
        // Location handlers, registered inside the chat block.
        register(new LocationResponseProcessor());
        register(new IpLocationResponseProcessor());

        // P2P SIGNAL
        register(new P2PRequestHandler());
        register(new P2PResponseAckHandler());
        register(new P2PResponseHandler());
        // pa
        register(new MyServicesResultProcessor());
        register(new AddServiceResultProcessor());
        register(new RemoveServiceResultProcessor());

        // user info
        register(new UserInfoResultProcessor());
        // Last of the four dual-role objects, so its timeout callback reaches the same instance
        // that handles its data.
        UserInfoListResultProcessor userInfoListResultProcessor = new UserInfoListResultProcessor();
        register((DataHandler) userInfoListResultProcessor);
        registerTimeout((TimeoutListener) userInfoListResultProcessor);
        register(new RequestUserInfoErrorProcessor());
        //get session signature
        register(new UserSignatureInfoProcessor());

        // The remaining handlers all come from account.user.
        register(new DeleteAccountResultProcessor());
        //my like
        register(new MyLikesResultProcessor());
        //change password
        register(new ChangePasswordResultProcessor());
        //register user notification result
        register(new UserNotificationInfoProcessor());
    }

    /**
     * Data handlers go through register and timeout listeners through registerTimeout: one overloaded
     * name would make every ResponseHandler, which is both, an ambiguous call.
     */
    private static <T extends DataHandler> void register(T handler) {
        // Every handler goes to the TcpClient singleton's one dispatcher.
        TcpClient.getInstance().getDispatcher().registerHandler(handler);
    }

    private static <T extends TimeoutListener> void registerTimeout(T listener) {
        // Timeout listeners reach the same dispatcher through a separate registration call.
        TcpClient.getInstance().getDispatcher().registerTimeoutListener(listener);
    }
}
