/*
 * Holds one VideoUploadModel for the whole process, built from the application when the class is
 * first used and handed out by getInstance.
 */
package com.zalsabex.video;

import android.app.Application;
import com.veltenex.app.AppContext;

public final class VideoUploadModelHolder {
    private static final VideoUploadModel instance;

    static {
        Application application = AppContext.getApplication();
        // If the application is null at this point the check throws and class initialization
        // fails, so no instance is ever created.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(application, "ZalsaBexApplication.getApplication()");
        instance = new VideoUploadModel(application);
    }

    public static final VideoUploadModel getInstance() {
        return instance;
    }
}
