package com.veltano.ultimateantitheftalarm;

public final class R {

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int policies = 2132082692;

        private xml() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class anim {
        public static final int bottom_view_close = 2130771980;
        public static final int bottom_view_open = 2130771981;
        public static final int dialog_view_close = 2130771998;
        public static final int dialog_view_open = 2130771999;
        public static final int fade_in = 2130772000;
        public static final int layout_animator = 2130772002;
        public static final int right_in = 2130772018;
        public static final int right_out = 2130772019;
        public static final int slide_in = 2130772020;
        public static final int slide_in_left = 2130772021;
        public static final int slide_in_right = 2130772022;

        private anim() {
        }
    }

    public static final class layout {
        public static final int activity_home = 2131492892;
        public static final int activity_splash_screen = 2131492893;
        public static final int attemp_dialog = 2131492895;
        public static final int delete_bottom_sheet = 2131492899;
        public static final int flash_drawer_switch = 2131492915;
        public static final int fragment_alarm = 2131492916;
        public static final int fragment_home = 2131492917;
        public static final int fragment_indruder = 2131492918;
        public static final int gallery_item_custom_view = 2131492919;
        public static final int home_act_container = 2131492920;
        public static final int how_to_use_alert_dialog = 2131492921;
        public static final int nav_header_view = 2131492975;
        public static final int privacy_dialog = 2131492983;
        public static final int privacy_view = 2131492984;
        public static final int save_grid_item = 2131492985;
        public static final int save_item_row = 2131492986;
        public static final int screen_drawer_switch = 2131492987;
        public static final int uninstall_app_dialog = 2131492992;
        public static final int vibrate_drawer_switch = 2131492993;
        public static final int volume_drawer_switch = 2131492994;

        private layout() {
        }
    }

    public static final class menu {
        public static final int alarm_duration_menu = 2131623936;
        public static final int menu_drawer = 2131623937;

        private menu() {
        }
    }

    public static final class raw {
        public static final int alarm1 = 2131820544;
        public static final int alarm10 = 2131820545;
        public static final int alarm11 = 2131820546;
        public static final int alarm12 = 2131820547;
        public static final int alarm13 = 2131820548;
        public static final int alarm14 = 2131820549;
        public static final int alarm15 = 2131820550;
        public static final int alarm16 = 2131820551;
        public static final int alarm17 = 2131820552;
        public static final int alarm18 = 2131820553;
        public static final int alarm19 = 2131820554;
        public static final int alarm2 = 2131820555;
        public static final int alarm20 = 2131820556;
        public static final int alarm21 = 2131820557;
        public static final int alarm22 = 2131820558;
        public static final int alarm23 = 2131820559;
        public static final int alarm3 = 2131820560;
        public static final int alarm4 = 2131820561;
        public static final int alarm5 = 2131820562;
        public static final int alarm6 = 2131820563;
        public static final int alarm7 = 2131820564;
        public static final int alarm8 = 2131820565;
        public static final int alarm9 = 2131820566;

        private raw() {
        }
    }

