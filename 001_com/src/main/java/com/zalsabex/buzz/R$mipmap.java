/*
 * Holds one mipmap resource ID, 0x7f030000, as a compile-time constant.
 */
package com.zalsabex.buzz;

public final class R$mipmap {
	public R$mipmap() {
	}

	public static final int zalsabex_icon = 0x7f030000;
}
