package com.ixtefen.android.talktalk.plugin;

/**
 * This package's resource names. Every resource lives in the app's one table, so each constant is
 * the id com.zalsabex.R gives the same name (pinned in res/values/public.xml).
 */
public final class R {
    public static final class id {
        public static final int ttCloseButton = com.zalsabex.R.id.ttCloseButton;
        public static final int ttContainer = com.zalsabex.R.id.ttContainer;
        public static final int ttEndStreamWatcher = com.zalsabex.R.id.ttEndStreamWatcher;
        public static final int ttGuardianName = com.zalsabex.R.id.ttGuardianName;
        public static final int ttGuardianRank = com.zalsabex.R.id.ttGuardianRank;
        public static final int ttNumberEight = com.zalsabex.R.id.ttNumberEight;
        public static final int ttNumberFive = com.zalsabex.R.id.ttNumberFive;
        public static final int ttNumberFour = com.zalsabex.R.id.ttNumberFour;
        public static final int ttNumberNine = com.zalsabex.R.id.ttNumberNine;
        public static final int ttNumberOne = com.zalsabex.R.id.ttNumberOne;
        public static final int ttNumberSeven = com.zalsabex.R.id.ttNumberSeven;
        public static final int ttNumberSix = com.zalsabex.R.id.ttNumberSix;
        public static final int ttNumberThree = com.zalsabex.R.id.ttNumberThree;
        public static final int ttNumberTwo = com.zalsabex.R.id.ttNumberTwo;
        public static final int ttNumberZero = com.zalsabex.R.id.ttNumberZero;
        public static final int ttSilverCount = com.zalsabex.R.id.ttSilverCount;
        public static final int ttUserAvatar = com.zalsabex.R.id.ttUserAvatar;
        public static final int ttUserTypeIcon = com.zalsabex.R.id.ttUserTypeIcon;
        public static final int tt_diamond = com.zalsabex.R.id.tt_diamond;
    }

    public static final class layout {
        public static final int activity_live_show_end = com.zalsabex.R.layout.activity_live_show_end;
        public static final int guardian_item = com.zalsabex.R.layout.guardian_item;
    }
}
