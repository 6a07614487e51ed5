package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

public final class R {
    private R() {}

    public static final class anim {

        public static int zoom = 0x7f010023;

        private anim() {}
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

        public static int preloaded_fonts = 0x7f030003;

        private array() {}
    }


    public static final class color {

        public static int HunyadiYellow = 0x7f060000;


        public static int ads_buton_bg = 0x7f06001c;


        public static int bg_color = 0x7f060023;

        public static int black = 0x7f060024;


        public static int card_bg = 0x7f060031;

        public static int card_txt_color = 0x7f060032;

        public static int filled_clear_text = 0x7f06006f;



        public static int gnt_ad_green = 0x7f060072;
        public static int gnt_black = 0x7f060073;
        public static int gnt_blue = 0x7f060074;
        public static int gnt_gray = 0x7f060075;
        public static int gnt_green = 0x7f060076;
        public static int gnt_outline = 0x7f060077;
        public static int gnt_red = 0x7f060078;
        public static int gnt_test_background_color = 0x7f060079;
        public static int gnt_test_background_color_2 = 0x7f06007a;
        public static int gnt_white = 0x7f06007b;


        public static int media_bg_color = 0x7f060224;


        public static int nativebannerbgcolor = 0x7f060258;


        public static int purple_500 = 0x7f060264;
        public static int purple_700 = 0x7f060265;

        public static int shadow_color = 0x7f06026d;

        public static int status_bar_color = 0x7f06026e;

        public static int teal_200 = 0x7f060275;
        public static int teal_700 = 0x7f060276;

        public static int text_color = 0x7f06027a;

        public static int theme_color = 0x7f06027b;

        public static int white = 0x7f06027e;

        public static int years_color = 0x7f06027f;

        private color() {}
    }

    public static final class dimen {

        public static int gnt_ad_indicator_bar_height = 0x7f07032b;

        public static int gnt_ad_indicator_bottom_margin = 0x7f07032c;

        public static int gnt_ad_indicator_height = 0x7f07032d;

        public static int gnt_ad_indicator_text_size = 0x7f07032e;

        public static int gnt_ad_indicator_top_margin = 0x7f07032f;

        public static int gnt_ad_indicator_width = 0x7f070330;

        public static int gnt_default_margin = 0x7f070331;

        public static int gnt_media_view_weight = 0x7f070332;

        public static int gnt_medium_cta_button_height = 0x7f070333;

        public static int gnt_medium_template_bottom_weight = 0x7f070334;

        public static int gnt_medium_template_top_weight = 0x7f070335;

        public static int gnt_no_margin = 0x7f070336;

        public static int gnt_no_size = 0x7f070337;

        public static int gnt_small_cta_button_height = 0x7f070338;

        public static int gnt_small_margin = 0x7f070339;

        public static int gnt_text_row_weight = 0x7f07033a;

        public static int gnt_text_size_large = 0x7f07033b;

        public static int gnt_text_size_small = 0x7f07033c;

        public static int list_item_spacing = 0x7f070347;

        public static int list_item_spacing_half = 0x7f070348;


        public static int market_list_item_left_right_margin = 0x7f0703e8;

        public static int market_list_item_top_bottom_padding = 0x7f0703e9;

        public static int market_list_list_item_coin_code_margin_top = 0x7f0703ea;

        private dimen() {}
    }

    public static final class drawable {


        public static int ad_bg_shape = 0x7f08005a;

        public static int ad_icon = 0x7f08005b;


        public static int ada_icon = 0x7f08005c;

        public static int ads_button_bg = 0x7f080060;

        public static int ae_icon = 0x7f080061;
        public static int aed_icon = 0x7f080062;
        public static int apis_icon = 0x7f080063;
        public static int app_icon_new = 0x7f080064;
        public static int ardr_icon = 0x7f080065;
        public static int ark_icon = 0x7f080066;
        public static int arn_icon = 0x7f080067;
        public static int ars_icon = 0x7f080068;
        public static int aud_icon = 0x7f080069;
        public static int aus_flag = 0x7f08006a;


