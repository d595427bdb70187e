/*
 * Profile cell view that inflates the live-info row, keeps its child views in package fields and
 * starts loading the live-show profile. In onCreate, a TalkTalkAcquireCallable runs on
 * BackgroundExecutor.executor, and its result goes to BLiveInfoBindCallback on the UI thread,
 * which fills these fields. BlurredAvatarTarget and the click listeners later reach the same
 * fields through that callback.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;
import com.zalsabex.R;
import com.zalsabex.liveshow.BackgroundExecutor;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class BLiveInfoItemView extends BBProfileBaseItemView
{
  /**
   * The child views below are looked up in onCreate and then written by BLiveInfoBindCallback and
   * the listeners it creates.
   */
  LinearLayout spenderAvatars;
  TextView spenderLevelLabel;
  ViewGroup djProfileGroup;
  ViewGroup topSpenderGroup;
  ViewGroup onlineGroup;
  TextView liveNowLabel;
  ImageView onlineGif;
  TextView djNameText;
  View spenderLevelBg;
  View onlineMask;
  TextView viewersText;
  View liveInfoRow;
  /** The DJ background's load target; Picasso holds it only weakly. */
  BlurredAvatarTarget djBackgroundTarget;
  /**
   * The owning cell; its userId is compared against AppConfig.counter, and it receives notifyEmpty
   * or notifyNotEmpty.
   */
  final BLiveInfoItem item;

  public BLiveInfoItemView(BLiveInfoItem paramBLiveInfoItem, Context paramContext)
  {
    super(paramContext);
    item = paramBLiveInfoItem;
  }

  @Override
  protected final void onCreate(Context paramContext)
  {
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
    liveInfoRow = LayoutInflater.from(paramContext).inflate(R.layout.bb_profile_blive_info_row, null);
    // The row stays hidden until the callback finds DJ or spender data, and that
    // visibility later decides between notifyEmpty and notifyNotEmpty.
    liveInfoRow.setVisibility(View.GONE);
    // The lookups below go through this view's findViewById, so the row has to be added first.
    addView(liveInfoRow, localLayoutParams);
    onlineMask = findViewById(R.id.bt_online_mask);
    djNameText = ((TextView)findViewById(R.id.bt_blive_dj_name));
    spenderAvatars = ((LinearLayout)findViewById(R.id.bt_top_spender_avatars));
    spenderLevelLabel = ((TextView)findViewById(R.id.bt_spender_level_label));
    djProfileGroup = ((ViewGroup)findViewById(R.id.bt_dj_profile_viewgroup));
    topSpenderGroup = ((ViewGroup)findViewById(R.id.bt_top_spender_viewgroup));
    liveNowLabel = ((TextView)findViewById(R.id.bt_live_now_label));
    viewersText = ((TextView)findViewById(R.id.bt_blive_viewers));
    onlineGroup = ((ViewGroup)findViewById(R.id.bt_online_viewgroup));
    onlineGif = ((ImageView)findViewById(R.id.bt_online_gif));
    spenderLevelBg = findViewById(R.id.bt_spender_level_bg);
    // The background load starts only after every field is bound, because the callback reads them
    // on the UI thread.
    Task.call(new TalkTalkAcquireCallable(this), BackgroundExecutor.executor).continueWith(new BLiveInfoBindCallback(this), Task.UI_THREAD_EXECUTOR);
  }
}
