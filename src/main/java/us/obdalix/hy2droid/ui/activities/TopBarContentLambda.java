package us.obdalix.hy2droid.ui.activities;

import R.r0_2;

import c2.s_2;

import q2.p_2;

import r2.o_2;

import x.J_2;

import z.l_2;

public final class TopBarContentLambda extends o_2 implements p_2 {
    public static final TopBarContentLambda INSTANCE = new TopBarContentLambda();

    public TopBarContentLambda() {
        super(2);
    }

    /**
     * This is the middle layer: ThemeWrapperLambda renders it, and it renders scaffoldContent.
     */
    public final void render(l_2 composer, int i) {
        // The mask 11 keeps bits 0, 1 and 3. Only the result 2 (for example, i = 2) allows the
        // early return.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(109535367, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:91)");
        }
        // scaffoldContent is fetched at render time, so a value reassigned into
        // MainActivityComposables.scaffoldContent is what appears here.
        J_2.b(androidx.compose.foundation.layout.d_2.d(L.g_2.a_5, 0.0f, 1, null), null, null, null, null, 0, r0_2.b.d(), 0L, null, MainActivityComposables.INSTANCE.getScaffoldContent(), composer, 806879238, 446);
        if (z.o_2.G()) {
            z.o_2.R();
        }
    }

    @Override
    public Object j(Object composer, Object changed) {
        render((l_2) composer, ((Number) changed).intValue());
        return s_2.a;
    }
}
