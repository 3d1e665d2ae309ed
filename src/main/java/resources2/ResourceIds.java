/*
 * Holds one integer id constant, assigned in a static initializer.
 */
package resources2;

public final class ResourceIds {
    public static final int coil3_request_manager;

    static {
        coil3_request_manager = 2131363200;
    }
}
