package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.Buzz;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the reply to asking for a page of a club's buzz posts. The reply is a ResponseBuzz; "CLUB_BUZZ_POST_LIST" is posted with its request id and the posts as data
 * (an empty list when the reply has none); the posts are stored, and "LIST_UPDATED" tells the
 * club's screens (the club's id as data) that its list request was answered. Sub-command 38 is this project's choice.
 */
public class BuzzPostGetListProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_POST_LIST";

    public int getCommand() {
        return 38;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseBuzz response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseBuzz.class);
        if (response == null) {
            return;
        }
        List<DBClubBuzzPost> posts = new ArrayList<DBClubBuzzPost>();
        if (response.Buzz != null) {
            for (Buzz buzz : response.Buzz) {
                posts.add(new DBClubBuzzPost(buzz));
            }
            DatabaseManager.getInstance().getClubBuzzPostDao().updateBuzzPostList(posts);
        }
        EventBus.getInstance().post("CLUB_BUZZ_POST_LIST", new RequestEvent(response.RequestId, 0, response.Buzz == null ? new java.util.ArrayList() : response.Buzz));
        Object request = response.RequestId == null ? null : RequestManager.getInstance().getRequest(new PasswordModel(response.RequestId));
        if (request instanceof BuzzGetListRequest) {
            RequestManager.getInstance().finishRequest((BuzzGetListRequest) request);
            EventBus.getInstance().post("LIST_UPDATED", new BaseEvent(((BuzzGetListRequest) request).getClubId()));
        }
    }
}
