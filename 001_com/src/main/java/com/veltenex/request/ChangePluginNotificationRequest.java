/*
 * Builds a ChangePluginNotification message from the tag and enabled flag plus the request id, and
 * sends it as command 11 through sendRequest, returning its CommandResult.
 */
package com.veltenex.request;

import Auth.C2S.ChangePluginNotification$Builder;

import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.Arrays;

/**
 * 向服务器发送启用或者禁用指定 plugin消息推送请求
 * @property tag plugin tag
 */
public final class ChangePluginNotificationRequest extends BaseRequest {
    private final boolean enabled;
    private final String tag;

    public ChangePluginNotificationRequest(boolean enabled, String mTag) {
        super();
        this.enabled = enabled;
        this.tag = mTag;
    }

    public final CommandResult start() throws InterruptedException {

        ChangePluginNotification$Builder builder = new ChangePluginNotification$Builder();
        builder.Tag(tag);
        builder.Enabled(enabled);
        RequestId requestId = this.requestId;
        // Arrays.copyOf makes the id exactly 8 bytes: a longer id is cut to its first 8, and a
        // shorter one is padded with zeros, so 6 bytes become those 6 plus 2 zeros.
        builder.RequestId(okio.ByteString.of(Arrays.copyOf(requestId.getBytes(), 8)));
        return sendRequest(11, builder.build());
    }
}
