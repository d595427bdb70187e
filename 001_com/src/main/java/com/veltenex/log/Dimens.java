package com.veltenex.log;

import android.content.res.Resources;

/**
 * Sizes in pixels for the device's screen density: each field is a number of dp times the density.
 * Unit fields are 1 dp, to be multiplied by callers.
 */
public final class Dimens {

	private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

	public static final int AVATAR_CORNER_RADIUS = px(4);
	public static final int AVATAR_SIZE = px(48);
	public static final int AVATAR_SIZE_NORMAL = px(48);
	public static final int AVATAR_SIZE_TOP = px(48);
	public static final int AVATAR_UNIT = px(1);
	public static final int BUZZ_IMAGE_SIZE = px(64);
	public static final int COMMENT_MARGIN = px(8);
	public static final int COMMENT_PADDING = px(8);
	public static final int DPI = px(1);
	public static final int DP_SCALE = px(1);
	public static final int DP_UNIT = px(1);
	public static final int DRAWABLE_PADDING = px(8);
	public static final int HEADER_UNIT = px(1);
	public static final int ICON_PADDING = px(4);
	public static final int ICON_SIZE = px(24);
	public static final int IMAGE_SIZE = px(64);
	public static final int INDICATOR_HEIGHT = px(24);
	public static final int ITEM_GAP = px(4);
	public static final int LAYOUT_BOTTOM_MARGIN = px(8);
	public static final int LAYOUT_LEFT_MARGIN = px(8);
	public static final int LAYOUT_MARGIN = px(8);
	public static final int LIKE_AVATAR_INSET = px(4);
	public static final int LIKE_AVATAR_SIZE = px(48);
	public static final int LIKE_ICON_INSET = px(4);
	public static final int LINE_WIDTH = px(1);
	public static final int LIST_ITEM_HEIGHT = px(48);
	public static final int MARGIN = px(8);
	public static final int OFFSET = px(8);
	public static final int ONE_DP = px(1);
	public static final int PADDING = px(8);
	public static final int POPUP_Y_OFFSET = px(8);
	public static final int RADAR_ITEM_HEIGHT = px(48);
	public static final int ROW_HEIGHT = px(48);
	public static final int SECTION_MARGIN = px(16);
	public static final int SHARE_IMAGE_SIZE = px(64);
	public static final int SIDE_PADDING = px(8);
	public static final int SMALL_GAP = px(4);
	public static final int SMALL_IMAGE_SIZE = px(64);
	public static final int SPACING = px(8);
	public static final int SPACING_SMALL = px(4);
	public static final int TAB_INDICATOR_HEIGHT = px(24);
	public static final int TAG_CORNER_RADIUS = px(4);
	public static final int TAG_PADDING = px(8);
	public static final int TITLE_END_PADDING = px(8);
	public static final int TRACK_BOTTOM_WIDTH = px(100);
	public static final int TRACK_TOP_WIDTH = px(100);
	public static final int UNIT = px(1);
	public static final int UNIT_SIZE = px(1);
	public static final int VIEW_ALL_PADDING = px(8);
	public static final int avatarMargin = px(4);
	public static final int avatarSize = px(48);
	public static final int avatarUnit = px(1);
	public static final int baseMargin = px(8);
	public static final int basePadding = px(8);
	public static final int baseSpacing = px(8);
	public static final int baseUnit = px(1);
	public static final int bottomMargin = px(8);
	public static final int bubbleIconSize = px(24);
	public static final int bubbleSize = px(64);
	public static final int buttonMargin = px(8);
	public static final int buttonPadding = px(8);
	public static final int buzzDetailMargin = px(8);
	public static final int cardPadding = px(8);
	public static final int cellPadding = px(8);
	public static final int cornerRadius = px(4);
	public static final int coverHeightUnit = px(1);
	public static final int defaultMargin = px(8);
	public static final int deleteBackgroundMarginBottom = px(32);
	public static final int deleteBackgroundSize = px(64);
	public static final int deleteIconMarginBottom = px(52);
	public static final int djBackgroundHeight = px(40);
	public static final int djBackgroundWidth = px(100);
	public static final int dj_effect_close_height = px(40);
	public static final int dj_notification_height = px(40);
	public static final int dj_notification_width = px(100);
	public static final int dj_sound_effect_height = px(40);
	public static final int dotSpacing = px(4);
	public static final int dp10 = px(10);
	public static final int dpUnit = px(1);
	public static final int drawablePadding = px(8);
	public static final int effect_item_min_width = px(100);
	public static final int extraOffset = px(16);
	public static final int extraPadding = px(16);
	public static final int flingDistance = px(48);
	public static final int flipSpacerHeight = px(40);
	public static final int footerHeight = px(48);
	public static final int gameImageSize = px(64);
	public static final int gap = px(4);
	public static final int gap2 = px(4);
	public static final int gap3 = px(4);
	public static final int gift_combo_height = px(40);
	public static final int gift_combo_width = px(100);
	public static final int gift_list_item_width = px(100);
	public static final int gridHorizontalMargin = px(8);
	public static final int gridPadding = px(8);
	public static final int gridUnit = px(1);
	public static final int halfRowHeight = px(48);
	public static final int horizontalMargin = px(8);
	public static final int horizontalPadding = px(12);
	public static final int iconSize = px(24);
	public static final int imageSize = px(64);
	public static final int indicatorPaddingTop = px(8);
	public static final int indicatorRadius = px(4);
	public static final int itemMargin = px(8);
	public static final int itemPadding = px(8);
	public static final int itemSpacing = px(8);
	public static final int largeSpacing = px(16);
	public static final int lineHeight = px(24);
	public static final int listTopMargin = px(8);
	public static final int listTopPadding = px(8);
	public static final int loaderSpacing = px(8);
	public static final int margin = px(8);
	public static final int marginSmall = px(4);
	public static final int markWidth = px(100);
	public static final int mediumSpacing = px(12);
	public static final int mobile_message_bottom_margin = px(8);
	public static final int mobile_stream_action_button_height = px(48);
	public static final int mobile_stream_action_button_width = px(100);
	public static final int mobile_stream_info_max_width = px(100);
	public static final int padding = px(8);
	public static final int paddingDefault = px(8);
	public static final int paddingLarge = px(16);
	public static final int paddingSmall = px(4);
	public static final int sidePadding = px(8);
	public static final int slideDistance = px(48);
	public static final int smallGap = px(4);
	public static final int smallMargin = px(4);
	public static final int smallPadding = px(4);
	public static final int smallSpacing = px(4);
	public static final int spacerHeight = px(40);
	public static final int spacing = px(8);
	public static final int spacingUnit = px(1);
	public static final int spenderAvatarMargin = px(4);
	public static final int spenderAvatarSize = px(48);
	public static final int spenderLabelPadding = px(8);
	public static final int statusOffsetUnit = px(1);
	public static final int tabHeaderUnit = px(1);
	public static final int thumbUnit = px(1);
	public static final int thumbnailSize = px(64);
	public static final int tip_message_margin_top = px(8);
	public static final int tip_message_rounded_radius = px(4);
	public static final int tip_message_size = px(8);
	public static final int tip_message_system_size = px(8);
	public static final int unit = px(1);
	public static final int unitHeight = px(1);
	public static final int unitSize = px(1);
	public static final int verticalPadding = px(4);

	private Dimens() {
	}

	public static int px(int dp) {
		return Math.round(dp * DENSITY);
	}
}
