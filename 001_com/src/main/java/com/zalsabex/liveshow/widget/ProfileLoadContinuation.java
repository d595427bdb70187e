/*
 * UI-thread step of the profile load that renders a fetched LiveShowUserProfile: avatar, a name
 * line built from spans, DJ id, follower count, the profile and follow entries, memo and distance.
 * Along the way it writes popup.isFollowing, which the follow handlers read, and installs the
 * profile click handler. It hands the profile's location signature to the next chained step for
 * geocoding. Views hidden here are never made visible again in this step, so a reload keeps
 * earlier GONE or INVISIBLE states.
 */
package com.zalsabex.liveshow.widget;

import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.liveshow.StringRes;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.NumericKeys;
import com.veltenex.geo.GeoPoint;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.log.Dimens;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.SecureCodec;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;
import com.ixtefen.android.talktalk.plugin.network.LocationSig;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.UserInfo3;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;
import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;
import com.ixtefen.android.talktalk.widget.BadgeSpan;
import com.ixtefen.android.talktalk.widget.LevelBadgeSpan;
import com.ixtefen.android.talktalk.widget.UrlImageSpan;

import java.util.Iterator;

import bolts.Continuation;
import bolts.Task;

// Fills the popup's views with the loaded user profile
final class ProfileLoadContinuation implements Continuation {

    final UserProfilePopup popup;

