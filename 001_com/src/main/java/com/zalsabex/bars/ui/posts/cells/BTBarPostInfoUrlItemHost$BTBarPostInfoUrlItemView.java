package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppContext;

/**
 * Post cell that adds the post's link below the content drawn by the base item view: its
 * thumbnail, its title and its site; a tap opens the link in the app's browser.
 */
class BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView extends BTBarPostInfoBaseItemView
{
    private View mUrlView;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mSite;

    public BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView(Context context)
    {
        super(context);
    }

    @Override
    protected void initView(Context context)
    {
        super.initView(context);
        mUrlView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_url_attachment_item, mAttachments, false);
        mImage = (ImageView) mUrlView.findViewById(R.id.bar_url_image);
        mTitle = (TextView) mUrlView.findViewById(R.id.bar_url_title);
        mSite = (TextView) mUrlView.findViewById(R.id.bar_url_content);
        mAttachments.addView(mUrlView);
    }

    @Override
    public void setData(BTBarPostInfo data)
    {
        super.setData(data);
        final BTBarPostInfo$UrlAttachment urlAttachment = data.getUrlAttachment();
        if (urlAttachment == null) {
            mUrlView.setVisibility(View.GONE);
            return;
        }
        mUrlView.setVisibility(View.VISIBLE);
        // With a thumbnail the title is held to one line; without one it may use two.
        if (!TextUtils.isEmpty(urlAttachment.getThumbUrl())) {
            AppContext.getPicasso().load(urlAttachment.getThumbUrl()).into(mImage);
            mImage.setVisibility(View.VISIBLE);
            mTitle.setMaxLines(1);
        } else {
            mImage.setVisibility(View.GONE);
            mTitle.setMaxLines(2);
        }
        if (!TextUtils.isEmpty(urlAttachment.getTitle())) {
            mTitle.setText(urlAttachment.getTitle());
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(urlAttachment.getUrl())) {
            mSite.setText(urlAttachment.getUrl().replace("http://", "").replace("https://", "").split("/")[0]);
            mSite.setVisibility(View.VISIBLE);
        } else {
            mSite.setVisibility(View.INVISIBLE);
        }
        mUrlView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.browser(v.getContext(), urlAttachment.getUrl(), urlAttachment.getTitle());
            }
        });
    }
}
