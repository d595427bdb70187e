package com.veltenex.ui.control;

/**
 * Receives what a cover control (or a cover view) reports: a request to show the full cover, and
 * the id of a newly picked and stored cover.
 */
public interface CoverCallback {
	void onShowFullCover(long coverId);

	void onCoverEditComplete(long coverId);
}
