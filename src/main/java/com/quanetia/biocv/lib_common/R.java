package com.quanetia.biocv.lib_common;

public final class R {
  private R() {}

  public static final class anim {
    public static final int biocv_player_anim_bottom_in = 2130771982;

    public static final int biocv_player_anim_bottom_out = 2130771983;

    public static final int biocv_player_anim_enter = 2130771984;

    public static final int biocv_player_anim_exit = 2130771985;

    public static final int biocv_player_anim_left_in = 2130771986;

    public static final int biocv_player_anim_left_out = 2130771987;

    public static final int biocv_player_anim_right_in = 2130771988;

    public static final int biocv_player_anim_right_out = 2130771989;

    public static final int biocv_player_anim_top_in = 2130771990;

    public static final int biocv_player_anim_top_out = 2130771991;

    public static final int biocv_player_enlargement_animation = 2130771992;

    public static final int biocv_player_exit_enlargement_animation = 2130771993;

    private anim() {}
  }

  public static final class attr {
    public static final int animationType = 2130968630;

    public static final int banner_auto_loop = 2130968664;

    public static final int banner_indicator_gravity = 2130968665;

    public static final int banner_indicator_height = 2130968666;

    public static final int banner_indicator_margin = 2130968667;

    public static final int banner_indicator_marginBottom = 2130968668;

    public static final int banner_indicator_marginLeft = 2130968669;

    public static final int banner_indicator_marginRight = 2130968670;

    public static final int banner_indicator_marginTop = 2130968671;

    public static final int banner_indicator_normal_color = 2130968672;

    public static final int banner_indicator_normal_width = 2130968673;

    public static final int banner_indicator_radius = 2130968674;

    public static final int banner_indicator_selected_color = 2130968675;

    public static final int banner_indicator_selected_width = 2130968676;

    public static final int banner_indicator_space = 2130968677;

    public static final int banner_infinite_loop = 2130968678;

    public static final int banner_loop_time = 2130968679;

    public static final int banner_orientation = 2130968680;

    public static final int banner_radius = 2130968681;

    public static final int banner_round_bottom_left = 2130968682;

    public static final int banner_round_bottom_right = 2130968683;

    public static final int banner_round_top_left = 2130968684;

    public static final int banner_round_top_right = 2130968685;

    public static final int biocv_player_backImageSize = 2130968703;

    public static final int biocv_player_backImageSrc = 2130968704;

    public static final int biocv_player_defaultPlayBg = 2130968705;

    public static final int biocv_player_defaultTextColor = 2130968706;

    public static final int biocv_player_guideBackground = 2130968707;

    public static final int biocv_player_inputBackground = 2130968708;

    public static final int biocv_player_mainBackground = 2130968709;

    public static final int biocv_player_mainTextColor = 2130968710;

    public static final int biocv_player_mvAnimDuration = 2130968711;

    public static final int biocv_player_mvDirection = 2130968712;

    public static final int biocv_player_mvFont = 2130968713;

    public static final int biocv_player_mvGravity = 2130968714;

    public static final int biocv_player_mvInterval = 2130968715;

    public static final int biocv_player_mvSingleLine = 2130968716;

    public static final int biocv_player_mvTextColor = 2130968717;

    public static final int biocv_player_mvTextSize = 2130968718;

    public static final int biocv_player_negativeButtonBackground = 2130968719;

    public static final int biocv_player_nextImageSrc = 2130968720;

    public static final int biocv_player_positiveButtonBackground = 2130968721;

    public static final int biocv_player_radioButtonBackground = 2130968722;

    public static final int biocv_player_seekBarProgress = 2130968723;

    public static final int biocv_player_seekBarSrc = 2130968724;

    public static final int biocv_player_switchBackground = 2130968725;

    public static final int biocv_player_wifiPwdLineBg = 2130968726;

    public static final int borderDrawable = 2130968728;

    public static final int borderSize = 2130968731;

