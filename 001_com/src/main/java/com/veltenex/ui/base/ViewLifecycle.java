/*
 * Lifecycle callbacks for a view: initialisation, showing, hiding and destruction.
 */
package com.veltenex.ui.base;

public interface ViewLifecycle {

    public void onDestroy();

    void onHideView();

    public void onShowView();

    public void onViewInit();
}
