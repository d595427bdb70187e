/*
 * Pager adapter whose pages are the entries of the browser's mImageInfoList, so the page count is
 * that list's size. instantiateItem has the browser build a view for the entry, tags the view with
 * its position, adds it to the container and returns the view itself as the page key. That is why
 * isViewFromObject is plain equality. destroyItem lets the browser release the view before it
 * leaves the container.
 */
package com.veltenex.ui.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ImageBrowserPagerAdapter extends PagerAdapter {

	final BBBaseImageBrowserView imageBrowser;

	private ImageBrowserPagerAdapter(BBBaseImageBrowserView imageBrowser) {
		this.imageBrowser = imageBrowser;
	}

	/**
	 * The byte argument is not read; it only gives this package-visible constructor a different
	 * signature from the private one.
	 */
	ImageBrowserPagerAdapter(BBBaseImageBrowserView imageBrowser, byte unused) {
		this(imageBrowser);
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Object item = imageBrowser.mImageInfoList.get(position);

		View view = imageBrowser.instantiateItemView(container, item, position);
		view.setTag(Integer.valueOf(position));
		
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		if (object != null) {
			View view = (View) object;
			imageBrowser.destroyItemView(view);
			container.removeView(view);
		}
	}

	@Override
	public final int getCount() {
		return imageBrowser.mImageInfoList.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// views tagged with POSITION_NONE get recreated
		View view = (View) object;
		return view.getTag() instanceof Integer && ((Integer) view.getTag()).intValue() == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

}
