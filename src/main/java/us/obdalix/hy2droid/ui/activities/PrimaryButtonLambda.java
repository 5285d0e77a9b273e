/*
 * Renders the string resource ResourceIds.primaryButtonText as Material text in a button row.
 * Compose reaches render through invoke on the wrapper that MainActivityComposables stores under
 * key 1836912165.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import us.obdalix.hy2droid.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PrimaryButtonLambda extends Lambda implements Function3 {
    public static final PrimaryButtonLambda INSTANCE = new PrimaryButtonLambda();

    public PrimaryButtonLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Mask 81 is binary 1010001. Of those bits, only bit 4 may be set for the early return, as
        // in i = 16.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Opens a trace section under this lambda's key; the matching check after the text call
        // closes it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1836912165, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-7.<anonymous> (MainActivity.kt:447)");
        }
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.primaryButtonText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Unboxes the flags with Number.intValue, so any boxed numeric type is accepted.
        render((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
