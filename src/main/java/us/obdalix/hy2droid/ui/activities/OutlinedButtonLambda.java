/*
 * Renders the string resource ResourceIds.outlinedButtonText as Material text inside an outlined
 * button's row scope. MainActivityComposables wraps INSTANCE under key 399254878.
 * TextButtonLabelLambda renders the same resource.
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

public final class OutlinedButtonLambda extends Lambda implements Function3 {
    public static final OutlinedButtonLambda INSTANCE = new OutlinedButtonLambda();

    public OutlinedButtonLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        // The label in the null-check message is $this$OutlinedButton rather than $this$Button; it
        // appears only in the thrown error.
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        // With i = 16 and a skipping composer, render returns here; with i = 80, bit 6 stays set
        // and the text renders.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(399254878, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-9.<anonymous> (MainActivity.kt:482)");
        }
        // Every optional text argument keeps its default, as the trailing mask 131070 marks.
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
