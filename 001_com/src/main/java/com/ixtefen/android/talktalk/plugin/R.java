package com.ixtefen.android.talktalk.plugin;

/**
 * The plugin's R: the view and layout ids its adapters name. Values are the ones the app's
 * resource tables (com.zalsabex.ResourceIds, LayoutRes) give the same names.
 */
public final class R {

  public static final class id {
    public static final int ttContainer = 2131822305;
    public static final int ttGuardianName = 2131822310;
    public static final int ttGuardianRank = 2131822306;
    public static final int ttNumberEight = 2131822582;
    public static final int ttNumberFive = 2131822579;
    public static final int ttNumberFour = 2131822578;
    public static final int ttNumberNine = 2131822583;
    public static final int ttNumberOne = 2131822574;
    public static final int ttNumberSeven = 2131822581;
    public static final int ttNumberSix = 2131822580;
    public static final int ttNumberThree = 2131822576;
    public static final int ttNumberTwo = 2131822575;
    public static final int ttNumberZero = 2131822577;
    public static final int ttSilverCount = 2131822311;
    public static final int ttUserAvatar = 2131822308;
    public static final int ttUserTypeIcon = 2131822520;
    public static final int tt_diamond = 2131822309;
  }

  public static final class layout {
    public static final int guardian_item = LayoutRes.guardian_item;
  }
}
