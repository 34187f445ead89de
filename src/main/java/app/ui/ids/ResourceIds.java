/*
 * Holds int view-id constants for the layouts and widgets the app uses, one named field per id.
 * Code passes these values to calls that take an id, such as findViewById. The values are unique
 * in this table but not contiguous, so one id can't be found by adding an offset to another. All
 * fields are static and final, but four get their values in a static initializer and not where
 * they are declared.
 */
package app.ui.ids;

public final class ResourceIds {
    /**
     * Upper-case names are kept as they stand; like every other field, they hold only an id value.
     */
    public static final int NO_DEBUG = 2131361809;
    public static final int SHOW_ALL = 2131361812;
    public static final int SHOW_PATH = 2131361813;
    public static final int SHOW_PROGRESS = 2131361814;

    public static final int accelerate = 2131361821;
    
    public static final int accessibility_action_clickable_span = 2131361822;
    
    /**
     * The thirty-two accessibility action ids run in the text order of their names, not in numeric
     * order: _1 is 2131361824, _10 is 2131361825, and _2 is 2131361835.
     */
    public static final int accessibility_custom_action_0 = 2131361823;
    
    public static final int accessibility_custom_action_1 = 2131361824;
    
    public static final int accessibility_custom_action_10 = 2131361825;
    
    public static final int accessibility_custom_action_11 = 2131361826;
    
    public static final int accessibility_custom_action_12 = 2131361827;
    
    public static final int accessibility_custom_action_13 = 2131361828;
    
    public static final int accessibility_custom_action_14 = 2131361829;
    
    public static final int accessibility_custom_action_15 = 2131361830;
    
    public static final int accessibility_custom_action_16 = 2131361831;
    
    public static final int accessibility_custom_action_17 = 2131361832;
    
    public static final int accessibility_custom_action_18 = 2131361833;
    
    public static final int accessibility_custom_action_19 = 2131361834;
    
    public static final int accessibility_custom_action_2 = 2131361835;
    
    public static final int accessibility_custom_action_20 = 2131361836;
    
    public static final int accessibility_custom_action_21 = 2131361837;
    
    public static final int accessibility_custom_action_22 = 2131361838;
    
    public static final int accessibility_custom_action_23 = 2131361839;
    
    public static final int accessibility_custom_action_24 = 2131361840;
    
    public static final int accessibility_custom_action_25 = 2131361841;
    
    public static final int accessibility_custom_action_26 = 2131361842;
    
    public static final int accessibility_custom_action_27 = 2131361843;
    
    public static final int accessibility_custom_action_28 = 2131361844;
    
    public static final int accessibility_custom_action_29 = 2131361845;
    
    public static final int accessibility_custom_action_3 = 2131361846;
    
    public static final int accessibility_custom_action_30 = 2131361847;
    
    public static final int accessibility_custom_action_31 = 2131361848;
    
    public static final int accessibility_custom_action_4 = 2131361849;
    
    public static final int accessibility_custom_action_5 = 2131361850;
    
    public static final int accessibility_custom_action_6 = 2131361851;
    
    public static final int accessibility_custom_action_7 = 2131361852;
    
    public static final int accessibility_custom_action_8 = 2131361853;
    
    public static final int accessibility_custom_action_9 = 2131361854;
    
    public static final int action_bar = 2131361856;
    
    public static final int action_bar_activity_content = 2131361857;
    
    public static final int action_bar_container = 2131361858;
    
    public static final int action_bar_root = 2131361859;
    
    public static final int action_bar_spinner = 2131361860;
    
    public static final int action_bar_subtitle = 2131361861;
    
    public static final int action_bar_title = 2131361862;
    
    public static final int action_container = 2131361863;
    
    public static final int action_context_bar = 2131361864;
    
    public static final int action_divider = 2131361865;
    
    public static final int action_image = 2131361866;
    
    public static final int action_menu_divider = 2131361867;
    
    public static final int action_menu_presenter = 2131361868;
    
    public static final int action_mode_bar = 2131361869;
    
    public static final int action_mode_bar_stub = 2131361870;
    
    public static final int action_mode_close_button = 2131361871;
    
    /**
     * The values skip numbers here and in other places: action_mode_close_button is 2131361871 and
     * action_text is 2131361873.
     */
    public static final int action_text = 2131361873;
    
