/*
 * Tracks an @-mention typed in BTChatEditText through the editor's shared mentionState field. The
 * states are 0 idle, 1 mention open, 2 its '@' being deleted, and 3 a deletion seen while idle.
 * Typing a single '@' opens a mention, and each later edit sends the text after the '@' to
 * onMentionFilter. A space, or deleting the '@', ends the mention through finishMention. A
 * deletion while idle makes afterTextChanged remove the editor's deletable span as a whole.
 */
package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

final class MentionTextWatcher implements TextWatcher {
    final BTChatEditText editText;

    MentionTextWatcher(BTChatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.editText.mentionState == 3) {
            DeletableSpan span = this.editText.getDeletableSpan();
            if (span != null) {
                Editable text = this.editText.getEditableText();
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.replace(spanStart, spanEnd, "");
            }
            this.editText.mentionState = 0;
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a one-character deletion is checked; removing the '@' itself moves the state to 2
        // so that the following onTextChanged closes the mention.
        if (this.editText.mentionState == 1 && after == 0 && count == 1) {
            boolean deleted = false;
            if (start < s.length() && s.charAt(start) == 64) {
                deleted = true;
            }

            if (deleted) {
                this.editText.mentionState = 2;
            }
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.editText.mentionState == 0) {
            boolean newMention = false;
            if (start < s.length() && s.charAt(start) == 64) {
                newMention = true;
            }

            if (newMention && count == 1) {
                this.editText.mentionState = 1;
                this.editText.mentionStart = start;
                this.editText.onMentionStarted(start, count);
            } else if (count == 0) {
                this.editText.mentionState = 3;
            }
        } else if (this.editText.mentionState == 1) {
            // Defaults to a backslash, which is not a space, when start is at the end of the text,
            // as happens after the last character is deleted.
            char cur = 92;
            if (start < s.length()) {
                cur = s.charAt(start);
            }

            boolean finish = false;
            if (cur == 32) {
                finish = true;
            }

            if (finish) {
                this.editText.mentionState = 0;
                this.editText.finishMention();
            } else {
                try {
                    // Example: with "@Ab" after mentionStart and the cursor after 'b', the filter
                    // receives "ab". If the range is invalid, for instance because the cursor
                    // moved before mentionStart, the exception is swallowed and no filter is sent.
                    String cancel = s.subSequence(this.editText.mentionStart, this.editText.getSelectionEnd()).toString();
                    if (cancel.charAt(0) == 64) {
                        cancel = cancel.substring(1);
                    }

                    cancel = cancel.toLowerCase().trim();
                    this.editText.onMentionFilter(cancel);
                } catch (Exception e) {
                    ;
                }
            }
        } else if (this.editText.mentionState == 2) {
            this.editText.mentionState = 0;
            this.editText.finishMention();
        }

    }
}
