package us.obdalix.hy2droid.ui.activities;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class ScaffoldContentLambda extends Lambda implements Function3 {
    public static final ScaffoldContentLambda INSTANCE = new ScaffoldContentLambda();

    public ScaffoldContentLambda() {
        super(3);
    }

    /**
     * Lays out MainScreen inside innerPadding. The padding's change state is folded into the skip
     * test below.
     */
    public final void render(PaddingValues innerPadding, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Recomposition flags extended with whether the padding changed; the trace keeps the original flags
        int dirty = i;
        // The padding is compared only when bits 1 to 3 of i (mask 14) are clear. Then 4 is added
        // if composer.changed returns true, otherwise 2.
        if ((i & 14) == 0) {
            dirty |= composer.changed(innerPadding) ? 4 : 2;
        }
        // For example, i = 16 with changed false gives dirty 18, and 18 & 91 = 18, so the early return
        // is possible. With changed true, dirty is 20, which always renders.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(199376022, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:95)");
        }
        MainActivityKt.MainScreen(PaddingKt.padding(Modifier.Companion, innerPadding), null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        render((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
