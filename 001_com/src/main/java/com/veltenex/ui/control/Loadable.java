/*
 * Lets a control set and report a loading state, and cancel that loading.
 */
package com.veltenex.ui.control;

public interface Loadable {
    void setLoading(boolean isLoading);
    boolean isLoading();
    void cancel();
}
