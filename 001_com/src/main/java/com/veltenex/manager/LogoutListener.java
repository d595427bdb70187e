/*
 * Callback that LogoutManager.logout2 invokes on each registered listener that is still reachable
 * when logout runs.
 */
package com.veltenex.manager;

public interface LogoutListener {
    void logout();
}
