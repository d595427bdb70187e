package com.zalsabex.ui.view.buddy.add.relate.recommend;

import b.p;

import com.veltenex.ui.control.InputCallback;

final class RecommendAddCallback implements InputCallback
{
    final RecommendBuddyItem owner;

    RecommendAddCallback(final RecommendBuddyItem o)
    {
        owner = o;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onFinish(final String message)
    {
        // Cancelling sends nothing. Finishing wraps the typed message in RecommendCheckTask and
        // attaches RecommendDirectRejectHandler on the same p call chain.
        p.a(new RecommendCheckTask(this, message)).a(
                new RecommendDirectRejectHandler(this), p.b_3, null);
    }
}
