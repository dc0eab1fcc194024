/*
 * Groups int constants into nested holder classes, one per kind named by the class, with no
 * methods. Styleable builds int arrays from Attr constants next to small index constants, and
 * every other class is a flat table. Scalar values are compile-time constants, so classes that
 * read them get the numbers copied in when they are compiled and must be rebuilt after a value
 * here changes. The arrays are created when Styleable is first initialized.
 */
package com.privetix.system;

public final class ResourceIds {

    /**
     * Array positions follow the listed order, not numeric order: array1[0] is Attr.attr4
     * (2130903247) and array1[1] is Attr.attr1 (2130903251).
     */
    public static final class Styleable {

        /**
         * The item constants take only 0, 1 and 2; as positions, 0 and 1 fit array1 (length 2),
         * all three fit array2 (length 3) and only 0 fits array3 (length 1).
         */
        public static final int item3 = 1;

        /**
         * item1, item2 and item6 share 0, and item3 and item4 share 1, so two names with the same
         * value cannot both be case labels in one switch; that would not compile.
         */
        public static final int item2 = 0;
        public static final int[] array1 = { Attr.attr4, Attr.attr1 };

        public static final int item1 = 0;
        public static final int item5 = 2;

        public static final int item4 = 1;
        /**
         * Holds attr6, attr2 and attr3, whose values 2130903230, 2130903231 and 2130903232 ascend
         * by one, so here list order and numeric order agree.
         */
        public static final int[] array2 = { Attr.attr6, Attr.attr2, Attr.attr3 };
        public static final int item6 = 0;
        /**
         * One element, so reading it with item5 (2) or any index other than 0 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] array3 = { Attr.attr5 };
    }

    /**
     * Twenty-four constants, color1 to color24 with no number missing, all values distinct; names
     * do not follow value, e.g. color24 (2131558400) is the smallest.
     */
    public static final class Color2 {

        public static final int color19 = 2131558831;

        public static final int color17 = 2131558603;

        public static final int color18 = 2131558705;

        public static final int color15 = 2131558601;

        public static final int color16 = 2131558602;

        public static final int color13 = 2131558599;

        public static final int color14 = 2131558600;

        public static final int color11 = 2131558597;

        public static final int color12 = 2131558598;

        /**
         * color8 to color17 form a run in which each equals 2131558586 plus its number, so color12
         * is 2131558598.
         */
        public static final int color9 = 2131558595;

        public static final int color10 = 2131558596;

        public static final int color24 = 2131558400;

        public static final int color23 = 2131558830;

        public static final int color8 = 2131558594;

        public static final int color22 = 2131558829;

        public static final int color7 = 2131558563;

        public static final int color21 = 2131558828;

        public static final int color6 = 2131558407;

        /**
         * color20 to color23 are 2131558827 to 2131558830 in order and color19 follows at
         * 2131558831, while color5 (2131558825) sits below color4 (2131558826).
         */
        public static final int color20 = 2131558827;

        public static final int color5 = 2131558825;

        public static final int color4 = 2131558826;

        public static final int color3 = 2131558406;

        public static final int color2 = 2131558564;

        public static final int color1 = 2131558704;
    }

    /**
     * Fifty-seven constants, layout1 to layout57 with none missing, all values distinct; 48 of
     * them fill 2131493241 to 2131493288 without a gap and the other nine lie below that range.
     */
    public static final class Layout2 {

        /**
         * Name order does not track value: layout1 is 2131493247, layout2 is 2131493277 and
         * layout3 drops to 2131492978.
         */
        public static final int layout44 = 2131493253;

        public static final int layout2 = 2131493277;

        public static final int layout45 = 2131493254;

        public static final int layout3 = 2131492978;

        public static final int layout4 = 2131493260;

        public static final int layout5 = 2131492967;

        public static final int layout6 = 2131493259;

        public static final int layout7 = 2131493250;

        public static final int layout8 = 2131493273;

        public static final int layout9 = 2131493271;

        public static final int layout39 = 2131493251;

        public static final int layout38 = 2131493255;

        public static final int layout10 = 2131493249;

        public static final int layout37 = 2131493248;

        public static final int layout11 = 2131493256;

        public static final int layout36 = 2131493262;

        public static final int layout12 = 2131492976;

        public static final int layout35 = 2131493246;

        public static final int layout13 = 2131493258;

