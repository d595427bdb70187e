/*
 * Receives the reply to the game info request made by bindData and, if the reply still applies,
 * fills the item's view holder. It shows the avatar and info tag, sets the game name, shows the
 * rank tag only when the game's package is not installed, wires click listeners to the shown tags,
 * and replaces the image grid with the game icon.
 */
package com.zalsabex.buzz.ui.cell;

import android.net.Uri;
import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.data.share.GameImageData;
import com.veltenex.widget.ImageGridItem;

import java.util.ArrayList;
import java.util.List;

class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback implements DataCallback<GameData>
{
    BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback(BBBuzzItemGameSinglePicHost$BBBuzzGameItemView ref, BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder viewHolder1, GameImageData data, int samllSize)
    {
        owner = ref;
        viewHolder = viewHolder1;
        item = data;
        size = samllSize;

    }

    final BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder viewHolder;
    final GameImageData item;
    /**
     * Edge length of the icon in pixels, used for both width and height.
     */
    final int size;
    final BBBuzzItemGameSinglePicHost$BBBuzzGameItemView owner;

    public void onFinish(GameData data, ResponseCode code)
    {
        // The id check drops replies that arrive after the view has been rebound to another game,
        // since bindData updates owner.gameId before each request; a failed reply leaves the
        // hidden tags and generic label set by bindData.
        if (code == ResponseCode.SUCCESS && this.owner.gameId == data.getGameId())
        {
            boolean isInstalled = PackageHelper.isAppInstalled(data.getPackageName());
            this.viewHolder.ivGameAvatar.setVisibility(View.VISIBLE);
            this.viewHolder.vGameInfoTag.setVisibility(View.VISIBLE);
            // When the package is installed the rank tag stays hidden, as bindData left it, and
            // gets no listener.
            if (!isInstalled)
            {
                this.viewHolder.vGameRankTag.setVisibility(View.VISIBLE);
            }

            this.viewHolder.tvGame.setText(data.getName());
            this.viewHolder.vGameInfoTag.setOnClickListener(new BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$InfoTagClickListener(this, data));
            if (!isInstalled)
            {
                this.viewHolder.vGameRankTag.setOnClickListener(new BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$RankTagClickListener(this, data));
            }

            ArrayList<ImageGridItem> list = new ArrayList<ImageGridItem>();
            // A single grid entry sized size by size, e.g. Dimens.SMALL_IMAGE_SIZE square when
            // created by bindData.
            list.add(new ImageGridItem(Uri.parse(data.getIconUri()), this.size, this.size, ""));
            this.viewHolder.ivBuzz.setData(list);
        }

    }
}
