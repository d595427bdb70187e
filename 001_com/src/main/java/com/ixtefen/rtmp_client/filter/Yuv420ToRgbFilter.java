package com.ixtefen.rtmp_client.filter;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a YUV 4:2:0 frame (three planes: Y full size, U and V a quarter each) to the screen,
 * converting to RGB in the fragment shader.
 */
public class Yuv420ToRgbFilter extends GlFilter {
    /** Texture coordinates of the full frame, in the order of GlFilter.VERTEX_COORDS. */
    public static final float[] TEX_COORDS = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};

    private static final String VERTEX_SHADER =
            "attribute vec4 a_pos;\n"
            + "attribute vec2 a_tex;\n"
            + "varying vec2 v_tex;\n"
            + "void main() {\n"
            + "  gl_Position = a_pos;\n"
            + "  v_tex = a_tex;\n"
            + "}\n";
    // BT.601 video range to RGB.
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 v_tex;\n"
            + "uniform sampler2D u_y;\n"
            + "uniform sampler2D u_u;\n"
            + "uniform sampler2D u_v;\n"
            + "void main() {\n"
            + "  float y = 1.164 * (texture2D(u_y, v_tex).r - 0.0625);\n"
            + "  float u = texture2D(u_u, v_tex).r - 0.5;\n"
            + "  float v = texture2D(u_v, v_tex).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.596 * v, y - 0.391 * u - 0.813 * v, y + 2.018 * u, 1.0);\n"
            + "}\n";

    private final int frameWidth;
    private final int frameHeight;
    private final int[] textures = new int[3];
    private final int[] samplers = new int[3];

    public Yuv420ToRgbFilter(Context context, int frameWidth, int frameHeight) {
        super();
        this.context = context;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(VERTEX_COORDS);
        this.program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        this.posLoc = GLES20.glGetAttribLocation(program, "a_pos");
        this.texLoc = GLES20.glGetAttribLocation(program, "a_tex");
        samplers[0] = GLES20.glGetUniformLocation(program, "u_y");
        samplers[1] = GLES20.glGetUniformLocation(program, "u_u");
        samplers[2] = GLES20.glGetUniformLocation(program, "u_v");
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    /**
     * Uploads the Y, U and V planes given (any missing plane keeps its last picture) and draws
     * the frame into a viewport of the given size with the given texture coordinates.
     */
    public final void uploadFrame(ByteBuffer[] planes, int viewWidth, int viewHeight, FloatBuffer texCoords) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            if (i < planes.length && planes[i] != null) {
                // U and V are half the width and height of Y.
                int w = i == 0 ? frameWidth : frameWidth / 2;
                int h = i == 0 ? frameHeight : frameHeight / 2;
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                        GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
            }
            GLES20.glUniform1i(samplers[i], i);
        }
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(posLoc);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(texLoc);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
    }
}
