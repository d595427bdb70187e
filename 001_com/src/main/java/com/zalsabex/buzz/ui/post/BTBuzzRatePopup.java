package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalsabex.R;

/**
 * The rating panel of a post (heart, smile, unhappy, the like panel's layout): the id of the face
 * tapped goes to the like callback, which closes the panel.
 */
public class BTBuzzRatePopup {

    private final Context mContext;
    private PopupWindow mPopup;
    private BTBuzzRatePopup$LikeCallback mCallback;

    public BTBuzzRatePopup(Context context) {
        mContext = context;
    }

    public void setLikeCallback(BTBuzzRatePopup$LikeCallback callback) {
        mCallback = callback;
    }

    public void show(View anchor) {
        View panel = View.inflate(mContext, R.layout.bt_buzz_like_popup, null);
        mPopup = new PopupWindow(panel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        View.OnClickListener rate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onLikeClick(v.getId());
                }
            }
        };
        panel.findViewById(R.id.dl_like_item_heart).setOnClickListener(rate);
        panel.findViewById(R.id.dl_like_item_smile).setOnClickListener(rate);
        panel.findViewById(R.id.dl_like_item_unhappy).setOnClickListener(rate);
        mPopup.showAsDropDown(anchor);
    }

    public void close() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
