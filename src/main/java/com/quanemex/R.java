package com.quanemex;

/**
 * Resource identifiers of the application.
 */
public final class R {

    private R() {
    }

    public static final class array {

        public static int financing_summary = 0x7f030000;
        public static int financing_title = 0x7f030001;
        public static int lease_financing_summary = 0x7f030002;
        public static int lease_financing_title = 0x7f030003;
        public static int loan_financing_summary = 0x7f030004;
        public static int loan_financing_title = 0x7f030005;
        public static int navigation_drawer_list = 0x7f030006;
        public static int pricing_condition_descriptions = 0x7f030007;
        public static int pricing_condition_headers = 0x7f030008;
        public static int pricing_new_summary = 0x7f030009;
        public static int pricing_new_title = 0x7f03000a;
        public static int pricing_used_summary = 0x7f03000b;
        public static int pricing_used_title = 0x7f03000c;
        public static int review_sort_order = 0x7f03000d;
        public static int search_engines = 0x7f03000e;
        public static int search_mpgs = 0x7f03000f;
        public static int search_prices = 0x7f030010;
        public static int search_transmissions = 0x7f030011;
        public static int search_years = 0x7f030012;
        public static int sort_order = 0x7f030013;
        public static int submodel_inventory_listing_sort_spinner = 0x7f030014;
        public static int submodel_review_sort_spinner = 0x7f030015;
        public static int trade_in_summary = 0x7f030016;
        public static int trade_in_title = 0x7f030017;
        public static int vehicle_cost_summary = 0x7f030018;
        public static int vehicle_cost_title = 0x7f030019;

        private array() {
        }
    }

    public static final class color {

        public static int accent_color = 0x7f060019;
        public static int actionbar_clear_button_text = 0x7f06001c;
        public static int actionbar_done_button_text = 0x7f06001d;
        public static int background = 0x7f060020;
        public static int background_light = 0x7f060023;
        public static int black_overlay = 0x7f060026;
        public static int black_text_color = 0x7f060027;
        public static int bright_black = 0x7f060028;
        public static int bright_green = 0x7f06002f;
        public static int btn_green_text = 0x7f060034;
        public static int btn_text_color = 0x7f060035;
        public static int calculator_location = 0x7f060038;
        public static int canItFitLogoBgColor = 0x7f06003b;
        public static int canItFitStatusBarColor = 0x7f06003c;
        public static int canItFitToolbarColor = 0x7f06003d;
        public static int can_it_fit_instruction_box_blue = 0x7f06003e;
        public static int can_it_fit_instruction_box_color = 0x7f06003f;
        public static int can_it_fit_instruction_box_title = 0x7f060040;
        public static int can_it_fit_instruction_box_white = 0x7f060041;
        public static int car_finder_field_text = 0x7f060042;
        public static int car_finder_param_text = 0x7f060043;
        public static int clear = 0x7f060049;
        public static int color_primary = 0x7f06004a;
        public static int color_primary_dark = 0x7f06004b;
        public static int dealership_detail_page_indicator_bg = 0x7f060068;
        public static int default_text_color = 0x7f060069;
        public static int divider_large = 0x7f060094;
        public static int quanemex_blue = 0x7f060095;
        public static int quanemex_dark_blue = 0x7f060096;
        public static int quanemex_dark_dark_blue = 0x7f060097;
        public static int quanemex_dark_dark_gray = 0x7f060098;
        public static int quanemex_dark_gray = 0x7f060099;
        public static int quanemex_gray = 0x7f06009a;
        public static int quanemex_gray_119 = 0x7f06009b;
        public static int quanemex_gray_120 = 0x7f06009c;
        public static int quanemex_gray_230 = 0x7f06009d;
        public static int quanemex_green = 0x7f06009e;
        public static int quanemex_light_gray = 0x7f06009f;
        public static int quanemex_main_text = 0x7f0600a0;
        public static int quanemex_new_primary_blue = 0x7f0600a1;
        public static int quanemex_while = 0x7f0600a2;
        public static int facebook_blue = 0x7f0600a5;
        public static int fair_deal = 0x7f0600a6;
        public static int gallery_background = 0x7f0600a9;
        public static int gallery_background_color = 0x7f0600aa;
        public static int gallery_overview_color = 0x7f0600ab;
        public static int good_deal = 0x7f0600ac;
        public static int google_red = 0x7f0600ad;
        public static int great_deal = 0x7f0600ae;
        public static int green = 0x7f0600af;
        public static int item_navigation_drawer_text_color = 0x7f0600b2;
        public static int listing_details_green = 0x7f0600b3;
        public static int listing_details_green_pressed = 0x7f0600b4;
        public static int listing_details_orange = 0x7f0600b5;
        public static int live_help_button_bg = 0x7f0600b6;
        public static int live_help_button_bg_disabled = 0x7f0600b7;
        public static int live_help_button_border = 0x7f0600b8;
        public static int live_help_button_border_pressed = 0x7f0600b9;
        public static int live_help_button_text_disabled = 0x7f0600ba;
        public static int live_help_close_button_text = 0x7f0600bb;
        public static int live_help_status_text = 0x7f0600bc;
        public static int navigation_drawer_divider = 0x7f060112;
        public static int navigation_drawer_text_color = 0x7f060113;
        public static int overview_blue = 0x7f060117;
        public static int overview_green = 0x7f060118;
        public static int overview_light_blue = 0x7f060119;
        public static int overview_yellow = 0x7f06011a;
        public static int pressed_quanemex = 0x7f06011b;
        public static int review_background = 0x7f060125;
        public static int see_all_text = 0x7f06012c;
        public static int srp_condition_btn_text = 0x7f06012d;
        public static int tab_text_color = 0x7f060134;
        public static int tab_text_color_selected = 0x7f060135;
        public static int text_color_black_54_opacity = 0x7f060138;
        public static int text_color_secondary = 0x7f060139;
        public static int text_default = 0x7f06013a;
        public static int text_selected = 0x7f06013b;
        public static int text_view_check_mark = 0x7f06013c;
        public static int title_little_transparent = 0x7f06013d;
        public static int vehicle_search_bar = 0x7f060140;
        public static int vehicle_search_text = 0x7f060141;
        public static int whiteLowAlpha = 0x7f060142;

        private color() {
        }
    }

    public static final class drawable {

