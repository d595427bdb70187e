/*
 * Maps one draft row of bb_bar_draft, keyed by a string built from the bar, thread and post ids it
 * targets, so the same triple always yields the same key; the draft body is kept as a string.
 * Three factories cover a new thread, a reply in an existing thread and an edit of a given thread
 * and post. put is the shared JSON helper used by the draft content classes.
 */
package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "bb_bar_draft")
public class DBBarDraft {
	private static final String SEPARATOR = "_";
	public static String FIELD_BAR_ID = "bar_id";
	public static String FIELD_THREAD_ID = "thread_id";
	public static String FIELD_POST_ID = "post_id";

	@DatabaseField(columnName = "content_info")
	private String contentInfo;

	/**
	 * bar_id_ + thread_id_ + post_id
	 * 
	 */
	@DatabaseField(id = true, columnName = "draft_id")
	private String draftId;

	/**
	 * -1 if not editing one post
	 */
	@DatabaseField(columnName = "post_id", index = true)
	private long postId;

	/**
	 * -1 if not editing one thread
	 */
	@DatabaseField(columnName = "thread_id", index = true)
	private long threadId;

	/**
	 * bar_id
	 */
	@DatabaseField(columnName = "bar_id", index = true)
	private int barId;

	public static DBBarDraft generateNewThread(int barId, String content) {
		DBBarDraft draft = new DBBarDraft();
		draft.barId = barId;
		draft.threadId = -1;
		draft.postId = -1;
		// With thread and post both -1, bar 12 gives the key 12_-1_-1.
		draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
		draft.contentInfo = content;
		return draft;
	}

	public static DBBarDraft generateNewPost(int barId, long threadId,
			String content) {
		DBBarDraft draft = new DBBarDraft();
		draft.barId = barId;
		draft.threadId = threadId;
		// Post -1 marks a new reply; bar 12 and thread 345 give 12_345_-1.
		draft.postId = -1;
		draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
		draft.contentInfo = content;
		return draft;
	}

	public static DBBarDraft generateEditThreadAndPost(int barId,
			long threadId, long postId, String content) {
		DBBarDraft draft = new DBBarDraft();
		draft.barId = barId;
		draft.threadId = threadId;
		draft.postId = postId;
		draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
		draft.contentInfo = content;
		return draft;
	}

	private static String compose(int barId, long threadId, long postId) {
		return barId + SEPARATOR + threadId + SEPARATOR + postId;
	}

	public String getContentInfo() {
		return contentInfo;
	}
	
	static void put(JSONObject jsonObject, String key, Object value) {
        try {
            // Null becomes JSONObject.NULL so the key is still written; a JSONException from put
            // is dropped, leaving the key unset.
            if (value == null) {
                jsonObject.put(key, JSONObject.NULL);
            } else {
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
        }
    }
}
