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

public final class OutlinedButtonLambda extends o_2 implements q_2 {
    public static final OutlinedButtonLambda INSTANCE = new OutlinedButtonLambda();

    public OutlinedButtonLambda() {
        super(3);
    }

    /**
     * This is the content of the enclosing outlined button. It shows
     * ResourceIds.outlinedButtonText, which TextButtonLabelLambda also shows.
     */
    public final void render(K_2 scope, l_2 composer, int i) {
        n_2.e(scope, "$this$OutlinedButton");
        // The mask 81 keeps bits 0, 4 and 6. Only the result 16 (for example, i = 16) allows the
        // early return.
        if ((i & 81) == 16 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(399254878, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-9.<anonymous> (MainActivity.kt:482)");
        }
        e0_2.b(c_2.a(ResourceIds.outlinedButtonText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
