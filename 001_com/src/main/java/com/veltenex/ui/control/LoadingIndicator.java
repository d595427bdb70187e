package com.veltenex.ui.control;

/**
 * A screen with a cover (buzz timeline, club buzz home): it gets the cover's callbacks and shows
 * or hides its loading state while the cover changes.
 */
public interface LoadingIndicator extends CoverCallback {
	void showLoading();

	void hideLoading();
}