    public static final class drawable {
        public static final int action_bar_title = 2131165304;
        public static final int alarm_thumb = 2131165308;
        public static final int anti_pocket = 2131165309;
        public static final int app_icon_antipocket = 2131165310;
        public static final int back = 2131165313;
        public static final int baseline_settings_24 = 2131165314;
        public static final int baseline_share_24 = 2131165315;
        public static final int battery = 2131165316;
        public static final int border_line = 2131165317;
        public static final int bottom_delete_icon = 2131165318;
        public static final int check_in = 2131165327;
        public static final int check_out = 2131165328;
        public static final int clap = 2131165329;
        public static final int continue_button_bg = 2131165349;
        public static final int count_roung_bg = 2131165350;
        public static final int delete_file_icon = 2131165351;
        public static final int drive = 2131165357;
        public static final int feedback_icon = 2131165358;
        public static final int home_right_left_top_round_bg = 2131165361;
        public static final int how_to_uninstall = 2131165362;
        public static final int ic_launcher_background = 2131165373;
        public static final int ic_launcher_foreground = 2131165374;
        public static final int intruder_alert = 2131165384;
        public static final int intruder_round_bg = 2131165385;
        public static final int menu = 2131165407;
        public static final int more = 2131165408;
        public static final int motion_detection = 2131165409;
        public static final int nav_thumb = 2131165447;
        public static final int nav_tract = 2131165448;
        public static final int pattern = 2131165465;
        public static final int power_off = 2131165466;
        public static final int power_on = 2131165467;
        public static final int privacy_policy = 2131165468;
        public static final int rate_us = 2131165469;
        public static final int round_bg = 2131165470;
        public static final int round_shape_cancel = 2131165471;
        public static final int round_shape_ok = 2131165472;
        public static final int selected_item_forground = 2131165473;
        public static final int share_file_icon = 2131165474;
        public static final int share_nav = 2131165475;
        public static final int splash = 2131165476;
        public static final int start_button_round_bg = 2131165477;
        public static final int stop_button_round_bg = 2131165478;
        public static final int tab_1 = 2131165479;
        public static final int tab_2 = 2131165480;
        public static final int tab_3 = 2131165481;
        public static final int thumb = 2131165483;
        public static final int time = 2131165484;
        public static final int tract = 2131165487;

        private drawable() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 2131886107;
        public static final int alert_clap_motion_tv = 2131886108;
        public static final int alert_clap_motion_tv2 = 2131886109;
        public static final int anti_pocket_sub_title = 2131886111;
        public static final int anti_pocket_title = 2131886112;
        public static final int app_name = 2131886113;
        public static final int app_open_ad_unit_id = 2131886114;
        public static final int banner_ad_unit_id = 2131886116;
        public static final int clap_sub_title = 2131886133;
        public static final int clap_title = 2131886134;
        public static final int dialog_text_delete = 2131886155;
        public static final int hello_blank_fragment = 2131886164;
        public static final int interstitial_id = 2131886167;
        public static final int intruder_empty_file_tv = 2131886168;
        public static final int intruder_sub_title = 2131886169;
        public static final int intruder_title = 2131886170;
        public static final int local_service_started = 2131886172;
        public static final int motion_sub_title = 2131886211;
        public static final int motion_title = 2131886212;
        public static final int over_charging_sub_title = 2131886289;
        public static final int over_charging_title = 2131886290;
        public static final int privacy_policy = 2131886296;
        public static final int protection_off = 2131886297;
        public static final int protection_on = 2131886298;

        private string() {
        }
    }

