/*
 * A GLSurfaceView that installs a custom EGL context factory and config chooser in both
 * constructors. checkEglError logs EGL errors under logTag. testRaw passes an instance of this
 * view to the native renderer's startPlay.
 */
package com.veltenex.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;

public class BBGLJNIView extends GLSurfaceView {
    public BBGLJNIView(Context context) {
        super(context);
        setupEgl(false, 0, 0);
    }

    public BBGLJNIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setupEgl(false, 0, 0);
    }
    
    /**
     * GLSurfaceView accepts setEGLContextFactory and setEGLConfigChooser only before setRenderer,
     * so this runs from the constructors.
     */
    private void setupEgl(boolean firstTry, int depth_bits, int stencil_bits) {
    	
    	setEGLContextFactory(new EglContextFactory((byte) 0));
    	
    	setEGLConfigChooser(new RgbConfigChooser(5, 6, 5, 0, 0, 0));
    }

    static String logTag = "GL2JNIView";

    // Logs every pending EGL error until the error queue is empty.
    static void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(logTag, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }
}
