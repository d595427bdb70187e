/*
 * Gives the font entry roboto_thin the fixed int id 2130968576; the class holds nothing else.
 */
package com.zalsabex.buzz;

public final class R$font {
    public static final int roboto_thin = 2130968576;

    public R$font() {
    }
}
