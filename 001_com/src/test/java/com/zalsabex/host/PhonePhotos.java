package com.zalsabex.host;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone's photo store: one photo in a "Camera" album, served as the media provider serves it. */
public final class PhonePhotos extends PhoneProvider {

	public static final String ALBUM = "Camera";

	static File photo;

	/** Takes a photo (a small JPEG file) and puts the media provider in place. */
	public static File install() {
		return install(200);
	}

	/** Takes a square photo of the given side in pixels and puts the media provider in place. */
	public static File install(int side) {
		photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_0001.jpg");
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Robolectric.setupContentProvider(PhonePhotos.class, "media");
		return photo;
	}

	/** Keeps a GIF (a one-pixel GIF89a file) as the album's picture instead, and puts the media provider in place. */
	public static File installGif() {
		photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_0002.gif");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Robolectric.setupContentProvider(PhonePhotos.class, "media");
		return photo;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(projection);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			String column = projection[i];
			row[i] = "_data".equals(column) ? photo.getAbsolutePath()
					: "bucket_id".equals(column) ? 1L
					: "bucket_display_name".equals(column) ? ALBUM
					: null;
		}
		cursor.addRow(row);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return photo.getName().endsWith(".gif") ? "image/gif" : "image/jpeg";
	}
}