        public static final int layout34 = 2131493272;

        public static final int layout14 = 2131492977;

        public static final int layout15 = 2131493261;

        public static final int layout33 = 2131493245;

        public static final int layout16 = 2131493274;

        public static final int layout17 = 2131492980;

        public static final int layout18 = 2131493263;

        public static final int layout32 = 2131493270;

        public static final int layout19 = 2131493070;

        public static final int layout20 = 2131493265;

        public static final int layout31 = 2131493244;

        public static final int layout21 = 2131493080;

        public static final int layout22 = 2131493264;

        public static final int layout30 = 2131493268;

        public static final int layout23 = 2131493235;

        public static final int layout1 = 2131493247;

        public static final int layout24 = 2131493267;

        public static final int layout29 = 2131493243;

        public static final int layout25 = 2131493241;

        public static final int layout26 = 2131493266;

        public static final int layout28 = 2131493269;

        public static final int layout27 = 2131493242;

        public static final int layout57 = 2131493257;

        public static final int layout40 = 2131493275;

        public static final int layout56 = 2131493288;

        public static final int layout41 = 2131493252;

        public static final int layout55 = 2131493287;

        public static final int layout42 = 2131493276;

        public static final int layout54 = 2131493286;

        public static final int layout43 = 2131493278;

        public static final int layout53 = 2131493285;

        public static final int layout48 = 2131493279;

        /**
         * Lowest value in this class, 45 below the next one, layout5 at 2131492967.
         */
        public static final int layout46 = 2131492922;

        public static final int layout52 = 2131493284;

        public static final int layout49 = 2131493280;

        public static final int layout51 = 2131493283;

        public static final int layout50 = 2131493281;

        public static final int layout47 = 2131493282;
    }

    public static final class Id {

        /** Layouts of the player control bar (PlayerControlView): theme "2" and the default. */
        public static final int LAYOUT_ALT = 0x7f0a0301;

        /**
         * LAYOUT_DEFAULT is exactly one below LAYOUT_ALT; in decimal the pair is 2131362560 and
         * 2131362561, above every decimal constant in this class, whose largest is id16 at
         * 2131362017.
         */
        public static final int LAYOUT_DEFAULT = 0x7f0a0300;

        /**
         * id8 to id15 run without gaps from 2131361998 to 2131362005, so each equals 2131361990
         * plus its number; id10, for instance, is 2131362000.
         */
        public static final int id9 = 2131361999;

        public static final int id8 = 2131361998;

        public static final int id15 = 2131362005;

        public static final int id16 = 2131362017;

        public static final int id13 = 2131362003;

        public static final int id14 = 2131362004;

        public static final int id11 = 2131362001;

        public static final int id12 = 2131362002;

        /**
         * id1 (2131362016) and id16 (2131362017) are adjacent despite their names, and id17
         * (2131361863) is the smallest value here.
         */
        public static final int id1 = 2131362016;

        public static final int id10 = 2131362000;

        public static final int id5 = 2131361893;

        public static final int id6 = 2131361969;

        public static final int id3 = 2131361864;

        public static final int id4 = 2131361873;

        public static final int id7 = 2131361996;

        public static final int id2 = 2131361968;

        public static final int id17 = 2131361863;
    }

    /**
     * Forty-three numbered constants, drawable1 to drawable43 with none missing and all values
     * distinct, range from drawable42 (2131230834) to drawable15 (2131231604).
     */
    public static final class Drawable2 {

        /** Views of the player control bar layouts. */
        public static final int PLAY_BUTTON = 0x7f080700;

        /**
         * PLAY_BUTTON to CONTROL_BAR take the nine consecutive values 0x7f080700 to 0x7f080708;
         * the lowest is 2131232512 in decimal, above every numbered drawable here, so the two
         * groups never coincide.
         */
        public static final int SEEK_BAR = 0x7f080701;

        public static final int STATE_ICON = 0x7f080702;

        public static final int BUFFERING_BAR = 0x7f080703;

        public static final int DURATION_TEXT = 0x7f080704;

        public static final int POSITION_TEXT = 0x7f080705;

        public static final int TOP_BAR = 0x7f080706;

        public static final int BOTTOM_BAR = 0x7f080707;

        public static final int CONTROL_BAR = 0x7f080708;

        public static final int drawable25 = 2131231563;

        public static final int drawable24 = 2131231013;

