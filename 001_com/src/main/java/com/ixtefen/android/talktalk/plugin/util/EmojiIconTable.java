/*
 * Maps emoji icon names to drawable resource ids in a HashMap filled by its constructor.
 * EmojiIconMap holds the one instance used for lookups.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.talktalk.plugin.DrawableRes;

import java.util.HashMap;

final class EmojiIconTable extends HashMap<String, Integer> {

    EmojiIconTable() {
        // A later put with the same key would replace the earlier value, so each key must appear
        // only once.
        put("eicon_logo", DrawableRes.eicon_logo);
        put("eicon_smile", DrawableRes.eicon_smile);
        put("eicon_angry", DrawableRes.eicon_angry);
        // Key and drawable names do not always match, as here where "eicon_unlucky" maps to
        // eicon_xd. Search by key when changing an entry.
        put("eicon_unlucky", DrawableRes.eicon_xd);
        put("eicon_sad", DrawableRes.eicon_sad);
        put("eicon_cry", DrawableRes.eicon_cry);
        put("eicon_good", DrawableRes.eicon_good);
        put("eicon_sweat", DrawableRes.eicon_sweat);
        put("eicon_lucky", DrawableRes.eicon_lucky);
        put("eicon_shy", DrawableRes.eicon_shy);
        put("eicon_mad", DrawableRes.eicon_mad);
        // "eicon_heartbroken" uses the eicon_broken drawable.
        put("eicon_heartbroken", DrawableRes.eicon_broken);
        put("eicon_blur", DrawableRes.eicon_blur);
        put("eicon_vomit", DrawableRes.eicon_vomit);
        put("eicon_shock", DrawableRes.eicon_shock);
        put("eicon_cool", DrawableRes.eicon_cool);
        put("eicon_normal", DrawableRes.eicon_normal);
        put("eicon_evil", DrawableRes.eicon_evil);
        // "eicon_salute" and the next key, "eicon_pirate", point to eicon_gentleman and
        // eicon_beach.
        put("eicon_salute", DrawableRes.eicon_gentleman);
        put("eicon_pirate", DrawableRes.eicon_beach);
        put("eicon_no", DrawableRes.eicon_no);
        put("eicon_money", DrawableRes.eicon_money);
        put("eicon_clap", DrawableRes.eicon_clap);
        // "eicon_drool", "eicon_sleep" and "eicon_mustache" map to eicon_drooling, eicon_sleeping
        // and eicon_boyish.
        put("eicon_drool", DrawableRes.eicon_drooling);
        put("eicon_bang", DrawableRes.eicon_bang);
        put("eicon_sleep", DrawableRes.eicon_sleeping);
        put("eicon_mustache", DrawableRes.eicon_boyish);
        put("eicon_fighting", DrawableRes.eicon_fighting);
        put("eicon_spin", DrawableRes.eicon_spin);
        put("eicon_gangster", DrawableRes.eicon_gangster);
        put("eicon_punk", DrawableRes.eicon_punk);
        put("eicon_lips_sealed", DrawableRes.eicon_lipsaresealed);
        put("eicon_radio", DrawableRes.eicon_radio);
        put("eicon_rap", DrawableRes.eicon_rap);
        put("eicon_bye", DrawableRes.eicon_bye);
        put("eicon_devil", DrawableRes.eicon_devil);
        // "eicon_lonely" maps to eicon_strokes, and "eicon_nerdy" maps to eicon_nerd.
        put("eicon_lonely", DrawableRes.eicon_strokes);
        put("eicon_nerdy", DrawableRes.eicon_nerd);
        // This key has no "eicon_" prefix, so a lookup must pass "shrug" exactly.
        put("shrug", DrawableRes.eicon_shrug);
        put("eicon_stone", DrawableRes.eicon_stone);
        put("eicon_flower", DrawableRes.eicon_flower);
        put("eicon_angel", DrawableRes.eicon_angel);
        put("eicon_unfair", DrawableRes.eicon_unfair);
        put("eicon_clown", DrawableRes.eicon_clown);
        put("eicon_hush", DrawableRes.eicon_hush);
        put("eicon_cute", DrawableRes.eicon_cute);
        put("eicon_game", DrawableRes.eicon_game);
        // "eicon_praying" uses the eicon_prayer drawable.
        put("eicon_praying", DrawableRes.eicon_prayer);
        put("eicon_surrender", DrawableRes.eicon_surrender);
    }
}
