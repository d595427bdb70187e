/*
 * Stores password-lock settings in preferences under the "pw" prefix and offers a static check of
 * password format. Three spot keys hold -1 while unset and 0 once set. Turning the option off
 * gives any unset spot 0, turning it on resets all three to -1, and isSpotSet reads them.
 */
package com.zalsabex.features;

import com.veltenex.manager.core.BasePreferences;

public class PasswordManager extends BasePreferences
{
  private static volatile PasswordManager instance = null;

  public static PasswordManager getInstance()
  {
    if (instance == null)
    {
      synchronized (PasswordManager.class)
      {
        if (instance == null)
          instance = new PasswordManager();
      }
    }
    return instance;
  }

  private PasswordManager()
  {
    check();
  }

  @Override
  protected String _getPrefix()
  {
    return "pw";
  }

  /**
   * Null fails; otherwise the password needs 6 to 50 characters, all ASCII, so "abc12" (5
   * characters) fails and "abc123" passes.
   */
  public static boolean isValidPassword(String password)
  {
    return (password != null) && (password.length() >= 6) && (password.length() <= 50) && (password.matches("\\A\\p{ASCII}*\\z"));
  }

  public final void setPasswordEnabled(boolean enabled)
  {
    _setBoolean("pw_option", enabled);
    if (!enabled)
    {
      // Only spots that were never set get initialised
      if (_getInt("pw_setting_spot", -1) == -1)
        _setInt("pw_setting_spot", 0);
      if (_getInt("pw_account_spot", -1) == -1)
        _setInt("pw_account_spot", 0);
      if (_getInt("pw_change_spot", -1) == -1)
        _setInt("pw_change_spot", 0);
    }
    else
    {
      _setInt("pw_setting_spot", -1);
      _setInt("pw_account_spot", -1);
      _setInt("pw_change_spot", -1);
    }
  }

  public final boolean isSpotSet(String key)
  {
    return _getInt(key, -1) == 0;
  }
}
