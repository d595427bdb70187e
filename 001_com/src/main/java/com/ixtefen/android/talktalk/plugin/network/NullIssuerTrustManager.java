/*
 * An X509 trust manager that reports null as its accepted issuers and hands each server check to a
 * new EmptyIssuerTrustManager. Server chains are therefore judged against the platform's default
 * trust store.
 */
package com.ixtefen.android.talktalk.plugin.network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class NullIssuerTrustManager implements X509TrustManager {

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns null here, where EmptyIssuerTrustManager returns an empty array.
        return null;
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain,
            final String authType) {
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain,
            final String authType) throws CertificateException {
        // The server's chain is checked as EmptyIssuerTrustManager checks it.
        new EmptyIssuerTrustManager().checkServerTrusted(chain, authType);
    }
}
