/*
 * One side of a call: a user id and a call key whose suffix marks its role.
 */
package com.veltenex.voice;

public final class VoiceCallParty {
    public String callKey;
    public int userId;
}
