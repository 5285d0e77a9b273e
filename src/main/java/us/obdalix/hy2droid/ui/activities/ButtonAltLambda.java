/*
 * Renders the string resource ResourceIds.buttonAltText as Material text inside a button row.
 * MainActivityComposables wraps the shared INSTANCE under key -1971974889. Compose calls invoke
 * with the row scope, composer and change flags, and invoke unboxes them and passes them to
 * render.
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

public final class ButtonAltLambda extends Lambda implements Function3 {
    public static final ButtonAltLambda INSTANCE = new ButtonAltLambda();

    public ButtonAltLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Skips only when i & 81 equals 16 and the composer allows skipping, in which case the
        // earlier output is reused. For example, i = 16 or 48 can skip, while i = 17 or 80 always
        // renders.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1971974889, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-14.<anonymous> (MainActivity.kt:756)");
        }
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.buttonAltText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        render((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        // Always returns Unit, which is what a Kotlin function type with no result must yield.
        return Unit.INSTANCE;
    }
}