    public static final int bottomLeftRadius = 2130968736;

    public static final int bottomRightRadius = 2130968738;

    public static final int delay = 2130968959;

    public static final int durationLarge = 2130969004;

    public static final int durationSmall = 2130969005;

    public static final int fadingEdge = 2130969057;

    public static final int isReflect = 2130969165;

    public static final int normal_drawable = 2130969419;

    public static final int number = 2130969420;

    public static final int numberColor = 2130969421;

    public static final int radius = 2130969486;

    public static final int scale = 2130969508;

    public static final int scaleable = 2130969510;

    public static final int selected_drawable = 2130969525;

    public static final int topLeftRadius = 2130969757;

    public static final int topRightRadius = 2130969758;

    private attr() {}
  }

  public static final class color {
    public static final int clr_0dceca = 2131099708;

    public static final int clr_1D1D1D = 2131099709;

    public static final int clr_1DDFE9 = 2131099710;

    public static final int clr_222222 = 2131099711;

    public static final int clr_23C3C3C3 = 2131099712;

    public static final int clr_26A5AA = 2131099713;

    public static final int clr_292929 = 2131099714;

    public static final int clr_2A2A35 = 2131099715;

    public static final int clr_333333 = 2131099716;

    public static final int clr_3B3B3B = 2131099717;

    public static final int clr_3B3B49 = 2131099718;

    public static final int clr_3D3D3D = 2131099719;

    public static final int clr_428bd7 = 2131099720;

    public static final int clr_515151 = 2131099721;

    public static final int clr_545454 = 2131099722;

    public static final int clr_54BCC8 = 2131099723;

    public static final int clr_595959 = 2131099724;

    public static final int clr_7D8587 = 2131099725;

    public static final int clr_858585 = 2131099726;

    public static final int clr_989898 = 2131099727;

    public static final int clr_9B9B9F = 2131099728;

    public static final int clr_B4B4B4 = 2131099729;

    public static final int clr_BBBBBB = 2131099730;

    public static final int clr_BFBFBF = 2131099731;

    public static final int clr_C3C3C3 = 2131099732;

    public static final int clr_CC000000 = 2131099733;

    public static final int clr_CECECE = 2131099734;

    public static final int clr_D7DFDE = 2131099735;

    public static final int clr_D9D9D9 = 2131099736;

    public static final int clr_DDDDDD = 2131099737;

    public static final int clr_E5E5E5 = 2131099738;

    public static final int clr_EAEAEA = 2131099739;

    public static final int clr_EDE9E9 = 2131099740;

    public static final int clr_EDEDED = 2131099741;

    public static final int clr_EEEEEE = 2131099742;

    public static final int clr_F1F1F5 = 2131099743;

    public static final int clr_F2F1F1 = 2131099744;

    public static final int clr_F2F2F2 = 2131099745;

    public static final int clr_F78254 = 2131099746;

    public static final int clr_F8F8F8 = 2131099747;

    public static final int clr_FF1717 = 2131099748;

    public static final int clr_FF3B2F = 2131099749;

    public static final int clr_bdcde4 = 2131099750;

    public static final int clr_black16_2A000000 = 2131099751;

    public static final int clr_black30_4D000000 = 2131099752;

    public static final int clr_black50_80000000 = 2131099753;

    public static final int clr_black64_A4000000 = 2131099754;

    public static final int clr_black_000000 = 2131099755;

    public static final int clr_blue_4381C6 = 2131099756;

    public static final int clr_blue_50A4FF = 2131099757;

    public static final int clr_e2eaee = 2131099758;

    public static final int clr_ff145f = 2131099759;

    public static final int clr_ffac12 = 2131099760;

    public static final int clr_gray50_121313 = 2131099761;

    public static final int clr_gray70_404040 = 2131099762;

    public static final int clr_gray80_888888 = 2131099763;

    public static final int clr_gray_F2F3F6 = 2131099764;

