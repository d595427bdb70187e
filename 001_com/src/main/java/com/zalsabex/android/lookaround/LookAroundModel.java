/*
 * Drives the look-around list. It checks location service, privacy, network and permission state,
 * gets a location, and pages nearby users from the server, mixing them with spacer, club,
 * show-list and live-show rows. Paging state lives in a LookAroundCursors instance, and results
 * reach observers through MutableLiveData fields posted from background threads.
 * checkPermissionsAndLoad starts a load, and submitLocation resets the cursors for a new location.
 * loadMore, loadUsersAt and loadFirstUsers all end in the synchronized loadUsers, which builds the
 * rows. Visibility and filter changes reset or reload the same state.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.location.Location;
import android.util.SparseArray;

import com.zalsabex.R;
import com.zalsabex.android.BlockingRequests;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubRecommendListRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.liveshow.login.LoginHelper;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.NetworkUtils;
import com.veltenex.permission.PermissionCheckException;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.ChannelListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LookAroundModel
extends ViewModel {
    /**
     * Runs LocationFetchTask on a bolts background thread. LocationFailureContinuation is chained
     * with continueWith, so it runs after the task whether it succeeded or failed.
     */
    public static final void loadInBackground(LookAroundModel lookAroundModel) {
        bolts.Task.callInBackground((Callable) new LocationFetchTask(lookAroundModel)).continueWith((bolts.Continuation) LocationFailureContinuation.INSTANCE);
    }

    /**
     * Starts a fresh list for a new location; a null location does nothing. Otherwise the cursors
     * are reset so paging restarts at zero, and the location is time-stamped, reported with a
     * "submit" feature action and stored. LookAroundSaveTask then runs in the background with
     * LocationErrorLogger chained after it.
     */
    public static final void submitLocation(LookAroundModel lookAroundModel, Location location) {
        if (location != null) {
            lookAroundModel.cursors.reset();
            location.setTime(System.currentTimeMillis());
            GeoPoint geoPoint = new GeoPoint();
            // Latitude and longitude are narrowed from double to float to fit GeoPoint.
            geoPoint.latitude = (float) location.getLatitude();
            geoPoint.longitude = (float) location.getLongitude();
            AuthRequests.getInstance();
            AuthRequests.sendMobileFeatureAction(new RequestId(), "submit", geoPoint, null, null);
            // Once a location is stored, loadMore stops returning early.
            lookAroundModel.cursors.setLocation(geoPoint);
            bolts.Task.callInBackground((Callable) new LookAroundSaveTask(lookAroundModel, geoPoint)).continueWith((bolts.Continuation) LocationErrorLogger.INSTANCE);
        }
    }

    /**
     * Loads the page that starts at user cursor n. See loadUsers for the rule that skips stale
     * requests.
     */
    public static final void loadUsersAt(LookAroundModel lookAroundModel, GeoPoint geoPoint, int n) throws InterruptedException, IOException {
        lookAroundModel.loadUsers(geoPoint, n);
    }

    // Ignores the given cursor and flags and always loads from the first page.
    static void loadFirstUsers(LookAroundModel lookAroundModel, GeoPoint geoPoint, int n, int flags) throws InterruptedException, IOException {
        lookAroundModel.loadUsers(geoPoint, 0);
    }

    public static final LookAroundCursors getCursors(LookAroundModel lookAroundModel) {
        return lookAroundModel.cursors;
    }

    public static final int getLiveShowStep(LookAroundModel lookAroundModel) {
        return lookAroundModel.liveShowStep;
    }

    public static final int getShowSlot(LookAroundModel lookAroundModel) {
        return lookAroundModel.showSlot;
    }

    public static final int getRecommendSlot(LookAroundModel lookAroundModel) {
        return lookAroundModel.recommendSlot;
    }

    public static final LookAroundEventListener getLocationCallback(LookAroundModel lookAroundModel) {
        return lookAroundModel.locationCallback;
    }

    /**
     * Stays true until a non-empty page has set the user cursor. reset puts it back to 0.
     */
    private final boolean isFirstPage() {
        if (this.cursors.getUserCursor() == 0) {
            return true;
        }
        return false;
    }

    public static int getAgeMin() {
        return LookAroundManager.getInstance().getAgeMin();
    }

    public static int getAgeMax() {
        return LookAroundManager.getInstance().getAgeMax();
    }

    public final MutableLiveData<Integer> getErrorState() {
        return this.errorState;
    }

    public final MutableLiveData<Boolean> getHasResults() {
        return this.hasResults;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    public final MutableLiveData<Boolean> getInvisibleState() {
        return this.invisibleState;
    }

    public final MutableLiveData<Integer> getFilterType() {
        return this.filterType;
    }

    public final MutableLiveData<ArrayList<LookAroundItem>> getItems() {
        return this.items;
    }

    /**
     * Decides between loading and an error state. With location service, sharing allowed and not
     * invisible, no network posts 4098. When online, loading is shown for the first page only, and
     * a low-power location request goes out with a LookAroundLocationListener. With service but
     * sharing off or invisible, invisibility posts invisibleState true; otherwise 4101 is posted.
     * Without service, 4102 is posted if a second hasLocationService check passes, otherwise 4097.
     */
    public final void checkPermissionsAndLoad() {
        LocationService.getInstance();
        if (LocationService.hasLocationService()) {
            PrivacySettings privacyManager = PrivacySettings.getInstance();
            if (privacyManager.canShareLocation() && !(privacyManager = PrivacySettings.getInstance()).isInvisible()) {
                if (NetworkUtils.isNetworkConnected()) {
                    // Later pages post false here, since isFirstPage turns false once a page has
                    // arrived.
                    this.loading.postValue(this.isFirstPage());
                    // Low accuracy and low power are set before the request so this lookup uses
                    // those settings.
                    LocationService.getInstance().setHighAccuracy(false);
                    LocationService.getInstance().setLowPower(true);
                    try {
                        LocationService.getInstance().requestLocation(new LookAroundLocationListener(this));
                    } catch (PermissionCheckException e) {
                        // Without the location permission the list shows the turn-on prompt,
                        // whose button asks for it.
                        Logger.e(e);
                        this.errorState.postValue(4101);
                    }
                    return;
                }
                this.errorState.postValue(4098);
                return;
            }
            privacyManager = PrivacySettings.getInstance();
            if (privacyManager.isInvisible()) {
                this.invisibleState.postValue(true);
                return;
            }
            this.errorState.postValue(4101);
            return;
        }
        LocationService.getInstance();
        if (LocationService.hasLocationService()) {
            this.errorState.postValue(4102);
            return;
        }
        this.errorState.postValue(4097);
    }

    /**
     * Does nothing until submitLocation has stored a location. Then LookAroundLoadTask runs in the
     * background with ErrorLogContinuation chained after it.
     */
    public final void loadMore() {
        if (this.cursors.getLocation() == null) {
            return;
        }
        Logger.debug("loadMore !!! %d", this.cursors.getUserCursor());
        bolts.Task.callInBackground((Callable) new LookAroundLoadTask(this)).continueWith((bolts.Continuation) ErrorLogContinuation.INSTANCE);
    }

    /**
     * Synchronized, so only one page at a time is built into the shared cursors. A request with n
     * above 0 is skipped when the user cursor is already past n. For example, with userCursor 40 a
     * request for n 20 returns at once. On success the cursor becomes n plus the number of users
     * returned: 0 plus 20 users gives 20.
     */
    private final synchronized void loadUsers(GeoPoint geoPoint, int n) throws InterruptedException, IOException {
        if (n > 0 && this.cursors.getUserCursor() > n) {
            Logger.info("loadMore !!! cursor %d < cursors.userCursor %d , skip request!!!", Integer.valueOf(n),
                    Integer.valueOf(this.cursors.getUserCursor()));
            return;
        }
        // A null result matches neither branch below, so only the final posts of items, loading
        // and emptyState happen.
        List<BBUserGeoInfo> users = BlockingRequests.getLookAroundUsers(geoPoint, n);
        if (users != null && !users.isEmpty()) {
            Logger.info("lookaround getLookAroundUsers is not empty");
            ArrayList<Integer> userIds = new ArrayList<>();
            for (BBUserGeoInfo geoInfo : users) {
                userIds.add(Integer.valueOf(geoInfo.getUserId()));
            }
            // User details come back in one blocking call keyed by user id. A missing id gives a
            // null user info on its row, since SparseArray.get returns null for absent keys.
            SparseArray<BBUserInfo> userInfos = UserInfoManager.getInstance().fetchUsersBlocking((List) userIds);
            Logger.info("lookaround requestUserInfoSync result %d", Integer.valueOf(userInfos.size()));
            // First page only: clear the list observers hold, try to fetch live channels, and add
            // the spacer row.
            if (this.isFirstPage()) {
                ArrayList<LookAroundItem> currentItems = this.items.getValue();
                if (currentItems != null) {
                    currentItems.clear();
                }
                ZalsabexLoginResponse zalsabexLoginResponse = LoginHelper.getLoginResponse();
                Integer errorCode;
                if (zalsabexLoginResponse != null) {
                    errorCode = zalsabexLoginResponse.ErrorCode;
                } else {
                    errorCode = null;
                }
                int successCode = ZalsabexLoginJob.NONE_CODE;
                // Channels are fetched only when the login response exists, its ErrorCode equals
                // ZalsabexLoginJob.NONE_CODE and its session key is not blank.
                if (errorCode != null && errorCode.intValue() == successCode) {
                    String sessionKey = zalsabexLoginResponse.SessionKey;
                    if (!kotlin.text.StringsKt.isBlank((CharSequence) sessionKey)) {
                        ChannelListResponse channelList = NetworkApi.getChannelList(zalsabexLoginResponse.SessionKey, 30, 768);
                        if (channelList != null) {
                            ArrayList<ChannelInfo> channels = channelList.channels;
                            if (channels != null && !channels.isEmpty()) {
                                // After shuffling, the first three channels become featured shows
                                // and the rest form the live-show queue. With three or fewer
                                // channels both lists stay empty, though serverCursor still takes
                                // the total.
                                Collections.shuffle((List) channelList.channels);
                                this.cursors.setServerCursor(channelList.total);
                                if (channelList.channels.size() > 3) {
                                    this.cursors.getFeaturedShows().addAll(channelList.channels.subList(0, 3));
                                    this.cursors.getLiveShows().addAll(channelList.channels.subList(3, channelList.channels.size()));
                                }
                            }
                        }
                    }
                }
                // insertIndex is never assigned in this class, so it is 0 and the spacer heads the
                // list. The spacer counts as one row.
                this.cursors.getItems().add(this.insertIndex, new SpacerItem());
                this.cursors.setItemCount(this.cursors.getItemCount() + 1);
            }
            // visible is false for the first user of a page and for a user placed right after a
            // club card or show list; otherwise it is true.
            boolean visible = false;
            // Before each user row, the slot checks compare the row count with fixed positions.
            // Tracing a first page with all features on: the spacer makes the count 1, and users 1
            // and 2 bring it to 3. Before user 3 a club card (4) and a show list (5) go in. Users
            // 3 and 4 make 6 and 7, and before user 5 a live show makes 8. Counts only grow until
            // reset, so the club card and show list appear at most once per location.
            for (BBUserGeoInfo geoInfo : users) {
                // The club row needs AppConfig.betaMode. The recommend request runs synchronously
                // on this background thread and is cut to its first 10 clubs. An empty result adds
                // no row and leaves visible as it was.
                if (this.cursors.isRecommendSlot() && AppConfig.betaMode) {
                    double latitude = geoPoint.latitude;
                    double longitude = geoPoint.longitude;
                    List nearbyClubs = new ClubRecommendListRequest("", latitude, longitude).requestSync();
                    if (nearbyClubs.size() > 10) {
                        nearbyClubs = nearbyClubs.subList(0, 10);
                    }
                    ArrayList<BTClubInfo> clubs = new ArrayList<>();
                    for (DBFindClubInfo findClubInfo : (List<DBFindClubInfo>) nearbyClubs) {
                        clubs.add(new BTClubInfo(findClubInfo.getClubId()));
                    }
                    if (!clubs.isEmpty()) {
                        ClubCardItem clubCardItem = new ClubCardItem();
                        LocalClubStorage localClubStorage = LocalClubStorage.getInstance();
                        clubCardItem.setRecruitCount(localClubStorage.getLookAroundRecruitCnt());
                        clubCardItem.getClubs().addAll(clubs);
                        this.cursors.getItems().add(clubCardItem);
                        this.cursors.setItemCount(this.cursors.getItemCount() + 1);
                        visible = false;
                    }
                }
                // Gated on AppConfig.crashReportEnabled. The row holds the shared featured-shows
                // list and the server total from the channel fetch.
                if (this.cursors.isShowSlot() && AppConfig.crashReportEnabled) {
                    this.cursors.getItems().add(new ShowListItem(this.cursors.getFeaturedShows(), this.cursors.getServerCursor()));
                    this.cursors.setItemCount(this.cursors.getItemCount() + 1);
                    visible = false;
                }
                // Takes the next queued channel, which also moves the threshold on by
                // liveShowStep. An empty queue skips the row without moving the threshold.
                if (this.cursors.isLiveShowSlot() && AppConfig.crashReportEnabled && this.cursors.hasNextLiveShow()) {
                    this.cursors.getItems().add(new LiveShowItem(this.cursors.nextLiveShow()));
                    this.cursors.setItemCount(this.cursors.getItemCount() + 1);
                }
                LookAroundUserItem userItem = new LookAroundUserItem();
                userItem.setVisible(visible);
                userItem.setGeoInfo(geoInfo);
                userItem.setUserInfo(userInfos.get(geoInfo.getUserId()));
                this.cursors.getItems().add(userItem);
                this.cursors.setItemCount(this.cursors.getItemCount() + 1);
                visible = true;
            }
            // The next request should start at this cursor, as the skip rule at the top expects.
            this.cursors.setUserCursor(users.size() + n);
            this.hasResults.postValue(true);
        } else if (users != null && users.isEmpty()) {
            Logger.info("lookaround getLookAroundUsers is empty");
            this.hasResults.postValue(false);
            this.emptyState.postValue(this.isFirstPage());
        }
        // Posts the cursors' own list object, so observers see the same ArrayList that later pages
        // keep filling. emptyState ends up true exactly when no rows exist.
        this.items.postValue(this.cursors.getItems());
        this.loading.postValue(false);
        this.emptyState.postValue(this.cursors.getItems().isEmpty());
    }

    /**
     * A filter applies only when LookAroundManager.updateSettings returns true and the user is not
     * invisible. The new gender is posted to filterType. Online, the list then reloads through
     * checkPermissionsAndLoad; offline, the manager is reset instead.
     */
    public final void onFilterSelected(int gender, int minAge, int maxAge) {
        PrivacySettings privacyManager = PrivacySettings.getInstance();
        boolean invisible = privacyManager.isInvisible();
        if (LookAroundManager.getInstance().updateSettings(gender, minAge, maxAge) && !invisible) {
            this.filterType.postValue(gender);
            if (NetworkUtils.isNetworkConnected()) {
                this.checkPermissionsAndLoad();
            } else {
                LookAroundManager.getInstance().reset();
            }
        }
    }

    /**
     * Passes the user's country code to AppUpdateConfig.isAgeFilterPassed and returns its answer.
     */
    public static boolean isRegionSupported() {
        MyInfoManager.getInstance();
        String countryCode = MyInfoManager.getCountryCode();
        return AppUpdateConfig.getInstance().isAgeFilterPassed(countryCode);
    }

    /**
     * Needs a connected TcpClient; otherwise only the network error toast shows. It then turns on
     * invisibility, calls clearLocations, shows a confirmation toast and resets the cursors so the
     * rows empty out. Last, it posts invisibleState true.
     */
    public final void setInvisible() {
        TcpClient primaryTcp = TcpClient.getInstance();
        if (primaryTcp.isConnected()) {
            PrivacySettings privacyManager = PrivacySettings.getInstance();
            privacyManager.setInvisible(true);
            AuthRequests.getInstance().clearLocations();
            ToastManager.show(R.string.bt_lookaround_invisible_success);
            this.cursors.reset();
            this.invisibleState.postValue(true);
        } else {
            ToastManager.show(R.string.hud_error_network);
        }
    }

    /**
     * Needs a connected TcpClient; otherwise only the network error toast shows. It turns
     * invisibility off and schedules background location updates. It then posts invisibleState
     * false and reloads through checkPermissionsAndLoad.
     */
    public final void setVisible() {
        TcpClient primaryTcp = TcpClient.getInstance();
        if (primaryTcp.isConnected()) {
            PrivacySettings privacyManager = PrivacySettings.getInstance();
            privacyManager.setInvisible(false);
            LocationService.scheduleBackgroundUpdate();
            ToastManager.show(R.string.label_configuration_saved);
            this.invisibleState.postValue(false);
            this.checkPermissionsAndLoad();
        } else {
            ToastManager.show(R.string.hud_error_network);
        }
    }

    /**
     * Row index for the first-page spacer.
     */
    private int insertIndex;
    /**
     * recommendSlot and showSlot are row counts where the club card and show list go. liveShowStep
     * spaces live shows at counts 7, 14, 21 and on.
     */
    private final int recommendSlot = 3;
    private final int showSlot = 4;
    private final int liveShowStep = 7;
    /**
     * Built with this model, so the cursors' slot checks read the three values above.
     */
    private LookAroundCursors cursors = new LookAroundCursors(this);
    private MutableLiveData<Integer> errorState = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasResults = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * TrueLiveData starts at true, so the empty state shows before any load finishes.
     */
    private MutableLiveData<Boolean> emptyState = new TrueLiveData();
    private MutableLiveData<Boolean> invisibleState = new MutableLiveData<>();
    private MutableLiveData<Integer> filterType = new LookAroundCountLiveData();
    private final LookAroundEventListener locationCallback = new LookAroundEventListener(this);
    private MutableLiveData<ArrayList<LookAroundItem>> items = new LookAroundListLiveData(this);
}
