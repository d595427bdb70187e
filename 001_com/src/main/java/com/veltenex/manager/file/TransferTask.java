/*
 * A queued transfer identified by its key. Both constructors set type to 1 and ignore their int
 * argument, so equality and hashing depend on the key alone. The three-argument form also carries
 * a destination, which makes FileTransferManager use submitFetch.
 */
package com.veltenex.manager.file;

public final class TransferTask {
    public String key;
    public int type;
    protected boolean hasDestination;
    public String destination;

    public TransferTask(String str, int i) {
        this.key = str;
        this.type = 1;
        this.hasDestination = false;
    }

    public TransferTask(String str, String str2, int i) {
        this.key = str2;
        this.type = 1;
        this.destination = str;
        this.hasDestination = true;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TransferTask) && ((TransferTask) obj).key.equals(this.key) && ((TransferTask) obj).type == this.type;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
