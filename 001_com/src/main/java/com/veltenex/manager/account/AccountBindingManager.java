/*
 * Static wrapper around UserDatabase's accountDao. bindBuddies maps each buddy's provider to an
 * account type and saves buddies that have an account, the query methods pass straight through to
 * the DAO, and resetAccounts clears the account table, zeroes two database states and then queries
 * BuddyManager for "mobile" and "facebook". A getInstance singleton exists, but every other member
 * is static.
 */
package com.veltenex.manager.account;

import AccountBinding.Buddy;

import android.text.TextUtils;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.manager.BuddyManager;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;

public class AccountBindingManager {

    private static AccountBindingManager instance;

    /**
     * The null check is repeated inside the class lock, so racing first callers create only one
     * instance.
     */
    public static AccountBindingManager getInstance() {
        if (instance == null) {
            synchronized (AccountBindingManager.class) {
                if (instance == null)
                    instance = new AccountBindingManager();
            }
        }
        return instance;
    }

    /**
     * if provider is empty, use item's provider
     */
    public static void bindBuddies(List<Buddy> list, String provider) {

        // A null list is ignored; an empty list saves nothing.
        if (list != null) {
            for (Buddy buddy : list) {
                // Any provider other than "facebook" or "system", including null, keeps the mobile
                // type. Example: provider "" with buddy.provider "facebook" gives ACCOUNT_TYPE_FB,
                // while provider "system" overrides it to ACCOUNT_TYPE_SYSTEM.
                int type = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
                String accountProvider;
                if (TextUtils.isEmpty(provider)) {
                    accountProvider = buddy.provider;
                } else {
                    accountProvider = provider;
                }

                if ("facebook".equals(accountProvider)) {
                    type = BBAccountInfo.ACCOUNT_TYPE_FB;
                } else if ("system".equals(accountProvider)) {
                    type = BBAccountInfo.ACCOUNT_TYPE_SYSTEM;
                }
                String account = buddy.account;
                // Buddies with a null or empty account are skipped, so no row is saved for them.
                if (!TextUtils.isEmpty(account)) {
                    UserDatabase.getInstance().accountDao
                            .save(buddy.userId, type, account);
                }
            }
        }
    }

    public static List<BBAccountInfo> getAccounts(int buddyId) {
        return UserDatabase.getInstance().accountDao
                .queryAll(buddyId);
    }

    public static BBAccountInfo getAccount(int buddyId, int accountType) {
        return UserDatabase.getInstance().accountDao
                .queryOne(buddyId, accountType);
    }

    public static List<BBAccountInfo> getAccountsByType(int accountType) {
        return UserDatabase.getInstance().accountDao.queryByType(accountType);
    }

    /**
     * Note the argument order: provider comes before buddyId here, unlike the other lookups.
     */
    public static BBAccountInfo getAccountByProvider(String provider, int buddyId) {
        return UserDatabase.getInstance().accountDao.queryByProvider(provider, buddyId);
    }

    public static void resetAccounts() {
        UserDatabase.getInstance().accountDao.clear();
        // These two state entries are reset only after the account rows are cleared.
        UserDatabase.getInstance().updateState(11, 0);
        UserDatabase.getInstance().updateState(10, 0);

        BuddyManager.getInstance().isSyncEnabled("mobile");
        BuddyManager.getInstance().isSyncEnabled("facebook");
    }
}
