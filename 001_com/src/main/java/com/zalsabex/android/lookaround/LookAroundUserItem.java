/*
 * List item for one nearby user, filled in two steps. setGeoInfo stores the id, the distance and a
 * display text from geo data; setUserInfo then replaces the name and adds profile fields. Both
 * return the item itself, so the calls can be chained.
 */
package com.zalsabex.android.lookaround;

import android.net.Uri;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.GeoCalculator;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.TimeUtils;

import kotlin.text.StringsKt;

public final class LookAroundUserItem extends LookAroundItem {

    private int userId;

    @Override
    public final int getItemType() {
        return 0;
    }

    public final int getUserId() {
        return this.userId;
    }

    private String name = "";

    public final String getName() {
        return this.name;
    }

    private Uri avatarUri;

    public final Uri getAvatarUri() {
        return this.avatarUri;
    }

    private int gender;

    public final int getGender() {
        return this.gender;
    }

    private String distanceText = "";

    public final String getDistanceText() {
        return this.distanceText;
    }

    private int distance;

    public final int getDistance() {
        return this.distance;
    }

    private int age;

    public final int getAge() {
        return this.age;
    }

    private String signature;

    public final String getSignature() {
        return this.signature;
    }

    private boolean visible = true;

    public final void setVisible(boolean value) {
        this.visible = value;
    }

    public final boolean isVisible() {
        return this.visible;
    }


    public final LookAroundItem setGeoInfo(BBUserGeoInfo user) {
        this.userId = user.getUserId();
        // The name starts as the user id in decimal text; setUserInfo replaces it with the display
        // name.
        this.name = String.valueOf(user.getUserId());
        String displayDistance = GeoCalculator.getDisplayDistance(user.getDistance());
        this.distanceText = displayDistance;
        // The cast drops any fractional part, so 12.9 gives 12, while distanceText keeps the
        // formatted value.
        this.distance = (int) user.getDistance();
        // A positive timestamp appends the elapsed-time text: display distance D and time text T
        // give "D | T". A zero or negative stamp, or a blank T, leaves D unchanged.
        if (user.getTimeStamp() > 0L) {
            String timeString = TimeUtils.formatTimeSince((int) user.getTimeStamp());
            if (!StringsKt.isBlank((CharSequence) timeString)) {
                distanceText += " | " + timeString;
            }
        }
        return this;
    }

    public final LookAroundItem setUserInfo(BBUserInfo user) {
        // A null user leaves every field as setGeoInfo set it, and the method still returns this
        // item.
        if (user != null) {
            String displayName = user.getDisplayName();
            this.name = displayName;
            this.avatarUri = user.getAvatarUri();
            this.gender = user.getGender();
            this.age = ProfileUtils.getAgeFromBirthday(user.getBirthday());
            this.signature = user.getSignature();
        }
        return this;
    }

}
