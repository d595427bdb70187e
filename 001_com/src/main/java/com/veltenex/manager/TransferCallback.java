/*
 * An empty marker type; FileDownloadCallback only stores one.
 */
package com.veltenex.manager;

public interface TransferCallback {
}
