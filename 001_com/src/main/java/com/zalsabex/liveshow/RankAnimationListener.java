/*
 * Finishes a ranking card flip. When the animation it listens to ends, it fills the card with the
 * ranking at the holder's currentIndex and plays the second half: the card flips back to face the
 * viewer while the avatars slide in. Only onAnimationEnd does any work. The three target x
 * positions come from the constructor in the order third, second, first.
 */
package com.zalsabex.liveshow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

final class RankAnimationListener implements Animator.AnimatorListener {
    final RankBannerHolder holder;
    final int thirdAvatarX;
    final int secondAvatarX;
    final int firstAvatarX;

    RankAnimationListener(RankBannerHolder rankBannerHolder, int i, int i2, int i3) {
        this.holder = rankBannerHolder;
        this.thirdAvatarX = i;
        this.secondAvatarX = i2;
        this.firstAvatarX = i3;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The holder's currentIndex must point into djs; this listener reads it but does not
        // advance it.
        RankDjs rankDjs = this.holder.djs.get(this.holder.currentIndex);
        // All three avatars are hidden first, so a ranking with fewer than three entries shows no
        // stale image. With two entries, dj1 and dj2 are filled and dj3 stays gone.
        this.holder.dj3Image.setVisibility(View.GONE);
        this.holder.dj2Image.setVisibility(View.GONE);
        this.holder.dj1Image.setVisibility(View.GONE);
        if (rankDjs.ranks.size() > 0) {
            RankEntry rankEntry = rankDjs.ranks.get(0);
            // Entry 0 goes to dj1, entry 1 to dj2 and entry 2 to dj3. Each avatar is decoded at
            // three times Dimens.avatarSize with a default placeholder.
            AppContext.getPicasso().load(AvatarUrlBuilder.build(rankEntry.icon, Long.valueOf(rankEntry.uid))).resize(Dimens.avatarSize * 3, Dimens.avatarSize * 3).noFade().placeholder(DrawableRes.avatar_def).into(this.holder.dj1Image);
            this.holder.dj1Image.setVisibility(View.VISIBLE);
        }
        if (rankDjs.ranks.size() > 1) {
            RankEntry rankEntry2 = rankDjs.ranks.get(1);
            AppContext.getPicasso().load(AvatarUrlBuilder.build(rankEntry2.icon, Long.valueOf(rankEntry2.uid))).resize(Dimens.avatarSize * 3, Dimens.avatarSize * 3).noFade().placeholder(DrawableRes.avatar_def).into(this.holder.dj2Image);
            this.holder.dj2Image.setVisibility(View.VISIBLE);
        }
        if (rankDjs.ranks.size() > 2) {
            RankEntry rankEntry3 = rankDjs.ranks.get(2);
            AppContext.getPicasso().load(AvatarUrlBuilder.build(rankEntry3.icon, Long.valueOf(rankEntry3.uid))).resize(Dimens.avatarSize * 3, Dimens.avatarSize * 3).noFade().placeholder(DrawableRes.avatar_def).into(this.holder.dj3Image);
            this.holder.dj3Image.setVisibility(View.VISIBLE);
        }
        this.holder.rankLabel.setText(rankDjs.title);
        // flip the card back in and slide the avatars in from the right screen edge
        AnimatorSet animatorSet = new AnimatorSet();
        // rotationX from 270 to 360 turns the card from edge-on to facing the viewer, while alpha
        // rises from half to full. Each avatar moves from the screen's right edge to its target x,
        // all over the same 500 ms.
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.holder.rankingLayout, "rotationX", 270.0f, 360.0f).setDuration(500L), ObjectAnimator.ofFloat(this.holder.rankingLayout, "alpha", 0.5f, 1.0f).setDuration(500L), ObjectAnimator.ofFloat(this.holder.dj3Image, "x", ScreenUtils.getScreenWidth(), this.thirdAvatarX).setDuration(500L), ObjectAnimator.ofFloat(this.holder.dj2Image, "x", ScreenUtils.getScreenWidth(), this.secondAvatarX).setDuration(500L), ObjectAnimator.ofFloat(this.holder.dj1Image, "x", ScreenUtils.getScreenWidth(), this.firstAvatarX).setDuration(500L));
        animatorSet.start();
    }
}
