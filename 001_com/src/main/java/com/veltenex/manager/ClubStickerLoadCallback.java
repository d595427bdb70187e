/*
 * Handles the download of the club sticker list. On success it caches the raw JSON and the current
 * time in the owner's preferences, parses the JSON into the caller's lists, and posts
 * CLUB_LOAD_CHECK_IN_STICKER with TRUE on the UI bus. On error it posts the same event with FALSE,
 * so listeners hear back either way.
 */
package com.veltenex.manager;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ClubStickerLoadCallback extends JsonDownloadHandler {
    private final List<String> icons;
    private final List<String> names;
    private final ArrayList<ArrayList<String>> stickerLists;
    final StickerManager2 owner;

    public ClubStickerLoadCallback(StickerManager2 owner, List icons, List names, ArrayList stickerLists) {
        this.owner = owner;
        this.icons = icons;
        this.names = names;
        this.stickerLists = stickerLists;
    }

    @Override
    public final void onError(int errorCode) {
        super.onError(errorCode);
        EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new BusEvent(Boolean.FALSE), BusType.UI_BUS);
    }

    @Override
    protected final void onJSonObject(JSONObject obj) {
        // The JSON is stored before it is parsed so that loadClubStickers can reuse it for a day
        // without downloading again.
        owner._setString("CLUB_STICK_INFO", obj.toString());
        owner._setInt(owner.clubUpdateKey, TimeUtils.currentUnixSeconds());
        StickerManager2.parseClubPackages(obj, icons, names, stickerLists);
        EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new BusEvent(Boolean.TRUE), BusType.UI_BUS);
    }
}
