/*
 * Keeps the app's numeric passcode, the lock-after-five-minutes option and a wrong-try counter,
 * and decides when an activity must show the unlock screen. The single instance loads its fields
 * from PasscodePrefs when it is built. The setters that change the passcode or the option write
 * the preference and then broadcast the full state, which PasscodeStateReceiver copies back into
 * the manager's fields. The passcode is held only as a salted hash made by hashPasscode. The
 * locked flag lives apart, in a file handled by PasscodePrefs: checkLockOnActivity sets it when it
 * opens the verify screen, and unlockApp clears it.
 */
package com.veltenex.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.veltenex.app.AppContext;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;

import java.util.UUID;

public class PasscodeManager
{
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PasscodeManager _instance = null;
    boolean isLockAfterFiveMins = false;
    boolean isPasscodeSet = false;
    /**
     * Holds the salted hash, never the digits; empty means none is stored.
     */
    String passcode = "";
    /**
     * Built by its field initializer before the constructor body runs, because the constructor
     * registers it.
     */
    private BroadcastReceiver stateReceiver = new PasscodeStateReceiver(this);
    private boolean skipLockCheck = false;
    private PasscodePrefs prefs = new PasscodePrefs(this);
    /**
     * Salt mixed into every hash; empty until hashPasscode first needs it.
     */
    String randomUuid = "";

    public static PasscodeManager getInstance()
    {
        if (_instance == null)
            synchronized (PasscodeManager.class)
            {
                if (_instance == null)
                    _instance = new PasscodeManager();
            }
        return _instance;
    }

    private PasscodeManager()
    {
        this.prefs.check();
        this.isPasscodeSet = this.prefs._getBoolean("is_passcode_set", false);
        this.isLockAfterFiveMins = this.prefs._getBoolean("is_lock_after_five_mins", false);
        this.passcode = this.prefs._getString("current_passcode", "");
        this.randomUuid = this.prefs._getString("random_uuid", "");

        // The action stays inside the app: on API 33 and later the receiver is registered as not
        // exported, and broadcastState addresses its intent to this package.
        IntentFilter stateFilter = new IntentFilter("com.zalsabex.passcode.state.change");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContext.getApplication().registerReceiver(this.stateReceiver, stateFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContext.getApplication().registerReceiver(this.stateReceiver, stateFilter);
        }
    }

    public final boolean isPasscodeSetFlag()
    {
        return this.isPasscodeSet;
    }

    public final boolean isLockAfterFiveMinsFlag()
    {
        return this.isLockAfterFiveMins;
    }

    public final void setPasscode(int paramInt)
    {
        // hashPasscode may first create and persist the salt, so the salt is stored before the
        // hash that depends on it.
        this.passcode = hashPasscode(paramInt);
        this.isPasscodeSet = true;
        this.prefs._setString("current_passcode", this.passcode);
        this.prefs._setBoolean("is_passcode_set", this.isPasscodeSet);
        broadcastState();
    }

    private void broadcastState() {
        Intent localIntent = new Intent("com.zalsabex.passcode.state.change");
        localIntent.putExtra("is_passcode_set", this.isPasscodeSet);
        localIntent.putExtra("is_lock_after_five_mins", this.isLockAfterFiveMins);
        // The intent carries every field the receiver reads, including hash and salt; any extra
        // left out would be overwritten with false or null on receipt.
        localIntent.putExtra("current_passcode", this.passcode);
        localIntent.putExtra("random_uuid", this.randomUuid);
        Context appContext = AppContext.getApplication().getApplicationContext();
        localIntent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(localIntent);
    }

    public final boolean isAppLocked()
    {
        // Reads the file-backed flag, not a field, so a lock set before the process ended still
        // holds after a restart.
        return PasscodePrefs.loadLockState();
    }

    public final void unlockApp() {
        PasscodePrefs.saveLockState(false);
    }

    public final void clearPasscode() {
        // PasscodePrefs._clear also writes the file-backed lock flag as unlocked.
        this.prefs._clear();
        this.isPasscodeSet = false;
        this.isLockAfterFiveMins = false;
        this.passcode = "";
        // With the salt emptied, the next setPasscode creates and stores a new one.
        this.randomUuid = "";

        broadcastState();
    }

