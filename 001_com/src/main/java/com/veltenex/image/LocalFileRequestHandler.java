/*
 * Picasso request handler that decodes file uris through BitmapCache and honours a requested size
 * and center crop. Both branches report the result as loaded from disk.
 */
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
    public final boolean canHandleRequest(Request request) {
        Uri uri;
        String scheme;
        // A null request or uri leaves the scheme null, so the match fails and the handler
        // declines the request.
        if ((request != null) && (request.uri != null)) {
            uri = request.uri;
            scheme = uri.getScheme();
        } else {
            scheme = null;
        }
        // The comparison is case-sensitive, so a "FILE" scheme is declined.
        return Intrinsics.areEqual((Object) "file", (Object) scheme);
    }

    @Override
    public final RequestHandler.Result load(Request request, int networkPolicy) {
        RequestHandler.Result result;
        // When hasSize() is true, targetWidth and targetHeight go to the decoder, and centerCrop picks cropped over scaled. Otherwise
        // the file is decoded whole.
        if (request.hasSize()) {
            Bitmap bitmap;
            if (request.centerCrop) {
                // Example: a request resized to 100x100 with centerCrop asks decodeCropped for 100
                // by 100; without centerCrop, decodeScaled gets the same numbers.
                bitmap = BitmapCache.getInstance().decodeCropped(request.uri, request.targetWidth, request.targetHeight);
            } else {
                bitmap = BitmapCache.getInstance().decodeScaled(request.uri, request.targetWidth, request.targetHeight);
            }
            result = new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
        } else {
            Bitmap bitmap;
            bitmap = BitmapCache.getInstance().decode(request.uri);
            result = new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
        }

        return result;
    }
}
