/*
 * Holds one copied item as a tag, the transferable's class name and transfer string, the copy
 * time, a source label and an author. It stores these as one line under "data" in the private
 * "clipboard" preferences. getTransferable rebuilds the object by instantiating the stored class
 * reflectively and feeding it the payload, returning null when the entry is expired, incomplete or
 * fails to rebuild. The one-argument constructor leaves those fields unset until load reads a
 * saved line.
 */
package com.veltenex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltenex.app.AppContext;
import com.veltenex.config.BBITransferable;
import com.veltenex.log.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ClipboardEntry {
    final ClipboardHelper owner;
    private int tag;
    private String source;
    private String author;
    private String className;
    private String payload;
    private Date timestamp;

    public ClipboardEntry(ClipboardHelper clipboardhelper) {
        owner = clipboardhelper;
        tag = -99;
        source = "src/chat";
    }

    public ClipboardEntry(ClipboardHelper clipboardhelper, BBITransferable bbitransferable) {
        owner = clipboardhelper;
        tag = -99;
        source = "src/chat";
        className = bbitransferable.getClass().getName();
        payload = bbitransferable.toTransferString();
        tag = bbitransferable.getTag();
        timestamp = new Date();
        // getAuthor reports "unknown" as an empty author, and setAuthor ignores null or empty
        // names, so this default stays until a real name is given.
        author = "unknown";
    }

    public final void setSource(String s) {
        source = s;
    }

    public final void setAuthor(String s) {
        if (!TextUtils.isEmpty(s)) {
            author = s;
        }
    }

    public final Object getTransferable() {
        // Whole minutes come from integer division, so an entry copied 9 min 59 s ago is still
        // live and one copied 10 minutes ago is not; tag 0 never expires.
        boolean flag;
        // Entries with a non-zero tag expire ten minutes after they were copied
        if (payload != null && timestamp != null && (tag == 0 || (new Date().getTime() - timestamp.getTime()) / 60000L < 10L)) {
            flag = true;
        } else {
            flag = false;
        }
        BBITransferable bbitransferable = null;
        if (flag) {
            try {
                // Needs an accessible no-argument constructor; any failure, such as a null class
                // name, is logged and null returned.
                bbitransferable = (BBITransferable)Class.forName(className).newInstance();
                bbitransferable.fromTransferString(payload);
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
        return bbitransferable;
    }

    // Stored as tag;class;payload;time;source;author with each part URL-encoded
    public final void save() {
        // Encoding turns any ';' inside a part into %3B, so load's split yields exactly six parts.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        String s = String.format(Locale.US, "%d;%s;%s;%s;%s;%s", new Object[] {
            Integer.valueOf(tag), URLEncoder.encode(className), URLEncoder.encode(payload), URLEncoder.encode(simpledateformat.format(timestamp)), URLEncoder.encode(source), URLEncoder.encode(author)
        });
        android.content.SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE).edit();
        editor.putString("data", s);
        editor.commit();
    }

    public final void load() {
        String s = AppContext.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE).getString("data", "");
        try {
            String parts[] = s.split(";");
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // Any other part count leaves the fields untouched; a bad number or date throws and is
            // logged after earlier fields were already set.
            if (parts.length == 6) {
                tag = Integer.valueOf(parts[0]).intValue();
                className = URLDecoder.decode(parts[1]);
                payload = URLDecoder.decode(parts[2]);
                timestamp = simpledateformat.parse(URLDecoder.decode(parts[3]));
                source = URLDecoder.decode(parts[4]);
                author = URLDecoder.decode(parts[5]);
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    public final int getTag() {
        return tag;
    }

    public final String getSource() {
        return source;
    }

    public final String getAuthor() {
        return "unknown".equals(author) ? "" : author;
    }
}
