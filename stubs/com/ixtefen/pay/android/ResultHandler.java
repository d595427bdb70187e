package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's flow result handler (a billing service, not rebuilt): told the flow's result.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.zalsabex.sdk.data.Result;

public interface ResultHandler {
    void onResult(Result result);
}
