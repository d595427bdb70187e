/*
 * Shows a shared game inside a buzz feed item. The constructor looks up the views once and stores
 * them in a ViewHolder set as the view's tag. bindData decodes the first media entry into a
 * GameImageData, resets the holder to a generic label with the avatar and both tags hidden, and
 * requests game info; the GameInfoCallback then fills the views in if the reply matches gameId.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.data.share.GameImageData;
import com.veltenex.log.Dimens;
import com.veltenex.widget.BImageGridView;

import java.util.ArrayList;
import java.util.List;

class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView
        extends BBBuzzBaseItemView
{
    /**
     * Id of the game most recently requested; the callback compares against it to ignore stale
     * replies.
     */
    int gameId = 0;
    IGameAPI api = new GameAPI();
    public BBBuzzItemGameSinglePicHost$BBBuzzGameItemView(final Context context, int layoutID)
    {
        super(context, layoutID);

        BImageGridView ivBuzz = (BImageGridView) findViewById(R.id.dl_item_pic);

        TextView tvGame = (TextView) findViewById(R.id.game_txt);
        ImageView ivGameAvatar = (ImageView) findViewById(R.id.game_avatar);
        View vGameRankTag = findViewById(R.id.game_rank_tag);
        View vGameInfoTag = findViewById(R.id.game_info_tag);
        setTag(new BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder(tvGame, ivGameAvatar, ivBuzz, vGameRankTag, vGameInfoTag));

    }

    @Override
    public void bindData()
    {
        super.bindData();

        // The first entry is read by index, so bindData expects the media list to hold at least
        // one item.
        List<BBBuzzMediaInfo> mediaList = new ArrayList<BBBuzzMediaInfo>(itemInfo.getReadonlyMediaList());
        int size = Dimens.SMALL_IMAGE_SIZE;

        BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder viewHolder = (BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder) getTag();

        GameImageData item = new GameImageData();
        item.fromTransferString(mediaList.get(0).getMemo());
        // Stored before the request so any reply for a game requested earlier fails the callback's
        // id check.
        gameId = item.getGameId();
        viewHolder.tvGame.setText(R.string.label_zalsabex_game);
        // Hidden until the callback confirms the game info, so a reused view never shows the
        // previous game's avatar or tags.
        viewHolder.ivGameAvatar.setVisibility(View.GONE);
        viewHolder.vGameRankTag.setVisibility(View.GONE);
        viewHolder.vGameInfoTag.setVisibility(View.GONE);

        api.getGameInfo(gameId, new BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback(this, viewHolder, item, size));
    }
}
