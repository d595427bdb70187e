/*
 * Reads mp3 songs from MediaStore's external audio table on a background thread and returns them
 * as SongItems ordered by title.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class SongsQueryCallable implements Callable<List<SongItem>> {
    final MusicListPopupWindow owner;

    SongsQueryCallable(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public List<SongItem> call() {
        List<SongItem> songItemList = new ArrayList<>();
        ContentResolver contentResolver = owner.context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION };
        // The selection matches the MIME type the platform maps to mp3.
        String mp3Type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
        Cursor songCursor = contentResolver.query(musicUri, projection, MediaStore.Audio.Media.MIME_TYPE + "=?", new String[] { mp3Type }, MediaStore.Audio.Media.TITLE + " ASC");
        try {
            // A null cursor or a cursor with no rows gives an empty list.
            if (songCursor != null && songCursor.moveToFirst()) {
                // Indices count rows in title order from 0, so each item's index equals its list
                // position.
                int index = 0;
                int titleColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int pathColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int durationColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                do {
                    String title = songCursor.getString(titleColumn);
                    String path = songCursor.getString(pathColumn);
                    // Duration is read as a long. SongItem formats it with TimeUtils, and the seek
                    // bar treats it as milliseconds.
                    long duration = songCursor.getLong(durationColumn);
                    songItemList.add(new SongItem(title, duration, path, index++));
                } while (songCursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            if (songCursor != null) {
                songCursor.close();
            }
        }

        return songItemList;
    }
}