    public static final int clr_gray_e7e5e5 = 2131099765;

    public static final int clr_green_3f8905 = 2131099766;

    public static final int clr_green_4A8C17 = 2131099767;

    public static final int clr_green_7AC143 = 2131099768;

    public static final int clr_line_E0E0E0 = 2131099769;

    public static final int clr_orange_E47419 = 2131099770;

    public static final int clr_red_FF0000 = 2131099771;

    public static final int clr_transparent = 2131099772;

    public static final int clr_white30_4DFFFFFF = 2131099773;

    public static final int clr_white50_80FFFFFF = 2131099774;

    public static final int clr_white_FFFFFF = 2131099775;

    private color() {}
  }

  public static final class dimen {
    public static final int large_text_size = 2131165403;

    public static final int normal_text_size = 2131165797;

    public static final int small_text_size = 2131165814;

    public static final int title_text_size = 2131165829;

    public static final int xlarge_text_size = 2131165840;

    public static final int zk_common_height_1 = 2131165842;

    public static final int zk_common_height_10 = 2131165843;

    public static final int zk_common_height_100 = 2131165844;

    public static final int zk_common_height_110 = 2131165845;

    public static final int zk_common_height_120 = 2131165846;

    public static final int zk_common_height_125 = 2131165847;

    public static final int zk_common_height_13 = 2131165848;

    public static final int zk_common_height_140 = 2131165849;

    public static final int zk_common_height_15 = 2131165850;

    public static final int zk_common_height_150 = 2131165851;

    public static final int zk_common_height_160 = 2131165852;

    public static final int zk_common_height_173 = 2131165853;

    public static final int zk_common_height_176 = 2131165854;

    public static final int zk_common_height_180 = 2131165855;

    public static final int zk_common_height_187 = 2131165856;

    public static final int zk_common_height_189 = 2131165857;

    public static final int zk_common_height_2 = 2131165858;

    public static final int zk_common_height_20 = 2131165859;

    public static final int zk_common_height_200 = 2131165860;

    public static final int zk_common_height_201 = 2131165861;

    public static final int zk_common_height_220 = 2131165862;

    public static final int zk_common_height_225 = 2131165863;

    public static final int zk_common_height_24 = 2131165864;

    public static final int zk_common_height_240 = 2131165865;

    public static final int zk_common_height_25 = 2131165866;

    public static final int zk_common_height_259 = 2131165867;

    public static final int zk_common_height_260 = 2131165868;

    public static final int zk_common_height_290 = 2131165869;

    public static final int zk_common_height_30 = 2131165870;

    public static final int zk_common_height_300 = 2131165871;

    public static final int zk_common_height_307 = 2131165872;

    public static final int zk_common_height_310 = 2131165873;

    public static final int zk_common_height_330 = 2131165874;

    public static final int zk_common_height_34 = 2131165875;

    public static final int zk_common_height_35 = 2131165876;

    public static final int zk_common_height_350 = 2131165877;

    public static final int zk_common_height_40 = 2131165878;

    public static final int zk_common_height_400 = 2131165879;

    public static final int zk_common_height_435 = 2131165880;

    public static final int zk_common_height_44 = 2131165881;

    public static final int zk_common_height_46 = 2131165882;

    public static final int zk_common_height_460 = 2131165883;

    public static final int zk_common_height_5 = 2131165884;

    public static final int zk_common_height_50 = 2131165885;

    public static final int zk_common_height_500 = 2131165886;

    public static final int zk_common_height_54 = 2131165887;

    public static final int zk_common_height_55 = 2131165888;

    public static final int zk_common_height_562_5 = 2131165889;

    public static final int zk_common_height_58 = 2131165890;

    public static final int zk_common_height_60 = 2131165891;

    public static final int zk_common_height_600 = 2131165892;

    public static final int zk_common_height_70 = 2131165893;

    public static final int zk_common_height_75 = 2131165894;

