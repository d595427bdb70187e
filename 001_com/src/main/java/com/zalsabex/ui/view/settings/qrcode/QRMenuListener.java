/*
 * Acts on the QR menu choices. Item 1 saves the displayed image on a background thread and routes
 * a permission fault to PermissionErrorContinuation on the UI thread. Item 2 builds a Facebook
 * link share: it sets the view's qrCodeData as the token of a QRCodeGenerate$Builder message with
 * style 0, Base64-encodes the serialized bytes, and uses the result in both the page link and the
 * image URL.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.net.Uri;
import android.util.Base64;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.facebook.share.model.ShareLinkContent;

import bolts.Task;
import okio.ByteString;
import P.Common.QRCodeGenerate$Builder;

final class QRMenuListener implements OnMenuItemClickListener {

    final BTSettingQRView qrView;

    QRMenuListener(final BTSettingQRView qrView) {
        this.qrView = qrView;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        // Casts the clicked item's id to int; any id other than 1 or 2 does nothing.
        switch ((int) obj) {
            case 1: {
                Task.call(new SaveBitmapCallable(qrView), Task.BACKGROUND_EXECUTOR).continueWith(new PermissionErrorContinuation(qrView), Task.UI_THREAD_EXECUTOR, null);
                break;
            }
            case 2: {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.qrView.userId);
                // Service accounts take the facebook_pa_name and facebook_pa_description strings,
                // while other users get the add-me and scan-QR labels.
                String title = ResourceUtil.getString(userInfo.isService() ? R.string.facebook_pa_name
                        : R.string.label_fb_add_me_on_zalsabex);
                String message = ResourceUtil.getString(userInfo.isService() ? R.string.facebook_pa_description
                        : R.string.label_fb_scan_qr);
                QRCodeGenerate$Builder builder = new QRCodeGenerate$Builder();
                builder.style(0);
                builder.token(ByteString.of(qrView.qrCodeData.getBytes()));
                // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP omits line breaks, so
                // the string can sit in a query parameter and a path; '=' padding is kept.
                String encodedKey = Base64.encodeToString(builder.build().toByteArray(),
                        Base64.URL_SAFE | Base64.NO_WRAP);
                String url = "http://fbcallback.messenger.example/getpage?lang=en&type=beecard&card=" + encodedKey;
                String thumbPath = "http://qr.messenger.example/" + encodedKey;
                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setImageUrl(Uri.parse(thumbPath))
                        .setContentUrl(Uri.parse(url))
                        .setContentDescription(message)
                        .setContentTitle(title)
                        .build();
                // The share result comes back through BTSettingQRActivity.onActivityResult, which
                // forwards it to FacebookManager.
                FacebookManager.getInstance().share(shareLinkContent, qrView.getActivity());
                break;
            }
        }
    }
}
