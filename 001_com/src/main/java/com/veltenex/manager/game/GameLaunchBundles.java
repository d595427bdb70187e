/*
 * Builds the extras Bundle for launching a game from four kinds of game data, using the same key
 * names for each. Every variant sets the game id, the open id carried by the data, and
 * open_id_source, which is the open id GameAuthManager saved for that game id, or "" if none was
 * saved. The image, formatted and share variants add the game URI; the image, extra and formatted
 * variants add the media tag.
 */
package com.veltenex.manager.game;

import android.os.Bundle;

import com.veltenex.data.GameExtraData;
import com.veltenex.data.share.GameFormattedData;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.game.GameShareData;

public final class GameLaunchBundles {
    public static Bundle buildLaunchBundle(GameImageData gameImageData) {
        Bundle bundle = new Bundle();
        bundle.putString("com.ixtefen.msdk.game_launch_open_id", gameImageData.getOpenId());
        // The int game id becomes text through + "", because stored open ids are keyed by string.
        // getInstance runs check() on first use, so this read works even before any exchange has
        // happened.
        bundle.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager.getInstance().getOpenId(gameImageData.getGameId() + ""));
        bundle.putString("com.ixtefen.msdk.game_launch_media_tag", gameImageData.getMediaTag());
        bundle.putInt("com.ixtefen.msdk.game_launch_game_id", gameImageData.getGameId());
        bundle.putString("com.ixtefen.msdk.game_launch_game_uri", gameImageData.getGameUri());
        return bundle;
    }

    public static Bundle buildLaunchBundle(GameExtraData gameExtraData) {
        Bundle bundle = new Bundle();
        bundle.putString("com.ixtefen.msdk.game_launch_open_id", gameExtraData.getOpenId());
        bundle.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager.getInstance().getOpenId(gameExtraData.getGameId() + ""));
        bundle.putString("com.ixtefen.msdk.game_launch_media_tag", gameExtraData.getMediaTag());
        bundle.putInt("com.ixtefen.msdk.game_launch_game_id", gameExtraData.getGameId());
        return bundle;
    }

    public static Bundle buildLaunchBundle(GameFormattedData gameFormattedData) {
        Bundle bundle = new Bundle();
        bundle.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager.getInstance().getOpenId(gameFormattedData.getGameId() + ""));
        bundle.putString("com.ixtefen.msdk.game_launch_open_id", gameFormattedData.getOpenId());
        bundle.putString("com.ixtefen.msdk.game_launch_media_tag", gameFormattedData.getMediaTag());
        bundle.putInt("com.ixtefen.msdk.game_launch_game_id", gameFormattedData.getGameId());
        bundle.putString("com.ixtefen.msdk.game_launch_game_uri", gameFormattedData.getGameUri());
        return bundle;
    }

    public static Bundle buildLaunchBundle(GameShareData gameShareData) {
        Bundle bundle = new Bundle();
        bundle.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager.getInstance().getOpenId(gameShareData.getGameId() + ""));
        bundle.putString("com.ixtefen.msdk.game_launch_open_id", gameShareData.getOpenId());
        bundle.putInt("com.ixtefen.msdk.game_launch_game_id", gameShareData.getGameId());
        bundle.putString("com.ixtefen.msdk.game_launch_game_uri", gameShareData.getGameUri());
        return bundle;
    }
}
