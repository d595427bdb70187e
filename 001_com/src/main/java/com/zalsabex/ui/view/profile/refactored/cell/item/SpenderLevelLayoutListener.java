/*
 * Builds the spender level label once the top spender group has a width; BLiveInfoBindCallback
 * registers it as a layout listener when extra info exists. The label starts with the level text
 * and level badge. Badges and then bubble images from UserExtraInfo are added while the running
 * width stays under the group's width minus Dimens.spenderLabelPadding. The text is then set on
 * spenderLevelLabel.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;
import com.ixtefen.android.talktalk.widget.BadgeSpan;
import com.ixtefen.android.talktalk.widget.LevelBadgeSpan;
import com.ixtefen.android.talktalk.widget.UrlImageSpan;

final class SpenderLevelLayoutListener
  implements View.OnLayoutChangeListener
{
  final BLiveInfoBindCallback owner;
  final int level;
  final UserExtraInfo extraInfo;

  SpenderLevelLayoutListener(BLiveInfoBindCallback paramBLiveInfoBindCallback, int paramInt, UserExtraInfo paramUserExtraInfo)
  {
    owner = paramBLiveInfoBindCallback;
    level = paramInt;
    extraInfo = paramUserExtraInfo;
  }
  
  @Override
  public final void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8)
  {
    String str = owner.view.getResources().getString(R.string.spender_level) + " " + level + " ";
    SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
    localSpannableStringBuilder.append(str);
    LevelBadgeSpan levelBadge = LevelBadgeSpan.createForLevel(owner.view.getContext(), level);
    localSpannableStringBuilder.append(LevelBadgeSpan.spanWithBadge(levelBadge, level));
    // The width is read inside the layout callback, where the group has been measured; read before
    // layout it would be zero.
    int maxWidth = owner.view.topSpenderGroup.getWidth() - Dimens.spenderLabelPadding;
    Logger.debug("check maxWidth %d", maxWidth);
    if (extraInfo != null)
    {
      // Widths are measured with a new Paint at font size 15 through ScreenUtils, not with the
      // label's own paint.
      Paint localPaint = new Paint();
      localPaint.setTextSize(ScreenUtils.getFontSize(15.0F));
      // The running width starts as the measured level text plus the level badge's width.
      int width = (int)localPaint.measureText(str, 0, str.length()) + levelBadge.totalWidth;
      int spaceWidth = (int)localPaint.measureText(" ", 0, 1);
      // badges and bubbles are appended only while they fit into the label
      if (!ListUtils.isEmpty(extraInfo.badges))
      {
        for (BadgeInfo localBadgeInfo : extraInfo.badges)
        {
          BadgeSpan badge = BadgeSpan.createBadgeSpan(owner.view.getContext(), localBadgeInfo);
          // Each badge costs its width plus one space; e.g. with width 200, a badge of 40 and a
          // space of 5, nextWidth is 245, and the badge is added only if that is below maxWidth.
          int nextWidth = badge.width + width + spaceWidth;
          if (nextWidth >= maxWidth) {
            // The first badge that does not fit ends the loop, so smaller badges after it are not
            // tried.
            break;
          }
          localSpannableStringBuilder.append(" ");
          localSpannableStringBuilder.append(BadgeSpan.applySpan(badge, localBadgeInfo));
          width = nextWidth;
        }
      }
      if ((extraInfo.all_bubbles != null) && (extraInfo.all_bubbles.size() > 0))
      {
        for (BubbleInfo localBubbleInfo : extraInfo.all_bubbles)
        {
          // Bubbles are still tried after a badge failed to fit, each costing Dimens.bubbleSize
          // plus one space.
          width += Dimens.bubbleSize + spaceWidth;
          if (width >= maxWidth) {
            break;
          }
          localSpannableStringBuilder.append(" ");
          localSpannableStringBuilder.append(UrlImageSpan.createSpannable(owner.view.spenderLevelLabel, BitmapBlur.getBubbleUrl(localBubbleInfo), Dimens.bubbleSize, Dimens.bubbleSize, null));
        }
      }
    }
    owner.view.spenderLevelLabel.setText(localSpannableStringBuilder);
    // Unregistering makes the label build only once, so later layout passes do not rebuild it.
    owner.view.topSpenderGroup.removeOnLayoutChangeListener(this);
  }
}
