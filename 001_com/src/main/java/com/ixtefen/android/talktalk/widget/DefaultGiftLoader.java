/*
 * Callable that returns the cached gift for the clapping-hands gift type. Because it is a raw
 * Callable, callers get the result as Object.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.protocol.GiftType;

import java.util.concurrent.Callable;

final class DefaultGiftLoader implements Callable {
 final TTMobileStream stream;

 DefaultGiftLoader(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final Object call() {
  return GiftCache.getGift(GiftType.GIFT_CLAPPING_HANDS.getValue());
 }
}
