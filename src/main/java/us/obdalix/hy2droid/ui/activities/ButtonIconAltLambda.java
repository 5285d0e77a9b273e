/*
 * Renders the string resource ResourceIds.buttonIconAltText as Material text. It takes no
 * receiver, only the composer and the change flags. MainActivityComposables registers INSTANCE
 * under key 2032850170, the same key render reports to the trace.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import us.obdalix.hy2droid.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ButtonIconAltLambda extends Lambda implements Function2 {
    public static final ButtonIconAltLambda INSTANCE = new ButtonIconAltLambda();

    public ButtonIconAltLambda() {
        super(2);
    }

    public final void render(Composer composer, int i) {
        // Mask 11 keeps bits 0, 1 and 3, and skipping needs exactly bit 1 of those. For example, i
        // = 2 or 6 may skip, while i = 3 or 10 renders.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2032850170, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-17.<anonymous> (MainActivity.kt:787)");
        }
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.buttonIconAltText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the arguments are not a Composer and a Number.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
