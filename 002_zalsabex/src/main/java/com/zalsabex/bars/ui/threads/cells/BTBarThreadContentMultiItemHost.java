/*
 * List cell for a bar thread that shows three image thumbnails, plus an editor's choice banner
 * that is hidden when the cell is shown in the hive. createUI caches the child views in a holder
 * stored as the view's tag, and onBindData reads that holder to fill them from the thread data. A
 * thread with fewer than three raw images is logged and leaves the thumbnails unset.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.util.Log2;

import java.util.List;

public class BTBarThreadContentMultiItemHost extends BTBarThreadsBaseItemHost {

    @Override
    public int getItemViewType() {
        return 3;
    }
    
    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        
        ContentMultiUIHolder holder = new ContentMultiUIHolder();
        
        holder.mTitle = (TextView) v.findViewById(R.id.bars_thread_title);
        holder.mLikeCount = (TextView) v.findViewById(R.id.bars_thread_like_count);
        holder.mPostCount = (TextView) v.findViewById(R.id.bars_thread_comment_count);
        holder.mEditorChoice = (TextView) v.findViewById(R.id.thread_banner_text);
        holder.mThumbOne = (BTBarThreadThumbView) v.findViewById(R.id.thread_overview_image1);
        holder.mThumbTwo = (BTBarThreadThumbView) v.findViewById(R.id.thread_overview_image2);
        holder.mThumbThree = (BTBarThreadThumbView) v.findViewById(R.id.thread_overview_image3);
        holder.mTimeText = (TextView) v.findViewById(R.id.bar_thread_multi_date);
        
        // onBindData casts this tag back to the holder.
        v.setTag(holder);
        
        return v;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_content_multiple_item;
    }

    @Override
    public boolean isRightView(View v) {
        return true;
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        
        ContentMultiUIHolder holder = (ContentMultiUIHolder)v.getTag();

        // inHive comes from the constructor. The one-argument constructor passes false, so there
        // the banner follows the editor's choice flag alone.
        if (m_data.isEditorChoice() && !inHive) {
            holder.mEditorChoice.setVisibility(View.VISIBLE);
        } else {
            holder.mEditorChoice.setVisibility(View.GONE);
        }


        List<AttachmentRawImage> imgList = m_data.getAttachmentRawImageList();
        // Only the first three images are used; five images fill the slots from indexes 0, 1 and 2
        // and ignore the rest. Returning early keeps indexes 1 and 2 from being read past the end
        // of a shorter list.
        if (imgList == null || imgList.size() < 3) {
            Log2.log("Wrong item host, BTBarThreadContentMultiItemHost used", new Object[0]);
            return;
        }
        holder.mThumbOne.setImageId(imgList.get(0).filename);
        holder.mThumbTwo.setImageId(imgList.get(1).filename);
        holder.mThumbThree.setImageId(imgList.get(2).filename);
        
    }
    
    static class ContentMultiUIHolder extends BTBarThreadsBaseItemHost.Holder {
        TextView mEditorChoice;
        
        BTBarThreadThumbView mThumbOne;
        
        BTBarThreadThumbView mThumbTwo;
        
        BTBarThreadThumbView mThumbThree;
        
    }
    
    /**
     * Set only by the two-argument constructor.
     */
    private boolean inHive = false;
    
    public BTBarThreadContentMultiItemHost(BTBarThreadInfo data, boolean hive) {
        m_data = data;
        inHive = hive;
    }
    
    public BTBarThreadContentMultiItemHost(BTBarThreadInfo data) {
        this(data, false);
    }
}
