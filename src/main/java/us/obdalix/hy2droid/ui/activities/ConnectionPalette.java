package us.obdalix.hy2droid.ui.activities;

import R.r0_2;

import java.util.List;

import r2.g_2;
import r2.n_2;

public final class ConnectionPalette {
    public final List fill;
    public final long glow;

    public ConnectionPalette(List fill, long glow) {
        n_2.e(fill, "fill");
        this.fill = fill;
        this.glow = glow;
    }

    /**
     * The extra marker argument is ignored; this overload just delegates to the two-argument
     * constructor.
     */
    public ConnectionPalette(List fill, long glow, g_2 marker) {
        this(fill, glow);
    }

    public final List getFill() {
        return this.fill;
    }

    public final long getGlow() {
        return this.glow;
    }

    /**
     * Equal when the fill lists are equal and the glow values match under r0_2.q; hashCode below
     * combines the same two fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionPalette)) {
            return false;
        }
        ConnectionPalette connectionPalette = (ConnectionPalette) obj;
        if (!n_2.a(this.fill, connectionPalette.fill)) {
            return false;
        }
        return r0_2.q(this.glow, connectionPalette.glow);
    }

    public int hashCode() {
        return (this.fill.hashCode() * 31) + r0_2.w(this.glow);
    }

    public String toString() {
        return "ConnectionPalette(fill=" + this.fill + ", glow=" + ((Object) r0_2.x(this.glow)) + ')';
    }
}
