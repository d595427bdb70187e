/*
 * Preference store for update tasks under its own profile name; it calls check on construction.
 */
package com.veltenex.service;

import com.veltenex.manager.core.BasePreferences;

final class UpdateTaskStore extends BasePreferences {
  @Override
  protected final String _getUserProfileName() {
    return "update_tasks";
  }

  UpdateTaskStore() {
    this.check();
  }
}
