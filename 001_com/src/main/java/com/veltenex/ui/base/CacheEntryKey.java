/*
 * Value key built from a name, an event listener and a bus type. Two keys are equal, and hash
 * alike, when all three parts are equal, so it can serve as a key in hash-based maps and sets.
 */
package com.veltenex.ui.base;

import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventListener;
import java.util.Objects;

final class CacheEntryKey {

    final String name;
    final BusType parser;
    final EventListener loader;

    /**
     * The byte argument is ignored; this constructor only delegates to the three-argument one.
     */
    CacheEntryKey(String name, EventListener listener, BusType type, byte unused) {
        this(name, listener, type);
    }

    CacheEntryKey(String str, EventListener listener, BusType type) {
        this.name = str;
        this.loader = listener;
        this.parser = type;
    }

    @Override
	public final boolean equals(Object object) {
        if (!(object instanceof CacheEntryKey)) {
            return false;
        }
        CacheEntryKey cacheEntryKey = (CacheEntryKey) object;
        // Calls equals on the other key's fields, so those fields must be non-null; hashCode, by
        // contrast, accepts nulls through Objects.hash.
        return cacheEntryKey.name.equals(this.name) && cacheEntryKey.loader.equals(this.loader) && cacheEntryKey.parser.equals(this.parser);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, loader, parser);
    }
}
