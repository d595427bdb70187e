/*
 * Fluent builder that gathers image-picking options into one Bundle under fixed string keys, which
 * ImagePicker hands to its gallery and camera flows and later copies into preferences. Each setter
 * writes one key and returns the same builder, and build returns the live Bundle rather than a
 * copy, so a later setter call still changes it.
 */
package com.veltenex.manager.core;

import android.os.Bundle;

final class BundleBuilder
{
    public final BundleBuilder setMaxCount(int count)
    {
        bundle.putInt("max_selection_count", count);
        return this;
    }

    public final BundleBuilder setAllowFilter(boolean allow)
    {
        bundle.putBoolean("allow_filter", allow);
        return this;
    }

    public final BundleBuilder setAllowCrop(boolean allow)
    {
        bundle.putBoolean("allow_crop", allow);
        return this;
    }

    public final BundleBuilder setAllowScaleUp(boolean allow)
    {
        bundle.putBoolean("allow_scale_up", allow);
        return this;
    }

    public final BundleBuilder setSupportTypes(String[] types)
    {
        bundle.putStringArray("support_type", types);
        return this;
    }

    public final BundleBuilder setMinWidth(int width)
    {
        bundle.putInt("min_width", width);
        return this;
    }

    public final BundleBuilder setMinHeight(int height)
    {
        bundle.putInt("min_height", height);
        return this;
    }

    public final Bundle build()
    {
        return bundle;
    }

    private Bundle bundle;
    final ImagePicker owner;

    private BundleBuilder(ImagePicker imagePicker)
    {
        owner = imagePicker;
        bundle = new Bundle();
    }

    /**
     * The byte argument is ignored; this package-visible overload is how ImagePicker reaches the
     * private constructor.
     */
    BundleBuilder(ImagePicker imagePicker, byte marker)
    {
        this(imagePicker);
    }
}
