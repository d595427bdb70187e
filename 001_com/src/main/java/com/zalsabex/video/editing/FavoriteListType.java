package com.zalsabex.video.editing;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The gson type of the recent-songs list: the md5s of the tracks, newest first. */
final class FavoriteListType extends TypeToken<ArrayList<String>> {
}
