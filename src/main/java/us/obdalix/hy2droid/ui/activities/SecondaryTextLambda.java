/*
 * Renders the string resource ResourceIds.secondaryText as Material text, taking only the composer
 * and the change flags. MainActivityComposables registers INSTANCE under key 782966674.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import us.obdalix.hy2droid.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SecondaryTextLambda extends Lambda implements Function2 {
    public static final SecondaryTextLambda INSTANCE = new SecondaryTextLambda();

    public SecondaryTextLambda() {
        super(2);
    }

    public final void render(Composer composer, int i) {
        // i = 2 allows the skip when the composer permits it, while i = 0 always renders the text.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(782966674, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-8.<anonymous> (MainActivity.kt:455)");
        }
        // Bits 1 to 16 of 131070 mark every argument after the string as defaulted.
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.secondaryText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts fail with ClassCastException if the arguments have the wrong types.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