    public static final int zk_common_height_80 = 2131165895;

    public static final int zk_common_height_90 = 2131165896;

    public static final int zk_common_height_936 = 2131165897;

    public static final int zk_common_margin_1 = 2131165898;

    public static final int zk_common_margin_10 = 2131165899;

    public static final int zk_common_margin_100 = 2131165900;

    public static final int zk_common_margin_12 = 2131165901;

    public static final int zk_common_margin_130 = 2131165902;

    public static final int zk_common_margin_14 = 2131165903;

    public static final int zk_common_margin_15 = 2131165904;

    public static final int zk_common_margin_150 = 2131165905;

    public static final int zk_common_margin_17 = 2131165906;

    public static final int zk_common_margin_18 = 2131165907;

    public static final int zk_common_margin_180 = 2131165908;

    public static final int zk_common_margin_18_neg = 2131165909;

    public static final int zk_common_margin_2 = 2131165910;

    public static final int zk_common_margin_20 = 2131165911;

    public static final int zk_common_margin_200 = 2131165912;

    public static final int zk_common_margin_220 = 2131165913;

    public static final int zk_common_margin_25 = 2131165914;

    public static final int zk_common_margin_27 = 2131165915;

    public static final int zk_common_margin_2_75 = 2131165916;

    public static final int zk_common_margin_30 = 2131165917;

    public static final int zk_common_margin_300 = 2131165918;

    public static final int zk_common_margin_35 = 2131165919;

    public static final int zk_common_margin_36 = 2131165920;

    public static final int zk_common_margin_360 = 2131165921;

    public static final int zk_common_margin_3_neg = 2131165922;

    public static final int zk_common_margin_4 = 2131165923;

    public static final int zk_common_margin_40 = 2131165924;

    public static final int zk_common_margin_400 = 2131165925;

    public static final int zk_common_margin_42 = 2131165926;

    public static final int zk_common_margin_45 = 2131165927;

    public static final int zk_common_margin_49 = 2131165928;

    public static final int zk_common_margin_4_neg = 2131165929;

    public static final int zk_common_margin_5 = 2131165930;

    public static final int zk_common_margin_50 = 2131165931;

    public static final int zk_common_margin_500 = 2131165932;

    public static final int zk_common_margin_60 = 2131165933;

    public static final int zk_common_margin_60_neg = 2131165934;

    public static final int zk_common_margin_70 = 2131165935;

    public static final int zk_common_margin_78 = 2131165936;

    public static final int zk_common_margin_8 = 2131165937;

    public static final int zk_common_margin_80 = 2131165938;

    public static final int zk_common_padding_1 = 2131165939;

    public static final int zk_common_padding_10 = 2131165940;

    public static final int zk_common_padding_100 = 2131165941;

    public static final int zk_common_padding_15 = 2131165942;

    public static final int zk_common_padding_16 = 2131165943;

    public static final int zk_common_padding_18 = 2131165944;

    public static final int zk_common_padding_180 = 2131165945;

    public static final int zk_common_padding_2 = 2131165946;

    public static final int zk_common_padding_20 = 2131165947;

    public static final int zk_common_padding_200 = 2131165948;

    public static final int zk_common_padding_25 = 2131165949;

    public static final int zk_common_padding_3 = 2131165950;

    public static final int zk_common_padding_30 = 2131165951;

    public static final int zk_common_padding_35 = 2131165952;

    public static final int zk_common_padding_4 = 2131165953;

    public static final int zk_common_padding_40 = 2131165954;

    public static final int zk_common_padding_400 = 2131165955;

    public static final int zk_common_padding_45 = 2131165956;

    public static final int zk_common_padding_5 = 2131165957;

    public static final int zk_common_padding_50 = 2131165958;

    public static final int zk_common_padding_6 = 2131165959;

    public static final int zk_common_padding_65 = 2131165960;

    public static final int zk_common_padding_70 = 2131165961;

    public static final int zk_common_padding_8 = 2131165962;

