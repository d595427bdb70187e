package com.zalsabex.video;

public final class ExtraInfoResponse extends BaseResponse {
    @com.google.a.a.c_2(a = "extraInfo")
    private ExtraInfo extraInfo;

    /**
     * Can return null because the field has no initializer.
     */
    public final ExtraInfo getExtraInfo() {
        return this.extraInfo;
    }
}