        public static int bat_icon = 0x7f08006d;
        public static int bcd_icon = 0x7f08006e;
        public static int bch_icon = 0x7f08006f;
        public static int bcn_icon = 0x7f080070;
        public static int bgn_icon = 0x7f080071;
        public static int bhd_icon = 0x7f080072;
        public static int bitcoin_icon = 0x7f080073;
        public static int bix_icon = 0x7f080074;
        public static int blz_icon = 0x7f080075;
        public static int bmx_icon = 0x7f080076;
        public static int bnb_icon = 0x7f080077;
        public static int box_icon = 0x7f080078;
        public static int brl_icon = 0x7f080079;
        public static int bsv_icon = 0x7f08007a;
        public static int btg_icon = 0x7f08007b;


        public static int btn_explore_bg = 0x7f080080;

        public static int btn_get_started = 0x7f080081;

        public static int btn_install_bg = 0x7f080082;

        public static int bts_icon = 0x7f080087;
        public static int btx_icon = 0x7f080088;
        public static int cad_icon = 0x7f080089;
        public static int calc_btn_shape = 0x7f08008a;


        public static int close_btn_shape = 0x7f08008b;

        public static int clp_icon = 0x7f08008c;
        public static int cny_icon = 0x7f08008d;
        public static int continue_icon = 0x7f0800a1;
        public static int converter_icon = 0x7f0800a2;
        public static int cop_icon = 0x7f0800a3;
        public static int cross_icon = 0x7f0800a4;
        public static int crown = 0x7f0800a5;
        public static int ctxc_icon = 0x7f0800a6;
        public static int cvc = 0x7f0800a7;
        public static int czk = 0x7f0800a8;
        public static int dash = 0x7f0800a9;
        public static int dcr = 0x7f0800aa;


        public static int dgd = 0x7f0800b0;

        public static int dialog_bg = 0x7f0800b1;


        public static int dialog_btn_shape = 0x7f0800b2;

        public static int dkk = 0x7f0800b3;
        public static int doge = 0x7f0800b4;
        public static int elf = 0x7f0800b5;


        public static int empty_favorites = 0x7f0800b7;

        public static int etc = 0x7f0800b8;
        public static int etf = 0x7f0800b9;
        public static int eth = 0x7f0800ba;
        public static int etn = 0x7f0800bb;
        public static int eur = 0x7f0800bc;
        public static int evx = 0x7f0800bd;
        public static int feature_icon = 0x7f0800be;
        public static int gas = 0x7f0800c0;
        public static int gbp = 0x7f0800c1;
        public static int gno = 0x7f0800c2;

        public static int gnt_outline_shape = 0x7f0800c3;

        public static int gnt_rounded_corners_shape = 0x7f0800c4;

        public static int gto = 0x7f0800c7;
        public static int gvt = 0x7f0800c8;
        public static int hkd = 0x7f0800c9;
        public static int hsr = 0x7f0800ca;
        public static int ht = 0x7f0800cb;


        public static int ic_ad_small = 0x7f0800cc;

        public static int ic_arrow = 0x7f0800cd;


        public static int ic_back_pressed = 0x7f0800cf;

        public static int ic_backspace = 0x7f0800d0;

        public static int ic_baseline_search_24 = 0x7f0800d1;

        public static int ic_btn_converter = 0x7f0800d2;

        public static int ic_btn_drawer = 0x7f0800d3;

        public static int ic_btn_favourites_list = 0x7f0800d4;

        public static int ic_btn_market_rates = 0x7f0800d5;


        public static int ic_cross_icon = 0x7f0800d7;

        public static int ic_empty_star = 0x7f0800d8;

        public static int ic_favorite = 0x7f0800d9;

        public static int ic_favorite_border = 0x7f0800da;

        public static int ic_feedback_icon = 0x7f0800db;

        public static int ic_filled_star = 0x7f0800dc;

        public static int ic_img_dropdown = 0x7f0800dd;

        public static int ic_inside_app_icon = 0x7f0800de;


        public static int ic_main_screen_img = 0x7f0800e3;


        public static int ic_play_store_rate_us = 0x7f0800e8;

