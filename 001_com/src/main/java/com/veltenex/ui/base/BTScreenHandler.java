package com.veltenex.ui.base;

import android.content.Context;

/** Opens one screen from the given context. */
public interface BTScreenHandler {

	void navigate(Context context);
}
