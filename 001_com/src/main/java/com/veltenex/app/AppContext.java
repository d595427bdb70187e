package com.veltenex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;

import com.squareup.picasso.Picasso;
import com.veltenex.manager.core.ActivityRouter;

import java.util.Locale;

/**
 * Holds the Application for code that has no Context of its own, and the app-wide helpers built
 * on it (image loader, audio manager, the screens to restart into). The screens are looked up by
 * their ActivityRouter tags, and the language by the locale source, both of which the Application
 * registers.
 */
public final class AppContext {
    static Application application;
    private static Picasso picasso;
    private static LocaleSource localeSource;

    /** Gives the locale the user chose for the app. */
    public interface LocaleSource {
        Locale getCurrentLocale();
    }

    public static void setLocaleSource(LocaleSource source) {
        localeSource = source;
    }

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

    public static final String MAIN_ACTIVITY = "MAIN_ACTIVITY";
    public static final String LOGIN_ACTIVITY = "LOGIN_ACTIVITY";
    public static final String RESTART_ACTIVITY = "RESTART_ACTIVITY";

    public static Class<?> getMainActivity() {
        return ActivityRouter.getActivityClass(MAIN_ACTIVITY);
    }

    public static Class<?> getLoginActivity() {
        return ActivityRouter.getActivityClass(LOGIN_ACTIVITY);
    }

    public static Class<?> getRestartActivity() {
        return ActivityRouter.getActivityClass(RESTART_ACTIVITY);
    }

    /**
     * Applies the chosen language to the app's resources.
     */
    public static void applyLocale() {
        Locale locale = localeSource != null ? localeSource.getCurrentLocale() : Locale.getDefault();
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
