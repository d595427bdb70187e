/*
 * Builds a search request for recommended profiles from the manager's gender and age settings and
 * sends it together with the ids already flipped, which are read from the database. It leaves
 * those flipped ids and a new request token on the manager. SaveRecommendationsTask reads both
 * when the response arrives.
 */
package com.zalsabex.flip;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.Filters$Builder;

import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;

import java.util.concurrent.Callable;

final class FetchRecommendationsTask implements Callable {
    final FlipManager owner;
    final int requestedCount;

    FetchRecommendationsTask(FlipManager owner, int requestedCount) {
        this.owner = owner;
        this.requestedCount = requestedCount;
    }

    @Override
    public Object call() {
        owner.previousFlips = UserDatabase.getInstance().flipDao.getFlipAllList();
        Filters$Builder filterBuilder = new Filters$Builder();
        filterBuilder.Gender = owner.gender;
        // An invalid bound falls back to 0 or 2000, the same defaults the manager loads. An age
        // range is sent only if either bound differs from those defaults. For example, ageMin 18
        // with an invalid ageMax sends 18 to 2000.
        int ageMax = LookAroundManager.isValidAge(owner.ageMax) ? owner.ageMax : 2000;
        int ageMin = LookAroundManager.isValidAge(owner.ageMin) ? owner.ageMin : 0;
        if (ageMax != 2000 || ageMin != 0) {
            filterBuilder.AgeMax(ageMax);
            filterBuilder.AgeMin(ageMin);
        }
        final Filters filters = filterBuilder.build();

        // A new token is made on each call. SaveRecommendationsTask drops any response whose tag
        // does not match this token's key.
        owner.requestToken = new RequestId();
        // The location must be non-null here, and fetchMore submits this task only when it is.
        GeoPoint currentPos = new GeoPoint((float) owner.location.getLatitude(), (float) owner.location.getLongitude());
        AuthRequests.getInstance().flipProfiles(requestedCount, false, owner.previousFlips, currentPos, filters, owner.requestToken);
        return null;
    }
}
