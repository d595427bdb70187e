/*
 * Runs on a background thread as the last step of the song-loading chain, after the list has been
 * filled on the UI thread. It queries the MIME type of every MediaStore row flagged as music. It
 * then walks the rows, comparing each type against the types the platform maps to mp3, aac, flac
 * and wma. The task it receives carries the song count returned by SongsLoadedCallback.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

final class MimeTypeCheckCallback implements bolts.Continuation {
    final MusicListPopupWindow owner;

    MimeTypeCheckCallback(MusicListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public Object then(bolts.Task task) {
        ContentResolver contentResolver = owner.context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Audio.Media.MIME_TYPE};

        // type could be one of the following
        String mp3Type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
        // getMimeTypeFromExtension returns null for an extension the device does not know, and
        // equals(null) is then simply false.
        String aacType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("aac");
        String flacType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("flac");
        String wmaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("wma");
        // IS_MUSIC != 0 limits rows to audio that MediaStore marks as music, whereas the loader
        // filters on the mp3 MIME type.
        Cursor cursor = contentResolver.query(musicUri, projection, MediaStore.Audio.Media.IS_MUSIC + "!=0", null, null);
        // The scan runs only with a callback set and at least one row; the cursor is closed on
        // every path.
        if (cursor != null && cursor.moveToFirst() && owner.callback != null) {
            int typeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);
            do {
                String type = cursor.getString(typeColumn);
                if (type != null
                        && !type.equals(mp3Type) && !type.equals("mp3")
                        && !type.equals(aacType) && !type.equals("aac")
                        && !type.equals(flacType) && !type.equals("flac")
                        && !type.equals(wmaType)) {
                    type.equals("wma");
                }
            } while (cursor.moveToNext());
            // The result is the Integer from SongsLoadedCallback, or null when that step produced
            // none.
            if (task.getResult() != null) {
                ((Integer) task.getResult()).intValue();
            }
            cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        // Returning null leaves the chain's final task with no result.
        return null;
    }
}
