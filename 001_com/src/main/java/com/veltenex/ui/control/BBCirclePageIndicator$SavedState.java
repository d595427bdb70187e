/*
 * Parcelable state for BBCirclePageIndicator that carries the current page after the parent View
 * state. writeToParcel and the Parcel constructor must keep that write and read order.
 */
package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class BBCirclePageIndicator$SavedState extends View.BaseSavedState
{
    

	public static final Parcelable.Creator<BBCirclePageIndicator$SavedState> CREATOR = new SavedStateCreator();

	private BBCirclePageIndicator$SavedState(Parcel parcel){
		super(parcel);
		this.currentPage = parcel.readInt();
	}
	
	/**
	 * Package-visible route to the private Parcel constructor; the byte argument is ignored.
	 */
	BBCirclePageIndicator$SavedState(Parcel parcel, byte byte0){
		this(parcel);
	}
	public BBCirclePageIndicator$SavedState(Parcelable parcel){
		super(parcel);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i){
		super.writeToParcel(parcel, i);
		parcel.writeInt(this.currentPage);
	}
	
	int currentPage;
}
