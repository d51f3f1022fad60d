package app.res;

/**
 * Declaration order is alphabetical and values rise with it. This includes the four fields set in
 * the static block, whose numbers fall between their neighbours' values.
 */
public final class Ids {

    public static final int action0 = 2131230763;

    public static final int action_container = 2131230771;

    public static final int action_divider = 2131230773;

    public static final int action_image = 2131230774;

    public static final int action_text = 2131230784;

    public static final int actions = 2131230785;

    public static final int async = 2131230819;

    public static final int blocking = 2131230823;

    public static final int bottom = 2131230824;

    public static final int cancel_action = 2131230846;

    public static final int chronometer = 2131230856;

    /**
     * Blank final, set in the static block. It is not a compile-time constant, so readers fetch it
     * at run time and cannot use it as a switch case label. The same holds for the three others
     * assigned there.
     */
    public static final int country_code_picker_listview;

    public static final int country_code_picker_search;

    public static final int end = 2131230895;

    public static final int end_padder = 2131230896;

    public static final int forever = 2131230911;

    public static final int icon = 2131230928;

    public static final int icon_group = 2131230929;

    public static final int info = 2131230940;

    public static final int italic = 2131230942;

    public static final int left = 2131230951;

    public static final int line1 = 2131230953;

    public static final int line3 = 2131230954;

    public static final int media_actions = 2131230964;

    public static final int none = 2131231010;

    public static final int normal = 2131231011;

    public static final int notification_background = 2131231012;

    public static final int notification_main_column = 2131231013;

    public static final int notification_main_column_container = 2131231014;

    public static final int right = 2131231034;

    public static final int right_icon = 2131231035;

    public static final int right_side = 2131231036;

    public static final int row_icon;

    public static final int row_title;

    public static final int start = 2131231084;

    public static final int status_bar_latest_event_content = 2131231085;

    public static final int tag_transition_group = 2131231095;

    public static final int tag_unhandled_key_event_manager = 2131231096;

    public static final int tag_unhandled_key_listeners = 2131231097;

    public static final int text = 2131231101;

    public static final int text2 = 2131231102;

    public static final int time = 2131231114;

    public static final int title = 2131231115;

    public static final int top = 2131231122;

    static {
        // Each blank final must be assigned exactly once here, or compilation fails. These two are
        // adjacent, 2131230873 and 2131230874, as are row_icon and row_title below.
        country_code_picker_listview = 2131230873;
        country_code_picker_search = 2131230874;
        row_icon = 2131231039;
        row_title = 2131231040;
    }

}