        public static final int drawable10 = 2131231547;

        public static final int drawable23 = 2131231564;

        public static final int drawable9 = 2131231270;

        public static final int drawable22 = 2131230959;

        public static final int drawable8 = 2131231568;

        public static final int drawable21 = 2131231561;

        public static final int drawable7 = 2131231597;

        public static final int drawable20 = 2131230954;

        public static final int drawable6 = 2131231271;

        public static final int drawable19 = 2131231562;

        public static final int drawable43 = 2131231552;

        public static final int drawable18 = 2131230934;

        public static final int drawable16 = 2131230906;

        public static final int drawable14 = 2131231558;

        public static final int drawable15 = 2131231604;

        public static final int drawable13 = 2131230894;

        /**
         * drawable12 (2131231555) opens an unbroken run of fourteen values up to drawable8
         * (2131231568); drawable5, drawable3 and drawable14 follow it as 2131231556, 2131231557
         * and 2131231558.
         */
        public static final int drawable12 = 2131231555;

        public static final int drawable11 = 2131230867;

        public static final int drawable33 = 2131231596;

        public static final int drawable5 = 2131231556;

        public static final int drawable4 = 2131230862;

        public static final int drawable32 = 2131231201;

        public static final int drawable3 = 2131231557;

        public static final int drawable31 = 2131231567;

        public static final int drawable2 = 2131230901;

        public static final int drawable1 = 2131231210;

        public static final int drawable29 = 2131231565;

        public static final int drawable30 = 2131231133;

        public static final int drawable34 = 2131231209;

        public static final int drawable28 = 2131231132;

        public static final int drawable27 = 2131231566;

        public static final int drawable38 = 2131231311;

        public static final int drawable26 = 2131231127;

        public static final int drawable41 = 2131231373;

        public static final int drawable42 = 2131230834;

        public static final int drawable17 = 2131231560;

        public static final int drawable40 = 2131231372;

        public static final int drawable37 = 2131231429;

        public static final int drawable39 = 2131231314;

        public static final int drawable36 = 2131231267;

        public static final int drawable35 = 2131231559;
    }

    /**
     * Holds the two hex constants below and dimen1 to dimen71, with no number missing.
     */
    public static final class Dimen {

        /** Icons of the player control bar's play/pause toggle. */
        public static final int PLAY_ICON = 0x7f020500;

        /**
         * PAUSE_ICON is one above PLAY_ICON; in decimal they are 2130838784 and 2130838785, below
         * every numbered dimen here, so the two groups do not overlap.
         */
        public static final int PAUSE_ICON = 0x7f020501;

        public static final int dimen50 = 2131166072;

        public static final int dimen51 = 2131166061;

        public static final int dimen52 = 2131166058;

        public static final int dimen53 = 2131166079;

        public static final int dimen49 = 2131165285;

        public static final int dimen54 = 2131166074;

        public static final int dimen55 = 2131166059;

        public static final int dimen56 = 2131166060;

        /**
         * dimen57 to dimen66 each equal 2131166005 plus their number, so dimen60 is 2131166065;
         * the run continues at 2131166072 with dimen50 and 2131166073 with dimen67.
         */
        public static final int dimen57 = 2131166062;

        public static final int dimen58 = 2131166063;

        public static final int dimen59 = 2131166064;

        public static final int dimen40 = 2131165308;

        public static final int dimen60 = 2131166065;

        public static final int dimen41 = 2131165668;

        public static final int dimen61 = 2131166066;

        public static final int dimen42 = 2131165664;

        public static final int dimen62 = 2131166067;

        public static final int dimen1 = 2131165307;

        public static final int dimen63 = 2131166068;

        public static final int dimen2 = 2131166041;

        public static final int dimen64 = 2131166069;

        public static final int dimen3 = 2131165296;

        public static final int dimen65 = 2131166070;

        public static final int dimen66 = 2131166071;

        public static final int dimen45 = 2131166040;

        public static final int dimen67 = 2131166073;

        public static final int dimen46 = 2131166042;

        public static final int dimen68 = 2131166080;

        public static final int dimen47 = 2131165666;

        public static final int dimen69 = 2131166081;

        public static final int dimen48 = 2131165667;

        public static final int dimen70 = 2131166082;

