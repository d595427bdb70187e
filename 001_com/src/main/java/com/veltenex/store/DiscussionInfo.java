package com.veltenex.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.discussion.BBChatInfo;
import com.veltenex.discussion.GroupChatInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One discussion (group chat) as its screens show it: its id, its name, its topic and topic icon
 * (kept in the "discussion" preferences under "name.<id>", "topic.<id>" and "topic_icon.<id>";
 * the name falls back to its ChatStore session's) and the id of the vote its chat shows. Changes
 * made in the options screen wait in getPendingChanges (key NAME) until commitChanges stores them.
 */
public final class DiscussionInfo {
    private static final String PREFS_NAME = "discussion";

    public static final String NAME = "name";

    private final long id;
    private final Map<String, String> pendingChanges = new HashMap<String, String>();

    public DiscussionInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /** Discussions have no group id of their own; it is the discussion id. */
    public long getGroupId() {
        return id;
    }

    public String getName() {
        return prefs().getString(NAME + "." + id, GroupChatInfo.forId(id).getName());
    }

    public Map<String, String> getPendingChanges() {
        return pendingChanges;
    }

    /** Stores the changes (NAME) and clears them from the pending ones. */
    public void commitChanges(Map<String, String> changes) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> change : changes.entrySet()) {
            editor.putString(change.getKey() + "." + id, change.getValue());
        }
        editor.apply();
        changes.clear();
    }

    public String getTopic() {
        return prefs().getString("topic." + id, "");
    }

    /** The topic icon's index in TopicResourceMaps; 0 when none was chosen. */
    public int getTopicIcon() {
        return prefs().getInt("topic_icon." + id, 0);
    }

    public void setTopic(String topic, int iconIndex) {
        prefs().edit().putString("topic." + id, topic).putInt("topic_icon." + id, iconIndex).apply();
    }

    /** The vote the discussion's chat shows, or 0. */
    public int getActiveVoteId() {
        return new BBChatInfo(id).getVoteId();
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
