package com.ixtefen.android.talktalk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Banner for a spender who rises a level during the show. It slides in (LevelUpStartListener),
 * counts the level up from the old one to the new one, stays a moment and slides out
 * (LevelUpEndListener); level-ups arriving meanwhile wait in the queue, oldest first.
 */
public class TTLevelUpNotification extends FrameLayout {
  final List<Pair<Participant, BadgeInfo>> queue = new ArrayList<>();
  boolean showing;
  ValueAnimator animator;
  private Animation showAnimation;
  private Animation hideAnimation;
  private TextView textView;
  private String userName;
  private String badgeTitle;
  private int level;

  public TTLevelUpNotification(Context context) {
    super(context);
    init(context);
  }

  public TTLevelUpNotification(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    setVisibility(View.INVISIBLE);
    textView = new TextView(context);
    textView.setTextColor(Color.WHITE);
    textView.setSingleLine(true);
    textView.setGravity(Gravity.CENTER_VERTICAL);
    int pad = ScreenUtils.dpToPx(8);
    textView.setPadding(pad, pad / 2, pad, pad / 2);
    textView.setBackgroundColor(0x99000000);
    addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

    showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    showAnimation.setDuration(500);
    showAnimation.setAnimationListener(new LevelUpStartListener(this));

    hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    hideAnimation.setDuration(500);
    hideAnimation.setAnimationListener(new LevelUpEndListener(this));

    // Step 0 is the old level, step 1 the new one; the banner slides out two seconds after.
    animator = ValueAnimator.ofInt(0, 1);
    animator.setDuration(600L);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        animateStep((Integer) animation.getAnimatedValue());
      }
    });
    animator.addListener(new android.animation.AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(android.animation.Animator animation) {
        postDelayed(new Runnable() {
          @Override
          public void run() {
            if (showing) {
              startAnimation(hideAnimation);
            }
          }
        }, 2000L);
      }
    });
  }

  /** Shows the level reached at the given step: 0 the level before the rise, 1 the new level. */
  final void animateStep(int step) {
    String text = String.format(Locale.ENGLISH, "%s Lv.%d", userName, Math.max(0, level - 1 + step));
    if (!TextUtils.isEmpty(badgeTitle)) {
      text = badgeTitle + " " + text;
    }
    textView.setText(text);
  }

  /** Announces the user's new level; queued while another level-up is showing. */
  public final void show(Participant user, BadgeInfo badge) {
    if (showing) {
      queue.add(new Pair<>(user, badge));
      return;
    }
    userName = TextUtils.isEmpty(user.displayName) ? user.name : user.displayName;
    badgeTitle = badge == null ? null : badge.title;
    level = user.spendLevel;
    animateStep(0);
    showing = true;
    startAnimation(showAnimation);
  }

  /** Drops pending level-ups and hides the banner at once. */
  public final void hide() {
    queue.clear();
    animator.cancel();
    clearAnimation();
    showing = false;
    setVisibility(View.INVISIBLE);
  }
}