    public static final int zk_common_radius_0 = 2131165963;

    public static final int zk_common_radius_10 = 2131165964;

    public static final int zk_common_radius_15 = 2131165965;

    public static final int zk_common_radius_2 = 2131165966;

    public static final int zk_common_radius_20 = 2131165967;

    public static final int zk_common_radius_22 = 2131165968;

    public static final int zk_common_radius_25 = 2131165969;

    public static final int zk_common_radius_400 = 2131165970;

    public static final int zk_common_radius_5 = 2131165971;

    public static final int zk_common_radius_5_25 = 2131165972;

    public static final int zk_common_radius_6 = 2131165973;

    public static final int zk_common_radius_7 = 2131165974;

    public static final int zk_common_radius_8 = 2131165975;

    public static final int zk_common_text_size_16 = 2131165976;

    public static final int zk_common_text_size_18 = 2131165977;

    public static final int zk_common_text_size_20 = 2131165978;

    public static final int zk_common_text_size_22 = 2131165979;

    public static final int zk_common_text_size_23 = 2131165980;

    public static final int zk_common_text_size_24 = 2131165981;

    public static final int zk_common_text_size_25 = 2131165982;

    public static final int zk_common_text_size_26 = 2131165983;

    public static final int zk_common_text_size_28 = 2131165984;

    public static final int zk_common_text_size_30 = 2131165985;

    public static final int zk_common_text_size_35 = 2131165986;

    public static final int zk_common_text_size_36 = 2131165987;

    public static final int zk_common_text_size_40 = 2131165988;

    public static final int zk_common_text_size_42 = 2131165989;

    public static final int zk_common_text_size_50 = 2131165990;

    public static final int zk_common_text_size_70 = 2131165991;

    public static final int zk_common_width_0_5 = 2131165992;

    public static final int zk_common_width_1 = 2131165993;

    public static final int zk_common_width_10 = 2131165994;

    public static final int zk_common_width_100 = 2131165995;

    public static final int zk_common_width_1000 = 2131165996;

    public static final int zk_common_width_1018 = 2131165997;

    public static final int zk_common_width_1062 = 2131165998;

    public static final int zk_common_width_1070 = 2131165999;

    public static final int zk_common_width_120 = 2131166000;

    public static final int zk_common_width_126 = 2131166001;

    public static final int zk_common_width_150 = 2131166002;

    public static final int zk_common_width_160 = 2131166003;

    public static final int zk_common_width_173 = 2131166004;

    public static final int zk_common_width_2 = 2131166005;

    public static final int zk_common_width_20 = 2131166006;

    public static final int zk_common_width_200 = 2131166007;

    public static final int zk_common_width_236 = 2131166008;

    public static final int zk_common_width_24 = 2131166009;

    public static final int zk_common_width_25 = 2131166010;

    public static final int zk_common_width_250 = 2131166011;

    public static final int zk_common_width_259 = 2131166012;

    public static final int zk_common_width_260 = 2131166013;

    public static final int zk_common_width_270 = 2131166014;

    public static final int zk_common_width_30 = 2131166015;

    public static final int zk_common_width_300 = 2131166016;

    public static final int zk_common_width_307 = 2131166017;

    public static final int zk_common_width_320 = 2131166018;

    public static final int zk_common_width_330 = 2131166019;

    public static final int zk_common_width_34 = 2131166020;

    public static final int zk_common_width_350 = 2131166021;

    public static final int zk_common_width_360 = 2131166022;

    public static final int zk_common_width_380 = 2131166023;

    public static final int zk_common_width_384 = 2131166024;

    public static final int zk_common_width_40 = 2131166025;

    public static final int zk_common_width_400 = 2131166026;

    public static final int zk_common_width_420 = 2131166027;

    public static final int zk_common_width_440 = 2131166028;

    public static final int zk_common_width_450 = 2131166029;

    public static final int zk_common_width_46 = 2131166030;

