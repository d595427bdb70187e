/*
 * Keeps up to 1000 ints in a ring of slots and persists them through FileSystemManager under
 * fileKey as big-endian 4-byte values. flush() appends the buffered values to the file, trimming
 * it to 4000 bytes, and load() reads them back and deletes the file; unflushed values are not seen
 * by load().
 */
package com.veltenex.log;

import com.veltenex.manager.file.FileSystemManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

//simple circle queue impl
public final class IntRecordBuffer {
    private int count = 0;
    private boolean wrapped = false;
    private int capacity = 1000;
    private int [] slots = new int[1000];

    private String fileKey;

    /**
     * Only fileKey is kept; the ring size stays 1000 whatever count is passed.
     */
    public IntRecordBuffer(int count, boolean overwrite, String fileKey) {
        this.fileKey = fileKey;
    }

    /**
     * After 1005 adds, count is 5, wrapped is true, slots 0-4 hold the five newest ids and slots
     * 5-999 still hold older ones.
     */
    public final void add(int id) {
        if (count >= capacity) {
            wrapped = true;
            count = 0;
        }

        slots[count] = id;
        count++;
    }

    public final void flush() {
        int [] buffer = null;
        // When wrapped, all 1000 slots are written in slot order, so the newest entries below
        // count come before older ones.
        if (wrapped) {
            buffer = slots;
        }
        else {
            buffer = new int[count];
            System.arraycopy(slots, 0, buffer, 0, count);
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(buffer.length * 4);
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(buffer);
        byte [] bytes = byteBuffer.array();

        try {
            byte [] exists = FileSystemManager.getInstance().readBytes(fileKey);
            use_exists_file: {
                if (exists != null) {
                    // Example: a 3600-byte file plus 800 new bytes exceeds 4000, so the file
                    // becomes the 800 new bytes followed by the last 3200 old ones; a full wrapped
                    // flush keeps no old data.
                    if (exists.length + bytes.length > capacity * 4) {
                        // merge & drop...
                        byte [] mergeBuffer = new byte[capacity * 4];
                        System.arraycopy(bytes, 0, mergeBuffer, 0, bytes.length);
                        if ((capacity * 4) - bytes.length > 0) {
                            byte [] oldDatas = new byte[(capacity * 4) - bytes.length];
                            System.arraycopy(exists, exists.length - oldDatas.length, oldDatas, 0, oldDatas.length);
                            System.arraycopy(oldDatas, 0, mergeBuffer, bytes.length, oldDatas.length);
                        }
                        // replace exists file
                        FileSystemManager.getInstance().deleteFile(fileKey);
                        FileSystemManager.getInstance().writeIfAbsent(fileKey, mergeBuffer, mergeBuffer.length);
                        break use_exists_file;
                    }
                }
                // nothing to stitch, or not full
                FileSystemManager.getInstance().appendBytes(fileKey, bytes, bytes.length);
            }
            // The counters reset only after a successful write; after an exception the values stay
            // buffered for the next flush.
            wrapped = false;
            count = 0;
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public final List<Integer> load() {
        try {
            byte[] eb = FileSystemManager.getInstance().readBytes(fileKey);
            if (eb != null) {
                // The file is deleted before decoding, so each stored value is returned by at most
                // one load().
                FileSystemManager.getInstance().deleteFile(fileKey);
                List<Integer> results = new ArrayList<>();
                int offset = 0;
                // Trailing bytes beyond a multiple of four are ignored; a missing file or any
                // exception yields an empty list.
                for (int idx = 0, count = eb.length / 4; idx < count; idx++) {
                    int value = ( 0xFF & eb[offset + 3]) | ( 0xFF & eb[offset + 2]) << 8 | (0xFF & eb[offset + 1]) << 16 | (0xFF & eb[offset + 0]) << 24;
                    offset += 4;
                    results.add(value);
                }

                return results;
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

        return new ArrayList<>();
    }
}
