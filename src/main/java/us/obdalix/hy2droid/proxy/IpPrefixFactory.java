/*
 * Builds an Android IpPrefix from an address and a prefix length for ParsePrefixFunction.
 */
package us.obdalix.hy2droid.proxy;

import android.net.IpPrefix;

import java.net.InetAddress;

public abstract class IpPrefixFactory {
    public static IpPrefix create(InetAddress address, int prefixLength) {
        return new IpPrefix(address, prefixLength);
    }
}
