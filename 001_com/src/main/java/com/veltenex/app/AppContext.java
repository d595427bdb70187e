package com.veltenex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;

import com.squareup.picasso.Picasso;
import com.veltenex.manager.LocaleHelper;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import java.util.Locale;

/**
 * Holds the Application for code that has no Context of its own, and the app-wide helpers built
 * on it (image loader, audio manager, the screens to restart into).
 */
public final class AppContext {
    static Application application;
    private static Picasso picasso;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static synchronized Picasso getPicasso() {
        if (picasso == null) {
            picasso = new Picasso.Builder(application).build();
        }
        return picasso;
    }

    public static Picasso getImageLoader() {
        return getPicasso();
    }

    public static AudioManager getBTAudioManager() {
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    public static Class<?> getMainActivity() {
        return BTHomeMenuActivity.class;
    }

    public static Class<?> getLoginActivity() {
        return BTBoardingActivity.class;
    }

    public static Class<?> getRestartActivity() {
        return BTSplashActivity.class;
    }

    /**
     * Applies the chosen language to the app's resources.
     */
    public static void applyLocale() {
        Locale locale = LocaleHelper.getCurrentLocale();
        Locale.setDefault(locale);
        Resources resources = application.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Starts the app again from its launch screen on a fresh task; with crashed set the splash
     * tells the user the app crashed.
     */
    public static void restartApp(boolean crashed) {
        Intent intent = new Intent(application, getRestartActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("app_crash", crashed);
        application.startActivity(intent);
    }

    private AppContext() {
    }
}
