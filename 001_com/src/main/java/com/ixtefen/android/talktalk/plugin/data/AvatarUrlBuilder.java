/*
 * Turns a packed 64-bit avatar key and a type code into an image URL. The upper 32 bits hold a
 * number that also sets the folder path, and the lower 32 bits hold the image id written after the
 * dot in the file name. buildUrl branches on type: codes 1, 3, 4, 5 and 8 build URLs, and every
 * other code gives an empty string. Several branches return null when the lower half is zero.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.plugin.core.AppConfig;

/**
 * Builds avatar URLs from a packed avatar key.
 */
public final class AvatarUrlBuilder {

    /**
     * Upper 32 bits are read as v and the lower 32 bits as the image id; type 8 splits the upper
     * half further into two 16-bit parts.
     */
    private long key;
    private int type;
    private int subId;

    /**
     * Selects type 5, the sub-channel branch, and keeps streamingId as the sub id written between
     * v and the image id.
     */
    public AvatarUrlBuilder(final int type, long key, final int streamingId) {
        this.type = 5;
        this.key = key;
        this.subId = streamingId;
    }

    /**
     * subId stays 0 here; only type 5 reads it.
     */
    public AvatarUrlBuilder(final int type, long avatarKey) {
        this.type = type;
        this.key = avatarKey;
    }

    public final String buildUrl() {
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    String url = "http://avatar.chatapp.example/avatar/channel" + "/";
                    // Folder loop example: v = 1234567 appends 567/ and then 234/, and stops at 1,
                    // giving .../567/234/1234567.<id>.jpg. A v below 1000, or a negative v, adds
                    // no folders.
                    int v = (int) (key >> 32);
                    // every group of three digits above the last becomes a folder
                    for (int rest = v; rest >= 1000; rest /= 1000) {
                        url += rest % 1000 + "/";
                    }
                    long id = key & 0xFFFFFFFFL;
                    // A zero image id is reported as null rather than as a URL.
                    return id == 0L ? null : (url + v + "." + id + ".jpg");
                } else if (type == 4) {
                    String url = "http://avatar.chatapp.example/avatar/singer" + "/";
                    int v = (int) (key >> 32);
                    for (int rest = v; rest >= 1000; rest /= 1000) {
                        url += rest % 1000 + "/";
                    }
                    // A zero lower half is still formatted here, giving a name that ends in
                    // .0.jpg.
                    return url + v + "." + (key & 0xFFFFFFFFL) + ".jpg";
                } else if (type != 6) {
                    if (type == 5) {
                        // Checked before the path is built, so a zero image id returns null
                        // straight away.
                        long id = key & 0xFFFFFFFFL;
                        if (id == 0L) {
                            return null;
                        }
                        String url = "http://avatar.chatapp.example/avatar/subchannel" + "/";
                        int v = (int) (key >> 32);
                        for (int rest = v; rest >= 1000; rest /= 1000) {
                            url += rest % 1000 + "/";
                        }
                        // The sub id goes into the file name: v = 12, subId = 3 and id = 9 give
                        // .../12/3.9.jpg.
                        return url + v + "/" + subId + "." + id + ".jpg";
                    }
                    if (type != 7) {
                        if (type != 8) {
                            // Any code not handled above, such as 0 or 9, yields an empty string,
                            // which is distinct from the null used for a zero image id.
                            return "";
                        }
                        long id = key & 0xFFFFFFFFL;
                        // The top 16 bits become the first folder and bits 32 to 47 the second:
                        // key = (3L<<48)|(7L<<32)|42 gives .../3/7.42.jpg. The int cast after >>48
                        // keeps the sign, so a key with bit 63 set gives a negative first folder.
                        return id == 0L ? null : ("http://avatar.chatapp.example/avatar/battle_system/" +
                                (int) (key >> 48) + "/" + ((int) (key >> 32) & 0x00FFFF) + "." + id + ".jpg");
                    }
                }
            }
            // Types 2, 6 and 7 also end here with an empty string.
            return "";
        } else {
            String url = null;
            // With a zero lower half, the configured default from AppConfig is returned in place
            // of a built URL.
            final boolean defaultAvatar = (key & 0xFFFFFFFFL) == 0L;
            if (defaultAvatar) {
                url = AppConfig.avatarUrlFormat;
            } else {
                // p keeps only the low 24 bits, and bit 31 of the key chooses the per-user path
                // over the numbered static image.
                final int p = (int) (key & 0xFFFFFFL);
                final boolean isUserAvatar = (key & 0x80000000L) != 0;
                if (isUserAvatar) {
                    url = "http://avatar.chatapp.example/avatar/user" + "/";
                    int v = (int) (key >> 32);
                    for (int rest = v; rest >= 1000; rest /= 1000) {
                        url += rest % 1000 + "/";
                    }
                    url += v + "." + (key & 0xFFFFFFFFL) + ".jpg";
                } else if (p != 0) {
                    // Example: a lower half of 0x00000005 has bit 31 clear and p = 5, so 5.jpg is
                    // chosen. A lower half of 0x01000000 gives p = 0, and the method returns null.
                    url = "http://cdn.chatapp.example/webmain/static/images/avatars/" + p + ".jpg";
                }
            }
            return url;
        }
    }
}
