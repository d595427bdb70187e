/*
 * A base single-pass GL filter. It loads a vertex and a fragment shader from raw resources, links
 * them into one program, and draws a full-screen quad that samples srcTexture on unit 0 into the
 * framebuffer named by outputHandle. draw, drawBatch and drawBatchWithBuffers all go through
 * drawWithBuffers, which sets attributes, binds, clears, draws and then resets the bindings.
 * Subclasses set their extra uniforms before calling draw. Every method that calls GL needs a
 * current GL context on the calling thread.
 */
package com.ixtefen.rtmp_client.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.ixtefen.rtmp.res.ShaderIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlFilter {
    public static final int defaultVertexShaderRes = ShaderIds.default_vertex_shader;
    public static final int defaultFragmentShaderRes = ShaderIds.default_fragment_shader;
    /**
     * Four x,y pairs in the same corner order as TEXTURE_COORDS, so each clip-space corner gets
     * the matching texture corner: (-1,-1) with (0,0) and (1,1) with (1,1).
     */
    public static final float[] VERTEX_COORDS = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    public static final float[] TEXTURE_COORDS = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
    protected Context context;
    protected int vertexShaderRes;
    protected int fragmentShaderRes;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;

    protected int program;

    protected int posLoc;
    protected int texLoc;
    protected int texUniform;

    /**
     * Leaves every field unset; a subclass using it, like BilateralFilter, builds its own programs
     * and buffers.
     */
    public GlFilter() {
    }

    public GlFilter(Context context) {
        this(context, defaultVertexShaderRes, defaultFragmentShaderRes);
    }

    public GlFilter(Context context, int vertexShaderRes, int fragmentShaderRes) {
        // context has to be set before readRawResource runs below.
        this.context = context;
        this.vertexShaderRes = vertexShaderRes;
        this.fragmentShaderRes = fragmentShaderRes;


        // Direct, native-order storage so GL can read the floats; the buffer positions are left at
        // the end by put.
        this.vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(VERTEX_COORDS);
        this.texCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(TEXTURE_COORDS);


        this.program = createProgram(
                readRawResource(this.vertexShaderRes),
                readRawResource(this.fragmentShaderRes)
        );


        // Each is -1 when the shader does not declare a_pos or a_tex.
        this.posLoc = GLES20.glGetAttribLocation(this.program, "a_pos");
        this.texLoc = GLES20.glGetAttribLocation(this.program, "a_tex");

        this.texUniform = GLES20.glGetUniformLocation(this.program, "u_tex");
    }


    public void draw(int srcTexture, int width, int height, int outputHandle, int outputType) {
        drawWithBuffers(srcTexture, width, height, outputHandle, this.vertexBuffer, this.texCoordBuffer, outputType);
    }


    /**
     * outputTexture goes to glBindFramebuffer, so it must be a framebuffer name, with 0 meaning
     * the default framebuffer.
     */
    private void drawWithBuffers(int srcTexture, int width, int height, int outputTexture, FloatBuffer vertexBuffer,
                                 FloatBuffer texCoordBuffer, int outputType) {
        // Reset to 0 because GL reads from the buffer's current position, which put left at the
        // end.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.posLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(this.texLoc, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glEnableVertexAttribArray(this.posLoc);
        GLES20.glEnableVertexAttribArray(this.texLoc);

        GLES20.glUseProgram(this.program);

        if (srcTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES30.GL_TEXTURE_2D, srcTexture);
            GLES20.glUniform1i(this.texUniform, 0);
        }

        GLES20.glViewport(0, 0, width, height);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputTexture);

        // The target is cleared to transparent black before each draw.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);


        GLES30.glDrawBuffers(1, new int[]{outputType}, 0);
        GLES20.glDrawArrays(5, 0, 4);

        // Bindings and attribute arrays are reset so the next filter starts from a known state.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_2D, 0);

        GLES20.glDisableVertexAttribArray(this.posLoc);
        GLES20.glDisableVertexAttribArray(this.texLoc);
    }


    /**
     * Always draws exactly two targets from the same source, so every array needs at least two
     * entries.
     */
    public void drawBatch(int srcTexture, int[] widths, int[] heights, int[] outputHandles, int[] outputTypes) {
        for (int i = 0; i < 2; i++) {
            drawWithBuffers(srcTexture, widths[i], heights[i], outputHandles[i], this.vertexBuffer, this.texCoordBuffer, outputTypes[i]);
        }
    }

    public final void drawBatchWithBuffers(int srcTexture, int[] widths, int[] heights, int[] outputHandles,
                                           FloatBuffer[] texCoordBuffers, int[] outputTypes) {
        for (int i = 0; i < 2; i++) {
            // A null entry falls back to the default texture coordinates for that target.
            if (texCoordBuffers[i] == null) {
                drawWithBuffers(srcTexture, widths[i], heights[i], outputHandles[i],
                        this.vertexBuffer, this.texCoordBuffer, outputTypes[i]);
            } else {
                drawWithBuffers(srcTexture, widths[i], heights[i], outputHandles[i],
                        this.vertexBuffer, texCoordBuffers[i], outputTypes[i]);
            }
        }
    }

    /**
     * 35633 and 35632 are GL_VERTEX_SHADER and GL_FRAGMENT_SHADER. Returns 0 if either compile or
     * the link fails. Compiled shaders are deleted once linking is attempted or the other compile
     * fails; a linked program keeps them.
     */
    protected final int createProgram(String vertexShaderSrc, String fragmentShaderSrc) {
        int vertexShader = compileShader(vertexShaderSrc, 35633);
        int fragmentShader;
        if (vertexShader == 0) {
            return 0;
        } else {
            fragmentShader = compileShader(fragmentShaderSrc, 35632);
            if (fragmentShader == 0) {
                GLES20.glDeleteShader(vertexShader);
                return 0;
            } else {
                int program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, fragmentShader);
                GLES20.glLinkProgram(program);
                int[] counts = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, counts, 0);
                if (counts[0] > 0) {
                    GLES20.glDeleteShader(vertexShader);
                    GLES20.glDeleteShader(fragmentShader);
                    return program;
                } else {
                    GLES20.glDeleteProgram(program);
                    GLES20.glDeleteShader(vertexShader);
                    GLES20.glDeleteShader(fragmentShader);
                    return 0;
                }
            }
        }
    }

    /**
     * Returns the shader name, or 0 when GL reports a compile status of 0.
     */
    private static int compileShader(String shaderSrc, int type) {
        int[] counts = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderSrc);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, counts, 0);
        if (counts[0] == 0) {
            new StringBuilder("Load shader failed: ").append(GLES20.glGetShaderInfoLog(shader));
            return 0;
        } else {
            return shader;
        }
    }

    /**
     * Reads the whole resource line by line, ending every line with '\n' whatever terminator the
     * file used. Returns null on a read error, and the finally block closes the reader and, with
     * it, the stream.
     */
    protected final String readRawResource(int resId) {
        InputStream in = this.context.getResources().openRawResource(resId);
        InputStreamReader reader = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(reader);
        StringBuilder sb = new StringBuilder();


        try {
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    return sb.toString();
                }

                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                br.close();
            } catch (IOException ignored) {
            }
        }
    }
}
