/*
 * Avatar image view that is itself a Picasso Target. Each setAvatar method starts a load, resized
 * to an AVATAR_SIZE square and centre-cropped, with the shared rounded placeholder shown while
 * waiting and on failure. A loaded bitmap is wrapped in a RoundedBitmapDrawable using
 * mCornerRadius. onDraw can overlay a 13 dp badge bitmap in the bottom-right corner, inside the
 * padding, when the public or club flag is set.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BBAvatarControl2 extends AppCompatImageView implements Target {

    /**
     * Shared by every instance and created once in the static initializer below, so a change to
     * its radius affects every avatar.
     */
    protected static RoundedBitmapDrawable placeHolder = null;
    /**
     * Defaults to 1 and changes only through setAvatarId(long).
     */
    protected long mAvatarId = 1;
    private Paint mPaint;
    protected float mCornerRadius = Dimens.AVATAR_CORNER_RADIUS;
    private boolean isPublicAvatar = false;
    private boolean isClubAvatar = false;
    /**
     * Decoded at most once per view. The first of setPublicAvatarType or setClubAvatarType called
     * with true decides which bitmap it holds; later calls do not replace it.
     */
    private Bitmap badge;
    private static final int OFFSET_X = 0;
    private static final int OFFSET_Y = 0;
    /**
     * Computed once at class load from the current density; for example, 13 dp becomes 39 px at
     * 3x.
     */
    private static final int badge_width = DensityUtil.getInstance().dpToPx(13);
    private static final int badge_height = DensityUtil.getInstance().dpToPx(13);

    public BBAvatarControl2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BBAvatarControl2(Context context) {
        super(context);
        initView();
    }

    public BBAvatarControl2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {

    }

    static {
        if (null == placeHolder)
            placeHolder = RoundedBitmapDrawableFactory.create(ResourceUtil.getResources(), ResourceUtil.getBitmap(DrawableRes.avatar_def));
    }

    /**
     * Affects later loads and the shared placeholder for every instance; a drawable that is
     * already shown keeps its old radius.
     */
    public void setCornerRadius(float mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
        placeHolder.setCornerRadius(mCornerRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so the exceptions are logged and the frame is skipped
        // instead of crashing the view.
        try {
            super.onDraw(canvas);
            // Example: a 120 px canvas with 39 px badges and no padding draws the badge at x = 120
            // - 39 = 81, and likewise for y. Both offsets are 0.
            if (isPublicAvatar || isClubAvatar) {
                if (badge != null)
                    canvas.drawBitmap(badge, canvas.getWidth() - badge_width + OFFSET_X - getPaddingRight(), canvas.getHeight() - badge_height + OFFSET_Y - getPaddingBottom(), mPaint);
            }
        } catch (IllegalArgumentException e) {
            Logger.log("cannot draw recycled image in avatar - illegal argument");
        } catch (RuntimeException e) {
            Logger.log("cannot draw recycled image in avatar - runtime exception");
        }
    }

    public void setPublicAvatarType(boolean b) {
        isPublicAvatar = b;

        // Setting the flag to false keeps the bitmap but stops the badge being drawn unless the
        // club flag is set.
        if (badge == null && b) {
            badge = BitmapFactory.decodeResource(getResources(), DrawableRes.pa_badge);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(true);
        }

    }

    public void setClubAvatarType(boolean b) {
        isClubAvatar = b;

        if (badge == null && b) {
            badge = BitmapFactory.decodeResource(getResources(), DrawableRes.element_ic_club);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(true);
        }
    }

    /**
     * The id is turned into its decimal string before AppConfig.resolveUri builds the URI.
     */
    public void setAvatarId(long avatarId) {
        mAvatarId = avatarId;
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(String.valueOf(mAvatarId)))
                .resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE)
                .centerCrop()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into((Target) this);
    }

    /**
     * Unlike the long overload, this leaves mAvatarId unchanged, so getAvatarId still returns the
     * earlier value.
     */
    public void setAvatarId(String avatarId) {
        AppContext.getPicasso()
                .load(AppConfig.resolveUri(avatarId))
                .resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE)
                .centerCrop()
                .error(placeHolder)
                .placeholder(placeHolder)
                .into((Target) this);
    }

    public void setAvatarUri(Uri avatarUri) {
        // A null URI starts no load, so the current image stays.
        if (avatarUri != null) {
            AppContext.getPicasso()
                    .load(avatarUri)
                    .resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE)
                    .centerCrop()
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .into((Target) this);
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        AppContext.getPicasso()
                .load(avatarUrl)
                .resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE)
                .centerCrop()
                .error(placeHolder)
                .placeholder(placeHolder)
                .into((Target) this);
    }


    public long getAvatarId() {
        return mAvatarId;
    }

    /**
     * Builds a new rounded drawable for each bitmap, using the radius in force when the load
     * finishes.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        rbd.setCornerRadius(mCornerRadius);
        setImageDrawable(rbd);
    }

    /**
     * Picasso passes the error drawable given in the request, which is the shared placeholder.
     */
    @Override
    public void onBitmapFailed(Drawable placeHolderDrawable) {
        setImageDrawable(placeHolderDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setImageDrawable(placeHolderDrawable);
    }
}
