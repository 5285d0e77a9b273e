/*
 * Kotlin function-reference object wrapping isNotBlank, which RuPrefixLoader uses to drop blank
 * lines from the prefix asset.
 */
package us.obdalix.hy2droid.proxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class IsNotBlankFunction extends FunctionReferenceImpl implements Function1 {
    public static final IsNotBlankFunction INSTANCE = new IsNotBlankFunction();

    public IsNotBlankFunction() {
        super(1, StringsKt.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);
    }

    public final Boolean isNotBlank(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return !StringsKt.isBlank(p0);
    }

    @Override
    public Object invoke(Object p0) {
        return isNotBlank((String) p0);
    }
}
