/*
 * Shows a cancelable dialog with the spend progress of the profile's user. The level icon, the
 * progress bar style and the texts are picked from the spend level, the current experience and the
 * next-level experience. BLiveInfoBindCallback attaches it to the spender label only when
 * AppConfig.counter equals the cell's user id.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.ContentDialogWrapper;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;

final class SpenderProgressClickListener
  implements View.OnClickListener
{
  final BLiveInfoBindCallback owner;
  final LiveShowUserProfile profile;

  SpenderProgressClickListener(BLiveInfoBindCallback paramBLiveInfoBindCallback, LiveShowUserProfile paramLiveShowUserProfile)
  {
    owner = paramBLiveInfoBindCallback;
    profile = paramLiveShowUserProfile;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i;
    // When userInfo is missing, the level, experience and next experience are all zero, so the
    // dialog uses the 1–9 bucket and hides the progress views.
    if (profile.userProfile.userInfo != null) {
      i = profile.userProfile.userInfo.spendLevel;
    } else {
      i = 0;
    }
    int j;
    if (profile.userProfile.userInfo != null) {
      j = profile.userProfile.userInfo.spendExp;
    } else {
      j = 0;
    }
    int k;
    if (profile.userProfile.userInfo != null) {
      k = profile.userProfile.userInfo.nextSpendExp;
    } else {
      k = 0;
    }
    int m;
    int n;
    // These are the same buckets as the row background; e.g. level 33 picks the 30_35 bar and the
    // fourth level icon.
    if (i < 10)
    {
      m = R.drawable.bt_progress_bar_1_9;
      n = R.drawable.perfile_ic_spenderleve_1;
    }
    else if (i < 20)
    {
      m = R.drawable.bt_progress_bar_10_19;
      n = R.drawable.perfile_ic_spenderleve_2;
    }
    else if (i < 30)
    {
      m = R.drawable.bt_progress_bar_20_29;
      n = R.drawable.perfile_ic_spenderleve_3;
    }
    else if (i < 36)
    {
      m = R.drawable.bt_progress_bar_30_35;
      n = R.drawable.perfile_ic_spenderleve_4;
    }
    else
    {
      m = R.drawable.bt_progress_bar_36_40;
      n = R.drawable.perfile_ic_spenderleve_5;
    }
    ViewGroup localViewGroup = (ViewGroup)LayoutInflater.from(owner.view.getContext()).inflate(R.layout.bb_layout_spender_progress, null);
    ImageView localImageView = (ImageView)localViewGroup.findViewById(R.id.bt_img_spender_level);
    TextView localTextView1 = (TextView)localViewGroup.findViewById(R.id.bt_tv_spender_level);
    ProgressBar localProgressBar = (ProgressBar)localViewGroup.findViewById(R.id.bt_pb_level_up);
    TextView localTextView2 = (TextView)localViewGroup.findViewById(R.id.bt_tv_level_now);
    TextView localTextView3 = (TextView)localViewGroup.findViewById(R.id.bt_tv_level_next);
    TextView localTextView4 = (TextView)localViewGroup.findViewById(R.id.bt_tv_level_exp);
    localImageView.setImageDrawable(owner.view.getResources().getDrawable(n));
    localTextView1.setText(owner.view.getResources().getString(R.string.spender_level_d, new Object[] { Integer.valueOf(i) }));
    localProgressBar.setProgressDrawable(owner.view.getResources().getDrawable(m));
    // The progress bar and level texts appear only with a positive next-level target, which also
    // keeps the division below away from zero.
    if (k > 0)
    {
      // The percent is computed in float; e.g. 150 of 600 gives 25.
      localProgressBar.setProgress((int)((float)j / k * 100.0F));
      localTextView2.setText(owner.view.getResources().getString(R.string.level_now, new Object[] { Integer.valueOf(i) }));
      localTextView3.setText(owner.view.getResources().getString(R.string.level_next, new Object[] { Integer.valueOf(i + 1) }));
      // The remaining points are the target minus the current experience; e.g. 600 − 150 = 450.
      localTextView4.setText(owner.view.getResources().getString(R.string.xx_more_point_level_up, new Object[] { Integer.valueOf(k - j) }));
    }
    else
    {
      localProgressBar.setVisibility(View.GONE);
      localTextView2.setVisibility(View.GONE);
      localTextView3.setVisibility(View.GONE);
      localTextView4.setVisibility(View.GONE);
    }
    new ContentDialogWrapper(owner.view.getContext(), localViewGroup).showCancelable();
  }
}
