package com.privetix.paidashi.media;

/**
 * Fixed integer ids. Each static final int is a compile-time constant copied into the code that
 * uses it, so changing a value requires recompiling those callers too.
 */
public final class AppResources {

    public final static class StyleableRes {

        /**
         * Each attr constant that follows an array is an index into that array, not a resource id.
         * attr01 is index 0 and attr02 is index 1.
         */
        public static final int[] styleable01 = {
                2130903247,
                2130903251
        };

        public static final int attr01=0;       // index=0
        public static final int attr02=1;       // index=1

        /**
         * These hold the same values as LayoutRes item2, item3 and item4, in that order. attr03
         * through attr05 index positions 0 through 2.
         */
        public static final int[] styleable02 = {
                2130903230,
                2130903231,
                2130903232,
        };

        public static final int attr03 = 0;
        public static final int attr04 = 1;
        public static final int attr05=2;


        /**
         * This has a single element equal to LayoutRes item6. Its only valid index is attr06,
         * which is 0.
         */
        public static final int[] styleable03={
                2130903338
        };
        public static final int attr06=0;

        /**
         * This has a single element equal to LayoutRes item7. Its only valid index is attr07,
         * which is 0.
         */
        public static final int[] styleable04={
                2130903074
        };
        public static final int attr07=0;
    }

    public final static class IdRes {
        /**
         * The item numbers are only positions within this class. They are not sorted by value and
         * carry no meaning of their own.
         */
        public static final int item01=2131558704;
        public static final int item02=2131558564;
        public static final int item03=2131558406;
        public static final int item04=2131558826;
        public static final int item05=2131558825;
        public static final int item06=2131558407;
        public static final int item07=2131558563;
        public static final int item08=2131558594;
        public static final int item09=2131558595;
        public static final int item10=2131558596;
        public static final int item11=2131558597;
        public static final int item12=2131558598;
        public static final int item13=2131558599;
        public static final int item14=2131558600;
        public static final int item15=2131558601;
        public static final int item16=2131558602;
        public static final int item17=2131558603;
        public static final int item18=2131558705;
        public static final int item19=2131558831;
        public static final int item20=2131558827;
        public static final int item21=2131558828;
        public static final int item22=2131558829;
        public static final int item23=2131558830;
        public static final int item24=2131558400;
    }

    public final static class StringRes {
        /**
         * Entries are not in value order. Look them up by name, never by arithmetic on
         * neighbouring values.
         */
        public static final int item01=2131493247;
        public static final int item02=2131493277;
        public static final int item03=2131492978;
        public static final int item04=2131493260;
        public static final int item05=2131492967;
        public static final int item06=2131493259;
        public static final int item07=2131493250;
        public static final int item08=2131493273;
        public static final int item09=2131493271;
        public static final int item10=2131493249;
        public static final int item11=2131493256;
        public static final int item12=2131492976;
        public static final int item13=2131493258;
        public static final int item14=2131492977;
        public static final int item15=2131493261;
        public static final int item16=2131493274;
        public static final int item17=2131492980;
        public static final int item18=2131493263;
        public static final int item19=2131493070;
        public static final int item20=2131493265;
        public static final int item21=2131493080;
        public static final int item22=2131493264;
        public static final int item23=2131493235;
        public static final int item24=2131493267;
        public static final int item25=2131493241;
        public static final int item26=2131493266;
        public static final int item27=2131493242;
        public static final int item28=2131493269;
        public static final int item29=2131493243;
        public static final int item30=2131493268;
        public static final int item31=2131493244;
        public static final int item32=2131493270;
        public static final int item33=2131493245;
        public static final int item34=2131493272;
        public static final int item35=2131493246;
        public static final int item36=2131493262;
        public static final int item37=2131493248;
        public static final int item38=2131493255;
        public static final int item39=2131493251;
        public static final int item40=2131493275;
        public static final int item41=2131493252;
        public static final int item42=2131493276;
        public static final int item43=2131493278;
        public static final int item44=2131493253;
        public static final int item45=2131493254;
        public static final int item46=2131492922;
        public static final int item47=2131493282;
        public static final int item48=2131493279;
        public static final int item49=2131493280;
        public static final int item50=2131493281;
        public static final int item51=2131493283;
        public static final int item52=2131493284;
        public static final int item53=2131493285;
        public static final int item54=2131493286;
        public static final int item55=2131493287;
        public static final int item56=2131493288;
        public static final int item57=2131493257;
    }

