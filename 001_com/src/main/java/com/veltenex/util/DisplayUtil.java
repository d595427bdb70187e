package com.veltenex.util;

import com.veltenex.log.Dimens;

/**
 * Layout sizes in pixels for the device's screen density, as the gallery, flash and welcome
 * screens use them; the sizes Dimens already has are its own.
 */
public final class DisplayUtil {

	public static final int unitSize = Dimens.unitSize;
	public static final int lineWidth = Dimens.px(1);
	public static final int paddingSmall = Dimens.paddingSmall;
	public static final int smallPadding = Dimens.smallPadding;
	public static final int paddingMedium = Dimens.px(8);
	public static final int paddingUnit = Dimens.px(8);
	public static final int textPadding = Dimens.px(4);
	public static final int bottomPaddingUnit = Dimens.px(16);
	public static final int itemPadding = Dimens.itemPadding;
	public static final int marginUnit = Dimens.px(8);
	public static final int smallSpacing = Dimens.smallSpacing;
	public static final int mediumSpacing = Dimens.mediumSpacing;
	public static final int largeSpacing = Dimens.largeSpacing;

	private DisplayUtil() {
	}
}
