/*
 * One queued upload batch holds up to 250 contacts, the platform and the request id sent with it.
 * It also holds a type string that ContactSendingQueue._SendingNow reads: "1" means removal and
 * any other value means addition.
 */
package com.zalsabex.features;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.data.RequestId;

import java.util.List;

public final class ContactSendingItem {
    public List<BBLocalContactInfo> contacts;
    public String type;
    public String platform;
    public RequestId requestId;

    public ContactSendingItem(List<BBLocalContactInfo> contacts, String type, String platform, RequestId requestId) {
        this.type = type;
        this.contacts = contacts;
        this.platform = platform;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object other) {
        // Two items are equal when their request ids match, whatever their contacts are; requestId
        // must be non-null on both sides.
        return other instanceof ContactSendingItem && ((ContactSendingItem) other).requestId.getId() == requestId.getId();
    }
}
