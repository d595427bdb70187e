/*
 * Image grid with four cells per row that offers the plus button while it holds fewer than nine
 * items. Items live in the inherited itemHosts list; removeItem and replaceItem edit that list and
 * then call initUI to redraw. When instance state is saved, each image's sub tag and full path are
 * written as ImageInfo entries in a SavedState. On restore, each entry becomes a new
 * ImageGridItem.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.ElementHost;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzImageGridView extends BTElementGridView {

	public BTBuzzImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BTBuzzImageGridView(Context context) {
		super(context);
	}

	@Override
	protected int getNumberPerRow() {
		return 4;
	}

	@Override
	protected boolean isShowPlusBtnByDefault() {
		// Example: 8 items return true and 9 return false, capping additions through the plus
		// button at nine.
		return itemHosts.size() < 9;
	}

	public List<ImageGridItem> getImages() {
		List<ImageGridItem> imageGridItems = new ArrayList<ImageGridItem>();
		// Non-image hosts are filtered out; with none, an empty list is returned.
		if(itemHosts.size() > 0) {
			for(ElementHost host : itemHosts) {
				if(host instanceof ImageGridItem) {
					imageGridItems.add((ImageGridItem)host);
				}
			}
		}
		return imageGridItems;
	}

	public boolean isEmpty() {
		return itemHosts.size() == 0;
	}

	/**
	 * remove the item and stay in deletion mode
	 */
	public void removeItem(ImageGridItem imageItem) {
		// Removes by object identity, redraws, then enters deletion mode again so the user can
		// keep deleting.
		itemHosts.remove(imageItem);
		initUI();
		this.enterDeletionMode();
	}

	/**
	 * replace the last item whose full path matches
	 */
	public void replaceItem(String oldImageFullPath, String itemSubTag, String itemFullPath) {
		// idx keeps advancing after a match, so the last matching item wins. With no match,
		// replaceIndex stays -1 and remove(-1) throws IndexOutOfBoundsException under the List
		// contract.
		int replaceIndex = -1, idx = 0;
		for(ElementHost host : itemHosts) {
			if(host instanceof ImageGridItem && ((ImageGridItem)host).getFullPath().equals(oldImageFullPath)) {
				replaceIndex = idx;
			}
			++idx;
		}

		itemHosts.remove(replaceIndex);
		ImageGridItem imageItem = new ImageGridItem(itemSubTag, itemFullPath, "");
		// The new item gets its own delete callback, so a later delete removes this item and not
		// the one it replaced.
		imageItem.setDeleteMemberCallback(new RemoveImageClickListener(this, imageItem));
		itemHosts.add(replaceIndex, imageItem);
		initUI();
	}

	/**
	 * Subtag and full path must be read in the same order they are written.
	 */
	static class ImageInfo implements Parcelable {
		String subTag;
		String fullPath;

		public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();

		public ImageInfo(String subTag, String fullPath) {
			this.subTag = subTag;
			this.fullPath = fullPath;
		}

		protected ImageInfo(Parcel in) {
			this.subTag = in.readString();
			this.fullPath = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.subTag);
			dest.writeString(this.fullPath);
		}
	}

	public static class SavedState extends BaseSavedState {
		Parcelable parcelableState;
		ImageInfo[] images;
		ClassLoader classLoader;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public static final Parcelable.Creator<SavedState> CREATOR =
				ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
					@Override
					public SavedState createFromParcel(Parcel in, ClassLoader loader) {
						return new SavedState(in, loader);
					}

					@Override
					public SavedState[] newArray(int size) {
						return new SavedState[size];
					}
				});

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Images are written before parcelableState, matching the read order in the parcel
			// constructor.
			out.writeParcelableArray(images, flags);
			out.writeParcelable(parcelableState, flags);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			if (loader == null) {
				// Falls back to this class's loader so the ImageInfo entries can be unparcelled.
				loader = getClass().getClassLoader();
			}

			Parcelable[] parcels = in.readParcelableArray(loader);
			if (parcels != null) {
				images = new ImageInfo[parcels.length];
				// arraycopy checks element types, so any parcel that is not an ImageInfo raises
				// ArrayStoreException.
				System.arraycopy(parcels, 0, images, 0, parcels.length);
			}
			parcelableState = in.readParcelable(loader);
			classLoader = loader;
		}
	}

	@Nullable
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		List<ImageGridItem> imageItems = getImages();
		if (imageItems != null && imageItems.size() > 0) {
			List<ImageInfo> originImages = new ArrayList<ImageInfo>();
			for (ImageGridItem item : imageItems) {
				originImages.add(new ImageInfo(item.getSubTag(), item.getFullPath()));
			}
			savedState.images = originImages.toArray(new ImageInfo[0]);
		} else {
			// With no images no SavedState is kept and the plain parent state is returned, so
			// restore takes the else branch.
			savedState = null;
		}

		return savedState != null ? savedState : super.onSaveInstanceState();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof SavedState) {
			SavedState savedState = (SavedState) state;
			super.onRestoreInstanceState(savedState.getSuperState());
			if (savedState.images != null && savedState.images.length > 0) {
				for (ImageInfo image : savedState.images) {
					// The first argument is the full path with "_tn" appended; for example,
					// "/a/b.jpg" becomes "/a/b.jpg_tn". Items are appended to any hosts already
					// present.
					addItem(new ImageGridItem(image.fullPath + "_tn", image.fullPath, image.subTag));
				}
			}
		} else {
			super.onRestoreInstanceState(state);
		}
	}
}
