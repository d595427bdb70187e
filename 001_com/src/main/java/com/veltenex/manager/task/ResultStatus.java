/*
 * Outcome of a TaskResult: SUCCESS advances its queue, FAIL terminates it.
 */
package com.veltenex.manager.task;

public enum ResultStatus {

    SUCCESS,

    FAIL;

}
