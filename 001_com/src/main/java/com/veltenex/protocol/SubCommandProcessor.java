package com.veltenex.protocol;

/**
 * Processor of one sub-command of a routed main command.
 */
public interface SubCommandProcessor extends CommandHandler {
}
