package us.obdalix.hy2droid.proxy;

import android.net.IpPrefix;

import java.net.InetAddress;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class ParsePrefixFunction extends Lambda implements Function1 {
    public static final ParsePrefixFunction INSTANCE = new ParsePrefixFunction();

    public ParsePrefixFunction() {
        super(1);
    }

    public final IpPrefix parsePrefix(String prefix) {
        try {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            List parts = StringsKt.split(prefix, new String[]{"/"}, false, 2);
            ProxyNoOps.noOp();
            InetAddress inetAddressByName = InetAddress.getByName((String) parts.get(0));
            return IpPrefixFactory.create(inetAddressByName, Integer.parseInt((String) parts.get(1)));
        } catch (Throwable e) {
            // Any failure, including the checked UnknownHostException that getByName declares, is
            // rethrown unchanged to the caller, which aborts loading of the whole list.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object p0) {
        return parsePrefix((String) p0);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