        public static int ic_rate_us_icon = 0x7f0800e9;

        public static int ic_refresh = 0x7f0800ea;

        public static int ic_search_icon = 0x7f0800eb;
        public static int icx = 0x7f0800ec;
        public static int idr = 0x7f0800ed;
        public static int ils = 0x7f0800ee;
        public static int inr = 0x7f0800ef;
        public static int iost = 0x7f0800f0;
        public static int iota = 0x7f0800f1;
        public static int iotx = 0x7f0800f2;
        public static int irr = 0x7f0800f3;
        public static int jod = 0x7f0800f4;
        public static int jpy = 0x7f0800f5;
        public static int kmd = 0x7f0800f6;
        public static int knc = 0x7f0800f7;
        public static int krw = 0x7f0800f8;
        public static int link = 0x7f0800f9;
        public static int lsk = 0x7f0800fa;
        public static int ltc = 0x7f0800fb;
        public static int lym = 0x7f0800fc;


        public static int main_card_bg_shape = 0x7f080105;

        public static int main_img = 0x7f080106;


        public static int mda = 0x7f080111;
        public static int mith = 0x7f080112;
        public static int mkr = 0x7f080113;


        public static int mxn = 0x7f08011e;
        public static int myr = 0x7f08011f;
        public static int nano = 0x7f080120;
        public static int nas = 0x7f080121;

        public static int neo = 0x7f080123;

        public static int next_arrow_icon = 0x7f080124;
        public static int ngn = 0x7f080125;

        public static int no_stroke_btn_shape = 0x7f080126;
        public static int nok = 0x7f080127;


        public static int nuls = 0x7f080134;
        public static int nzd = 0x7f080135;
        public static int ocn = 0x7f080136;


        public static int okb = 0x7f080139;
        public static int omg = 0x7f08013a;
        public static int ont = 0x7f08013b;
        public static int php = 0x7f08013c;
        public static int pkr = 0x7f08013d;
        public static int pln = 0x7f08013e;
        public static int powr = 0x7f08013f;
        public static int ppt = 0x7f080140;


        public static int pro_card_bg = 0x7f080142;

        public static int pro_main = 0x7f080143;

        public static int pro_main_icon = 0x7f080144;
        public static int pro_selected_icon = 0x7f080145;

        public static int pst = 0x7f080146;
        public static int qash = 0x7f080147;
        public static int qkc = 0x7f080148;
        public static int qtum = 0x7f080149;
        public static int rdd = 0x7f08014a;
        public static int red_crown = 0x7f08014b;
        public static int rep_icon = 0x7f08014c;
        public static int rhoc = 0x7f08014d;
        public static int ron = 0x7f08014e;
        public static int rur = 0x7f08014f;
        public static int salt = 0x7f080150;
        public static int sc = 0x7f080151;


        public static int searchview_bg = 0x7f080152;
        public static int sek = 0x7f080153;
        public static int sgd = 0x7f080154;
        public static int snt = 0x7f080155;
        public static int steem = 0x7f080156;
        public static int strat = 0x7f080157;
        public static int swftc = 0x7f080158;

        public static int text_container_bg = 0x7f08015b;

        public static int thb = 0x7f08015c;
        public static int trx = 0x7f08015f;




        public static int try_icon = 0x7f080160;
        public static int uah = 0x7f080161;
        public static int ubtc = 0x7f080162;
        public static int ugx = 0x7f080163;
        public static int usd_icon = 0x7f080164;
        public static int usdt = 0x7f080165;
        public static int vef = 0x7f080166;
        public static int ven = 0x7f080167;
        public static int veri = 0x7f080168;
        public static int vet = 0x7f080169;
        public static int vib = 0x7f08016a;
        public static int vibe = 0x7f08016b;
        public static int vnd = 0x7f08016c;
        public static int vtc = 0x7f08016d;
        public static int waves = 0x7f08016e;

