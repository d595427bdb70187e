/*
 * Four static lookup tables map a color index from 0 to 17 to resource IDs: a pick_colorN
 * drawable, a ColorResources pick_colorN entry, a pick_bg_colorN drawable and a pick_bg_colorN_70
 * drawable. The maps share one key set, so a single index picks matching entries across all four.
 * The static block fills them once, when the class is first loaded, and the getters hand out the
 * same map instances.
 */
package com.zalsabex.video.doodle;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Holds only static state. ColorItemClickListener indexes pickColorResIds with its adapter
 * position, so that position must be one of these keys.
 */
public final class ColorPickerResources {
    /**
     * Key N maps to DrawableRes.pick_colorN; for example, index 3 yields pick_color3, which the
     * click handler sets as the preview background.
     */
    public static final HashMap<Integer, Integer> pickColorResIds;
    /**
     * Same keys as pickColorResIds, but the values come from ColorResources rather than
     * DrawableRes, so one index gives both a drawable and this second resource ID.
     */
    public static final HashMap<Integer, Integer> pickColorAltResIds;
    /**
     * Key N maps to DrawableRes.pick_bg_colorN. The field is public and final, so the reference
     * cannot change, but any caller can still put or remove entries.
     */
    public static final HashMap<Integer, Integer> bgColorResIds;
    /**
     * Key N maps to pick_bg_colorN_70, pairing with bgColorResIds so index N gives both background
     * drawables.
     */
    public static final HashMap<Integer, Integer> bgColorTranslucentResIds;

    /**
     * Returns the map instance itself, so a get with a key outside 0 to 17 returns null, and
     * calling intValue() on that throws NullPointerException.
     */
    public static final HashMap<Integer, Integer> getPickColorResIds() {
        return pickColorResIds;
    }

    /**
     * No copy is made, so a put through this reference is seen by every reader of
     * pickColorAltResIds.
     */
    public static final HashMap<Integer, Integer> getPickColorAltResIds() {
        return pickColorAltResIds;
    }

    /**
     * Returns the shared bgColorResIds map; 17 is the highest key present.
     */
    public static final HashMap<Integer, Integer> getBgColorResIds() {
        return bgColorResIds;
    }

    /**
     * Returns the shared bgColorTranslucentResIds map, keyed the same way as bgColorResIds.
     */
    public static final HashMap<Integer, Integer> getBgColorTranslucentResIds() {
        return bgColorTranslucentResIds;
    }

    static {
        // One boxed zero is reused as the first key. HashMap matches keys by equals, so a later
        // lookup with Integer.valueOf(0) or an autoboxed 0 finds it.
        Integer zero = Integer.valueOf(0);
        // hashMapOf puts the 18 pairs into a new HashMap in argument order. The keys are distinct,
        // but a repeated key would keep only its last value.
        pickColorResIds = MapsKt.hashMapOf(TuplesKt.to(zero, Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color0)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color6)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color7)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color8)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color9)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color10)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color11)), TuplesKt.to(Integer.valueOf(12), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color12)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color13)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color14)), TuplesKt.to(Integer.valueOf(15), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color15)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color16)), TuplesKt.to(Integer.valueOf(17), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_color17)));
        // Built with the same keys in the same order as pickColorResIds. Adding a color means
        // adding key 18 to all four maps, or a lookup of 18 in any map lacking it returns null.
        pickColorAltResIds = MapsKt.hashMapOf(TuplesKt.to(zero, Integer.valueOf(com.zalsabex.video.ColorResources.pick_color0)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color6)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color7)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color8)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color9)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color10)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color11)), TuplesKt.to(Integer.valueOf(12), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color12)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color13)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color14)), TuplesKt.to(Integer.valueOf(15), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color15)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color16)), TuplesKt.to(Integer.valueOf(17), Integer.valueOf(com.zalsabex.video.ColorResources.pick_color17)));
        // Background drawables for keys 0 through 17, one per pick color index.
        bgColorResIds = MapsKt.hashMapOf(TuplesKt.to(zero, Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color0)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color1)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color2)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color3)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color4)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color5)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color6)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color7)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color8)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color9)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color10)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color11)), TuplesKt.to(Integer.valueOf(12), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color12)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color13)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color14)), TuplesKt.to(Integer.valueOf(15), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color15)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color16)), TuplesKt.to(Integer.valueOf(17), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color17)));
        // The _70 variants, again keyed 0 through 17. Class initialization finishes before code
        // outside the class can reach a getter, so every map is filled by then.
        bgColorTranslucentResIds = MapsKt.hashMapOf(TuplesKt.to(zero, Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color0_70)), TuplesKt.to(Integer.valueOf(1), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color1_70)), TuplesKt.to(Integer.valueOf(2), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color2_70)), TuplesKt.to(Integer.valueOf(3), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color3_70)), TuplesKt.to(Integer.valueOf(4), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color4_70)), TuplesKt.to(Integer.valueOf(5), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color5_70)), TuplesKt.to(Integer.valueOf(6), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color6_70)), TuplesKt.to(Integer.valueOf(7), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color7_70)), TuplesKt.to(Integer.valueOf(8), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color8_70)), TuplesKt.to(Integer.valueOf(9), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color9_70)), TuplesKt.to(Integer.valueOf(10), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color10_70)), TuplesKt.to(Integer.valueOf(11), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color11_70)), TuplesKt.to(Integer.valueOf(12), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color12_70)), TuplesKt.to(Integer.valueOf(13), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color13_70)), TuplesKt.to(Integer.valueOf(14), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color14_70)), TuplesKt.to(Integer.valueOf(15), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color15_70)), TuplesKt.to(Integer.valueOf(16), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color16_70)), TuplesKt.to(Integer.valueOf(17), Integer.valueOf(com.zalsabex.video.DrawableRes.pick_bg_color17_70)));
    }
}
