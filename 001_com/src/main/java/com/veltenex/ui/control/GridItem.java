package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.elementgrid.GridItemHost;

/**
 * Base of a deletable grid cell: the subclass's content in a frame, over which deletion mode puts
 * a delete button that calls the delete callback.
 */
public abstract class GridItem implements GridItemHost {

    protected View.OnClickListener deleteMemberCallback;
    private RelativeLayout frame;
    private ImageButton deleteButton;

    protected abstract View createContentView(Context context);

    @Override
    public View getView(Context context) {
        frame = new RelativeLayout(context);
        deleteButton = null;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frame.addView(createContentView(context), params);
        return frame;
    }

    @Override
    public void enterDeleteMode() {
        if (frame == null || deleteButton != null) {
            return;
        }
        deleteButton = new ImageButton(frame.getContext());
        deleteButton.setBackgroundColor(Color.TRANSPARENT);
        deleteButton.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.zalsabex_delete_btn_small));
        if (deleteMemberCallback != null) {
            deleteButton.setOnClickListener(deleteMemberCallback);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frame.addView(deleteButton, params);
    }

    @Override
    public void leaveDeleteMode() {
        if (frame != null && deleteButton != null) {
            frame.removeView(deleteButton);
        }
        deleteButton = null;
    }

    @Override
    public void setDeleteMemberCallback(View.OnClickListener callback) {
        deleteMemberCallback = callback;
        if (deleteButton != null) {
            deleteButton.setOnClickListener(callback);
        }
    }
}