        public static int ab_bg_bottom_border_quanemex_light = 0x7f080006;
        public static int abc_ic_ab_back_mtrl_am_alpha = 0x7f08001d;
        public static int abc_ic_search_api_mtrl_alpha = 0x7f080029;
        public static int acura = 0x7f080058;
        public static int alarm_icon = 0x7f08005b;
        public static int alarm_icon_gray = 0x7f08005c;
        public static int alarm_icon_w_badge = 0x7f08005d;
        public static int alfaromeo = 0x7f08005e;
        public static int am_general = 0x7f08005f;
        public static int astonmartin = 0x7f080060;
        public static int audi = 0x7f080061;
        public static int bentley = 0x7f080064;
        public static int bg_blue_button = 0x7f080065;
        public static int bg_blue_button_default = 0x7f080066;
        public static int bg_blue_button_disabled = 0x7f080067;
        public static int bg_blue_button_pressed = 0x7f080068;
        public static int bg_bottom_line = 0x7f080069;
        public static int bg_gray_button = 0x7f08006a;
        public static int bg_gray_button_default = 0x7f08006b;
        public static int bg_gray_button_disabled = 0x7f08006c;
        public static int bg_gray_button_pressed = 0x7f08006d;
        public static int bg_live_help_button = 0x7f08006e;
        public static int bg_live_help_button_default = 0x7f08006f;
        public static int bg_live_help_button_disabled = 0x7f080070;
        public static int bg_live_help_button_pressed = 0x7f080071;
        public static int bg_popup_carcode_text_button = 0x7f080072;
        public static int bg_splash = 0x7f080073;
        public static int bmw = 0x7f080074;
        public static int btn_carat = 0x7f080075;
        public static int btn_green = 0x7f08007a;
        public static int btn_green_bg = 0x7f08007b;
        public static int btn_green_circle = 0x7f08007c;
        public static int btn_green_circle_disabled = 0x7f08007d;
        public static int btn_green_circle_normal = 0x7f08007e;
        public static int btn_green_circle_pressed = 0x7f08007f;
        public static int btn_green_disabled = 0x7f080080;
        public static int btn_green_normal = 0x7f080081;
        public static int btn_green_pressed = 0x7f080082;
        public static int bugatti = 0x7f080087;
        public static int buick = 0x7f080088;
        public static int bullet = 0x7f080089;
        public static int byton = 0x7f08008a;
        public static int cadillac = 0x7f08008b;
        public static int can_it_fit_add_vehicle_button = 0x7f08008c;
        public static int check = 0x7f08008d;
        public static int chevrolet = 0x7f08008e;
        public static int chrysler = 0x7f08008f;
        public static int color_tile = 0x7f080090;
        public static int color_tile_not_available = 0x7f080091;
        public static int convertible = 0x7f0800bc;
        public static int coupe = 0x7f0800bd;
        public static int cross = 0x7f0800be;
        public static int cross_button_bg = 0x7f0800bf;
        public static int cross_button_bg_pressed = 0x7f0800c0;
        public static int crossover = 0x7f0800c1;
        public static int daewoo = 0x7f0800c2;
        public static int dashboard_notification_selector = 0x7f0800c3;
        public static int dashboard_with_badge = 0x7f0800c4;
        public static int dashboard_with_badge_gray = 0x7f0800c5;
        public static int dealer_search_icon = 0x7f0800c6;
        public static int dialog_background = 0x7f0800cc;
        public static int diesel = 0x7f0800cd;
        public static int divider = 0x7f0800ce;
        public static int divider_inset = 0x7f0800cf;
        public static int dodge = 0x7f0800d0;
        public static int done_black = 0x7f0800d1;
        public static int eagle = 0x7f0800d2;
        public static int ed000_ab_icon_trash = 0x7f0800d3;
        public static int ed000_white_tile = 0x7f0800d4;
        public static int ed002_search_bg_image_blankresults = 0x7f0800d5;
        public static int ed002_vehiclesearch_button_active = 0x7f0800d6;
        public static int ed002_vehiclesearch_button_active_focused = 0x7f0800d7;
        public static int ed002_vehiclesearch_button_active_pressed = 0x7f0800d8;
        public static int ed002_vehiclesearch_button_disabled = 0x7f0800d9;
        public static int ed002_vehiclesearch_default_image = 0x7f0800da;
        public static int ed002_vehiclesearch_dial_blue = 0x7f0800db;
        public static int ed002_vehiclesearch_dial_white = 0x7f0800dc;
        public static int ed002_vehiclesearch_pattern_overlay_small = 0x7f0800dd;
        public static int ed003_play_icon = 0x7f0800de;
        public static int ed003_play_icon_pressed = 0x7f0800df;
        public static int ed003_play_icon_pressed_small = 0x7f0800e0;
        public static int ed003_play_icon_small = 0x7f0800e1;
        public static int ed003_tile_icon_call = 0x7f0800e2;
        public static int ed003_tile_icon_map = 0x7f0800e3;
        public static int ed003_tile_icon_map_white = 0x7f0800e4;
        public static int ed003_vehicledetail_icon_info = 0x7f0800e5;
        public static int ed003_vehiclerating_acceptable_big = 0x7f0800e6;
        public static int ed003_vehiclerating_acceptable_small = 0x7f0800e7;
        public static int ed003_vehiclerating_good_big = 0x7f0800e8;
        public static int ed003_vehiclerating_good_small = 0x7f0800e9;
        public static int ed003_vehiclerating_marginal_big = 0x7f0800ea;
        public static int ed003_vehiclerating_marginal_small = 0x7f0800eb;
        public static int ed003_vehiclerating_poor_big = 0x7f0800ec;
        public static int ed003_vehiclerating_poor_small = 0x7f0800ed;
        public static int editorial_logo = 0x7f0800ee;
        public static int edlogo = 0x7f0800ef;
        public static int quanemex_home_gradient = 0x7f0800f0;
        public static int quanemex_info_overlay = 0x7f0800f1;
        public static int quanemex_new_logo = 0x7f0800f2;
        public static int quanemex_ratingbar = 0x7f0800f3;
        public static int quanemex_ratingbar_small = 0x7f0800f4;
        public static int quanemex_star_rating = 0x7f0800f5;
        public static int electric = 0x7f0800f6;
        public static int empty_state_illustration = 0x7f0800f7;
        public static int exclusive_bonuses = 0x7f0800f8;
        public static int ferrari = 0x7f0800f9;
        public static int fiat = 0x7f0800fa;
        public static int fire = 0x7f0800fb;
        public static int fisker = 0x7f0800fc;
        public static int ford = 0x7f0800fd;
        public static int gallery_textview_background = 0x7f0800fe;
        public static int genesis = 0x7f0800ff;
        public static int geo = 0x7f080100;
        public static int gmc = 0x7f080101;
        public static int gradient_semi_transparent = 0x7f080104;
        public static int hatchback = 0x7f080105;
        public static int heart_off = 0x7f080106;
        public static int heart_on = 0x7f080107;
        public static int height_slider_circle = 0x7f080108;
        public static int help_icon = 0x7f080109;
        public static int honda = 0x7f08010a;
        public static int hummer = 0x7f08010b;
        public static int hybrid = 0x7f08010c;
        public static int hyundai = 0x7f08010d;
        public static int ic_ad_icon = 0x7f08010e;
        public static int ic_add_car_icon = 0x7f08010f;
        public static int ic_add_icon = 0x7f080110;
        public static int ic_baseline_arrow_downward = 0x7f080111;
        public static int ic_bookmark = 0x7f080112;
        public static int ic_build_to_options = 0x7f080113;
        public static int ic_calendar = 0x7f080114;
        public static int ic_can_it_fit_close_icon = 0x7f08011b;
        public static int ic_can_it_fit_icon = 0x7f08011c;
        public static int ic_chat = 0x7f08011d;
        public static int ic_check_white = 0x7f08011e;
        public static int ic_chevron_down = 0x7f08011f;
        public static int ic_chevron_right = 0x7f080120;
        public static int ic_chevron_right_dark = 0x7f080121;
        public static int ic_chevron_up = 0x7f080122;
        public static int ic_crosshairs = 0x7f080124;
        public static int ic_dealer_text = 0x7f080125;
        public static int ic_delete = 0x7f080126;
        public static int ic_quanemex_logo = 0x7f080127;
        public static int ic_features_and_specs = 0x7f080128;
        public static int ic_filter = 0x7f080129;
        public static int ic_filter_icon = 0x7f08012a;
        public static int ic_gallery_icon = 0x7f08012b;
        public static int ic_gas = 0x7f08012c;
        public static int ic_inventory_favorite = 0x7f08012d;
        public static int ic_launcher = 0x7f08012f;
        public static int ic_location = 0x7f080130;
        public static int ic_location_icon = 0x7f080131;
        public static int ic_lrg_fair_deal = 0x7f080132;
        public static int ic_lrg_great_deal = 0x7f080133;
        public static int ic_measure_icon = 0x7f080134;
        public static int ic_minus_icon = 0x7f080135;
        public static int ic_more = 0x7f080136;
        public static int ic_navigation_item_appraise = 0x7f08013b;
        public static int ic_navigation_item_calculator = 0x7f08013c;
        public static int ic_navigation_item_more = 0x7f08013d;
        public static int ic_navigation_item_recent_searches = 0x7f08013e;
        public static int ic_navigation_item_saves = 0x7f08013f;
        public static int ic_navigation_item_search = 0x7f080140;
        public static int ic_notification_icon = 0x7f080141;
        public static int ic_phone_icon = 0x7f080142;
        public static int ic_radius = 0x7f080143;
        public static int ic_rotate_icon = 0x7f080144;
        public static int ic_send = 0x7f080145;
        public static int ic_share = 0x7f080146;
        public static int ic_share_variant = 0x7f080147;
        public static int ic_shield = 0x7f080148;
        public static int ic_shield_check = 0x7f080149;
        public static int ic_shop = 0x7f08014a;
        public static int ic_sort = 0x7f08014b;
        public static int ic_sorting = 0x7f08014c;
        public static int ic_star = 0x7f08014d;
        public static int ic_step_add_car_icon = 0x7f08014e;
        public static int ic_step_height_icon = 0x7f08014f;
        public static int ic_step_move_icon = 0x7f080150;
        public static int ic_step_set_corners_icon = 0x7f080151;
        public static int ic_thumb = 0x7f080152;
        public static int ic_undo_icon = 0x7f080153;
        public static int ic_undobar_undo = 0x7f080154;
        public static int ic_warning_white = 0x7f080155;
        public static int icon_engine = 0x7f080156;
        public static int icon_gas = 0x7f080157;
        public static int icon_transmission = 0x7f080158;
        public static int image_gradient = 0x7f080159;
        public static int infiniti = 0x7f08015a;
        public static int insider_devices = 0x7f08015b;
        public static int insider_user = 0x7f08015c;
        public static int isuzu = 0x7f08015d;
        public static int it_doesnt_fit_background = 0x7f08015e;
        public static int it_fits_background = 0x7f08015f;
        public static int item_navigation_drawer_background = 0x7f080160;
        public static int jaguar = 0x7f080161;
        public static int jeep = 0x7f080162;
        public static int karma = 0x7f080163;
        public static int kia = 0x7f080164;
        public static int lamborghini = 0x7f080165;
        public static int landrover = 0x7f080166;
        public static int lexus = 0x7f080167;
        public static int lincoln = 0x7f080168;
        public static int list_focused_quanemex = 0x7f080169;
        public static int live_help_button_text_color = 0x7f08016a;
        public static int live_help_headline_text_color = 0x7f08016b;
        public static int live_help_logo = 0x7f08016c;
        public static int live_help_logo_offline = 0x7f08016d;
        public static int live_help_logo_online = 0x7f08016e;
        public static int logo_premier_dealer = 0x7f08016f;
        public static int logo_price_promise = 0x7f080170;
        public static int lotus = 0x7f080171;
        public static int lrg_good_deal = 0x7f080172;
        public static int lucid = 0x7f080173;
        public static int make_list_item_divider = 0x7f080174;
        public static int maserati = 0x7f080175;
        public static int maybach = 0x7f080180;
        public static int mazda = 0x7f080181;
        public static int mclaren = 0x7f080182;
        public static int menu_dropdown_panel_quanemex = 0x7f080183;
        public static int mercedesbenz = 0x7f080184;
        public static int mercury = 0x7f080185;
        public static int mini = 0x7f08018f;
        public static int minivan = 0x7f080190;
        public static int mitsubishi = 0x7f080191;
        public static int natural_gas = 0x7f08019c;
        public static int nissan = 0x7f08019e;
        public static int oldsmobile = 0x7f0801ac;
        public static int overview_for_sale_button = 0x7f0801ad;
        public static int panoz = 0x7f0801ae;
        public static int phone = 0x7f0801af;
        public static int placeholder = 0x7f0801b0;
        public static int plus_circle = 0x7f0801b1;
        public static int plymouth = 0x7f0801b2;
        public static int polestar = 0x7f0801b3;
        public static int pontiac = 0x7f0801b4;
        public static int porsche = 0x7f0801b5;
        public static int pressed_background_quanemex = 0x7f0801b6;
        public static int ram = 0x7f0801b7;
        public static int rivian = 0x7f0801b8;
        public static int rollsroyce = 0x7f0801b9;
        public static int rounded_btn_green_default = 0x7f0801ba;
        public static int rounded_corner = 0x7f0801bb;
        public static int rounded_corners_small_white = 0x7f0801bc;
        public static int saab = 0x7f0801bd;
        public static int saturn = 0x7f0801be;
        public static int scion = 0x7f0801c2;
        public static int sedan = 0x7f0801c3;
        public static int selectable_background_quanemex = 0x7f0801c4;
        public static int settings_icon = 0x7f0801c5;
        public static int settings_icon_gray = 0x7f0801c6;
        public static int shadow = 0x7f0801c7;
        public static int smart = 0x7f0801c8;
        public static int sms = 0x7f0801c9;
        public static int spinner_ab_default_quanemex = 0x7f0801ca;
        public static int spinner_ab_disabled_quanemex = 0x7f0801cb;
        public static int spinner_ab_focused_quanemex = 0x7f0801cc;
        public static int spinner_ab_pressed_quanemex = 0x7f0801cd;
        public static int spinner_background_ab_quanemex = 0x7f0801ce;
        public static int spinner_underlined_bg_default = 0x7f0801cf;
        public static int splash = 0x7f0801d0;
        public static int spyker = 0x7f0801d1;
        public static int srp_filter_checkbox = 0x7f0801d2;
        public static int srp_filter_slider_thumb = 0x7f0801d3;
        public static int srp_filter_toggle_button = 0x7f0801d4;
        public static int standard_list_item_divider = 0x7f0801d5;
        public static int star_empty = 0x7f0801d6;
        public static int star_full = 0x7f0801d7;
        public static int star_gray = 0x7f0801d8;
        public static int star_green = 0x7f0801d9;
        public static int star_white = 0x7f0801da;
        public static int subaru = 0x7f0801db;
        public static int submodel_card_background = 0x7f0801dc;
        public static int suv = 0x7f0801dd;
        public static int suzuki = 0x7f0801de;
        public static int tesla = 0x7f0801df;
        public static int test_jeep = 0x7f0801e1;
        public static int text_input_border = 0x7f0801e3;
        public static int toyota = 0x7f0801e6;
        public static int truck = 0x7f0801e7;
        public static int truck_small = 0x7f0801e8;
        public static int undobar = 0x7f0801e9;
        public static int undobar_button = 0x7f0801ea;
        public static int undobar_button_focused = 0x7f0801eb;
        public static int undobar_button_pressed = 0x7f0801ec;
        public static int undobar_divider = 0x7f0801ed;
        public static int vehicle_search_button = 0x7f0801ee;
        public static int vehicle_search_center_indicator = 0x7f0801ef;
        public static int video_play_button = 0x7f0801f0;
        public static int video_play_button_small = 0x7f0801f1;
        public static int volkswagen = 0x7f0801f2;
        public static int volvo = 0x7f0801f3;
        public static int wagon = 0x7f0801f4;
        public static int white_circle = 0x7f0801f5;

