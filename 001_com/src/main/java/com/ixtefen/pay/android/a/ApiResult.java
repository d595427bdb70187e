/*
 * Holds a message and a status; error() builds one with status ERROR and the given message.
 */
package com.ixtefen.pay.android.a;

public final class ApiResult {

    public String message;
    public ResultStatus status;

    public static ApiResult error(String errorMessage) {
        ApiResult r = new ApiResult();
        r.message = errorMessage;
        r.status = ResultStatus.ERROR;
        return r;
    }

}
