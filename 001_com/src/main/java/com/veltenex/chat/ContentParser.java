package com.veltenex.chat;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import android.util.Pair;

/**
 * Reads the content bytes of a chat message of one kind of session. parseText gives the text
 * first; each method returns null when the bytes do not hold what it reads.
 */
public interface ContentParser {

    Pair<String, String> parseText(byte[] content);

    LocalURLRawInfo parseContentSharingInfo(byte[] content);

    LocalGameURLRawInfo parseGameUrlSharingInfo(byte[] content);

    LocalForumShareInfo parseForumSharingInfo(byte[] content);
}
