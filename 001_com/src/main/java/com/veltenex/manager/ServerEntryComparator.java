/*
 * Orders ServerEntry objects for ServerConfigManager: smaller lastUsed first, then entries whose
 * name contains the owner's current country ahead of the others. Among country matches a secure
 * entry precedes a non-secure one, and otherwise the lower index wins; among non-matches only the
 * index counts. With country "OT" and equal lastUsed, "OT2" with index 5 sorts before "SG1" with
 * index 1.
 */
package com.veltenex.manager;

import java.util.Comparator;

final class ServerEntryComparator implements Comparator {

    final ServerConfigManager owner;

    @Override
    public final int compare(Object a, Object b) {
        ServerEntry first = (ServerEntry) a;
        ServerEntry second = (ServerEntry) b;
        if (first.lastUsed <= second.lastUsed) {
            if (second.lastUsed <= first.lastUsed) {
                if (first.name.contains(owner.country)) {
                    if (second.name.contains(owner.country)) {
                        if (first.isSecure() && !second.isSecure()) {
                            return -1;
                        }
                        if ((first.isSecure() || !second.isSecure()) && first.index < second.index) {
                            return -1;
                        }
                        if (first.isSecure() == second.isSecure() && first.index == second.index) {
                            return 0;
                        }
                    } else {
                        return -1;
                    }
                } else if (!second.name.contains(owner.country) && first.index < second.index) {
                    return -1;
                } else if (!second.name.contains(owner.country) && first.index == second.index) {
                    return 0;
                }
            } else {
                return -1;
            }
        }

        return 1;
    }

    private ServerEntryComparator(ServerConfigManager owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    ServerEntryComparator(ServerConfigManager owner, byte marker) {
        this(owner);
    }

}