    public static final class id {
        public static final int action_bar_id = 2131296311;
        public static final int add_item_main_container = 2131296329;
        public static final int alarm1 = 2131296332;
        public static final int alarm10 = 2131296333;
        public static final int alarm10_check = 2131296334;
        public static final int alarm11 = 2131296335;
        public static final int alarm11_check = 2131296336;
        public static final int alarm12 = 2131296337;
        public static final int alarm12_check = 2131296338;
        public static final int alarm13 = 2131296339;
        public static final int alarm13_check = 2131296340;
        public static final int alarm14 = 2131296341;
        public static final int alarm14_check = 2131296342;
        public static final int alarm15 = 2131296343;
        public static final int alarm15_check = 2131296344;
        public static final int alarm16 = 2131296345;
        public static final int alarm16_check = 2131296346;
        public static final int alarm17 = 2131296347;
        public static final int alarm17_check = 2131296348;
        public static final int alarm18 = 2131296349;
        public static final int alarm18_check = 2131296350;
        public static final int alarm19 = 2131296351;
        public static final int alarm19_check = 2131296352;
        public static final int alarm1_check = 2131296353;
        public static final int alarm2 = 2131296354;
        public static final int alarm20 = 2131296355;
        public static final int alarm20_check = 2131296356;
        public static final int alarm21 = 2131296357;
        public static final int alarm21_check = 2131296358;
        public static final int alarm22 = 2131296359;
        public static final int alarm22_check = 2131296360;
        public static final int alarm23 = 2131296361;
        public static final int alarm23_check = 2131296362;
        public static final int alarm2_check = 2131296363;
        public static final int alarm3 = 2131296364;
        public static final int alarm3_check = 2131296365;
        public static final int alarm4 = 2131296366;
        public static final int alarm4_check = 2131296367;
        public static final int alarm5 = 2131296368;
        public static final int alarm5_check = 2131296369;
        public static final int alarm6 = 2131296370;
        public static final int alarm6_check = 2131296371;
        public static final int alarm7 = 2131296372;
        public static final int alarm7_check = 2131296373;
        public static final int alarm8 = 2131296374;
        public static final int alarm8_check = 2131296375;
        public static final int alarm9 = 2131296376;
        public static final int alarm9_check = 2131296377;
        public static final int alarm_check_custom = 2131296378;
        public static final int alarm_custom = 2131296379;
        public static final int alarm_icon1 = 2131296380;
        public static final int alarm_icon10 = 2131296381;
        public static final int alarm_icon11 = 2131296382;
        public static final int alarm_icon12 = 2131296383;
        public static final int alarm_icon13 = 2131296384;
        public static final int alarm_icon14 = 2131296385;
        public static final int alarm_icon15 = 2131296386;
        public static final int alarm_icon16 = 2131296387;
        public static final int alarm_icon17 = 2131296388;
        public static final int alarm_icon18 = 2131296389;
        public static final int alarm_icon19 = 2131296390;
        public static final int alarm_icon2 = 2131296391;
        public static final int alarm_icon20 = 2131296392;
        public static final int alarm_icon21 = 2131296393;
        public static final int alarm_icon22 = 2131296394;
        public static final int alarm_icon23 = 2131296395;
        public static final int alarm_icon3 = 2131296396;
        public static final int alarm_icon4 = 2131296397;
        public static final int alarm_icon5 = 2131296398;
        public static final int alarm_icon6 = 2131296399;
        public static final int alarm_icon7 = 2131296400;
        public static final int alarm_icon8 = 2131296401;
        public static final int alarm_icon9 = 2131296402;
        public static final int alarm_menu_10s = 2131296403;
        public static final int alarm_menu_15s = 2131296404;
        public static final int alarm_menu_1m = 2131296405;
        public static final int alarm_menu_20s = 2131296406;
        public static final int alarm_menu_2m = 2131296407;
        public static final int alarm_menu_30s = 2131296408;
        public static final int alarm_menu_3m = 2131296409;
        public static final int alarm_menu_3s = 2131296410;
        public static final int alarm_menu_5m = 2131296411;
        public static final int alarm_menu_5s = 2131296412;
        public static final int alarm_menu_repeat = 2131296413;
        public static final int anti_poc_switch_btn = 2131296422;
        public static final int anti_poc_switch_icon = 2131296423;
        public static final int atm_dialog_1_tv_id = 2131296428;
        public static final int atm_dialog_2_tv_id = 2131296429;
        public static final int atm_dialog_3_tv_id = 2131296430;
        public static final int atm_dialog_4_tv_id = 2131296431;
        public static final int atm_dialog_5_tv_id = 2131296432;
        public static final int attempt_pin_count_tv = 2131296433;
        public static final int attempt_pin_icon_img = 2131296434;
        public static final int attempt_pin_right_arrow = 2131296435;
        public static final int attm_checkBox_1_Id = 2131296436;
        public static final int attm_checkBox_2_Id = 2131296437;
        public static final int attm_checkBox_3_Id = 2131296438;
        public static final int attm_checkBox_4_Id = 2131296439;
        public static final int attm_checkBox_5_Id = 2131296440;
        public static final int attm_img_1_Id = 2131296441;
        public static final int attm_img_2_Id = 2131296442;
        public static final int attm_img_3_Id = 2131296443;
        public static final int attm_img_4_Id = 2131296444;
        public static final int attm_img_5_Id = 2131296445;
        public static final int battery_full_switch_btn = 2131296453;
        public static final int bottom_alarm_btn = 2131296460;
        public static final int bottom_alarm_btn_icon_Id = 2131296461;
        public static final int bottom_deleteConfirmTVID = 2131296462;
        public static final int bottom_deleteNoBtnID = 2131296463;
        public static final int bottom_deleteTitleID = 2131296464;
        public static final int bottom_deleteYesBtnID = 2131296465;
        public static final int bottom_delete_icon_id = 2131296466;
        public static final int checkImage = 2131296489;
        public static final int check_box_container_Id = 2131296490;
        public static final int clap_switch_btn = 2131296495;
        public static final int clap_switch_icon = 2131296496;
        public static final int continue_button_container_id = 2131296510;
        public static final int custom_alarm_tone_title = 2131296519;
        public static final int d_layout = 2131296521;
        public static final int dialog_cancel_button_container_id = 2131296536;
        public static final int dialog_root_view = 2131296537;
        public static final int done_show_again_check_box = 2131296545;
        public static final int done_show_again_container = 2131296546;
        public static final int drive_txt_container = 2131296555;
        public static final int empty_img_container = 2131296566;
        public static final int filename_container_Id = 2131296576;
        public static final int frag_custom_alrm_title_container = 2131296590;
        public static final int frag_one_action_title_img = 2131296591;
        public static final int frag_two_three_action_title = 2131296592;
        public static final int galleryBackIconId = 2131296596;
        public static final int galleryIVId = 2131296597;
        public static final int galleryImageDeleteId = 2131296598;
        public static final int galleryImageShareId = 2131296599;
        public static final int gallery_dialog_bottom_container = 2131296600;
        public static final int gallery_dialog_date_1 = 2131296601;
        public static final int gallery_dialog_date_tv = 2131296602;
        public static final int gallery_dialog_top_container = 2131296603;
        public static final int gallery_img_view_container = 2131296604;
        public static final int give_feedback = 2131296607;
        public static final int google_drive_icon_img = 2131296610;
        public static final int google_drive_linear = 2131296611;
        public static final int google_drive_login_btn = 2131296612;
        public static final int header_image = 2131296618;
        public static final int home_alarm_timer_btn = 2131296624;
        public static final int home_bottom_btn = 2131296625;
        public static final int home_bottom_btn_icon_Id = 2131296626;
        public static final int home_bottom_nav_id = 2131296627;
        public static final int home_container_id = 2131296628;
        public static final int home_file_delete_btn = 2131296629;
        public static final int home_file_share_btn = 2131296630;
        public static final int home_frag_active_status_tv = 2131296631;
        public static final int home_frag_main_power_btn = 2131296632;
        public static final int home_frag_main_view_rel = 2131296633;
        public static final int home_frag_nav_btn = 2131296634;
        public static final int home_frag_status_container = 2131296635;
        public static final int home_frag_switch_container = 2131296636;
        public static final int home_main_view_container_parent = 2131296637;
        public static final int how_to_use_sub_tv = 2131296641;
        public static final int imageNameId = 2131296649;
        public static final int intro_linear = 2131296654;
        public static final int intruder_bottom_btn = 2131296655;
        public static final int intruder_bottom_btn_icon_id = 2131296656;
        public static final int intruder_recycler_view_id = 2131296657;
        public static final int intruder_switch_btn = 2131296658;
        public static final int intruder_switch_icon = 2131296659;
        public static final int item_short_devider_Id = 2131296663;
        public static final int item_titleName_Id = 2131296664;
        public static final int mail_name_tv = 2131296680;
        public static final int more_apps = 2131296715;
        public static final int motion_sense_switch_btn = 2131296717;
        public static final int motion_sense_switch_icon = 2131296718;
        public static final int n_view = 2131296743;
        public static final int nav_flash_switch_btn = 2131296744;
        public static final int nav_flash_switch_item = 2131296745;
        public static final int nav_header_view_tv = 2131296746;
        public static final int nav_privacy_item = 2131296747;
        public static final int nav_screen_switch_btn = 2131296748;
        public static final int nav_screen_switch_item = 2131296749;
        public static final int nav_vibrate_switch_btn = 2131296750;
        public static final int nav_vibrate_switch_item = 2131296751;
        public static final int nav_vol_switch_item = 2131296752;
        public static final int nav_volume_switch_btn = 2131296753;
        public static final int navigation_header_container = 2131296760;
        public static final int ok_btn = 2131296776;
        public static final int over_charge_switch_icon = 2131296795;
        public static final int overlay_checked = 2131296796;
        public static final int pin_attempt_linear = 2131296810;
        public static final int privacy_tv_1 = 2131296814;
        public static final int privacy_tv_2 = 2131296815;
        public static final int rate_us = 2131296819;
        public static final int relativeLayout = 2131296822;
        public static final int save_item_file_date = 2131296831;
        public static final int save_item_image = 2131296832;
        public static final int seek_main_container_Id = 2131296853;
        public static final int settings_bottom_btn = 2131296857;
        public static final int settings_bottom_btn_tv_id = 2131296858;
        public static final int share_this_app = 2131296859;
        public static final int splash_container1 = 2131296877;
        public static final int splash_icon_container = 2131296878;
        public static final int splash_privacy_container_id = 2131296879;
        public static final int uninstall_app_dialog_ok_btn = 2131296954;
        public static final int uninstall_apps = 2131296955;
        public static final int viewPager2 = 2131296961;

