/*
 * Applies AppTheme around the content that MainActivityComposables holds as topBarContent, which
 * in turn builds the scaffold. This is the first link in that chain. MainActivityComposables
 * registers this lambda as themeWrapper under key -563391575.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import us.obdalix.hy2droid.ui.theme.ThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ThemeWrapperLambda extends Lambda implements Function2 {
    public static final ThemeWrapperLambda INSTANCE = new ThemeWrapperLambda();

    public ThemeWrapperLambda() {
        super(2);
    }

    public final void render(Composer composer, int i) {
        // i = 2 may skip the whole themed tree when the composer allows it; i = 3 forces a render.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-563391575, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-3.<anonymous> (MainActivity.kt:90)");
        }
        // Fetches topBarContent at render time, after MainActivityComposables has finished its
        // static setup.
        ThemeKt.AppTheme(false, MainActivityComposables.INSTANCE.getTopBarContent(), composer, 48, 1);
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
