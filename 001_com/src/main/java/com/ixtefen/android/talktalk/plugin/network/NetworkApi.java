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

public final class NetworkApi {

    private static final String AUTH_DOMAIN = "mauth.example";

    public static String authHost = AUTH_DOMAIN;
    public static int authPort = 443;
    public static String rankHost;
    public static int rankPort;

    public static String rankingHost = "ranking.example";
    public static int rankingPort = 18802;
    public static String authIp = "203.0.113.10";
    public static int authIpPort = 18802;

    private static OkHttpClient httpClient;

    private static HttpUrl.Builder authUrl() {
        return new HttpUrl.Builder().b(authHost).a("https").a(authPort);
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.a(new ConnectionPool(3, 600, TimeUnit.SECONDS));
        httpClientBuilder.a(10, TimeUnit.SECONDS);

        // Connecting by raw IP: the certificate names the auth domain rather than the address,
        // so the host name is checked against that domain
        if (NetworkApi.authHost.equals("203.0.113.10")) {
            httpClientBuilder.a(new HostnameVerifier() {
                @Override
                public boolean verify(final String hostname, final SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier()
                            .verify(AUTH_DOMAIN, sslSession);
                }
            });
        }
        httpClient = httpClientBuilder.a();
        return httpClient;
    }

    public static ChannelListResponse getChannelList(final @Nullable String skey, final int max,
            final int type) {
        HttpUrl.Builder httpUrlBuilder = authUrl();

        if (TextUtils.isEmpty(skey)) { /* Get Default channel, category list without SKEY */
            httpUrlBuilder.d("pub/channellist");
        } else {
            httpUrlBuilder.d("auth/channellist").a("skey", skey);
        }
        final HttpUrl url = httpUrlBuilder.a("region", AppConfig.blankText)
                .a("max", String.valueOf(max))
                .a("cursor", "0")
                .a("type", String.valueOf(type))
                .a("clienttype", String.valueOf(AppConfig.clientType))
                .a("version", String.valueOf(AppConfig.softwareVersion))
                .b();


        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final ChannelListResponse channelListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channelListResponse = gson.a(execute.body().g(), ChannelListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            channelListResponse = null;
        }
        return channelListResponse;
    }
    @Nullable
    public static TopUsersResponse getRecommendationList(final String skey, final int max) {
        final HttpUrl url = authUrl()
                .d("auth/recommendationlist")
                .a("region", AppConfig.blankText)
                .a("version", "0")
                .a("max", String.valueOf(max))
                .a("skey", skey)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final TopUsersResponse topUsersResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            topUsersResponse = gson.a(execute.body().g(), TopUsersResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            topUsersResponse = null;
        }
        return topUsersResponse;
    }

    @Nullable
    public static SingerListResponse getFollowList(final String skey) {
        final HttpUrl url = authUrl()
                .d("auth/followlist")
                .a("version", "0")
                .a("skey", skey)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final SingerListResponse singerListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            singerListResponse = gson.a(execute.body().g(), SingerListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            singerListResponse = null;
        }
        return singerListResponse;
    }