        public static int welcome_bottom_bg = 0x7f08016f;
        public static int wpr = 0x7f080170;
        public static int wtc = 0x7f080171;
        public static int xem = 0x7f080172;
        public static int xin = 0x7f080173;
        public static int xlm = 0x7f080174;
        public static int xmr = 0x7f080175;
        public static int xrp = 0x7f080176;
        public static int xtz = 0x7f080177;
        public static int xuc = 0x7f080178;
        public static int xvg = 0x7f080179;
        public static int xzc = 0x7f08017a;
        public static int zar = 0x7f08017b;
        public static int zcl = 0x7f08017c;
        public static int zec = 0x7f08017d;


        public static int zero_btn_bg = 0x7f08017e;
        public static int zil = 0x7f08017f;


        private drawable() {}
    }

    public static final class font {
        public static int montserrat = 0x7f090000;
        public static int montserrat_bold = 0x7f090001;
        public static int montserrat_medium = 0x7f090002;
        public static int noah_bold = 0x7f090003;
        public static int noah_bolditalic = 0x7f090004;
        public static int noah_regular = 0x7f090005;
        public static int noah_regularitalic = 0x7f090006;
        public static int quicksand = 0x7f090007;
        public static int quicksand_bold = 0x7f090008;
        public static int quicksand_medium = 0x7f090009;
        public static int roboto = 0x7f09000a;

        private font() {}
    }

    public static final class id {

        public static int AdTitile = 0x7f0a0001;

        public static int BTN_ADD_FAV_TAG = 0x7f0a0004;

        public static int ContentLayout = 0x7f0a0008;

        public static int IS_CURRENT_SELECTED_FIELD = 0x7f0a000e;

        public static int TAG_CURRENT_OP = 0x7f0a001c;


        public static int adMedia = 0x7f0a005a;
        public static int ad_advertiser = 0x7f0a005b;
        public static int ad_app_icon = 0x7f0a005c;
        public static int ad_body = 0x7f0a005d;
        public static int ad_call_to_action = 0x7f0a005e;
        public static int ad_headline = 0x7f0a005f;
        public static int ad_media = 0x7f0a0060;
        public static int ad_parent = 0x7f0a0061;
        public static int ad_price = 0x7f0a0062;
        public static int ad_stars = 0x7f0a0063;
        public static int ad_store = 0x7f0a0064;
        public static int ad_view = 0x7f0a0065;
        public static int back_btn_market = 0x7f0a007a;
        public static int back_btn_privacy = 0x7f0a007b;
        public static int background = 0x7f0a007c;
        public static int backspace = 0x7f0a007d;
        public static int banner_ad_view = 0x7f0a007e;

        public static int btnAddFavourite = 0x7f0a008f;
        public static int btnBackFav = 0x7f0a0090;
        public static int btnBackPro = 0x7f0a0091;
        public static int btnCalculator = 0x7f0a0092;
        public static int btnCancelFeedback = 0x7f0a0093;
        public static int btnCancelPS = 0x7f0a0094;
        public static int btnCloseDialog = 0x7f0a0095;
        public static int btnContinue = 0x7f0a0096;
        public static int btnConvert = 0x7f0a0097;
        public static int btnConverterHome = 0x7f0a0098;
        public static int btnCurrencyChange = 0x7f0a0099;
        public static int btnDrawer = 0x7f0a009a;
        public static int btnExploreMore = 0x7f0a009b;
        public static int btnFavListHome = 0x7f0a009c;
        public static int btnGetStarted = 0x7f0a009d;
        public static int btnLeave = 0x7f0a009e;
        public static int btnMarketMain = 0x7f0a009f;
        public static int btnMarketPrices = 0x7f0a00a0;
        public static int btnMarketPricesHome = 0x7f0a00a1;
        public static int btnMonthly = 0x7f0a00a2;
        public static int btnPremium = 0x7f0a00a3;
        public static int btnSearchCurrency = 0x7f0a00a4;
        public static int btnSendFeedback = 0x7f0a00a5;
        public static int btnStart = 0x7f0a00a6;
        public static int btnStay = 0x7f0a00a7;
        public static int btnSubmitPS = 0x7f0a00a8;
        public static int btnWeekly = 0x7f0a00a9;
        public static int btnYearly = 0x7f0a00aa;
        public static int btn_reload = 0x7f0a00ab;
        public static int btn_switch = 0x7f0a00ac;

