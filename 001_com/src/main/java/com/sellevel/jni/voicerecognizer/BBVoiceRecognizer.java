/*
 * Declares an empty public class with no fields or methods.
 */
package com.sellevel.jni.voicerecognizer;

public class BBVoiceRecognizer {
}
