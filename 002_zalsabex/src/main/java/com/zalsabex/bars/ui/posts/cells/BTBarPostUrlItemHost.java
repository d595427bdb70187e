/*
 * Supplies the attachment for link posts by inflating a preview card with a thumbnail, a title and
 * the link's host name. Tapping the card passes the URL and title to ActivityLauncher.browser.
 * When the post has no URL attachment it returns null, and the base host then hides the attachment
 * area.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.manager.ImageLoader;

public class BTBarPostUrlItemHost extends BTBarPostBaseItemHost {

    public BTBarPostUrlItemHost(BTBarPostInfo data) {
        super(data);
    }

    @Override
    public View getAttachmentView(ViewGroup parent) {
        View view = null;
        final BTBarPostInfo$UrlAttachment urlAttachment = m_data.getUrlAttachment();

        if (urlAttachment != null)
        {
            // Inflated with attachToRoot false, because the base host adds the returned view to
            // the layout itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_bar_post_content_url_attachment_item, parent, false);

            final NetworkImageView image = (NetworkImageView)view.findViewById(R.id.bar_url_image);
            final TextView title = (TextView)view.findViewById(R.id.bar_url_title);
            final TextView content = (TextView)view.findViewById(R.id.bar_url_content);

            // With a thumbnail the title gets one line beside it; without one the image is GONE
            // and the title may use two lines.
            if (!TextUtils.isEmpty(urlAttachment.getThumbUrl())) {
                image.setDefaultImageResId(R.drawable.avatar_default_60dp);
                image.setErrorImageResId(R.drawable.avatar_default_90dp_url);
                // NetworkImageView shows the default drawable while the thumbnail loads and the
                // error drawable if the load fails.
                image.setImageUrl(urlAttachment.getThumbUrl(), ImageLoader.getInstance().getLoader());
                image.setAdjustViewBounds(true);
                image.setVisibility(View.VISIBLE);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                title.setMaxLines(1);
            } else {
                image.setVisibility(View.GONE);
                title.setMaxLines(2);
            }

            if (!TextUtils.isEmpty(urlAttachment.getTitle())) {
                title.setText(urlAttachment.getTitle());
                title.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so the card layout does not
                // shift.
                title.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(urlAttachment.getUrl())) {
                String basicUrl = urlAttachment.getUrl().replace("http://", "").replace("https://", "").split("/")[0];
                content.setText(basicUrl);
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.INVISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URL and title are read from the captured attachment at the time of the
                    // click.
                    ActivityLauncher.browser(v.getContext(), urlAttachment.getUrl(), urlAttachment.getTitle());
                }
            });
        }
        return view;
    }


}