        /**
         * dimen53 and dimen68 to dimen70 hold 2131166079 to 2131166082, and dimen9, dimen7 and
         * dimen8 continue that run to 2131166085 in that value order.
         */
        public static final int dimen7 = 2131166084;

        public static final int dimen8 = 2131166085;

        public static final int dimen9 = 2131166083;

        public static final int dimen43 = 2131166013;

        public static final int dimen44 = 2131165665;

        public static final int dimen71 = 2131165670;

        public static final int dimen26 = 2131165300;

        public static final int dimen29 = 2131165896;

        public static final int dimen27 = 2131165999;

        public static final int dimen28 = 2131165301;

        public static final int dimen21 = 2131165744;

        public static final int dimen22 = 2131165298;

        public static final int dimen23 = 2131165746;

        public static final int dimen24 = 2131165299;

        public static final int dimen25 = 2131165745;

        public static final int dimen10 = 2131165663;

        public static final int dimen38 = 2131165306;

        public static final int dimen35 = 2131166008;

        public static final int dimen36 = 2131165305;

        public static final int dimen33 = 2131166000;

        public static final int dimen34 = 2131165304;

        public static final int dimen11 = 2131166011;

        public static final int dimen30 = 2131165302;

        public static final int dimen31 = 2131166002;

        public static final int dimen32 = 2131165303;

        public static final int dimen12 = 2131166009;

        public static final int dimen37 = 2131166010;

        public static final int dimen13 = 2131165309;

        public static final int dimen39 = 2131165743;

        public static final int dimen14 = 2131165669;

        public static final int dimen15 = 2131165294;

        public static final int dimen16 = 2131165739;

        public static final int dimen17 = 2131165295;

        public static final int dimen4 = 2131165741;

        public static final int dimen18 = 2131165742;

        public static final int dimen5 = 2131165286;

        public static final int dimen19 = 2131166012;

        public static final int dimen6 = 2131165740;

        public static final int dimen20 = 2131165297;
    }

    /**
     * Eight constants; str3, str4 and str1 are consecutive at 2131099734 to 2131099736, str6 and
     * str7 sit at 2131099888 and 2131099889, and str8 (2131099724) is the smallest.
     */
    public static final class Str {

        public static final int str8 = 2131099724;

        public static final int str2 = 2131099726;

        public static final int str6 = 2131099888;

        public static final int str7 = 2131099889;

        public static final int str3 = 2131099734;

        public static final int str4 = 2131099735;

        public static final int str5 = 2131099883;

        public static final int str1 = 2131099736;
    }

    /**
     * Twenty-two constants, bool1 to bool22; bool8 to bool17 equal 2131034349 plus their number,
     * e.g. bool13 is 2131034362, and bool1, bool18, bool5, bool4, bool19 and bool20 extend that
     * run to 2131034372.
     */
    public static final class Bool {

        public static final int bool9 = 2131034358;

        public static final int bool8 = 2131034357;

        public static final int bool7 = 2131034350;

        public static final int bool6 = 2131034238;

        public static final int bool5 = 2131034369;

        public static final int bool4 = 2131034370;

        public static final int bool13 = 2131034362;

        public static final int bool3 = 2131034187;

        public static final int bool12 = 2131034361;

        public static final int bool2 = 2131034351;

        public static final int bool11 = 2131034360;

        public static final int bool1 = 2131034367;

        public static final int bool10 = 2131034359;

        public static final int bool21 = 2131034392;

        public static final int bool20 = 2131034372;

        public static final int bool17 = 2131034366;

        public static final int bool18 = 2131034368;

        public static final int bool15 = 2131034364;

        public static final int bool16 = 2131034365;

        public static final int bool19 = 2131034371;

        public static final int bool14 = 2131034363;

        /**
         * Smallest value in this class, 2131034149, ahead of bool3 at 2131034187.
         */
        public static final int bool22 = 2131034149;
    }

    /**
     * Six constants read by the Styleable arrays; being compile-time constants, their numbers go
     * straight into those arrays, so array2 holds 2130903230, 2130903231 and 2130903232.
     */
    public static final class Attr {

        public static final int attr6 = 2130903230;

        /**
         * Largest value here at 2130903338 and the only entry of array3.
         */
        public static final int attr5 = 2130903338;

        public static final int attr4 = 2130903247;

        public static final int attr3 = 2130903232;

        public static final int attr2 = 2130903231;

        public static final int attr1 = 2130903251;
    }
}
