/*
 * Full-width popup that shows the sound effects as a horizontal, snapping list with a close
 * button. The constructor builds the list, its adapter and its separators. It then derives the
 * item width and snap size from the screen width so that a whole number of items plus half of one
 * fit. Adapter, click and scroll listeners read this popup's fields directly. selectedPosition is
 * the shared selection state, and dismissAndReset clears it.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Map;

public final class SoundEffectPopup extends PopupWindow {
  /**
   * Shared by every popup instance, with list positions as its keys.
   */
  static final Map<Integer, SoundEffect> EFFECTS = new EffectMap();
  private static final int spacing = ScreenUtils.dpToPx(1);
  /**
   * -1 means no effect is selected, and EffectClickListener sets it only while it is -1.
   */
  int selectedPosition = -1;
  CameraSwitchListener listener;
  View.OnClickListener itemClickListener = new EffectClickListener(this);
  LinearLayoutManager layoutManager;
  EffectAdapter adapter;
  int itemWidth;
  RecyclerView effectList;
  private ViewGroup root;

  SoundEffectPopup(Context context) {
    super(context);

    setTouchInterceptor(new EffectPopupTouchListener(this));

    setBackgroundDrawable(
        ContextCompat.getDrawable(context, ColorRes.transparent));
    setOutsideTouchable(true);
    setFocusable(true);

    root = (ViewGroup) LayoutInflater.from(context)
        .inflate(LayoutRes.layout_dj_sound_effect, null);
    setContentView(root);
    setWidth(ScreenUtils.getScreenWidth());
    // The height covers the effect list row plus the close bar.
    setHeight(context.getResources().getDimensionPixelSize(Dimens.dj_sound_effect_height)
        + context.getResources().getDimensionPixelSize(Dimens.dj_effect_close_height));

    effectList = (RecyclerView) root.findViewById(IdRes.tt_effect_list);
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    effectList.setLayoutManager(layoutManager);

    adapter = new EffectAdapter(this, (byte) 0);
    effectList.setAdapter(adapter);

    effectList.addItemDecoration(new SeparatorItemDecoration(ScreenUtils.dpToPx(14),
        ContextCompat.getColor(context, ColorRes.effect_divider_color), ScreenUtils.dpToPx(1)));

    root.findViewById(IdRes.tt_effect_close).setOnClickListener(new EffectCloseClickListener
        (this));
    int recyclerViewWidth = ScreenUtils.getScreenWidth();
    int itemMinWidth = context.getResources().getDimensionPixelSize(Dimens.effect_item_min_width);
    // Worked example with a 1080 px screen, a 200 px minimum width and 3 px spacing: 1080 / 203 =
    // 5, minus 1 gives num 4; itemWidth = 1080 / 4.5 = 240; snapSize = 1080 - 4 * 243 = 108.
    int num = (recyclerViewWidth / (itemMinWidth + spacing)) - 1;
    itemWidth = (int) (recyclerViewWidth / (num + 0.5));
    // snapSize is the space left after num whole items and their spacing, and EffectScrollListener
    // snaps the partly shown item to it.
    int snapSize = recyclerViewWidth - num * (itemWidth + spacing);
    effectList.addOnScrollListener(new EffectScrollListener(this, snapSize));
  }

  final void setListener(CameraSwitchListener listener) {
    this.listener = listener;
  }

  /**
   * notifyItemChanged only schedules a rebind, which runs after selectedPosition has been reset,
   * so the old item redraws white.
   */
  final void dismissAndReset() {
    if (selectedPosition != -1) {
      adapter.notifyItemChanged(selectedPosition);
      selectedPosition = -1;
    }
    dismiss();
  }
}
