package com.veltenex.ui.gallery.base;

import android.content.Context;

import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.ui.base.SectionItem;

/**
 * Controller of a gallery list: its rows come from the GallerySectionBuilder that a subclass puts
 * in m_section; bindData() rebuilds them and refreshes the list.
 */
public abstract class GallerySection extends ListSectionController {

    public GallerySection() {
        m_adapter = new RowAdapter(this);
    }

    /** Shows the builder's cells; each cell builds, reuses and binds its own row view. */
    private static final class RowAdapter extends AbstractSectionAdapter<SectionItem> {

        private final GallerySection section;

        RowAdapter(GallerySection section) {
            this.section = section;
        }

        @Override
        protected Context _getContext() {
            return section._getHostView().getActivity();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected ItemSection<SectionItem> _getSection() {
            return section.m_section;
        }
    }
}
