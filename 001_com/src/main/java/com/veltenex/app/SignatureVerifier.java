package com.veltenex.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.veltenex.log.Logger;

import java.security.MessageDigest;

/**
 * Tamper check and the build's mode flags. The check compares the digest of the installed
 * package's signing certificate with the digest of the maker's certificate. This build carries no
 * such digest, so the check never passes: isSignatureValid is false and isTampered true.
 */
public final class SignatureVerifier {
    /** SHA-256 of the maker's signing certificate; not shipped in this build. */
    private static final String EXPECTED_DIGEST = null;

    public static boolean debugMode = false;
    public static boolean isDebug = false;
    public static boolean testMode = false;
    public static boolean nightlyMode = false;
    public static boolean profileMode = false;
    public static boolean verifyEnabled = true;
    public static boolean forceUpdate = false;
    public static boolean regionFilterEnabled = true;

    public static boolean isSignatureValid() {
        if (EXPECTED_DIGEST == null) {
            return false;
        }
        try {
            Context context = AppContext.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (!EXPECTED_DIGEST.equals(digest(signature.toByteArray()))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    public static boolean isTampered() {
        return !isSignatureValid();
    }

    /** Reports a state that must not happen; throws in debug builds. */
    public static void fail(String message) {
        Logger.error(message);
        if (debugMode) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws in debug builds only; otherwise logs. */
    public static void failIfDebug(String message) {
        fail(message);
    }

    private static String digest(byte[] data) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private SignatureVerifier() {
    }
}
