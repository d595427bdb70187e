/*
 * Mutable holder for a dialog's title, message and hint strings. All three start empty, and only
 * message and hint have accessors, so title stays empty.
 */
package com.zalsabex.video.doodle;

public final class DoodleDialogText {
  private String title;
  private String message;
  private String hint;

  public final String getMessage() {
    return this.message;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final String getHint() {
    return this.hint;
  }

  public final void setHint(String hint) {
    this.hint = hint;
  }

  public DoodleDialogText() {
    this.title = "";
    this.message = "";
    this.hint = "";
  }
}
