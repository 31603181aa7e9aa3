package com.fenlavio.zenvoza;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int cgx_common_background = 0x7f07000d;
        public static final int cgx_common_background_dark = 0x7f070016;
        public static final int cgx_common_black = 0x7f070002;
        public static final int cgx_common_blue = 0x7f070005;
        public static final int cgx_common_blue_deep = 0x7f070008;
        public static final int cgx_common_blue_kugou = 0x7f07000b;
        public static final int cgx_common_blue_light = 0x7f07001b;
        public static final int cgx_common_blue_lighter = 0x7f070006;
        public static final int cgx_common_btn_pressed = 0x7f070013;
        public static final int cgx_common_divider = 0x7f070014;
        public static final int cgx_common_gray_darker = 0x7f070017;
        public static final int cgx_common_gray_lighter = 0x7f070018;
        public static final int cgx_common_gray_more_lighter = 0x7f070019;
        public static final int cgx_common_gray_normal = 0x7f07000e;
        public static final int cgx_common_gray_pressed = 0x7f07000f;
        public static final int cgx_common_green = 0x7f070004;
        public static final int cgx_common_green_light = 0x7f070009;
        public static final int cgx_common_hint_color = 0x7f07000c;
        public static final int cgx_common_orange = 0x7f070007;
        public static final int cgx_common_red = 0x7f070003;
        public static final int cgx_common_red_light = 0x7f07000a;
        public static final int cgx_common_translucence = 0x7f070011;
        public static final int cgx_common_translucence_lighter = 0x7f070012;
        public static final int cgx_common_transparent = 0x7f070010;
        public static final int cgx_common_white = 0x7f070001;
        public static final int cgx_dialog_top_line = 0x7f070015;
        public static final int cgx_titlebar_btn_pressed = 0x7f07001a;
        public static final int opaque_blue = 0x7f070000;
    }

    public static final class dimen {
        public static final int cgx_common_item_height = 0x7f0b0005;
        public static final int cgx_common_large = 0x7f0b0001;
        public static final int cgx_common_larger = 0x7f0b0000;
        public static final int cgx_common_little = 0x7f0b0004;
        public static final int cgx_common_medium = 0x7f0b0002;
        public static final int cgx_common_small = 0x7f0b0003;
    }

    public static final class drawable {
        public static final int air_72px_mobile_eula = 0x7f020000;
        public static final int banner = 0x7f020001;
        public static final int cgx_btn_blue_normal = 0x7f020006;
        public static final int cgx_btn_blue_pressed = 0x7f020007;
        public static final int cgx_close_default = 0x7f020008;
        public static final int cgx_close_pressed = 0x7f020009;
        public static final int cgx_common_dialog_title_background = 0x7f02000a;
        public static final int cgx_dialog_bg = 0x7f02000b;
        public static final int cgx_dialog_tiltle_button = 0x7f02000c;
        public static final int cgx_dialog_title_default_bg = 0x7f02000d;
        public static final int cgx_et_input = 0x7f02000e;
        public static final int cgx_float_dialog_sc_button_border_normal = 0x7f02000f;
        public static final int cgx_float_dialog_sc_button_border_pressed = 0x7f020010;
        public static final int cgx_float_dialog_sc_button_normal = 0x7f020011;
        public static final int cgx_float_dialog_sc_button_pressed = 0x7f020012;
        public static final int cgx_float_view = 0x7f020013;
        public static final int cgx_float_view_50 = 0x7f020014;
        public static final int cgx_img_close = 0x7f020015;
        public static final int cgx_img_splash_land_official = 0x7f020016;
        public static final int cgx_img_splash_port_official = 0x7f020017;
        public static final int cgx_selector_bottom_right_filleted_corner_retangle = 0x7f020018;
        public static final int cgx_selector_btn_blue = 0x7f020019;
        public static final int cgx_selector_close_bg = 0x7f02001a;
        public static final int cgx_selector_dialog_bottom_button = 0x7f02001b;
        public static final int cgx_selector_floatview_button = 0x7f02001c;
        public static final int cgx_selector_floatview_button_border = 0x7f02001d;
        public static final int cgx_selector_titlebar_btn = 0x7f02001e;
        public static final int cgx_titlebar_back = 0x7f02001f;
        public static final int cgx_titlebar_helpicon = 0x7f020020;
        public static final int home = 0x7f020002;
        public static final int icon = 0x7f020003;
        public static final int mp_warning_32x32_n = 0x7f020004;
        public static final int ouya_icon = 0x7f020005;
    }

    public static final class id {
        public static final int CertificateDetails = 0x7f0a0013;
        public static final int Footer = 0x7f0a0012;
        public static final int Header = 0x7f0a000c;
        public static final int Line1 = 0x7f0a0011;
        public static final int Line2 = 0x7f0a0014;
        public static final int NegativeButton = 0x7f0a0017;
        public static final int NeutralButton = 0x7f0a0016;
        public static final int PositiveButton = 0x7f0a0018;
        public static final int ROW1 = 0x7f0a000d;
        public static final int ROW2 = 0x7f0a000f;
        public static final int ServerName = 0x7f0a0010;
        public static final int TrustQuestion = 0x7f0a0015;
        public static final int WarningImage = 0x7f0a000e;
        public static final int adview = 0x7f0a0000;
        public static final int button_cancel = 0x7f0a000b;
        public static final int button_ok = 0x7f0a000a;
        public static final int cgx_btn_pay = 0x7f0a001b;
        public static final int cgx_common_dialog_bottom_bar = 0x7f0a0020;
        public static final int cgx_common_dialog_btn_cancel = 0x7f0a0021;
        public static final int cgx_common_dialog_btn_divider = 0x7f0a0022;
        public static final int cgx_common_dialog_btn_ok = 0x7f0a0023;
        public static final int cgx_common_dialog_close_img = 0x7f0a001e;
        public static final int cgx_common_dialog_content = 0x7f0a001f;
        public static final int cgx_common_dialog_title_text = 0x7f0a001d;
        public static final int cgx_common_diaog_title_bar = 0x7f0a001c;
        public static final int cgx_common_layout = 0x7f0a002a;
        public static final int cgx_common_list = 0x7f0a0028;
        public static final int cgx_common_title_bar = 0x7f0a0029;
        public static final int cgx_custom_tipslayout = 0x7f0a0027;
        public static final int cgx_dialog_btn_diver = 0x7f0a0024;
        public static final int cgx_et_password = 0x7f0a002f;
        public static final int cgx_et_username = 0x7f0a002e;
        public static final int cgx_float_view_button3 = 0x7f0a0039;
        public static final int cgx_float_view_menu = 0x7f0a0034;
        public static final int cgx_float_view_text = 0x7f0a0037;
        public static final int cgx_float_view_title = 0x7f0a0035;
        public static final int cgx_layer_back_image = 0x7f0a002b;
        public static final int cgx_layer_right_image = 0x7f0a002d;
        public static final int cgx_layer_title_text = 0x7f0a002c;
        public static final int cgx_layout_common = 0x7f0a0026;
        public static final int cgx_layout_sc_down = 0x7f0a0036;
        public static final int cgx_layout_sc_up = 0x7f0a0038;
        public static final int cgx_tv_dialog_message = 0x7f0a0025;
        public static final int cgx_tv_goto_login = 0x7f0a0033;
        public static final int cgx_tv_goto_register = 0x7f0a0031;
        public static final int cgx_tv_money = 0x7f0a0032;
        public static final int cgx_tv_pay_intro = 0x7f0a001a;
        public static final int cgx_tv_pay_money = 0x7f0a0019;
        public static final int cgx_tv_use_test_account = 0x7f0a0030;
        public static final int empty = 0x7f0a0009;
        public static final int file_save_button = 0x7f0a0006;
        public static final int file_save_label = 0x7f0a0005;
        public static final int file_save_name = 0x7f0a0007;
        public static final int file_save_panel = 0x7f0a0004;
        public static final int filecheck = 0x7f0a0003;
        public static final int filename = 0x7f0a0001;
        public static final int filepath = 0x7f0a0002;
        public static final int list = 0x7f0a0008;
    }

    public static final class layout {
        public static final int activity_static_page = 0x7f040000;
        public static final int cgx_activity_debug_pay = 0x7f040006;
        public static final int cgx_common_dialog = 0x7f040007;
        public static final int cgx_common_dialog_bottom_bar = 0x7f040008;
        public static final int cgx_common_dialog_text = 0x7f040009;
        public static final int cgx_common_listview = 0x7f04000a;
        public static final int cgx_common_title_bar = 0x7f04000b;
        public static final int cgx_dialog_debug_login = 0x7f04000c;
        public static final int cgx_dialog_debug_pay = 0x7f04000d;
        public static final int cgx_dialog_debug_register = 0x7f04000e;
        public static final int cgx_layout_float_view = 0x7f04000f;
        public static final int cgx_view_sc_controle = 0x7f040010;
        public static final int expandable_chooser_row = 0x7f040001;
        public static final int expandable_multiple_chooser_row = 0x7f040002;
        public static final int main = 0x7f040003;
        public static final int multiple_file_selection_panel = 0x7f040004;
        public static final int ssl_certificate_warning = 0x7f040005;
    }

    public static final class mipmap {
        public static final int icon = 0x7f030000;
    }

    public static final class raw {
        public static final int adobelogo = 0x7f060000;
        public static final int cgx_sdk_version = 0x7f060009;
        public static final int debugger = 0x7f060001;
        public static final int debuginfo = 0x7f060002;
        public static final int icon = 0x7f060003;
        public static final int mms_cfg = 0x7f060004;
        public static final int rgba8888 = 0x7f060005;
        public static final int ss_cfg = 0x7f060006;
        public static final int ss_sgn = 0x7f060007;
        public static final int startga = 0x7f060008;
    }

    public static final class string {
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 0x7f08000a;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR = 0x7f080008;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 0x7f080007;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 0x7f080009;
        public static final int IDA_CERTIFICATE_DETAILS = 0x7f08002c;
        public static final int IDA_CURL_INTERFACE_ALLSESS = 0x7f080026;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 0x7f08002b;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG = 0x7f080029;
        public static final int IDA_CURL_INTERFACE_NOSESS = 0x7f080023;
        public static final int IDA_CURL_INTERFACE_OK = 0x7f080024;
        public static final int IDA_CURL_INTERFACE_SERVER = 0x7f080027;
        public static final int IDA_CURL_INTERFACE_THISSESS = 0x7f080022;
        public static final int IDA_CURL_INTERFACE_TRUSTSER = 0x7f080028;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 0x7f080025;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT = 0x7f08002a;
        public static final int IDA_CURL_SSL_SECURITY_WARNING = 0x7f080021;
        public static final int app_name = 0x7f080006;
        public static final int app_version = 0x7f08000b;
        public static final int application_name = 0x7f080000;
        public static final int audio_files = 0x7f080011;
        public static final int button_cancel = 0x7f080002;
        public static final int button_continue = 0x7f080003;
        public static final int button_exit = 0x7f08000d;
        public static final int button_install = 0x7f08000c;
        public static final int button_install_air_from_playstore = 0x7f08001f;
        public static final int button_no = 0x7f080005;
        public static final int button_ok = 0x7f080014;
        public static final int button_yes = 0x7f080004;
        public static final int cgx_comfirm_dialog_title = 0x7f080030;
        public static final int cgx_dialog_cancel = 0x7f08002e;
        public static final int cgx_dialog_ensure = 0x7f08002d;
        public static final int cgx_goto_login = 0x7f080036;
        public static final int cgx_goto_register = 0x7f080035;
        public static final int cgx_input_password = 0x7f080034;
        public static final int cgx_input_username = 0x7f080033;
        public static final int cgx_password = 0x7f080032;
        public static final int cgx_pay_title = 0x7f080038;
        public static final int cgx_use_test_account = 0x7f080037;
        public static final int cgx_username = 0x7f080031;
        public static final int cgx_warm_hint_1 = 0x7f08002f;
        public static final int empty_file_list = 0x7f080015;
        public static final int file_download = 0x7f08000f;
        public static final int file_save_as = 0x7f08000e;
        public static final int file_upload = 0x7f080010;
        public static final int flash_browser_plugin = 0x7f080001;
        public static final int image_files = 0x7f080012;
        public static final int text_air_missing_header = 0x7f08001d;
        public static final int text_air_missing_text = 0x7f08001e;
        public static final int text_dont_show_again = 0x7f080020;
        public static final int text_gamepreview_loading = 0x7f08001a;
        public static final int text_gamepreview_loading_error = 0x7f08001b;
        public static final int text_install_gamepreview_app = 0x7f08001c;
        public static final int text_install_runtime = 0x7f080018;
        public static final int text_runtime_on_external_storage = 0x7f080019;
        public static final int text_runtime_required = 0x7f080017;
        public static final int title_adobe_air = 0x7f080016;
        public static final int video_files = 0x7f080013;
    }

    public static final class style {
        public static final int CgxSDK = 0x7f090001;
        public static final int CgxSDK_Divider = 0x7f090003;
        public static final int CgxSDK_Divider_Horizontal = 0x7f090004;
        public static final int CgxSDK_Divider_Vertical = 0x7f090005;
        public static final int CgxSdkDialog = 0x7f090002;
        public static final int Theme_NoShadow = 0x7f090000;
    }

    public static final class xml {
        public static final int provider_paths = 0x7f050000;
    }
}
