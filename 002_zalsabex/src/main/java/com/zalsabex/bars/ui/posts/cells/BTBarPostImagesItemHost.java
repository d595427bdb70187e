/*
 * Supplies the attachment for image posts: a transparent vertical LinearLayout that holds a
 * thumbnail grid of the post's raw images, with the post's bar, thread and post ids given to the
 * grid.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarPostGridThumbView;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTBarPostImagesItemHost extends BTBarPostBaseItemHost {

     public BTBarPostImagesItemHost(BTBarPostInfo data) {
        super(data);
    }

    @Override
    public View getAttachmentView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setBackgroundColor(ResourceHelper.getColor(R.color.bar_transparent_color));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        List<AttachmentRawImage> rawImageList = m_data.getAttachmentRawImages();
        // A null or empty image list yields null, so the base host hides the attachment layout
        // instead of showing an empty container.
        if (rawImageList != null && rawImageList.size() > 0) {
            int barId = m_data.getBarId();
            long threadId = m_data.getThreadId();
            long postId = m_data.getPostId();
            IDsExtraInfo extraInfo = new IDsExtraInfo(barId, threadId, postId);
            BTBarPostGridThumbView imageGridView = new BTBarPostGridThumbView(layout.getContext(), extraInfo );
            // initView runs before the images are added to the grid.
            imageGridView.initView();
            imageGridView.add(rawImageList);
            layout.addView(imageGridView);
        }
        else {
            layout = null;
        }
        return layout;
    }
}
