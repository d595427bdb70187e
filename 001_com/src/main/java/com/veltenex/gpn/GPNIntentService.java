/*
 * Handles a push intent on the IntentService worker thread. The raw "DATA" extra is parsed as JSON
 * and its "content" and "parameter" fields are written back into the extras. The extras go to the
 * notification helper, and then GPNBroadcastReceiver.completeWakefulIntent is called with the
 * intent.
 */
package com.veltenex.gpn;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.manager.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GPNIntentService extends IntentService {

    public GPNIntentService() {
        super("GPNIntentService");
        Logger.d("GCMChinaIntentService running ------------>>");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extra = intent.getExtras();
        String content = extra.getString("DATA");
        // Stores the raw string first. If parsing fails or a field is missing, "content" keeps the
        // whole JSON text and "parameter" is not set.
        extra.putString("content", content);
        try {
            JSONObject data = new JSONObject(content);
            String pushContent = data.getString("content");
            String parameter = data.getString("parameter");
            extra.putString("content", pushContent);
            extra.putString("parameter", parameter);
        } catch (JSONException e) {
            Logger.error(content);
        }

        NotificationHelper.getInstance().handlePush(extra);
        // Called after handlePush returns, on both the parsed and the unparsed path.
        GPNBroadcastReceiver.completeWakefulIntent(intent);
    }
}
