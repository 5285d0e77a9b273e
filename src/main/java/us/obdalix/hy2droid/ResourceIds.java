/*
 * Holds public static int ids used by the app's screens. The first part is pairs of letter-named
 * fields. The second part is string ids copied from R.string when the class initializes. No field
 * is final, so none is a compile-time constant: readers always see the current value, and
 * reassigning a field changes it for every later reader. The class is abstract and has no members
 * besides these fields, so it is only used through its statics.
 */
package us.obdalix.hy2droid;

public abstract class ResourceIds {
    /**
     * Most upper-case letters come in pairs: a field with a 0 suffix and one without, each holding
     * a different value. The suffixed values rise by exactly one from A0 through W0.
     */
    public static int resourceIdUpperA0 = 2131296448;
    public static int resourceIdUpperA = 2131296320;
    public static int resourceIdUpperB0 = 2131296449;
    public static int resourceIdUpperB = 2131296321;
    public static int resourceIdUpperC0 = 2131296450;
    public static int resourceIdUpperC = 2131296322;
    public static int resourceIdUpperD0 = 2131296451;
    public static int resourceIdUpperD = 2131296323;
    public static int resourceIdUpperE0 = 2131296452;
    public static int resourceIdUpperE = 2131296325;
    public static int resourceIdUpperF0 = 2131296453;
    public static int resourceIdUpperF = 2131296326;
    public static int resourceIdUpperG0 = 2131296454;
    public static int resourceIdUpperG = 2131296327;
    public static int resourceIdUpperH0 = 2131296455;
    public static int resourceIdUpperH = 2131296328;
    public static int resourceIdUpperI0 = 2131296456;
    public static int resourceIdUpperI = 2131296329;
    public static int resourceIdUpperJ0 = 2131296457;
    public static int resourceIdUpperJ = 2131296330;
    public static int resourceIdUpperK0 = 2131296458;
    public static int resourceIdUpperK = 2131296332;
    public static int resourceIdUpperL0 = 2131296459;
    public static int resourceIdUpperL = 2131296333;
    public static int resourceIdUpperM0 = 2131296460;
    public static int resourceIdUpperM = 2131296334;
    public static int resourceIdUpperN0 = 2131296461;
    public static int resourceIdUpperN = 2131296335;
    public static int resourceIdUpperO0 = 2131296462;
    public static int resourceIdUpperO = 2131296336;
    public static int resourceIdUpperP0 = 2131296463;
    public static int resourceIdUpperP = 2131296337;
    public static int resourceIdUpperQ0 = 2131296464;
    public static int resourceIdUpperQ = 2131296338;
    public static int resourceIdUpperR0 = 2131296465;
    public static int resourceIdUpperR = 2131296339;
    public static int resourceIdUpperS0 = 2131296466;
    public static int resourceIdUpperS = 2131296340;
    public static int resourceIdUpperT0 = 2131296467;
    public static int resourceIdUpperT = 2131296341;
    public static int resourceIdUpperU0 = 2131296468;
    public static int resourceIdUpperU = 2131296402;
    public static int resourceIdUpperV0 = 2131296469;
    public static int resourceIdUpperV = 2131296403;
    public static int resourceIdUpperW0 = 2131296470;
    public static int resourceIdUpperW = 2131296404;
    /**
     * X, Y and Z have no suffixed partner, so the upper-case block has 49 fields instead of 52,
     * and code that expects a 0 variant for these letters finds no field.
     */
    public static int resourceIdUpperX = 2131296405;
    public static int resourceIdUpperY = 2131296406;
    public static int resourceIdUpperZ = 2131296407;
    /**
     * Every lower-case letter from a to z has both forms, so this block has 52 fields. Across both
     * letter blocks, no two fields hold the same value.
     */
    public static int resourceIdLowerA0 = 2131296408;
    public static int resourceIdLowerA = 2131296256;
    public static int resourceIdLowerB0 = 2131296418;
    public static int resourceIdLowerB = 2131296257;
    public static int resourceIdLowerC0 = 2131296419;
    public static int resourceIdLowerC = 2131296258;
    public static int resourceIdLowerD0 = 2131296420;
    public static int resourceIdLowerD = 2131296259;
    public static int resourceIdLowerE0 = 2131296421;
    public static int resourceIdLowerE = 2131296260;
    public static int resourceIdLowerF0 = 2131296422;
    public static int resourceIdLowerF = 2131296261;
    public static int resourceIdLowerG0 = 2131296427;
    public static int resourceIdLowerG = 2131296262;
    public static int resourceIdLowerH0 = 2131296428;
    public static int resourceIdLowerH = 2131296263;
    public static int resourceIdLowerI0 = 2131296429;
    public static int resourceIdLowerI = 2131296264;
    public static int resourceIdLowerJ0 = 2131296431;
    public static int resourceIdLowerJ = 2131296265;
    public static int resourceIdLowerK0 = 2131296432;
    public static int resourceIdLowerK = 2131296266;
    public static int resourceIdLowerL0 = 2131296433;
    public static int resourceIdLowerL = 2131296267;
    public static int resourceIdLowerM0 = 2131296434;
    public static int resourceIdLowerM = 2131296268;
    public static int resourceIdLowerN0 = 2131296435;
    public static int resourceIdLowerN = 2131296269;
    public static int resourceIdLowerO0 = 2131296436;
    public static int resourceIdLowerO = 2131296272;
    public static int resourceIdLowerP0 = 2131296437;
    public static int resourceIdLowerP = 2131296273;
    public static int resourceIdLowerQ0 = 2131296438;
    public static int resourceIdLowerQ = 2131296274;
    public static int resourceIdLowerR0 = 2131296439;
    public static int resourceIdLowerR = 2131296275;
    public static int resourceIdLowerS0 = 2131296440;
    public static int resourceIdLowerS = 2131296276;
    public static int resourceIdLowerT0 = 2131296441;
    public static int resourceIdLowerT = 2131296277;
    public static int resourceIdLowerU0 = 2131296442;
    public static int resourceIdLowerU = 2131296278;
    public static int resourceIdLowerV0 = 2131296443;
    public static int resourceIdLowerV = 2131296315;
    public static int resourceIdLowerW0 = 2131296444;
    public static int resourceIdLowerW = 2131296316;
    public static int resourceIdLowerX0 = 2131296445;
    public static int resourceIdLowerX = 2131296317;
    public static int resourceIdLowerY0 = 2131296446;
    public static int resourceIdLowerY = 2131296318;
    public static int resourceIdLowerZ0 = 2131296447;
    public static int resourceIdLowerZ = 2131296319;
    /**
     * String ids read by the screen's Java lambdas and cards, set from the app's R.string ids.
     */
    public static int loginButtonText = R.string.notice_confirm;
    /**
     * Unlike the letter fields, these copy their values from R.string once, at class
     * initialization. Reassigning one later changes only that field, not R.string.
     */
    public static int titleText = R.string.notice_title;
    public static int subtitleText = R.string.notice_message;
    /**
     * primaryButtonText and buttonLabelText both hold R.string.subscription_subscribe, so screens
     * that read either field show the same text until one is reassigned.
     */
    public static int primaryButtonText = R.string.subscription_subscribe;
    public static int secondaryText = R.string.subscription_code_label;
    public static int subscriptionCardButtonLabel = R.string.subscription_redeem;
    public static int outlinedButtonText = R.string.subscription_sign_in;
    public static int buttonLabelText = R.string.subscription_subscribe;
    public static int textButtonAltText = R.string.paywall_restore;
    public static int textButtonThirdText = R.string.cancel;
    /**
     * Field names don't always match the text they point to. For example, buttonAltText holds
     * R.string.login and buttonThirdText holds R.string.register. Check the right-hand side before
     * reusing a field for other text.
     */
    public static int buttonAltText = R.string.login;
    public static int buttonThirdText = R.string.register;
    /**
     * buttonIconText holds R.string.email and buttonIconAltText holds R.string.password, even
     * though the names suggest icons.
     */
    public static int buttonIconText = R.string.email;
    public static int buttonIconAltText = R.string.password;
    public static int currentPlanLabel = R.string.subscription_current_plan;
    public static int subscriptionCardTitle = R.string.subscription_title;
    public static int subscriptionStatusFormat = R.string.subscription_status;
    public static int subscriptionStatusNone = R.string.subscription_subtitle_inactive;
}
