/*
 * Selects where ThreadedTask.dispatch runs: the UI loop, the background executor, or inline.
 */
package com.veltenex.manager.task;

public enum ThreadType {

    UI,
    BG,
    ANY;

}
