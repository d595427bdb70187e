/*
 * Click handler for hashtag suggestions that writes the clicked view's tag string, plus a space,
 * into the activity's description field at the cursor.
 */
package com.zalsabex.video.editing;

import android.text.Editable;
import android.view.View;

final class HashTagClickListener implements View.OnClickListener {
    final BTVideoEditActivity activity;

    // Replaces the hashtag being typed at the cursor with the chosen one, or inserts it at the cursor
    @Override
    public void onClick(View v) {
        String tag = (String)v.getTag() + " ";
        int cursor = HashTagClickListener.this.activity.descriptionEditText.getSelectionStart();
        // Both searches start one before the cursor; at cursor 0 both yield -1, and the tag is
        // inserted.
        int lastTagPosition = HashTagClickListener.this.activity.descriptionEditText.getText().toString().lastIndexOf('#', cursor - 1);
        int lastWhitespacePosition = HashTagClickListener.this.activity.descriptionEditText.getText().toString().lastIndexOf(' ', cursor - 1);
        // isProcessing stays true only while the text is rewritten here.
        HashTagClickListener.this.activity.isProcessing = true;
        Editable s;
        // With text "hi #ca" and cursor 6, the # is at 3 and the space at 2, so range 3..6 is
        // replaced and the cursor moves to 3 plus the tag's length.
        if (lastTagPosition >= 0 && cursor > lastTagPosition && lastWhitespacePosition < lastTagPosition) {
            s = HashTagClickListener.this.activity.descriptionEditText.getText().replace(lastTagPosition, cursor, tag);
            HashTagClickListener.this.activity.descriptionEditText.setText(s);
            // Capped at the text length so setSelection stays in range.
            int newCursor = Math.min(s.length(), lastTagPosition + tag.length());
            HashTagClickListener.this.activity.descriptionEditText.setSelection(newCursor);
        } else {
            s = HashTagClickListener.this.activity.descriptionEditText.getText().insert(cursor, tag);
            HashTagClickListener.this.activity.descriptionEditText.setText(s);
            int newCursor2 = Math.min(s.length(), cursor + tag.length());
            HashTagClickListener.this.activity.descriptionEditText.setSelection(newCursor2);
        }

        HashTagClickListener.this.activity.isProcessing = false;
    }

    HashTagClickListener(BTVideoEditActivity activity) {

        this.activity = activity;
    }
}
