package com.zalsabex.bars.ui.comments;

import android.content.Context;

import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.ui.base.ListSectionController;

/**
 * The comment rows of a post's comments screen, one per comment id its view has loaded.
 */
class BTBarCommentsListHost extends ListSectionController {

    BTBarCommentsListHost(BTBarCommentsView commentsView) {
        m_section = new BTBarCommentsView.BTBarCommentsHostSection(commentsView);
        m_adapter = new BTBarCommentsAdapter();
    }

    /**
     * Number of rows, used by the view as its host count.
     */
    int getCount() {
        return m_section != null ? m_section.getCount() : 0;
    }

    class BTBarCommentsAdapter extends AbstractSectionAdapter<BTBarCommentsBaseItemHost> {

        @Override
        protected ItemSection<BTBarCommentsBaseItemHost> _getSection() {
            return m_section;
        }

        @Override
        protected Context _getContext() {
            return _getHostView().getActivity();
        }
    }
}
