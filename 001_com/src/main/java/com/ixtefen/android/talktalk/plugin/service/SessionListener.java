/*
 * Callback told the id of a session that StreamingBinder has replaced.
 */
package com.ixtefen.android.talktalk.plugin.service;

public interface SessionListener {
  void onSessionStopped(String id);
}
