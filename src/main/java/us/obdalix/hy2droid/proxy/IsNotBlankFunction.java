package us.obdalix.hy2droid.proxy;

import r2.n_2;

/**
 * Filter step for the prefix loader that drops lines which are empty or whitespace-only after
 * trimming.
 */
public final class IsNotBlankFunction extends r2.k_2 implements q2.l_2 {
    public static final IsNotBlankFunction INSTANCE = new IsNotBlankFunction();

    public IsNotBlankFunction() {
        super(1, A2.e_2.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);
    }

    public final Boolean isNotBlank2(String p0) {
        n_2.e(p0, "p0");
        return !A2.n_2.m(p0);
    }

    @Override
    public Object l(Object p0) {
        return isNotBlank2((String) p0);
    }
}
