/*
 * Watches the description field for a hashtag being typed and schedules a debounced lookup. The
 * activity's draftSaver runnable receives the partial tag as its query and runs 500 ms after the
 * last relevant edit, with any earlier pending run cancelled first. Leaving a tag hides history
 * suggestions, and after every change the hashtag styling is reapplied.
 */
package com.zalsabex.video.editing;

import android.text.Editable;
import android.text.TextWatcher;

final class HashtagTextWatcher implements TextWatcher
{
    final BTVideoEditActivity activity;

    HashtagTextWatcher(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Edits made while isProcessing is set trigger neither a lookup nor a suggestion change.
        if (activity.isProcessing)
        {
            return;
        }
        String currentText = s.toString();
        // The tag starts at the first '#' after the last space at or before the edit start. For
        // "hi #cat" with 't' typed at start 6, the space is at 2 and the '#' at 3, so the query
        // becomes substring(4, 7), "cat". With no space, lastIndexOf gives -1 and the '#' search
        // starts at the beginning.
        int lastTagStart = currentText.lastIndexOf(' ', start);
        int lastTagBody = currentText.indexOf('#', lastTagStart);
        // A current word with no '#' hides suggestions and skips any lookup.
        if (lastTagBody == -1 || lastTagStart >= lastTagBody)
        {
            activity.hideHistorySuggest();
            return;
        }

        // A caret right after '#' leaves nothing to query, so an empty query is posted instead.
        // For example, "hi #" with start 3 and count 1 gives 4, which is not greater than 4.
        if (start + count > lastTagBody + 1)
        {
            String query = currentText.substring(lastTagBody + 1, start + count);
            // Removing before re-posting keeps at most one pending run, so only the last keystroke
            // within 500 ms fires.
            activity.descriptionEditText.removeCallbacks(activity.draftSaver);
            activity.draftSaver.query = query;
            activity.descriptionEditText.postDelayed(activity.draftSaver, 500);
        }
        else
        {
            // Post an empty query
            activity.descriptionEditText.removeCallbacks(activity.draftSaver);
            activity.draftSaver.query = "";
            activity.descriptionEditText.postDelayed(activity.draftSaver, 500);
        }
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        com.zalsabex.video.helper.HashTagUtilsKt.applyHashTagStyle(s);
        // An empty field makes onTextChanged hide suggestions and return early, so the empty query
        // is posted here instead.
        if (s.length() == 0)
        {
            activity.descriptionEditText.removeCallbacks(activity.draftSaver);
            activity.draftSaver.query = "";
            activity.descriptionEditText.postDelayed(activity.draftSaver, 500);
        }
    }
}
