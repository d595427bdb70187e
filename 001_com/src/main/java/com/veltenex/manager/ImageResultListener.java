/*
 * Callback for image jobs: a saved path or key with an optional origin key, or a failure.
 */
package com.veltenex.manager;

public interface ImageResultListener {
    void onSuccess(String path, String originPath);

    void onFail();
}
