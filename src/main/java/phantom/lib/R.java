package phantom.lib;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int jh_activity_container = 2131099648;
        public static final int jh_btn_blue = 2131099649;
        public static final int jh_btn_orange = 2131099650;
        public static final int jh_btn_text_black = 2131099651;
        public static final int jh_btn_white = 2131099652;
        public static final int jh_button_blue_default = 2131099653;
        public static final int jh_button_blue_press = 2131099654;
        public static final int jh_button_orange_default = 2131099655;
        public static final int jh_button_orange_press = 2131099656;
        public static final int jh_button_white_default = 2131099657;
        public static final int jh_button_white_press = 2131099658;
        public static final int jh_edit_text_color = 2131099659;
        public static final int jh_edit_text_cursor = 2131099660;
        public static final int jh_label_edit_row = 2131099661;
        public static final int jh_test_blue = 2131099662;
        public static final int jh_test_green = 2131099663;
        public static final int jh_test_red = 2131099664;
        public static final int jh_title_bar = 2131099665;
        public static final int jh_white = 2131099666;
        public static final int jh_widget_content_layout_item_default = 2131099667;
        public static final int jh_widget_content_layout_item_press = 2131099668;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int jh_activity_container = 2130837506;
        public static final int jh_activity_float = 2130837507;
        public static final int jh_button_blue = 2130837508;
        public static final int jh_button_blue_default = 2130837509;
        public static final int jh_button_blue_press = 2130837510;
        public static final int jh_button_orange = 2130837511;
        public static final int jh_button_orange_default = 2130837512;
        public static final int jh_button_orange_press = 2130837513;
        public static final int jh_button_shape = 2130837514;
        public static final int jh_button_white = 2130837515;
        public static final int jh_button_white_default = 2130837516;
        public static final int jh_button_white_press = 2130837517;
        public static final int jh_dialog_pay_quit = 2130837518;
        public static final int jh_dialog_pay_quit_btn = 2130837519;
        public static final int jh_dialog_pay_quit_btn_default = 2130837520;
        public static final int jh_dialog_pay_quit_btn_press = 2130837521;
        public static final int jh_edit_text_cursor = 2130837522;
        public static final int jh_float_widget = 2130837523;
        public static final int jh_forgetpwd_btn_verify_code = 2130837524;
        public static final int jh_horizon_divider = 2130837525;
        public static final int jh_img_label = 2130837526;
        public static final int jh_label_edit_row_bg = 2130837527;
        public static final int jh_label_edit_row_edit = 2130837528;
        public static final int jh_label_edit_verify_code = 2130837529;
        public static final int jh_login_btn_click_sign_up = 2130837530;
        public static final int jh_login_btn_quick_login = 2130837531;
        public static final int jh_quit_layout_activity_img = 2130837532;
        public static final int jh_quit_layout_gift_img = 2130837533;
        public static final int jh_quit_layout_row = 2130837534;
        public static final int jh_quit_layout_row_normal = 2130837535;
        public static final int jh_quit_layout_row_pressed = 2130837536;
        public static final int jh_title_bar_logo = 2130837537;
        public static final int jh_title_bar_text = 2130837538;
        public static final int jh_widget_content_image_btn_account = 2130837539;
        public static final int jh_widget_content_image_btn_activity = 2130837540;
        public static final int jh_widget_content_image_btn_gift = 2130837541;
        public static final int jh_widget_content_image_btn_new_game = 2130837542;
        public static final int jh_widget_content_image_btn_website = 2130837543;
        public static final int jh_widget_content_layout = 2130837544;
        public static final int jh_widget_content_layout_item = 2130837545;
        public static final int jh_widget_content_layout_item_default = 2130837546;
        public static final int jh_widget_content_layout_item_press = 2130837547;
        public static final int jh_widget_image_btn_float = 2130837548;
        public static final int unity_static_splash = 2130837549;
    }

    public static final class id {
        public static final int buy = 2131230723;
        public static final int exit = 2131230724;
        public static final int jh_container_layout_main_frame = 2131230725;
        public static final int jh_dialog_pay_quit_btn_close = 2131230726;
        public static final int jh_dialog_pay_quit_btn_continue = 2131230727;
        public static final int jh_forgetpwd_btn_back = 2131230755;
        public static final int jh_forgetpwd_btn_ok = 2131230754;
        public static final int jh_forgetpwd_btn_verify_code = 2131230752;
        public static final int jh_forgetpwd_edit_text_new_password = 2131230749;
        public static final int jh_forgetpwd_edit_text_tel = 2131230747;
        public static final int jh_forgetpwd_edit_text_verify_code = 2131230751;
        public static final int jh_forgetpwd_layout_new_password = 2131230748;
        public static final int jh_forgetpwd_layout_tel = 2131230746;
        public static final int jh_forgetpwd_layout_verify_code = 2131230750;
        public static final int jh_login_btn_quick_login = 2131230763;
        public static final int jh_login_btn_quick_sign_up = 2131230764;
        public static final int jh_login_checkbox_keep_pwd = 2131230760;
        public static final int jh_login_edit_text_password = 2131230759;
        public static final int jh_login_edit_text_user_name = 2131230757;
        public static final int jh_login_layout_password = 2131230758;
        public static final int jh_login_layout_username = 2131230756;
        public static final int jh_login_text_view_forget_pwd = 2131230762;
        public static final int jh_login_text_view_keep_pwd = 2131230761;
        public static final int jh_protocol_btn_back = 2131230766;
        public static final int jh_protocol_scroll_view = 2131230765;
        public static final int jh_quit_btn_continue = 2131230769;
        public static final int jh_quit_btn_quit = 2131230770;
        public static final int jh_quit_layout_activity = 2131230768;
        public static final int jh_quit_layout_gift = 2131230767;
        public static final int jh_sign_up_btn_back = 2131230778;
        public static final int jh_sign_up_btn_ok = 2131230777;
        public static final int jh_sign_up_checkbox_game_protocol = 2131230775;
        public static final int jh_sign_up_edit_text_password = 2131230774;
        public static final int jh_sign_up_edit_text_user_name = 2131230772;
        public static final int jh_sign_up_layout_password = 2131230773;
        public static final int jh_sign_up_layout_username = 2131230771;
        public static final int jh_sign_up_textview_game_protocol = 2131230776;
        public static final int jh_title_bar_layout = 2131230779;
        public static final int jh_widget_content_image_btn_account = 2131230732;
        public static final int jh_widget_content_image_btn_activity = 2131230738;
        public static final int jh_widget_content_image_btn_gift = 2131230735;
        public static final int jh_widget_content_image_btn_new_game = 2131230741;
        public static final int jh_widget_content_image_btn_website = 2131230744;
        public static final int jh_widget_content_layout = 2131230730;
        public static final int jh_widget_content_layout_account = 2131230731;
        public static final int jh_widget_content_layout_activity = 2131230737;
        public static final int jh_widget_content_layout_gift = 2131230734;
        public static final int jh_widget_content_layout_new_game = 2131230740;
        public static final int jh_widget_content_layout_website = 2131230743;
        public static final int jh_widget_content_text_account = 2131230733;
        public static final int jh_widget_content_text_activity = 2131230739;
        public static final int jh_widget_content_text_gift = 2131230736;
        public static final int jh_widget_content_text_new_game = 2131230742;
        public static final int jh_widget_content_text_website = 2131230745;
        public static final int jh_widget_image_btn_float = 2131230729;
        public static final int jh_widget_layout_float = 2131230728;
        public static final int linearLayout = 2131230753;
        public static final int login = 2131230720;
        public static final int logout = 2131230722;
        public static final int upload_user_data = 2131230721;
    }

    public static final class layout {
        public static final int demo_activity = 2130903040;
        public static final int jh_activity_container = 2130903041;
        public static final int jh_dialog_pay_quit = 2130903042;
        public static final int jh_dialog_protocol = 2130903043;
        public static final int jh_float_widget = 2130903044;
        public static final int jh_fragment_forgetpwd = 2130903045;
        public static final int jh_fragment_login = 2130903046;
        public static final int jh_fragment_protocol = 2130903047;
        public static final int jh_fragment_quit = 2130903048;
        public static final int jh_fragment_sign_up = 2130903049;
        public static final int jh_title_bar = 2130903050;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int jh_dialog_pay_quit_btn_close = 2131034113;
        public static final int jh_dialog_pay_quit_btn_continue = 2131034114;
        public static final int jh_dialog_pay_quit_text_detail = 2131034115;
        public static final int jh_dialog_pay_quit_text_title = 2131034116;
        public static final int jh_dialog_protocol = 2131034117;
        public static final int jh_forgetpwd_btn_back = 2131034118;
        public static final int jh_forgetpwd_btn_ok = 2131034119;
        public static final int jh_forgetpwd_btn_verify_code = 2131034120;
        public static final int jh_forgetpwd_edit_text_new_password_hint = 2131034121;
        public static final int jh_forgetpwd_edit_text_tel_hint = 2131034122;
        public static final int jh_forgetpwd_edit_text_verify_code_hint = 2131034123;
        public static final int jh_forgetpwd_text_view_new_password = 2131034124;
        public static final int jh_forgetpwd_text_view_tel = 2131034125;
        public static final int jh_login_btn_click_sign_up = 2131034126;
        public static final int jh_login_btn_quick_login = 2131034127;
        public static final int jh_login_checkbox_keep_pwd = 2131034128;
        public static final int jh_login_text_view_account = 2131034129;
        public static final int jh_login_text_view_forget_pwd = 2131034130;
        public static final int jh_login_text_view_game_protocol = 2131034131;
        public static final int jh_login_text_view_password = 2131034132;
        public static final int jh_protocol_btn_back = 2131034133;
        public static final int jh_quit_btn_continue = 2131034134;
        public static final int jh_quit_btn_quit = 2131034135;
        public static final int jh_quit_layout_activity_text = 2131034136;
        public static final int jh_quit_layout_gift_text = 2131034137;
        public static final int jh_quit_text_activity = 2131034138;
        public static final int jh_quit_text_gift = 2131034139;
        public static final int jh_sign_up_btn_back = 2131034140;
        public static final int jh_sign_up_btn_ok = 2131034141;
        public static final int jh_sign_up_edit_text_password_hint = 2131034142;
        public static final int jh_sign_up_text_view_account = 2131034143;
        public static final int jh_sign_up_text_view_game_protocol = 2131034144;
        public static final int jh_sign_up_text_view_password = 2131034145;
        public static final int jh_title_bar_text = 2131034146;
        public static final int jh_widget_content_image_btn_account = 2131034147;
        public static final int jh_widget_content_image_btn_activity = 2131034148;
        public static final int jh_widget_content_image_btn_gift = 2131034149;
        public static final int jh_widget_content_image_btn_new_game = 2131034150;
        public static final int jh_widget_content_image_btn_website = 2131034151;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2131165221;
        public static final int jh_activity_container = 2131165184;
        public static final int jh_activity_float = 2131165185;
        public static final int jh_dialog_pay_quit = 2131165186;
        public static final int jh_dialog_pay_quit_btn = 2131165187;
        public static final int jh_dialog_pay_quit_btn_close = 2131165188;
        public static final int jh_dialog_pay_quit_btn_continue = 2131165189;
        public static final int jh_edit_text = 2131165190;
        public static final int jh_forgetpwd_btn_ok = 2131165191;
        public static final int jh_forgetpwd_btn_quick_back = 2131165192;
        public static final int jh_forgetpwd_btn_verify_code = 2131165193;
        public static final int jh_forgetpwd_layout_verify_code = 2131165194;
        public static final int jh_horizon_divider = 2131165195;
        public static final int jh_img_label = 2131165196;
        public static final int jh_img_label_img = 2131165197;
        public static final int jh_img_label_text = 2131165198;
        public static final int jh_label_edit_row = 2131165199;
        public static final int jh_label_edit_row_edit = 2131165200;
        public static final int jh_label_edit_row_label = 2131165201;
        public static final int jh_label_edit_verify_code = 2131165202;
        public static final int jh_login_btn_quick_login = 2131165203;
        public static final int jh_login_btn_quick_sign_up = 2131165204;
        public static final int jh_progress_dialog = 2131165205;
        public static final int jh_quit_btn_continue = 2131165206;
        public static final int jh_quit_btn_quit = 2131165207;
        public static final int jh_quit_layout_row = 2131165208;
        public static final int jh_sign_up_btn_back = 2131165209;
        public static final int jh_sign_up_btn_ok = 2131165210;
        public static final int jh_style_dialog_protocal = 2131165211;
        public static final int jh_title_bar = 2131165212;
        public static final int jh_widget_content_image_btn_account = 2131165213;
        public static final int jh_widget_content_image_btn_activity = 2131165214;
        public static final int jh_widget_content_image_btn_gift = 2131165215;
        public static final int jh_widget_content_image_btn_new_game = 2131165216;
        public static final int jh_widget_content_image_btn_website = 2131165217;
        public static final int jh_widget_content_layout = 2131165218;
        public static final int jh_widget_content_layout_item = 2131165219;
        public static final int jh_widget_image_btn_float = 2131165220;
    }

    public static final class xml {
        public static final int filepaths = 2130968576;
    }
}
