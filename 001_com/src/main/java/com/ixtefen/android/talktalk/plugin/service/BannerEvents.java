/*
 * Builds a new BannerNotifyEvent with no payload, ready to post on EventBus2.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;

public final class BannerEvents {
  public static Event2 newBannerNotifyEvent() {
    return new Event2("BannerNotifyEvent");
  }
}
