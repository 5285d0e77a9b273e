/*
 * Renders the string resource ResourceIds.buttonIconText as Material text with no receiver.
 * MainActivityComposables wraps its INSTANCE under key -417769583, which render also passes to
 * traceEventStart.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import us.obdalix.hy2droid.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ButtonIconTextLambda extends Lambda implements Function2 {
    public static final ButtonIconTextLambda INSTANCE = new ButtonIconTextLambda();

    public ButtonIconTextLambda() {
        // The 2 matches the two arguments that invoke accepts.
        super(2);
    }

    public final void render(Composer composer, int i) {
        // Returns early only when i & 11 is 2 and the composer reports that it may skip.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-417769583, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-16.<anonymous> (MainActivity.kt:779)");
        }
        // The final 131070 has bits 1 to 16 set and bit 0 clear, which is a Kotlin default mask.
        // Only argument 0, the string, is supplied, and each of the sixteen arguments after it
        // takes its default.
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.buttonIconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
