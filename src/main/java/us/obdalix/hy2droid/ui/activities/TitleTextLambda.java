package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import i0.c_2;

import q2.p_2;

import r2.o_2;

import us.obdalix.hy2droid.ResourceIds;

import x.e0_2;
import x.x_2;

import z.l_2;

public final class TitleTextLambda extends o_2 implements p_2 {
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    public TitleTextLambda() {
        super(2);
    }

    /**
     * This shows ResourceIds.titleText. It is the only text here that passes a style value instead
     * of null.
     */
    public final void render(l_2 composer, int i) {
        // Only i & 11 equal to 2 allows the early return. For example, i = 6 qualifies, and i = 1
        // renders.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(657629170, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-5.<anonymous> (MainActivity.kt:214)");
        }
        // The final mask is 65534 here against 131070 elsewhere. The difference of 65536 matches
        // the one slot where this call passes a value rather than null.
        e0_2.b(c_2.a(ResourceIds.titleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, x_2.a.c(composer, x_2.b).m(), composer, 0, 0, 65534);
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
