package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.zalsabex.R;

/**
 * The icons of the like levels of the like panel (BTBuzzLikePopup): 1 heart, 2 smile, 3 unhappy.
 * Other levels show the heart.
 */
final class BBLikeIconManager
{
    private static final BBLikeIconManager INSTANCE = new BBLikeIconManager();

    private BBLikeIconManager()
    {
    }

    static BBLikeIconManager getInstance()
    {
        return INSTANCE;
    }

    Drawable getLikeIcon(Context context, int level)
    {
        int resId;
        switch (level)
        {
            case 2:
                resId = R.drawable.smile_icon;
                break;
            case 3:
                resId = R.drawable.unhappy_icon;
                break;
            default:
                resId = R.drawable.heart_icon;
                break;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
