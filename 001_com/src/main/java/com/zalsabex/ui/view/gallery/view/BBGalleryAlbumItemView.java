/*
 * Album tile that shows a center-cropped cover image with a translucent bar along its bottom edge.
 * The bar holds the album name on the left and the image count on the right. All three
 * constructors run initViews, so the tile builds the same way from code or from XML. A click
 * listener covers the whole tile. setImageBitmap binds an AlbumItem: it loads the cover path and
 * fills in the two labels.
 */
package com.zalsabex.ui.view.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

public class BBGalleryAlbumItemView extends RelativeLayout{

    private static int padding = DisplayUtil.smallPadding;
    private TextView nameText, countText;
    /**
     * Set only by setImageBitmap, and null until that call.
     */
    AlbumItem item;

    BBGalleryImageView imageView;

    public BBGalleryAlbumItemView(Context context) {
        super(context);

        initViews(context);
    }

    public BBGalleryAlbumItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	public BBGalleryAlbumItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews(context);
	}

	private void initViews(Context context){
        imageView = new BBGalleryImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The listener is on the tile itself, not on the image view, so taps anywhere on it are
        // handled by the one listener.
        setOnClickListener(new AlbumItemClickListener(this));

        addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        RelativeLayout subView = new RelativeLayout(context);
        subView.setBackgroundColor(ResUtil.getColor(R.color.buzz_voice_record_background_transparent));

        nameText = new TextView(context);
        nameText.setId(R.id.nameID);
        nameText.setSingleLine();
        // The name's width is capped at two display units less than the tile, which leaves room
        // for the count. For example, a tile of 300 with a unit of 20 allows 260 before the text
        // ends in an ellipsis.
        nameText.setMaxWidth(GalleryLayoutConfig.albumItemSize - DisplayUtil.unitSize * 2);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextSize(16);
        nameText.setTextColor(ResUtil.getColor(R.color.zalsabex_common_white_bg));
        RelativeLayout.LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameText.setLayoutParams(nameParams);

        countText = new TextView(context);
        countText.setSingleLine();
        RelativeLayout.LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The count sits on the right and is centered vertically inside the bar.
        countParams.addRule(RelativeLayout.CENTER_VERTICAL);
        countText.setTextSize(14);
        countText.setTextColor(ResUtil.getColor(R.color.time_font_style_color));
        countText.setLayoutParams(countParams);

        subView.addView(nameText);
        subView.addView(countText);
        RelativeLayout.LayoutParams sublayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The bar is as wide as the tile and pinned to its bottom edge over the image. Its height
        // wraps the text plus the small padding on every side.
        sublayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        subView.setPadding(padding, padding,padding, padding);
        addView(subView, sublayoutParams);
    }

    public void setImageBitmap(AlbumItem item) {
        this.item = item;
        imageView.setImage(item.getCoverPath());
        // Appending "" turns the value into a String, so a null name is shown as "null".
        nameText.setText(item.getAlbumName() + "");
        // The count is the number of images in the item's list, shown as plain digits.
        countText.setText(item.getImages().size() + "" );
    }
}
