package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import p.B_2;

import q2.q_2;

import r2.n_2;
import r2.o_2;

import z.l_2;

public final class ScaffoldContentLambda extends o_2 implements q_2 {
    public static final ScaffoldContentLambda INSTANCE = new ScaffoldContentLambda();

    public ScaffoldContentLambda() {
        super(3);
    }

    /**
     * Lays out MainScreen inside innerPadding. The padding's change state is folded into the skip
     * test below.
     */
    public final void render(B_2 innerPadding, l_2 composer, int i) {
        n_2.e(innerPadding, "innerPadding");
        // Recomposition flags extended with whether the padding changed; the trace keeps the original flags
        int dirty = i;
        // The padding is compared only when bits 1 to 3 of i (mask 14) are clear. Then 4 is added
        // if composer.L returns true, otherwise 2.
        if ((i & 14) == 0) {
            dirty |= composer.L(innerPadding) ? 4 : 2;
        }
        // For example, i = 16 with L false gives dirty 18, and 18 & 91 = 18, so the early return
        // is possible. With L true, dirty is 20, which always renders.
        if ((dirty & 91) == 18 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(199376022, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:95)");
        }
        MainActivityKt.MainScreen(androidx.compose.foundation.layout.c_2.h(L.g_2.a_5, innerPadding), null, composer, 0, 2);
        if (z.o_2.G()) {
            z.o_2.R();
        }
    }

    @Override
    public Object f(Object padding, Object composer, Object changed) {
        render((B_2) padding, (l_2) composer, ((Number) changed).intValue());
        return s_2.a;
    }
}
