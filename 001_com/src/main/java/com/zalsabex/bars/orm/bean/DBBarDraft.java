/*
 * Maps one compose draft to an ORMLite row whose primary key is built from the bar, thread and
 * post ids, with -1 marking a level that does not exist yet. Three factory methods cover a new
 * thread, a new post in a thread, and an edit of an existing thread post; each stores the draft
 * body as an opaque string. Because the key is derived from the target, two drafts for the same
 * target share a key.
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

    @DatabaseField(columnName = "draft_id", id = true) //draftId = barId + "_" + threadId + "_" + postId
    private String draftId;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "post_id", index = true)
    private long postId;

    @DatabaseField(columnName = "thread_id", index = true)
    private long threadId;

    @DatabaseField(columnName = "content_info")
    private String contentInfo;

    /**
     * Example: barId 12 gives the draft id "12_-1_-1".
     */
    public static DBBarDraft generateNewThread(int barId, String contentInfo) {
        DBBarDraft draft = new DBBarDraft();
        draft.barId = barId;
        draft.threadId = -1;
        draft.postId = -1;
        draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
        draft.contentInfo = contentInfo;
        return draft;
    }

    /**
     * Example: barId 12 and threadId 345 give "12_345_-1".
     */
    public static DBBarDraft generateNewPost(int barId, long threadId, String contentInfo) {
        DBBarDraft draft = new DBBarDraft();
        draft.barId = barId;
        draft.threadId = threadId;
        draft.postId = -1;
        draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
        draft.contentInfo = contentInfo;
        return draft;
    }

    /**
     * Example: barId 12, threadId 345 and postId 678 give "12_345_678".
     */
    public static DBBarDraft generateEditThreadAndPost(int barId, long threadId, long postId, String contentInfo) {
        DBBarDraft draft = new DBBarDraft();
        draft.barId = barId;
        draft.threadId = threadId;
        draft.postId = postId;
        draft.draftId = compose(draft.barId, draft.threadId, draft.postId);
        draft.contentInfo = contentInfo;
        return draft;
    }

    /**
     * Joins the three ids with the separator in bar, thread, post order; the factories rely on
     * this order to produce one key per target.
     */
    private static String compose(int barId, long threadId, long postId) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(barId);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(threadId);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(postId);
        return stringBuilder.toString();
    }

    public String getContentInfo(){
        return contentInfo;
    }

    /**
     * Writes JSONObject.NULL for a null value so the key is still present in the output. A
     * JSONException is ignored, which leaves the object without that key.
     */
    static void put(JSONObject jsonObject, String key, Object value) {
        try {
            if (value == null) {
                jsonObject.put(key, JSONObject.NULL);
            } else {
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
        }
    }
}
