/*
 * Renders the string resource ResourceIds.outlinedButtonText as Material text in a text button's
 * row scope; OutlinedButtonLambda also shows this resource. MainActivityComposables wraps INSTANCE
 * as textButtonLabel under key 582296868.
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

public final class TextButtonLabelLambda extends Lambda implements Function3 {
    public static final TextButtonLabelLambda INSTANCE = new TextButtonLabelLambda();

    public TextButtonLabelLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // With i = 16 and a skipping composer, render returns at once; with i = 0, it renders.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Opened only while tracing; the same flag is checked before the closing call.
            ComposerKt.traceEventStart(582296868, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-11.<anonymous> (MainActivity.kt:669)");
        }
        // Only the string is supplied; the 131070 mask leaves the other sixteen arguments at their
        // defaults.
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.outlinedButtonText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        render((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