        private drawable() {
        }
    }

    public static final class id {

        public static int accountSettingsFragment = 0x7f090033;
        public static int submodelIncentiveDownPayment=0x7f0904ba;
        public static int submodelIncentiveLeaseCash=0x7f0904bb;
        public static int submodelIncentiveSecurityDeposit=0x7f0904bc;
        public static int submodelProgressBar=0x7f0904bd;
        public static int subtractHeightIcon=0x7f0904be;
        public static int switchSettingsUseCurrentLocation=0x7f0904bf;
        public static int tabStep1=0x7f0904c1;
        public static int tabStep2=0x7f0904c2;
        public static int tabStep3=0x7f0904c3;
        public static int tableRow1=0x7f0904c4;
        public static int tableRow2=0x7f0904c5;
        public static int tableRow3=0x7f0904c6;
        public static int tableRow4=0x7f0904c7;
        public static int tableRowDriver=0x7f0904c8;
        public static int tableRowOverallFront=0x7f0904c9;
        public static int tableRowOverallSide=0x7f0904ca;
        public static int tableRowOverallVehicle=0x7f0904cb;
        public static int tableRowPassenger=0x7f0904cc;
        public static int tableRowRollover=0x7f0904cd;
        public static int tableRowSideImpact=0x7f0904ce;
        public static int tableRowSideImpactRear=0x7f0904cf;
        public static int tempCalculatorFragment=0x7f0904dd;
        public static int text=0x7f0904e2;
        public static int textView=0x7f0904e9;
        public static int textView10=0x7f0904ea;
        public static int textView100=0x7f0904eb;
        public static int textView102=0x7f0904ec;
        public static int textView103=0x7f0904ed;
        public static int textView104=0x7f0904ee;
        public static int textView105=0x7f0904ef;
        public static int textView106=0x7f0904f0;
        public static int textView107=0x7f0904f1;
        public static int textView108=0x7f0904f2;
        public static int textView109=0x7f0904f3;
        public static int textView11=0x7f0904f4;
        public static int textView110=0x7f0904f5;
        public static int textView111=0x7f0904f6;
        public static int textView112=0x7f0904f7;
        public static int textView113=0x7f0904f8;
        public static int textView114=0x7f0904f9;
        public static int textView115=0x7f0904fa;
        public static int textView116=0x7f0904fb;
        public static int textView117=0x7f0904fc;
        public static int textView118=0x7f0904fd;
        public static int textView119=0x7f0904fe;
        public static int textView12=0x7f0904ff;
        public static int textView120=0x7f090500;
        public static int textView121=0x7f090501;
        public static int textView122=0x7f090502;
        public static int textView123=0x7f090503;
        public static int textView124=0x7f090504;
        public static int textView125=0x7f090505;
        public static int textView126=0x7f090506;
        public static int textView127=0x7f090507;
        public static int textView128=0x7f090508;
        public static int textView129=0x7f090509;
        public static int textView13=0x7f09050a;
        public static int textView130=0x7f09050b;
        public static int textView14=0x7f09050c;
        public static int textView15=0x7f09050d;
        public static int textView16=0x7f09050e;
        public static int textView17=0x7f09050f;
        public static int textView18=0x7f090510;
        public static int textView19=0x7f090511;
        public static int textView2=0x7f090512;
        public static int textView20=0x7f090513;
        public static int textView21=0x7f090514;
        public static int textView22=0x7f090515;
        public static int textView23=0x7f090516;
        public static int textView24=0x7f090517;
        public static int textView25=0x7f090518;
        public static int textView26=0x7f090519;
        public static int textView27=0x7f09051a;
        public static int textView28=0x7f09051b;
        public static int textView29=0x7f09051c;
        public static int textView3=0x7f09051d;
        public static int textView30=0x7f09051e;
        public static int textView31=0x7f09051f;
        public static int textView32=0x7f090520;
        public static int textView33=0x7f090521;
        public static int textView34=0x7f090522;
        public static int textView35=0x7f090523;
        public static int textView36=0x7f090524;
        public static int textView37=0x7f090525;
        public static int textView38=0x7f090526;
        public static int textView39=0x7f090527;
        public static int textView4=0x7f090528;
        public static int textView40=0x7f090529;
        public static int textView41=0x7f09052a;
        public static int textView42=0x7f09052b;
        public static int textView43=0x7f09052c;
        public static int textView44=0x7f09052d;
        public static int textView45=0x7f09052e;
        public static int textView46=0x7f09052f;
        public static int textView47=0x7f090530;
        public static int textView48=0x7f090531;
        public static int textView49=0x7f090532;
        public static int textView5=0x7f090533;
        public static int textView50=0x7f090534;
        public static int textView51=0x7f090535;
        public static int textView52=0x7f090536;
        public static int textView54=0x7f090537;
        public static int textView55=0x7f090538;
        public static int textView56=0x7f090539;
        public static int textView57=0x7f09053a;
        public static int textView58=0x7f09053b;
        public static int textView59=0x7f09053c;
        public static int textView6=0x7f09053d;
        public static int textView60=0x7f09053e;
        public static int textView61=0x7f09053f;
        public static int textView62=0x7f090540;
        public static int textView63=0x7f090541;
        public static int textView64=0x7f090542;
        public static int textView65=0x7f090543;
        public static int textView66=0x7f090544;
        public static int textView67=0x7f090545;
        public static int textView68=0x7f090546;
        public static int textView69=0x7f090547;
        public static int textView7=0x7f090548;
        public static int textView70=0x7f090549;
        public static int textView71=0x7f09054a;
        public static int textView72=0x7f09054b;
        public static int textView73=0x7f09054c;
        public static int textView74=0x7f09054d;
        public static int textView75=0x7f09054e;
        public static int textView76=0x7f09054f;
        public static int textView77=0x7f090550;
        public static int textView78=0x7f090551;
        public static int textView79=0x7f090552;
        public static int textView8=0x7f090553;
        public static int textView80=0x7f090554;
        public static int textView81=0x7f090555;
        public static int textView82=0x7f090556;
        public static int textView83=0x7f090557;
        public static int textView84=0x7f090558;
        public static int textView85=0x7f090559;
        public static int textView86=0x7f09055a;
        public static int textView87=0x7f09055b;
        public static int textView88=0x7f09055c;
        public static int textView89=0x7f09055d;
        public static int textView9=0x7f09055e;
        public static int textView91=0x7f09055f;
        public static int textView92=0x7f090560;
        public static int textView93=0x7f090561;
        public static int textView94=0x7f090562;
        public static int textView95=0x7f090563;
        public static int textView96=0x7f090564;
        public static int textView98=0x7f090565;
        public static int textView99=0x7f090566;
        public static int textViewAgreement=0x7f090567;
        public static int textViewAppraisalNotAvailable=0x7f090568;
        public static int textViewBodyTypePickerListItem=0x7f090569;
        public static int textViewBranchData=0x7f09056a;
        public static int textViewCalcPaymentDetailAPR=0x7f09056b;
        public static int textViewCalcPaymentDetailAcqFee=0x7f09056c;
        public static int textViewCalcPaymentDetailCashDue=0x7f09056d;
        public static int textViewCalcPaymentDetailCityTax=0x7f09056e;
        public static int textViewCalcPaymentDetailCountyTax=0x7f09056f;
        public static int textViewCalcPaymentDetailDistrictTax=0x7f090570;
        public static int textViewCalcPaymentDetailDocFee=0x7f090571;
        public static int textViewCalcPaymentDetailDownPayment=0x7f090572;
        public static int textViewCalcPaymentDetailEstimatedPriceAfterRebates=0x7f090573;
        public static int textViewCalcPaymentDetailEstimatedPriceBeforeRebates=0x7f090574;
        public static int textViewCalcPaymentDetailEstimatedSavings=0x7f090575;
        public static int textViewCalcPaymentDetailFeesTotal=0x7f090576;
        public static int textViewCalcPaymentDetailMSRP=0x7f090577;
        public static int textViewCalcPaymentDetailMileage=0x7f090578;
        public static int textViewCalcPaymentDetailMiscFee=0x7f090579;
        public static int textViewCalcPaymentDetailMoneyFactor=0x7f09057a;
        public static int textViewCalcPaymentDetailMonthlyPayment=0x7f09057b;
        public static int textViewCalcPaymentDetailMonthlyTaxesFees=0x7f09057c;
        public static int textViewCalcPaymentDetailMonthlyTotal=0x7f09057d;
        public static int textViewCalcPaymentDetailRegFee=0x7f09057e;
        public static int textViewCalcPaymentDetailResidualValue=0x7f09057f;
        public static int textViewCalcPaymentDetailResidualValuePercentage=0x7f090580;
        public static int textViewCalcPaymentDetailStateTax=0x7f090581;
        public static int textViewCalcPaymentDetailTaxesTotal=0x7f090582;
        public static int textViewCalcPaymentDetailTerm=0x7f090583;
        public static int textViewCalcPaymentDetailTitleFee=0x7f090584;
        public static int textViewCalcPaymentDetailTotalGovMiscFees=0x7f090585;
        public static int textViewCalcPaymentDetailTotalTaxesFees=0x7f090586;
        public static int textViewCalcPaymentDetailTradeIn=0x7f090587;
        public static int textViewCalculatorAnnualMileage=0x7f090588;
        public static int textViewCalculatorAnnualMilesTitle=0x7f090589;
        public static int textViewCalculatorCityState=0x7f09058a;
        public static int textViewCalculatorCreditScore=0x7f09058b;
        public static int textViewCalculatorCreditScoreTitle=0x7f09058c;
        public static int textViewCalculatorDisclaimer=0x7f09058d;
        public static int textViewCalculatorDownPayment=0x7f09058e;
        public static int textViewCalculatorDownPaymentError=0x7f09058f;
        public static int textViewCalculatorIncentiveAmount=0x7f090590;
        public static int textViewCalculatorIncentiveExpiration=0x7f090591;
        public static int textViewCalculatorIncentiveName=0x7f090592;
        public static int textViewCalculatorInitialPrice=0x7f090593;
        public static int textViewCalculatorInitialPriceSubtitle=0x7f090594;
        public static int textViewCalculatorInterest=0x7f090595;
        public static int textViewCalculatorLeaseAmount=0x7f090596;
        public static int textViewCalculatorLeaseBlockTitle=0x7f090597;
        public static int textViewCalculatorLeaseDetails=0x7f090598;
        public static int textViewCalculatorLoanAmount=0x7f090599;
        public static int textViewCalculatorLoanBlockTitle=0x7f09059a;
        public static int textViewCalculatorLoanDetails=0x7f09059b;
        public static int textViewCalculatorMoneyFactor=0x7f09059c;
        public static int textViewCalculatorPaymentAmount=0x7f09059d;
        public static int textViewCalculatorPricePaid=0x7f09059e;
        public static int textViewCalculatorTaxesFees=0x7f09059f;
        public static int textViewCalculatorTaxesFeesSubtitle=0x7f0905a0;
        public static int textViewCalculatorTermMainDisplay=0x7f0905a1;
        public static int textViewCalculatorTermMonths=0x7f0905a2;
        public static int textViewCalculatorTotalCost=0x7f0905a3;
        public static int textViewCalculatorTotalPrice=0x7f0905a4;
        public static int textViewCalculatorTotalPriceSubtitle=0x7f0905a5;
        public static int textViewCalculatorTradeIn=0x7f0905a6;
        public static int textViewCalculatorTradeInError=0x7f0905a7;
        public static int textViewCalculatorVehiclePrice=0x7f0905a8;
        public static int textViewCalculatorVehiclePriceWarning=0x7f0905a9;
        public static int textViewCalculatorViewPaymentDetails=0x7f0905aa;
        public static int textViewCalculatorZip=0x7f0905ab;
        public static int textViewCaption=0x7f0905ac;
        public static int textViewCityState=0x7f0905ad;
        public static int textViewConnect=0x7f0905ae;
        public static int textViewConsumerReviewsVehicle=0x7f0905af;
        public static int textViewCopyVinAndStock=0x7f0905b0;
        public static int textViewCostOfOwnership=0x7f0905b1;
        public static int textViewCurrentCIty=0x7f0905b2;
        public static int textViewCurrentDistance=0x7f0905b3;
        public static int textViewDealerDistance=0x7f0905b4;
        public static int textViewDealerName=0x7f0905b5;
        public static int textViewDealerPriceDealerFeeTitle=0x7f0905b6;
        public static int textViewDealerPriceDealerPrice=0x7f0905b7;
        public static int textViewDealerPriceDealerPriceExpDate=0x7f0905b8;
        public static int textViewDealerPriceDestFee=0x7f0905b9;
        public static int textViewDealerPriceIncentivesTitle=0x7f0905ba;
        public static int textViewDealerPriceIncludedIncentivesTitle=0x7f0905bb;
        public static int textViewDealerPriceMSRP=0x7f0905bc;
        public static int textViewDealerPriceManFeeTitle=0x7f0905bd;
        public static int textViewDealerPriceProcFee=0x7f0905be;
        public static int textViewDealerPriceSavings=0x7f0905bf;
        public static int textViewDealerPriceTotalPrice=0x7f0905c0;
        public static int textViewDealershipAddress=0x7f0905c1;
        public static int textViewDealershipDistance=0x7f0905c2;
        public static int textViewDealershipName=0x7f0905c3;
        public static int textViewDealershipPhone=0x7f0905c4;
        public static int textViewDealershipReviews=0x7f0905c5;
        public static int textViewDeleteAccount=0x7f0905c6;
        public static int textViewDescription=0x7f0905c7;
        public static int textViewDisclaimer=0x7f0905c8;
        public static int textViewDisclosures=0x7f0905c9;
        public static int textViewDollarLabel1=0x7f0905ca;
        public static int textViewDollarLabel2=0x7f0905cb;
        public static int textViewDollarLabel3=0x7f0905cc;
        public static int textViewDollarValue1=0x7f0905cd;
        public static int textViewDollarValue2=0x7f0905ce;
        public static int textViewDollarValue3=0x7f0905cf;
        public static int textViewDriveTrain=0x7f0905d0;
        public static int textViewEditorialAuthor=0x7f0905d1;
        public static int textViewEditorialComfortContent=0x7f0905d2;
        public static int textViewEditorialComfortRating=0x7f0905d3;
        public static int textViewEditorialComfortTitle=0x7f0905d4;
        public static int textViewEditorialDrivingContent=0x7f0905d5;
        public static int textViewEditorialDrivingRating=0x7f0905d6;
        public static int textViewEditorialDrivingTitle=0x7f0905d7;
        public static int textViewEditorialEdRecContent=0x7f0905d8;
        public static int textViewEditorialEdRecTitle=0x7f0905d9;
        public static int textViewEditorialInteriorContent=0x7f0905da;
        public static int textViewEditorialInteriorRating=0x7f0905db;
        public static int textViewEditorialInteriorTitle=0x7f0905dc;
        public static int textViewEditorialMPGContent=0x7f0905dd;
        public static int textViewEditorialMPGRating=0x7f0905de;
        public static int textViewEditorialMPGTitle=0x7f0905df;
        public static int textViewEditorialOverallContent=0x7f0905e0;
        public static int textViewEditorialOverallRating=0x7f0905e1;
        public static int textViewEditorialOverallTitle=0x7f0905e2;
        public static int textViewEditorialSummary=0x7f0905e3;
        public static int textViewEditorialTechContent=0x7f0905e4;
        public static int textViewEditorialTechRating=0x7f0905e5;
        public static int textViewEditorialTechTitle=0x7f0905e6;
        public static int textViewEditorialTitle=0x7f0905e7;
        public static int textViewEditorialTrimFeaturesContent=0x7f0905e8;
        public static int textViewEditorialTrimFeaturesTitle=0x7f0905e9;
        public static int textViewEditorialUtilityContent=0x7f0905ea;
        public static int textViewEditorialUtilityRating=0x7f0905eb;
        public static int textViewEditorialUtilityTitle=0x7f0905ec;
        public static int textViewEditorialValueContent=0x7f0905ed;
        public static int textViewEditorialValueRating=0x7f0905ee;
        public static int textViewEditorialValueTitle=0x7f0905ef;
        public static int textViewEditorialWildcardContent=0x7f0905f0;
        public static int textViewEditorialWildcardRating=0x7f0905f1;
        public static int textViewEditorialWildcardTitle=0x7f0905f2;
        public static int textViewQuanemexReviewVehicle=0x7f0905f3;
        public static int textViewEmpty=0x7f0905f4;
        public static int textViewExteriorColorName=0x7f0905f5;
        public static int textViewExteriorColorPageNumber=0x7f0905f6;
        public static int textViewExteriorColorTitle=0x7f0905f7;
        public static int textViewExteriorColors=0x7f0905f8;
        public static int textViewFavoriteInventory=0x7f0905f9;
        public static int textViewFavoriteInventoryMMY=0x7f0905fa;
        public static int textViewFavoriteInventoryPrice=0x7f0905fb;
        public static int textViewFavoriteInventoryTrim=0x7f0905fc;
        public static int textViewFavoriteModels=0x7f0905fd;
        public static int textViewFavoriteModelsMMY=0x7f0905fe;
        public static int textViewFavoriteModelsSubmodel=0x7f0905ff;
        public static int textViewFilterCategory=0x7f090600;
        public static int textViewForYouSignInBanner=0x7f090601;
        public static int textViewForgotPasswordInvalidEmail=0x7f090602;
        public static int textViewGalleryNumber=0x7f090603;
        public static int textViewGreetings=0x7f090604;
        public static int textViewGuaranteedPrice=0x7f090605;
        public static int textViewIncentiveAmount=0x7f090606;
        public static int textViewIncentiveDealerComments=0x7f090607;
        public static int textViewIncentiveDealerExpirationDate=0x7f090608;
        public static int textViewIncentiveDealerRestrictions=0x7f090609;
        public static int textViewIncentiveDealerTitle=0x7f09060a;
        public static int textViewIncentiveDetailsBonus=0x7f09060b;
        public static int textViewIncentiveDetailsEnd=0x7f09060c;
        public static int textViewIncentiveDetailsRnR=0x7f09060d;
        public static int textViewIncentiveDetailsStart=0x7f09060e;
        public static int textViewIncentiveExpDate=0x7f09060f;
        public static int textViewIncentiveFinancingComments=0x7f090610;
        public static int textViewIncentiveFinancingExpirationDate=0x7f090611;
        public static int textViewIncentiveFinancingRestrictions=0x7f090612;
        public static int textViewIncentiveFinancingTitle=0x7f090613;
        public static int textViewIncentiveHeader=0x7f090614;
        public static int textViewIncentiveLeasingComments=0x7f090615;
        public static int textViewIncentiveLeasingExpirationDate=0x7f090616;
        public static int textViewIncentiveLeasingRestrictions=0x7f090617;
        public static int textViewIncentiveLeasingTitle=0x7f090618;
        public static int textViewIncentiveOthersComments=0x7f090619;
        public static int textViewIncentiveOthersExpirationDate=0x7f09061a;
        public static int textViewIncentiveOthersRestrictions=0x7f09061b;
        public static int textViewIncentiveOthersTitle=0x7f09061c;
        public static int textViewIncentiveRebatesComments=0x7f09061d;
        public static int textViewIncentiveRebatesExpirationDate=0x7f09061e;
        public static int textViewIncentiveRebatesRestrictions=0x7f09061f;
        public static int textViewIncentiveRebatesTitle=0x7f090620;
        public static int textViewIncentiveTitle=0x7f090621;
        public static int textViewIncentivesAndRebates=0x7f090622;
        public static int textViewInstalledOptions=0x7f090623;
        public static int textViewInteriorColorName=0x7f090624;
        public static int textViewInvalidFirstName=0x7f090625;
        public static int textViewInvalidPhoneNumber=0x7f090626;
        public static int textViewInvalidSecondName=0x7f090627;
        public static int textViewInvalidZipCode=0x7f090628;
        public static int textViewInventoryListingPrice=0x7f090629;
        public static int textViewInventoryListingPss=0x7f09062a;
        public static int textViewInventoryListingStyle=0x7f09062b;
        public static int textViewInventoryMakeModel=0x7f09062c;
        public static int textViewItemFeaturesCardContent=0x7f09062d;
        public static int textViewItemFeaturesColor=0x7f09062e;
        public static int textViewLeadConfirmDealerCityStateZip=0x7f09062f;
        public static int textViewLeadConfirmDealerName=0x7f090630;
        public static int textViewLeadConfirmDealerPhone=0x7f090631;
        public static int textViewLeadConfirmDealerStreet=0x7f090632;
        public static int textViewLeadConfirmDone=0x7f090633;
        public static int textViewLeadFormDisclaimers=0x7f090634;
        public static int textViewLeadFormMMY=0x7f090635;
        public static int textViewLeadFormTcpaDislcaimer=0x7f090636;
        public static int textViewLeadFormTitle=0x7f090637;
        public static int textViewLeadFormVin=0x7f090638;
        public static int textViewListingsNearby=0x7f090639;
        public static int textViewLocationLabel=0x7f09063a;
        public static int textViewLoginFacebook=0x7f09063b;
        public static int textViewLoginForgotPassword=0x7f09063c;
        public static int textViewLoginGoogle=0x7f09063d;
        public static int textViewLoginInvalidEmail=0x7f09063e;
        public static int textViewLoginInvalidPassword=0x7f09063f;
        public static int textViewLoginSignUp=0x7f090640;
        public static int textViewMPG=0x7f090641;
        public static int textViewMakeModel=0x7f090642;
        public static int textViewMakePickerClearRecents=0x7f090643;
        public static int textViewMaxMileage=0x7f090644;
        public static int textViewMaxPrice=0x7f090645;
        public static int textViewMaxTMVPrice=0x7f090646;
        public static int textViewMileage=0x7f090647;
        public static int textViewMinMileage=0x7f090648;
        public static int textViewMinPrice=0x7f090649;
        public static int textViewMonthlyPayment=0x7f09064a;
        public static int textViewMonths=0x7f09064b;
        public static int textViewMpg=0x7f09064c;
        public static int textViewNoInstalledOptions=0x7f09064d;
        public static int textViewNoNotifications=0x7f09064e;
        public static int textViewNotification=0x7f09064f;
        public static int textViewNotificationsPriceDropLabel=0x7f090650;
        public static int textViewNotificationsSearchLabel=0x7f090651;
        public static int textViewNumAvailable=0x7f090652;
        public static int textViewOriginalPrice=0x7f090653;
        public static int textViewOverviewConsContent=0x7f090654;
        public static int textViewOverviewConsTitle=0x7f090655;
        public static int textViewOverviewProsContent=0x7f090656;
        public static int textViewOverviewProsTitle=0x7f090657;
        public static int textViewOverviewWhatsNewContent=0x7f090658;
        public static int textViewOverviewWhatsNewTitle=0x7f090659;
        public static int textViewPDRDisplayPrice=0x7f09065a;
        public static int textViewPDRPriceDropAmount=0x7f09065b;
        public static int textViewPDRType=0x7f09065c;
        public static int textViewPDRYMM=0x7f09065d;
        public static int textViewPageViews=0x7f09065e;
        public static int textViewPhoneNumber=0x7f09065f;
        public static int textViewPreProdCoreGallery=0x7f090660;
        public static int textViewPreProdCorePriceRange=0x7f090661;
        public static int textViewPreProdCorePriceTitle=0x7f090662;
        public static int textViewPreProdCoreReleaseDate=0x7f090663;
        public static int textViewPreProdCoreReleaseDateTitle=0x7f090664;
        public static int textViewPreProdCoreReview=0x7f090665;
        public static int textViewPreProdCoreYearMakeModel=0x7f090666;
        public static int textViewPrice=0x7f090667;
        public static int textViewPriceDrop=0x7f090668;
        public static int textViewPriceDropDate=0x7f090669;
        public static int textViewPricing=0x7f09066a;
        public static int textViewProfileJson=0x7f09066b;
        public static int textViewRecentSearchFilters=0x7f09066c;
        public static int textViewRecentSearchMakeModel=0x7f09066d;
        public static int textViewRecentSearchZip=0x7f09066e;
        public static int textViewRecentVehicleMakeModelYear=0x7f09066f;
        public static int textViewRecentVehiclesAvgRating=0x7f090670;
        public static int textViewSRPNoInventory=0x7f090671;
        public static int textViewSafetyRating=0x7f090672;
        public static int textViewSavedSearchFilters=0x7f090673;
        public static int textViewSavedSearchLocation=0x7f090674;
        public static int textViewSavedSearchMMY=0x7f090675;
    }

