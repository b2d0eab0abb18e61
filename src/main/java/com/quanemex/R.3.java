package com.quanemex;

/**
 * Resource identifiers of the application.
 */
public final class R {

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
