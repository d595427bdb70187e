/*
 * Callback for a tapped thumbnail, passed the adapter position the thumbnail was last bound to.
 */
package com.veltenex.widget;

public interface ImageClickListener {
	void onClick(int position);
}
