package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import i0.c_2;

import q2.p_2;

import r2.o_2;

import us.obdalix.hy2droid.ResourceIds;

import x.e0_2;

import z.l_2;

public final class ButtonIconTextLambda extends o_2 implements p_2 {
    public static final ButtonIconTextLambda INSTANCE = new ButtonIconTextLambda();

    public ButtonIconTextLambda() {
        // The 2 matches the two arguments that j accepts.
        super(2);
    }

    /**
     * This has no receiver and shows the string at ResourceIds.buttonIconText.
     */
    public final void render(l_2 composer, int i) {
        // The mask 11 keeps bits 0, 1 and 3. Only the result 2 allows the early return. For
        // example, i = 6 gives 2, while i = 3 gives 3 and always renders.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(-417769583, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-16.<anonymous> (MainActivity.kt:779)");
        }
        e0_2.b(c_2.a(ResourceIds.buttonIconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
