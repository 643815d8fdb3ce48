/*
 * Holds a table of named int identifiers in two kinds of field. Four hundred fifty-two fields
 * carry literal values that form one run from 2131230720 to 2131231193, mostly in name order. The
 * other twenty-two are blank finals that the static block fills by reading same-named R.id fields.
 * Java copies the literal ones, as constant variables, into referencing classes at compile time,
 * while the blank ones are read at run time after ViewIds is initialized. No field is ever
 * reassigned, so each keeps one value for the life of the class.
 */
package cz.ixvofen.mbtitest;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read
 * ViewIds.NAME without an instance. Under Java rules, reading a literal constant field does not
 * trigger class initialization, but reading any blank final does, and that runs the static block
 * below first.
 */
public final class ViewIds {
    /**
     * Literal values rise by one per declaration, in character-code order of the names. Capitals
     * come first, the underscore (95) falls between capitals and lower case, and BOTTOM_END gets
     * 2131230721 while BOTTOM_START gets 2131230722, since 'E' sorts before 'S'.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    public static final int CTRL = 2131230723;
    public static final int FUNCTION = 2131230724;
    public static final int META = 2131230725;
    public static final int SHIFT = 2131230726;
    public static final int SYM = 2131230727;
    public static final int TOP_END = 2131230728;
    public static final int TOP_START = 2131230729;
    /**
     * The lower-case names continue the same run without a gap: TOP_START holds 2131230729 and
     * aboutTestBtn takes 2131230730.
     */
    public static final int aboutTestBtn = 2131230730;
    public static final int accessibility_action_clickable_span = 2131230731;
    /**
     * Numbered suffixes sort as text, not as numbers, so accessibility_custom_action_10 through
     * _19 (2131230734 to 2131230743) come before _2, which holds 2131230744. Code that derives the
     * id for action n by adding n to the _0 value (2131230732) would get _10 for n = 2.
     */
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    /**
     * action0 receives 2131230764, ahead of action_bar at 2131230765, because the digit '0' (48)
     * sorts before the underscore (95).
     */
    public static final int action0 = 2131230764;
    public static final int action_bar = 2131230765;
    public static final int action_bar_activity_content = 2131230766;
    public static final int action_bar_container = 2131230767;
    public static final int action_bar_root = 2131230768;
    public static final int action_bar_spinner = 2131230769;
    public static final int action_bar_subtitle = 2131230770;
    public static final int action_bar_title = 2131230771;
    public static final int action_container = 2131230772;
    public static final int action_context_bar = 2131230773;
    public static final int action_divider = 2131230774;
    public static final int action_image = 2131230775;
    public static final int action_menu_divider = 2131230776;
    public static final int action_menu_presenter = 2131230777;
    public static final int action_mode_bar = 2131230778;
    public static final int action_mode_bar_stub = 2131230779;
    public static final int action_mode_close_button = 2131230780;
    public static final int action_save = 2131230781;
    public static final int action_text = 2131230782;
    public static final int actions = 2131230783;
    public static final int activityLayout = 2131230784;
    public static final int activity_chooser_view_content = 2131230785;
    public static final int adView = 2131230786;
    public static final int ad_notification_view = 2131230787;
    public static final int add = 2131230788;
    public static final int addFreeOption = 2131230789;
    public static final int adjust_height = 2131230790;
    public static final int adjust_width = 2131230791;
    public static final int alertTitle = 2131230792;
    public static final int all = 2131230793;
    public static final int always = 2131230794;
    /**
     * First of six blank finals: the literal run jumps from always at 2131230794 to answerA at
     * 2131230801, skipping six numbers. These fields are not constant expressions, so a switch
     * cannot use them as case labels and they must be compared with if statements instead.
     */
    public static final int answer1;
    public static final int answer2;
    public static final int answer3;
    public static final int answer4;
    public static final int answer5;
    public static final int answer6;
    /**
     * The literal run resumes here; answer6 sorts before answerA because digits precede capital
     * letters.
     */
    public static final int answerA = 2131230801;
    public static final int answerB = 2131230802;
    public static final int app_bar = 2131230803;
    public static final int async = 2131230804;
    public static final int auto = 2131230805;
    /**
     * Blank final between auto (2131230805) and banner (2131230807); it holds whatever
     * R.id.background yields when the static block runs.
     */
    public static final int background;
    public static final int banner = 2131230807;
    public static final int barrier = 2131230808;
    public static final int baseline = 2131230809;
    public static final int beginning = 2131230810;
    public static final int blocking = 2131230811;
    public static final int body = 2131230812;
    public static final int bottom = 2131230813;
    public static final int browser_actions_header_text = 2131230814;
    public static final int browser_actions_menu_item_icon = 2131230815;
    public static final int browser_actions_menu_item_text = 2131230816;
    public static final int browser_actions_menu_items = 2131230817;
    public static final int browser_actions_menu_view = 2131230818;
    public static final int buttonLeft = 2131230819;
    public static final int buttonPanel = 2131230820;
    public static final int buttonRight = 2131230821;
    public static final int cancel_action = 2131230822;
    public static final int cancel_button = 2131230823;
    public static final int center = 2131230824;
    public static final int center_horizontal = 2131230825;
    public static final int center_vertical = 2131230826;
    public static final int chains = 2131230827;
    public static final int checkbox = 2131230828;
    public static final int checked = 2131230829;
    public static final int chip = 2131230830;
    public static final int chip_group = 2131230831;
    public static final int chronometer = 2131230832;
    public static final int circle = 2131230833;
    public static final int clear_text = 2131230834;
    public static final int clip_horizontal = 2131230835;
    public static final int clip_vertical = 2131230836;
    public static final int collapseActionView = 2131230837;
    public static final int column = 2131230838;
    public static final int column_reverse = 2131230839;
    public static final int confirm_button = 2131230840;
    public static final int consentText = 2131230841;
    public static final int container = 2131230842;
    public static final int content = 2131230843;
    public static final int contentPanel = 2131230844;
    public static final int continueBtn = 2131230845;
    public static final int coordinator = 2131230846;
    public static final int cta = 2131230847;
    public static final int custom = 2131230848;
    public static final int customPanel = 2131230849;
    public static final int cut = 2131230850;
    public static final int dark = 2131230851;
    public static final int date_picker_actions = 2131230852;
    public static final int decor_content_parent = 2131230853;
    public static final int default_activity_button = 2131230854;
    public static final int design_bottom_sheet = 2131230855;
    public static final int design_menu_item_action_area = 2131230856;
    public static final int design_menu_item_action_area_stub = 2131230857;
    public static final int design_menu_item_text = 2131230858;
    public static final int design_navigation_view = 2131230859;
    public static final int dialog_button = 2131230860;
    /**
     * ixvofenAd sits between dialog_button and dimensions and takes 2131230861, so values do not
     * follow name order everywhere. Fetch a value by its field name rather than working it out
     * from a neighbour.
     */
    public static final int ixvofenAd = 2131230861;
    public static final int dimensions = 2131230862;
    public static final int direct = 2131230863;
    public static final int disableHome = 2131230864;
    /**
     * Blank final; the literal run skips 2131230865 between disableHome and dropdown_menu.
     */
    public static final int drawer_layout;
    public static final int dropdown_menu = 2131230866;
    public static final int edit_query = 2131230867;
    public static final int end = 2131230868;
    public static final int end_padder = 2131230869;
    /**
     * Sixteen four-letter names appear in two groups, eight starting with e here and eight
     * starting with i further down, with names such as enterAlways and info mixed in. Their values
     * therefore are not contiguous: enfp is 2131230871 but entj is 2131230874, so the group cannot
     * be walked as a numeric range.
     */
    public static final int enfj = 2131230870;
    public static final int enfp = 2131230871;
    public static final int enterAlways = 2131230872;
    public static final int enterAlwaysCollapsed = 2131230873;
    public static final int entj = 2131230874;
    public static final int entp = 2131230875;
    public static final int esfj = 2131230876;
    public static final int esfp = 2131230877;
    public static final int estj = 2131230878;
    public static final int estp = 2131230879;
    public static final int exitUntilCollapsed = 2131230880;
    public static final int expand_activities_button = 2131230881;
    public static final int expanded_menu = 2131230882;
    public static final int fade = 2131230883;
    public static final int famousName = 2131230884;
    public static final int famousPeopleArea = 2131230885;
    public static final int famousPeopleList = 2131230886;
    public static final int famousPeopleTitle = 2131230887;
    public static final int famousPicture = 2131230888;
    public static final int fill = 2131230889;
    public static final int fill_horizontal = 2131230890;
    public static final int fill_vertical = 2131230891;
    public static final int filled = 2131230892;
    public static final int filter_chip = 2131230893;
    public static final int fitToContents = 2131230894;
    public static final int fixed = 2131230895;
    public static final int flex_end = 2131230896;
    public static final int flex_start = 2131230897;
    public static final int forever = 2131230898;
    public static final int fragment_container_view_tag = 2131230899;
    public static final int ghost_view = 2131230900;
    public static final int ghost_view_holder = 2131230901;
    public static final int glide_custom_view_target_tag = 2131230902;
    public static final int gone = 2131230903;
    public static final int group_divider = 2131230904;
    public static final int groups = 2131230905;
    public static final int headline = 2131230906;
    public static final int hideable = 2131230907;
    public static final int home = 2131230908;
    public static final int homeAsUp = 2131230909;
    public static final int horizontal = 2131230910;
    public static final int icon = 2131230911;
    public static final int icon_frame = 2131230912;
    public static final int icon_group = 2131230913;
    public static final int icon_only = 2131230914;
    public static final int ifRoom = 2131230915;
    public static final int image = 2131230916;
    public static final int infj = 2131230917;
    public static final int info = 2131230918;
    public static final int infoTxt = 2131230919;
    public static final int infp = 2131230920;
    /**
     * Blank final; the literal run skips 2131230921 between infp and intj.
     */
    public static final int instructionPage;
    public static final int intj = 2131230922;
    public static final int intp = 2131230923;
    public static final int invisible = 2131230924;
    public static final int iqTestBtn = 2131230925;
    public static final int isfj = 2131230926;
    public static final int isfp = 2131230927;
    public static final int istj = 2131230928;
    public static final int istp = 2131230929;
    public static final int italic = 2131230930;
    public static final int item_touch_helper_previous_elevation = 2131230931;
    public static final int justify = 2131230932;
    /**
     * label_N, with a capital N, gets 2131230933 ahead of label_e, because 'N' (78) sorts before
     * 'e' (101).
     */
    public static final int label_N = 2131230933;
    public static final int label_e = 2131230934;
    public static final int label_f = 2131230935;
    public static final int label_i = 2131230936;
    public static final int label_j = 2131230937;
    public static final int label_p = 2131230938;
    public static final int label_s = 2131230939;
    public static final int label_t = 2131230940;
    public static final int labeled = 2131230941;
    public static final int langToolbar = 2131230942;
    /**
     * lang_cs, lang_en and lang_pt hold consecutive values 2131230943 to 2131230945, in the same
     * order as their names.
     */
    public static final int lang_cs = 2131230943;
    public static final int lang_en = 2131230944;
    public static final int lang_pt = 2131230945;
    public static final int largeLabel = 2131230946;
    public static final int lastTestResultBtn = 2131230947;
    public static final int left = 2131230948;
    public static final int light = 2131230949;
    /**
     * There is no line2, so line1 and line3 hold consecutive values 2131230950 and 2131230951. A
     * numeric suffix in a name does not predict the gap between values.
     */
    public static final int line1 = 2131230950;
    public static final int line3 = 2131230951;
    public static final int listMode = 2131230952;
    public static final int list_item = 2131230953;
    /**
     * logo, logoIxvofen and mainPage are blank finals assigned from R.id in the static block.
     * They sit between the literals 2131230953 and 2131230957.
     */
    public static final int logo;
    public static final int logoIxvofen;
    public static final int mainPage;
    /**
     * Literal values resume at 2131230957 after the three blank finals above.
     */
    public static final int mainPersonality = 2131230957;
    public static final int mainPersonalityTitle = 2131230958;
    public static final int masked = 2131230959;
    public static final int media_actions = 2131230960;
    public static final int media_view = 2131230961;
    public static final int menu_language = 2131230962;
    public static final int menu_settings = 2131230963;
    public static final int message = 2131230964;
    public static final int middle = 2131230965;
    public static final int mini = 2131230966;
    public static final int month_grid = 2131230967;
    public static final int month_navigation_bar = 2131230968;
    public static final int month_navigation_fragment_toggle = 2131230969;
    public static final int month_navigation_next = 2131230970;
    public static final int month_navigation_previous = 2131230971;
    public static final int month_title = 2131230972;
    public static final int moreAppTitle = 2131230973;
    public static final int moreAppsBtn = 2131230974;
    public static final int mtrl_calendar_day_selector_frame = 2131230975;
    public static final int mtrl_calendar_days_of_week = 2131230976;
    public static final int mtrl_calendar_frame = 2131230977;
    public static final int mtrl_calendar_main_pane = 2131230978;
    public static final int mtrl_calendar_months = 2131230979;
    public static final int mtrl_calendar_selection_frame = 2131230980;
    public static final int mtrl_calendar_text_input_frame = 2131230981;
    public static final int mtrl_calendar_year_selector_frame = 2131230982;
    public static final int mtrl_card_checked_layer_id = 2131230983;
    public static final int mtrl_child_content_container = 2131230984;
    public static final int mtrl_internal_children_alpha_tag = 2131230985;
    public static final int mtrl_picker_fullscreen = 2131230986;
    public static final int mtrl_picker_header = 2131230987;
    public static final int mtrl_picker_header_selection_text = 2131230988;
    public static final int mtrl_picker_header_title_and_selection = 2131230989;
    public static final int mtrl_picker_header_toggle = 2131230990;
    public static final int mtrl_picker_text_input_date = 2131230991;
    public static final int mtrl_picker_text_input_range_end = 2131230992;
    public static final int mtrl_picker_text_input_range_start = 2131230993;
    public static final int mtrl_picker_title_text = 2131230994;
    public static final int multiply = 2131230995;
    public static final int nativeAdTemplate = 2131230996;
    public static final int native_ad_view = 2131230997;
    public static final int nav_view = 2131230998;
    public static final int navigation_header_container = 2131230999;
    public static final int never = 2131231000;
    public static final int nextBtn = 2131231001;
    public static final int noScroll = 2131231002;
    public static final int nonPersonalisedAdsOption = 2131231003;
    public static final int none = 2131231004;
    public static final int normal = 2131231005;
    public static final int notification_background = 2131231006;
    public static final int notification_main_column = 2131231007;
    public static final int notification_main_column_container = 2131231008;
    public static final int nowrap = 2131231009;
    public static final int off = 2131231010;
    public static final int on = 2131231011;
    public static final int otherPersonalities = 2131231012;
    public static final int otherPersonalitiesSection = 2131231013;
    public static final int outline = 2131231014;
    /**
     * p0 through p8 are consecutive, 2131231015 to 2131231023. Within this run, pk equals p0 plus
     * k for k from 0 to 8, and the next field breaks that pattern.
     */
    public static final int p0 = 2131231015;
    public static final int p1 = 2131231016;
    public static final int p2 = 2131231017;
    public static final int p3 = 2131231018;
    public static final int p4 = 2131231019;
    public static final int p5 = 2131231020;
    public static final int p6 = 2131231021;
    public static final int p7 = 2131231022;
    public static final int p8 = 2131231023;
    /**
     * Blank final placed after p8 and before packed, since 'T' (84) sorts after '8' (56) and
     * before 'a' (97); the literal run skips 2131231024 here.
     */
    public static final int pTypeImg;
    public static final int packed = 2131231025;
    public static final int pageIndicator = 2131231026;
    public static final int pageLayout = 2131231027;
    public static final int page_idx = 2131231028;
    public static final int pager = 2131231029;
    public static final int paraContent = 2131231030;
    public static final int paraHead = 2131231031;
    public static final int paraTail = 2131231032;
    public static final int paraTitle = 2131231033;
    public static final int paragraphs = 2131231034;
    public static final int parallax = 2131231035;
    public static final int parent = 2131231036;
    public static final int parentPanel = 2131231037;
    public static final int parent_matrix = 2131231038;
    public static final int password_toggle = 2131231039;
    public static final int peekHeight = 2131231040;
    public static final int percent = 2131231041;
    public static final int percentageChart = 2131231042;
    public static final int personalisedAdsOption = 2131231043;
    public static final int pictograph = 2131231044;
    public static final int pin = 2131231045;
    public static final int placeItem = 2131231046;
    public static final int preface = 2131231047;
    public static final int prevBtn = 2131231048;
    public static final int primary = 2131231049;
    public static final int progressBar = 2131231050;
    public static final int progress_circular = 2131231051;
    public static final int progress_horizontal = 2131231052;
    public static final int proportion = 2131231053;
    /**
     * Three blank finals; the literal run goes from proportion at 2131231053 to questionNumber at
     * 2131231057. Removing one of their assignments from the static block would stop compilation,
     * because Java requires each blank static final to be definitely assigned exactly once during
     * class initialization.
     */
    public static final int questionBegin;
    public static final int questionEndA;
    public static final int questionEndB;
    /**
     * questionNumber is a literal even though the three fields before it are not, so it can serve
     * as a switch case label while questionBegin cannot.
     */
    public static final int questionNumber = 2131231057;
    public static final int radio = 2131231058;
    public static final int rateBtn = 2131231059;
    public static final int rating_bar = 2131231060;
    public static final int readMore = 2131231061;
    public static final int readMoreText = 2131231062;
    public static final int recycler_view = 2131231063;
    public static final int resultPage = 2131231064;
    public static final int right = 2131231065;
    public static final int right_icon = 2131231066;
    public static final int right_side = 2131231067;
    public static final int rounded = 2131231068;
    public static final int row = 2131231069;
    public static final int row_reverse = 2131231070;
    public static final int row_two = 2131231071;
    public static final int save_non_transition_alpha = 2131231072;
    public static final int save_overlay_view = 2131231073;
    public static final int scale = 2131231074;
    /**
     * Two blank finals; scale holds 2131231074 and screen 2131231077, leaving two numbers skipped.
     */
    public static final int scoreA;
    public static final int scoreB;
    public static final int screen = 2131231077;
    public static final int scroll = 2131231078;
    public static final int scrollIndicatorDown = 2131231079;
    public static final int scrollIndicatorUp = 2131231080;
    public static final int scrollView = 2131231081;
    public static final int scrollable = 2131231082;
    public static final int search_badge = 2131231083;
    public static final int search_bar = 2131231084;
    public static final int search_button = 2131231085;
    public static final int search_close_btn = 2131231086;
    public static final int search_edit_frame = 2131231087;
    public static final int search_go_btn = 2131231088;
    public static final int search_mag_icon = 2131231089;
    public static final int search_plate = 2131231090;
    public static final int search_src_text = 2131231091;
    public static final int search_voice_btn = 2131231092;
    public static final int secondary = 2131231093;
    public static final int seekbar = 2131231094;
    public static final int seekbar_value = 2131231095;
    public static final int select_dialog_listview = 2131231096;
    public static final int selected = 2131231097;
    public static final int shareBtn = 2131231098;
    public static final int shortDescription = 2131231099;
    public static final int shortcut = 2131231100;
    public static final int showCustom = 2131231101;
    public static final int showHome = 2131231102;
    public static final int showTitle = 2131231103;
    public static final int skipCollapsed = 2131231104;
    public static final int slide = 2131231105;
    public static final int smallLabel = 2131231106;
    public static final int snackbar_action = 2131231107;
    public static final int snackbar_text = 2131231108;
    public static final int snap = 2131231109;
    public static final int snapMargins = 2131231110;
    public static final int space_around = 2131231111;
    public static final int space_between = 2131231112;
    public static final int space_evenly = 2131231113;
    public static final int spacer = 2131231114;
    public static final int spinner = 2131231115;
    public static final int split_action_bar = 2131231116;
    public static final int spread = 2131231117;
    public static final int spread_inside = 2131231118;
    public static final int square = 2131231119;
    public static final int src_atop = 2131231120;
    public static final int src_in = 2131231121;
    public static final int src_over = 2131231122;
    public static final int standard = 2131231123;
    public static final int start = 2131231124;
    public static final int startBtn = 2131231125;
    public static final int status_bar_latest_event_content = 2131231126;
    public static final int stretch = 2131231127;
    public static final int submenuarrow = 2131231128;
    public static final int submit_area = 2131231129;
    /**
     * Blank final between submit_area (2131231129) and switchWidget (2131231131).
     */
    public static final int subtitleText;
    public static final int switchWidget = 2131231131;
    /**
     * t1 to t5 run from 2131231132 to 2131231136, with no t0 in the table.
     */
    public static final int t1 = 2131231132;
    public static final int t2 = 2131231133;
    public static final int t3 = 2131231134;
    public static final int t4 = 2131231135;
    public static final int t5 = 2131231136;
    public static final int tabMode = 2131231137;
    /**
     * Blank final; tabMode and tag_accessibility_actions hold 2131231137 and 2131231139.
     */
    public static final int tabs;
    public static final int tag_accessibility_actions = 2131231139;
    public static final int tag_accessibility_clickable_spans = 2131231140;
    public static final int tag_accessibility_heading = 2131231141;
    public static final int tag_accessibility_pane_title = 2131231142;
    public static final int tag_screen_reader_focusable = 2131231143;
    public static final int tag_transition_group = 2131231144;
    public static final int tag_unhandled_key_event_manager = 2131231145;
    public static final int tag_unhandled_key_listeners = 2131231146;
    public static final int test_checkbox_android_button_tint = 2131231147;
    public static final int test_checkbox_app_button_tint = 2131231148;
    public static final int test_img = 2131231149;
    public static final int test_text1 = 2131231150;
    public static final int test_text2 = 2131231151;
    public static final int text = 2131231152;
    public static final int text2 = 2131231153;
    public static final int textEnd = 2131231154;
    public static final int textSpacerNoButtons = 2131231155;
    public static final int textSpacerNoTitle = 2131231156;
    public static final int textStart = 2131231157;
    public static final int text_input_end_icon = 2131231158;
    public static final int text_input_start_icon = 2131231159;
    public static final int textinput_counter = 2131231160;
    public static final int textinput_error = 2131231161;
    public static final int textinput_helper_text = 2131231162;
    public static final int time = 2131231163;
    public static final int title = 2131231164;
    public static final int titleDividerNoCustom = 2131231165;
    /**
     * Blank final just before title_template, which holds 2131231167, one above the skipped
     * 2131231166.
     */
    public static final int titleText;
    public static final int title_template = 2131231167;
    /**
     * Blank final between title_template and toolbar_layout; the literal run skips 2131231168
     * here.
     */
    public static final int toolbar;
    public static final int toolbar_layout = 2131231169;
    public static final int top = 2131231170;
    public static final int topPanel = 2131231171;
    public static final int touch_outside = 2131231172;
    public static final int transition_current_scene = 2131231173;
    public static final int transition_layout_save = 2131231174;
    public static final int transition_position = 2131231175;
    public static final int transition_scene_layoutid_cache = 2131231176;
    public static final int transition_transform = 2131231177;
    public static final int tutorialFragment = 2131231178;
    public static final int unchecked = 2131231179;
    public static final int uniform = 2131231180;
    public static final int unlabeled = 2131231181;
    public static final int up = 2131231182;
    public static final int useLogo = 2131231183;
    public static final int vertical = 2131231184;
    public static final int viewPager = 2131231185;
    public static final int view_offset_helper = 2131231186;
    public static final int visible = 2131231187;
    public static final int visible_removing_fragment_view_tag = 2131231188;
    public static final int wide = 2131231189;
    public static final int withText = 2131231190;
    public static final int wrap = 2131231191;
    public static final int wrap_content = 2131231192;
    /**
     * Last literal. From 2131230720 to 2131231193 there are 474 numbers, equal to the total field
     * count: 452 are used by literals and 22 are skipped where the blank finals sit. A new literal
     * should avoid any number already used here, since two names sharing one value could not be
     * told apart by comparison.
     */
    public static final int wrap_reverse = 2131231193;

    static {
        // The assignments follow declaration order, but each reads only its own R.id field, so
        // their order does not change any result.
        answer1 = R.id.answer1;
        answer2 = R.id.answer2;
        answer3 = R.id.answer3;
        answer4 = R.id.answer4;
        answer5 = R.id.answer5;
        answer6 = R.id.answer6;
        background = R.id.background;
        drawer_layout = R.id.drawer_layout;
        instructionPage = R.id.instructionPage;
        logo = R.id.logo;
        logoIxvofen = R.id.logoIxvofen;
        mainPage = R.id.mainPage;
        pTypeImg = R.id.pTypeImg;
        questionBegin = R.id.questionBegin;
        questionEndA = R.id.questionEndA;
        questionEndB = R.id.questionEndB;
        scoreA = R.id.scoreA;
        scoreB = R.id.scoreB;
        subtitleText = R.id.subtitleText;
        tabs = R.id.tabs;
        titleText = R.id.titleText;
        // After this last assignment all twenty-two blank finals hold their values and the class
        // is initialized. From then on, code reading them sees these values at run time. Literal
        // fields differ: callers compile them in, so changing one needs the callers rebuilt.
        toolbar = R.id.toolbar;
    }
}
