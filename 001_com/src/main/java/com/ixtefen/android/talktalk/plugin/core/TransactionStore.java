/*
 * Holds the Context and the key names for transaction data. The session key format gives
 * "transaction_session_7" for id 7.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.content.Context;

public final class TransactionStore {
   private final String pendingExistsKey;
   private final String blankKey;
   private final String txnPointsKey;
   private final String sessionKeyFormat;
   private Context context;

   public TransactionStore(Context context) {
      this.pendingExistsKey = "pending_exists";
      this.blankKey = "";
      this.txnPointsKey = "txn_points";
      this.sessionKeyFormat = "transaction_session_%1$d";
      this.context = context;
   }

}
