/*
 * Renders the string resource ResourceIds.textButtonThirdText as Material text inside a text
 * button's row scope, under its own key -217956594. TextButtonThirdLambda shows the same resource.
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

public final class TextButtonFinalLambda extends Lambda implements Function3 {
    public static final TextButtonFinalLambda INSTANCE = new TextButtonFinalLambda();

    public TextButtonFinalLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // i = 17 has bit 0 set, so 17 & 81 = 17 and the text is emitted even when skipping is
        // allowed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key matches this lambda's entry textButtonFinal in MainActivityComposables.
            ComposerKt.traceEventStart(-217956594, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-18.<anonymous> (MainActivity.kt:830)");
        }
        // Reads the text through the composer on each rendering.
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.textButtonThirdText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // The receiver cast expects a RowScope; any other type raises ClassCastException.
        render((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