    @Nullable
    public static FollowAllResponse followUsers(final ArrayList<Integer> uids,
            final boolean isFollow, final String skey) {

        final HttpUrl url = authUrl()
                .d("auth/follow")
                .a("uids", Arrays.toString(uids.toArray()))
                .a("action", isFollow ? "follow" : "unfollow")
                .a("skey", skey)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final FollowAllResponse followAllResponse;
        if (execute.isSuccessful()) {
            try {
                Thread.sleep(1000);
            } catch (final InterruptedException e) {
                Logger.error(e);
            }
            // noinspection ConstantConditions
            followAllResponse = gson.a(execute.body().g(), FollowAllResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            followAllResponse = null;
        }
        return followAllResponse;
    }

    @Nullable
    public static ChannelResponse getOnlineFollowList(final String skey) {
        final HttpUrl url = authUrl()
                .d("auth/onlinefollowlist")
                .a("region", AppConfig.blankText)
                .a("skey", skey).b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();
        final ChannelResponse channelResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channelResponse = gson.a(execute.body().g(), ChannelResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            channelResponse = null;
        }
        return channelResponse;
    }

    @Nullable
    public static WalletBalance topUp(final String skey, final String token, final int payChannelId,
            final String orderId) {
        final HttpUrl url = authUrl().d("auth/topup")
                .a("point", String.valueOf(payChannelId))
                .a("txid", orderId)
                .a("token", token)
                .a("client_type", "2")
                .a("skey", skey)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();
        final WalletBalance walletBalanceInt;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            walletBalanceInt = gson.a(execute.body().g(), WalletBalance.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            walletBalanceInt = null;
        }
        return walletBalanceInt;
    }

    @Nullable
    public static WalletBalance getMyCurrency(final String skey) {
        final HttpUrl url = authUrl().d("auth/mycurrency")
                .a("flags", "0")
                .a("skey", skey)
                .b();
        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final WalletBalance walletBalanceInt;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            walletBalanceInt = gson.a(execute.body().g(), WalletBalance.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            walletBalanceInt = null;
        }
        return walletBalanceInt;
    }

    @Nullable
    public static GiftListResponse getFullGiftList(final int version) {
        final HttpUrl url = authUrl().d("pub/fullgiftlist")
                .a("region", AppConfig.blankText)
                .a("version", String.valueOf(version))
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final GiftListResponse giftListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            giftListResponse = gson.a(execute.body().g(), GiftListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            giftListResponse = null;
        }
        return giftListResponse;
    }

    @Nullable
    public static GiftList getMyGiftPackage(final String skey, final int version) {
        final HttpUrl url = authUrl().d("auth/mygiftpackage")
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .a("version", String.valueOf(version))
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final GiftList giftList;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            giftList = gson.a(execute.body().g(), GiftList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            giftList = null;
        }
        return giftList;

    }

    @Nullable
    public static String getDjId(final int userId) throws JSONException {
        final HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder()
                .a("https")
                .b(authHost)
                .a(authPort)
                .d("pub/djid")
                .a("userid", String.valueOf(userId));

        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.a(httpUrlBuilder.b());

        final Response execute = getHttpClient().a(requestBuilder.b()).a();
        String djId = null;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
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
    public static BannerResponse getBanners() {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.a("http://cdn.example/lobby_slides/region_mobile/TH_mobile_banner.json");
        final Response execute = getHttpClient().a(requestBuilder.b()).a();
        final BannerResponse response;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            response = AppContext.getInstance().getGson().a(execute.body().g(), BannerResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            response = null;
        }
        return response;
    }

    private static HttpUrl.Builder rankUrl() {
        return new HttpUrl.Builder().b(rankHost).a("http").a(rankPort);
    }


    @Nullable
    public static RankDjs getDailyRankForUser(final int lid, final long userId) {
        final HttpUrl url = rankUrl().d("djrank/daily")
                .a("league", String.valueOf(lid))
                .a("uid", String.valueOf(userId))
                .a("avatar-url", "0")
                .a("region", AppConfig.blankText)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDJ;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDJ = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDJ = null;
        }
        return rankDJ;
    }

    @Nullable
    public static RankDjs getDailyRankByLeague(final int league) {
        final HttpUrl url = rankUrl().d("djrank/daily")
                .a("avatar-url", "0")
                .a("league", String.valueOf(league))
                .a("region", AppConfig.blankText)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getDailyTopRanks(final int league, final int topn) {
        final HttpUrl url = rankUrl().d("djrank/daily")
                .a("avatar-url", "0")
                .a("league", String.valueOf(league))
                .a("topn", "3")
                .a("region", AppConfig.blankText)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getOverallRank() {
        final HttpUrl url = rankUrl().d("djrank/overall")
                .a("avatar-url", "0")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;

    }

    @Nullable
    public static RankDjs getOverallTopRanks(final int topn) {
        final HttpUrl url = rankUrl().d("djrank/overall")
                .a("avatar-url", "0")
                .a("topn", "3")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;

    }


    @Nullable
    public static LeagueRank getUserRank(final int userId) {
        final HttpUrl url = rankUrl().d("djrank/rank")
                .a("uid", String.valueOf(userId))
                .a("avatar-url", "0")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final LeagueRank leagueRank;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            leagueRank = gson.a(execute.body().g(), LeagueRank.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            leagueRank = null;
        }
        return leagueRank;

    }

    @Nullable
    public static String getAccessToken(final String code, final String appId)
            throws JSONException {

        final HttpUrl.Builder builder = new HttpUrl.Builder().a("https").b(authHost)
                .a(authPort)
                .a("code", code)
                .a("app_id", appId)
                .d("pub/token");
        final Request request = new Request.Builder().a(builder.b()).b();
        final Response execute = getHttpClient().newCall(request).a();

        String accessToken = null;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final JSONObject jsonObj = new JSONObject(execute.body().g());
            final int errorCode = jsonObj.getInt("code");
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
    public static LeagueList getLeagues() {
        final HttpUrl url = rankUrl().d("djrank/leagues")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();

        LeagueList leagueList;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            leagueList = gson.a(execute.body().g(), LeagueList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            leagueList = null;
        }
        return leagueList;

    }

    @Nullable
    public static StreamChannel getSingerEndpoint(final String singerId, final String skey) {
        final HttpUrl url = authUrl().d("auth/singerendpoint")
                .a("avatar-url", "0")
                .a("singerid", String.valueOf(singerId))
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final StreamChannel channel;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            channel = gson.a(execute.body().g(), StreamChannel.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            channel = null;
        }
        return channel;
    }

    @Nullable
    public static UserStatusResponse getEventStatus() {
        final HttpUrl url = rankUrl().d("event-status").a("region", AppConfig.blankText)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final Gson gson = AppContext.getInstance().getGson();

        final UserStatusResponse userStatusResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            userStatusResponse = gson.a(execute.body().g(), UserStatusResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            userStatusResponse = null;
        }
        return userStatusResponse;


    }

    @Nullable
    public static RankDjs getSpendRankDaily() {
        final HttpUrl url = rankUrl().d("spendrank/daily")
                .a("avatar-url", "0")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static RankDjs getSpendRankDailyTop(final int topn) {
        final HttpUrl url = rankUrl().d("spendrank/daily")
                .a("avatar-url", "0")
                .a("topn", "3")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();
        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }


    @Nullable
    public static RankDjs getSpendRankForSinger(final int singerId) {
        final HttpUrl url = rankUrl().d("spendrank/djdaily")
                .a("avatar-url", "0")
                .a("singer", String.valueOf(singerId))
                .a("topn", "50")
                .a("region", AppConfig.blankText)
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();

        final RankDjs rankDjs;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            rankDjs = gson.a(execute.body().g(), RankDjs.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            rankDjs = null;
        }
        return rankDjs;
    }

    @Nullable
    public static MissionListResponse getMissionDaily(final int userId) {
        final HttpUrl url = rankUrl().d("mission/daily")
                .a("uid", String.valueOf(userId))
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final Gson gson = AppContext.getInstance().getGson();

        final MissionListResponse missionListResponse;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            missionListResponse = gson
                    .a(execute.body().g(), MissionListResponse.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            missionListResponse = null;
        }
        return missionListResponse;
    }

    @Nullable
    public static VideoConfig getVideoConfig(final String brand, final String model, final int cores,
            final int clock, final long ram, final String codec, final String uid) {

        final HttpUrl url = new HttpUrl.Builder().b("livesdk.example")
                .a("http")
                .d("videoconfig")
                .a("device_name", (brand + "_" + model).toLowerCase())
                .a("uid", uid)
                .a("cores", String.valueOf(cores))
                .a("clock", String.valueOf(clock))
                .a("ram", String.valueOf(ram))
                .a("codec", codec)
                .b();

        final Request request = new Request.Builder().a(url).b();

        final Response execute = getHttpClient().newCall(request).a();

        final VideoConfig videoConfig;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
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
    public static LiveShowUserProfile getUserProfile(final int userId, final String skey) {
        final HttpUrl url = authUrl().d("auth/userprofile")
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .a("userid", String.valueOf(userId))
                .b();

        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();

        final LiveShowUserProfile result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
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
    public static UserFollowingList getUserFollowing(final int userId, final String skey) {
        final HttpUrl url = authUrl().d("auth/userfollowing")
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .a("userid", String.valueOf(userId))
                .b();

        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();

        final UserFollowingList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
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
    public static UserFollowerList getUserFollowed(final int userId, final String skey) {
        final HttpUrl url = authUrl().d("auth/userfollowed")
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .a("userid", String.valueOf(userId))
                .b();

        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();

        final UserFollowerList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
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
    public static SupportedUserList getUserSupported(final int userId, final String skey) {
        final HttpUrl url = authUrl().d("auth/usersupported")
                .a("skey", skey)
                .a("region", AppConfig.blankText)
                .a("userid", String.valueOf(userId))
                .b();
        final Request request = new Request.Builder().a(url).b();
        final Response execute = getHttpClient().newCall(request).a();
        final SupportedUserList result;
        if (execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
            final Gson gson = AppContext.getInstance().getGson();
            result = gson.fromJson(body, SupportedUserList.class);
        } else {
            // noinspection ConstantConditions
            execute.body().close();
            result = null;
        }
        return result;
    }

    public static boolean setHideSpenderInfo(final boolean toHideSpenderInfo, final int userId,
            final String skey) {
        final HttpUrl url = authUrl().c("auth/sethidespenderinfo")
                .a("skey", skey)
                .a("userid", String.valueOf(userId))
                .a("hide", toHideSpenderInfo ? "true" : "false").b();
        final FormBody body = new FormBody.Builder().a();
        final Request request = new Request.Builder().a(body).a(url).b();
        final Response execute = getHttpClient().newCall(request).a();

        boolean isSuccessful = false;
        if (execute != null && execute.isSuccessful()) {
            final String response = execute.body().g();
            Logger.debug("response %s", response);
            final Gson gson = AppContext.getInstance().getGson();
            int i = gson.fromJson(response, CodeResult.class).statusCode;
            isSuccessful = i == 0;
        }
        return isSuccessful;
    }

    @Nullable
    public static SparseIntArray getDjInfos(@NonNull final List<Integer> uids, String skey) {
        final HttpUrl.Builder httpUrlBuilder = authUrl();
        final StringBuilder ids = new StringBuilder();

        ids.append('[');
        for (final Integer uid : uids) {
            ids.append(uid);
            ids.append(",");
        }
        if (ids.length() > 1) {
            ids.deleteCharAt(ids.length() - 1);
        }
        ids.append(']');

        final HttpUrl url = httpUrlBuilder.c("auth/djinfos")
                .a("skey", skey)
                .a("uids", ids.toString())
                .b();

        final Request request = new Request.Builder().a().a(url).b();
        // noinspection ConstantConditions
        final Response execute = getHttpClient().newCall(request).a();
        final SparseIntArray result;
        if (execute != null && execute.isSuccessful()) {
            // noinspection ConstantConditions
            final String body = execute.body().g();
            final Gson gson = AppContext.getInstance().getGson();
            final DjInfoResponse djInfoResponse = gson.fromJson(body, DjInfoResponse.class);
            result = new SparseIntArray(uids.size());
            if (djInfoResponse.djInfos != null) {
                for (final DjIdMapping djIdMapping :  djInfoResponse.djInfos) {
                    result.append(djIdMapping.zalsabexInternalId, djIdMapping.talkTalkId);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

}
