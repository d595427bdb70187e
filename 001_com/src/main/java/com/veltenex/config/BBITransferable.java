package com.veltenex.config;

/**
 * An item that can go on the app's clipboard: written to a string and read back from it by a
 * fresh instance of its class; tag 0 also puts the string on the system clipboard.
 */
public interface BBITransferable {

    String toTransferString();

    void fromTransferString(String transferString);

    int getTag();
}
