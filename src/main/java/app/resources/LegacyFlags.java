/*
 * Exposes a read-only static flag that starts false and has no setter.
 */
package app.resources;

@Deprecated
public class LegacyFlags {

    static private boolean enabled = false;

    public static boolean isEnabled() {return enabled; }
}
