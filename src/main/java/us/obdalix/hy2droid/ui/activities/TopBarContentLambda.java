/*
 * Lays out a full-size scaffold whose body is the scaffoldContent entry of
 * MainActivityComposables. ThemeWrapperLambda reaches it through AppTheme. It is registered as
 * topBarContent under key 109535367.
 */
package us.obdalix.hy2droid.ui.activities;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

public final class TopBarContentLambda extends Lambda implements Function2 {
    public static final TopBarContentLambda INSTANCE = new TopBarContentLambda();

    public TopBarContentLambda() {
        super(2);
    }

    public final void render(Composer composer, int i) {
        // With i = 2 and a skipping composer, the scaffold is left as last composed.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(109535367, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:91)");
        }
        // Color(0) is ARGB zero, which is fully transparent. Mask 446 is binary 110111110, leaving
        // bits 0, 6 and 9 clear; these match the three supplied arguments: the modifier, the color
        // and the content.
        MaterialScaffold.scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, null, null, null, 0, ColorKt.Color(0), 0L, null, MainActivityComposables.INSTANCE.getScaffoldContent(), composer, 806879238, 446);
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
