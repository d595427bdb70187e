package com.veltenex.manager.alert;

import com.veltenex.manager.core.ToastManager;

/**
 * Brief messages to the user (hints, errors, results of an action), shown as toasts on the UI
 * thread; a string id is read from the app's resources.
 */
public final class AlertManager {

    private static final AlertManager instance = new AlertManager();

    private AlertManager() {
    }

    public static AlertManager getInstance() {
        return instance;
    }

    public final void show(int resId) {
        ToastManager.showToastRes(resId);
    }

    public final void showMessage(int resId) {
        ToastManager.showToastRes(resId);
    }

    public final void showMessage(String message) {
        ToastManager.showToast(message);
    }

    public final void showAlert(int resId) {
        ToastManager.showToastRes(resId);
    }

    public final void showAlert(String message) {
        ToastManager.showToast(message);
    }

    public final void showAlertById(int resId) {
        ToastManager.showToastRes(resId);
    }

    public final void showToast(int resId) {
        ToastManager.showToastRes(resId);
    }

    public final void showToast(String message) {
        ToastManager.showToast(message);
    }

    public final void showToastRes(int resId) {
        ToastManager.showToastRes(resId);
    }
}