    public static final int actions = 2131361874;
    
    public static final int activity_chooser_view_content = 2131361875;
    
    public static final int add = 2131361893;
    
    public static final int alertTitle = 2131361896;
    
    public static final int aligned = 2131361897;
    
    public static final int animateToEnd = 2131361900;
    
    public static final int animateToStart = 2131361901;
    
    public static final int asConfigured = 2131361904;
    
    public static final int async = 2131361905;
    
    public static final int autoComplete = 2131361907;
    
    public static final int autoCompleteToEnd = 2131361908;
    
    public static final int autoCompleteToStart = 2131361909;
    
    public static final int baseline = 2131361942;
    
    public static final int blocking = 2131361946;
    
    public static final int bottom = 2131361949;
    
    public static final int bounce = 2131361951;
    
    public static final int buttonPanel = 2131361974;
    
    /**
     * This and the other three fields without an initializer are blank finals, so they have to be
     * assigned once in the static block below.
     */
    public static final int cbn_item_internal_container;
    
    public static final int cbn_item_notification_count;
    
    public static final int cbn_item_title;
    
    public static final int center = 2131361982;
    
    public static final int chain = 2131361985;
    
    public static final int checkbox = 2131361987;
    
    public static final int checked = 2131361988;
    
    public static final int chronometer = 2131361995;
    
    public static final int cnb_item_icon;
    
    public static final int content = 2131362011;
    
    public static final int contentPanel = 2131362012;
    
    public static final int cos = 2131362018;
    
    public static final int custom = 2131362021;
    
    public static final int customPanel = 2131362022;
    
    public static final int decelerate = 2131362034;
    
    public static final int decelerateAndComplete = 2131362035;
    
    public static final int decor_content_parent = 2131362037;
    
    public static final int default_activity_button = 2131362038;
    
    public static final int deltaRelative = 2131362042;
    
    public static final int dialog_button = 2131362055;
    
    public static final int dragDown = 2131362062;
    
    public static final int dragEnd = 2131362063;
    
    public static final int dragLeft = 2131362064;
    
    public static final int dragRight = 2131362065;
    
    public static final int dragStart = 2131362066;
    
    public static final int dragUp = 2131362067;
    
    public static final int easeIn = 2131362071;
    
    public static final int easeInOut = 2131362072;
    
    public static final int easeOut = 2131362073;
    
    public static final int edit_query = 2131362076;
    
    public static final int end = 2131362081;
    
    public static final int expand_activities_button = 2131362086;
    
    public static final int expanded_menu = 2131362087;
    
    public static final int flip = 2131362099;
    
    public static final int forever = 2131362103;
    
    public static final int gone = 2131362112;
    
    public static final int group_divider = 2131362115;
    
    public static final int home = 2131362122;
    
    public static final int honorRequest = 2131362124;
    
    public static final int horizontal = 2131362125;
    
    public static final int icon = 2131362126;
    
    public static final int icon_group = 2131362128;
    
    public static final int ignore = 2131362135;
    
    public static final int ignoreRequest = 2131362136;
    
    public static final int image = 2131362137;
    
    public static final int info = 2131362161;
    
    public static final int invisible = 2131362171;
    
    public static final int italic = 2131362172;
    
    public static final int jumpToEnd = 2131362193;
    
    public static final int jumpToStart = 2131362194;
    
    public static final int layout = 2131362201;
    
    public static final int left = 2131362202;
    
    public static final int line1 = 2131362206;
    
    public static final int line3 = 2131362207;
    
    public static final int linear = 2131362208;
    
    
    public static final int listMode = 2131362214;
    
    public static final int list_item = 2131362216;
    
    public static final int message = 2131362245;
    
    public static final int middle = 2131362246;
    
    public static final int motion_base = 2131362257;
    
    public static final int multiply = 2131362282;
    
    public static final int none = 2131362322;
    
    public static final int normal = 2131362323;
    
    public static final int notification_background = 2131362324;
    
    public static final int notification_main_column = 2131362325;
    
    public static final int notification_main_column_container = 2131362326;
    
    public static final int off = 2131362331;
    
    public static final int on = 2131362332;
    
    public static final int packed = 2131362336;
    
    public static final int parent = 2131362338;
    
