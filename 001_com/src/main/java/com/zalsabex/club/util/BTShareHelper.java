package com.zalsabex.club.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Builds the intents that share a club invitation link to another messenger app, or a club to
 * buzz. Sharing to an app that is not installed throws SharingException.
 */
public class BTShareHelper {

    /**
     * The app to share to is not installed; the message names it.
     */
    public static class SharingException extends Exception {
        public SharingException(String message) {
            super(message);
        }
    }

    private static final String LINE_PACKAGE = "jp.naver.line.android";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_MOMENT_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String VIBER_PACKAGE = "com.viber.voip";
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    private final Context mContext;

    public BTShareHelper(Context context) {
        mContext = context;
    }

    public Intent shareToLine(String text) throws SharingException {
        return textIntent(LINE_PACKAGE, text);
    }

    public Intent shareToWeChat(String text) throws SharingException {
        return textIntent(WECHAT_PACKAGE, text);
    }

    public Intent shareToViber(String text) throws SharingException {
        return textIntent(VIBER_PACKAGE, text);
    }

    public Intent shareToWhatsapp(String text) throws SharingException {
        return textIntent(WHATSAPP_PACKAGE, text);
    }

    /**
     * WeChat Moments takes an image with the text as its caption.
     */
    public Intent shareToWeChatMoment(String text, Uri image) throws SharingException {
        checkInstalled(WECHAT_PACKAGE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_MOMENT_ACTIVITY));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Opens the app's own buzz post screen with the club's transfer string as the shared text.
     */
    public Intent shareToBuzz(Class<?> activityClass, String transferString) {
        Intent intent = new Intent(mContext, activityClass);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, transferString);
        return intent;
    }

    private Intent textIntent(String packageName, String text) throws SharingException {
        checkInstalled(packageName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private void checkInstalled(String packageName) throws SharingException {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SharingException(packageName + " is not installed");
        }
    }
}
