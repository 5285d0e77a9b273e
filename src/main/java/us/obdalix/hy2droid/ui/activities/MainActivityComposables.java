package us.obdalix.hy2droid.ui.activities;

import q2.p_2;
import q2.q_2;

/**
 * One shared instance of each UI piece is created in the static block below. The lambdas reach
 * each other through the INSTANCE getters, so every render reuses the same object.
 */
public final class MainActivityComposables {
    public static final MainActivityComposables INSTANCE = new MainActivityComposables();
    /**
     * The p_2 fields hold the two-argument lambdas and the q_2 fields the three-argument ones. The
     * declared type must match the lambda stored in the static block.
     */
    public static p_2 buttonIconAlt;
    public static p_2 buttonIconText;
    public static q_2 buttonLabel;
    public static q_2 buttonThird;
    public static q_2 loginButton;
    public static q_2 outlinedButton;
    public static q_2 primaryButton;
    public static q_2 scaffoldContent;
    public static p_2 secondaryText;
    public static q_2 textButtonAlt;
    public static q_2 textButtonFinal;
    public static q_2 textButtonLabel;
    public static q_2 textButtonThird;
    public static p_2 themeWrapper;
    public static p_2 titleText;
    public static p_2 topBarContent;
    /**
     * These fields are public and not final, so any code can replace them. The getters return
     * whatever is stored when they are called.
     */
    public static q_2 buttonAlt;
    public static p_2 subtitleText;

    static {
        // Each integer key here is the same number the matching lambda passes to z.o_2.S in its
        // render method, for example 199376022 for ScaffoldContentLambda. Change both together.
        scaffoldContent = H.c_2.c(199376022, false, ScaffoldContentLambda.INSTANCE);
        // Assignment order does not matter for the nesting. TopBarContentLambda and
        // ThemeWrapperLambda read scaffoldContent and topBarContent through getters only while
        // rendering, and calling a getter first completes this block.
        topBarContent = H.c_2.c(109535367, false, TopBarContentLambda.INSTANCE);
        themeWrapper = H.c_2.c(-563391575, false, ThemeWrapperLambda.INSTANCE);
        loginButton = H.c_2.c(-1994903418, false, LoginButtonLambda.INSTANCE);
        titleText = H.c_2.c(657629170, false, TitleTextLambda.INSTANCE);
        subtitleText = H.c_2.c(-379487407, false, SubtitleTextLambda.INSTANCE);
        primaryButton = H.c_2.c(1836912165, false, PrimaryButtonLambda.INSTANCE);
        secondaryText = H.c_2.c(782966674, false, SecondaryTextLambda.INSTANCE);
        outlinedButton = H.c_2.c(399254878, false, OutlinedButtonLambda.INSTANCE);
        buttonLabel = H.c_2.c(1788019945, false, ButtonLabelLambda.INSTANCE);
        textButtonLabel = H.c_2.c(582296868, false, TextButtonLabelLambda.INSTANCE);
        textButtonAlt = H.c_2.c(-1396469875, false, TextButtonAltLambda.INSTANCE);
        textButtonThird = H.c_2.c(347689050, false, TextButtonThirdLambda.INSTANCE);
        buttonAlt = H.c_2.c(-1971974889, false, ButtonAltLambda.INSTANCE);
        buttonThird = H.c_2.c(1698457664, false, ButtonThirdLambda.INSTANCE);
        buttonIconText = H.c_2.c(-417769583, false, ButtonIconTextLambda.INSTANCE);
        buttonIconAlt = H.c_2.c(2032850170, false, ButtonIconAltLambda.INSTANCE);
        textButtonFinal = H.c_2.c(-217956594, false, TextButtonFinalLambda.INSTANCE);
    }

    public final q_2 getScaffoldContent() {
        return scaffoldContent;
    }

    public final q_2 getButtonLabel() {
        return buttonLabel;
    }

    public final q_2 getTextButtonLabel() {
        return textButtonLabel;
    }

    public final q_2 getTextButtonAlt() {
        return textButtonAlt;
    }

    public final q_2 getTextButtonThird() {
        return textButtonThird;
    }

    public final q_2 getButtonAlt() {
        return buttonAlt;
    }

    public final q_2 getButtonThird() {
        return buttonThird;
    }

    public final p_2 getButtonIconText() {
        return buttonIconText;
    }

    public final p_2 getButtonIconAlt() {
        return buttonIconAlt;
    }

    public final q_2 getTextButtonFinal() {
        return textButtonFinal;
    }

    public final p_2 getTopBarContent() {
        return topBarContent;
    }

    public final p_2 getThemeWrapper() {
        return themeWrapper;
    }

    public final q_2 getLoginButton() {
        return loginButton;
    }

    public final p_2 getTitleText() {
        return titleText;
    }

    public final p_2 getSubtitleText() {
        return subtitleText;
    }

    public final q_2 getPrimaryButton() {
        return primaryButton;
    }

    public final p_2 getSecondaryText() {
        return secondaryText;
    }

    public final q_2 getOutlinedButton() {
        return outlinedButton;
    }
}
