/*
 * Callback for the game info request. On success it loads the game icon with Picasso and replaces
 * the title with the game's name; any other response code leaves the view unchanged.
 */
package com.zalsabex.ui.view.proxyauth;

import android.widget.ImageView;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.app.AppContext;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

final class GameDataCallback
        implements DataCallback
{

    GameDataCallback ( BTProxyPermissionAuthView btproxypermissionauthview  )
    {
        view = btproxypermissionauthview;
    }

    public final void onFinish( Object object, ResponseCode responsecode )
    {
        GameData gameData = (GameData)object;
        // Failures are silent, so the view keeps its default icon and the placeholder title set in
        // onViewInit.
        if (responsecode != ResponseCode.SUCCESS)
            return;
        ImageView image = (ImageView)view.findViewById(com.zalsabex.R.id.game_icon);
        // The icon load is skipped if the layout has no game_icon view.
        if (image != null)
            AppContext.getPicasso().load(gameData.getIconUri()).into(image);
        ViewUtils.setTextById(view, com.zalsabex.R.id.game_title, ResourceUtil.getFormattedString(com.zalsabex.R.string.s_label_app_account_link, gameData.getName()));
    }

    private final BTProxyPermissionAuthView view;

}
