/*
 * A single-pass filter that sets a global multiplier, a skin multiplier and an optional skin
 * texture on its program, then lets GlFilter.draw bind the source and render. Its shaders come
 * from the brighten resources, which the base constructor loads.
 */
package com.ixtefen.rtmp_client.filter;

import android.content.Context;
import android.opengl.GLES30;

import com.ixtefen.rtmp.res.ShaderIds;

public final class BrightenFilter extends GlFilter {
    private static final int vertexShaderRes2 = ShaderIds.brighten_vertex_shader;
    private static final int fragmentShaderRes2;
    private float multiplier = 1.0F;
    private float skinMultiplier = 1.0F;
    private int multiplierLoc;
    private int skinMultiplierLoc;
    /**
     * Starts at 0, not -1, so draw binds a skin texture unless setSkinTexture(-1) is called.
     */
    private int skinTexture;
    private int skinLoc;

    public BrightenFilter(Context context) {
        super(context, vertexShaderRes2, fragmentShaderRes2);
        this.multiplierLoc = GLES30.glGetUniformLocation(this.program, "u_multiplier");
        this.skinMultiplierLoc = GLES30.glGetUniformLocation(this.program, "u_skin_multiplier");
        this.skinLoc = GLES30.glGetUniformLocation(this.program, "u_skin");
    }

    @Override
    public final void draw(int srcTexture, int width, int height, int outputHandle, int outputType) {
        // glUniform writes to the program in use, so the program is bound before the uniforms are
        // set; the base draw binds it again.
        GLES30.glUseProgram(this.program);
        GLES30.glUniform1f(this.multiplierLoc, this.multiplier);
        GLES30.glUniform1f(this.skinMultiplierLoc, this.skinMultiplier);
        if(this.skinTexture != -1) {
            GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, this.skinTexture);
            GLES30.glUniform1i(this.skinLoc, 1);
            // Makes unit 0 active again, the unit the base draw uses for the source texture.
            GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        }

        super.draw(srcTexture, width, height, outputHandle, outputType);
    }

    public final void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }

    public final void setSkinMultiplier(float skinMultiplier) {
        this.skinMultiplier = skinMultiplier;
    }

    public final void setSkinTexture(int skinTexture) {
        this.skinTexture = skinTexture;
    }

    static {
        fragmentShaderRes2 = ShaderIds.brighten_fragment_shader;
    }
}
