/*
 * Registers every packet handler of the plugin on one of two connections: lobby handlers go to the
 * first Connection and channel handlers to the second. Each handler object is registered twice on
 * its connection, as a data handler and as a timeout listener, so one instance serves both
 * callbacks for its command id. The static Wire instance is the decoder that the handlers share,
 * calling its parseFrom to turn payload bytes into protocol message objects. registerHandlers must
 * run only after AppContext holds its services, because constructing any PacketHandler reads them
 * from the AppContext singleton.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.renvemex.network.dispatch.Connection;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.ErrorInfoHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.ConnectionFailedHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.IgnoredHandler21;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.IgnoredHandler22;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.LobbyConnectedHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.LobbyDisconnectedHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.PurchaseSilverHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.RequestTokenHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.lobby.SingerInfoListHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ChannelConfigHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ChannelConnectedHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ChannelDisconnectAckHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ChannelDisconnectedHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ChannelUserListHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ClearMicQueueHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ForceLeaveChannelHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.GetUserReceivedGiftHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.GiftBannerNotifyHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.JoinChannelErrorHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.JoinSubChannelHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.KickErrorHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.KickUserHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.LeaveChannelHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.LeaveMicQueueHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.MicQueueInfoHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.MicQueueUserMoveHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.PublicChatHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.SendGiftResponseHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.SingerInfoHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.SubCommandHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.UserInfoHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.UserJoinChannelHandler;
import com.ixtefen.android.talktalk.plugin.network.handler.event.VideoBroadcastStateHandler;
import com.ixtefen.android.talktalk.plugin.network.request.packet.AllowUserS2CProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.BroadcastResultProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.EventOnlineNotifyProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowNotifyProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowUserNotifyInfoProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.JoinChannelResultProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.JoinMicQueueProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.UserFollowInfoProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.VideoBroadcastPermissionProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.ChannelEndPointProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.ChannelInfoProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.ChannelListProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.CreateMobileRoomProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.HelloProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.LiveChannelsProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.RequestTokenProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.RequestUserInfoListProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.SimpleLoginProcessor;
import com.ixtefen.android.talktalk.plugin.network.request.TopupResponseHandler;
import com.ixtefen.android.talktalk.plugin.network.request.UserCurrencyProcessor;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members; callers use it through registerHandlers and the shared wire field.
 */
public final class PacketRegistry {
	/**
	 * Shared decoder for every handler shown here. A call to parseFrom(bytes, start, count, type)
	 * reads count bytes beginning at start into the given message class. The field is public and
	 * not final, so replacing it changes decoding for all handlers at once.
	 */
	public static Wire wire = new Wire();

	/**
	 * Builds and registers the lobby list first, then builds a new list for the channel
	 * connection. Each list holds newly constructed objects, so each handler instance belongs to
	 * one connection only. Neither connection is checked for null; a null argument throws
	 * NullPointerException inside the add helper on its first handler.
	 */
	public static void registerHandlers(Connection lobbyConnection, Connection channelConnection) {
		// Request processors and push handlers share this list; all of them are PacketHandler
		// subclasses, each identified by the value its commandId returns.
		List<PacketHandler> callbacks = new ArrayList<PacketHandler>();
		callbacks.add(new RequestTokenHandler());
		callbacks.add(new ErrorInfoHandler());
		callbacks.add(new IgnoredHandler22());
		callbacks.add(new IgnoredHandler21());
		callbacks.add(new RequestUserInfoListProcessor());
		callbacks.add(new PurchaseSilverHandler());
		callbacks.add(new LobbyConnectedHandler());
		callbacks.add(new ConnectionFailedHandler());
		callbacks.add(new LobbyDisconnectedHandler());
		callbacks.add(new SingerInfoListHandler());
		callbacks.add(new RequestTokenProcessor());
		callbacks.add(new CreateMobileRoomProcessor());
		callbacks.add(new UserFollowInfoProcessor());
		callbacks.add(new HelloProcessor());
		callbacks.add(new LiveChannelsProcessor());
		callbacks.add(new SimpleLoginProcessor());
		callbacks.add(new ChannelListProcessor());
		callbacks.add(new ChannelInfoProcessor());
		callbacks.add(new ChannelEndPointProcessor());
		callbacks.add(new ZalsabexLoginProcessor());
		callbacks.add(new UserCurrencyProcessor());
		callbacks.add(new TopupResponseHandler());
		// Every lobby handler gets both the data registration and the timeout registration on the
		// lobby connection.
		addHandlers(lobbyConnection, callbacks);

		// Assigns a new list rather than clearing the old one, so the lobby list that addHandlers
		// has already consumed is left as it was.
		callbacks = new ArrayList<PacketHandler>();
		// Channel-side handlers start here; each reports its id through getCommand, which returns
		// commandId.
		callbacks.add(new ChannelConnectedHandler()); // 235
		callbacks.add(new ChannelDisconnectAckHandler());
		callbacks.add(new ChannelDisconnectedHandler());
		callbacks.add(new JoinChannelResultProcessor());
		callbacks.add(new ChannelConfigHandler());
		callbacks.add(new LeaveChannelHandler());
		callbacks.add(new UserJoinChannelHandler());
		callbacks.add(new VideoBroadcastStateHandler());
		callbacks.add(new PublicChatHandler());
		callbacks.add(new ChannelUserListHandler());
		callbacks.add(new GetUserReceivedGiftHandler());
		callbacks.add(new SendGiftResponseHandler());
		callbacks.add(new FollowNotifyProcessor());
		callbacks.add(new SubCommandHandler());
		callbacks.add(new JoinMicQueueProcessor());
		callbacks.add(new LeaveMicQueueHandler());
		callbacks.add(new MicQueueInfoHandler());
		callbacks.add(new ClearMicQueueHandler());
		callbacks.add(new MicQueueUserMoveHandler());
		callbacks.add(new GiftBannerNotifyHandler());
		callbacks.add(new JoinSubChannelHandler());
		callbacks.add(new VideoBroadcastPermissionProcessor());
		callbacks.add(new AllowUserS2CProcessor());
		callbacks.add(new EventOnlineNotifyProcessor());
		callbacks.add(new FollowUserNotifyInfoProcessor());
		callbacks.add(new BroadcastResultProcessor());
		callbacks.add(new JoinChannelErrorHandler());
        callbacks.add(new KickErrorHandler());
        callbacks.add(new KickUserHandler());
        callbacks.add(new ForceLeaveChannelHandler());
        callbacks.add(new UserInfoHandler());
        callbacks.add(new SingerInfoHandler());
		// The channel list goes through addOtherHandlers, which makes the same two registrations
		// per handler as addHandlers.
		addOtherHandlers(channelConnection, callbacks);
	}

	/**
	 * Registers each handler as DataHandler and then as TimeoutListener on the same connection, in
	 * list order. getCommand and getErrorCommand both return commandId, so both kinds of callback
	 * for that id reach the same object. An empty list registers nothing.
	 */
	private static void addHandlers(Connection connection, List<PacketHandler> callbacks) {
		for (PacketHandler callback : callbacks) {
			connection.addDataHandler(callback);
			connection.addTimeoutListener(callback);
		}
	}

	/**
	 * Runs the same loop as addHandlers: data registration, then timeout registration, for each
	 * handler in list order.
	 */
	private static void addOtherHandlers(Connection con, List<PacketHandler> list) {
		for (PacketHandler handler : list) {
			con.addDataHandler(handler);
			con.addTimeoutListener(handler);
		}
	}

}