    public static final class anim {

        public static int fragment_slide_left_enter = 0x7f01001d;
        public static int fragment_slide_left_exit = 0x7f01001e;
        public static int fragment_slide_right_enter = 0x7f01001f;
        public static int fragment_slide_right_exit = 0x7f010020;

        private anim() {
        }
    }

    public static final class bool {

        public static int ll_fcm_push_services_enabled = 0x7f050005;
        public static int ll_places_enabled = 0x7f050006;
        public static int ll_push_tracking_activity_enabled = 0x7f050007;
        public static int ll_referral_receiver_enabled = 0x7f050008;

        private bool() {
        }
    }

    public static final class dimen {

        public static int activity_horizontal_margin = 0x7f070052;
        public static int calculator_edittext_width = 0x7f070056;
        public static int calculator_results_minHeight = 0x7f070057;
        public static int calculator_results_minWidth = 0x7f070058;
        public static int card_margin_top = 0x7f070059;
        public static int card_padding = 0x7f07005a;
        public static int default_padding = 0x7f070078;
        public static int default_padding_double = 0x7f070079;
        public static int default_padding_half = 0x7f07007a;
        public static int quanemex_frag_padding_left = 0x7f0700ac;
        public static int quanemex_grid_column_width_dealership = 0x7f0700ad;
        public static int quanemex_grid_column_width_inventory = 0x7f0700ae;
        public static int quanemex_grid_column_width_photo = 0x7f0700af;
        public static int quanemex_grid_column_width_submodel = 0x7f0700b0;
        public static int quanemex_vehicle_search_header_height = 0x7f0700b1;
        public static int quanemex_view_divider_height = 0x7f0700b2;
        public static int home_clear_offset_height = 0x7f0700bd;
        public static int home_gradient_height = 0x7f0700be;
        public static int listing_details_text_size_default = 0x7f0700c2;
        public static int listing_details_text_size_large = 0x7f0700c3;
        public static int listing_details_text_size_small = 0x7f0700c4;
        public static int navigation_drawer_item_horizontal_padding = 0x7f0701ab;
        public static int navigation_drawer_width = 0x7f0701ac;
        public static int overview_main_button_icon_size = 0x7f0701bc;
        public static int overview_text_size_caption = 0x7f0701bd;
        public static int overview_text_size_default = 0x7f0701be;
        public static int overview_text_size_large = 0x7f0701bf;
        public static int overview_text_size_small = 0x7f0701c0;
        public static int overview_text_size_small_caption = 0x7f0701c1;
        public static int overview_text_size_very_small = 0x7f0701c2;
        public static int preference_root_layout_padding_left = 0x7f0701c3;
        public static int preference_root_layout_padding_right = 0x7f0701c4;
        public static int search_results_margin = 0x7f0701c5;
        public static int submodel_details_margin = 0x7f0701c7;
        public static int submodel_thumbanil_height = 0x7f0701c8;
        public static int text_giant = 0x7f0701d9;
        public static int text_large = 0x7f0701da;
        public static int text_medium = 0x7f0701db;
        public static int text_small = 0x7f0701dc;
        public static int text_xlarge = 0x7f0701dd;
        public static int used_plus_lead_form_text_size_default = 0x7f0701e6;
        public static int used_plus_lead_form_text_size_disclaimer = 0x7f0701e7;
        public static int used_plus_lead_form_text_size_large = 0x7f0701e8;
        public static int used_plus_lead_form_text_size_small = 0x7f0701e9;