        public static int cardView = 0x7f0a00b1;
        public static int cardView2 = 0x7f0a00b2;
        public static int cardView3 = 0x7f0a00b3;
        public static int cardView4 = 0x7f0a00b4;

        public static int clear = 0x7f0a00c7;

        public static int coin_code = 0x7f0a00cd;
        public static int coin_price = 0x7f0a00ce;
        public static int consentForm = 0x7f0a00d2;
        public static int constraintLayout = 0x7f0a00d4;
        public static int constraintLayout2 = 0x7f0a00d5;
        public static int constraintLayout3 = 0x7f0a00d6;
        public static int constraintLayout4 = 0x7f0a00d7;
        public static int constraintLayout5 = 0x7f0a00d8;
        public static int constraintLayout6 = 0x7f0a00d9;
        public static int constraintLayout7 = 0x7f0a00da;
        public static int constraintLayout8 = 0x7f0a00db;

        public static int content = 0x7f0a00dd;


        public static int converter_layout_holder_1 = 0x7f0a00e1;
        public static int converter_layout_holder_2 = 0x7f0a00e2;

        public static int currency1 = 0x7f0a00e6;
        public static int currency2 = 0x7f0a00e7;

        public static int currency_label1 = 0x7f0a00e8;
        public static int currency_label2 = 0x7f0a00e9;


        public static int dialog_search = 0x7f0a00fc;

        public static int drawerLAyout = 0x7f0a010c;


        public static int fav_list_recycler = 0x7f0a0120;

        public static int feedback = 0x7f0a0121;

        public static int fragment_container = 0x7f0a012f;
        public static int fragment_container_market = 0x7f0a0130;


        public static int header = 0x7f0a0141;
        public static int headline = 0x7f0a0143;



        public static int imageView = 0x7f0a0151;
        public static int imageView10 = 0x7f0a0152;
        public static int imageView2 = 0x7f0a0153;
        public static int imageView3 = 0x7f0a0154;
        public static int imageView4 = 0x7f0a0155;
        public static int imageView5 = 0x7f0a0156;
        public static int imageView6 = 0x7f0a0157;
        public static int imageView7 = 0x7f0a0158;
        public static int imageView71 = 0x7f0a0159;
        public static int imageView8 = 0x7f0a015a;
        public static int imageView81 = 0x7f0a015b;

        public static int imgDrop1 = 0x7f0a015c;
        public static int imgFlag = 0x7f0a015d;
        public static int imgFlag1 = 0x7f0a015e;
        public static int imgFlag2 = 0x7f0a015f;
        public static int imgFlagCard = 0x7f0a0160;
        public static int imgFlagCard2 = 0x7f0a0161;
        public static int imgNoFvrt = 0x7f0a0162;
        public static int imgRemove = 0x7f0a0163;

        public static int include = 0x7f0a0165;

        public static int later = 0x7f0a016f;


        public static int linearLayout = 0x7f0a0178;
        public static int linearLayout2 = 0x7f0a0179;
        public static int lockscreen_key_1 = 0x7f0a017d;
        public static int lockscreen_key_2 = 0x7f0a017e;
        public static int lockscreen_key_3 = 0x7f0a017f;
        public static int lockscreen_key_4 = 0x7f0a0180;
        public static int lockscreen_key_5 = 0x7f0a0181;
        public static int lockscreen_key_6 = 0x7f0a0182;
        public static int lockscreen_key_7 = 0x7f0a0183;
        public static int lockscreen_key_8 = 0x7f0a0184;
        public static int lockscreen_key_9 = 0x7f0a0185;
        public static int lockscreen_key_backspace = 0x7f0a0186;
        public static int lockscreen_key_clear = 0x7f0a0187;
        public static int lockscreen_key_convert = 0x7f0a0188;
        public static int lockscreen_key_num0 = 0x7f0a0189;
        public static int lockscreen_key_numDot = 0x7f0a018a;


