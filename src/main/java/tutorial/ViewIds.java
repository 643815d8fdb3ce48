/*
 * Holds integer ids used with findViewById and View tags. TutorialFragment and PageFragment use
 * six of them: pager, pageIndicator, pageLayout, buttonLeft and buttonRight to find views in
 * inflated layouts, and page_idx as the key under which each page's index is tagged.
 */
package tutorial;

public final class ViewIds {

    /**
     * These values are compile-time constants, so javac copies them into each class that refers to
     * them; after changing one, every referencing class must be recompiled to see the new value.
     */
    public static final int accessibility_action_clickable_span = 0x7f08000b;
    public static final int accessibility_custom_action_0 = 0x7f08000c;
    public static final int accessibility_custom_action_1 = 0x7f08000d;
    public static final int accessibility_custom_action_10 = 0x7f08000e;
    public static final int accessibility_custom_action_11 = 0x7f08000f;
    public static final int accessibility_custom_action_12 = 0x7f080010;
    public static final int accessibility_custom_action_13 = 0x7f080011;
    public static final int accessibility_custom_action_14 = 0x7f080012;
    public static final int accessibility_custom_action_15 = 0x7f080013;
    public static final int accessibility_custom_action_16 = 0x7f080014;
    public static final int accessibility_custom_action_17 = 0x7f080015;
    public static final int accessibility_custom_action_18 = 0x7f080016;
    public static final int accessibility_custom_action_19 = 0x7f080017;
    public static final int accessibility_custom_action_2 = 0x7f080018;
    public static final int accessibility_custom_action_20 = 0x7f080019;
    public static final int accessibility_custom_action_21 = 0x7f08001a;
    public static final int accessibility_custom_action_22 = 0x7f08001b;
    public static final int accessibility_custom_action_23 = 0x7f08001c;
    public static final int accessibility_custom_action_24 = 0x7f08001d;
    public static final int accessibility_custom_action_25 = 0x7f08001e;
    public static final int accessibility_custom_action_26 = 0x7f08001f;
    public static final int accessibility_custom_action_27 = 0x7f080020;
    public static final int accessibility_custom_action_28 = 0x7f080021;
    public static final int accessibility_custom_action_29 = 0x7f080022;
    public static final int accessibility_custom_action_3 = 0x7f080023;
    public static final int accessibility_custom_action_30 = 0x7f080024;
    public static final int accessibility_custom_action_31 = 0x7f080025;
    public static final int accessibility_custom_action_4 = 0x7f080026;
    public static final int accessibility_custom_action_5 = 0x7f080027;
    public static final int accessibility_custom_action_6 = 0x7f080028;
    public static final int accessibility_custom_action_7 = 0x7f080029;
    public static final int accessibility_custom_action_8 = 0x7f08002a;
    public static final int accessibility_custom_action_9 = 0x7f08002b;
    public static final int action_bar = 0x7f08002d;
    public static final int action_bar_activity_content = 0x7f08002e;
    public static final int action_bar_container = 0x7f08002f;
    public static final int action_bar_root = 0x7f080030;
    public static final int action_bar_spinner = 0x7f080031;
    public static final int action_bar_subtitle = 0x7f080032;
    public static final int action_bar_title = 0x7f080033;
    public static final int action_container = 0x7f080034;
    public static final int action_context_bar = 0x7f080035;
    public static final int action_divider = 0x7f080036;
    public static final int action_image = 0x7f080037;
    public static final int action_menu_divider = 0x7f080038;
    public static final int action_menu_presenter = 0x7f080039;
    public static final int action_mode_bar = 0x7f08003a;
    public static final int action_mode_bar_stub = 0x7f08003b;
    public static final int action_mode_close_button = 0x7f08003c;
    public static final int action_text = 0x7f08003e;
    public static final int actions = 0x7f08003f;
    public static final int activity_chooser_view_content = 0x7f080041;
    public static final int add = 0x7f080044;
    public static final int alertTitle = 0x7f080048;
    public static final int async = 0x7f080054;
    public static final int blocking = 0x7f08005b;
    public static final int buttonPanel = 0x7f080064;
    public static final int checkbox = 0x7f08006c;
    public static final int checked = 0x7f08006d;
    public static final int chronometer = 0x7f080070;
    public static final int circle = 0x7f080071;
    public static final int content = 0x7f08007b;
    public static final int contentPanel = 0x7f08007c;
    public static final int custom = 0x7f080080;
    public static final int customPanel = 0x7f080081;
    public static final int decor_content_parent = 0x7f080085;
    public static final int default_activity_button = 0x7f080086;
    public static final int dialog_button = 0x7f08008c;
    public static final int edit_query = 0x7f080093;
    public static final int end = 0x7f080094;
    public static final int expand_activities_button = 0x7f0800a1;
    public static final int expanded_menu = 0x7f0800a2;
    public static final int forever = 0x7f0800b2;
    public static final int group_divider = 0x7f0800b8;
    public static final int home = 0x7f0800bc;
    public static final int horizontal = 0x7f0800be;
    public static final int icon = 0x7f0800bf;
    public static final int icon_group = 0x7f0800c1;
    public static final int image = 0x7f0800c4;
    public static final int info = 0x7f0800c6;
    public static final int italic = 0x7f0800d2;
    public static final int item_touch_helper_previous_elevation = 0x7f0800d3;
    public static final int justify = 0x7f0800d4;
    public static final int line1 = 0x7f0800e6;
    public static final int line3 = 0x7f0800e7;
    public static final int listMode = 0x7f0800e8;
    public static final int list_item = 0x7f0800e9;
    public static final int message = 0x7f0800f4;
    public static final int middle = 0x7f0800f5;
    public static final int multiply = 0x7f080113;
    public static final int none = 0x7f08011c;
    public static final int normal = 0x7f08011d;
    public static final int notification_background = 0x7f08011e;
    public static final int notification_main_column = 0x7f08011f;
    public static final int notification_main_column_container = 0x7f080120;
    public static final int off = 0x7f080122;
    public static final int on = 0x7f080123;
    public static final int parentPanel = 0x7f08013d;
    public static final int progress_circular = 0x7f08014b;
    public static final int progress_horizontal = 0x7f08014c;
    public static final int radio = 0x7f080152;
    public static final int right_icon = 0x7f08015a;
    public static final int right_side = 0x7f08015b;
    public static final int screen = 0x7f080165;
    public static final int scrollIndicatorDown = 0x7f080167;
    public static final int scrollIndicatorUp = 0x7f080168;
    public static final int scrollView = 0x7f080169;
    public static final int search_badge = 0x7f08016b;
    public static final int search_bar = 0x7f08016c;
    public static final int search_button = 0x7f08016d;
    public static final int search_close_btn = 0x7f08016e;
    public static final int search_edit_frame = 0x7f08016f;
    public static final int search_go_btn = 0x7f080170;
    public static final int search_mag_icon = 0x7f080171;
    public static final int search_plate = 0x7f080172;
    public static final int search_src_text = 0x7f080173;
    public static final int search_voice_btn = 0x7f080174;
    public static final int select_dialog_listview = 0x7f080178;
    public static final int shortcut = 0x7f08017c;
    public static final int spacer = 0x7f08018a;
    public static final int split_action_bar = 0x7f08018c;
    public static final int square = 0x7f08018f;
    public static final int src_atop = 0x7f080190;
    public static final int src_in = 0x7f080191;
    public static final int src_over = 0x7f080192;
    public static final int start = 0x7f080194;
    public static final int submenuarrow = 0x7f080198;
    public static final int submit_area = 0x7f080199;
    public static final int tabMode = 0x7f0801a1;
    public static final int tag_accessibility_actions = 0x7f0801a3;
    public static final int tag_accessibility_clickable_spans = 0x7f0801a4;
    public static final int tag_accessibility_heading = 0x7f0801a5;
    public static final int tag_accessibility_pane_title = 0x7f0801a6;
    public static final int tag_screen_reader_focusable = 0x7f0801a7;
    public static final int tag_transition_group = 0x7f0801a8;
    public static final int tag_unhandled_key_event_manager = 0x7f0801a9;
    public static final int tag_unhandled_key_listeners = 0x7f0801aa;
    public static final int test_img = 0x7f0801ad;
    public static final int test_text1 = 0x7f0801ae;
    public static final int test_text2 = 0x7f0801af;
    public static final int text = 0x7f0801b0;
    public static final int text2 = 0x7f0801b1;
    public static final int textSpacerNoButtons = 0x7f0801b3;
    public static final int textSpacerNoTitle = 0x7f0801b4;
    public static final int time = 0x7f0801bb;
    public static final int title = 0x7f0801bc;
    public static final int titleDividerNoCustom = 0x7f0801bd;
    public static final int title_template = 0x7f0801bf;
    public static final int topPanel = 0x7f0801c3;
    public static final int unchecked = 0x7f0801cb;
    public static final int uniform = 0x7f0801cc;
    public static final int up = 0x7f0801ce;
    public static final int vertical = 0x7f0801d0;
    public static final int wrap_content = 0x7f0801d8;

    /**
     * These six are blank finals assigned in the static block below, so they are not constant
     * expressions: other classes read them at run time instead of inlining them, and they cannot
     * serve as switch case labels.
     */
    public static final int pager;
    public static final int pageIndicator;
    public static final int pageLayout;
    public static final int page_idx;
    public static final int buttonLeft;
    public static final int buttonRight;

    static {
        // Each id here must match the id given to the corresponding view in the layouts that
        // TutorialFragment and PageFragment inflate, or findViewById returns null for it.
        pager = 0x7f080135;
        pageIndicator = 0x7f080132;
        pageLayout = 0x7f080133;
        // page_idx is used only as a tag key, through setTag(int, Object) and getTag(int), and
        // never to look up a view.
        page_idx = 0x7f080134;
        buttonLeft = 0x7f080063;
        buttonRight = 0x7f080065;
    }

}
