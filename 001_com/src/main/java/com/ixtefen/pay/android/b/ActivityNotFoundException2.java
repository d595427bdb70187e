/*
 * SdkException subtype whose no-argument constructor supplies a fixed message, while the other
 * passes one through.
 */
package com.ixtefen.pay.android.b;

public final class ActivityNotFoundException2 extends SdkException {

    public ActivityNotFoundException2() {
        super("Activity Not Found.");
    }

    public ActivityNotFoundException2(String string) {
        super(string);
    }

}
