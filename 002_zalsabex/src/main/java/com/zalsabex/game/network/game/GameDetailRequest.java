/*
 * Builds the GET URL for one game's details, whose JSON a GameInfoHandler parses. Example: app id
 * 42, locale en_US and country US give the base URL followed by
 * /appinfo/api/app/detail?app_id=42&platform=2&client_type=2&locale=en_US&country=US.
 */
package com.zalsabex.game.network.game;

import com.zalsabex.game.network.VolleyJsonRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.protocol.handlers.GameInfoHandler;
import com.veltenex.app.AppConfig;

public final class GameDetailRequest extends VolleyJsonRequest<DBGameInfo> {

    private final long appId;
    private final String locale;
    private final String country;

    public GameDetailRequest(long appId, String locale, String country) {
        super(new GameInfoHandler());
        this.appId = appId;
        this.locale = locale;
        this.country = country;
    }

    @Override
    protected final String getUrl() {
        final StringBuilder builder = new StringBuilder(AppConfig.session.getAppInfoUrl());
        builder.append("/appinfo/api/app/detail");
        builder.append("?app_id=");
        builder.append(appId);
        builder.append("&platform=");
        builder.append(2);
        builder.append("&client_type=");
        builder.append(2);
        builder.append("&locale=");
        // A null locale or country is appended as the text null.
        builder.append(locale);
        builder.append("&country=");
        builder.append(country);
        return builder.toString();
    }
}
