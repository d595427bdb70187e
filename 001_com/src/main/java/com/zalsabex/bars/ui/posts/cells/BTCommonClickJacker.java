package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.bars.data.BTBarPostInfo;

/**
 * Click actions shared by the bar cells.
 */
public class BTCommonClickJacker {

    /** Offers the thread's title and text to the apps that can share plain text. */
    public static void ShowShareDialog(Context context, BTBarPostInfo info) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getThreadTitle());
        intent.putExtra(Intent.EXTRA_TEXT, info.getContent());
        context.startActivity(Intent.createChooser(intent, info.getThreadTitle()));
    }
}
