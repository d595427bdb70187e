package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

/**
 * What a promotion notification tells the user: made or unmade admin or owner of a bar, their
 * new bar approved, or their thread picked as editor's choice.
 */
public enum PromotionType implements ProtoEnum {
	adminPromotion(1),
	adminDemotion(2),
	ownerPromotion(3),
	ownerDemotion(4),
	newBarApproval(5),
	threadEditorChoice(6);

	private final int value;

	private PromotionType(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
