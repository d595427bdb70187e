/*
 * Draws planar YUV video frames on a GLSurfaceView with OpenGL ES 2.0 and converts them to RGB in
 * a fragment shader. The constructor sets nothing up, so configure must run first: it fixes the
 * frame size, mirrors and rotates the quad, and only then registers this object as its own
 * renderer. A caller passes frames to enqueueFrame, which keeps at most one waiting in a queue and
 * requests a render. On the GL thread, onSurfaceCreated builds the program and three textures, and
 * onDrawFrame takes the queued frame, uploads its three planes and draws the quad.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.veltenex.log.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class YuvVideoView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    /**
     * Source index for each slot of a rotated 8-float quad. Corner pairs 0, 1, 2, 3 become 1, 3,
     * 0, 2, so every position moves one corner and the image turns a quarter.
     */
    private final int[] rotationIndices;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * Four x,y corners in triangle-strip order: top-left, bottom-left, top-right, bottom-right in
     * clip space. configure changes this array.
     */
    private float[] vertexPositions;
    /**
     * Texture coordinates paired with the corners by index. Only the positions are mirrored or
     * rotated, never these.
     */
    private float[] textureCoords;
    boolean initialized;
    /**
     * Capacity 1, created in init. It hands frames from the caller's thread to the GL thread.
     */
    private LinkedBlockingQueue<VideoFrame> frameQueue;
    private int[] textures;
    private int program;
    private boolean mirrored;
    private int rotation;
    private int frameWidth, frameHeight;
    private int viewWidth, viewHeight;
    final VideoRenderer renderer;
    /**
     * Set by configure. init does nothing while it is false, which is still the case when the
     * constructor calls it.
     */
    private boolean configured;

    public YuvVideoView(VideoRenderer renderer, Context context) {
        super(context);
        this.renderer = renderer;
        // Passes each corner and its texture coordinate straight through, so the fragment shader
        // samples every plane at the interpolated coordinate.
        this.vertexShaderSource = "varying vec2 interp_tc;\nattribute vec4 in_pos;\nattribute vec2 in_tc;\n\nvoid main() {\n   gl_Position = in_pos;\n   interp_tc = in_tc;\n}\n";
        // Each plane is a one-channel texture read through .r. Chroma is shifted by 0.5 to centre
        // it on zero before the weighted sums form red, green and blue.
        this.fragmentShaderSource = "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\n\nvoid main() {\n   float y = texture2D(y_tex, interp_tc).r;\n   float u = texture2D(u_tex, interp_tc).r - 0.5;\n   float v = texture2D(v_tex, interp_tc).r - 0.5;\n   gl_FragColor = vec4(y + 1.403 * v,                       y - 0.344 * u - 0.714 * v,                       y + 1.77 * u, 1);\n}\n";
        this.rotationIndices = new int[]{2, 3, 6, 7, 0, 1, 4, 5};
        this.vertexPositions = new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, -1.0F};
        this.textureCoords = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
        this.mirrored = false;
        this.rotation = 0;
        this.configured = false;
        this.initialized = false;
        // Has no effect here, because configured is still false.
        this.init();
    }

    private void init() {
        if (configured) {
            frameQueue = new LinkedBlockingQueue<>(1);
            setPreserveEGLContextOnPause(true);
            setEGLContextClientVersion(2);
            setRenderer(this);
            // Mode 0 is GLSurfaceView.RENDERMODE_WHEN_DIRTY, so a frame is drawn only after
            // enqueueFrame calls requestRender.
            setRenderMode(0);
            vertexBuffer = toFloatBuffer(vertexPositions);
            textureBuffer = toFloatBuffer(textureCoords);
            textures = new int[3];
            initialized = true;
        }
    }

    /**
     * Must run before enqueueFrame, since the queue only exists after init runs from here.
     */
    public final void configure(int xres, int yres, boolean mirrored, int degree) {
        if (degree % 90 != 0) {
            throw new RuntimeException("Wrong degree of rotation: " + degree);
        }

        this.frameWidth = xres;
        this.frameHeight = yres;
        this.mirrored = mirrored;
        // Example: degree 450 gives rotation 90 and one quarter turn below; degree 180 gives two
        // turns.
        this.rotation = degree % 360;
        this.configured = true;

        // Mirroring negates each x value (the even indexes), flipping the image horizontally
        // before any rotation.
        if (this.mirrored) {
            for (int i = 0; i < 8; i += 2) {
                vertexPositions[i] *= -1;
            }
        }
        for (int i = 0; i < rotation; i += 90) {
            // vertexPositions keeps the result, so a second configure call mirrors and rotates the
            // already transformed corners.
            vertexPositions = rotateCoords(vertexPositions);
        }

        this.vertexBuffer = toFloatBuffer(vertexPositions);
        this.textureBuffer = toFloatBuffer(textureCoords);

        this.init();
    }

    /**
     * Logs an error and returns null when the array is not 8 long; the quad arrays used here are 8
     * long.
     */
    private float[] rotateCoords(float[] coords) {
        float[] rotated = null;

        if (coords.length != 8) {
            Logger.error("Error rotating array");
        } else {
            rotated = new float[8];

            for (int i = 0; i < rotated.length; i++) {
                rotated[i] = coords[rotationIndices[i]];
            }
        }

        return rotated;
    }

    @Override
    public final void onSurfaceChanged(GL10 unused, int width, int height) {
        Logger.info("video render - on surface changed, dimension = w%d * h%d ", new Object[]{width, height});
        viewWidth = width;
        viewHeight = height;
        // Maps clip space onto the whole surface, so the quad fills the view at any size.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
    }

    @Override
    public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
        Logger.info("video render -  on surface created");

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new RuntimeException("Could not create program");
        }

        // 35633 and 35632 are the GL vertex and fragment shader types. compileShader throws on a
        // compile error.
        compileShader(35633, vertexShaderSource, program);
        compileShader(35632, fragmentShaderSource, program);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[]{0};
        // 35714 asks for the link status, which is 1 (GL_TRUE) on success.
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            Logger.error("video render - Could not link program: " + GLES20.glGetProgramInfoLog(program));
            throw new RuntimeException(GLES20.glGetProgramInfoLog(program));
        }
        this.program = program;
        GLES20.glUseProgram(this.program);
        // Ties the samplers to texture units 0, 1 and 2, the same units each plane is uploaded to
        // in onDrawFrame.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "y_tex"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "u_tex"), 1);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "v_tex"), 2);

        GLES20.glGenTextures(3, this.textures, 0);

        for (int i = 0; i < 3; ++i) {
            GLES20.glActiveTexture(33984 + i);
            GLES20.glBindTexture(3553, this.textures[i]);
            // Allocates a 128 by 128 one-byte luminance image with no data as a placeholder. Each
            // drawn frame replaces it at the plane's real size.
            GLES20.glTexImage2D(3553, 0, 6409, 128, 128, 0, 6409, 5121, null);
            // Linear filtering without mipmaps keeps the texture complete. Clamp-to-edge wrapping
            // lets plane sizes that are not powers of two be sampled in ES 2.0.
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
        }

        GLES20.glClearColor(0.0F, 0.0F, 0.3F, 1.0F);
    }

    private static FloatBuffer toFloatBuffer(float[] array) {
        // glVertexAttribPointer reads client arrays from direct memory in native byte order, at 4
        // bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(array);
        ((Buffer) buffer).flip();
        return buffer;
    }

    @Override
    public final void onDrawFrame(GL10 unused) {
        // Returns without drawing when no frame waits. peek then poll removes the same frame,
        // because only this method takes from the queue.
        VideoFrame frame = frameQueue.peek();
        if (frame != null) {
            frameQueue.poll();
        } else {
            return;
        }

        for (int i = 0; i < 3; ++i) {
            GLES20.glActiveTexture(33984 + i);
            GLES20.glBindTexture(3553, textures[i]);
            // Plane 0 is uploaded at full size and planes 1 and 2 at half width and height. For
            // example, 640x480 gives 320x240 chroma, and an odd width of 641 gives 320.
            GLES20.glTexImage2D(3553, 0, 6409, i == 0 ? frameWidth : frameWidth / 2, i == 0 ? frameHeight : frameHeight / 2, 0, 6409, 5121, frame.getPlane(i));
        }
        // Attribute locations are looked up on every frame; -1 means the linked program has no
        // such attribute.
        int posLocation = GLES20.glGetAttribLocation(program, "in_pos");
        if (posLocation == -1) {
            throw new RuntimeException("Could not get attrib location for in_pos");
        }
        GLES20.glEnableVertexAttribArray(posLocation);
        // Two floats per vertex with stride 0, read from the position buffer built in configure.
        GLES20.glVertexAttribPointer(posLocation, 2, 5126, false, 0, vertexBuffer);
        int texLocation = GLES20.glGetAttribLocation(program, "in_tc");
        if (texLocation == -1) {
            throw new RuntimeException("Could not get attrib location for in_tc");
        }
        GLES20.glEnableVertexAttribArray(texLocation);
        GLES20.glVertexAttribPointer(texLocation, 2, 5126, false, 0, textureBuffer);
        // Mode 5 draws the four corners as a triangle strip, giving two triangles that cover the
        // quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(posLocation);
        GLES20.glDisableVertexAttribArray(texLocation);
    }

    private static int compileShader(int shaderType, String source, int program) {
        int[] compileStatus = new int[]{0};
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        if (compileStatus[0] != 1) {
            Logger.error("video render - Could not compile shader %d:%s", shaderType, GLES20.glGetShaderInfoLog(shader));
            throw new RuntimeException(GLES20.glGetShaderInfoLog(shader));
        } else {
            GLES20.glAttachShader(program, shader);
            // Deleting right after attaching only flags the shader; GL frees it once it is
            // detached or the program is deleted.
            GLES20.glDeleteShader(shader);
            return shader;
        }
    }

    public final void enqueueFrame(VideoFrame frame) {
        // offer fails while a frame already waits. The new frame is then dropped and no extra
        // render is requested, so the older frame is drawn first.
        if (frameQueue.offer(frame)) {
            requestRender();
        }
    }
}
