/*
 * Builds the screen that shows a user's QR code. onViewInit derives a code string from the user
 * id, keeps "u" plus that string for sharing, and asks Picasso for a cached thumbnail keyed by the
 * code; QRBitmapTarget then shows that image or falls back to generating one. The constructor
 * creates the menu and storage-permission listeners that the helper classes reach through these
 * package fields. The storage listener is registered on the bus in the install notification hook
 * and unregistered in the free hook.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SecureCodec;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.OnMenuItemClickListener;

@SuppressLint("ViewConstructor")
public class BTSettingQRView extends BBBaseCloseActionView {

    final private float strokeRatio = 0.05f;
    final private float logoScale = 0.15f;
    int userId;
    ImageView qrImageView;
    /** The code image's load target; Picasso holds it only weakly. */
    QRBitmapTarget qrTarget;
    /**
     * QR code image width
     */
    int qrSize;
    /**
     * uxxxxxxxxxxxx
     */
    String qrCodeData;
    OnMenuItemClickListener menuListener;
    MainThreadListener storageListener;

    public BTSettingQRView(Context context, int userId) {
        super(context);
        DensityUtil.init();
        // 200 dp converted to pixels; QRBitmapGenerator uses this as the side length of the
        // generated code.
        qrSize = DensityUtil.dpToPx(200);
        menuListener = new QRMenuListener(this);
        storageListener = new StoragePermissionListener(this);

        this.userId = userId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_my_qr_code;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        _addActionButton(new QRMenuButton(this));
        final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        // Service accounts hide the scan prompt and get a different caption.
        ViewUtils.setVisibilityById(this, R.id.qr_code_prompt, userInfo.isService() ? View.GONE : View.VISIBLE);
        setCaption(ResourceUtil.getString(userInfo.isService() ? R.string.option_qr_code : R.string.caption_my_qr_code));
        // Trailing '=' padding and any CR or LF are stripped from the encoded id; the stripped
        // string is the thumbnail cache key and the suffix of the URL inside the generated code.
        final String qrCode = SecureCodec.encodeWithKey("sXELfqOKPUThZcZO+7vjyA==", userId).replaceAll("[=]+$", "").replaceAll("(\\r|\\n)", "");
        qrCodeData = "u" + qrCode;
        qrImageView = (ImageView) findViewById(R.id.my_qr_code);
        AppContext.getPicasso().load(StoragePaths.getInstance().getThumbUri(qrCode)).into(qrTarget = new QRBitmapTarget(this, qrCode));
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", storageListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", storageListener);
    }
}
