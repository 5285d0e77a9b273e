/*
 * Holds the fill colours and glow colour used to paint a connection visual, as a value object
 * whose equality, hash and text form are built from exactly these two fields.
 */
package us.obdalix.hy2droid.ui.activities;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPalette {
    public final List<Color> fill;
    public final Color glow;

    /**
     * Rejects a null fill list by throwing, but lets glow through unchecked, even though equals
     * and hashCode below call methods on glow directly.
     */
    public ConnectionPalette(List<Color> fill, Color glow) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        this.fill = fill;
        this.glow = glow;
    }

    /**
     * The marker argument is ignored; this overload only forwards fill and glow to the
     * two-argument constructor.
     */
    public ConnectionPalette(List<Color> fill, Color glow, DefaultConstructorMarker marker) {
        this(fill, glow);
    }

    public final List<Color> getFill() {
        return this.fill;
    }

    public final Color getGlow() {
        return this.glow;
    }

    /**
     * Equal when the fill lists are equal and the glow colours are equal; hashCode below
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
        if (!Intrinsics.areEqual(this.fill, connectionPalette.fill)) {
            return false;
        }
        return this.glow.equals(connectionPalette.glow);
    }

    public int hashCode() {
        // Example: a fill hash of 10 and a glow hash of 3 give 10 * 31 + 3 = 313.
        return (this.fill.hashCode() * 31) + this.glow.hashCode();
    }

    public String toString() {
        return "ConnectionPalette(fill=" + this.fill + ", glow=" + this.glow + ')';
    }
}
