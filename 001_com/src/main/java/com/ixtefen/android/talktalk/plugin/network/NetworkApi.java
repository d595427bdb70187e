/*
 * Blocking HTTP calls to an HTTPS auth service, a plain-HTTP ranking service, a fixed banner URL
 * and a video-config host. Each public method builds a URL, runs one synchronous OkHttp call and
 * turns the reply into a model object. Auth URLs start from authHost and authPort, and ranking
 * URLs from rankHost and rankPort. These mutable static fields are read again on every request.
 * All requests share one lazily built OkHttpClient, whose hostname check is fixed by the value
 * authHost has when that client is first built. Most methods parse a 2xx body with the app's
 * shared Gson and return null for any other status after closing the body; connection failures
 * surface as IOException.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.data.GiftList;
import com.ixtefen.android.talktalk.plugin.data.GiftListResponse;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ConnectionPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;

public final class NetworkApi {

    /**
     * Initial value of authHost. It is also the name the raw-IP hostname check matches the
     * certificate against, whatever address is actually dialled.
     */
    private static final String AUTH_DOMAIN = "mauth.example";

    /**
     * Mutable at runtime. authUrl(), getDjId and getAccessToken read it on every request, but
     * getHttpClient() reads it only once, when the shared client is first built.
     */
    public static String authHost = AUTH_DOMAIN;
    /**
     * Port for every auth-service URL. HttpUrl leaves 443 out of the printed URL because it is the
     * HTTPS default.
     */
    public static int authPort = 443;
    /**
     * Has no initial value, so it must be set before any ranking request; HttpUrl.Builder rejects
     * a null host.
     */
    public static String rankHost;
    /**
     * Starts at 0, which HttpUrl.Builder rejects, so it must be set to a value from 1 to 65535
     * before rankUrl() is used.
     */
    public static int rankPort;

    public static String rankingHost = "ranking.example";
    public static int rankingPort = 18802;
    /**
     * Same address as the literal that getHttpClient() compares authHost against. That comparison
     * uses the literal, so changing this field alone does not change which verifier is installed.
     */
    public static String authIp = "203.0.113.10";
    public static int authIpPort = 18802;

    /**
     * Built once by getHttpClient() and then shared by every request, so all calls reuse one
     * connection pool and one hostname policy.
     */
    private static OkHttpClient httpClient;

    private static HttpUrl.Builder authUrl() {
        return new HttpUrl.Builder().host(authHost).scheme("https").port(authPort);
    }

    /**
     * Synchronized, so threads that call it at the same moment still build only one client. Every
     * later call returns the cached instance, so changes to authHost after the first call do not
     * affect the verifier.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Keeps at most 3 idle connections, and each is evicted after 600 seconds without use.
        httpClientBuilder.connectionPool(new ConnectionPool(3, 600, TimeUnit.SECONDS));
        // Only the connect phase is capped at 10 seconds here; reads and writes keep OkHttp's own
        // default timeouts.
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);

        // Connecting by raw IP: the certificate names the auth domain rather than the address,
        // so the host name is checked against that domain
        if (NetworkApi.authHost.equals("203.0.113.10")) {
            // Installed only in the raw-IP case. In every other case OkHttp's default verifier
            // checks the host name that was actually connected to.
            httpClientBuilder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(final String hostname, final SSLSession sslSession) {
                    // The hostname argument, which is the IP, goes unused. Only the session's
                    // certificate is matched, and it is matched against AUTH_DOMAIN.
                    return HttpsURLConnection.getDefaultHostnameVerifier()
                            .verify(AUTH_DOMAIN, sslSession);
                }
            });
        }
        // Cached before returning, so the null check above short-circuits every later call.
        httpClient = httpClientBuilder.build();
        return httpClient;
    }

    /**
     * Returns the first page of channels (cursor is always "0"), or null on a non-2xx status. A
     * null or empty skey selects the public path and sends no skey; any other value selects the
     * authenticated path. Example: skey "k", max 20 and type 1 give
     * auth/channellist?skey=k&region=…&max=20&cursor=0&type=1&clienttype=…&version=…, with
     * parameters in the order they are added.
     */
    public static ChannelListResponse getChannelList(final @Nullable String skey, final int max,
            final int type) throws IOException {
        HttpUrl.Builder httpUrlBuilder = authUrl();

        // TextUtils.isEmpty is true for both null and "", so either one takes the public branch.
        if (TextUtils.isEmpty(skey)) { /* Get Default channel, category list without SKEY */
            httpUrlBuilder.addEncodedPathSegments("pub/channellist");
        } else {
            httpUrlBuilder.addEncodedPathSegments("auth/channellist").addQueryParameter("skey", skey);
        }
        // The shared parameters are appended after the branch, so both paths carry them in the
        // same order. addQueryParameter percent-encodes each value.
        final HttpUrl url = httpUrlBuilder.addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("max", String.valueOf(max))
                .addQueryParameter("cursor", "0")
                .addQueryParameter("type", String.valueOf(type))
                .addQueryParameter("clienttype", String.valueOf(AppConfig.clientType))
                .addQueryParameter("version", String.valueOf(AppConfig.softwareVersion))
                .build();


        final Request request = new Request.Builder().url(url).build();

        // execute() runs the call synchronously on the caller's thread. It throws IOException on
        // connection or timeout failures before any status is known.
        final Response execute = getHttpClient().newCall(request).execute();

        // The app-wide Gson instance is used, so its configuration applies to every reply parsed
        // in this class.
        final Gson gson = AppContext.getInstance().getGson();

        final ChannelListResponse channelListResponse;
        // isSuccessful() means a status from 200 to 299. string() reads the whole body and closes
        // it. Gson returns null for an empty body and throws an unchecked JsonSyntaxException for
        // malformed JSON.
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channelListResponse = gson.fromJson(execute.body().string(), ChannelListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            // Closing the unread body returns the connection to the pool. The caller learns only
            // that the status was not 2xx.
            channelListResponse = null;
        }
        return channelListResponse;
    }
    @Nullable
    public static TopUsersResponse getTopUsers(final String skey, final int max) throws IOException {
        final HttpUrl url = authUrl()
                .addEncodedPathSegments("auth/recommendationlist")
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("version", "0")
                .addQueryParameter("max", String.valueOf(max))
                .addQueryParameter("skey", skey)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final TopUsersResponse topUsersResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            topUsersResponse = gson.fromJson(execute.body().string(), TopUsersResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            topUsersResponse = null;
        }
        return topUsersResponse;
    }

    @Nullable
    public static SingerListResponse getSingers(final String skey) throws IOException {
        final HttpUrl url = authUrl()
                .addEncodedPathSegments("auth/followlist")
                .addQueryParameter("version", "0")
                .addQueryParameter("skey", skey)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final SingerListResponse singerListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            singerListResponse = gson.fromJson(execute.body().string(), SingerListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            singerListResponse = null;
        }
        return singerListResponse;
    }

    /**
     * Follows or unfollows every given id in a single request; isFollow chooses the action value
     * "follow" or "unfollow". A null list throws NullPointerException when it is converted below.
     */
    @Nullable
    public static FollowAllResponse followUsers(final ArrayList<Integer> uids,
            final boolean isFollow, final String skey) throws IOException {

        final HttpUrl url = authUrl()
                .addEncodedPathSegments("auth/follow")
                .addQueryParameter("uids", Arrays.toString(uids.toArray()))
                .addQueryParameter("action", isFollow ? "follow" : "unfollow")
                .addQueryParameter("skey", skey)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final FollowAllResponse followAllResponse;
        if (execute.isSuccessful()) {
            // A one-second pause on the calling thread comes between a 2xx status and reading the
            // body. A successful call therefore returns no sooner than one second after the reply
            // arrives.
            try {
                Thread.sleep(1000);
            } catch (final InterruptedException e) {
                // An interrupt only ends the wait early and is logged. The body is still read and
                // returned, and the thread's interrupted flag, cleared by sleep, is not set again.
                Logger.error(e);
            }
            // noinspection ConstantConditions
            followAllResponse = gson.fromJson(execute.body().string(), FollowAllResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            followAllResponse = null;
        }
        return followAllResponse;
    }

    @Nullable
    public static ChannelResponse getChannels(final String skey) throws IOException {
        final HttpUrl url = authUrl()
                .addEncodedPathSegments("auth/onlinefollowlist")
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("skey", skey).build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();
        final ChannelResponse channelResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channelResponse = gson.fromJson(execute.body().string(), ChannelResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            channelResponse = null;
        }
        return channelResponse;
    }

    @Nullable
    public static WalletBalance topUp(final String skey, final String token, final int payChannelId,
            final String orderId) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/topup")
                .addQueryParameter("point", String.valueOf(payChannelId))
                .addQueryParameter("txid", orderId)
                .addQueryParameter("token", token)
                .addQueryParameter("client_type", "2")
                .addQueryParameter("skey", skey)
                .build();
        final Request request = new Request.Builder().url(url).build();
        // If the connection fails, IOException is thrown before any reply is read. A null return
        // always means the server answered with a non-2xx status.
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();
        final WalletBalance walletBalanceInt;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            walletBalanceInt = gson.fromJson(execute.body().string(), WalletBalance.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            walletBalanceInt = null;
        }
        return walletBalanceInt;
    }

    @Nullable
    public static WalletBalance getMyCurrency(final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/mycurrency")
                .addQueryParameter("flags", "0")
                .addQueryParameter("skey", skey)
                .build();
        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final WalletBalance walletBalanceInt;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            walletBalanceInt = gson.fromJson(execute.body().string(), WalletBalance.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            walletBalanceInt = null;
        }
        return walletBalanceInt;
    }

    @Nullable
    public static GiftListResponse fetchGiftList(final int version) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("pub/fullgiftlist")
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("version", String.valueOf(version))
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final GiftListResponse giftListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            giftListResponse = gson.fromJson(execute.body().string(), GiftListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            giftListResponse = null;
        }
        return giftListResponse;
    }

    @Nullable
    public static GiftList getGiftList(final String skey, final int version) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/mygiftpackage")
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("version", String.valueOf(version))
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final GiftList giftList;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            giftList = gson.fromJson(execute.body().string(), GiftList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            giftList = null;
        }
        return giftList;

    }

    @Nullable
    public static String getDjId(final int userId) throws JSONException, IOException {
        final HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host(authHost)
                .port(authPort)
                .addEncodedPathSegments("pub/djid")
                .addQueryParameter("userid", String.valueOf(userId));

        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrlBuilder.build());

        final Response execute = getHttpClient().newCall(requestBuilder.build()).execute();
        // Stays null unless a 2xx reply is a JSON object with a djid key. A body that is not a
        // valid JSON object throws JSONException to the caller instead.
        String djId = null;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            // noinspection ConstantConditions
            final JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("djid")) {
                djId = jsonObject.getString("djid");
            }
        } else {
            // noinspection ConstantConditions
            execute.body().close();
        }
        return djId;
    }

    @Nullable
    public static BannerResponse getBannerResponse() throws IOException {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://cdn.example/lobby_slides/region_mobile/TH_mobile_banner.json");
        final Response execute = getHttpClient().newCall(requestBuilder.build()).execute();
        final BannerResponse response;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            response = AppContext.getInstance().getGson().fromJson(execute.body().string(), BannerResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            response = null;
        }
        return response;
    }

    /**
     * Starts every ranking URL over plain HTTP on rankHost:rankPort. Both fields must be set
     * first, or the builder throws before any request is made.
     */
    private static HttpUrl.Builder rankUrl() {
        return new HttpUrl.Builder().host(rankHost).scheme("http").port(rankPort);
    }


    @Nullable
    public static RankDjs getDailyRankForUser(final int lid, final long userId) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/daily")
                .addQueryParameter("league", String.valueOf(lid))
                .addQueryParameter("uid", String.valueOf(userId))
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("region", AppConfig.blankText)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDJ;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDJ = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDJ = null;
        }
        return rankDJ;
    }

    @Nullable
    public static RankDjs getDailyRankByLeague(final int league) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/daily")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("league", String.valueOf(league))
                .addQueryParameter("region", AppConfig.blankText)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getRankDjs(final int league, final int topn) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/daily")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("league", String.valueOf(league))
                .addQueryParameter("topn", String.valueOf(topn))
                .addQueryParameter("region", AppConfig.blankText)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getOverallRank() throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/overall")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;

    }

    @Nullable
    public static RankDjs getTopRankDjs(final int topn) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/overall")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("topn", String.valueOf(topn))
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;

    }


    @Nullable
    public static LeagueRank getUserRank(final int userId) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/rank")
                .addQueryParameter("uid", String.valueOf(userId))
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final LeagueRank leagueRank;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            leagueRank = gson.fromJson(execute.body().string(), LeagueRank.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            leagueRank = null;
        }
        return leagueRank;

    }

    @Nullable
    public static String getAccessToken(final String code, final String appId)
            throws JSONException, IOException {

        // Query parameters are added before the path here. HttpUrl.Builder keeps path and query
        // separate, so the result is still pub/token?code=…&app_id=….
        final HttpUrl.Builder builder = new HttpUrl.Builder().scheme("https").host(authHost)
                .port(authPort)
                .addQueryParameter("code", code)
                .addQueryParameter("app_id", appId)
                .addEncodedPathSegments("pub/token");
        final Request request = new Request.Builder().url(builder.build()).build();
        final Response execute = getHttpClient().newCall(request).execute();

        String accessToken = null;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final JSONObject jsonObj = new JSONObject(execute.body().string());
            // getInt throws JSONException when code is missing or cannot be read as a number. Such
            // replies raise an exception rather than returning null.
            final int errorCode = jsonObj.getInt("code");
            // Examples: {"code":0,"access_token":"t"} returns "t"; {"code":3} returns null; code 0
            // with no access_token throws JSONException.
            if (errorCode == 0) {
                accessToken = jsonObj.getString("access_token");
            }
        } else {
            // noinspection ConstantConditions
            execute.body().close();
        }
        return accessToken;
    }

    @Nullable
    public static LeagueList getLeagues() throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("djrank/leagues")
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();

        LeagueList leagueList;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            leagueList = gson.fromJson(execute.body().string(), LeagueList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            leagueList = null;
        }
        return leagueList;

    }

    @Nullable
    public static StreamChannel getStreamChannel(final String singerId, final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/singerendpoint")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("singerid", String.valueOf(singerId))
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final StreamChannel channel;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channel = gson.fromJson(execute.body().string(), StreamChannel.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            channel = null;
        }
        return channel;
    }

    @Nullable
    public static UserStatusResponse getUserStatus() throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("event-status").addQueryParameter("region", AppConfig.blankText)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final Gson gson = AppContext.getInstance().getGson();

        final UserStatusResponse userStatusResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            userStatusResponse = gson.fromJson(execute.body().string(), UserStatusResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            userStatusResponse = null;
        }
        return userStatusResponse;


    }

    @Nullable
    public static RankDjs getSpendRankDaily() throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("spendrank/daily")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getRecentRankDjs(final int topn) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("spendrank/daily")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("topn", String.valueOf(topn))
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }


    @Nullable
    public static RankDjs getSpendRankForSinger(final int singerId) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("spendrank/djdaily")
                .addQueryParameter("avatar-url", "0")
                .addQueryParameter("singer", String.valueOf(singerId))
                .addQueryParameter("topn", "50")
                .addQueryParameter("region", AppConfig.blankText)
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.fromJson(execute.body().string(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static MissionListResponse getMissionDaily(final int userId) throws IOException {
        final HttpUrl url = rankUrl().addEncodedPathSegments("mission/daily")
                .addQueryParameter("uid", String.valueOf(userId))
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final Gson gson = AppContext.getInstance().getGson();

        final MissionListResponse missionListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            missionListResponse = gson
                    .fromJson(execute.body().string(), MissionListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            missionListResponse = null;
        }
        return missionListResponse;
    }

    @Nullable
    public static VideoConfig getVideoConfig(final String brand, final String model, final int cores,
            final int clock, final long ram, final String codec, final String uid) throws IOException {

        final HttpUrl url = new HttpUrl.Builder().host("livesdk.example")
                .scheme("http")
                .addEncodedPathSegments("videoconfig")
                .addQueryParameter("device_name", (brand + "_" + model).toLowerCase())
                .addQueryParameter("uid", uid)
                .addQueryParameter("cores", String.valueOf(cores))
                .addQueryParameter("clock", String.valueOf(clock))
                .addQueryParameter("ram", String.valueOf(ram))
                .addQueryParameter("codec", codec)
                .build();

        final Request request = new Request.Builder().url(url).build();

        final Response execute = getHttpClient().newCall(request).execute();

        final VideoConfig videoConfig;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            videoConfig = gson.fromJson(body, VideoConfig.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            videoConfig = null;
        }
        return videoConfig;
    }

    @Nullable
    public static LiveShowUserProfile getUserProfile(final int userId, final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/userprofile")
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("userid", String.valueOf(userId))
                .build();

        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();

        final LiveShowUserProfile result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            result = gson.fromJson(body, LiveShowUserProfile.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            result = null;
        }
        return result;
    }

    @Nullable
    public static UserFollowingList getUserFollowing(final int userId, final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/userfollowing")
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("userid", String.valueOf(userId))
                .build();

        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();

        final UserFollowingList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            result = gson.fromJson(body, UserFollowingList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            result = null;
        }
        return result;
    }

    @Nullable
    public static UserFollowerList getUserFollowed(final int userId, final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/userfollowed")
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("userid", String.valueOf(userId))
                .build();

        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();

        final UserFollowerList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            result = gson.fromJson(body, UserFollowerList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            result = null;
        }
        return result;
    }

    @Nullable
    public static SupportedUserList getUserSupported(final int userId, final String skey) throws IOException {
        final HttpUrl url = authUrl().addEncodedPathSegments("auth/usersupported")
                .addQueryParameter("skey", skey)
                .addQueryParameter("region", AppConfig.blankText)
                .addQueryParameter("userid", String.valueOf(userId))
                .build();
        final Request request = new Request.Builder().url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();
        final SupportedUserList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            result = gson.fromJson(body, SupportedUserList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            result = null;
        }
        return result;
    }

    /**
     * Sets the hide flag for userId. Returns true only when the reply is 2xx and its parsed
     * statusCode is 0; any other status returns false rather than null.
     */
    public static boolean setHideSpenderInfo(final boolean toHideSpenderInfo, final int userId,
            final String skey) throws IOException {
        // addPathSegments, unlike the encoded variant used elsewhere, percent-encodes the segment
        // text. These plain letters come out unchanged either way.
        final HttpUrl url = authUrl().addPathSegments("auth/sethidespenderinfo")
                .addQueryParameter("skey", skey)
                .addQueryParameter("userid", String.valueOf(userId))
                .addQueryParameter("hide", toHideSpenderInfo ? "true" : "false").build();
        // The request is a POST with an empty form body, while every value still travels in the
        // query string.
        final FormBody body = new FormBody.Builder().build();
        final Request request = new Request.Builder().post(body).url(url).build();
        final Response execute = getHttpClient().newCall(request).execute();

        boolean isSuccessful = false;
        if (execute != null && execute.isSuccessful()) {
            final String response = execute.body().string();
            Logger.debug("response %s", response);
            final Gson gson = AppContext.getInstance().getGson();
            isSuccessful = gson.fromJson(response, CodeResult.class).statusCode == 0;
        } else if (execute != null) {
            // noinspection ConstantConditions
            execute.body().close();
        }
        return isSuccessful;
    }

    @Nullable
    public static SparseIntArray getDjInfos(@NonNull final List<Integer> uids, String skey) throws IOException {
        final HttpUrl.Builder httpUrlBuilder = authUrl();
        final StringBuilder ids = new StringBuilder();

        // Builds the id list by hand as a bracketed, comma-separated string without spaces: ids 4
        // and 8 give "[4,8]", and a null element is written as "null".
        ids.append('[');
        for (final Integer uid : uids) {
            ids.append(uid);
            ids.append(",");
        }
        // Removes the trailing comma only when at least one id was appended. For an empty list the
        // builder holds just "[", which becomes "[]".
        if (ids.length() > 1) {
            ids.deleteCharAt(ids.length() - 1);
        }
        ids.append(']');

        final HttpUrl url = httpUrlBuilder.addPathSegments("auth/djinfos")
                .addQueryParameter("skey", skey)
                .addQueryParameter("uids", ids.toString())
                .build();

        final Request request = new Request.Builder().get().url(url).build();
        // noinspection ConstantConditions
        final Response execute = getHttpClient().newCall(request).execute();
        final SparseIntArray result;
        if (execute != null && execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().string();
            final Gson gson = AppContext.getInstance().getGson();
            final DjInfoResponse djInfoResponse = gson.fromJson(body, DjInfoResponse.class);
            // The list size is only an initial capacity, so the array starts empty.
            result = new SparseIntArray(uids.size());
            // A 2xx reply without djInfos leaves the result empty but non-null, which lets callers
            // tell it apart from a failed request.
            if (djInfoResponse.djInfos != null) {
                for (final DjIdMapping djIdMapping :  djInfoResponse.djInfos) {
                    // append is fastest when keys arrive in ascending order but still accepts any
                    // order. A repeated key keeps the last value written for it.
                    result.append(djIdMapping.zalsabexInternalId, djIdMapping.talkTalkId);
                }
            }
        } else {
            if (execute != null) {
                // noinspection ConstantConditions
                execute.body().close();
            }
            result = null;
        }
        return result;
    }

}
