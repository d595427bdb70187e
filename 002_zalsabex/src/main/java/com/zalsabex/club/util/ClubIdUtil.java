/*
 * Builds "clubId_itemId" strings, for example 12 and 345 give "12_345". It also packs a club id
 * above the current user id in one long and XORs it with a constant for sharing.
 */
package com.zalsabex.club.util;

import com.veltenex.manager.UserAccount;

public class ClubIdUtil {
	
	public static String getPostId(int clubId, long buzzId) {
		return clubId + "_" + buzzId;
	}
	
	public static String getCommentId(int clubId, long commentId) {
		return clubId + "_" + commentId;
	}
	
	private static final long KEY = 0xb06dd4d89abL;
	public static long encryptIdForSharing(int clubId) {
		long key = ((long)clubId) << 32 | UserAccount.getInstance().getUserId();
		return key ^ KEY;
	}
	
	public static int decryptIdFromSharing(long sharingId) {
		long key = KEY ^ sharingId;
		// XOR with the same constant undoes the packing, and shifting right by 32 recovers the
		// club id from the upper half.
		return (int)(key >> 32);
	}
}
