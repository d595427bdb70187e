/*
 * A Request with command id 163 whose body is one tag byte followed by the payload bytes. The body
 * is built on the first getPayload call and cached in encoded. The first constructor argument is
 * not stored.
 */
package com.veltenex.net;

import java.nio.ByteBuffer;

public final class PayloadRequest extends Request {
    private byte[] encoded;
    private boolean isEncoded = false;
    private final byte[] payload;
    private final int tag;

    public PayloadRequest(int i, int tag, byte[] payload) {
        super(163);
        this.tag = tag;
        this.payload = payload;
    }

    // Builds the tag byte followed by the payload once, then reuses it
    @Override
    public final byte[] getPayload() {
        // Later calls return the same cached array, even if the payload array's contents change
        // afterwards.
        if (this.isEncoded) {
            return this.encoded;
        }
        // One extra byte is needed for the tag, and only the tag's low 8 bits are kept. For
        // example, tag 0x1F2 with a 3-byte payload gives {0xF2, p0, p1, p2}.
        ByteBuffer allocate = ByteBuffer.allocate(this.payload.length + 1);
        allocate.put((byte) (this.tag & 255));
        allocate.put(this.payload, 0, this.payload.length);
        // array() returns the buffer's backing array, which is exactly payload.length + 1 bytes
        // and fully written.
        this.encoded = allocate.array();
        this.isEncoded = true;
        return this.encoded;
    }
}