    public final void enableLockAfterFiveMins() {
        this.isLockAfterFiveMins = true;
        this.prefs._setBoolean("is_lock_after_five_mins", true);
        broadcastState();
    }

    public final void disableLockAfterFiveMins()
    {
        this.isLockAfterFiveMins = false;
        this.prefs._setBoolean("is_lock_after_five_mins", false);
        broadcastState();
    }

    /**
     * The count lives only in the preferences, so it survives restarts until resetWrongTryCount
     * sets it back to 0.
     */
    public final void increaseWrongTryCount()
    {
        int i = this.prefs._getInt("passcode_try_wrong_times", 0);
        this.prefs._setInt("passcode_try_wrong_times", i + 1);
    }

    public final int getWrongTryCount()
    {
        return this.prefs._getInt("passcode_try_wrong_times", 0);
    }

    public final void resetWrongTryCount()
    {
        this.prefs._setInt("passcode_try_wrong_times", 0);
    }

    // Locked already, or away longer than 5 s (longer than 5 min when lock-after-five-minutes is on).
    public final boolean isUnlockNeeded(Long paramLong)
    {
        // With a passcode set, 4000 ms gives false; 60000 ms gives true with
        // lock-after-five-minutes off and false with it on; 400000 ms gives true either way. A
        // persisted lock flag gives true whatever the duration and even with no passcode set.
        return (PasscodePrefs.loadLockState()) || ((paramLong > 5000L) && (this.isPasscodeSet) && ((!this.isLockAfterFiveMins) || (paramLong > 300000L)));
    }

    public final boolean checkPasscode(int paramInt)
    {
        // Callers must check isPasscodeSetFlag first; checking with no passcode set throws.
        if (!this.isPasscodeSet)
            throw new IllegalStateException("passcode is not set");

        String str = this.passcode;
        // An empty stored hash fails every attempt.
        return (!TextUtils.isEmpty(str)) && (str.equals(hashPasscode(paramInt)));
    }

    // Salted with a random UUID created once and kept in the preferences.
    private String hashPasscode(int paramInt)
    {
        if (TextUtils.isEmpty(this.randomUuid)) {
            this.randomUuid = UUID.randomUUID().toString();
            this.prefs._setString("random_uuid", this.randomUuid);
        }
        // The salt string is put before the decimal form of the code, for example the salt
        // followed by "1234", and the joined text is hashed by BytesFormatter.hash.
        return BytesFormatter.hash(this.randomUuid + String.valueOf(paramInt));
    }

    public final void setSkipLockCheck(boolean flag) {
        this.skipLockCheck = flag;
    }

    public final void checkLockOnActivity(Activity paramActivity, boolean backToForeground) {
        // Even when the check is skipped, takeBackgroundTime is called while a passcode is set and
        // its result is dropped.
        if ((this.skipLockCheck) && (this.isPasscodeSet)) {
            AppStateManager.getInstance();
            AppStateManager.takeBackgroundTime();
        }
        if (!this.skipLockCheck) {
            PasscodeManager localPasscodeManager = getInstance();
            boolean isNeedShowUnlock = false;
            // The splash screen, matched by this fixed class name, never triggers the unlock
            // screen.
            if (!paramActivity.getClass().getName().equals("com.zalsabex.ui.view.boarding.BTSplashActivity")) {
                if (localPasscodeManager.isPasscodeSet) {
                    AppStateManager.getInstance();

                    Long lastDuration = AppStateManager.takeBackgroundTime();

                    Logger.debug("passcode: isNeedShowUnlock, lastDuration: %d", lastDuration);
                    // The passcode screen itself is never locked again, though its background time
                    // is still taken above.
                    if (!paramActivity.getClass().getName().equals(BTPasscodeActivity.class.getName())) {
                        isNeedShowUnlock = localPasscodeManager.isUnlockNeeded(lastDuration);
                    }
                }
            }
            if (isNeedShowUnlock) {
                // The flag is saved before the verify screen starts, so isAppLocked and
                // isUnlockNeeded report locked until unlockApp clears it, even across a restart.
                PasscodePrefs.saveLockState(true);
                BTPasscodeActivity.startVerify(paramActivity);
            }
        }
        // A skip covers one check only; the flag is reset whether or not this call used it.
        this.skipLockCheck = false;
    }
}
