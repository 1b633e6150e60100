package com.evlevio.koreaphone;

public final class R {

    public static final class attr {
        public static final int scale_base_height = 2130771968;
        public static final int scale_base_width = 2130771969;
        public static final int scale_height = 2130771970;
        public static final int scale_left = 2130771971;
        public static final int scale_textsize = 2130771972;
        public static final int scale_top = 2130771973;
        public static final int scale_width = 2130771974;
        public static final int textview_wrapcontent_direction = 2130771975;
        public static final int textview_wrapcontent_movesiblings = 2130771976;
        public static final int textview_wrapcontent_resizesurrounded = 2130771977;
    }

    public static final class color {
        public static final int bgColor = 2130837504;
        public static final int colorAccent = 2130837505;
        public static final int colorPrimary = 2130837506;
        public static final int colorPrimaryDark = 2130837507;
        public static final int textColor = 2130837508;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130903040;
        public static final int activity_vertical_margin = 2130903041;
    }

    public static final class drawable {
        public static final int acivate = 2130968577;
        public static final int banner_cov = 2130968578;
        public static final int banner_cov__nor = 2130968579;
        public static final int banner_cov_over = 2130968580;
        public static final int bg_selected = 2130968581;
        public static final int bg_selected_nor = 2130968582;
        public static final int bg_selected_over = 2130968583;
        public static final int bg_txt = 2130968584;
        public static final int btn_menu01 = 2130968585;
        public static final int btn_menu02 = 2130968586;
        public static final int btn_menu03 = 2130968587;
        public static final int btn_menu04 = 2130968588;
        public static final int btn_menu05 = 2130968589;
        public static final int cancelphone = 2130968590;
        public static final int copyright_bottom_img = 2130968591;
        public static final int egsim_selected_language_bg = 2130968592;
        public static final int gradation = 2130968593;
        public static final int ic_action_search = 2130968594;
        public static final int ic_launcher = 2130968595;
        public static final int ic_launcher_background = 2130968596;
        public static final int ic_launcher_foreground = 2130968597;
        public static final int intro = 2130968598;
        public static final int lan_ch = 2130968599;
        public static final int lan_en = 2130968600;
        public static final int lan_jp = 2130968601;
        public static final int lan_kr = 2130968602;
        public static final int language_banner_img = 2130968603;
        public static final int main_sim_sim = 2130968604;
        public static final int main_sim_top = 2130968605;
        public static final int menu_earth = 2130968606;
        public static final int menu_simcard = 2130968607;
        public static final int phonebg = 2130968608;
        public static final int popup_bg = 2130968609;
        public static final int right_arrow_img = 2130968610;
        public static final int tab01 = 2130968611;
        public static final int tab02 = 2130968612;
        public static final int tab03 = 2130968613;
        public static final int tab04 = 2130968614;
        public static final int top1 = 2130968615;
        public static final int txt_copy = 2130968616;
        public static final int vow = 2130968617;
        public static final int vowlogo = 2130968618;
    }

    public static final class id {
        public static final int ImageView1 = 2131034112;
        public static final int activateBtn = 2131034113;
        public static final int bgText = 2131034114;
        public static final int btnCAN = 2131034115;
        public static final int btnMenu2 = 2131034116;
        public static final int btnMenu3 = 2131034117;
        public static final int btnMenu4 = 2131034118;
        public static final int btnMenu5 = 2131034119;
        public static final int editText1 = 2131034120;
        public static final int imageButton1 = 2131034121;
        public static final int imageButton2 = 2131034122;
        public static final int imageButton3 = 2131034123;
        public static final int imageButton4 = 2131034124;
        public static final int imageView = 2131034125;
        public static final int imageView1_1 = 2131034126;
        public static final int myImageViewText = 2131034127;
        public static final int selected_language_chinese = 2131034128;
        public static final int selected_language_english = 2131034129;
        public static final int selected_language_korean = 2131034130;
        public static final int textView1 = 2131034131;
        public static final int textView2 = 2131034132;
        public static final int textView3 = 2131034133;
        public static final int topImg1 = 2131034134;
        public static final int webView1 = 2131034135;
        public static final int webView2 = 2131034136;
    }

    public static final class layout {
        public static final int account = 2131099648;
        public static final int activity_input_phone = 2131099649;
        public static final int activity_korea_phone = 2131099650;
        public static final int activity_test = 2131099651;
        public static final int banner_ad = 2131099652;
        public static final int charge = 2131099653;
        public static final int dialog_input_phone2 = 2131099654;
        public static final int help_activity = 2131099655;
        public static final int home_activity = 2131099656;
        public static final int input_activity = 2131099657;
        public static final int main_menu = 2131099658;
        public static final int my_info = 2131099659;
        public static final int select_language = 2131099660;
        public static final int select_language2 = 2131099661;
        public static final int tab_view = 2131099662;
    }

    public static final class menu {
        public static final int activity_korea_phone = 2131165184;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131230720;
        public static final int ic_launcher_round = 2131230721;
    }

    public static final class string {
        public static final int action_settings = 2131296256;
        public static final int appVersion = 2131296257;
        public static final int app_name = 2131296258;
        public static final int hello_world = 2131296259;
        public static final int inputAct = 2131296260;
        public static final int inputCan = 2131296261;
        public static final int inputNoti = 2131296262;
        public static final int inputTop = 2131296263;
        public static final int loadMsg = 2131296264;
        public static final int loadTitle = 2131296265;
        public static final int mdnErro = 2131296266;
        public static final int mdnWarn = 2131296267;
        public static final int menu_settings = 2131296268;
        public static final int network_fail_msg = 2131296269;
        public static final int severVerUrl = 2131296270;
        public static final int storeUrl = 2131296271;
        public static final int tab_name1 = 2131296272;
        public static final int tab_name2 = 2131296273;
        public static final int tab_name3 = 2131296274;
        public static final int tab_name4 = 2131296275;
        public static final int title_activity_input_phone = 2131296276;
        public static final int title_activity_korea_phone = 2131296277;
        public static final int title_activity_test = 2131296278;
        public static final int updateMsg = 2131296279;
        public static final int url_charge = 2131296280;
        public static final int url_charge_list = 2131296281;
        public static final int url_customer_center = 2131296282;
        public static final int url_fail_charge = 2131296283;
        public static final int url_fail_myinfo = 2131296284;
        public static final int url_member = 2131296285;
        public static final int url_myinfo = 2131296286;
        public static final int url_payment = 2131296287;
        public static final int url_product = 2131296288;
    }

    public static final class style {
        public static final int AppTheme = 2131361792;
    }

    public static final class styleable {
        public static final int ScalableLayout_scale_base_height = 0;
        public static final int ScalableLayout_scale_base_width = 1;
        public static final int ScalableLayout_scale_height = 2;
        public static final int ScalableLayout_scale_left = 3;
        public static final int ScalableLayout_scale_textsize = 4;
        public static final int ScalableLayout_scale_top = 5;
        public static final int ScalableLayout_scale_width = 6;
        public static final int ScalableLayout_textview_wrapcontent_direction = 7;
        public static final int ScalableLayout_textview_wrapcontent_movesiblings = 8;
        public static final int ScalableLayout_textview_wrapcontent_resizesurrounded = 9;
        public static final int[] ScalableLayout = {R.attr.scale_base_height, R.attr.scale_base_width, R.attr.scale_height, R.attr.scale_left, R.attr.scale_textsize, R.attr.scale_top, R.attr.scale_width, R.attr.textview_wrapcontent_direction, R.attr.textview_wrapcontent_movesiblings, R.attr.textview_wrapcontent_resizesurrounded};
    }
}
