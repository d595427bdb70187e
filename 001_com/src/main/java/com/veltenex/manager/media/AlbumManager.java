package com.veltenex.manager.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.app.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage cards (removable volumes) the gallery can pick an image from besides its own
 * albums: their root paths, and the system image picker for them, whose result comes
 * back under request code 18.
 */
public final class AlbumManager {

    private static final AlbumManager instance = new AlbumManager();

    public static AlbumManager getInstance() {
        return instance;
    }

    private AlbumManager() {
    }

    /** Root paths of the removable volumes now mounted; empty when there is only the main storage. */
    public List<String> getAlbumPaths() {
        List<String> paths = new ArrayList<String>();
        File[] dirs = AppContext.getContext().getExternalFilesDirs(null);
        // The first directory is on the main storage; the others lie under a card's root as
        // <root>/Android/data/<package>/files.
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int end = path.indexOf("/Android/data/");
            paths.add(end > 0 ? path.substring(0, end) : path);
        }
        return paths;
    }

    /** Opens the system image picker, where the user can browse to the card, for request code 18. */
    public void selectAlbum(Activity activity, String albumPath) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 18);
    }
}
