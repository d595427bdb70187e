package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.app.AppContext;

class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback implements DataCallback<GameData>
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView outer;
    final int gameId;
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder viewHolder;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView outer, int gameId, BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder viewHolder) {
        this.outer = outer;
        this.gameId = gameId;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinish(final GameData gameData, final ResponseCode responseCode) {
        // SUCCESS is checked first, so gameData is read only on success. Only a reply for the
        // requested gameId is applied, and only while the cell still shows that game (it may have
        // been rebound since). Any other reply leaves the placeholder state that setInfo set.
        if (responseCode == ResponseCode.SUCCESS && this.gameId == gameData.getGameId() && this.gameId == this.outer.gameId) {
            final boolean appInstalled = PackageHelper.isAppInstalled(gameData.getPackageName());
            this.viewHolder.ivGameAvatar.setVisibility(View.VISIBLE);
            this.viewHolder.vGameInfoTag.setVisibility(View.VISIBLE);
            // The rank tag is shown, and given a listener, only when the game's package is not
            // installed on the device.
            if (!appInstalled) {
                this.viewHolder.vGameRankTag.setVisibility(View.VISIBLE);
            }
            AppContext.getPicasso().load(gameData.getIconUri()).into(this.viewHolder.ivGameAvatar);
            this.viewHolder.tvGame.setText(gameData.getName());
            this.viewHolder.vGameInfoTag.setOnClickListener(new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$InfoTagClickListener(this, gameData));
            if (!appInstalled) {
                this.viewHolder.vGameRankTag.setOnClickListener(new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$RankTagClickListener(this, gameData));
            }
        }
    }
}