        public static int moreApps = 0x7f0a01ac;


        public static int nav_view = 0x7f0a01c6;


        public static int num0 = 0x7f0a01d9;
        public static int num1 = 0x7f0a01da;
        public static int num2 = 0x7f0a01db;
        public static int num3 = 0x7f0a01dc;
        public static int num4 = 0x7f0a01dd;
        public static int num5 = 0x7f0a01de;
        public static int num6 = 0x7f0a01df;
        public static int num7 = 0x7f0a01e0;
        public static int num8 = 0x7f0a01e1;
        public static int num9 = 0x7f0a01e2;
        public static int numDot = 0x7f0a01e3;

        public static int privacy = 0x7f0a01fe;

        public static int provide_feedback_txt = 0x7f0a0201;
        public static int rate = 0x7f0a0203;
        public static int remove_ads = 0x7f0a0207;


        public static int rowtwo = 0x7f0a020f;

        public static int rvMarket = 0x7f0a0211;




        public static int secondary = 0x7f0a0226;

        public static int share = 0x7f0a022c;

        public static int simpleRatingBar = 0x7f0a0233;


        public static int spin_kit = 0x7f0a023f;
        public static int spinner_dialog_listview = 0x7f0a0241;
        public static int spinner_item_row_text = 0x7f0a0242;


        public static int submit = 0x7f0a0256;



        public static int textView = 0x7f0a0273;
        public static int textView10 = 0x7f0a0274;
        public static int textView11 = 0x7f0a0275;
        public static int textView12 = 0x7f0a0276;
        public static int textView121 = 0x7f0a0277;
        public static int textView13 = 0x7f0a0278;
        public static int textView14 = 0x7f0a0279;
        public static int textView15 = 0x7f0a027a;
        public static int textView16 = 0x7f0a027b;
        public static int textView17 = 0x7f0a027c;
        public static int textView18 = 0x7f0a027d;
        public static int textView19 = 0x7f0a027e;
        public static int textView2 = 0x7f0a027f;
        public static int textView20 = 0x7f0a0280;
        public static int textView22 = 0x7f0a0281;
        public static int textView24 = 0x7f0a0282;
        public static int textView3 = 0x7f0a0283;
        public static int textView4 = 0x7f0a0284;
        public static int textView5 = 0x7f0a0285;
        public static int textView6 = 0x7f0a0286;
        public static int textView7 = 0x7f0a0287;
        public static int textView8 = 0x7f0a0288;
        public static int textView9 = 0x7f0a0289;

        public static int textViewTerms = 0x7f0a028a;
        public static int textView_privacy = 0x7f0a028b;
        public static int textView_privacy10 = 0x7f0a028c;
        public static int textView_privacy1GPS = 0x7f0a028d;
        public static int textView_privacy2 = 0x7f0a028e;
        public static int textView_privacy3 = 0x7f0a028f;
        public static int textView_privacy4 = 0x7f0a0290;
        public static int textView_privacy5 = 0x7f0a0291;
        public static int textView_privacy6 = 0x7f0a0292;
        public static int textView_privacy7 = 0x7f0a0293;
        public static int textView_privacy8 = 0x7f0a0294;
        public static int textView_privacy9 = 0x7f0a0295;
        public static int textView_privacy_second = 0x7f0a0296;
        public static int title = 0x7f0a02a1;

        public static int toplayout = 0x7f0a02a7;

        public static int tvAppVersion = 0x7f0a02b1;
        public static int tvClearResults = 0x7f0a02b2;
        public static int tvEnterText = 0x7f0a02b3;
        public static int tvExploreMore = 0x7f0a02b4;
        public static int tvMonthly = 0x7f0a02b5;
        public static int tvNoFvrt = 0x7f0a02b6;
        public static int tvPlan = 0x7f0a02b7;
        public static int tvPriceMonthly = 0x7f0a02b8;
        public static int tvPriceWeekly = 0x7f0a02b9;
        public static int tvPriceYearly = 0x7f0a02ba;
        public static int tvPrivacyPolicy = 0x7f0a02bb;
        public static int tvResults = 0x7f0a02bc;
        public static int tvWeekly = 0x7f0a02bd;
        public static int tvYearly = 0x7f0a02be;


