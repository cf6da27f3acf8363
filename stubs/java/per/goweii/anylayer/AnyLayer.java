// Stub: replacement for AnyLayer's entry point (com.github.goweii:AnyLayer, not served).
package per.goweii.anylayer;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A dialog layer over the activity on top when it is shown. */
    public static DialogLayer dialog() {
        return new DialogLayer();
    }
}
