package com.zalsabex.sdk.helper;

import com.zalsabex.sdk.networking.HttpParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * String helpers of the SDK parts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Joins the params as a UTF-8 url-encoded query, e.g. "a=1&b=x+y". */
    public static String httpParamsToString(List<HttpParam> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (HttpParam param : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8"));
        }
        return query.toString();
    }
}
