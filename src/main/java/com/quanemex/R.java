package com.quanemex;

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
}
