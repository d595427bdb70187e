package com.zalsabex.game.ui.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The new games (not installed yet) of the stored catalogue, one row each. A tap posts
 * "onGamesListItemClick" on the EventBus with the row's GameInfo as the event's data.
 */
public class BTNewGamesAdapter extends BaseAdapter {

    private final GamesList mGamesList = new GamesList();
    private List<GameInfo> mGames = new ArrayList<GameInfo>();

    /** Reloads the rows from the local database; call notifyDataSetChanged after. */
    public void queryDB() {
        mGames = mGamesList.getNewGames();
    }

    /** @return true when a refresh from the server was started */
    public boolean refreshFromServer(DataRefreshListener<GamesList> listener) {
        return mGamesList.refreshList(listener);
    }

    @Override
    public int getCount() {
        return mGames.size();
    }

    @Override
    public GameInfo getItem(int position) {
        return mGames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BTNewGamesListItemView itemView;
        if (convertView instanceof BTNewGamesListItemView) {
            itemView = (BTNewGamesListItemView) convertView;
        } else {
            itemView = new BTNewGamesListItemView(parent.getContext());
        }
        final GameInfo game = getItem(position);
        itemView.setGameTitle(game.getName());
        itemView.setIconUrl(game.getIcon());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post("onGamesListItemClick", new BaseEvent(game));
            }
        });
        return itemView;
    }
}
