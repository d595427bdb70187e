/*
 * Selects production or test targets for package names and signature checks.
 */
package com.ixtefen.airpay.sdk.config;

public enum Environment2 {
    PRODUCTION,
    TEST
}
