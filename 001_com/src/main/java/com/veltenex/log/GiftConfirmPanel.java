/*
 * Holds pixel values for fixed dp sizes, VALUE_n being n dp converted by DensityUtil.dpToPx. The
 * constants are computed once, in declaration order, when the interface is first initialized,
 * which happens the first time any of these fields is read. Later density or configuration changes
 * don't update them. Each field has its own static helper, which runs
 * DensityUtil.ensureInitialized() before converting.
 */
package com.veltenex.log;

import com.veltenex.chatcodec.DensityUtil;

// Pixel sizes for common dp values
public interface GiftConfirmPanel {
    /**
     * Reading this or any other field here triggers computation of all of them.
     */
    public static final int VALUE_1 = initValue1();
    /**
     * Interface static methods are implicitly public, so these helpers can be called directly and
     * compute a fresh value on each call, unlike the cached field.
     */
    static int initValue1() {
        // If ensureInitialized or dpToPx throws here, interface initialization fails, and later
        // reads of any field throw NoClassDefFoundError.
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(1);
    }

    public static final int VALUE_2 = initValue2();
    static int initValue2() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(2);
    }

    public static final int VALUE_3 = initValue3();
    static int initValue3() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(3);
    }

    public static final int VALUE_4 = initValue4();
    static int initValue4() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(4);
    }

    public static final int VALUE_5 = initValue5();
    static int initValue5() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(5);
    }

    public static final int VALUE_6 = initValue6();
    static int initValue6() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(6);
    }

    public static final int VALUE_7 = initValue7();
    static int initValue7() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(7);
    }

    public static final int VALUE_8 = initValue8();
    static int initValue8() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(8);
    }

    /**
     * Only the listed sizes exist; there is no VALUE_9 or VALUE_11, so a new size needs both a
     * field and a helper of its own.
     */
    public static final int VALUE_10 = initValue10();
    static int initValue10() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(10);
    }

    public static final int VALUE_12 = initValue12();
    static int initValue12() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(12);
    }

    public static final int VALUE_13 = initValue13();
    static int initValue13() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(13);
    }

    public static final int VALUE_14 = initValue14();
    static int initValue14() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(14);
    }

    public static final int VALUE_15 = initValue15();
    static int initValue15() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(15);
    }

    public static final int VALUE_16 = initValue16();
    static int initValue16() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(16);
    }

    public static final int VALUE_20 = initValue20();
    static int initValue20() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(20);
    }

    public static final int VALUE_24 = initValue24();
    static int initValue24() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(24);
    }

    public static final int VALUE_25 = initValue25();
    static int initValue25() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(25);
    }

    public static final int VALUE_26 = initValue26();
    static int initValue26() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(26);
    }

    public static final int VALUE_40 = initValue40();
    static int initValue40() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(40);
    }

    public static final int VALUE_50 = initValue50();
    static int initValue50() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(50);
    }

    public static final int VALUE_55 = initValue55();
    static int initValue55() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(55);
    }

    public static final int VALUE_66 = initValue66();
    static int initValue66() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(66);
    }

    public static final int VALUE_80 = initValue80();
    static int initValue80() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(80);
    }

    public static final int VALUE_355 = initValue355();
    static int initValue355() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(355);
    }

    public static final int VALUE_1200 = initValue1200();
    static int initValue1200() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(1200);
    }

    /**
     * From here the fields are in no numeric order, which is harmless because each initializer
     * uses only its own literal.
     */
    public static final int VALUE_56 = initValue56();
    static int initValue56() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(56);
    }

    public static final int VALUE_300 = initValue300();
    static int initValue300() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(300);
    }

    /**
     * Keep initializers free of references to other constants here; reading a field declared
     * further down during initialization would give 0.
     */
    public static final int VALUE_272 = initValue272();
    static int initValue272() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(272);
    }

    public static final int VALUE_32 = initValue32();
    static int initValue32() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(32);
    }

    public static final int VALUE_30 = initValue30();
    static int initValue30() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(30);
    }

    public static final int VALUE_68 = initValue68();
    static int initValue68() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(68);
    }

    public static final int VALUE_82 = initValue82();
    static int initValue82() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(82);
    }

    public static final int VALUE_18 = initValue18();
    static int initValue18() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(18);
    }

    public static final int VALUE_46 = initValue46();
    static int initValue46() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(46);
    }

    public static final int VALUE_48 = initValue48();
    static int initValue48() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(48);
    }

    /**
     * Last constant; once it is assigned, initialization is complete and every value stays fixed
     * for as long as the interface is loaded.
     */
    public static final int VALUE_60 = initValue60();
    static int initValue60() {
        DensityUtil.ensureInitialized(); return DensityUtil.dpToPx(60);
    }

}