        private dimen() {
        }
    }

    public static final class attr {

        public static int alternate = 0x7f040033;
        public static int alternateText = 0x7f040034;
        public static int animationDuration = 0x7f040037;
        public static int collapsedHeight = 0x7f0400c4;
        public static int content = 0x7f0400f4;
        public static int handle = 0x7f0401a9;
        public static int layout_breakLine = 0x7f0401fd;
        public static int layout_horizontalSpacing = 0x7f040233;
        public static int metaButtonBarButtonStyle = 0x7f040278;
        public static int metaButtonBarStyle = 0x7f040279;
        public static int state_alternate = 0x7f04032b;
        public static int typeface = 0x7f0403c1;

        private attr() {
        }
    }

    public static final class string {

        private string() {
        }

        public static int private_party_price = 0x7f110249;

        public static int project_id = 0x7f11024a;

        public static int radius = 0x7f11024b;

        public static int radius_miles = 0x7f11024c;

        public static int rate_app_dialog_body = 0x7f11024d;

        public static int rate_app_dialog_no_thanks_button = 0x7f11024e;

        public static int rate_app_dialog_rate_us_button = 0x7f11024f;

        public static int rate_app_dialog_tell_us_button = 0x7f110250;

        public static int rate_app_dialog_title = 0x7f110251;

