package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostLikeItemHost;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.base.HostView;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.ui.base.SectionItem;

/**
 * The rows of the thread screen: one per loaded post of its BTBarPostsView, in order, with the
 * like row right after the thread's first post.
 */
public class BTBarPostsListHost extends ListSectionController {

    public BTBarPostsListHost() {
        m_section = new BTBarPostsHostSection();
        m_adapter = new BTBarPostsListAdapter();
    }

    /**
     * Number of rows, used by the view as its host count.
     */
    public int getCount() {
        return m_section != null ? m_section.getCount() : 0;
    }

    class BTBarPostsHostSection extends BaseDataAdapter<SectionItem> {

        /**
         * Rebuilt from the view's post list on each bind. Posts that are not valid get no row.
         */
        @Override
        public void reset() {
            super.reset();
            HostView hostView = _getHostView();
            if (!(hostView instanceof BTBarPostsView) || ((BTBarPostsView) hostView).mPostList == null) {
                return;
            }
            for (BTBarPostInfo postInfo : ((BTBarPostsView) hostView).mPostList) {
                BTBarPostInfoBaseItemHost host = BTBarPostInfoBaseItemHost.generateItemHost(postInfo);
                if (host != null) {
                    m_hostList.add(host);
                }
                if (postInfo.isFirstFloor()) {
                    m_hostList.add(new BTBarPostLikeItemHost(new BTBarPostLikeInfo(postInfo.getPostId())));
                }
            }
        }
    }

    class BTBarPostsListAdapter extends AbstractSectionAdapter<SectionItem> {

        @Override
        protected ItemSection<SectionItem> _getSection() {
            return m_section;
        }

        @Override
        protected Context _getContext() {
            return _getHostView().getActivity();
        }

        /**
         * Row types: 0 unused, 1 text post, 2 images post, 3 like row, 4 short video post, 5 link post.
         */
        @Override
        public int getViewTypeCount() {
            return 6;
        }
    }
}
