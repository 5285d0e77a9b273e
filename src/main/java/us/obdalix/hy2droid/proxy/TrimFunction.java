package us.obdalix.hy2droid.proxy;

import A2.o_2;

import r2.n_2;

/**
 * Mapping step for the prefix loader that strips leading and trailing whitespace from each line.
 */
public final class TrimFunction extends r2.k_2 implements q2.l_2 {
    public static final TrimFunction INSTANCE = new TrimFunction();

    public TrimFunction() {
        super(1, A2.e_2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    public final String trim2(String p0) {
        n_2.e(p0, "p0");
        return o_2.g0(p0).toString();
    }

    @Override
    public Object l(Object p0) {
        return trim2((String) p0);
    }
}
