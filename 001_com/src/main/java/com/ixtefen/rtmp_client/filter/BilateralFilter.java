/*
 * Applies a filter in two passes. The horizontal program reads srcTexture and draws into a private
 * intermediate texture; the vertical program then reads that texture and draws into the
 * framebuffer outputHandle. Both passes get the same texel size, kernel size and two sigma values,
 * plus the skin texture on unit 1 as set through the setters. The constructor makes GL calls, so
 * both it and draw need a current GL context on the calling thread. The intermediate texture is
 * sized once, from the constructor's width and height.
 */
package com.ixtefen.rtmp_client.filter;

import android.content.Context;
import android.opengl.GLES30;
import android.util.Log;

import com.ixtefen.rtmp.res.ShaderIds;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BilateralFilter extends GlFilter {
    public static final String TAG = BilateralFilter.class.getSimpleName();
    private int horizontalVertexShader;
    private int horizontalFragmentShader;
    private int horizontalProgram;
    private int horizontalPosLoc;
    private int horizontalTexLoc;
    private int horizontalTexUniform;

    private int verticalVertexShader;
    private int verticalFragmentShader;
    private int verticalProgram;
    private int verticalPosLoc;
    private int verticalTexLoc;
    private int verticalTexUniform;

    public static final int horizontalVertexShaderRes = ShaderIds.horizontal_bilateral_vertex_shader;
    public static final int horizontalFragmentShaderRes = ShaderIds.horizontal_bilateral_fragment_shader;

    public static final int verticalVertexShaderRes = ShaderIds.vertical_bilateral_vertex_shader;
    public static final int verticalFragmentShaderRes = ShaderIds.vertical_bilateral_fragment_shader;

    private int horizontalSkinUniform;
    private int verticalSkinUniform;

    private int verticalTexelSizeUniform;
    private int verticalKernelSizeUniform;
    private int verticalSigmaColorUniform;
    private int verticalSigmaSpaceUniform;

    private int horizontalTexelSizeUniform;
    private int horizontalKernelSizeUniform;
    private int horizontalSigmaColorUniform;
    private int horizontalSigmaSpaceUniform;

    /**
     * Starts at 0, not -1, so draw binds a skin texture on unit 1 unless setSkinTexture(-1) is
     * called.
     */
    private int skinTexture;

    /**
     * One-element arrays because the GL generate calls write names into an int array. The
     * framebuffer and its texture are created once and reused by every draw.
     */
    private int[] intermediateFramebuffer = new int[1];
    private int[] intermediateTexture = new int[1];


    public BilateralFilter(Context context, int width, int height) {
        // Must be set before any readRawResource call, which reads shader text through this
        // context. The implicit no-argument GlFilter constructor does nothing, so only the two
        // programs built here are used.
        this.context = context;

        GLES30.glGenFramebuffers(1, this.intermediateFramebuffer, 0);
        GLES30.glBindFramebuffer(36160, this.intermediateFramebuffer[0]);
        // Create a new texture to render intermediate result
        GLES30.glGenTextures(1, this.intermediateTexture, 0);
        GLES30.glBindTexture(3553, this.intermediateTexture[0]);
        // Null data allocates storage at the constructor's width and height without uploading
        // pixels. Later draw calls do not resize it, so draw's width and height are expected to
        // match.
        GLES30.glTexImage2D(3553, 0, 0x8058, width, height, 0, 6408, 5121, (Buffer) null);
        GLES30.glTexParameterf(3553, 10240, 9729.0f);
        GLES30.glTexParameterf(3553, 10241, 9729.0f);
        GLES30.glTexParameterf(3553, 10242, 33071.0f); // GL_CLAMP_TO_EDGE
        GLES30.glTexParameterf(3553, 10243, 33071.0f); // GL_CLAMP_TO_EDGE

        // Associate the texture with the framebuffer
        GLES30.glFramebufferTexture2D(36160, 36064, 3553, this.intermediateTexture[0], 0);
        GLES30.glBindTexture(3553, 0);
        // Check framebuffer status
        int status = GLES30.glCheckFramebufferStatus(36160);
        // An incomplete framebuffer is only logged; construction carries on and the horizontal
        // pass still targets it.
        if (status != 36053) { // GL_FRAMEBUFFER_COMPLETE
            Log.e(TAG, "Intermediate framebuffer is not complete: " + status);
        }

        // Unbind the framebuffer
        GLES30.glBindFramebuffer(36160, 0);

        // Direct, native-order buffers so GL can read the vertex data. put leaves the position at
        // the end, which draw resets to 0 before each use.
        this.vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(VERTEX_COORDS);
        this.texCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(TEXTURE_COORDS);


        this.horizontalVertexShader = horizontalVertexShaderRes;
        this.horizontalFragmentShader = horizontalFragmentShaderRes;

        // Built from the horizontal shader resources; the attribute and uniform names below must
        // match the names declared in those sources.
        this.horizontalProgram = createProgram(
                readRawResource(this.horizontalVertexShader),
                readRawResource(this.horizontalFragmentShader)
        );

        // Each location is -1 for a name the shader does not declare or that the compiler removed;
        // GL ignores uniform writes to -1.
        this.horizontalPosLoc = GLES30.glGetAttribLocation(this.horizontalProgram, "a_pos");
        this.horizontalTexLoc = GLES30.glGetAttribLocation(this.horizontalProgram, "a_tex");
        this.horizontalTexUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_tex");
        this.horizontalSkinUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_skin");
        this.horizontalTexelSizeUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_texel_size");
        this.horizontalKernelSizeUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_kernel_size");
        this.horizontalSigmaColorUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_sigma_color");
        this.horizontalSigmaSpaceUniform = GLES30.glGetUniformLocation(this.horizontalProgram, "u_sigma_space");


        this.verticalVertexShader = verticalVertexShaderRes;
        this.verticalFragmentShader = BilateralFilter.verticalFragmentShaderRes;

        this.verticalProgram = createProgram(
                readRawResource(this.verticalVertexShader),
                readRawResource(this.verticalFragmentShader)
        );


        this.verticalPosLoc = GLES30.glGetAttribLocation(this.verticalProgram, "a_pos");
        this.verticalTexLoc = GLES30.glGetAttribLocation(this.verticalProgram, "a_tex");
        this.verticalTexUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_tex");
        this.verticalSkinUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_skin");
        this.verticalTexelSizeUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_texel_size");
        this.verticalKernelSizeUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_kernel_size");
        this.verticalSigmaColorUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_sigma_color");
        this.verticalSigmaSpaceUniform = GLES30.glGetUniformLocation(this.verticalProgram, "u_sigma_space");
    }

    @Override
    public final void draw(int srcTexture, int width, int height, int outputHandle, int outputType) {
        // Pass one targets the intermediate framebuffer, and pass two samples its texture. Pass
        // two depends on pass one's output, so the two blocks must run in this order.
        int intermediateFramebufferId = this.intermediateFramebuffer[0];
        int intermediateTextureId;

        {
            // Attribute pointers are set before glUseProgram; this works because vertex attribute
            // state is not part of the program.
            vertexBuffer.position(0);
            GLES30.glVertexAttribPointer(horizontalPosLoc, 2, GLES30.GL_FLOAT, false, 0, vertexBuffer);
            texCoordBuffer.position(0);
            GLES30.glVertexAttribPointer(horizontalTexLoc, 2, GLES30.GL_FLOAT, false, 0, texCoordBuffer);
            GLES30.glEnableVertexAttribArray(horizontalPosLoc);
            GLES30.glEnableVertexAttribArray(horizontalTexLoc);

            GLES30.glUseProgram(horizontalProgram);

            // One pixel expressed in texture coordinates: 640x480 gives (0.0015625, about
            // 0.00208).
            GLES30.glUniform2f(horizontalTexelSizeUniform, 1.0f / width, 1.0f / height);
            GLES30.glUniform1i(horizontalKernelSizeUniform, kernelSize);
            GLES30.glUniform1f(horizontalSigmaColorUniform, sigmaColor);
            GLES30.glUniform1f(horizontalSigmaSpaceUniform, sigmaSpace);

            // A value of -1 skips the binding, leaving whatever unit 0 already holds.
            if (srcTexture != -1) {
                GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, srcTexture);
                GLES30.glUniform1i(horizontalTexUniform, 0);
            }

            if (skinTexture != -1) {
                GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, skinTexture);
                GLES30.glUniform1i(horizontalSkinUniform, 1);
            }

            GLES30.glViewport(0, 0, width, height);

            // Only the draw framebuffer is rebound, so the clear and the draw below land in the
            // intermediate texture.
            GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, intermediateFramebufferId);

            GLES30.glClearColor(0, 0, 0, 0);
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);

            // The caller's outputType serves as the draw buffer in both passes, including the
            // intermediate one.
            GLES30.glDrawBuffers(1, new int[]{outputType}, 0);

            // The four VERTEX_COORDS vertices cover the whole viewport.
            GLES30.glDrawArrays(5, 0, 4);

            // Unbinding here lets pass two sample the intermediate texture while it is no longer
            // the render target.
            GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, 0);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);

            GLES30.glDisableVertexAttribArray(horizontalPosLoc);
            GLES30.glDisableVertexAttribArray(horizontalTexLoc);
        }

        intermediateTextureId = this.intermediateTexture[0];
        {
            vertexBuffer.position(0);
            GLES30.glVertexAttribPointer(verticalPosLoc, 2, GLES30.GL_FLOAT, false, 0, vertexBuffer);
            texCoordBuffer.position(0);
            GLES30.glVertexAttribPointer(verticalTexLoc, 2, GLES30.GL_FLOAT, false, 0, texCoordBuffer);
            GLES30.glEnableVertexAttribArray(verticalPosLoc);
            GLES30.glEnableVertexAttribArray(verticalTexLoc);

            GLES30.glUseProgram(verticalProgram);

            GLES30.glUniform2f(verticalTexelSizeUniform, 1.0f / width, 1.0f / height);
            GLES30.glUniform1i(verticalKernelSizeUniform, kernelSize);
            GLES30.glUniform1f(verticalSigmaColorUniform, sigmaColor);
            GLES30.glUniform1f(verticalSigmaSpaceUniform, sigmaSpace);

            if (intermediateTextureId != -1) {
                GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, intermediateTextureId);
                GLES30.glUniform1i(verticalTexUniform, 0);
            }

            if (skinTexture != -1) {
                GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, skinTexture);
                GLES30.glUniform1i(verticalSkinUniform, 1);
            }

            GLES30.glViewport(0, 0, width, height);

            // Pass two writes to the caller's framebuffer; 0 selects the default framebuffer.
            GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, outputHandle);

            GLES30.glClearColor(0, 0, 0, 0);
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);

            GLES30.glDrawBuffers(1, new int[]{outputType}, 0);

            GLES30.glDrawArrays(5, 0, 4);

            GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, 0);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);

            GLES30.glDisableVertexAttribArray(verticalPosLoc);
            GLES30.glDisableVertexAttribArray(verticalTexLoc);
        }
    }

    public final void setSkinTexture(int skinTexture) {
        this.skinTexture = skinTexture;
    }

    /**
     * kernelSize and both sigmas stay 0 until set, and every draw sends their current values to
     * both programs.
     */
    private int kernelSize;
    public final void setKernelSize(int kernelSize) {
        this.kernelSize = kernelSize;
    }

    private float sigmaColor;
    public final void setSigmaColor(float sigmaColor) {
        this.sigmaColor = sigmaColor;
    }

    private float sigmaSpace;
    public final void setSigmaSpace(float sigmaSpace) {
        this.sigmaSpace = sigmaSpace;
    }
}
