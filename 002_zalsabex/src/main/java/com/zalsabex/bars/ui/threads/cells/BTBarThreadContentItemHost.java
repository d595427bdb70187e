/*
 * List cell for a bar thread that caches its title, author, time, count, banner, thumbnail and
 * divider views. createUI inflates the layout through the base class and stores a holder as the
 * view's tag. onBindData reads that holder to fill the views from the thread data. onReuse empties
 * the thumbnail container so a recycled view does not keep the previous thread's image. Author
 * names come from the member cache or from an asynchronous fetch, and a tag check keeps a late
 * result from landing on a view that has since been rebound.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.ImageLoader;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class BTBarThreadContentItemHost extends BTBarThreadsBaseItemHost {

    /**
     * Divider styles selected by setDividerType: the full style spans the whole width, and the
     * half style is indented 122 base units from the left.
     */
    public static final int DIVIDER_TYPE_HALF = 0;
    public static final int DIVIDER_TYPE_FULL = 1;
    
    /**
     * Defaults to the indented divider. Any value other than DIVIDER_TYPE_FULL is drawn as the
     * half style.
     */
    protected int mDividerType = DIVIDER_TYPE_HALF;

    public BTBarThreadContentItemHost(BTBarThreadInfo data) {
        m_data = data;
    }
    
    @Override
    public int getItemViewType() {
        return 2;
    }
    
    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        
        ThreadContentUIHolder holder = new ThreadContentUIHolder();

        holder.mTitle = (TextView) v.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView) v.findViewById(R.id.bars_thread_author);
        holder.mTimeText = (TextView) v.findViewById(R.id.bars_thread_active_time);
        holder.mLikeCount = (TextView) v.findViewById(R.id.bars_thread_like_count);
        holder.mPostCount = (TextView) v.findViewById(R.id.bars_thread_comment_count);
        holder.mThumbLayout = (LinearLayout) v.findViewById(R.id.thread_overview_layout);
        holder.mBanner = (TextView) v.findViewById(R.id.thread_banner_text);
        holder.mDivider = v.findViewById(R.id.bar_thread_divider);
               
        
        // onBindData and onReuse cast this tag back to the holder without checking its type.
        v.setTag(holder);
        
        return v;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_content_item;
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        
        ThreadContentUIHolder holder = (ThreadContentUIHolder)v.getTag();
        
        final int userId = m_data.getAuthorId();
        // The author text and tag are reset first; author ids of 0 or below skip this block.
        holder.mAuthorText.setText("");
        holder.mAuthorText.setTag(R.id.text_view_author_name, null);
        if( userId > 0)
        {
        	ClubMemberManager.getInstance();
        	BBUserInfo userInfo = ClubMemberManager.findUserInfo(userId);
            if(userInfo != null && userInfo.isValidVersion())
            {
            	// Clearing the tag makes any fetch still pending from an earlier bind of this view
            	// skip its update.
            	holder.mAuthorText.setTag(R.id.text_view_author_name, null);
            	holder.mAuthorText.setText(userInfo.getDisplayName());
            }
            else
            {
            	holder.mAuthorText.setText("");
            	// the tag lets the callback check that the view still shows this author
            	holder.mAuthorText.setTag(R.id.text_view_author_name, userId);
            	// The weak reference lets the view be collected if it is dropped before the fetch
            	// returns; the callback then does nothing.
            	final WeakReference<TextView> reference = new WeakReference<TextView>(holder.mAuthorText);
            	ClubMemberManager.getInstance().fetchUserInfo(userId, new Runnable()
				{
					
					@Override
					public void run()
					{
						TextView view = reference.get();
						if(view != null)
						{
						Object what = view.getTag(R.id.text_view_author_name);
						// Both sides are boxed Integers, so equals compares values. A view rebound
						// to another author, or to one already cached, no longer matches and is
						// left alone.
						if(what != null && what.equals(userId))
						{
							ClubMemberManager.getInstance();
							BBUserInfo userInfo = ClubMemberManager.getUserInfo(userId);
							if(userInfo != null && userInfo.isValidVersion())
				            {
				            	view.setText(userInfo.getDisplayName());
				            }
						}
						}
					}
				});
            }
            	
        }
        
        // The banner shows only for editor's choice threads whose source is not the hive.
        if( m_data.isEditorChoice() && source != BarConst.Source.SOURCE_HIVE ) {
            holder.mBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mBanner.setVisibility(View.GONE);
        }
        
        // A non-null raw attachment URL selects a single network image. Otherwise a thumb view
        // shows the first raw image's file name, or stays empty when that list is null or empty.
        Object threadRAW = m_data.getAttachmentRawUrl();
        if (threadRAW != null)
        {
            BTRoundedCornerNetworkImageView networkImage = new BTRoundedCornerNetworkImageView(v.getContext());
            networkImage.setRadius(Dimens.smallSpacing);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            networkImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            networkImage.setLayoutParams(params);
            // With no thumb URL, the default drawable is shown directly. Otherwise the wide
            // default shows while the image loads, and the other default shows on error.
            if (TextUtils.isEmpty(m_data.getAttachmentThumbUrl()))
            {
                networkImage.setImageResource(R.drawable.avatar_default_90dp_url);
                networkImage.setErrorImageResId(R.drawable.avatar_default_90dp_url);
                networkImage.setDefaultImageResId(R.drawable.avatar_default_90dp_url);
            } else
            {
                networkImage.setDefaultImageResId(R.drawable.avatar_default_90dp_wide);
                networkImage.setErrorImageResId(R.drawable.avatar_default_90dp_url);
                networkImage.setImageUrl(m_data.getAttachmentThumbUrl(), ImageLoader.getInstance().getLoader());
            }
            // Each bind adds a new child, so onReuse must clear the container before the next bind
            // or the images accumulate.
            holder.mThumbLayout.addView(networkImage);
        } else 
        {
            BTBarThreadThumbView thumbView = new BTBarThreadThumbView(v.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbView.setLayoutParams(params);
        	List<AttachmentRawImage> listRaw = m_data.getAttachmentRawImageList();
            holder.mThumbLayout.addView(thumbView);

        	if (listRaw != null && listRaw.size() > 0)
        	{
        		thumbView.setImageId(listRaw.get(0).filename);
        	}
        }
        
        // Both styles are 1 pixel tall. The half style starts 122 base units from the left; for
        // example, if baseUnit is 2, that is 244 pixels.
        switch(mDividerType) {
        case DIVIDER_TYPE_FULL:
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            holder.mDivider.setLayoutParams(params);
	        break;
        case DIVIDER_TYPE_HALF:
        default: {
            // params is declared in the FULL case, but Java scopes it to the whole switch, so this
            // case reuses it.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(Dimens.baseUnit * 122, 0, 0, 0);
            holder.mDivider.setLayoutParams(params);
        }
            break;
        }

    }
    
    /**
     * Adds the views that only this layout has to the base holder.
     */
    static final class ThreadContentUIHolder extends BTBarThreadsBaseItemHost.Holder {
        TextView mAuthorText;
        
        LinearLayout mThumbLayout;
        
        TextView mBanner;
        
        View mDivider;
        
    }
    
    @Override
    public void onReuse(View v) {
        super.onReuse(v);
        ThreadContentUIHolder holder = (ThreadContentUIHolder)v.getTag();
        // Removes the thumbnail added by the last onBindData.
        holder.mThumbLayout.removeAllViews();
    }

    @Override
    public boolean isRightView(View v) {
        return true;
    }

    public void setDividerType(int type){
        // Takes effect at the next onBindData.
        mDividerType = type;
    }
}
