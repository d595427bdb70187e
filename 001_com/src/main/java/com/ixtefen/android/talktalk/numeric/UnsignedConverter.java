/*
 * Maps an Integer to its unsigned value by adding 2^32 when it is negative: -1 becomes 4294967295,
 * and null stays null.
 */
package com.ixtefen.android.talktalk.numeric;

public final class UnsignedConverter
{
	/**
	 * 将可能为负数的整型转为无符号整型
	 */
	public static Long toUnsignedLong(Integer i)
	{
		if (i == null)
			return null;

		long unsignedInt = i;
		if (unsignedInt < 0)
			unsignedInt += (long) Integer.MAX_VALUE - (long) Integer.MIN_VALUE + 1;
		return unsignedInt;
	}
}
