/*
 * Top-up screen that lists payment products, shows the user's silver balance and reacts to the
 * result of the payment flow. onCreate builds the views and calls loadProducts. Each onResume
 * reloads the payment session unless a payment is pending. A processed payment sets
 * paymentPending, keeps the transaction and queries its status in the background. Background steps
 * run through bolts Task with callbacks on the UI thread, and lastTransaction survives recreation
 * through the saved instance state.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.widget.ItemSpaceLineDecoration;
import com.ixtefen.android.widget.AVLoadingIndicatorView;
import com.ixtefen.pay.android.PaymentResultListener;
import com.ixtefen.pay.android.PaymentSession;
import com.ixtefen.pay.android.data.Product;
import com.ixtefen.pay.android.data.PaymentStatus;
import com.ixtefen.pay.android.data.Transaction;

import bolts.Task;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopupActivity
  extends BBBaseActivity
  implements PaymentResultListener
{
  CoordinatorLayout coordinatorLayout;
  TextView silverBalanceText;
  AVLoadingIndicatorView loadingIndicator;
  List<Product> products;
  TopupOptionsAdapter adapter;
  Transaction lastTransaction;
  /**
   * While this is true, loadProducts does nothing.
   */
  boolean isLoaded = false;
  /**
   * Set while the status of a processed payment is being queried; while it is true, onResume skips
   * the session reload.
   */
  boolean paymentPending = false;
  private RecyclerView optionsRecycler;
  private BBActionBar actionBar;

  // Clears the pending-payment flag; the second argument is not used.
  static boolean resetPaymentPending(TopupActivity activity, boolean ignored)
  {
    activity.paymentPending = false;
    return false;
  }

  @Override
    public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Logger.d("onCreate TopupActivity");
    setContentView(R.layout.activity_topup);

    coordinatorLayout = ((CoordinatorLayout)findViewById(R.id.tt_topup_container));
    optionsRecycler = ((RecyclerView)findViewById(R.id.tt_topup_options));
    silverBalanceText = ((TextView)findViewById(R.id.tt_balance_silver));
    loadingIndicator = ((AVLoadingIndicatorView)findViewById(R.id.ttProgressBar));
    loadingIndicator.show();

    actionBar = ((BBActionBar)findViewById(R.id.action_bar));
    actionBar.setTitle(getString(R.string.bt_talktalk_topup));
    actionBar.setHomeAction(new TopupCloseListener(this));

    // Restores the transaction that onSaveInstanceState stored under the same key.
    if ((savedInstanceState != null) && (savedInstanceState.containsKey("last_transaction"))) {
      lastTransaction = ((Transaction)savedInstanceState.getSerializable("last_transaction"));
    }
    // 1 is LinearLayoutManager.VERTICAL, not reversed.
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
    optionsRecycler.setLayoutManager(mLayoutManager);
    optionsRecycler.setHasFixedSize(true);
    products = new ArrayList();
    adapter = new TopupOptionsAdapter(this);
    optionsRecycler.setAdapter(adapter);
    int margin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    // Divider decoration built from the horizontal activity margin, the divider colour and a 1 dp
    // thickness.
    optionsRecycler.addItemDecoration(new ItemSpaceLineDecoration(margin, ContextCompat.getColor(this, R.color.divider_color), ScreenUtils.dpToPx(1)));
    // The balance uses US digit grouping whatever the device locale, so 12345 is shown as 12,345.
    silverBalanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(AppContext.getInstance().getProfile().getSilver()));
    loadProducts();
  }
  @Override
  protected void onResume()
  {
    super.onResume();
    if (!paymentPending)
    {
      // Runs on every resume unless paymentPending is true; the session loads in the background
      // and CurrencyFetchCallback runs on the UI thread.
      Task.callInBackground(new PaymentSessionLoader(this)).continueWith(new CurrencyFetchCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
    // Reports foreground to the lifecycle monitor; onPause reports the reverse.
    LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
  }
  @Override
  protected void onPause()
  {
    super.onPause();
    LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
  }
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Only a non-null transaction is saved, so onCreate restores one only when it was present.
    if (lastTransaction != null) {
      outState.putSerializable("last_transaction", lastTransaction);
    }
  }

  final void loadProducts()
  {
    if (!isLoaded)
    {
      // Shows the spinner, loads the payment options in the background and hands them to
      // PaymentOptionsCallback on the UI thread.
      loadingIndicator.show();
      Task.callInBackground(new PaymentOptionsLoader(this)).continueWith(new PaymentOptionsCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 1005 is the request code of the payment flow.
    if (requestCode == 1005) {
      PaymentSession.handleActivityResult(data);
    }
  }
  @Override
  public final void onPaymentResult(PaymentStatus result, Transaction transaction)
  {
    // Only PROCESSED counts as success; every other status just shows the failure snackbar.
    if (result == PaymentStatus.PROCESSED)
    {
      // Set before the query starts, so an onResume that comes in between skips the session
      // reload.
      paymentPending = true;
      loadingIndicator.show();
      lastTransaction = transaction;
      Task.callInBackground(new PaymentStatusQuery(this, lastTransaction)).continueWith(new BalanceSyncCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
    else
    {
      DialogUtils.showSnackbar(coordinatorLayout, R.string.tt_unable_to_complete_payment);
    }
  }
}