        private id() {
        }
    }

    public static final class font {
        public static final int lydia_sans_extralight = 2131230720;
        public static final int lydia_sans_hairline = 2131230721;
        public static final int lydia_sans_reg = 2131230722;
        public static final int microsoft_yi_reg_title = 2131230723;
        public static final int segoe_ui_reg_sub = 2131230724;

        private font() {
        }
    }

    public static final class color {
        public static final int action_bar_color = 2131034139;
        public static final int active_color = 2131034140;
        public static final int bg_color = 2131034147;
        public static final int black = 2131034148;
        public static final int black_10 = 2131034149;
        public static final int black_30 = 2131034150;
        public static final int black_40 = 2131034151;
        public static final int black_50 = 2131034152;
        public static final int black_80 = 2131034153;
        public static final int green = 2131034229;
        public static final int inactive_color = 2131034232;
        public static final int off_white = 2131034889;
        public static final int purple_200 = 2131034898;
        public static final int purple_500 = 2131034899;
        public static final int purple_700 = 2131034900;
        public static final int red = 2131034901;
        public static final int selected_item_color = 2131034908;
        public static final int switch_btn_tract_inactive_col = 2131034909;
        public static final int teal_200 = 2131034916;
        public static final int teal_700 = 2131034917;
        public static final int white = 2131034920;
        public static final int white_50 = 2131034921;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alarm_icon_container = 2131099729;
        public static final int alarm_icon_size = 2131099730;
        public static final int divider_margin = 2131099796;
        public static final int home_feature_divider = 2131099807;
        public static final int home_icon_size = 2131099808;

        private dimen() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int AppTheme_NoActionBar = 2131951628;
        public static final int BottomSheetDialogAnimation = 2131951905;
        public static final int DialogTheme = 2131951909;
        public static final int MyFullScreenAlertDialogTheme = 2131951930;
        public static final int NavigationDrawerStyle = 2131951931;
        public static final int PauseDialogAnimation = 2131951932;
        public static final int Theme_PocketMode = 2131952252;
        public static final int alertDialogAnim = 2131952753;

        private style() {
        }
    }

    private R() {
    }
}
