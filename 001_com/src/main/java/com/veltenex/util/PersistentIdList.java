package com.veltenex.util;

import com.veltenex.log.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A list of user ids kept in a file. It holds at most maxSize ids; adding one more drops the id
 * added longest ago, and adding an id already held makes it the newest. sync() writes the list to
 * its file.
 */
public class PersistentIdList {

    private final int maxSize;

    private final String filePath;

    private final LinkedHashSet<Integer> ids = new LinkedHashSet<>();

    private boolean dirty;

    /**
     * @param loadNow read the ids saved in the file now, rather than on first use
     */
    public PersistentIdList(int maxSize, boolean loadNow, String filePath) {
        this.maxSize = maxSize;
        this.filePath = filePath;
        if (loadNow) {
            load();
        }
    }

    private boolean loaded;

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                ids.add(in.readInt());
            }
        } catch (IOException e) {
            Logger.exception(e);
        }
        trim();
    }

    private void trim() {
        while (ids.size() > maxSize) {
            Integer oldest = ids.iterator().next();
            ids.remove(oldest);
        }
    }

    public synchronized void add(int id) {
        load();
        ids.remove(id);
        ids.add(id);
        trim();
        dirty = true;
    }

    /** The ids held, oldest first. */
    public synchronized Collection<Integer> getIds() {
        load();
        return new ArrayList<>(ids);
    }

    /** Writes the ids to the file when they changed since the last write. */
    public synchronized void sync() {
        load();
        if (!dirty) {
            return;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(ids.size());
            for (Integer id : ids) {
                out.writeInt(id);
            }
            dirty = false;
        } catch (IOException e) {
            Logger.exception(e);
        }
    }
}
