package com.veltenex.camera;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Makes BBGLJNIView's OpenGL ES 2 context.
 */
final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    /** EGL_CONTEXT_CLIENT_VERSION, which EGL10 does not name. */
    private static final int CONTEXT_CLIENT_VERSION = 0x3098;

    EglContextFactory(byte unused) {
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        BBGLJNIView.checkEglError("Before eglCreateContext", egl);
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                new int[] {CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        BBGLJNIView.checkEglError("After eglCreateContext", egl);
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
