/*
 * Renders the string resource ResourceIds.textButtonThirdText as Material text within a text
 * button's row scope. It does so through the INSTANCE that MainActivityComposables wraps under key
 * 347689050.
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

public final class TextButtonThirdLambda extends Lambda implements Function3 {
    public static final TextButtonThirdLambda INSTANCE = new TextButtonThirdLambda();

    public TextButtonThirdLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        // Fails fast on a null receiver, with the label $this$TextButton.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Mask 81 is 64 + 16 + 1. With i = 80 the result is 80, so the text renders; with i = 16
        // it may skip.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(347689050, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-13.<anonymous> (MainActivity.kt:679)");
        }
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.textButtonThirdText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Unboxes the change flags and forwards all three arguments in their original order.
        render((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