    public static final int zk_common_width_460 = 2131166031;

    public static final int zk_common_width_470 = 2131166032;

    public static final int zk_common_width_480 = 2131166033;

    public static final int zk_common_width_484 = 2131166034;

    public static final int zk_common_width_490 = 2131166035;

    public static final int zk_common_width_50 = 2131166036;

    public static final int zk_common_width_500 = 2131166037;

    public static final int zk_common_width_52 = 2131166038;

    public static final int zk_common_width_55 = 2131166039;

    public static final int zk_common_width_550 = 2131166040;

    public static final int zk_common_width_560 = 2131166041;

    public static final int zk_common_width_60 = 2131166042;

    public static final int zk_common_width_600 = 2131166043;

    public static final int zk_common_width_70 = 2131166044;

    public static final int zk_common_width_75 = 2131166045;

    public static final int zk_common_width_80 = 2131166046;

    public static final int zk_common_width_800 = 2131166047;

    public static final int zk_common_width_90 = 2131166048;

    private dimen() {}
  }

  public static final class drawable {
    public static final int common_loading_icon = 2131230827;

    public static final int dialog_bg = 2131230853;

    public static final int dialog_left_2btn = 2131230854;

    public static final int dialog_left_2btn_check = 2131230855;

    public static final int dialog_left_2btn_select = 2131230856;

    public static final int dialog_loading = 2131230857;

    public static final int dialog_press = 2131230858;

    public static final int dialog_right_2btn = 2131230859;

    public static final int dialog_right_2btn_check = 2131230860;

    public static final int dialog_right_2btn_select = 2131230861;

    public static final int dialog_select = 2131230862;

    public static final int dialog_unpress = 2131230863;

    public static final int ic_checkbok_checked = 2131230944;

    public static final int ic_checkbok_normal = 2131230945;

    public static final int ic_edit = 2131230949;

    public static final int ic_menu_back = 2131230957;

    public static final int img_selector_icon_sb_f = 2131230965;

    public static final int img_selector_icon_sb_t = 2131230966;

    public static final int load_bg = 2131230967;

    public static final int ripple_click_options_green = 2131231011;

    public static final int seekbar_bg = 2131231012;

    public static final int seekbar_bg_slide = 2131231013;

    public static final int seekbar_thumb = 2131231014;

    public static final int selector_checkbox = 2131231015;

    public static final int selector_common_select_bg = 2131231016;

    public static final int selector_common_select_corner5_bg = 2131231017;

    public static final int selector_option_switch = 2131231018;

    public static final int toast_shape = 2131231030;

    private drawable() {}
  }

  public static final class id {
    public static final int DEFAULT = 2131361800;

    public static final int LoadBar = 2131361802;

    public static final int TRANSLATE = 2131361812;

    public static final int bottom_to_top = 2131361925;

    public static final int btn_back = 2131361930;

    public static final int center = 2131361943;

    public static final int dialog_view = 2131362001;

    public static final int horizontal = 2131362135;

    public static final int iv_biocv_toast_icon = 2131362156;

    public static final int iv_options_icon = 2131362161;

    public static final int iv_options_image = 2131362162;

    public static final int iv_right_icon = 2131362164;

    public static final int left = 2131362176;

    public static final int left_to_right = 2131362178;

    public static final int ll_options_item = 2131362190;

    public static final int ll_options_level = 2131362191;

    public static final int right = 2131362317;

    public static final int right_to_left = 2131362321;

    public static final int sb_options_seek = 2131362335;

    public static final int sw_options_switch = 2131362405;

    public static final int tc_options_clock = 2131362420;

    public static final int text_clock = 2131362433;

    public static final int text_clock_ll = 2131362434;

    public static final int time_zone_format_tv = 2131362447;

    public static final int tipTextView = 2131362448;

    public static final int top_to_bottom = 2131362455;

    public static final int tv_biocv_toast_content = 2131362468;

