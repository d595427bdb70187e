package com.zalsabex.ui.view.flash;

/**
 * How CameraPreview sizes itself against its parent: FitToParent shows the whole preview (the
 * smaller scale), NoBlank fills the view and lets the preview overflow (the larger scale).
 */
public enum ScaleMode {
	FitToParent,
	NoBlank
}
