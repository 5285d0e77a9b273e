/*
 * Holds a single static method whose body is empty.
 */
package us.obdalix.hy2droid.proxy;

public abstract class ProxyStubs {
    public static void noOp() {
    }
}