    public static final int tv_left = 2131362484;

    public static final int tv_options_title = 2131362488;

    public static final int tv_options_value = 2131362489;

    public static final int tv_time = 2131362503;

    public static final int tv_title = 2131362504;

    public static final int v_1 = 2131362519;

    public static final int v_2 = 2131362520;

    public static final int v_3 = 2131362521;

    public static final int v_bottom_divider = 2131362522;

    public static final int vertical = 2131362525;

    public static final int zk_temperature_tv = 2131362552;

    public static final int zk_weather_img = 2131362554;

    public static final int zk_weather_location = 2131362555;

    public static final int zk_weather_tv = 2131362556;

    private id() {}
  }

  public static final class layout {
    public static final int biocv_player_zk_weather_layout = 2131558448;

    public static final int dialog_progress_bar = 2131558466;

    public static final int item_menu_options = 2131558480;

    public static final int view_biocv_toast = 2131558590;

    public static final int view_edit_line = 2131558591;

    public static final int view_toolbar = 2131558592;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_result_success = 2131623951;

    public static final int ic_right_next = 2131623952;

    public static final int ic_toast_error = 2131623959;

    public static final int ic_toast_help = 2131623960;

    public static final int ic_toast_prompt = 2131623961;

    public static final int ic_toast_success = 2131623962;

    public static final int ic_toast_warn = 2131623963;

    private mipmap() {}
  }

  public static final class style {
    public static final int BaseEditDialog = 2131886352;

    public static final int SwitchButtonStyle = 2131886492;

    public static final int dia_loading = 2131887183;

    private style() {}
  }

  public static final class styleable {
    public static final int Banner_banner_auto_loop = 0;

    public static final int Banner_banner_indicator_gravity = 1;

    public static final int Banner_banner_indicator_height = 2;

    public static final int Banner_banner_indicator_margin = 3;

    public static final int Banner_banner_indicator_marginBottom = 4;

    public static final int Banner_banner_indicator_marginLeft = 5;

    public static final int Banner_banner_indicator_marginRight = 6;

    public static final int Banner_banner_indicator_marginTop = 7;

    public static final int Banner_banner_indicator_normal_color = 8;

    public static final int Banner_banner_indicator_normal_width = 9;

    public static final int Banner_banner_indicator_radius = 10;

    public static final int Banner_banner_indicator_selected_color = 11;

    public static final int Banner_banner_indicator_selected_width = 12;

    public static final int Banner_banner_indicator_space = 13;

    public static final int Banner_banner_infinite_loop = 14;

    public static final int Banner_banner_loop_time = 15;

    public static final int Banner_banner_orientation = 16;

    public static final int Banner_banner_radius = 17;

    public static final int Banner_banner_round_bottom_left = 18;

    public static final int Banner_banner_round_bottom_right = 19;

    public static final int Banner_banner_round_top_left = 20;

    public static final int Banner_banner_round_top_right = 21;

    public static final int DrawableIndicator_normal_drawable = 0;

    public static final int DrawableIndicator_selected_drawable = 1;

    public static final int MarqueeView_biocv_player_mvAnimDuration = 0;

    public static final int MarqueeView_biocv_player_mvDirection = 1;

    public static final int MarqueeView_biocv_player_mvFont = 2;

    public static final int MarqueeView_biocv_player_mvGravity = 3;

    public static final int MarqueeView_biocv_player_mvInterval = 4;

    public static final int MarqueeView_biocv_player_mvSingleLine = 5;

    public static final int MarqueeView_biocv_player_mvTextColor = 6;

    public static final int MarqueeView_biocv_player_mvTextSize = 7;

    public static final int RoundImpl_bottomLeftRadius = 0;

    public static final int RoundImpl_bottomRightRadius = 1;

    public static final int RoundImpl_radius = 2;

    public static final int RoundImpl_topLeftRadius = 3;

    public static final int RoundImpl_topRightRadius = 4;

