/*
 * Reuses the CreateBar message to change an existing bar, under command 1. Bar id and category go
 * into plain fields. Description, icon id and cover id are packed into a serialized BarExtraInfo
 * stored in protoinfo.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.squareup.wire.Message;

import okio.ByteString;

import java.util.Arrays;

public class ApplyUpdateBarRequest extends TCPBarRequest {
    private String mIconId;
    private String mCoverId;
    private int mCategoryId;
    private String mDescription;
    /**
     * Boxed Integer filled by autoboxing the int constructor argument, so it is non-null whenever
     * getMessage reads it.
     */
    private Integer mBarId;

    public ApplyUpdateBarRequest(int barId, String iconId, String coverId, int categoryId, String description) {
        mIconId = iconId;
        mCoverId = coverId;
        mCategoryId = categoryId;
        mDescription = description;
        mBarId = barId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        CreateBar.Builder builder = new CreateBar.Builder();
        builder.requestid(getId().getProtocolId())
                .barid(mBarId)
                .cateid(mCategoryId);

        // Arrays.asList turns each single id into a one-element list. An icon id "a" becomes
        // iconIds [a], and a null id still gives a list of size one holding null.
        BarExtraInfo.Builder extraInfo = new BarExtraInfo.Builder()
                .description(mDescription)
                .iconIds(Arrays.asList(mIconId))
                .coverIconIds(Arrays.asList(mCoverId));

        // The extra info is serialized before being attached, so the fields above travel as one
        // byte blob inside CreateBar.
        builder.protoinfo(ByteString.of(extraInfo.build().toByteArray()));
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 1;
    }

    @Override
    protected int getResponseCommand() {
        return 1;
    }
}
