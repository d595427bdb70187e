package com.ixtefen.android.talktalk.widget;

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
 * Banner announcing a high-level spender who joins the show. It slides in, stays three seconds and
 * slides out; announcements that arrive meanwhile wait in a queue and are shown oldest first.
 */
public class TTLevelNotification extends FrameLayout {
  final List<Pair<Participant, BadgeInfo>> queue = new ArrayList<>();
  boolean showing;
  Animation showAnimation;
  Animation hideAnimation;
  private TextView textView;

  public TTLevelNotification(Context context) {
    super(context);
    init(context);
  }

  public TTLevelNotification(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TTLevelNotification(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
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
    showAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        setVisibility(View.VISIBLE);
        showing = true;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Stays for three seconds, then slides out.
        postDelayed(new Runnable() {
          @Override
          public void run() {
            startAnimation(hideAnimation);
          }
        }, 3000L);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    hideAnimation.setDuration(500);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        setVisibility(View.INVISIBLE);
        showing = false;
        if (!queue.isEmpty()) {
          Pair<Participant, BadgeInfo> next = queue.remove(0);
          show(next.first, next.second);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /** Announces the user, with the badge's title when there is one; queued while one is showing. */
  public final void show(Participant user, BadgeInfo badge) {
    if (showing) {
      queue.add(new Pair<>(user, badge));
      return;
    }
    String name = TextUtils.isEmpty(user.displayName) ? user.name : user.displayName;
    String text = String.format(Locale.ENGLISH, "Lv.%d %s", user.spendLevel, name);
    if (badge != null && !TextUtils.isEmpty(badge.title)) {
      text = badge.title + " " + text;
    }
    textView.setText(text);
    showing = true;
    startAnimation(showAnimation);
  }

  /** Drops pending announcements and hides the banner at once. */
  public final void hide() {
    queue.clear();
    clearAnimation();
    showing = false;
    setVisibility(View.INVISIBLE);
  }
}
