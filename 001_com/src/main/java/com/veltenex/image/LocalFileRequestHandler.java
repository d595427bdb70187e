package com.veltenex.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.manager.core.BitmapCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the requests whose uri uses the file scheme.
 */
public final class LocalFileRequestHandler extends RequestHandler {

    @Override
    public final boolean a(Request request) {
        Uri uri;
        String scheme;
        if ((request != null) && (request.d != null)) {
            uri = request.d;
            scheme = uri.getScheme();
        } else {
            scheme = null;
        }
        return Intrinsics.areEqual((Object) "file", (Object) scheme);
    }

    @Override
    public final RequestHandler.Result b(Request request) {
        RequestHandler.Result result;
        // When c() is true, h and i go to the decoder, and j picks cropped over scaled. Otherwise
        // the file is decoded whole.
        if (request.c()) {
            Bitmap bitmap;
            if (request.j) {
                bitmap = BitmapCache.getInstance().decodeCropped(request.d, request.h, request.i);
            } else {
                bitmap = BitmapCache.getInstance().decodeScaled(request.d, request.h, request.i);
            }
            // Results are always reported as loaded from DISK.
            result = new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
        } else {
            Bitmap bitmap;
            bitmap = BitmapCache.getInstance().decode(request.d);
            result = new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
        }

        return result;
    }
}
