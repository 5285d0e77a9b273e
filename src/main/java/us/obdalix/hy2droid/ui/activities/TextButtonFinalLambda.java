package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import i0.c_2;

import p.K_2;

import q2.q_2;

import r2.n_2;
import r2.o_2;

import us.obdalix.hy2droid.ResourceIds;

import x.e0_2;

import z.l_2;

public final class TextButtonFinalLambda extends o_2 implements q_2 {
    public static final TextButtonFinalLambda INSTANCE = new TextButtonFinalLambda();

    public TextButtonFinalLambda() {
        super(3);
    }

    /**
     * This is the content of the enclosing text button and shows one string.
     */
    public final void render(K_2 scope, l_2 composer, int i) {
        n_2.e(scope, "$this$TextButton");
        // Only i & 81 equal to 16 allows the early return. For example, i = 16 qualifies, and i =
        // 17 always renders.
        if ((i & 81) == 16 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(-217956594, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-18.<anonymous> (MainActivity.kt:830)");
        }
        // This reads ResourceIds.textButtonThirdText, the same string TextButtonThirdLambda shows,
        // so editing that resource changes both.
        e0_2.b(c_2.a(ResourceIds.textButtonThirdText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (z.o_2.G()) {
            z.o_2.R();
        }
    }

    @Override
    public Object f(Object receiver, Object composer, Object changed) {
        render((K_2) receiver, (l_2) composer, ((Number) changed).intValue());
        return s_2.a;
    }
}
