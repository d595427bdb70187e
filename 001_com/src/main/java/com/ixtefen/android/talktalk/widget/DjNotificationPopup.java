/*
 * Popup window where a DJ types a message to send to followers. The constructor inflates the
 * layout, sizes the window from dimension resources and wires the Cancel and Send listeners. Those
 * listeners share this popup's message field, profile and follow-notify quota manager. Send checks
 * the quota and then either reports not-ready through notifyNotReady or starts the background
 * send. Outside touches dismiss the window through the touch interceptor.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

public final class DjNotificationPopup extends PopupWindow {
  EditText messageContent;
  MyProfile userData;
  FollowNotifyManager pushQuota;
  private Context context;
  private EventBus2 eventBus;
  private ViewGroup contentView;

  DjNotificationPopup(Context context) {
    super(context);
    this.context = context;
    // The interceptor dismisses on ACTION_OUTSIDE, and those events arrive only because
    // setOutsideTouchable is enabled below.
    setTouchInterceptor(new PopupDismissTouchListener(this));
    setBackgroundDrawable(
        ContextCompat.getDrawable(context, ColorRes.transparent));
    setOutsideTouchable(true);
    // Focusable lets the message EditText take keyboard input while the popup is showing.
    setFocusable(true);

    contentView = (ViewGroup) LayoutInflater.from(
        context).inflate(LayoutRes.layout_dj_notification, null);
    setContentView(contentView);

    setWidth(context.getResources()
        .getDimensionPixelSize(Dimens.dj_notification_width));
    setHeight(context.getResources()
        .getDimensionPixelSize(Dimens.dj_notification_height));

    messageContent = (EditText) contentView.findViewById(IdRes.tt_message_content);

    contentView.findViewById(IdRes.tt_cancel).setOnClickListener(new CancelClickListener(this));

    contentView.findViewById(IdRes.tt_send).setOnClickListener(new SendClickListener(this));

    // The quota manager decides whether a send is allowed now and supplies the remaining wait that
    // notifyNotReady reports.
    pushQuota = AppContext.getInstance().getFollowNotify();

    eventBus = AppContext.getInstance().getServiceManager();
    userData = AppContext.getInstance().getProfile();
  }

  final void sendOrDismiss() {
    hideKeyboard();
    dismiss();
  }

  /**
   * Uses the message field's window token, so callers run it before dismiss, while the field is
   * still attached to the popup window.
   */
  final void hideKeyboard() {
    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageContent
        .getWindowToken(), 0);
  }

  /**
   * Posts EVENT_PUSH_BUTTON_NOT_READY with the quota manager's remaining interval stored under the
   * key "data", so subscribers receive the wait value.
   */
  final void notifyNotReady() {
    int value = pushQuota.getRemainingInterval();
    Event2 evt = new Event2("EVENT_PUSH_BUTTON_NOT_READY");
    evt.put("data", value);
    EventBus2.post(evt);
  }
}
