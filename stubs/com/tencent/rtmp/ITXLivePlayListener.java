package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the Tencent live player SDK's play listener (the SDK is not served by any
 * registry). Only the members the app calls.
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
