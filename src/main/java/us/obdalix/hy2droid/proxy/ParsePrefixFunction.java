package us.obdalix.hy2droid.proxy;

import android.net.IpPrefix;

import java.net.InetAddress;
import java.util.List;

import r2.n_2;
import r2.o_2;

/**
 * Turns one "address/length" line into an IpPrefix.
 */
public final class ParsePrefixFunction extends o_2 implements q2.l_2 {
    public static final ParsePrefixFunction INSTANCE = new ParsePrefixFunction();

    public ParsePrefixFunction() {
        super(1);
    }

    public final IpPrefix parsePrefix(String prefix) {
        try {
            n_2.e(prefix, "prefix");
            List parts = A2.o_2.W(prefix, new String[]{"/"}, false, 2, 2, null);
            ProxyNoOps.noOp();
            // A literal address is parsed without a lookup, but a host name here would trigger DNS
            // resolution.
            InetAddress inetAddressByName = InetAddress.getByName((String) parts.get(0));
            return IpPrefixFactory.create(inetAddressByName, Integer.parseInt((String) parts.get(1)));
        } catch (Throwable e) {
            // Checked exceptions such as UnknownHostException are rethrown unchanged and
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object l(Object p0) {
        return parsePrefix((String) p0);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
