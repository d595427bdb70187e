/*
 * Empty checked exception, identified solely by its type when caught.
 */
package com.veltenex.permission;

public final class PermissionSettingsException extends Exception {
}
