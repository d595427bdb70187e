package com.zalsabex.game.ui.messagecenter;

import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;

import java.lang.ref.WeakReference;

/**
 * Fills a message row with its game's icon and name once they are loaded, while the row view still
 * exists.
 */
final class GameInfoCallback implements DataCallback<GameData> {

    final BTGameMessageListItemHost host;
    final WeakReference<View> viewReference;

    GameInfoCallback(BTGameMessageListItemHost host, WeakReference<View> viewReference) {
        this.host = host;
        this.viewReference = viewReference;
    }

    @Override
    public void onFinish(GameData data, ResponseCode code) {
        View v = viewReference.get();
        if (data == null || v == null) {
            return;
        }
        host.updateUI((UIViewHolder) v.getTag(), data.getIconUri(), data.getName(), v);
    }
}
