/*
 * Integer identifiers for sign-in button and Google logo drawables, held as static constants so
 * code can refer to them by name instead of by number.
 */
package app.drawables;

public final class DrawableRes {
    /**
     * Declared blank and assigned in the static block below, so unlike the other fields this is
     * not a compile-time constant: classes that use it read the value at run time instead of
     * inlining it, and it cannot serve as a switch case label.
     */
    public static final int common_full_open_on_phone;
    /**
     * Each field initialized in place is a compile-time constant copied into every class that uses
     * it, so changing a value means recompiling those classes.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231046;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231047;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231048;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231049;
    public static final int common_google_signin_btn_icon_disabled = 2131231050;
    public static final int common_google_signin_btn_icon_light = 2131231051;
    public static final int common_google_signin_btn_icon_light_focused = 2131231052;
    public static final int common_google_signin_btn_icon_light_normal = 2131231053;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231054;
    public static final int common_google_signin_btn_text_dark = 2131231055;
    public static final int common_google_signin_btn_text_dark_focused = 2131231056;
    public static final int common_google_signin_btn_text_dark_normal = 2131231057;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231058;
    public static final int common_google_signin_btn_text_disabled = 2131231059;
    public static final int common_google_signin_btn_text_light = 2131231060;
    public static final int common_google_signin_btn_text_light_focused = 2131231061;
    public static final int common_google_signin_btn_text_light_normal = 2131231062;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231063;
    public static final int googleg_disabled_color_18 = 2131231428;
    public static final int googleg_standard_color_18 = 2131231429;

    static {
        common_full_open_on_phone = 2131231045;
    }
}
