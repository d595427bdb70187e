package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * A layout that watches the soft keyboard. It tells its KeyboardStateListener when the keyboard
 * appears or goes away, and while the keyboard is up it keeps its content above it: the target
 * panel gives up its place and the layout holds the keyboard's height as bottom padding until the
 * keyboard is gone.
 */
public class TTKeyboardAwareLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

  /** The keyboard counts as shown when it covers more than this share of the root view. */
  private static final float KEYBOARD_MIN_SHARE = 0.15f;

  /** The panel the keyboard stands in for; set by setTarget. */
  View inputPanel;
  private KeyboardStateListener keyboardListener;
  private boolean keyboardShown;
  private final Rect visibleFrame = new Rect();

  public TTKeyboardAwareLayout(Context context) {
    super(context);
  }

  public TTKeyboardAwareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TTKeyboardAwareLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setKeyboardEventListener(KeyboardStateListener listener) {
    this.keyboardListener = listener;
  }

  /** Sets the panel that gives up its place to the keyboard. */
  public void setTarget(View target) {
    this.inputPanel = target;
  }

  boolean isOpen() {
    return keyboardShown;
  }

  /** Hides the soft keyboard shown for the view's window. */
  public void hideKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null && view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    View focused = findFocus();
    if (focused != null) {
      focused.clearFocus();
    }
  }

  /** Holds the content at offset pixels above the bottom, where the keyboard's top is. */
  void keepKeyboardAt(int offset) {
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), offset);
  }

  /** Gives the content its full height back and shows the target panel again. */
  void hide() {
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
    if (inputPanel != null && inputPanel != this) {
      inputPanel.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    getViewTreeObserver().removeGlobalOnLayoutListener(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void onGlobalLayout() {
    View root = getRootView();
    root.getWindowVisibleDisplayFrame(visibleFrame);
    int rootHeight = root.getHeight();
    int keyboardHeight = rootHeight - visibleFrame.bottom;
    boolean shown = rootHeight > 0 && keyboardHeight > rootHeight * KEYBOARD_MIN_SHARE;
    if (shown == keyboardShown) {
      return;
    }
    keyboardShown = shown;
    if (shown) {
      if (inputPanel != null && inputPanel != this) {
        post(new KeyboardLayoutRunnable(this, keyboardHeight));
      }
      if (keyboardListener != null) {
        keyboardListener.onKeyboardShown();
      }
    } else {
      post(new KeyboardAwareHideRunnable(this));
      if (keyboardListener != null) {
        keyboardListener.onKeyboardHidden();
      }
    }
  }
}
