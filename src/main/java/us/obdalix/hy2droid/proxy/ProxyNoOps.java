/*
 * Holds one static method that does nothing when called.
 */
package us.obdalix.hy2droid.proxy;

public abstract class ProxyNoOps {
    public static void noOp() {
    }
}
