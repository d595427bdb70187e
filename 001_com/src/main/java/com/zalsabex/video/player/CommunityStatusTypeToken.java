/*
 * Gson type token that keeps the HashMap<Integer, Integer> type at runtime despite erasure.
 */
package com.zalsabex.video.player;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class CommunityStatusTypeToken extends TypeToken<HashMap<Integer, Integer>> {
    CommunityStatusTypeToken()
    { }
}
