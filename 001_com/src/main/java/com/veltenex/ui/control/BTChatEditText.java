package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The chat and comment input. Typing '@' starts a mention: the mention listener is told, and
 * the user picked is inserted as "@name", a tag that is deleted whole and whose user id the
 * sender reads from getUserTags.
 */
public class BTChatEditText extends BTEmojiEditText {

    /** A user tagged in the text: where "@name" starts, its length and the user's id. */
    public static final class UserTag {
        public final int offset;
        public final int length;
        public final int userId;

        UserTag(int offset, int length, int userId) {
            this.offset = offset;
            this.length = length;
            this.userId = userId;
        }
    }

    /** Told when '@' is typed, and of the text typed after it while the mention is open. */
    public interface OnMentionListener {
        void onMentionStart();

        void onMentionFilter(String filter);
    }

    /** 0 idle, 1 a mention is being typed, 2 its '@' was deleted, 3 a character was deleted. */
    int mentionState;
    /** Where the '@' of the open mention stands. */
    int mentionStart = -1;
    private MentionTextWatcher mentionWatcher = new MentionTextWatcher(this);
    private OnMentionListener mentionListener;

    public BTChatEditText(Context context) {
        super(context);
        addTextChangedListener(mentionWatcher);
    }

    public BTChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(mentionWatcher);
    }

    public BTChatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(mentionWatcher);
    }

    public void setOnMentionListener(OnMentionListener listener) {
        this.mentionListener = listener;
    }

    /** A '@' was typed at start. */
    void onMentionStarted(int start, int count) {
        if (mentionListener != null) {
            mentionListener.onMentionStart();
        }
    }

    /** The text typed after the open mention's '@', lower-cased and trimmed. */
    void onMentionFilter(String filter) {
        if (mentionListener != null) {
            mentionListener.onMentionFilter(filter);
        }
    }

    /** Closes the open mention. */
    void finishMention() {
        mentionStart = -1;
    }

    /** Removes the '@' of the open mention and what was typed after it, and closes it. */
    public void removeMentionTrigger() {
        Editable text = getEditableText();
        int end = getSelectionEnd();
        if (mentionStart >= 0 && mentionStart < end && end <= text.length()) {
            mentionState = 0;
            text.delete(mentionStart, end);
        }
        mentionState = 0;
        finishMention();
    }

    /** Inserts "@name " at the cursor, the "@name" part tagged with the user. */
    public void insertMention(String name, int userId) {
        // The inserted '@' must not open a new mention.
        mentionState = -1;
        Editable text = getEditableText();
        int start = Math.max(getSelectionStart(), 0);
        String mention = "@" + name;
        text.insert(start, mention + " ");
        text.setSpan(new DeletableSpan(Color.BLUE, userId), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + mention.length() + 1);
        mentionState = 0;
        finishMention();
    }

    /** Tags the user at the cursor, as insertMention does. */
    public void addUserTag(String name, int userId) {
        insertMention(name, userId);
    }

    /** Drops tags whose text was deleted, so getUserTags names only those still in the text. */
    public void updateTagSpans() {
        Editable text = getEditableText();
        for (DeletableSpan span : text.getSpans(0, text.length(), DeletableSpan.class)) {
            if (text.getSpanStart(span) >= text.getSpanEnd(span)) {
                text.removeSpan(span);
            }
        }
    }

    /** The users tagged in the text, in text order. */
    public List<UserTag> getUserTags() {
        final Editable text = getEditableText();
        DeletableSpan[] spans = text.getSpans(0, text.length(), DeletableSpan.class);
        Arrays.sort(spans, new Comparator<DeletableSpan>() {
            @Override
            public int compare(DeletableSpan a, DeletableSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        List<UserTag> tags = new ArrayList<UserTag>();
        for (DeletableSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start < end) {
                tags.add(new UserTag(start, end - start, span.userId));
            }
        }
        return tags;
    }

    /** The tag that ends at the cursor, the one a deletion there removes whole; or null. */
    DeletableSpan getDeletableSpan() {
        Editable text = getEditableText();
        int cursor = getSelectionStart();
        for (DeletableSpan span : text.getSpans(0, text.length(), DeletableSpan.class)) {
            if (text.getSpanEnd(span) == cursor && text.getSpanStart(span) < cursor) {
                return span;
            }
        }
        return null;
    }

    /** Lets the field go: it stops watching its text and telling the mention listener. */
    public void recycle() {
        removeTextChangedListener(mentionWatcher);
        mentionListener = null;
    }
}
