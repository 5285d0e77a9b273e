package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import i0.c_2;

import q2.p_2;

import r2.o_2;

import us.obdalix.hy2droid.ResourceIds;

import x.e0_2;

import z.l_2;

public final class SubtitleTextLambda extends o_2 implements p_2 {
    public static final SubtitleTextLambda INSTANCE = new SubtitleTextLambda();

    public SubtitleTextLambda() {
        super(2);
    }

    /**
     * This has no receiver and shows the string at ResourceIds.subtitleText.
     */
    public final void render(l_2 composer, int i) {
        // The mask 11 keeps bits 0, 1 and 3. Only the result 2 allows the early return. For
        // example, i = 2 skips, while i = 11 renders.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(-379487407, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-6.<anonymous> (MainActivity.kt:220)");
        }
        e0_2.b(c_2.a(ResourceIds.subtitleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
