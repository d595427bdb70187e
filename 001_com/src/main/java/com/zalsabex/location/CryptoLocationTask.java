/*
 * Runs on the background executor for a location reply that carries encrypted coordinates. It
 * decodes each user's latitude and longitude, builds one geo record per user stamped with an
 * estimated time, and saves them all in one batch. It then queues a LocationSaveTask that carries
 * the request id and the user ids.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationCryptoInfo;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.SecureCodec;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.app.NumericKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that decodes the encrypted user locations and stores them
 */
final class CryptoLocationTask implements Runnable
{
    final LocationResponseProcessor owner;
    final MobileUserLocationResponse response;

    CryptoLocationTask(LocationResponseProcessor owner, MobileUserLocationResponse response) {
        this.owner = owner;
        this.response = response;
    }


    @Override
    public final void run()
    {
        RequestId requestId = new RequestId(response.RequestId);
        int nowSeconds = TimeUtils.currentUnixSeconds();
        List<BBUserGeoInfo> infos = new ArrayList<BBUserGeoInfo>();
        List userIds = new ArrayList();

        // Inside the loop, response names the per-user entry and hides the field of the same name.
        for (MobileUserLocationResponse$MobileUserLocationCryptoInfo response : response.CryptoUser) {
            double latitude = SecureCodec.toDoubleFromLong(NumericKeys.seedValueKeys, response.Latitude);
            double longitude = SecureCodec.toDoubleFromLong(NumericKeys.seedValueKeys, response.Longitude);
            BBUserGeoInfo info = new BBUserGeoInfo();
            // Coordinates are decoded as doubles and narrowed to float when they are stored.
            info.set(response.UserId, (float) latitude, (float) longitude);
            // TimeInterval is subtracted from the current Unix seconds: now 5000 and interval 120
            // give a timestamp of 4880.
            info.setTimeStamp(nowSeconds - response.TimeInterval.intValue());
            infos.add(info);
            userIds.add(response.UserId);
        }

        // The batch save returns before the notification task is posted.
        UserDatabase.getInstance().userGeoInfoDao.save(infos);
        LoopScheduler.getInstance().post(new LocationSaveTask(this, requestId, userIds));
    }

}
