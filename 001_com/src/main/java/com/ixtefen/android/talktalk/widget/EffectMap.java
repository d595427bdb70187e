/*
 * Fixed table of twelve sound effects keyed 0 through 11. Each entry pairs an mp3 file name with a
 * title string resource and a sound resource. Extending LinkedHashMap keeps insertion order. The
 * adapter and the click listener look entries up by list position, so the keys must stay
 * contiguous from 0 with no gaps.
 */
package com.ixtefen.android.talktalk.widget;

import java.util.LinkedHashMap;

import com.ixtefen.android.talktalk.plugin.SoundEffectRes;
import com.ixtefen.android.talktalk.plugin.StringRes;

final class EffectMap extends LinkedHashMap<Integer, SoundEffect> {
  EffectMap() {
    // Key order is display order, and key 0 is the first item in the list. A new effect needs the
    // next unused key, for example 12, or the adapter's position lookup returns null.
    this.put(0, new SoundEffect("shock.mp3", StringRes.tt_effect_shock,
        SoundEffectRes.shock));
    this.put(1, new SoundEffect("lol.mp3", StringRes.tt_effect_lol,
        SoundEffectRes.lol));
    this.put(2, new SoundEffect("spit.mp3", StringRes.tt_effect_spit,
        SoundEffectRes.spit));
    this.put(3, new SoundEffect("spy.mp3", StringRes.tt_effect_spy,
        SoundEffectRes.spy));
    this.put(4, new SoundEffect("spring.mp3", StringRes.tt_effect_spring,
        SoundEffectRes.spring));
    this.put(5, new SoundEffect("oops.mp3", StringRes.tt_effect_oops,
        SoundEffectRes.oops));
    this.put(6, new SoundEffect("punch.mp3", StringRes.tt_effect_punch,
        SoundEffectRes.punch));
    this.put(7, new SoundEffect("cheer.mp3", StringRes.tt_effect_cheer,
        SoundEffectRes.cheer));
    this.put(8, new SoundEffect("ninja.mp3", StringRes.tt_effect_ninja,
        SoundEffectRes.ninja));
    this.put(9, new SoundEffect("horn.mp3", StringRes.tt_effect_horn,
        SoundEffectRes.horn));
    this.put(10, new SoundEffect("bounce.mp3", StringRes.tt_effect_bounce,
        SoundEffectRes.bounce));
    this.put(11, new SoundEffect("fail.mp3", StringRes.tt_effect_fail,
        SoundEffectRes.fail));
  }
}
