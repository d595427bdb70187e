/*
 * Two outcomes, SUCCESS or ERROR, carried in ApiResult's status field.
 */
package com.ixtefen.pay.android.a;

public enum ResultStatus {

    SUCCESS,
    ERROR
}
