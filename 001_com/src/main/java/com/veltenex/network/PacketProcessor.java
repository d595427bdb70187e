package com.veltenex.network;

import com.veltenex.protocol.SubCommandProcessor;

/**
 * Processor of one sub-command of the game command.
 */
public interface PacketProcessor extends SubCommandProcessor {
}
