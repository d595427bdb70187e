/*
 * Packs numbers into eight bytes, runs them through XorCipher with a key and returns the result as
 * Base64 text or as a number. encodeWithKey and decodeInt are a pair over Base64 strings with a
 * little-endian layout. The methods keyed by int arrays work on raw longs and doubles, and the two
 * that return doubles first reverse the big-endian bytes into little-endian order before the
 * cipher.
 */
package com.veltenex.log;

import android.util.Base64;

import com.veltenex.crypto.XorCipher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Class to handle coding / decoding of long values.
 */
public final class SecureCodec {
    /**
     * decodeInt returns this when the decoded text is longer than eight bytes.
     */
    public static int ERROR_VALUE = -1;

    public static String encodeWithKey(String password, int theNumber) {
        XorCipher key = new XorCipher(Base64.decode(password, Base64.DEFAULT));
        ByteBuffer number = ByteBuffer.allocate(8);
        number.order(ByteOrder.LITTLE_ENDIAN);
        // The int is widened to a long with its sign kept, so -1 fills all eight bytes with 0xFF
        // before the cipher.
        number.putLong(theNumber);
        byte[] theData = number.array();
        key.encrypt(theData);
        return Base64.encodeToString(theData, 8);
    }
    
    public static String encodeLong(int[] password, long theNumber) {
        XorCipher key = new XorCipher(password);
        ByteBuffer number = ByteBuffer.allocate(8);
        number.order(ByteOrder.LITTLE_ENDIAN);
        number.putLong(theNumber);
        byte[] theData = number.array();
        key.encrypt(theData);
        ByteBuffer ret = ByteBuffer.wrap(theData);
        ret.order(ByteOrder.LITTLE_ENDIAN);
        return String.valueOf(ret.getLong());
    }

    public static int decodeInt(String password, String uidString) {
        XorCipher key = new XorCipher(Base64.decode(password, Base64.DEFAULT));
        byte theNumber[] = Base64.decode(uidString, 8);
        // Base64 text without its padding decodes to fewer bytes, so '=' is appended and the text
        // decoded again until at least eight bytes come out.
        while (theNumber.length < 8) {
            theNumber = Base64.decode(uidString += "=", 8);
        }
        if (theNumber.length > 8) {
            return SecureCodec.ERROR_VALUE;
        }
        key.decrypt(theNumber);
        ByteBuffer number = ByteBuffer.wrap(theNumber);
        number.order(ByteOrder.LITTLE_ENDIAN);
        // Only the low 32 bits of the decoded long are kept.
        return (int)number.getLong();
    }

    public static double toDoubleFromLong(int[] password, long theNumber) {
        XorCipher key = new XorCipher(password);
        byte[] theLong = ByteBuffer.allocate(8).putLong(theNumber).array();
        // Writing theLong in reverse turns the big-endian output of putLong into little-endian
        // order; for 0x0102030405060708 the bytes become 08 07 06 05 04 03 02 01.
        byte[] revLong = ByteBuffer.allocate(8).put(theLong[7]).put(theLong[6]).put(theLong[5]).put(theLong[4])
                .put(theLong[3]).put(theLong[2]).put(theLong[1]).put(theLong[0]).array();
        key.decrypt(revLong);
        ByteBuffer number = ByteBuffer.wrap(revLong);
        number.order(ByteOrder.LITTLE_ENDIAN);
        return number.getDouble();
    }

    public static double decode(int[] password, double theNumber) {
        XorCipher key = new XorCipher(password);
        byte[] theInt = ByteBuffer.allocate(8).putDouble(theNumber).array();
        byte[] revInt = ByteBuffer.allocate(8).put(theInt[7]).put(theInt[6]).put(theInt[5]).put(theInt[4])
                .put(theInt[3]).put(theInt[2]).put(theInt[1]).put(theInt[0]).array();
        key.decrypt(revInt);
        ByteBuffer ret = ByteBuffer.wrap(revInt);
        ret.order(ByteOrder.LITTLE_ENDIAN);
        return ret.getDouble();
    }
}