        public static int rate_app_tell_us_email_address = 0x7f110252;

        public static int rate_app_tell_us_email_subject = 0x7f110253;

        public static int research = 0x7f110254;

        public static int segment_key = 0x7f110264;

        public static int send = 0x7f110265;

        public static int set = 0x7f110266;

        public static int setting_category_about_us = 0x7f110267;

        public static int setting_category_feedback = 0x7f110268;

        public static int setting_category_legal = 0x7f110269;

        public static int setting_category_setting = 0x7f11026a;

        public static int setting_key_app_version = 0x7f11026b;

        public static int setting_key_copyright_notice = 0x7f11026c;

        public static int setting_key_privacy_statement = 0x7f11026d;

        public static int setting_key_radius = 0x7f11026e;

        public static int setting_key_tell_us_what_you_think = 0x7f11026f;

        public static int setting_key_trademark_notice = 0x7f110270;

        public static int setting_key_use_current_location = 0x7f110271;

        public static int setting_key_use_zip_code = 0x7f110272;

        public static int setting_key_visitor_agreement = 0x7f110273;

        public static int setting_screen_title = 0x7f110274;

        public static int shop = 0x7f110275;

        public static int sort = 0x7f110276;

        public static int sort_by = 0x7f110277;

        public static int spinner_prompt = 0x7f110278;

        public static int srp_msrp = 0x7f110279;

        public static int srp_range_picker_cancel = 0x7f11027a;

        public static int srp_range_picker_set_range = 0x7f11027b;

        public static int srp_search_not_saved = 0x7f11027c;

        public static int srp_search_saved = 0x7f11027d;

        public static int srp_suggested_price = 0x7f11027e;

        public static int string_in_brackets = 0x7f110280;

        public static int submodel_cost_own_based_on = 0x7f110281;

        public static int submodel_cost_to_own_breakdown_over_5_years = 0x7f110282;

        public static int submodel_cost_to_own_summary = 0x7f110283;

        public static int submodel_details_exterior_empty_colors = 0x7f110284;

        public static int submodel_details_safety_rating = 0x7f110285;

        public static int submodel_incentive_comments = 0x7f110286;

        public static int submodel_incentive_default_ammount = 0x7f110287;

        public static int submodel_incentive_restrictions = 0x7f110288;

        public static int submodel_listing_details_certificate_url = 0x7f110289;

        public static int submodel_listing_details_copy_vin_and_stock = 0x7f11028a;

        public static int submodel_listing_details_cylinder = 0x7f11028b;

        public static int submodel_listing_details_dealer_details = 0x7f11028c;

        public static int submodel_listing_details_drive_train_caption = 0x7f11028d;

        public static int submodel_listing_details_exterior_color_caption = 0x7f11028e;

        public static int submodel_listing_details_get_special_offer = 0x7f11028f;

        public static int submodel_listing_details_get_the_price_now = 0x7f110290;

        public static int submodel_listing_details_installed_options_caption = 0x7f110291;

        public static int submodel_listing_details_installed_options_empty = 0x7f110292;

        public static int submodel_listing_details_interior_color_caption = 0x7f110293;

        public static int submodel_listing_details_message_this_dealer = 0x7f110294;

        public static int submodel_listing_details_mileage = 0x7f110295;

        public static int submodel_listing_details_mileage_caption = 0x7f110296;

        public static int submodel_listing_details_mpg = 0x7f110297;

        public static int submodel_listing_details_mpg_caption = 0x7f110298;

        public static int submodel_listing_details_price_promise_descirption = 0x7f110299;

        public static int submodel_listing_details_price_promise_no_text = 0x7f11029a;

        public static int submodel_listing_details_standard_features = 0x7f11029b;

        public static int submodel_listing_details_stock_caption = 0x7f11029c;

        public static int submodel_listing_details_text_dealer_disclaimer = 0x7f11029d;

        public static int submodel_listing_details_text_this_dealer = 0x7f11029e;

        public static int submodel_listing_details_trim_caption = 0x7f11029f;

        public static int submodel_listing_details_used_plus_certificate_url = 0x7f1102a0;

