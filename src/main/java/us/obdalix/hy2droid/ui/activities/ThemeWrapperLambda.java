package us.obdalix.hy2droid.ui.activities;

import c2.s_2;

import q2.p_2;

import r2.o_2;

import us.obdalix.hy2droid.ui.theme.ThemeKt;

import z.l_2;

public final class ThemeWrapperLambda extends o_2 implements p_2 {
    public static final ThemeWrapperLambda INSTANCE = new ThemeWrapperLambda();

    public ThemeWrapperLambda() {
        super(2);
    }

    /**
     * This is the outermost of the three nested pieces. AppTheme wraps topBarContent, which in
     * turn renders scaffoldContent.
     */
    public final void render(l_2 composer, int i) {
        // The early return is possible only when i & 11 equals 2. For example, i = 3 gives 3 and
        // always renders.
        if ((i & 11) == 2 && composer.C()) {
            composer.f();
            return;
        }
        if (z.o_2.G()) {
            z.o_2.S(-563391575, i, -1, "us.obdalix.hy2droid.ui.activities.ComposableSingletons$MainActivityKt.lambda-3.<anonymous> (MainActivity.kt:90)");
        }
        // topBarContent is read through the getter at render time, not captured when the class is
        // created.
        ThemeKt.AppTheme(false, MainActivityComposables.INSTANCE.getTopBarContent(), composer, 48, 1);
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
