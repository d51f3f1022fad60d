package app.res;

public final class LayoutIds {

    /**
     * Assigned in the static block, so this is not a compile-time constant and cannot be a switch
     * case label; the same holds for row.
     */
    public static final int country_picker;

    /**
     * These fifteen run one step apart, from 2131427424 to 2131427438, in alphabetical order.
     */
    public static final int notification_action = 2131427424;

    public static final int notification_action_tombstone = 2131427425;

    public static final int notification_media_action = 2131427426;

    public static final int notification_media_cancel_action = 2131427427;

    public static final int notification_template_big_media = 2131427428;

    public static final int notification_template_big_media_custom = 2131427429;

    public static final int notification_template_big_media_narrow = 2131427430;

    public static final int notification_template_big_media_narrow_custom = 2131427431;

    public static final int notification_template_custom_big = 2131427432;

    public static final int notification_template_icon_group = 2131427433;

    public static final int notification_template_lines_media = 2131427434;

    public static final int notification_template_media = 2131427435;

    public static final int notification_template_media_custom = 2131427436;

    public static final int notification_template_part_chronometer = 2131427437;

    public static final int notification_template_part_time = 2131427438;

    public static final int row;

    static {
        // row, at 2131427440, is two above notification_template_part_time; 2131427439 belongs to
        // no field here.
        country_picker = 2131427372;
        row = 2131427440;
    }

}