    public static final class IntegerRes {
        /**
         * Only three entries exist. Code using these must refer to the names, since the values are
         * not consecutive.
         */
        public static final int item01=2131427341;
        public static final int item02=2131427344;
        public static final int item03=2131427328;
    }

    public final static class ColorRes {
        /**
         * The order is not by value. Adding an entry does not shift the others, because each is
         * set explicitly.
         */
        public static final int item01=2131362016;
        public static final int item02=2131361968;
        public static final int item03=2131361864;
        public static final int item04=2131361873;
        public static final int item05=2131361893;
        public static final int item06=2131361969;
        public static final int item07=2131361996;
        public static final int item08=2131361998;
        public static final int item09=2131361999;
        public static final int item10=2131362000;
        public static final int item11=2131362001;
        public static final int item12=2131362002;
        public static final int item13=2131362003;
        public static final int item14=2131362004;
        public static final int item15=2131362005;
        public static final int item16=2131362017;
        public static final int item17=2131361863;
    }

    public static final class DrawableRes2 {
        /**
         * The values here are interleaved from two separate ranges, so adjacent names do not imply
         * adjacent values.
         */
        public static final int item01=2131231210;
        public static final int item02=2131230901;
        public static final int item03=2131231557;
        public static final int item04=2131230862;
        public static final int item05=2131231556;
        public static final int item06=2131231271;
        public static final int item07=2131231597;
        public static final int item08=2131231568;
        public static final int item09=2131231270;
        public static final int item10=2131231547;
        public static final int item11=2131230867;
        public static final int item12=2131231555;
        public static final int item13=2131230894;
        public static final int item14=2131231558;
        public static final int item15=2131231604;
        public static final int item16=2131230906;
        public static final int item17=2131231560;
        public static final int item18=2131230934;
        public static final int item19=2131231562;
        public static final int item20=2131230954;
        public static final int item21=2131231561;
        public static final int item22=2131230959;
        public static final int item23=2131231564;
        public static final int item24=2131231013;
        public static final int item25=2131231563;
        public static final int item26=2131231127;
        public static final int item27=2131231566;
        public static final int item28=2131231132;
        public static final int item29=2131231565;
        public static final int item30=2131231133;
        public static final int item31=2131231567;
        public static final int item32=2131231201;
        public static final int item33=2131231596;
        public static final int item34=2131231209;
        public static final int item35=2131231559;
        public static final int item36=2131231267;
        public static final int item37=2131231429;
        public static final int item38=2131231311;
        public static final int item39=2131231314;
        public static final int item40=2131231372;
        public static final int item41=2131231373;
        public static final int item42=2131230834;
        public static final int item43=2131231552;
    }

    public final static class DimenRes {

