/*
 * Checks a TLS peer's host name by passing the same name and session to the platform's default
 * HttpsURLConnection verifier.
 */
package com.ixtefen.android.talktalk.plugin.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(final String hostname, final SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

}
