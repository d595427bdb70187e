package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;

import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.image.PackageUtils;
import com.zalsabex.game.ui.details.BTGameDetailActivity;

/**
 * A tap on a game message row: launches the game when it is installed, otherwise opens its detail
 * page with the message title.
 */
final class ItemClickListener implements View.OnClickListener {

    final BTGameMessageListItemHost host;

    ItemClickListener(BTGameMessageListItemHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        int appId = host.mGameCenterMessage.getAppId();
        String packageName = new GameInfo(appId).getPackageName();
        if (PackageUtils.isPackageInstalled(packageName)) {
            PackageUtils.launchApp(context, packageName, null);
        } else {
            BTGameDetailActivity.showDetailWithMessage(context, appId, host.mGameCenterMessage.getTitle());
        }
    }
}
