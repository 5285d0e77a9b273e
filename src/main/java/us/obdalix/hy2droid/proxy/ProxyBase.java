/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package us.obdalix.hy2droid.proxy;

public abstract class ProxyBase {
}