        public static int submodel_listing_details_vehicle_equipment = 0x7f1102a1;

        public static int submodel_listing_details_vehicle_highlights = 0x7f1102a2;

        public static int submodel_listing_details_view_certificate = 0x7f1102a3;

        public static int submodel_listing_details_vin_and_stock = 0x7f1102a4;

        public static int submodel_listing_details_vin_and_stock_copied = 0x7f1102a5;

        public static int submodel_listing_details_vin_caption = 0x7f1102a6;

        public static int submodel_listing_details_year_make_model_caption = 0x7f1102a7;

        public static int submodel_mpg = 0x7f1102a8;

        public static int submodel_msrp_from_ = 0x7f1102a9;

        public static int submodel_no_incentives = 0x7f1102aa;

        public static int submodel_review20_comfort = 0x7f1102ab;

        public static int submodel_review20_comfort_climate_control = 0x7f1102ac;

        public static int submodel_review20_comfort_noise_and_vibration = 0x7f1102ad;

        public static int submodel_review20_comfort_ride = 0x7f1102ae;

        public static int submodel_review20_comfort_seat = 0x7f1102af;

        public static int submodel_review20_cons = 0x7f1102b0;

        public static int submodel_review20_driving = 0x7f1102b1;

        public static int submodel_review20_driving_acceleration = 0x7f1102b2;

        public static int submodel_review20_driving_braking = 0x7f1102b3;

        public static int submodel_review20_driving_drivability = 0x7f1102b4;

        public static int submodel_review20_driving_handling = 0x7f1102b5;

        public static int submodel_review20_driving_offroad = 0x7f1102b6;

        public static int submodel_review20_driving_steering = 0x7f1102b7;

        public static int submodel_review20_interior = 0x7f1102b8;

        public static int submodel_review20_interior_driving_position = 0x7f1102b9;

        public static int submodel_review20_interior_ease_of_use = 0x7f1102ba;

        public static int submodel_review20_interior_getting_in_out = 0x7f1102bb;

        public static int submodel_review20_interior_quality = 0x7f1102bc;

        public static int submodel_review20_interior_roominess = 0x7f1102bd;

        public static int submodel_review20_interior_visibility = 0x7f1102be;

        public static int submodel_review20_pros = 0x7f1102bf;

        public static int submodel_review20_rating_summary = 0x7f1102c0;

        public static int submodel_review20_technology = 0x7f1102c1;

        public static int submodel_review20_technology_audio_and_navigation = 0x7f1102c2;

        public static int submodel_review20_technology_driver_aids = 0x7f1102c3;

        public static int submodel_review20_technology_smartphone_integration = 0x7f1102c4;

        public static int submodel_review20_technology_voice_control = 0x7f1102c5;

        public static int submodel_review20_trim_levels_and_features = 0x7f1102c6;

        public static int submodel_review20_utility = 0x7f1102c7;

        public static int submodel_review20_utility_cargo_space = 0x7f1102c8;

        public static int submodel_review20_utility_child_safety_seat_accommodation = 0x7f1102c9;

        public static int submodel_review20_utility_small_item_storage = 0x7f1102ca;

        public static int submodel_review20_utility_towing = 0x7f1102cb;

        public static int submodel_review20_we_recommend = 0x7f1102cc;

        public static int submodel_review20_whats_new = 0x7f1102cd;

        public static int submodel_review_body = 0x7f1102ce;

        public static int submodel_review_cons = 0x7f1102cf;

        public static int submodel_review_driving = 0x7f1102d0;

        public static int submodel_review_edmundssays = 0x7f1102d1;

        public static int submodel_review_in_process = 0x7f1102d2;

        public static int submodel_review_interior = 0x7f1102d3;

        public static int submodel_review_introduction = 0x7f1102d4;

        public static int submodel_review_no_results = 0x7f1102d5;

        public static int submodel_review_powertrain = 0x7f1102d6;

        public static int submodel_review_pros = 0x7f1102d7;

        public static int submodel_review_safety = 0x7f1102d8;

        public static int submodel_review_sort = 0x7f1102d9;

        public static int submodel_review_whatsnew = 0x7f1102da;

        public static int submodel_safety_acceptable = 0x7f1102db;

        public static int submodel_safety_driver = 0x7f1102dc;

        public static int submodel_safety_frontal_offset_test = 0x7f1102dd;

        public static int submodel_safety_good = 0x7f1102de;

        public static int submodel_safety_iihs_ratings = 0x7f1102df;

        public static int submodel_safety_marginal = 0x7f1102e0;

        public static int submodel_safety_nhsta_ratings = 0x7f1102e1;

        public static int submodel_safety_not_tested = 0x7f1102e2;

        public static int submodel_safety_overall_front = 0x7f1102e3;

        public static int submodel_safety_overall_side = 0x7f1102e4;

        public static int submodel_safety_overall_vehicle = 0x7f1102e5;

        public static int submodel_safety_passenger = 0x7f1102e6;

        public static int submodel_safety_poor = 0x7f1102e7;

        public static int submodel_safety_rear_crash_protection = 0x7f1102e8;

        public static int submodel_safety_rollover = 0x7f1102e9;

        public static int submodel_safety_roof_strength_test = 0x7f1102ea;

        public static int submodel_safety_side_impact = 0x7f1102eb;

        public static int submodel_safety_side_impact_rear = 0x7f1102ec;

        public static int submodel_safety_side_impact_test = 0x7f1102ed;

        public static int submodel_starting_at = 0x7f1102ee;

        public static int submodel_true_cost_to_own = 0x7f1102ef;

        public static int success_sms_send = 0x7f1102f0;

        public static int title_activity_admin = 0x7f1102f4;

        public static int title_activity_can_it_fit = 0x7f1102f5;

        public static int title_activity_choose_make = 0x7f1102f6;

        public static int title_activity_cost_to_own = 0x7f1102f7;

        public static int title_activity_dealerships = 0x7f1102f8;

        public static int title_activity_exterior_colors = 0x7f1102f9;

        public static int title_activity_full_screen_picture = 0x7f1102fa;

        public static int title_activity_listings = 0x7f1102fb;

        public static int title_activity_notifications = 0x7f1102fc;

        public static int title_activity_safety_rating = 0x7f1102fd;

        public static int title_activity_saved_search = 0x7f1102fe;

        public static int title_activity_srp = 0x7f1102ff;

        public static int title_activity_submodel_details = 0x7f110300;

        public static int title_activity_submodel_gallery = 0x7f110301;

        public static int title_activity_submodel_incentives = 0x7f110302;

        public static int title_activity_submodel_reviews = 0x7f110303;

        public static int title_activity_vehicle_features_and_specs = 0x7f110304;

        public static int title_certificate = 0x7f110305;

        public static int title_select_model = 0x7f110306;

        public static int title_select_year = 0x7f110307;

        public static int title_special_offer = 0x7f110308;

        public static int tools = 0x7f110309;

        public static int unable_to_get_information_for_selected_style = 0x7f11030a;

        public static int undo = 0x7f11030b;

        public static int unknown = 0x7f11030c;

        public static int used_plus_lead_form_assistance_bonus = 0x7f11030d;

        public static int used_plus_lead_form_disclaimer = 0x7f11030e;

        public static int used_plus_lead_form_disclosures_url = 0x7f11030f;

        public static int used_plus_lead_form_original_price = 0x7f110310;

        public static int used_plus_lead_form_step_1_button = 0x7f110311;

        public static int used_plus_lead_form_step_1_guarantee = 0x7f110312;

        public static int used_plus_lead_form_step_1_more_bonuses = 0x7f110313;

        public static int used_plus_lead_form_step_1_sign_up_caption = 0x7f110314;

        public static int used_plus_lead_form_step_1_sign_up_description = 0x7f110315;

        public static int used_plus_lead_form_step_1_title = 0x7f110316;

        public static int used_plus_lead_form_step_2_agreement = 0x7f110317;

        public static int used_plus_lead_form_step_2_button = 0x7f110318;

        public static int used_plus_lead_form_step_2_disclaimer = 0x7f110319;

        public static int used_plus_lead_form_step_2_disclosures = 0x7f11031a;

        public static int used_plus_lead_form_step_2_disclosures_part_2 = 0x7f11031b;

        public static int used_plus_lead_form_step_2_offer_details_caption = 0x7f11031c;

        public static int used_plus_lead_form_step_2_offer_details_description = 0x7f11031d;

        public static int used_plus_lead_form_step_2_send_info = 0x7f11031e;

        public static int used_plus_lead_form_step_2_terms = 0x7f11031f;

        public static int used_plus_lead_form_step_2_title = 0x7f110320;

        public static int used_plus_lead_form_step_3_button = 0x7f110321;

        public static int used_plus_lead_form_step_3_caption = 0x7f110322;

        public static int used_plus_lead_form_step_3_check_email = 0x7f110323;

        public static int used_plus_lead_form_step_3_connect = 0x7f110324;

        public static int used_plus_lead_form_step_3_description = 0x7f110325;

        public static int used_plus_lead_form_step_3_next_steps_caption = 0x7f110326;

        public static int used_plus_lead_form_step_3_pp_part_1 = 0x7f110327;

        public static int used_plus_lead_form_step_3_pp_part_2 = 0x7f110328;

        public static int used_plus_lead_form_step_3_title = 0x7f110329;

        public static int used_plus_lead_form_warranty_bonus = 0x7f11032a;

