/*
 * Lays out lifecycle, streaming-input and result calls, but each method body here is empty and
 * keeps no state.
 */
package com.sellevel.jni.voicerecognizer;

public class BBVoiceRecognizerCpp {

    // ============ 生命周期
    public void create() {}
    public void free() {}

    // ============ 第一步：设置数据、完成数据
    public void setStreamingData(byte[] buffer) {}
    public void finish() {}

    // ============ 第二步：获得结果
    public String getResult() {
        // Null whatever data or finish calls came before.
        return null;
    }
}
