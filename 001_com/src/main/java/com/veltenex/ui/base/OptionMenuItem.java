/*
 * Menu entry that pairs a title and an icon resource id with the class started when the entry is
 * chosen. A null class makes the entry do nothing in OptionMenuItemClickListener.
 */
package com.veltenex.ui.base;

public final class OptionMenuItem {
	final BBBaseOptionMenuView menuView;
	private int iconRes;
	private Class targetClass;
	private String title;

	public OptionMenuItem(BBBaseOptionMenuView view, String title, int iconRes, Class targetClass) {
		super();
		this.menuView = view;
		this.title = title;
		this.iconRes = iconRes;
		this.targetClass = targetClass;
	}

	public final String getTitle() {
		return title;
	}

	public final Class getTargetClass() {
		return targetClass;
	}

	public final int getIconRes() {
		return iconRes;
	}
}
