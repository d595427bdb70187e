/*
 * Callback pair that a profile cell invokes when its content becomes empty, and again when it
 * becomes non-empty.
 */
package com.veltenex.ui.control.profile.cell.row;

public interface CellEmptyListener{
	void onEmpty();
	void onNotEmpty();
}
