/*
 * Holds one public, non-final static int, which any code can read or reassign.
 */
package us.obdalix.hy2droid;

public abstract class LayoutIds {
    public static int contentLayout = 2130968605;
}
