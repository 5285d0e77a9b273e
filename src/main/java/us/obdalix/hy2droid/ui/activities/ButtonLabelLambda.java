/*
 * Renders the string resource ResourceIds.buttonLabelText as Material text in a button row. invoke
 * casts its three boxed arguments and calls render. render checks the row scope and may skip;
 * otherwise it emits the text between optional trace markers keyed 1788019945, the key
 * MainActivityComposables uses for INSTANCE.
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

public final class ButtonLabelLambda extends Lambda implements Function3 {
    public static final ButtonLabelLambda INSTANCE = new ButtonLabelLambda();

    /**
     * The 3 matches the three arguments that invoke accepts.
     */
    public ButtonLabelLambda() {
        super(3);
    }

    public final void render(RowScope scope, Composer composer, int i) {
        // Throws before touching the composer if a null row scope is passed; apart from this check
        // the scope is unused.
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // With i = 48, 48 & 81 = 16, so a skipping composer returns here.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1788019945, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-10.<anonymous> (MainActivity.kt:641)");
        }
        MaterialText.text(StringResources_androidKt.stringResource(ResourceIds.buttonLabelText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
