package com.ixtefen.android.talktalk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Locale;

/**
 * The combo gift button. Each tap (sendGift) adds one gift to the combo and refills the ring, which
 * then drains in 4 s (GiftComboDecayTask); when it runs out the combo ends. Every 500 ms the gifts
 * not yet reported go out as a SEND_GIFT_COMBO_EVENT (GiftComboReportTask). Counts the server
 * confirmed rise as floating "xN" labels in the combo layout.
 */
public class TTGiftCombo extends FrameLayout {
  float progress;
  ProgressRing progressBar;
  final Handler handler = new Handler(Looper.getMainLooper());
  final Runnable decayTask = new GiftComboDecayTask(this);
  final Runnable tickTask = new GiftComboTickTask(this);
  final Runnable reportTask = new GiftComboReportTask(this);
  int tickIndex;
  int tickLimit;
  int comboCount;
  int reportedCount;
  ViewGroup container;
  private boolean running;

  public TTGiftCombo(Context context) {
    super(context);
    init(context);
  }

  public TTGiftCombo(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    progressBar = new ProgressRing(context);
    addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    progress = 100f;
    progressBar.setProgress(progress);
  }

  /** The layout the floating count labels are added to. */
  public final void setComboLayout(FrameLayout layout) {
    container = layout;
  }

  /** One more gift in the combo: the ring refills; the count labels follow the server's answer. */
  public final void sendGift() {
    comboCount++;
    progress = 0f;
    progressBar.setProgress(progress);
    handler.removeCallbacks(decayTask);
    handler.postDelayed(decayTask, 15L);
    if (!running) {
      running = true;
      handler.postDelayed(reportTask, 500L);
    }
  }

  /** The server confirmed the combo from one count to another: the labels count it up, one every 100 ms. */
  public final void updateCombo(int from, int to) {
    if (to < from) {
      return;
    }
    tickIndex = from;
    tickLimit = to;
    handler.removeCallbacks(tickTask);
    handler.post(tickTask);
  }

  /** Ends the combo at once, as when a send failed or was interrupted. */
  public final void stopCombo() {
    reset();
  }

  /** Reports what is still unreported, then clears the combo and stops every timer. */
  final void reset() {
    if (running) {
      reportTask.run();
    }
    running = false;
    handler.removeCallbacks(decayTask);
    handler.removeCallbacks(reportTask);
    handler.removeCallbacks(tickTask);
    comboCount = 0;
    reportedCount = 0;
    tickIndex = 0;
    tickLimit = 0;
    progress = 100f;
    progressBar.setProgress(progress);
  }

  /** Floats an "xN" label up from the button and removes it when it has faded. */
  final void displayCount(int count) {
    if (container == null) {
      return;
    }
    TextView label = new TextView(getContext());
    label.setText(String.format(Locale.ENGLISH, "x%d", count));
    label.setTextColor(0xFFFFD54F);
    label.setTextSize(20f);
    label.setGravity(Gravity.CENTER);
    container.addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(label, View.TRANSLATION_Y, 0f, -ScreenUtils.dpToPx(40)),
        ObjectAnimator.ofFloat(label, View.ALPHA, 1f, 0f));
    set.setDuration(600L);
    set.addListener(new GiftComboRemoveListener(this, label));
    set.start();
  }

  /** Stops counting up; the next server count starts from next. */
  final void finishCount(int next) {
    handler.removeCallbacks(tickTask);
    tickIndex = next;
    tickLimit = 0;
  }

  /** The ring around the button: full when progress is 0, empty at 100. */
  static final class ProgressRing extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    ProgressRing(Context context) {
      super(context);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(ScreenUtils.dpToPx(3));
      paint.setColor(0xFFFFD54F);
    }

    final void setProgress(float progress) {
      this.progress = progress;
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      float inset = paint.getStrokeWidth() / 2f;
      bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
      canvas.drawArc(bounds, -90f, 360f * (100f - progress) / 100f, false, paint);
    }
  }
}
