package com.veltenex.data.chat;

import LocalApp.AuthCache.LocalLocationRawInfo;

import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.cell.BaseCellData;
import com.veltenex.geo.GeoPoint;

/**
 * A location message of a group chat; the menu offers to open its place in a map app.
 */
public class ChatAdapter extends BaseCellData {

    public ChatAdapter(ChatKeyHolder message) {
        super(message);
    }

    /** The shared place, labelled with its title; null when the content does not parse. */
    public final GeoPoint getLocation() {
        LocalLocationRawInfo info = ChatMessageCodec.parseLocationInfo(message.getContent());
        if (info == null) {
            return null;
        }
        GeoPoint point = new GeoPoint(info.Latitude, info.Longitude);
        point.title = point.label = info.Title;
        return point;
    }
}
