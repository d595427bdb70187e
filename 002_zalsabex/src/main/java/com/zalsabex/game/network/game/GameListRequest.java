/*
 * Builds the GET URL for the full game list, whose JSON a GameListHandler parses. Example: locale
 * en_US and country US give the base URL followed by
 * /appinfo/api/app/all?platform=2&client_type=2&version=0&locale=en_US&country=US.
 */
package com.zalsabex.game.network.game;

import com.zalsabex.game.network.VolleyJsonRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.protocol.handlers.GameListHandler;
import com.veltenex.app.AppConfig;

import java.util.List;

public final class GameListRequest extends VolleyJsonRequest<List<DBGameInfo>> {

    private final String country;
    private final String locale;

    public GameListRequest(String locale, String country) {
        super(new GameListHandler());
        this.locale = locale;
        this.country = country;
    }

    @Override
    protected final String getUrl() {
        final StringBuilder builder = new StringBuilder(AppConfig.session.getAppInfoUrl());
        builder.append("/appinfo/api/app/all");
        builder.append("?platform=");
        builder.append(2);
        builder.append("&client_type=");
        builder.append(2);
        builder.append("&version=");
        builder.append(0);
        builder.append("&locale=");
        // A null locale or country is appended as the text null.
        builder.append(locale);
        builder.append("&country=");
        builder.append(country);
        return builder.toString();
    }
}
