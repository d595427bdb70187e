package com.veltenex.ui.gallery.base;

import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.base.SectionItem;

/**
 * The rows of a gallery list. reset() clears them; subclasses then add their cells to m_hostList.
 */
public abstract class GallerySectionBuilder extends BaseDataAdapter<SectionItem> {
}
