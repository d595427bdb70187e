/*
 * Value key built from a name, an event listener and a bus type. Keys with equal parts are equal
 * and hash alike, so the key can be used in hash-based maps and sets.
 */
package com.veltenex.ui.base;

import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventListener;

final class ResourceKey {

    final BusType parser;
    final String name;
    final EventListener loader;

    /**
     * The byte argument is ignored; this constructor only delegates to the three-argument one.
     */
    ResourceKey(String name, EventListener listener, BusType type, byte unused) {
        this(name, listener, type);
    }

    ResourceKey(String str, EventListener listener, BusType type) {
        this.name = str;
        this.loader = listener;
        this.parser = type;
    }

    @Override
	public final boolean equals(Object object) {
        if (!(object instanceof ResourceKey)) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) object;
        // Calls equals on the other key's fields, so those must be non-null; hashCode accepts
        // nulls through Objects.hash.
        return resourceKey.name.equals(this.name) && resourceKey.loader.equals(this.loader) && resourceKey.parser.equals(this.parser);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(name, loader, parser);
    }
}
