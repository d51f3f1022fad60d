package app.res;

/**
 * Fields with an initializer are compile-time constants, so classes that read them copy the number
 * in when compiled and must be recompiled after a change here.
 */
public final class Dimens {

    public static final int compat_button_inset_horizontal_material = 2131099736;

    public static final int compat_button_inset_vertical_material = 2131099737;

    public static final int compat_button_padding_horizontal_material = 2131099738;

    public static final int compat_button_padding_vertical_material = 2131099739;

    public static final int compat_control_corner_material = 2131099740;

    public static final int compat_notification_large_icon_max_height = 2131099741;

    public static final int compat_notification_large_icon_max_width = 2131099742;

    public static final int notification_action_icon_size = 2131099964;

    public static final int notification_action_text_size = 2131099965;

    public static final int notification_big_circle_margin = 2131099966;

    public static final int notification_content_margin_start = 2131099967;

    public static final int notification_large_icon_height = 2131099968;

    public static final int notification_large_icon_width = 2131099969;

    public static final int notification_main_column_padding_top = 2131099970;

    public static final int notification_media_narrow_margin = 2131099971;

    public static final int notification_right_icon_size = 2131099972;

    public static final int notification_right_side_padding_top = 2131099973;

    public static final int notification_small_icon_background_padding = 2131099974;

    public static final int notification_small_icon_size_as_large = 2131099975;

    public static final int notification_subtext_size = 2131099976;

    public static final int notification_top_pad = 2131099977;

    public static final int notification_top_pad_large_text = 2131099978;

    public static final int subtitle_corner_radius = 2131099982;

    public static final int subtitle_outline_width = 2131099983;

    public static final int subtitle_shadow_offset = 2131099984;

    public static final int subtitle_shadow_radius = 2131099985;

    /**
     * Blank finals set in the static block are not constant expressions: readers load them at run
     * time, and they cannot be switch case labels.
     */
    public static final int cp_dialog_width;
    public static final int cp_dialog_height;

    static {
        // Each blank final must be assigned exactly once; order is free since neither reads the
        // other. Height is one below width, after the compat run.
        cp_dialog_height = 2131099744;
        cp_dialog_width = 2131099745;
    }
}
