package com.zalsabex.ui.view.boarding.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The welcome pages in order: whisper, doodle, vote, and look around with its get-started button
 * last. Built pages are kept in the owner's pageViews by position.
 */
final class WelcomePagerAdapter extends PagerAdapter {
    final WelcomeView owner;

    WelcomePagerAdapter(WelcomeView view) {
        owner = view;
    }

    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = owner.pageViews.get(position);
        if (page == null) {
            switch (position) {
                case 0:
                    page = new WelcomeViewWhisperPage(owner.getContext());
                    break;
                case 1:
                    page = new WelcomeViewDoodlePage(owner.getContext());
                    break;
                case 2:
                    page = new WelcomeViewVotePage(owner.getContext());
                    break;
                default:
                    page = new WelcomeViewLookAround(owner.getContext());
                    break;
            }
            owner.pageViews.put(position, page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        owner.pageViews.remove(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
