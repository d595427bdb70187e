/*
 * Reads the renderer, vendor and version strings of the current GL context into the shared info
 * field. load must run on a thread with a current GL context.
 */
package com.ixtefen.rtmp_client.rendererutils;

import android.opengl.GLES10;

public final class GlInfo {

    /**
     * Volatile, so a value that load sets on the GL thread is seen by other threads.
     */
    public static volatile String info = "";

    public static void load() {
        final String 
        renderer = GLES10.glGetString(GLES10.GL_RENDERER), 
        vendor = GLES10.glGetString(GLES10.GL_VENDOR), 
        version = GLES10.glGetString(GLES10.GL_VERSION);
        info = String.format(
            "", 
            renderer, 
            vendor, 
            version);
    }
}
