/*
 * Handles the choice made in the share popup. It compares the chosen item with each ShareChannels
 * key and launches the matching invite flow from the activity held by the share row. Facebook goes
 * through FacebookManager as a link post. The Twitter entry looks for an installed app and sends
 * text to it directly. SMS and email open a chooser with prefilled invite text, and an item
 * matching no key does nothing.
 */
package com.zalsabex.android.contacts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.log.ResourceUtil;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class ShareMenuItemClickListener implements OnMenuItemClickListener {

    final ContactsShareClickListener shareListener;

    ShareMenuItemClickListener(ContactsShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        // Turns false only when the Twitter search runs out of candidates without a match.
        boolean found = true;
        ContactsActivity target;
        // Intrinsics.areEqual compares with equals and accepts null, so a null item falls through
        // every branch.
        if (Intrinsics.areEqual(item, (Object) ShareChannels.getFacebookKey())) {
            target = this.shareListener.holder.activity;
            // The link post uses the app-name and invite strings from resources plus fixed image
            // and content URIs.
            FacebookManager.getInstance().share((ShareContent) new ShareLinkContent.Builder().setContentTitle(ResourceUtil.getString(R.string.LANGUAGE_APP_NAME_DASHBOARD)).setContentDescription(ResourceUtil.getString(R.string.title_invite_join_zalsabex)).setImageUrl(Uri.parse("http://cdn.chatapp.example/client/android/images/fb_post_app.png")).setContentUrl(Uri.parse("https://fb.me/YOUR_APP_LINK_ID")).build(), (Activity) target);
        } else if (Intrinsics.areEqual(item, (Object) ShareChannels.getTwitterKey())) {
            target = this.shareListener.holder.activity;
            Intent it = new Intent("android.intent.action.SEND");
            it.putExtra("android.intent.extra.TEXT", ResourceUtil.getString(R.string.title_invite_join_zalsabex) + "\n" + "http://chatapp.example");
            it.setType("*/*");
            // Lists only the activities that can handle this SEND intent with its text type.
            Iterator it2 = target.getPackageManager().queryIntentActivities(it, 65536).iterator();
            // look for the Twitter app among the activities able to handle the share
            do {
                if (!it2.hasNext()) {
                    found = false;
                    break;
                }
                ResolveInfo resolveInfo = (ResolveInfo) it2.next();
                ResolveInfo it3 = resolveInfo;
                // The first activity whose package starts with com.twitter.android becomes the
                // explicit target, so no chooser appears.
                if (kotlin.text.StringsKt.startsWith(it3.activityInfo.packageName, "com.twitter.android", false)) {
                    it.setClassName(it3.activityInfo.packageName, it3.activityInfo.name);
                    break;
                }
            } while (found);
            // When no such app is installed, nothing is started and no message is shown.
            if (found) {
                target.startActivity(it);
            }
        } else if (Intrinsics.areEqual(item, (Object) ShareChannels.getSmsKey())) {
            target = this.shareListener.holder.activity;
            // An sms: URI without a number opens a blank message whose body comes from the
            // sms_body extra. It is wrapped in a chooser titled with the email string.
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("sms:"));
            sendIntent.putExtra("sms_body", ResourceUtil.getString(R.string.text_invite_join_zalsabex_message));
            target.startActivity(Intent.createChooser(sendIntent, ResourceUtil.getString(R.string.title_send_email)));
        } else if (Intrinsics.areEqual(item, (Object) ShareChannels.getEmailKey())) {
            target = this.shareListener.holder.activity;
            Intent intent = new Intent("android.intent.action.SEND", Uri.fromParts("mailto", "", null));
            // setType clears the mailto data set in the constructor, so the chooser offers apps
            // that handle message/rfc822.
            intent.setType("message/rfc822");
            intent.putExtra("android.intent.extra.SUBJECT", ResourceUtil.getString(R.string.LANGUAGE_APP_NAME_DASHBOARD));
            intent.putExtra("android.intent.extra.TEXT", ResourceUtil.getString(R.string.title_invite_join_zalsabex) + "\n" + "http://chatapp.example");
            target.startActivity(Intent.createChooser(intent, ResourceUtil.getString(R.string.title_send_email)));
        }
    }
}
