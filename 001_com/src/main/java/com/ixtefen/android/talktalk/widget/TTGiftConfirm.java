package com.ixtefen.android.talktalk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Asks the viewer to confirm a gift to the singer: the gift, its quantity and silver cost, the
 * singer's avatar and name. OK sends (the listener hears true), the secondary button sends and
 * stops asking for this user, cancel declines (false) and the tertiary button only closes.
 * TTGiftConfirm_.build makes it and wires the buttons.
 */
public class TTGiftConfirm extends LinearLayout {
  final ToggleListener listener;
  ImageView giftImage;
  CircleImageView singerAvatar;
  TextView singerName;
  TextView quantityText;
  TextView costText;
  Button okButton;
  Button dontAskButton;
  Button cancelButton;
  Button closeButton;
  private Dialog dialog;

  TTGiftConfirm(Context context, ToggleListener listener) {
    super(context);
    this.listener = listener;
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    int pad = ScreenUtils.dpToPx(12);
    setPadding(pad, pad, pad, pad);
    TextView title = new TextView(context);
    title.setText(StringRes.tt_confirm_your_gifts);
    addView(title);
    singerAvatar = new CircleImageView(context);
    int avatarSize = ScreenUtils.dpToPx(48);
    addView(singerAvatar, new LayoutParams(avatarSize, avatarSize));
    singerName = new TextView(context);
    addView(singerName);
    giftImage = new ImageView(context);
    int giftSize = ScreenUtils.dpToPx(60);
    addView(giftImage, new LayoutParams(giftSize, giftSize));
    quantityText = new TextView(context);
    addView(quantityText);
    costText = new TextView(context);
    addView(costText);
    okButton = new Button(context);
    okButton.setText(StringRes.tt_ok);
    addView(okButton);
    dontAskButton = new Button(context);
    dontAskButton.setText(StringRes.tt_confirm_dont_ask);
    addView(dontAskButton);
    cancelButton = new Button(context);
    cancelButton.setText(StringRes.tt_cancel);
    addView(cancelButton);
    closeButton = new Button(context);
    closeButton.setText("\u00d7");
    addView(closeButton);
  }

  public final void setGiftQuantity(int quantity) {
    quantityText.setText("x" + quantity);
  }

  public final void setSingerAvatar(String url) {
    if (TextUtils.isEmpty(url)) {
      singerAvatar.setImageResource(DrawableRes.avatar_normal_icon_s);
    } else {
      com.squareup.picasso.Picasso.with(getContext()).load(url).placeholder(DrawableRes.avatar_normal_icon_s).fit().into(singerAvatar);
    }
  }

  public final void setSingerName(String name) {
    singerName.setText(name);
  }

  public final void setGiftImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      com.squareup.picasso.Picasso.with(getContext()).load(url).fit().centerInside().into(giftImage);
    }
  }

  public final void setCost(String cost) {
    costText.setText(cost);
  }

  public final void show() {
    if (dialog == null) {
      dialog = new Dialog(getContext());
      dialog.setContentView(this);
    }
    dialog.show();
  }

  private void dismiss() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  final void onOk() {
    dismiss();
    if (listener != null) {
      listener.onToggled(true);
    }
  }

  /** Sends like OK and does not ask this user again. */
  final void onSecondary() {
    AppContext.getInstance().getFollowNotify().addDontAsk(AppContext.getInstance().getProfile().getId());
    onOk();
  }

  final void onCancel() {
    dismiss();
    if (listener != null) {
      listener.onToggled(false);
    }
  }

  final void onTertiary() {
    dismiss();
  }
}
