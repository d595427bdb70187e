package com.veltenex.crypto;

/**
 * Symmetric XOR encoding used by the protocol for ids and numbers: every byte of the data is
 * combined with the key's bytes in turn, in place. Enciphering twice with the same key restores
 * the data, so decrypt is the same operation as encrypt.
 */
public final class XorCipher {
    private final byte[] key;

    public XorCipher(byte[] key) {
        this.key = key.clone();
    }

    /** An int key is used as its bytes, each int little-endian. */
    public XorCipher(int[] key) {
        this.key = new byte[key.length * 4];
        for (int i = 0; i < key.length; i++) {
            for (int b = 0; b < 4; b++) {
                this.key[i * 4 + b] = (byte) (key[i] >>> (8 * b));
            }
        }
    }

    public void encrypt(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
    }

    public void decrypt(byte[] data) {
        encrypt(data);
    }

    public void encipher(byte[] data) {
        encrypt(data);
    }
}
