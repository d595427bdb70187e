package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zalsabex.R;
import com.veltenex.loop.UiLoop;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.ToastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves the adjust screen's frames (off the UI thread) as a looping GIF in the buzz image folder,
 * each frame shown for the chosen interval, then closes the screen with RESULT_OK and the file in
 * "flash_path", which the buzz screens post. Colours are mapped to a 6x6x6 colour cube.
 */
final class FlashSaveTask implements Runnable {
    final BBFlashAdjustView view;

    FlashSaveTask(BBFlashAdjustView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final FrameAnimation animation = view.frameAnimation;
        if (animation == null)
            return;
        final File file = new File(StoragePaths.getInstance().getBuzzImageFolder(), "flash_" + System.currentTimeMillis() + ".gif");
        boolean saved = false;
        if (!animation.getFrames().isEmpty())
            try (OutputStream out = new FileOutputStream(file)) {
                writeGif(out, animation.getFrames(), view.frameInterval / 10);
                saved = true;
            } catch (IOException e) {
                saved = false;
            }
        final boolean done = saved;
        UiLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view._hideOp();
                Activity activity = view.getActivity();
                if (activity == null)
                    return;
                if (!done) {
                    ToastManager.showToastRes(R.string.bt_request_failed);
                    animation.start();
                    return;
                }
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("flash_path", file.getPath()));
                activity.finish();
            }
        });
    }

    static void writeGif(OutputStream out, List<Bitmap> frames, int delay) throws IOException {
        int width = frames.get(0).getWidth(), height = frames.get(0).getHeight();
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        out.write(new byte[] { (byte) 0xF7, 0, 0 });
        for (int i = 0; i < 256; i++) {
            int c = Math.min(i, 215);
            out.write(c / 36 * 51);
            out.write(c / 6 % 6 * 51);
            out.write(c % 6 * 51);
        }
        out.write(new byte[] { 0x21, (byte) 0xFF, 11 });
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[] { 3, 1, 0, 0, 0 });
        int[] argb = new int[width * height];
        byte[] pixels = new byte[width * height];
        for (Bitmap frame : frames) {
            out.write(new byte[] { 0x21, (byte) 0xF9, 4, 0 });
            writeShort(out, delay);
            out.write(new byte[] { 0, 0, 0x2C, 0, 0, 0, 0 });
            writeShort(out, width);
            writeShort(out, height);
            out.write(0);
            frame.getPixels(argb, 0, width, 0, 0, Math.min(width, frame.getWidth()), Math.min(height, frame.getHeight()));
            for (int i = 0; i < argb.length; i++) {
                int p = argb[i];
                pixels[i] = (byte) (((p >> 16 & 0xFF) * 5 + 127) / 255 * 36 + ((p >> 8 & 0xFF) * 5 + 127) / 255 * 6
                        + ((p & 0xFF) * 5 + 127) / 255);
            }
            out.write(8);
            byte[] data = new Lzw().encode(pixels);
            for (int at = 0; at < data.length; at += 255) {
                int n = Math.min(255, data.length - at);
                out.write(n);
                out.write(data, at, n);
            }
            out.write(0);
        }
        out.write(0x3B);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    /** GIF's variable-length LZW over 8-bit pixels: clear code 256, end 257, codes up to 12 bits. */
    private static final class Lzw {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int bitBuffer, bitCount, size = 9, next = 258;
        private boolean cleared;

        byte[] encode(byte[] pixels) {
            Map<Integer, Integer> table = new HashMap<Integer, Integer>();
            output(256);
            int prefix = pixels[0] & 0xFF;
            for (int i = 1; i < pixels.length; i++) {
                int c = pixels[i] & 0xFF;
                Integer code = table.get(prefix << 8 | c);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                output(prefix);
                if (next < 4096) {
                    table.put(prefix << 8 | c, next++);
                } else {
                    table.clear();
                    next = 258;
                    cleared = true;
                    output(256);
                }
                prefix = c;
            }
            output(prefix);
            output(257);
            if (bitCount > 0)
                bytes.write(bitBuffer);
            return bytes.toByteArray();
        }

        private void output(int code) {
            bitBuffer |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                bytes.write(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            if (cleared) {
                size = 9;
                cleared = false;
            } else if (next > (1 << size) - 1 && size < 12) {
                size++;
            }
        }
    }
}
