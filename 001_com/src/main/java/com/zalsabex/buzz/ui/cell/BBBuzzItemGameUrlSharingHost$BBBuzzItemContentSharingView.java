/*
 * Renders a buzz item that shares a web link tied to a game. setData parses the first media
 * entry's memo into a GameSharingInfo, and bindData reads it with defaults and hands the values to
 * setInfo. setInfo fills title, description and thumbnail at once and starts an asynchronous game
 * lookup. The GameInfoCallback later fills the game name, icon and tags, but only while the cell's
 * gameId field still matches, so a reused cell ignores stale replies.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.app.AppContext;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.UrlUtils;

class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView extends BBBuzzBaseItemView
{
    private GameSharingInfo mGameSharingItemInfo;
    /**
     * The cell creates one GameAPI in its constructor and uses it for every game lookup it makes.
     */
    GameAPI api;
    /** The game the cell shows now; a game lookup's reply for any other game is dropped. */
    int gameId = 0;
    
    public BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView(final Context context, final int itemViewType) {
        super(context, itemViewType);
        this.api = new GameAPI();
        this.mGameSharingItemInfo = null;
        this.init();
    }
    
    /**
     * Looks up the child views once and keeps them in a ViewHolder stored as this view's tag;
     * bindData and setInfo read the tag back, so this must run in the constructor before any bind.
     */
    private void init() {
        final TextView tvGame = (TextView)this.findViewById(R.id.game_txt);
        final TextView itemTitle = (TextView)this.findViewById(R.id.item_title);
        final TextView itemDesc = (TextView)this.findViewById(R.id.item_description);
        final ImageView ivGameAvatar = (ImageView)this.findViewById(R.id.game_avatar);
        final ImageView imgPreview = (ImageView)this.findViewById(R.id.img_preview);
        final View vGameRankTag = this.findViewById(R.id.game_rank_tag);
        final View vGameInfoTag = this.findViewById(R.id.game_info_tag);
        final View smallLayout = this.findViewById(R.id.dl_content_share_panel);
        this.setTag(new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder(tvGame, ivGameAvatar, vGameRankTag, vGameInfoTag, itemTitle, itemDesc, imgPreview, smallLayout));
    }
    
    @Override
    public void setData(final BBBuzzItemInfo buzzItemInfo) {
        super.setData(buzzItemInfo);
        BBBuzzMediaInfo next = null;
        // Only the first media entry is read; an IllegalStateException from the media list is
        // logged and returns before the sharing info field is touched.
        try {
            if (buzzItemInfo.getReadonlyMediaList().iterator().hasNext()) {
                next = buzzItemInfo.getReadonlyMediaList().iterator().next();
            }
        }
        catch (java.lang.IllegalStateException ex) {
            Logger.logException(ex);
            return;
        }
        // A fresh GameSharingInfo is made even when there is no media entry, so bindData then
        // reads whatever an unfilled GameSharingInfo returns instead of its own defaults.
        this.mGameSharingItemInfo = new GameSharingInfo();
        if (next != null) {
            this.mGameSharingItemInfo.fromTransferString(next.getMemo());
        }
    }
    
    @Override
    public void bindData() {
        super.bindData();
        String title = "";
        String thumbUrl = "";
        String url = "";
        String description = "";
        // These defaults are used while no sharing info has been set: empty strings, game id 0 and
        // service id -1, which setInfo treats as no service.
        int gameId = 0;
        int serviceId = -1;
        if (this.mGameSharingItemInfo != null) {
            title = this.mGameSharingItemInfo.getTitle();
            thumbUrl = this.mGameSharingItemInfo.getThumbUrl();
            description = this.mGameSharingItemInfo.getDescription();
            url = this.mGameSharingItemInfo.getUrl();
            serviceId = this.mGameSharingItemInfo.getServiceId();
            gameId = this.mGameSharingItemInfo.getGame().getGameId();
        }
        final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder viewHolder = (BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder)this.getTag();
        this.setInfo(viewHolder, title, thumbUrl, url, description, gameId, serviceId);
        // The panel's click listener is rebuilt on every bind so that it opens the url of the
        // current item.
        viewHolder.smallLayout.setOnClickListener(new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$LinkClickListener(this, url, title, serviceId));
    }
    
    private void setInfo(final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder viewHolder, final String title, final String thumbUrl, final String url, final String description, final int gameId, final int serviceId) {
        viewHolder.smallLayout.setVisibility(View.VISIBLE);
        viewHolder.tvGame.setText(R.string.label_zalsabex_game);
        viewHolder.ivGameAvatar.setVisibility(View.GONE);
        viewHolder.vGameRankTag.setVisibility(View.GONE);
        viewHolder.vGameInfoTag.setVisibility(View.GONE);
        // Recorded before the request so that the callback's match check already sees the new
        // game, even if the reply is delivered at once.
        this.gameId = gameId;
        this.api.getGameInfo(gameId, new BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback(this, gameId, viewHolder));
        // An invalid title falls back to the description.
        if (UrlUtils.isValidTitle(title)) {
            viewHolder.itemTitle.setText((CharSequence)title);
        }
        else {
            viewHolder.itemTitle.setText((CharSequence)description);
        }
        // The second line is the url if it is non-empty; otherwise it is the description when
        // serviceId is -1, and blank for any other serviceId. Example: url "" and serviceId 3 give
        // an empty line.
        if (UrlUtils.isNotEmpty(url)) {
            viewHolder.itemDesc.setText((CharSequence)url);
        }
        else if (serviceId == -1) {
            viewHolder.itemDesc.setText((CharSequence)description);
        }
        else {
            viewHolder.itemDesc.setText((CharSequence)"");
        }
        // Only web URLs go to Picasso, with the placeholder shown while loading; anything else
        // shows the placeholder image directly.
        if (UrlUtils.isWebUrl(thumbUrl)) {
            AppContext.getPicasso().load(thumbUrl).placeholder(R.drawable.web_thumbnail).into(viewHolder.imgPreview);
        }
        else {
            viewHolder.imgPreview.setImageResource(R.drawable.web_thumbnail);
        }
    }
}