        public static int vdp_disclaimer_additional_text = 0x7f11032b;

        public static int vdp_disclaimer_additional_text_for_used_vehicle = 0x7f11032c;

        public static int vdp_disclaimer_for_new_vehicle = 0x7f11032d;

        public static int vdp_disclaimer_for_stock_photos = 0x7f11032e;

        public static int vdp_disclaimer_for_used_vehicle = 0x7f11032f;

        public static int vdp_disclaimer_visitor_agreement = 0x7f110330;

        public static int vdp_features_specs_fragment_title = 0x7f110331;

        public static int vehicle_price = 0x7f110332;

        public static int vehicle_pricing = 0x7f110333;

        public static int vehicle_pricing_and_appraise = 0x7f110334;

        public static int vehicle_search_column_make = 0x7f110335;

        public static int vehicle_search_column_model = 0x7f110336;

        public static int vehicle_search_column_year = 0x7f110337;

        public static int vehicle_search_find = 0x7f110338;

        public static int vehicle_search_results_filters = 0x7f110339;

        public static int view_all_photos = 0x7f11033a;

        public static int vin_detail_page_name = 0x7f11033b;

        public static int volley_error_vehicle_mmy_list = 0x7f11033c;

        public static int zip_code_dialog_cancel_zip_code = 0x7f11033e;

        public static int zip_code_dialog_entry_title = 0x7f11033f;

        public static int zip_code_dialog_set_zip_code = 0x7f110340;
    }

    public static final class xml {

        private xml() {
        }

        public static int ga_app_tracker = 0x7f140000;

        public static int network_security_config = 0x7f140003;

        public static int pref_quanemex = 0x7f140004;

        public static int remote_config_defaults = 0x7f140005;
    }

    public static final class style {

        private style() {
        }

        public static int AccentTabBar = 0x7f120000;

        public static int AppTheme = 0x7f120009;

        public static int BottomNavTheme = 0x7f1200e6;

        public static int CircularProgress = 0x7f1200ea;

        public static int DialogTheme = 0x7f1200eb;

        public static int DrawerIcon = 0x7f1200ec;

        public static int DropDownListView_Quanemex = 0x7f1200ed;

        public static int EditTextTheme = 0x7f1200ee;

        public static int QuanemexActionBarTheme = 0x7f1200ef;

        public static int QuanemexActivity = 0x7f1200f0;

        public static int QuanemexActivity_Light = 0x7f1200f1;

        public static int QuanemexActivity_Transparent = 0x7f1200f2;

        public static int QuanemexButton = 0x7f1200f3;

        public static int QuanemexButton_Blue = 0x7f1200f4;

        public static int QuanemexButton_Gray = 0x7f1200f5;

        public static int QuanemexDialog = 0x7f1200f6;

        public static int QuanemexDialogBody = 0x7f1200f7;

        public static int QuanemexDialogButton = 0x7f1200f8;

        public static int QuanemexDialogTitle = 0x7f1200f9;

        public static int QuanemexEditTextStyle = 0x7f1200fa;

        public static int QuanemexSelectionTextView = 0x7f1200fb;

        public static int QuanemexSelectionTextView_Arrowed = 0x7f1200fc;

        public static int QuanemexSelectionTextView_Underlined = 0x7f1200fd;

        public static int QuanemexSpotlightAdStyle = 0x7f1200fe;

        public static int QuanemexTabBar = 0x7f1200ff;

        public static int QuanemexTabBarDark = 0x7f120100;

        public static int EdumndsDropDownItem_Spinner = 0x7f120101;

        public static int ErrorText = 0x7f120103;

        public static int FeaturesAndSpecs = 0x7f120104;

        public static int FeaturesAndSpecs_Primary = 0x7f120105;

        public static int FeaturesAndSpecs_Secondary = 0x7f120106;

        public static int FeaturesAndSpecs_Title = 0x7f120107;

        public static int FullscreenActionBarStyle = 0x7f120108;

        public static int FullscreenTheme = 0x7f120109;

        public static int LinkText = 0x7f12010a;

        public static int ListingDetails = 0x7f12010b;

        public static int ListingDetails_Primary = 0x7f12010c;

        public static int ListingDetails_Secondary = 0x7f12010d;

        public static int ListingDetails_Title = 0x7f12010e;

        public static int NavigationDrawerItemTextView = 0x7f120127;

        public static int NoTaskAnimation = 0x7f120128;

        public static int Overview = 0x7f120129;

        public static int Overview_Secondary = 0x7f12012a;

        public static int Overview_Title = 0x7f12012b;

        public static int PopupMenu_Quanemex = 0x7f12013a;

        public static int PreferenceTitle = 0x7f12013b;

        public static int PreferenceTitle_Highlight = 0x7f12013c;

        public static int Splash = 0x7f120163;

        public static int SrpSeekBar = 0x7f120164;

        public static int SwitchTheme = 0x7f120165;

        public static int Text = 0x7f120171;

        public static int TextViewMedium = 0x7f1201d0;

        public static int TextViewSmall = 0x7f1201d1;

        public static int Text_Giant = 0x7f120172;

        public static int Text_Large = 0x7f120173;

        public static int Text_Medium = 0x7f120174;

        public static int Text_Small = 0x7f120175;

        public static int Text_Xlarge = 0x7f120176;

        public static int ThemeDialog = 0x7f120224;

        public static int Theme_AppCompat_Translucent = 0x7f1201e8;

        public static int Theme_Quanemex = 0x7f1201ef;

        public static int Theme_Quanemex_Actual = 0x7f1201f0;

        public static int ToolbarTextTitleAppearance = 0x7f120256;

        public static int UndoBar = 0x7f120257;

        public static int UndoBarButton = 0x7f120258;

        public static int UndoBarMessage = 0x7f120259;

        public static int UsedPlusLeadForm = 0x7f12025a;

        public static int UsedPlusLeadForm_Disclaimer = 0x7f12025b;

        public static int UsedPlusLeadForm_Primary = 0x7f12025c;

        public static int UsedPlusLeadForm_Primary_Bold = 0x7f12025d;

        public static int UsedPlusLeadForm_Primary_Highlighted = 0x7f12025e;

        public static int UsedPlusLeadForm_Secondary = 0x7f12025f;

        public static int UsedPlusLeadForm_Title = 0x7f120260;

        public static int Widget_ActionMode = 0x7f120261;

        public static int calculatorEditText = 0x7f120330;

        public static int calculatorRequiredEditText = 0x7f120331;

        public static int cpo_card = 0x7f12033a;

        public static int divider = 0x7f12033b;

        public static int dividerLineVertical = 0x7f12033d;

        public static int dividerVertical = 0x7f12033e;

        public static int divider_withHorizontalMargin = 0x7f12033c;

        public static int quanemexButton = 0x7f12033f;

        public static int quanemexCardLayout = 0x7f120340;

        public static int quanemexLiveHelpButton = 0x7f120341;

        public static int quanemexRatingBar = 0x7f120342;

        public static int quanemexRatingBarSafety = 0x7f120343;

        public static int quanemexRatingBarSmall = 0x7f120344;

        public static int quanemexSortSpinnerStyle = 0x7f120345;

        public static int quanemexSortTextAppearanceSpinnerItem = 0x7f120346;

        public static int quanemexStarRating = 0x7f120347;

        public static int quanemexSubmodelReviewTitle = 0x7f120348;

        public static int quanemexTextAppareanceListingDetailItem = 0x7f120349;

        public static int quanemexTextAppareanceListingDetailTitle = 0x7f12034a;

        public static int quanemexTextAppearanceMedium = 0x7f12034b;

        public static int quanemexTextAppearanceSmall = 0x7f12034c;

        public static int quanemexTextAppearanceSmaller = 0x7f12034d;

        public static int quanemexViewDivider = 0x7f12034e;

        public static int quanemex_small_view_divider = 0x7f12034f;

        public static int searchResultsFilterDivider = 0x7f120350;

        public static int seeAllTextAppearance = 0x7f120351;

        public static int selectableItemBackground = 0x7f120352;

        public static int vehicleDetailsInventoryCardStyle = 0x7f120354;

        public static int vehicleSearchColumnText = 0x7f120355;

        public static int vehicleSearchText = 0x7f120356;
    }

    /**
     * Attribute arrays and the indices of each attribute within its array.
     */
    public static final class styleable {

        private styleable() {
        }

        public static int AlternateState_state_alternate;

        public static int AlternateTextView_alternate;

        public static int AlternateTextView_alternateText = 1;

        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;

        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        public static int[] AlternateState = {0x7f04032b};

        public static int[] AlternateTextView = {0x7f040033, 0x7f040034};

        public static int[] ButtonBarContainerTheme = {0x7f040278, 0x7f040279};

        public static int ExpandablePanel_animationDuration;

        public static int ExpandablePanel_collapsedHeight = 1;

        public static int ExpandablePanel_content = 2;

        public static int ExpandablePanel_handle = 3;

        public static int[] ExpandablePanel = {0x7f040037, 0x7f0400c4, 0x7f0400f4, 0x7f0401a9};

        public static int FlowLayout_LayoutParams_layout_breakLine;

        public static int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;

        public static int[] FlowLayout_LayoutParams = {0x7f0401fd, 0x7f040233};

        public static int FontTextView_typeface;

        public static int[] FontTextView = {0x7f0403c1};
    }
}
