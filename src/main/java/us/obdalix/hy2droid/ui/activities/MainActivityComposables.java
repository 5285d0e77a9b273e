/*
 * Holds one Compose-wrapped function object per piece of screen content; each is built once when
 * the class initializes and read through the getters on INSTANCE. The static block wraps each
 * stateless lambda singleton with ComposableLambdaKt.composableLambdaInstance under its key.
 * ThemeWrapperLambda and TopBarContentLambda fetch further entries through these getters while
 * rendering. This forms a chain from the theme wrapper, to the top bar scaffold, to the scaffold
 * content, to MainScreen. Those fetches run inside render, not at construction, so they see the
 * finished assignments of the block.
 */
package us.obdalix.hy2droid.ui.activities;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MainActivityComposables {
    /**
     * The getters are instance methods, so callers reach the static fields through this single
     * object.
     */
    public static final MainActivityComposables INSTANCE = new MainActivityComposables();
    /**
     * The Function2 fields hold the two-argument lambdas and the Function3 fields the three-argument ones. The
     * declared type must match the lambda stored in the static block.
     */
    public static Function2 buttonIconAlt;
    public static Function2 buttonIconText;
    public static Function3 buttonLabel;
    public static Function3 buttonThird;
    public static Function3 loginButton;
    public static Function3 outlinedButton;
    public static Function3 primaryButton;
    /**
     * Function3 because scaffold content receives the inner PaddingValues as its first argument,
     * which ScaffoldContentLambda reads.
     */
    public static Function3 scaffoldContent;
    public static Function2 secondaryText;
    public static Function3 textButtonAlt;
    public static Function3 textButtonFinal;
    public static Function3 textButtonLabel;
    public static Function3 textButtonThird;
    /**
     * Outermost entry: its lambda wraps topBarContent in AppTheme.
     */
    public static Function2 themeWrapper;
    public static Function2 titleText;
    /**
     * ThemeWrapperLambda passes this to AppTheme, and its lambda in turn hands scaffoldContent to
     * the scaffold.
     */
    public static Function2 topBarContent;
    public static Function3 buttonAlt;
    public static Function2 subtitleText;

    static {
        // Each integer key here is the same number the matching lambda passes to ComposerKt.traceEventStart in its
        // render method, for example 199376022 for ScaffoldContentLambda. Change both together.
        scaffoldContent = ComposableLambdaKt.composableLambdaInstance(199376022, false, ScaffoldContentLambda.INSTANCE);
        // Assigned before themeWrapper. ThemeWrapperLambda reads it only at render time, so the
        // order of assignments here does not affect those lookups.
        topBarContent = ComposableLambdaKt.composableLambdaInstance(109535367, false, TopBarContentLambda.INSTANCE);
        themeWrapper = ComposableLambdaKt.composableLambdaInstance(-563391575, false, ThemeWrapperLambda.INSTANCE);
        // The false is the tracked flag of composableLambdaInstance. These lambdas have no fields,
        // so there is no captured state to track.
        loginButton = ComposableLambdaKt.composableLambdaInstance(-1994903418, false, LoginButtonLambda.INSTANCE);
        titleText = ComposableLambdaKt.composableLambdaInstance(657629170, false, TitleTextLambda.INSTANCE);
        subtitleText = ComposableLambdaKt.composableLambdaInstance(-379487407, false, SubtitleTextLambda.INSTANCE);
        primaryButton = ComposableLambdaKt.composableLambdaInstance(1836912165, false, PrimaryButtonLambda.INSTANCE);
        secondaryText = ComposableLambdaKt.composableLambdaInstance(782966674, false, SecondaryTextLambda.INSTANCE);
        outlinedButton = ComposableLambdaKt.composableLambdaInstance(399254878, false, OutlinedButtonLambda.INSTANCE);
        buttonLabel = ComposableLambdaKt.composableLambdaInstance(1788019945, false, ButtonLabelLambda.INSTANCE);
        textButtonLabel = ComposableLambdaKt.composableLambdaInstance(582296868, false, TextButtonLabelLambda.INSTANCE);
        textButtonAlt = ComposableLambdaKt.composableLambdaInstance(-1396469875, false, TextButtonAltLambda.INSTANCE);
        textButtonThird = ComposableLambdaKt.composableLambdaInstance(347689050, false, TextButtonThirdLambda.INSTANCE);
        // buttonAlt is declared among the last fields yet assigned here; each of the eighteen
        // fields is assigned exactly once in this block.
        buttonAlt = ComposableLambdaKt.composableLambdaInstance(-1971974889, false, ButtonAltLambda.INSTANCE);
        buttonThird = ComposableLambdaKt.composableLambdaInstance(1698457664, false, ButtonThirdLambda.INSTANCE);
        buttonIconText = ComposableLambdaKt.composableLambdaInstance(-417769583, false, ButtonIconTextLambda.INSTANCE);
        buttonIconAlt = ComposableLambdaKt.composableLambdaInstance(2032850170, false, ButtonIconAltLambda.INSTANCE);
        textButtonFinal = ComposableLambdaKt.composableLambdaInstance(-217956594, false, TextButtonFinalLambda.INSTANCE);
    }

    /**
     * Returns the wrapped object, not ScaffoldContentLambda.INSTANCE itself; TopBarContentLambda
     * passes it to the scaffold as content.
     */
    public final Function3 getScaffoldContent() {
        return scaffoldContent;
    }

    public final Function3 getButtonLabel() {
        return buttonLabel;
    }

    public final Function3 getTextButtonLabel() {
        return textButtonLabel;
    }

    public final Function3 getTextButtonAlt() {
        return textButtonAlt;
    }

    public final Function3 getTextButtonThird() {
        return textButtonThird;
    }

    public final Function3 getButtonAlt() {
        return buttonAlt;
    }

    public final Function3 getButtonThird() {
        return buttonThird;
    }

    public final Function2 getButtonIconText() {
        return buttonIconText;
    }

    public final Function2 getButtonIconAlt() {
        return buttonIconAlt;
    }

    public final Function3 getTextButtonFinal() {
        return textButtonFinal;
    }

    public final Function2 getTopBarContent() {
        return topBarContent;
    }

    public final Function2 getThemeWrapper() {
        return themeWrapper;
    }

    /**
     * Typed Function3 because button content receives a RowScope receiver before the composer and
     * flags.
     */
    public final Function3 getLoginButton() {
        return loginButton;
    }

    /**
     * Function2, because text content takes only the composer and the change flags.
     */
    public final Function2 getTitleText() {
        return titleText;
    }

    public final Function2 getSubtitleText() {
        return subtitleText;
    }

    public final Function3 getPrimaryButton() {
        return primaryButton;
    }

    public final Function2 getSecondaryText() {
        return secondaryText;
    }

    public final Function3 getOutlinedButton() {
        return outlinedButton;
    }
}
