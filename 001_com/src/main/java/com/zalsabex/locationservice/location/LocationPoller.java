package com.zalsabex.locationservice.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Watches the accelerometer between start and stop and tells its listener of a shake: a pull
 * above one and a half times gravity, at most once per interval.
 */
public final class LocationPoller implements SensorEventListener {
    private final SensorManager sensors;
    private final long intervalMs;
    private final ShakeListener listener;
    private long lastShake;

    public LocationPoller(Context context, long intervalMs, ShakeListener listener) {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.intervalMs = intervalMs;
        this.listener = listener;
    }

    public void start() {
        Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensors != null) {
            sensors.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = SystemClock.uptimeMillis();
        if (force > 1.5 && now - lastShake >= intervalMs) {
            lastShake = now;
            listener.startShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