    public static final int parentPanel = 2131362339;
    
    public static final int parentRelative = 2131362340;
    
    public static final int path = 2131362343;
    
    public static final int pathRelative = 2131362344;
    
    public static final int percent = 2131362346;
    
    public static final int position = 2131362355;
    
    public static final int postLayout = 2131362356;
    
    public static final int progress_circular = 2131362362;
    
    public static final int progress_horizontal = 2131362363;
    
    public static final int radio = 2131362364;
    
    public static final int rectangles = 2131362384;
    
    public static final int reverseSawtooth = 2131362397;
    
    public static final int right = 2131362404;
    
    public static final int right_icon = 2131362405;
    
    public static final int right_side = 2131362406;
    
    public static final int sawtooth = 2131362421;
    
    public static final int screen = 2131362423;
    
    public static final int scrollIndicatorDown = 2131362425;
    
    public static final int scrollIndicatorUp = 2131362426;
    
    public static final int scrollView = 2131362427;
    
    public static final int search_badge = 2131362429;
    
    public static final int search_bar = 2131362430;
    
    public static final int search_button = 2131362431;
    
    public static final int search_close_btn = 2131362432;
    
    public static final int search_edit_frame = 2131362433;
    
    public static final int search_go_btn = 2131362434;
    
    public static final int search_mag_icon = 2131362435;
    
    public static final int search_plate = 2131362436;
    
    public static final int search_src_text = 2131362437;
    
    public static final int search_voice_btn = 2131362438;
    
    public static final int select_dialog_listview = 2131362443;
    
    public static final int shortcut = 2131362451;
    
    public static final int sin = 2131362462;
    
    public static final int spacer = 2131362474;
    
    public static final int spline = 2131362477;
    
    public static final int split_action_bar = 2131362478;
    
    public static final int spread = 2131362479;
    
    public static final int spread_inside = 2131362480;
    
    public static final int square = 2131362481;
    
    public static final int src_atop = 2131362482;
    
    public static final int src_in = 2131362483;
    
    public static final int src_over = 2131362484;
    
    public static final int standard = 2131362485;
    
    public static final int start = 2131362486;
    
    public static final int startHorizontal = 2131362487;
    
    public static final int startVertical = 2131362489;
    
    public static final int staticLayout = 2131362490;
    
    public static final int staticPostLayout = 2131362491;
    
    public static final int stop = 2131362496;
    
    public static final int submenuarrow = 2131362498;
    
    public static final int submit_area = 2131362499;
    
    public static final int tabMode = 2131362513;
    
    public static final int tag_accessibility_actions = 2131362515;
    
    public static final int tag_accessibility_clickable_spans = 2131362516;
    
    public static final int tag_accessibility_heading = 2131362517;
    
    public static final int tag_accessibility_pane_title = 2131362518;
    
    public static final int tag_screen_reader_focusable = 2131362522;
    
    public static final int tag_transition_group = 2131362524;
    
    public static final int tag_unhandled_key_event_manager = 2131362525;
    
    public static final int tag_unhandled_key_listeners = 2131362526;
    
    public static final int text = 2131362532;
    
    public static final int text2 = 2131362533;
    
    public static final int textSpacerNoButtons = 2131362535;
    
    public static final int textSpacerNoTitle = 2131362536;
    
    public static final int time = 2131362554;
    
    public static final int title = 2131362555;
    
    public static final int titleDividerNoCustom = 2131362556;
    
    public static final int title_template = 2131362557;
    
    public static final int top = 2131362566;
    
    public static final int topPanel = 2131362567;
    
    public static final int triangle = 2131362576;
    
    public static final int unchecked = 2131362617;
    
    public static final int uniform = 2131362618;
    
    public static final int up = 2131362620;
    
    public static final int vertical = 2131362631;
    
    public static final int visible = 2131362635;
    
    public static final int wrap = 2131362640;
    
    public static final int wrap_content = 2131362641;
    
    static {
        // Because these four fields are assigned here and not where they are declared, they are
        // not compile-time constants. Other classes read them at run time instead of inlining
        // them, and they can't be used as switch case labels.
        cbn_item_internal_container = 2131361979;
        cbn_item_notification_count = 2131361980;
        cbn_item_title = 2131361981;
        cnb_item_icon = 2131362006;
    }
}