    public static final int TvHorizontalScrollView_fadingEdge = 0;

    public static final int TvLinearLayout_animationType = 0;

    public static final int TvLinearLayout_borderDrawable = 1;

    public static final int TvLinearLayout_borderSize = 2;

    public static final int TvLinearLayout_delay = 3;

    public static final int TvLinearLayout_durationLarge = 4;

    public static final int TvLinearLayout_durationSmall = 5;

    public static final int TvLinearLayout_scale = 6;

    public static final int TvLinearLayout_scaleable = 7;

    public static final int TvRelativeLayout_borderDrawable = 0;

    public static final int TvRelativeLayout_borderSize = 1;

    public static final int TvRelativeLayout_scaleable = 2;

    public static final int TvTextView_borderDrawable = 0;

    public static final int TvTextView_number = 1;

    public static final int TvTextView_numberColor = 2;

    public static final int TvTextView_scaleable = 3;

    public static final int[] Banner;

    public static final int[] DrawableIndicator;

    public static final int[] MarqueeView;

    public static final int[] RoundImpl;

    public static final int[] TvHorizontalScrollView;

    public static final int[] TvLinearLayout;

    public static final int[] TvRelativeLayout;

    public static final int[] TvTextView;

    public static final int[] reflectItemView;

    public static final int reflectItemView_isReflect = 0;

    static {
      MarqueeView = new int[] {
        R.attr.biocv_player_mvAnimDuration,
        R.attr.biocv_player_mvDirection,
        R.attr.biocv_player_mvFont,
        R.attr.biocv_player_mvGravity,
        R.attr.biocv_player_mvInterval,
        R.attr.biocv_player_mvSingleLine,
        R.attr.biocv_player_mvTextColor,
        R.attr.biocv_player_mvTextSize
      };

      Banner = new int[] {
        R.attr.banner_auto_loop,
        R.attr.banner_indicator_gravity,
        R.attr.banner_indicator_height,
        R.attr.banner_indicator_margin,
        R.attr.banner_indicator_marginBottom,
        R.attr.banner_indicator_marginLeft,
        R.attr.banner_indicator_marginRight,
        R.attr.banner_indicator_marginTop,
        R.attr.banner_indicator_normal_color,
        R.attr.banner_indicator_normal_width,
        R.attr.banner_indicator_radius,
        R.attr.banner_indicator_selected_color,
        R.attr.banner_indicator_selected_width,
        R.attr.banner_indicator_space,
        R.attr.banner_infinite_loop,
        R.attr.banner_loop_time,
        R.attr.banner_orientation,
        R.attr.banner_radius,
        R.attr.banner_round_bottom_left,
        R.attr.banner_round_bottom_right,
        R.attr.banner_round_top_left,
        R.attr.banner_round_top_right
      };

      DrawableIndicator = new int[] {
        R.attr.normal_drawable,
        R.attr.selected_drawable
      };

      RoundImpl = new int[] {
        R.attr.bottomLeftRadius,
        R.attr.bottomRightRadius,
        R.attr.radius,
        R.attr.topLeftRadius,
        R.attr.topRightRadius
      };

      TvHorizontalScrollView = new int[] {
        R.attr.fadingEdge
      };

      TvLinearLayout = new int[] {
        R.attr.animationType,
        R.attr.borderDrawable,
        R.attr.borderSize,
        R.attr.delay,
        R.attr.durationLarge,
        R.attr.durationSmall,
        R.attr.scale,
        R.attr.scaleable
      };

      TvRelativeLayout = new int[] {
        R.attr.borderDrawable,
        R.attr.borderSize,
        R.attr.scaleable
      };

      TvTextView = new int[] {
        R.attr.borderDrawable,
        R.attr.number,
        R.attr.numberColor,
        R.attr.scaleable
      };

      reflectItemView = new int[] {
        R.attr.isReflect
      };
    }

    private styleable() {}
  }
}