    ProfileLoadContinuation(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // onSuccess runs this only when the fetch task neither faulted nor was cancelled.
        LiveShowUserProfile liveShowUserProfile = (LiveShowUserProfile) task.getResult();
        UserProfile userProfile = liveShowUserProfile.userProfile;
        UserInfo3 userInfo = userProfile.userInfo;
        String avatarUrl = liveShowUserProfile.getIconUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Picasso loads and resizes to 64dp square asynchronously; an empty URL skips the load
            // and leaves the avatar as it was.
            AppContext.getPicasso()
                    .load(avatarUrl)
                    .resize(ScreenUtils.dpToPx(64), ScreenUtils.dpToPx(64))
                    .noFade()
                    .into(popup.avatarView);
        }
        // name
        SpannableStringBuilder name = new SpannableStringBuilder();
        name.append(liveShowUserProfile.getNickName());
        int level = userInfo.spendLevel;
        // Level badges follow the nickname only for a positive spend level; e.g. level 0 leaves
        // just the nickname.
        if (level > 0) {
            name.append(" ");
            name.append(LevelBadgeSpan.createLevelBadges(popup.context, level));
        }
        //badges and bubbles
        String extraInfo = liveShowUserProfile.userProfile.userInfo.extraInfo;
        if (!TextUtils.isEmpty(extraInfo)) {
            // extraInfo holds a base64 string of a Wire-encoded UserExtraInfo, decoded to bytes
            // and parsed with the registry's Wire instance.
            okio.ByteString byteString = okio.ByteString.decodeBase64(extraInfo);
            UserExtraInfo userExtraInfo = PacketRegistry.wire.parseFrom(byteString.toByteArray(), UserExtraInfo.class);
            // -1 stands for no current singer, so in that case only a badge whose singer field is
            // -1 would match.
            int singerId = popup.chatRoomManager.getSinger() != null ? popup.chatRoomManager.getSinger().userId : -1;
            if (userExtraInfo != null) {
                BadgeInfo badge;
                if (false == ListUtils.isEmpty(userExtraInfo.badges)) {
                    Iterator<BadgeInfo> iterator = userExtraInfo.badges.iterator();
                    while (iterator.hasNext()) {
                        badge = iterator.next();
                        // Only badges tied to the current room's singer are shown; e.g. with
                        // singer 42, a badge for singer 42 is appended and one for singer 7 is
                        // skipped.
                        if (badge.singer.intValue() == singerId) {
                            name.append(" ").append(BadgeSpan.buildBadgeText(popup.context, badge));
                        }
                    }
                }
                if (userExtraInfo.all_bubbles != null && userExtraInfo.all_bubbles.size() > 0) {
                    for (BubbleInfo bubble : userExtraInfo.all_bubbles) {
                        // Every bubble is appended, each as a URL image span of bubbleIconSize
                        // square drawn in the name view.
                        name.append(" ").append(UrlImageSpan.createSpannable(popup.nameView, BitmapBlur.getBubbleUrl(bubble), Dimens.bubbleIconSize, Dimens.bubbleIconSize, null));
                    }
                }
            }
        }
        // Set once after all spans are built, so the view gets the whole line in one update.
        popup.nameView.setText(name);
        // dj id
        if (TextUtils.isEmpty(userProfile.djId)) {
            // INVISIBLE rather than GONE keeps the DJ id's space in the layout.
            popup.djIdView.setVisibility(View.INVISIBLE);
        } else {
            popup.djIdView.setText(popup.context.getString(StringRes.tt_dj_id, userProfile.djId));
        }
        // followers
        popup.followersView.setText(popup.context.getString(StringRes.tt_x_followers, userProfile.followerNum));
        // profile
        if (userInfo.zalsabexId > 0) {
            // The profile entry is clickable only for users with a positive zalsabexId; otherwise
            // it and its divider are hidden.
            popup.profileViewGroup.setOnClickListener(new DjProfileClickListener(this, userProfile, userInfo));
        } else {
            // The profile divider is hidden here and again in the follow branch, so either hidden
            // entry removes it.
            popup.profileViewGroup.setVisibility(View.GONE);
            popup.profileDivider.setVisibility(View.GONE);
        }
        // follow
        popup.isFollowing = userProfile.followed;
        Logger.debug("userProfile follow refreshed " + popup.isFollowing);
        // The follow entry appears only for DJs whose zalsabexId differs from AppConfig.counter;
        // its label reflects the current follow state.
        if (!TextUtils.isEmpty(userProfile.djId) && userInfo.zalsabexId != AppConfig.counter.intValue()) {
            if (popup.isFollowing) {
                popup.followView.setText(StringRes.bt_unfollow);
            } else {
                popup.followView.setText(StringRes.bt_follow_plus);
            }
        } else {
            // Non-DJs and the user whose id equals AppConfig.counter get no follow entry;
            // isFollowing is still updated above in every case.
            popup.followViewGroup.setVisibility(View.GONE);
            popup.profileDivider.setVisibility(View.GONE);
        }
        // memo
        LocationSig locationSig = userProfile.locationSig;
        // A null signature leaves memo and distance untouched and returns null, so geocoding has
        // nothing to look up.
        if (locationSig != null) {
            if (!TextUtils.isEmpty(locationSig.sig)) {
                popup.memoView.setText(locationSig.sig);
            } else {
                // An empty memo hides the view rather than showing blank text.
                popup.memoView.setVisibility(View.GONE);
            }
            // distance
            if (userInfo.zalsabexId > 0) {
                Location myLocation = null;
                // Without location permission LocationService throws PermissionCheckException; it
                // is logged and the distance view keeps its text.
                try {
                    myLocation = LocationService.getInstance().getLocation();
                } catch (PermissionCheckException e) {
                    Logger.logException(e);
                }
                if (myLocation != null) {
                    double latitude = SecureCodec.decode(NumericKeys.seedKeys, locationSig.lat);
                    double longitude = SecureCodec.decode(NumericKeys.seedKeys, locationSig.lng);
                    // Distance is measured from the device's position to the profile's decoded
                    // coordinates, then turned into display text by GeoPoint.formatDistance.
                    double distance = new GeoPoint(myLocation.getLongitude(), myLocation.getLatitude()).distanceTo(latitude, longitude);
                    String formatedDistance = GeoPoint.formatDistance(distance);
                    popup.distanceView.setText(formatedDistance);
                }
            }
        }
        // hide divider
        if (TextUtils.isEmpty(userProfile.djId) && userInfo.zalsabexId <= 0) {
            popup.horizontalDivider.setVisibility(View.GONE);
        }
        // Becomes the input of GeocodeContinuation through the chain in loadUserProfile.
        return locationSig;
    }
}
