package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import i0.c_2;

import q2.p_2;

import r2.o_2;

import us.obdalix.hy2droid.ResourceIds;

import x.e0_2;

import z.l_2;

public final class SecondaryTextLambda extends o_2 implements p_2 {
    public static final SecondaryTextLambda INSTANCE = new SecondaryTextLambda();

    public SecondaryTextLambda() {
        super(2);
    }

    /**
     * This has no receiver and shows the string at ResourceIds.secondaryText.
     */
    public final void render(l_2 composer, int i) {
        // Only i & 11 equal to 2 allows the early return. For example, i = 6 gives 2 and
        // qualifies, while i = 8 gives 8 and renders.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(782966674, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-8.<anonymous> (MainActivity.kt:455)");
        }
        e0_2.b(c_2.a(ResourceIds.secondaryText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
