/*
 * Decides whether CameraSizeSelector keeps only sizes divisible by 4 (STREAMING).
 */
package com.ixtefen.rtmp_client;

enum StreamMode {
    STREAMING,
    RECORDING;
}
