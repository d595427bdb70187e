/*
 * Callable whose result is the clapping-hands gift, fetched from GiftCache by its GiftType value;
 * it holds the StreamingBaseService given at construction.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.protocol.GiftType;

import java.util.concurrent.Callable;

final class ClappingGiftTask implements Callable {

  final StreamingBaseService service;

  ClappingGiftTask(StreamingBaseService serv) {
    this.service = serv;
  }

  @Override
  public final Object call() {
    return GiftCache.getGift(GiftType.GIFT_CLAPPING_HANDS.getValue());
  }
}
