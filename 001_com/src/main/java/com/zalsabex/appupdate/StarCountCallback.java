/*
 * Receives the game count requested by ConfigUpdateCallback. A successful, positive count sets
 * star_enabled and posts StarRefreshTask. A failed response, null or zero changes nothing.
 */
package com.zalsabex.appupdate;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.loop.LoopScheduler;

final class StarCountCallback implements DataCallback
{
    final AppUpdateConfig config;

    StarCountCallback(AppUpdateConfig config)
    {
        this.config = config;
    }

    @Override
    public final void onFinish(Object object, ResponseCode responseCode)
    {
        Integer gameCount = (Integer)object;
        if (responseCode == ResponseCode.SUCCESS && gameCount != null && gameCount > 0)
        {
            config._setBoolean("star_enabled", true);
            LoopScheduler.getInstance().post(new StarRefreshTask(this));
        }
    }
}
