/*
 * Sends a feedback entry as command 146 and returns the CommandResult from
 * BaseRequest.sendRequest. The result is 0 on a normal ack, 96 when the ack carries error 96, and
 * -1 when no ack arrives within the wait.
 */
package com.veltenex.request;

import Synetia.CreateFeedback$Builder;
import Synetia.FeedbackInfo$Builder;

import android.os.Build;

import com.veltenex.notify.bus.result.CommandResult;

public final class FeedbackRequest extends BaseRequest {

    private String title;
    private String comment;
    private String email;
    private int softwareVersion;

    public FeedbackRequest(int type, String title, String comment, String email) {
        this.title = title;
        this.comment = comment;
        this.email = email;
        // The software version sent is fixed at 637 for every instance.
        this.softwareVersion = 637;
    }

    public final CommandResult send() throws InterruptedException {
        FeedbackInfo$Builder builder = new FeedbackInfo$Builder();
        builder.SoftwareVersion(this.softwareVersion);
        builder.OSType(1);
        // The OS version is the Android API level as a string, for example "28".
        builder.OSVersion(String.valueOf(Build.VERSION.SDK_INT));
        builder.Title(this.title);
        builder.Email(this.email);
        builder.Comment(this.comment);
        CreateFeedback$Builder builder2 = new CreateFeedback$Builder();
        // The request id put in the message is the one onAck later compares against, so acks for
        // other requests are ignored.
        builder2.RequestId(okio.ByteString.of(requestId.toByteArray()));
        builder2.FeedbackInfo(builder.build());
        return sendRequest(146, builder2.build());
    }
}