        public static int view = 0x7f0a02c5;

        private id() {}
    }

    public static final class layout {

        public static int activity_favorites = 0x7f0d001c;

        public static int activity_home = 0x7f0d001d;

        public static int activity_main = 0x7f0d001e;
        public static int activity_market_prices = 0x7f0d001f;
        public static int activity_payment_successful = 0x7f0d0020;

        public static int activity_privacy_policy = 0x7f0d0021;
        public static int activity_splash = 0x7f0d0022;
        public static int activity_starting = 0x7f0d0023;
        public static int activity_welcome_screen = 0x7f0d0024;


        public static int ads_admob_banner_like_native = 0x7f0d0026;

        public static int ads_admob_native_splash = 0x7f0d0027;


        public static int calc_layout = 0x7f0d002a;


        public static int currency_dialog_layout = 0x7f0d002b;


        public static int exit_dialog = 0x7f0d003d;



        public static int fav_pair_list_item = 0x7f0d003f;

        public static int feedback_dialog = 0x7f0d0040;

        public static int home_converter_fragment = 0x7f0d0041;


        public static int loadin_ad_layout = 0x7f0d0043;


        public static int market_fragment = 0x7f0d0048;

        public static int market_list_item = 0x7f0d0049;


        public static int native_ad_layout_without_star = 0x7f0d0076;

        public static int native_ad_small_layout = 0x7f0d0077;

        public static int native_ad_small_tempelate = 0x7f0d0078;

        public static int new_pro_activity = 0x7f0d0079;



        public static int rate_us_playstore_dialog = 0x7f0d0091;

        public static int rate_uss = 0x7f0d0092;


        public static int spinner_item_row = 0x7f0d0097;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;

        private mipmap() {}
    }

    public static final class string {

        public static int ad_attribution = 0x7f11001b;

        public static int app_name = 0x7f11001d;



        public static int both_fiat_currency = 0x7f11001f;



        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110027;

        public static int default_web_client_id = 0x7f11003c;



        public static int err_data_na = 0x7f11003d;

        public static int err_divide_by_zero = 0x7f11003e;


        public static int fav_long_press_delete_toast_message = 0x7f110047;


        public static int gcm_defaultSenderId = 0x7f110049;

        public static int generic_error_message = 0x7f11004a;
        public static int google_api_key = 0x7f11004b;
        public static int google_app_id = 0x7f11004c;

        public static int google_crash_reporting_api_key = 0x7f11004d;

        public static int google_storage_bucket = 0x7f11004e;


        public static int navigation_drawer_close = 0x7f11009d;

        public static int navigation_drawer_open = 0x7f11009e;

        public static int no_internet = 0x7f11009f;

        public static int notification_channel_id = 0x7f1100a1;



        public static int project_id = 0x7f1100b3;



        public static int same_currency_value = 0x7f1100bb;


        public static int submitText2 = 0x7f1100be;

        public static int this_link1_GPS = 0x7f1100c0;
        public static int this_link2_Admob = 0x7f1100c1;
        public static int this_link3_GAF = 0x7f1100c2;
        public static int this_link4_FC = 0x7f1100c3;
        public static int this_link5FB = 0x7f1100c4;
        public static int this_link6Fab = 0x7f1100c5;
        public static int this_link7 = 0x7f1100c6;

        public static int welcome_privacy_policy = 0x7f1100ca;

        private string() {}
    }

    public static final class style {

        public static int AlertDialogTheme = 0x7f120002;

        public static int MySearchViewStyle = 0x7f120126;

        public static int NegativeButtonStyle = 0x7f120127;

        public static int PositiveButtonStyle = 0x7f120136;

        public static int TextStylePrivacyPolicy = 0x7f12024c;


        public static int Theme_CryptoConverterAndCalculator = 0x7f120263;
        public static int Theme_CryptoConverterAndCalculator_AdAttribution = 0x7f120264;

        private style() {}
    }
}
