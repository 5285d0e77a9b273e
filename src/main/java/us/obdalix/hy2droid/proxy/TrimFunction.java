/*
 * Kotlin function-reference object wrapping String.trim, which RuPrefixLoader applies to each
 * asset line before the blank check.
 */
package us.obdalix.hy2droid.proxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction INSTANCE = new TrimFunction();

    public TrimFunction() {
        super(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    public final String trim(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return StringsKt.trim(p0).toString();
    }

    @Override
    public Object invoke(Object p0) {
        return trim((String) p0);
    }
}