        /**
         * Each constant stands on its own. Removing one breaks only its callers, and those fail at
         * compile time.
         */
        public static final int item01=2131165303;
        public static final int item02=2131166010;
        public static final int item03=2131165290;
        public static final int item04=2131165668;
        public static final int item05=2131165286;
        public static final int item06=2131166081;
        public static final int item07=2131165667;
        public static final int item08=2131166079;
        public static final int item09=2131166080;
        public static final int item10=2131166082;
        public static final int item11=2131166083;
        public static final int item12=2131166084;
        public static final int item13=2131166085;
        public static final int item14=2131166074;
        public static final int item15=2131165306;
        public static final int item16=2131166000;
        public static final int item17=2131165896;
        public static final int item18=2131165305;
        public static final int item19=2131165664;
        public static final int item20=2131165288;
        public static final int item21=2131165666;
        public static final int item22=2131165289;
        public static final int item23=2131165669;
        public static final int item24=2131166002;
        public static final int item25=2131165291;
        public static final int item26=2131165739;
        public static final int item27=2131165294;
        public static final int item28=2131165741;
        public static final int item29=2131165295;
        public static final int item30=2131165740;
        public static final int item31=2131165296;
        public static final int item32=2131165743;
        public static final int item33=2131165297;
        public static final int item34=2131165742;
        public static final int item35=2131165298;
        public static final int item36=2131165745;
        public static final int item37=2131165299;
        public static final int item38=2131165744;
        public static final int item39=2131165300;
        public static final int item40=2131165746;
        public static final int item41=2131165301;
        public static final int item42=2131165999;
        public static final int item43=2131165302;
        public static final int item44=2131165670;
        public static final int item45=2131165304;
        public static final int item46=2131165663;
        public static final int item47=2131165307;
        public static final int item48=2131166008;
        public static final int item49=2131165308;
        public static final int item50=2131166009;
        public static final int item51=2131166011;
        public static final int item52=2131165309;
        public static final int item53=2131165624;
        public static final int item54=2131165285;
        public static final int item55=2131166067;
        public static final int item56=2131166041;
        public static final int item57=2131166012;
        public static final int item58=2131166070;
        public static final int item59=2131166069;
        public static final int item60=2131166013;
        public static final int item61=2131166040;
        public static final int item62=2131166042;
        public static final int item63=2131166058;
        public static final int item64=2131166059;
        public static final int item65=2131166060;
        public static final int item66=2131166061;
        public static final int item67=2131166062;
        public static final int item68=2131166063;
        public static final int item69=2131166064;
        public static final int item70=2131166065;
        public static final int item71=2131166066;
        public static final int item72=2131166068;
        public static final int item73=2131166071;
        public static final int item74=2131166072;
        public static final int item75=2131166073;
        public static final int item76=2131165665;
    }

    public final static class AnimRes {
        /**
         * Unlike most groups here, these names use single-digit numbering without zero padding.
         */
        public static final int item1=2131099735;
        public static final int item2=2131099724;
        public static final int item3=2131099726;
        public static final int item4=2131099734;
        public static final int item5=2131099736;
        public static final int item6=2131099883;
        public static final int item7=2131099888;
        public static final int item8=2131099889;
        public static final int item9=2131099722;
    }

    public final static class MenuRes {
        /**
         * Entries are unordered by value. Treat each name as an independent id.
         */
        public static final int item01=2131034367;
        public static final int item02=2131034351;
        public static final int item03=2131034187;
        public static final int item04=2131034370;
        public static final int item05=2131034369;
        public static final int item06=2131034238;
        public static final int item07=2131034350;
        public static final int item08=2131034357;
        public static final int item09=2131034358;
        public static final int item10=2131034359;
        public static final int item11=2131034360;
        public static final int item12=2131034361;
        public static final int item13=2131034362;
        public static final int item14=2131034363;
        public static final int item15=2131034364;
        public static final int item16=2131034365;
        public static final int item17=2131034366;
        public static final int item18=2131034368;
        public static final int item19=2131034371;
        public static final int item20=2131034372;
        public static final int item21=2131034392;
        public static final int item22=2131034149;
    }

    public final static class LayoutRes {
        /**
         * Several of these values reappear inside the StyleableRes arrays above, so edit both
         * places together.
         */
        public static final int item1=2130903247;
        public static final int item2=2130903230;
        public static final int item3=2130903231;
        public static final int item4=2130903232;
        public static final int item5=2130903251;
        public static final int item6=2130903338;
        public static final int item7=2130903074;
    }

    public static final class InterpolatorRes {
        /**
         * Only two entries exist, and they use single-digit naming.
         */
        public static final int item1=2130771985;
        public static final int item2=2130771978;
    }

}
