/*
 * Holds one shared logout listener, created when the class loads, in a public mutable field.
 */
package com.zalsabex.session;

import com.veltenex.notify.Listener;

public final class LogoutHolder {

    public static Listener logoutListener = new LogoutListener();
}
