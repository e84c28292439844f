package com.melderio.cyvonex.engine.commonui;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int common_anim_loading = 2130771999;

    public static int common_interpolator_cycle = 2130772000;

    private anim() {
    }
  }

  public static final class attr {
    public static int animAlphaStart = 2130968642;

    public static int animDuration = 2130968643;

    public static int autoScroll = 2130968660;

    public static int changeLine = 2130968805;

    public static int ciGapWidth = 2130968841;

    public static int ciInputType = 2130968842;

    public static int ciItemBackground = 2130968843;

    public static int ciItemCount = 2130968844;

    public static int ciItemWidth = 2130968845;

    public static int ciSoftInputEnable = 2130968846;

    public static int ciTextColor = 2130968847;

    public static int ciTextSize = 2130968848;

    public static int collapseIndicator = 2130968877;

    public static int corner_radius = 2130968989;

    public static int corner_radius_left_bottom = 2130968990;

    public static int corner_radius_left_top = 2130968991;

    public static int corner_radius_right_bottom = 2130968992;

    public static int corner_radius_right_top = 2130968993;

    public static int duration = 2130969072;

    public static int expandCollapseToggleId = 2130969107;

    public static int expandIndicator = 2130969108;

    public static int expandToggleOnTextClick = 2130969109;

    public static int expandToggleType = 2130969110;

    public static int expandableTextId = 2130969111;

    public static int font_style = 2130969199;

    public static int irregular_bezierFactor = 2130969274;

    public static int irregular_borderWidth = 2130969275;

    public static int irregular_leftBottomOffset = 2130969276;

    public static int irregular_leftTopOffset = 2130969277;

    public static int irregular_radius = 2130969278;

    public static int irregular_rightBottomOffset = 2130969279;

    public static int irregular_rightTopOffset = 2130969280;

    public static int isInfinite = 2130969281;

    public static int maxCollapsedLines = 2130969534;

    public static int maxHeight = 2130969535;

    public static int maxTextSize = 2130969540;

    public static int max_height = 2130969543;

    public static int minTextSize = 2130969553;

    public static int piv_animationDuration = 2130969658;

    public static int piv_animationType = 2130969659;

    public static int piv_autoVisibility = 2130969660;

    public static int piv_count = 2130969661;

    public static int piv_dynamicCount = 2130969662;

    public static int piv_fadeOnIdle = 2130969663;

    public static int piv_idleDuration = 2130969664;

    public static int piv_interactiveAnimation = 2130969665;

    public static int piv_orientation = 2130969666;

    public static int piv_padding = 2130969667;

    public static int piv_radius = 2130969668;

    public static int piv_rtl_mode = 2130969669;

    public static int piv_scaleFactor = 2130969670;

    public static int piv_select = 2130969671;

    public static int piv_selectedColor = 2130969672;

    public static int piv_strokeWidth = 2130969673;

    public static int piv_unselectedColor = 2130969674;

    public static int piv_viewPager = 2130969675;

    public static int scrollInterval = 2130969801;

    public static int showBack = 2130969836;

    public static int showRefresh = 2130969845;

    public static int showSubMenu = 2130969846;

    public static int starCount = 2130969949;

    public static int starEmpty = 2130969950;

    public static int starFill = 2130969951;

    public static int starImageSize = 2130969952;

    public static int titleText = 2130970137;

    public static int viewpagerAspectRatio = 2130970214;

    public static int wrap_content = 2130970234;

    private attr() {
    }
  }

  public static final class color {
    public static int btn_bgcolor_dialog_major_default = 2131099690;

    public static int btn_bgcolor_dialog_major_gray = 2131099691;

    public static int btn_bgcolor_dialog_secondary_default = 2131099692;

    public static int btn_bgcolor_dialog_secondary_gray = 2131099693;

    public static int btn_card_major_disable_shadow = 2131099694;

    public static int btn_card_major_disable_solid = 2131099695;

    public static int btn_color_common_major_default = 2131099696;

    public static int btn_color_common_major_gray = 2131099697;

    public static int btn_color_common_secondary_solid = 2131099698;

    public static int btn_color_common_secondary_solid_gray = 2131099699;

    public static int btn_color_common_secondary_stoke = 2131099700;

    public static int btn_color_common_secondary_stoke_gray = 2131099701;

    public static int btn_color_dialog_major_default = 2131099702;

    public static int btn_color_dialog_major_gray = 2131099703;

    public static int btn_color_dialog_secondary_default = 2131099704;

    public static int btn_color_dialog_secondary_gray = 2131099705;

    public static int common_accent_color = 2131099718;

    public static int common_btn_color_secondary_enable = 2131099719;

    public static int common_btn_common_special_light_text_color = 2131099720;

    public static int common_btn_stroke_color = 2131099721;

    public static int common_btn_text_color_selector = 2131099722;

    public static int common_color_01C = 2131099723;

    public static int common_color_12B = 2131099724;

    public static int common_color_3F7 = 2131099725;

    public static int common_color_4B5 = 2131099726;

    public static int common_color_4D8 = 2131099727;

    public static int common_color_55A = 2131099728;

    public static int common_color_694 = 2131099729;

    public static int common_color_746 = 2131099730;

    public static int common_color_7B4 = 2131099731;

    public static int common_color_7D3 = 2131099732;

    public static int common_color_979 = 2131099733;

    public static int common_color_DAF = 2131099734;

    public static int common_color_FEF = 2131099735;

    public static int common_color_FFD = 2131099736;

    public static int common_color_white = 2131099737;

    public static int common_outline_color = 2131099738;

    public static int common_primary_color = 2131099739;

    public static int common_theme_color1 = 2131099740;

    public static int common_theme_color2 = 2131099741;

    public static int common_theme_color3 = 2131099742;

    public static int config_color_007 = 2131099743;

    public static int config_color_060 = 2131099744;

    public static int config_color_08A = 2131099745;

    public static int config_color_0C5 = 2131099746;

    public static int config_color_2E0 = 2131099747;

    public static int config_color_2E3 = 2131099748;

    public static int config_color_2F3 = 2131099749;

    public static int config_color_555 = 2131099750;

    public static int config_color_5E8 = 2131099751;

    public static int config_color_662 = 2131099752;

    public static int config_color_697 = 2131099753;

    public static int config_color_9A3 = 2131099754;

    public static int config_color_BCB = 2131099755;

    public static int config_color_BDF = 2131099756;

    public static int config_color_C54 = 2131099757;

    public static int config_color_C8C = 2131099758;

    public static int config_color_D4D = 2131099759;

    public static int config_color_DF5 = 2131099760;

    public static int config_color_E5F = 2131099761;

    public static int config_color_F00 = 2131099762;

    public static int config_color_F1F = 2131099763;

    public static int config_color_F8F = 2131099764;

    public static int config_color_FE2 = 2131099765;

    public static int config_color_FF6 = 2131099766;

    public static int config_color_FF9 = 2131099767;

    public static int config_color_FFA = 2131099768;

    public static int config_color_FFB = 2131099769;

    public static int config_color_FFF = 2131099770;

    public static int config_color_trans_black_90 = 2131099771;

    public static int config_color_trans_white_53 = 2131099772;

    public static int config_color_trans_white_60 = 2131099773;

    public static int config_color_white = 2131099774;

    public static int count_down_avaliable_color = 2131099775;

    public static int edittext_hint_color = 2131099839;

    public static int trans = 2131100612;

    public static int window_status_bj = 2131100677;

    private color() {
    }
  }

  public static final class dimen {
    public static int config_dp0 = 2131165286;

    public static int config_dp1 = 2131165287;

    public static int config_dp10 = 2131165288;

    public static int config_dp100 = 2131165289;

    public static int config_dp1000 = 2131165290;

    public static int config_dp101 = 2131165291;

    public static int config_dp102 = 2131165292;

    public static int config_dp103 = 2131165293;

    public static int config_dp104 = 2131165294;

    public static int config_dp105 = 2131165295;

    public static int config_dp106 = 2131165296;

    public static int config_dp107 = 2131165297;

    public static int config_dp108 = 2131165298;

    public static int config_dp109 = 2131165299;

    public static int config_dp11 = 2131165300;

    public static int config_dp110 = 2131165301;

    public static int config_dp111 = 2131165302;

    public static int config_dp112 = 2131165303;

    public static int config_dp113 = 2131165304;

    public static int config_dp114 = 2131165305;

    public static int config_dp115 = 2131165306;

    public static int config_dp116 = 2131165307;

    public static int config_dp117 = 2131165308;

    public static int config_dp118 = 2131165309;

    public static int config_dp119 = 2131165310;

    public static int config_dp12 = 2131165311;

    public static int config_dp120 = 2131165312;

    public static int config_dp121 = 2131165313;

    public static int config_dp122 = 2131165314;

    public static int config_dp123 = 2131165315;

    public static int config_dp124 = 2131165316;

    public static int config_dp125 = 2131165317;

    public static int config_dp126 = 2131165318;

    public static int config_dp127 = 2131165319;

    public static int config_dp128 = 2131165320;

    public static int config_dp129 = 2131165321;

    public static int config_dp13 = 2131165322;

    public static int config_dp130 = 2131165323;

    public static int config_dp131 = 2131165324;

    public static int config_dp132 = 2131165325;

    public static int config_dp133 = 2131165326;

    public static int config_dp134 = 2131165327;

    public static int config_dp135 = 2131165328;

    public static int config_dp136 = 2131165329;

    public static int config_dp137 = 2131165330;

    public static int config_dp138 = 2131165331;

    public static int config_dp139 = 2131165332;

    public static int config_dp14 = 2131165333;

    public static int config_dp140 = 2131165334;

    public static int config_dp141 = 2131165335;

    public static int config_dp142 = 2131165336;

    public static int config_dp143 = 2131165337;

    public static int config_dp144 = 2131165338;

    public static int config_dp145 = 2131165339;

    public static int config_dp146 = 2131165340;

    public static int config_dp147 = 2131165341;

    public static int config_dp148 = 2131165342;

    public static int config_dp149 = 2131165343;

    public static int config_dp15 = 2131165344;

    public static int config_dp150 = 2131165345;

    public static int config_dp151 = 2131165346;

    public static int config_dp152 = 2131165347;

    public static int config_dp153 = 2131165348;

    public static int config_dp154 = 2131165349;

    public static int config_dp155 = 2131165350;

    public static int config_dp156 = 2131165351;

    public static int config_dp157 = 2131165352;

    public static int config_dp158 = 2131165353;

    public static int config_dp159 = 2131165354;

    public static int config_dp16 = 2131165355;

    public static int config_dp160 = 2131165356;

    public static int config_dp161 = 2131165357;

    public static int config_dp162 = 2131165358;

    public static int config_dp163 = 2131165359;

    public static int config_dp164 = 2131165360;

    public static int config_dp165 = 2131165361;

    public static int config_dp166 = 2131165362;

    public static int config_dp167 = 2131165363;

    public static int config_dp168 = 2131165364;

    public static int config_dp169 = 2131165365;

    public static int config_dp17 = 2131165366;

    public static int config_dp170 = 2131165367;

    public static int config_dp171 = 2131165368;

    public static int config_dp172 = 2131165369;

    public static int config_dp173 = 2131165370;

    public static int config_dp174 = 2131165371;

    public static int config_dp175 = 2131165372;

    public static int config_dp176 = 2131165373;

    public static int config_dp177 = 2131165374;

    public static int config_dp178 = 2131165375;

    public static int config_dp179 = 2131165376;

    public static int config_dp18 = 2131165377;

    public static int config_dp180 = 2131165378;

    public static int config_dp181 = 2131165379;

    public static int config_dp182 = 2131165380;

    public static int config_dp183 = 2131165381;

    public static int config_dp184 = 2131165382;

    public static int config_dp185 = 2131165383;

    public static int config_dp186 = 2131165384;

    public static int config_dp187 = 2131165385;

    public static int config_dp188 = 2131165386;

    public static int config_dp189 = 2131165387;

    public static int config_dp19 = 2131165388;

    public static int config_dp190 = 2131165389;

    public static int config_dp191 = 2131165390;

    public static int config_dp192 = 2131165391;

    public static int config_dp193 = 2131165392;

    public static int config_dp194 = 2131165393;

    public static int config_dp195 = 2131165394;

    public static int config_dp196 = 2131165395;

    public static int config_dp197 = 2131165396;

    public static int config_dp198 = 2131165397;

    public static int config_dp199 = 2131165398;

    public static int config_dp2 = 2131165399;

    public static int config_dp20 = 2131165400;

    public static int config_dp200 = 2131165401;

    public static int config_dp201 = 2131165402;

    public static int config_dp202 = 2131165403;

    public static int config_dp203 = 2131165404;

    public static int config_dp204 = 2131165405;

    public static int config_dp205 = 2131165406;

    public static int config_dp206 = 2131165407;

    public static int config_dp207 = 2131165408;

    public static int config_dp208 = 2131165409;

    public static int config_dp209 = 2131165410;

    public static int config_dp21 = 2131165411;

    public static int config_dp210 = 2131165412;

    public static int config_dp211 = 2131165413;

    public static int config_dp212 = 2131165414;

    public static int config_dp213 = 2131165415;

    public static int config_dp214 = 2131165416;

    public static int config_dp215 = 2131165417;

    public static int config_dp216 = 2131165418;

    public static int config_dp217 = 2131165419;

    public static int config_dp218 = 2131165420;

    public static int config_dp219 = 2131165421;

    public static int config_dp22 = 2131165422;

    public static int config_dp220 = 2131165423;

    public static int config_dp221 = 2131165424;

    public static int config_dp222 = 2131165425;

    public static int config_dp223 = 2131165426;

    public static int config_dp224 = 2131165427;

    public static int config_dp225 = 2131165428;

    public static int config_dp226 = 2131165429;

    public static int config_dp227 = 2131165430;

    public static int config_dp228 = 2131165431;

    public static int config_dp229 = 2131165432;

    public static int config_dp23 = 2131165433;

    public static int config_dp230 = 2131165434;

    public static int config_dp231 = 2131165435;

    public static int config_dp232 = 2131165436;

    public static int config_dp233 = 2131165437;

    public static int config_dp234 = 2131165438;

    public static int config_dp235 = 2131165439;

    public static int config_dp236 = 2131165440;

    public static int config_dp237 = 2131165441;

    public static int config_dp238 = 2131165442;

    public static int config_dp239 = 2131165443;

    public static int config_dp24 = 2131165444;

    public static int config_dp240 = 2131165445;

    public static int config_dp241 = 2131165446;

    public static int config_dp242 = 2131165447;

    public static int config_dp243 = 2131165448;

    public static int config_dp244 = 2131165449;

    public static int config_dp245 = 2131165450;

    public static int config_dp246 = 2131165451;

    public static int config_dp247 = 2131165452;

    public static int config_dp248 = 2131165453;

    public static int config_dp249 = 2131165454;

    public static int config_dp25 = 2131165455;

    public static int config_dp250 = 2131165456;

    public static int config_dp251 = 2131165457;

    public static int config_dp252 = 2131165458;

    public static int config_dp253 = 2131165459;

    public static int config_dp254 = 2131165460;

    public static int config_dp255 = 2131165461;

    public static int config_dp256 = 2131165462;

    public static int config_dp257 = 2131165463;

    public static int config_dp258 = 2131165464;

    public static int config_dp259 = 2131165465;

    public static int config_dp26 = 2131165466;

    public static int config_dp260 = 2131165467;

    public static int config_dp261 = 2131165468;

    public static int config_dp262 = 2131165469;

    public static int config_dp263 = 2131165470;

    public static int config_dp264 = 2131165471;

    public static int config_dp265 = 2131165472;

    public static int config_dp266 = 2131165473;

    public static int config_dp267 = 2131165474;

    public static int config_dp268 = 2131165475;

    public static int config_dp269 = 2131165476;

    public static int config_dp27 = 2131165477;

    public static int config_dp270 = 2131165478;

    public static int config_dp271 = 2131165479;

    public static int config_dp272 = 2131165480;

    public static int config_dp273 = 2131165481;

    public static int config_dp274 = 2131165482;

    public static int config_dp275 = 2131165483;

    public static int config_dp276 = 2131165484;

    public static int config_dp277 = 2131165485;

    public static int config_dp278 = 2131165486;

    public static int config_dp279 = 2131165487;

    public static int config_dp28 = 2131165488;

    public static int config_dp280 = 2131165489;

    public static int config_dp281 = 2131165490;

    public static int config_dp282 = 2131165491;

    public static int config_dp283 = 2131165492;

    public static int config_dp284 = 2131165493;

    public static int config_dp285 = 2131165494;

    public static int config_dp286 = 2131165495;

    public static int config_dp287 = 2131165496;

    public static int config_dp288 = 2131165497;

    public static int config_dp289 = 2131165498;

    public static int config_dp29 = 2131165499;

    public static int config_dp290 = 2131165500;

    public static int config_dp291 = 2131165501;

    public static int config_dp292 = 2131165502;

    public static int config_dp293 = 2131165503;

    public static int config_dp294 = 2131165504;

    public static int config_dp295 = 2131165505;

    public static int config_dp296 = 2131165506;

    public static int config_dp297 = 2131165507;

    public static int config_dp298 = 2131165508;

    public static int config_dp299 = 2131165509;

    public static int config_dp3 = 2131165510;

    public static int config_dp30 = 2131165511;

    public static int config_dp300 = 2131165512;

    public static int config_dp301 = 2131165513;

    public static int config_dp302 = 2131165514;

    public static int config_dp303 = 2131165515;

    public static int config_dp304 = 2131165516;

    public static int config_dp305 = 2131165517;

    public static int config_dp306 = 2131165518;

    public static int config_dp307 = 2131165519;

    public static int config_dp308 = 2131165520;

    public static int config_dp309 = 2131165521;

    public static int config_dp31 = 2131165522;

    public static int config_dp310 = 2131165523;

    public static int config_dp311 = 2131165524;

    public static int config_dp312 = 2131165525;

    public static int config_dp313 = 2131165526;

    public static int config_dp314 = 2131165527;

    public static int config_dp315 = 2131165528;

    public static int config_dp316 = 2131165529;

    public static int config_dp317 = 2131165530;

    public static int config_dp318 = 2131165531;

    public static int config_dp319 = 2131165532;

    public static int config_dp32 = 2131165533;

    public static int config_dp320 = 2131165534;

    public static int config_dp321 = 2131165535;

    public static int config_dp322 = 2131165536;

    public static int config_dp323 = 2131165537;

    public static int config_dp324 = 2131165538;

    public static int config_dp325 = 2131165539;

    public static int config_dp326 = 2131165540;

    public static int config_dp327 = 2131165541;

    public static int config_dp328 = 2131165542;

    public static int config_dp329 = 2131165543;

    public static int config_dp33 = 2131165544;

    public static int config_dp330 = 2131165545;

    public static int config_dp331 = 2131165546;

    public static int config_dp332 = 2131165547;

    public static int config_dp333 = 2131165548;

    public static int config_dp334 = 2131165549;

    public static int config_dp335 = 2131165550;

    public static int config_dp336 = 2131165551;

    public static int config_dp337 = 2131165552;

    public static int config_dp338 = 2131165553;

    public static int config_dp339 = 2131165554;

    public static int config_dp34 = 2131165555;

    public static int config_dp340 = 2131165556;

    public static int config_dp341 = 2131165557;

    public static int config_dp342 = 2131165558;

    public static int config_dp343 = 2131165559;

    public static int config_dp344 = 2131165560;

    public static int config_dp345 = 2131165561;

    public static int config_dp346 = 2131165562;

    public static int config_dp347 = 2131165563;

    public static int config_dp348 = 2131165564;

    public static int config_dp349 = 2131165565;

    public static int config_dp35 = 2131165566;

    public static int config_dp350 = 2131165567;

    public static int config_dp351 = 2131165568;

    public static int config_dp352 = 2131165569;

    public static int config_dp353 = 2131165570;

    public static int config_dp354 = 2131165571;

    public static int config_dp355 = 2131165572;

    public static int config_dp356 = 2131165573;

    public static int config_dp357 = 2131165574;

    public static int config_dp358 = 2131165575;

    public static int config_dp359 = 2131165576;

    public static int config_dp36 = 2131165577;

    public static int config_dp360 = 2131165578;

    public static int config_dp361 = 2131165579;

    public static int config_dp362 = 2131165580;

    public static int config_dp363 = 2131165581;

    public static int config_dp364 = 2131165582;

    public static int config_dp365 = 2131165583;

    public static int config_dp366 = 2131165584;

    public static int config_dp367 = 2131165585;

    public static int config_dp368 = 2131165586;

    public static int config_dp369 = 2131165587;

    public static int config_dp37 = 2131165588;

    public static int config_dp370 = 2131165589;

    public static int config_dp371 = 2131165590;

    public static int config_dp372 = 2131165591;

    public static int config_dp373 = 2131165592;

    public static int config_dp374 = 2131165593;

    public static int config_dp375 = 2131165594;

    public static int config_dp376 = 2131165595;

    public static int config_dp377 = 2131165596;

    public static int config_dp378 = 2131165597;

    public static int config_dp379 = 2131165598;

    public static int config_dp38 = 2131165599;

    public static int config_dp380 = 2131165600;

    public static int config_dp381 = 2131165601;

    public static int config_dp382 = 2131165602;

    public static int config_dp383 = 2131165603;

    public static int config_dp384 = 2131165604;

    public static int config_dp385 = 2131165605;

    public static int config_dp386 = 2131165606;

    public static int config_dp387 = 2131165607;

    public static int config_dp388 = 2131165608;

    public static int config_dp389 = 2131165609;

    public static int config_dp39 = 2131165610;

    public static int config_dp390 = 2131165611;

    public static int config_dp391 = 2131165612;

    public static int config_dp392 = 2131165613;

    public static int config_dp393 = 2131165614;

    public static int config_dp394 = 2131165615;

    public static int config_dp395 = 2131165616;

    public static int config_dp396 = 2131165617;

    public static int config_dp397 = 2131165618;

    public static int config_dp398 = 2131165619;

    public static int config_dp399 = 2131165620;

    public static int config_dp4 = 2131165621;

    public static int config_dp40 = 2131165622;

    public static int config_dp400 = 2131165623;

    public static int config_dp401 = 2131165624;

    public static int config_dp402 = 2131165625;

    public static int config_dp403 = 2131165626;

    public static int config_dp404 = 2131165627;

    public static int config_dp405 = 2131165628;

    public static int config_dp406 = 2131165629;

    public static int config_dp407 = 2131165630;

    public static int config_dp408 = 2131165631;

    public static int config_dp409 = 2131165632;

    public static int config_dp41 = 2131165633;

    public static int config_dp410 = 2131165634;

    public static int config_dp411 = 2131165635;

    public static int config_dp412 = 2131165636;

    public static int config_dp413 = 2131165637;

    public static int config_dp414 = 2131165638;

    public static int config_dp415 = 2131165639;

    public static int config_dp416 = 2131165640;

    public static int config_dp417 = 2131165641;

    public static int config_dp418 = 2131165642;

    public static int config_dp419 = 2131165643;

    public static int config_dp42 = 2131165644;

    public static int config_dp420 = 2131165645;

    public static int config_dp421 = 2131165646;

    public static int config_dp422 = 2131165647;

    public static int config_dp423 = 2131165648;

    public static int config_dp424 = 2131165649;

    public static int config_dp425 = 2131165650;

    public static int config_dp426 = 2131165651;

    public static int config_dp427 = 2131165652;

    public static int config_dp428 = 2131165653;

    public static int config_dp429 = 2131165654;

    public static int config_dp43 = 2131165655;

    public static int config_dp430 = 2131165656;

    public static int config_dp431 = 2131165657;

    public static int config_dp432 = 2131165658;

    public static int config_dp433 = 2131165659;

    public static int config_dp434 = 2131165660;

    public static int config_dp435 = 2131165661;

    public static int config_dp436 = 2131165662;

    public static int config_dp437 = 2131165663;

    public static int config_dp438 = 2131165664;

    public static int config_dp439 = 2131165665;

    public static int config_dp44 = 2131165666;

    public static int config_dp440 = 2131165667;

    public static int config_dp441 = 2131165668;

    public static int config_dp442 = 2131165669;

    public static int config_dp443 = 2131165670;

    public static int config_dp444 = 2131165671;

    public static int config_dp445 = 2131165672;

    public static int config_dp446 = 2131165673;

    public static int config_dp447 = 2131165674;

    public static int config_dp448 = 2131165675;

    public static int config_dp449 = 2131165676;

    public static int config_dp45 = 2131165677;

    public static int config_dp450 = 2131165678;

    public static int config_dp451 = 2131165679;

    public static int config_dp452 = 2131165680;

    public static int config_dp453 = 2131165681;

    public static int config_dp454 = 2131165682;

    public static int config_dp455 = 2131165683;

    public static int config_dp456 = 2131165684;

    public static int config_dp457 = 2131165685;

    public static int config_dp458 = 2131165686;

    public static int config_dp459 = 2131165687;

    public static int config_dp46 = 2131165688;

    public static int config_dp460 = 2131165689;

    public static int config_dp461 = 2131165690;

    public static int config_dp462 = 2131165691;

    public static int config_dp463 = 2131165692;

    public static int config_dp464 = 2131165693;

    public static int config_dp465 = 2131165694;

    public static int config_dp466 = 2131165695;

    public static int config_dp467 = 2131165696;

    public static int config_dp468 = 2131165697;

    public static int config_dp469 = 2131165698;

    public static int config_dp47 = 2131165699;

    public static int config_dp470 = 2131165700;

    public static int config_dp471 = 2131165701;

    public static int config_dp472 = 2131165702;

    public static int config_dp473 = 2131165703;

    public static int config_dp474 = 2131165704;

    public static int config_dp475 = 2131165705;

    public static int config_dp476 = 2131165706;

    public static int config_dp477 = 2131165707;

    public static int config_dp478 = 2131165708;

    public static int config_dp479 = 2131165709;

    public static int config_dp48 = 2131165710;

    public static int config_dp480 = 2131165711;

    public static int config_dp481 = 2131165712;

    public static int config_dp482 = 2131165713;

    public static int config_dp483 = 2131165714;

    public static int config_dp484 = 2131165715;

    public static int config_dp485 = 2131165716;

    public static int config_dp486 = 2131165717;

    public static int config_dp487 = 2131165718;

    public static int config_dp488 = 2131165719;

    public static int config_dp489 = 2131165720;

    public static int config_dp49 = 2131165721;

    public static int config_dp490 = 2131165722;

    public static int config_dp491 = 2131165723;

    public static int config_dp492 = 2131165724;

    public static int config_dp493 = 2131165725;

    public static int config_dp494 = 2131165726;

    public static int config_dp495 = 2131165727;

    public static int config_dp496 = 2131165728;

    public static int config_dp497 = 2131165729;

    public static int config_dp498 = 2131165730;

    public static int config_dp499 = 2131165731;

    public static int config_dp5 = 2131165732;

    public static int config_dp50 = 2131165733;

    public static int config_dp500 = 2131165734;

    public static int config_dp501 = 2131165735;

    public static int config_dp502 = 2131165736;

    public static int config_dp503 = 2131165737;

    public static int config_dp504 = 2131165738;

    public static int config_dp505 = 2131165739;

    public static int config_dp506 = 2131165740;

    public static int config_dp507 = 2131165741;

    public static int config_dp508 = 2131165742;

    public static int config_dp509 = 2131165743;

    public static int config_dp51 = 2131165744;

    public static int config_dp510 = 2131165745;

    public static int config_dp511 = 2131165746;

    public static int config_dp512 = 2131165747;

    public static int config_dp513 = 2131165748;

    public static int config_dp514 = 2131165749;

    public static int config_dp515 = 2131165750;

    public static int config_dp516 = 2131165751;

    public static int config_dp517 = 2131165752;

    public static int config_dp518 = 2131165753;

    public static int config_dp519 = 2131165754;

    public static int config_dp52 = 2131165755;

    public static int config_dp520 = 2131165756;

    public static int config_dp521 = 2131165757;

    public static int config_dp522 = 2131165758;

    public static int config_dp523 = 2131165759;

    public static int config_dp524 = 2131165760;

    public static int config_dp525 = 2131165761;

    public static int config_dp526 = 2131165762;

    public static int config_dp527 = 2131165763;

    public static int config_dp528 = 2131165764;

    public static int config_dp529 = 2131165765;

    public static int config_dp53 = 2131165766;

    public static int config_dp530 = 2131165767;

    public static int config_dp531 = 2131165768;

    public static int config_dp532 = 2131165769;

    public static int config_dp533 = 2131165770;

    public static int config_dp534 = 2131165771;

    public static int config_dp535 = 2131165772;

    public static int config_dp536 = 2131165773;

    public static int config_dp537 = 2131165774;

    public static int config_dp538 = 2131165775;

    public static int config_dp539 = 2131165776;

    public static int config_dp54 = 2131165777;

    public static int config_dp540 = 2131165778;

    public static int config_dp541 = 2131165779;

    public static int config_dp542 = 2131165780;

    public static int config_dp543 = 2131165781;

    public static int config_dp544 = 2131165782;

    public static int config_dp545 = 2131165783;

    public static int config_dp546 = 2131165784;

    public static int config_dp547 = 2131165785;

    public static int config_dp548 = 2131165786;

    public static int config_dp549 = 2131165787;

    public static int config_dp55 = 2131165788;

    public static int config_dp550 = 2131165789;

    public static int config_dp551 = 2131165790;

    public static int config_dp552 = 2131165791;

    public static int config_dp553 = 2131165792;

    public static int config_dp554 = 2131165793;

    public static int config_dp555 = 2131165794;

    public static int config_dp556 = 2131165795;

    public static int config_dp557 = 2131165796;

    public static int config_dp558 = 2131165797;

    public static int config_dp559 = 2131165798;

    public static int config_dp56 = 2131165799;

    public static int config_dp560 = 2131165800;

    public static int config_dp561 = 2131165801;

    public static int config_dp562 = 2131165802;

    public static int config_dp563 = 2131165803;

    public static int config_dp564 = 2131165804;

    public static int config_dp565 = 2131165805;

    public static int config_dp566 = 2131165806;

    public static int config_dp567 = 2131165807;

    public static int config_dp568 = 2131165808;

    public static int config_dp569 = 2131165809;

    public static int config_dp57 = 2131165810;

    public static int config_dp570 = 2131165811;

    public static int config_dp571 = 2131165812;

    public static int config_dp572 = 2131165813;

    public static int config_dp573 = 2131165814;

    public static int config_dp574 = 2131165815;

    public static int config_dp575 = 2131165816;

    public static int config_dp576 = 2131165817;

    public static int config_dp577 = 2131165818;

    public static int config_dp578 = 2131165819;

    public static int config_dp579 = 2131165820;

    public static int config_dp58 = 2131165821;

    public static int config_dp580 = 2131165822;

    public static int config_dp581 = 2131165823;

    public static int config_dp582 = 2131165824;

    public static int config_dp583 = 2131165825;

    public static int config_dp584 = 2131165826;

    public static int config_dp585 = 2131165827;

    public static int config_dp586 = 2131165828;

    public static int config_dp587 = 2131165829;

    public static int config_dp588 = 2131165830;

    public static int config_dp589 = 2131165831;

    public static int config_dp59 = 2131165832;

    public static int config_dp590 = 2131165833;

    public static int config_dp591 = 2131165834;

    public static int config_dp592 = 2131165835;

    public static int config_dp593 = 2131165836;

    public static int config_dp594 = 2131165837;

    public static int config_dp595 = 2131165838;

    public static int config_dp596 = 2131165839;

    public static int config_dp597 = 2131165840;

    public static int config_dp598 = 2131165841;

    public static int config_dp599 = 2131165842;

    public static int config_dp6 = 2131165843;

    public static int config_dp60 = 2131165844;

    public static int config_dp600 = 2131165845;

    public static int config_dp601 = 2131165846;

    public static int config_dp602 = 2131165847;

    public static int config_dp603 = 2131165848;

    public static int config_dp604 = 2131165849;

    public static int config_dp605 = 2131165850;

    public static int config_dp606 = 2131165851;

    public static int config_dp607 = 2131165852;

    public static int config_dp608 = 2131165853;

    public static int config_dp609 = 2131165854;

    public static int config_dp61 = 2131165855;

    public static int config_dp610 = 2131165856;

    public static int config_dp611 = 2131165857;

    public static int config_dp612 = 2131165858;

    public static int config_dp613 = 2131165859;

    public static int config_dp614 = 2131165860;

    public static int config_dp615 = 2131165861;

    public static int config_dp616 = 2131165862;

    public static int config_dp617 = 2131165863;

    public static int config_dp618 = 2131165864;

    public static int config_dp619 = 2131165865;

    public static int config_dp62 = 2131165866;

    public static int config_dp620 = 2131165867;

    public static int config_dp621 = 2131165868;

    public static int config_dp622 = 2131165869;

    public static int config_dp623 = 2131165870;

    public static int config_dp624 = 2131165871;

    public static int config_dp625 = 2131165872;

    public static int config_dp626 = 2131165873;

    public static int config_dp627 = 2131165874;

    public static int config_dp628 = 2131165875;

    public static int config_dp629 = 2131165876;

    public static int config_dp63 = 2131165877;

    public static int config_dp630 = 2131165878;

    public static int config_dp631 = 2131165879;

    public static int config_dp632 = 2131165880;

    public static int config_dp633 = 2131165881;

    public static int config_dp634 = 2131165882;

    public static int config_dp635 = 2131165883;

    public static int config_dp636 = 2131165884;

    public static int config_dp637 = 2131165885;

    public static int config_dp638 = 2131165886;

    public static int config_dp639 = 2131165887;

    public static int config_dp64 = 2131165888;

    public static int config_dp640 = 2131165889;

    public static int config_dp641 = 2131165890;

    public static int config_dp642 = 2131165891;

    public static int config_dp643 = 2131165892;

    public static int config_dp644 = 2131165893;

    public static int config_dp645 = 2131165894;

    public static int config_dp646 = 2131165895;

    public static int config_dp647 = 2131165896;

    public static int config_dp648 = 2131165897;

    public static int config_dp649 = 2131165898;

    public static int config_dp65 = 2131165899;

    public static int config_dp650 = 2131165900;

    public static int config_dp651 = 2131165901;

    public static int config_dp652 = 2131165902;

    public static int config_dp653 = 2131165903;

    public static int config_dp654 = 2131165904;

    public static int config_dp655 = 2131165905;

    public static int config_dp656 = 2131165906;

    public static int config_dp657 = 2131165907;

    public static int config_dp658 = 2131165908;

    public static int config_dp659 = 2131165909;

    public static int config_dp66 = 2131165910;

    public static int config_dp660 = 2131165911;

    public static int config_dp661 = 2131165912;

    public static int config_dp662 = 2131165913;

    public static int config_dp663 = 2131165914;

    public static int config_dp664 = 2131165915;

    public static int config_dp665 = 2131165916;

    public static int config_dp666 = 2131165917;

    public static int config_dp667 = 2131165918;

    public static int config_dp668 = 2131165919;

    public static int config_dp669 = 2131165920;

    public static int config_dp67 = 2131165921;

    public static int config_dp670 = 2131165922;

    public static int config_dp671 = 2131165923;

    public static int config_dp672 = 2131165924;

    public static int config_dp673 = 2131165925;

    public static int config_dp674 = 2131165926;

    public static int config_dp675 = 2131165927;

    public static int config_dp676 = 2131165928;

    public static int config_dp677 = 2131165929;

    public static int config_dp678 = 2131165930;

    public static int config_dp679 = 2131165931;

    public static int config_dp68 = 2131165932;

    public static int config_dp680 = 2131165933;

    public static int config_dp681 = 2131165934;

    public static int config_dp682 = 2131165935;

    public static int config_dp683 = 2131165936;

    public static int config_dp684 = 2131165937;

    public static int config_dp685 = 2131165938;

    public static int config_dp686 = 2131165939;

    public static int config_dp687 = 2131165940;

    public static int config_dp688 = 2131165941;

    public static int config_dp689 = 2131165942;

    public static int config_dp69 = 2131165943;

    public static int config_dp690 = 2131165944;

    public static int config_dp691 = 2131165945;

    public static int config_dp692 = 2131165946;

    public static int config_dp693 = 2131165947;

    public static int config_dp694 = 2131165948;

    public static int config_dp695 = 2131165949;

    public static int config_dp696 = 2131165950;

    public static int config_dp697 = 2131165951;

    public static int config_dp698 = 2131165952;

    public static int config_dp699 = 2131165953;

    public static int config_dp7 = 2131165954;

    public static int config_dp70 = 2131165955;

    public static int config_dp700 = 2131165956;

    public static int config_dp701 = 2131165957;

    public static int config_dp702 = 2131165958;

    public static int config_dp703 = 2131165959;

    public static int config_dp704 = 2131165960;

    public static int config_dp705 = 2131165961;

    public static int config_dp706 = 2131165962;

    public static int config_dp707 = 2131165963;

    public static int config_dp708 = 2131165964;

    public static int config_dp709 = 2131165965;

    public static int config_dp71 = 2131165966;

    public static int config_dp710 = 2131165967;

    public static int config_dp711 = 2131165968;

    public static int config_dp712 = 2131165969;

    public static int config_dp713 = 2131165970;

    public static int config_dp714 = 2131165971;

    public static int config_dp715 = 2131165972;

    public static int config_dp716 = 2131165973;

    public static int config_dp717 = 2131165974;

    public static int config_dp718 = 2131165975;

    public static int config_dp719 = 2131165976;

    public static int config_dp72 = 2131165977;

    public static int config_dp720 = 2131165978;

    public static int config_dp721 = 2131165979;

    public static int config_dp722 = 2131165980;

    public static int config_dp723 = 2131165981;

    public static int config_dp724 = 2131165982;

    public static int config_dp725 = 2131165983;

    public static int config_dp726 = 2131165984;

    public static int config_dp727 = 2131165985;

    public static int config_dp728 = 2131165986;

    public static int config_dp729 = 2131165987;

    public static int config_dp73 = 2131165988;

    public static int config_dp730 = 2131165989;

    public static int config_dp731 = 2131165990;

    public static int config_dp732 = 2131165991;

    public static int config_dp733 = 2131165992;

    public static int config_dp734 = 2131165993;

    public static int config_dp735 = 2131165994;

    public static int config_dp736 = 2131165995;

    public static int config_dp737 = 2131165996;

    public static int config_dp738 = 2131165997;

    public static int config_dp739 = 2131165998;

    public static int config_dp74 = 2131165999;

    public static int config_dp740 = 2131166000;

    public static int config_dp741 = 2131166001;

    public static int config_dp742 = 2131166002;

    public static int config_dp743 = 2131166003;

    public static int config_dp744 = 2131166004;

    public static int config_dp745 = 2131166005;

    public static int config_dp746 = 2131166006;

    public static int config_dp747 = 2131166007;

    public static int config_dp748 = 2131166008;

    public static int config_dp749 = 2131166009;

    public static int config_dp75 = 2131166010;

    public static int config_dp750 = 2131166011;

    public static int config_dp751 = 2131166012;

    public static int config_dp752 = 2131166013;

    public static int config_dp753 = 2131166014;

    public static int config_dp754 = 2131166015;

    public static int config_dp755 = 2131166016;

    public static int config_dp756 = 2131166017;

    public static int config_dp757 = 2131166018;

    public static int config_dp758 = 2131166019;

    public static int config_dp759 = 2131166020;

    public static int config_dp76 = 2131166021;

    public static int config_dp760 = 2131166022;

    public static int config_dp761 = 2131166023;

    public static int config_dp762 = 2131166024;

    public static int config_dp763 = 2131166025;

    public static int config_dp764 = 2131166026;

    public static int config_dp765 = 2131166027;

    public static int config_dp766 = 2131166028;

    public static int config_dp767 = 2131166029;

    public static int config_dp768 = 2131166030;

    public static int config_dp769 = 2131166031;

    public static int config_dp77 = 2131166032;

    public static int config_dp770 = 2131166033;

    public static int config_dp771 = 2131166034;

    public static int config_dp772 = 2131166035;

    public static int config_dp773 = 2131166036;

    public static int config_dp774 = 2131166037;

    public static int config_dp775 = 2131166038;

    public static int config_dp776 = 2131166039;

    public static int config_dp777 = 2131166040;

    public static int config_dp778 = 2131166041;

    public static int config_dp779 = 2131166042;

    public static int config_dp78 = 2131166043;

    public static int config_dp780 = 2131166044;

    public static int config_dp781 = 2131166045;

    public static int config_dp782 = 2131166046;

    public static int config_dp783 = 2131166047;

    public static int config_dp784 = 2131166048;

    public static int config_dp785 = 2131166049;

    public static int config_dp786 = 2131166050;

    public static int config_dp787 = 2131166051;

    public static int config_dp788 = 2131166052;

    public static int config_dp789 = 2131166053;

    public static int config_dp79 = 2131166054;

    public static int config_dp790 = 2131166055;

    public static int config_dp791 = 2131166056;

    public static int config_dp792 = 2131166057;

    public static int config_dp793 = 2131166058;

    public static int config_dp794 = 2131166059;

    public static int config_dp795 = 2131166060;

    public static int config_dp796 = 2131166061;

    public static int config_dp797 = 2131166062;

    public static int config_dp798 = 2131166063;

    public static int config_dp799 = 2131166064;

    public static int config_dp8 = 2131166065;

    public static int config_dp80 = 2131166066;

    public static int config_dp800 = 2131166067;

    public static int config_dp801 = 2131166068;

    public static int config_dp802 = 2131166069;

    public static int config_dp803 = 2131166070;

    public static int config_dp804 = 2131166071;

    public static int config_dp805 = 2131166072;

    public static int config_dp806 = 2131166073;

    public static int config_dp807 = 2131166074;

    public static int config_dp808 = 2131166075;

    public static int config_dp809 = 2131166076;

    public static int config_dp81 = 2131166077;

    public static int config_dp810 = 2131166078;

    public static int config_dp811 = 2131166079;

    public static int config_dp812 = 2131166080;

    public static int config_dp813 = 2131166081;

    public static int config_dp814 = 2131166082;

    public static int config_dp815 = 2131166083;

    public static int config_dp816 = 2131166084;

    public static int config_dp817 = 2131166085;

    public static int config_dp818 = 2131166086;

    public static int config_dp819 = 2131166087;

    public static int config_dp82 = 2131166088;

    public static int config_dp820 = 2131166089;

    public static int config_dp821 = 2131166090;

    public static int config_dp822 = 2131166091;

    public static int config_dp823 = 2131166092;

    public static int config_dp824 = 2131166093;

    public static int config_dp825 = 2131166094;

    public static int config_dp826 = 2131166095;

    public static int config_dp827 = 2131166096;

    public static int config_dp828 = 2131166097;

    public static int config_dp829 = 2131166098;

    public static int config_dp83 = 2131166099;

    public static int config_dp830 = 2131166100;

    public static int config_dp831 = 2131166101;

    public static int config_dp832 = 2131166102;

    public static int config_dp833 = 2131166103;

    public static int config_dp834 = 2131166104;

    public static int config_dp835 = 2131166105;

    public static int config_dp836 = 2131166106;

    public static int config_dp837 = 2131166107;

    public static int config_dp838 = 2131166108;

    public static int config_dp839 = 2131166109;

    public static int config_dp84 = 2131166110;

    public static int config_dp840 = 2131166111;

    public static int config_dp841 = 2131166112;

    public static int config_dp842 = 2131166113;

    public static int config_dp843 = 2131166114;

    public static int config_dp844 = 2131166115;

    public static int config_dp845 = 2131166116;

    public static int config_dp846 = 2131166117;

    public static int config_dp847 = 2131166118;

    public static int config_dp848 = 2131166119;

    public static int config_dp849 = 2131166120;

    public static int config_dp85 = 2131166121;

    public static int config_dp850 = 2131166122;

    public static int config_dp851 = 2131166123;

    public static int config_dp852 = 2131166124;

    public static int config_dp853 = 2131166125;

    public static int config_dp854 = 2131166126;

    public static int config_dp855 = 2131166127;

    public static int config_dp856 = 2131166128;

    public static int config_dp857 = 2131166129;

    public static int config_dp858 = 2131166130;

    public static int config_dp859 = 2131166131;

    public static int config_dp86 = 2131166132;

    public static int config_dp860 = 2131166133;

    public static int config_dp861 = 2131166134;

    public static int config_dp862 = 2131166135;

    public static int config_dp863 = 2131166136;

    public static int config_dp864 = 2131166137;

    public static int config_dp865 = 2131166138;

    public static int config_dp866 = 2131166139;

    public static int config_dp867 = 2131166140;

    public static int config_dp868 = 2131166141;

    public static int config_dp869 = 2131166142;

    public static int config_dp87 = 2131166143;

    public static int config_dp870 = 2131166144;

    public static int config_dp871 = 2131166145;

    public static int config_dp872 = 2131166146;

    public static int config_dp873 = 2131166147;

    public static int config_dp874 = 2131166148;

    public static int config_dp875 = 2131166149;

    public static int config_dp876 = 2131166150;

    public static int config_dp877 = 2131166151;

    public static int config_dp878 = 2131166152;

    public static int config_dp879 = 2131166153;

    public static int config_dp88 = 2131166154;

    public static int config_dp880 = 2131166155;

    public static int config_dp881 = 2131166156;

    public static int config_dp882 = 2131166157;

    public static int config_dp883 = 2131166158;

    public static int config_dp884 = 2131166159;

    public static int config_dp885 = 2131166160;

    public static int config_dp886 = 2131166161;

    public static int config_dp887 = 2131166162;

    public static int config_dp888 = 2131166163;

    public static int config_dp889 = 2131166164;

    public static int config_dp89 = 2131166165;

    public static int config_dp890 = 2131166166;

    public static int config_dp891 = 2131166167;

    public static int config_dp892 = 2131166168;

    public static int config_dp893 = 2131166169;

    public static int config_dp894 = 2131166170;

    public static int config_dp895 = 2131166171;

    public static int config_dp896 = 2131166172;

    public static int config_dp897 = 2131166173;

    public static int config_dp898 = 2131166174;

    public static int config_dp899 = 2131166175;

    public static int config_dp9 = 2131166176;

    public static int config_dp90 = 2131166177;

    public static int config_dp900 = 2131166178;

    public static int config_dp901 = 2131166179;

    public static int config_dp902 = 2131166180;

    public static int config_dp903 = 2131166181;

    public static int config_dp904 = 2131166182;

    public static int config_dp905 = 2131166183;

    public static int config_dp906 = 2131166184;

    public static int config_dp907 = 2131166185;

    public static int config_dp908 = 2131166186;

    public static int config_dp909 = 2131166187;

    public static int config_dp91 = 2131166188;

    public static int config_dp910 = 2131166189;

    public static int config_dp911 = 2131166190;

    public static int config_dp912 = 2131166191;

    public static int config_dp913 = 2131166192;

    public static int config_dp914 = 2131166193;

    public static int config_dp915 = 2131166194;

    public static int config_dp916 = 2131166195;

    public static int config_dp917 = 2131166196;

    public static int config_dp918 = 2131166197;

    public static int config_dp919 = 2131166198;

    public static int config_dp92 = 2131166199;

    public static int config_dp920 = 2131166200;

    public static int config_dp921 = 2131166201;

    public static int config_dp922 = 2131166202;

    public static int config_dp923 = 2131166203;

    public static int config_dp924 = 2131166204;

    public static int config_dp925 = 2131166205;

    public static int config_dp926 = 2131166206;

    public static int config_dp927 = 2131166207;

    public static int config_dp928 = 2131166208;

    public static int config_dp929 = 2131166209;

    public static int config_dp93 = 2131166210;

    public static int config_dp930 = 2131166211;

    public static int config_dp931 = 2131166212;

    public static int config_dp932 = 2131166213;

    public static int config_dp933 = 2131166214;

    public static int config_dp934 = 2131166215;

    public static int config_dp935 = 2131166216;

    public static int config_dp936 = 2131166217;

    public static int config_dp937 = 2131166218;

    public static int config_dp938 = 2131166219;

    public static int config_dp939 = 2131166220;

    public static int config_dp94 = 2131166221;

    public static int config_dp940 = 2131166222;

    public static int config_dp941 = 2131166223;

    public static int config_dp942 = 2131166224;

    public static int config_dp943 = 2131166225;

    public static int config_dp944 = 2131166226;

    public static int config_dp945 = 2131166227;

    public static int config_dp946 = 2131166228;

    public static int config_dp947 = 2131166229;

    public static int config_dp948 = 2131166230;

    public static int config_dp949 = 2131166231;

    public static int config_dp95 = 2131166232;

    public static int config_dp950 = 2131166233;

    public static int config_dp951 = 2131166234;

    public static int config_dp952 = 2131166235;

    public static int config_dp953 = 2131166236;

    public static int config_dp954 = 2131166237;

    public static int config_dp955 = 2131166238;

    public static int config_dp956 = 2131166239;

    public static int config_dp957 = 2131166240;

    public static int config_dp958 = 2131166241;

    public static int config_dp959 = 2131166242;

    public static int config_dp96 = 2131166243;

    public static int config_dp960 = 2131166244;

    public static int config_dp961 = 2131166245;

    public static int config_dp962 = 2131166246;

    public static int config_dp963 = 2131166247;

    public static int config_dp964 = 2131166248;

    public static int config_dp965 = 2131166249;

    public static int config_dp966 = 2131166250;

    public static int config_dp967 = 2131166251;

    public static int config_dp968 = 2131166252;

    public static int config_dp969 = 2131166253;

    public static int config_dp97 = 2131166254;

    public static int config_dp970 = 2131166255;

    public static int config_dp971 = 2131166256;

    public static int config_dp972 = 2131166257;

    public static int config_dp973 = 2131166258;

    public static int config_dp974 = 2131166259;

    public static int config_dp975 = 2131166260;

    public static int config_dp976 = 2131166261;

    public static int config_dp977 = 2131166262;

    public static int config_dp978 = 2131166263;

    public static int config_dp979 = 2131166264;

    public static int config_dp98 = 2131166265;

    public static int config_dp980 = 2131166266;

    public static int config_dp981 = 2131166267;

    public static int config_dp982 = 2131166268;

    public static int config_dp983 = 2131166269;

    public static int config_dp984 = 2131166270;

    public static int config_dp985 = 2131166271;

    public static int config_dp986 = 2131166272;

    public static int config_dp987 = 2131166273;

    public static int config_dp988 = 2131166274;

    public static int config_dp989 = 2131166275;

    public static int config_dp99 = 2131166276;

    public static int config_dp990 = 2131166277;

    public static int config_dp991 = 2131166278;

    public static int config_dp992 = 2131166279;

    public static int config_dp993 = 2131166280;

    public static int config_dp994 = 2131166281;

    public static int config_dp995 = 2131166282;

    public static int config_dp996 = 2131166283;

    public static int config_dp997 = 2131166284;

    public static int config_dp998 = 2131166285;

    public static int config_dp999 = 2131166286;

    public static int config_sp0 = 2131166287;

    public static int config_sp1 = 2131166288;

    public static int config_sp10 = 2131166289;

    public static int config_sp11 = 2131166290;

    public static int config_sp12 = 2131166291;

    public static int config_sp13 = 2131166292;

    public static int config_sp14 = 2131166293;

    public static int config_sp15 = 2131166294;

    public static int config_sp16 = 2131166295;

    public static int config_sp17 = 2131166296;

    public static int config_sp18 = 2131166297;

    public static int config_sp19 = 2131166298;

    public static int config_sp2 = 2131166299;

    public static int config_sp20 = 2131166300;

    public static int config_sp21 = 2131166301;

    public static int config_sp22 = 2131166302;

    public static int config_sp23 = 2131166303;

    public static int config_sp24 = 2131166304;

    public static int config_sp25 = 2131166305;

    public static int config_sp26 = 2131166306;

    public static int config_sp27 = 2131166307;

    public static int config_sp28 = 2131166308;

    public static int config_sp29 = 2131166309;

    public static int config_sp3 = 2131166310;

    public static int config_sp30 = 2131166311;

    public static int config_sp31 = 2131166312;

    public static int config_sp32 = 2131166313;

    public static int config_sp33 = 2131166314;

    public static int config_sp34 = 2131166315;

    public static int config_sp35 = 2131166316;

    public static int config_sp36 = 2131166317;

    public static int config_sp37 = 2131166318;

    public static int config_sp38 = 2131166319;

    public static int config_sp39 = 2131166320;

    public static int config_sp4 = 2131166321;

    public static int config_sp40 = 2131166322;

    public static int config_sp41 = 2131166323;

    public static int config_sp42 = 2131166324;

    public static int config_sp43 = 2131166325;

    public static int config_sp44 = 2131166326;

    public static int config_sp45 = 2131166327;

    public static int config_sp46 = 2131166328;

    public static int config_sp47 = 2131166329;

    public static int config_sp48 = 2131166330;

    public static int config_sp49 = 2131166331;

    public static int config_sp5 = 2131166332;

    public static int config_sp50 = 2131166333;

    public static int config_sp51 = 2131166334;

    public static int config_sp52 = 2131166335;

    public static int config_sp53 = 2131166336;

    public static int config_sp54 = 2131166337;

    public static int config_sp55 = 2131166338;

    public static int config_sp56 = 2131166339;

    public static int config_sp57 = 2131166340;

    public static int config_sp58 = 2131166341;

    public static int config_sp59 = 2131166342;

    public static int config_sp6 = 2131166343;

    public static int config_sp60 = 2131166344;

    public static int config_sp61 = 2131166345;

    public static int config_sp62 = 2131166346;

    public static int config_sp63 = 2131166347;

    public static int config_sp64 = 2131166348;

    public static int config_sp65 = 2131166349;

    public static int config_sp66 = 2131166350;

    public static int config_sp67 = 2131166351;

    public static int config_sp68 = 2131166352;

    public static int config_sp69 = 2131166353;

    public static int config_sp7 = 2131166354;

    public static int config_sp70 = 2131166355;

    public static int config_sp71 = 2131166356;

    public static int config_sp72 = 2131166357;

    public static int config_sp73 = 2131166358;

    public static int config_sp74 = 2131166359;

    public static int config_sp75 = 2131166360;

    public static int config_sp76 = 2131166361;

    public static int config_sp77 = 2131166362;

    public static int config_sp78 = 2131166363;

    public static int config_sp79 = 2131166364;

    public static int config_sp8 = 2131166365;

    public static int config_sp80 = 2131166366;

    public static int config_sp81 = 2131166367;

    public static int config_sp82 = 2131166368;

    public static int config_sp83 = 2131166369;

    public static int config_sp84 = 2131166370;

    public static int config_sp85 = 2131166371;

    public static int config_sp86 = 2131166372;

    public static int config_sp87 = 2131166373;

    public static int config_sp88 = 2131166374;

    public static int config_sp89 = 2131166375;

    public static int config_sp9 = 2131166376;

    public static int config_sp90 = 2131166377;

    public static int config_sp91 = 2131166378;

    public static int config_sp92 = 2131166379;

    public static int config_sp93 = 2131166380;

    public static int config_sp94 = 2131166381;

    public static int config_sp95 = 2131166382;

    public static int config_sp96 = 2131166383;

    public static int config_sp97 = 2131166384;

    public static int config_sp98 = 2131166385;

    public static int config_sp99 = 2131166386;

    public static int dialog_common_height = 2131166436;

    public static int dialog_common_width = 2131166437;

    public static int dip_1 = 2131166438;

    public static int dip_10 = 2131166439;

    public static int dip_100 = 2131166440;

    public static int dip_11 = 2131166441;

    public static int dip_12 = 2131166442;

    public static int dip_124 = 2131166443;

    public static int dip_13 = 2131166444;

    public static int dip_14 = 2131166445;

    public static int dip_15 = 2131166446;

    public static int dip_16 = 2131166447;

    public static int dip_17 = 2131166448;

    public static int dip_18 = 2131166449;

    public static int dip_2 = 2131166450;

    public static int dip_20 = 2131166451;

    public static int dip_21 = 2131166452;

    public static int dip_22 = 2131166453;

    public static int dip_23 = 2131166454;

    public static int dip_24 = 2131166455;

    public static int dip_25 = 2131166456;

    public static int dip_3 = 2131166457;

    public static int dip_30 = 2131166458;

    public static int dip_300 = 2131166459;

    public static int dip_32 = 2131166460;

    public static int dip_35 = 2131166461;

    public static int dip_36 = 2131166462;

    public static int dip_4 = 2131166463;

    public static int dip_40 = 2131166464;

    public static int dip_42 = 2131166465;

    public static int dip_45 = 2131166466;

    public static int dip_47 = 2131166467;

    public static int dip_48 = 2131166468;

    public static int dip_5 = 2131166469;

    public static int dip_50 = 2131166470;

    public static int dip_56 = 2131166471;

    public static int dip_6 = 2131166472;

    public static int dip_60 = 2131166473;

    public static int dip_65 = 2131166474;

    public static int dip_79 = 2131166475;

    public static int dip_8 = 2131166476;

    public static int sp_10 = 2131167199;

    public static int sp_11 = 2131167200;

    public static int sp_12 = 2131167201;

    public static int sp_13 = 2131167202;

    public static int sp_14 = 2131167203;

    public static int sp_15 = 2131167204;

    public static int sp_16 = 2131167205;

    public static int sp_17 = 2131167206;

    public static int sp_18 = 2131167207;

    public static int sp_19 = 2131167208;

    public static int sp_20 = 2131167209;

    public static int sp_21 = 2131167210;

    public static int sp_22 = 2131167211;

    public static int sp_24 = 2131167212;

    public static int sp_28 = 2131167213;

    public static int sp_32 = 2131167214;

    public static int sp_8 = 2131167215;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ai_study_common_back = 2131230877;

    public static int common_back_black = 2131230997;

    public static int common_base_dialog_bg = 2131230998;

    public static int common_bg = 2131230999;

    public static int common_bg_base_dialog = 2131231000;

    public static int common_black_bottom_corner_80 = 2131231001;

    public static int common_black_corner_80 = 2131231002;

    public static int common_btn_card_major_disable_shape = 2131231003;

    public static int common_btn_card_major_enable_shape = 2131231004;

    public static int common_btn_card_major_selector = 2131231005;

    public static int common_btn_card_secondary_shape = 2131231006;

    public static int common_btn_common_green_auto = 2131231007;

    public static int common_btn_common_major = 2131231008;

    public static int common_btn_common_major_auto = 2131231009;

    public static int common_btn_common_major_oval_auto = 2131231010;

    public static int common_btn_common_major_small = 2131231011;

    public static int common_btn_common_secondary_auto = 2131231012;

    public static int common_btn_common_secondary_solid = 2131231013;

    public static int common_btn_common_secondary_solid_small = 2131231014;

    public static int common_btn_common_secondary_stroke = 2131231015;

    public static int common_btn_common_thirdly_small = 2131231016;

    public static int common_btn_common_white_auto = 2131231017;

    public static int common_btn_dialog_major = 2131231018;

    public static int common_btn_dialog_secondary = 2131231019;

    public static int common_btn_shine = 2131231020;

    public static int common_btn_stroke_background_disabled = 2131231021;

    public static int common_btn_stroke_background_enabled = 2131231022;

    public static int common_bubble_arrow_box = 2131231023;

    public static int common_card_cover_placeholder = 2131231024;

    public static int common_card_progress_round = 2131231025;

    public static int common_check_box = 2131231026;

    public static int common_checkbox_no = 2131231027;

    public static int common_checkbox_ok = 2131231028;

    public static int common_child_dialog_large_bg = 2131231029;

    public static int common_child_dialog_small_bg = 2131231030;

    public static int common_children_ai_lesson_text_study_bg_false = 2131231031;

    public static int common_config_bg_btn_gray = 2131231032;

    public static int common_config_bg_btn_gray_small = 2131231033;

    public static int common_config_bg_btn_major = 2131231034;

    public static int common_config_bg_btn_major_small = 2131231035;

    public static int common_config_bg_btn_secondary = 2131231036;

    public static int common_config_bg_btn_secondary_small = 2131231037;

    public static int common_config_header_back = 2131231038;

    public static int common_config_header_close = 2131231039;

    public static int common_config_header_refresh = 2131231040;

    public static int common_config_header_setting = 2131231041;

    public static int common_default_avatar_gray_icon = 2131231042;

    public static int common_dialog_bg = 2131231043;

    public static int common_dialog_close = 2131231044;

    public static int common_dialog_left_balloon = 2131231045;

    public static int common_dialog_left_btn_bg = 2131231046;

    public static int common_dialog_right_balloon = 2131231047;

    public static int common_dialog_right_btn_bg = 2131231048;

    public static int common_dialog_top_img = 2131231049;

    public static int common_gray_button = 2131231050;

    public static int common_ic_close_15 = 2131231052;

    public static int common_icon_loading = 2131231053;

    public static int common_img_dialog_close_bg = 2131231054;

    public static int common_learn_default_img_error = 2131231055;

    public static int common_loading_anim = 2131231057;

    public static int common_loading_icon = 2131231058;

    public static int common_no_booked_bj = 2131231059;

    public static int common_no_booked_button = 2131231060;

    public static int common_no_child_image = 2131231061;

    public static int common_no_data_image = 2131231062;

    public static int common_no_login_image = 2131231063;

    public static int common_no_network_image = 2131231064;

    public static int common_normal_header_return_black = 2131231065;

    public static int common_normal_header_return_white = 2131231066;

    public static int common_orange_button = 2131231067;

    public static int common_progress_loading_anim = 2131231068;

    public static int common_progress_rotate_icon = 2131231069;

    public static int common_select_icon = 2131231070;

    public static int common_shape_round_translucent_r20 = 2131231071;

    public static int common_shape_stroke_white2_40 = 2131231072;

    public static int common_star_normal_icon = 2131231073;

    public static int common_star_pressed_icon = 2131231074;

    public static int common_student_default_icon = 2131231075;

    public static int common_teacher_default_icon = 2131231076;

    public static int common_ui_round_toast_bg = 2131231078;

    public static int common_ui_toast_bg = 2131231079;

    public static int common_verify_bottom_line_shape = 2131231080;

    public static int common_vkeditext_bj = 2131231081;

    public static int common_yellow_button = 2131231082;

    public static int ic_default_avatar_circle = 2131231341;

    public static int ic_default_boy_circle_icon = 2131231342;

    public static int ic_default_boy_photo_icon = 2131231343;

    public static int ic_default_girl_photo_icon = 2131231344;

    public static int ic_default_photo_icon = 2131231345;

    public static int no_network = 2131231579;

    private drawable() {
    }
  }

  public static final class font {
    public static int montserrat_bold = 2131296256;

    public static int montserrat_medium = 2131296257;

    public static int montserrat_regular = 2131296258;

    public static int montserrat_semi_bold = 2131296259;

    private font() {
    }
  }

  public static final class id {
    public static int ImageButton = 2131361799;

    public static int TextView = 2131361813;

    public static int auto = 2131361943;

    public static int bold = 2131361967;

    public static int btn_back = 2131361988;

    public static int btn_cancel = 2131361989;

    public static int btn_confirm = 2131361992;

    public static int btn_refresh = 2131361997;

    public static int btn_sub_menu = 2131361999;

    public static int check_mail_login = 2131362030;

    public static int color = 2131362050;

    public static int common_dialog_top_img = 2131362055;

    public static int common_error_btn_negative = 2131362056;

    public static int common_error_btn_positive = 2131362057;

    public static int common_error_tips_image = 2131362058;

    public static int common_error_tips_text = 2131362059;

    public static int common_progress_icon = 2131362060;

    public static int content_container = 2131362075;

    public static int dialog_common_desc = 2131362152;

    public static int dialog_common_desc_scroll = 2131362153;

    public static int dialog_container = 2131362154;

    public static int dialog_left_btn = 2131362155;

    public static int dialog_right_btn = 2131362159;

    public static int dialog_title = 2131362160;

    public static int drop = 2131362184;

    public static int expand_collapse = 2131362269;

    public static int expandable_text = 2131362270;

    public static int fill = 2131362279;

    public static int footer_progress = 2131362311;

    public static int header_progress = 2131362386;

    public static int header_title = 2131362387;

    public static int horizontal = 2131362437;

    public static int iv_back = 2131362480;

    public static int iv_bg = 2131362484;

    public static int iv_left_balloon = 2131362502;

    public static int iv_right_balloon = 2131362514;

    public static int linear_btn = 2131362569;

    public static int ll_btn_container = 2131362584;

    public static int medium = 2131362655;

    public static int none = 2131362717;

    public static int notice_confirm = 2131362720;

    public static int number = 2131362725;

    public static int numberPassword = 2131362726;

    public static int off = 2131362727;

    public static int on = 2131362728;

    public static int password = 2131362760;

    public static int root_loading = 2131362840;

    public static int scale = 2131362857;

    public static int scale_down = 2131362858;

    public static int scroll_view = 2131362866;

    public static int slide = 2131362925;

    public static int swap = 2131362984;

    public static int text = 2131363007;

    public static int textCapCharacters = 2131363009;

    public static int thinWorm = 2131363033;

    public static int toolbar = 2131363053;

    public static int tv_content = 2131363085;

    public static int tv_footer_text = 2131363099;

    public static int tv_title = 2131363153;

    public static int vertical = 2131363174;

    public static int worm = 2131363238;

    private id() {
    }
  }

  public static final class layout {
    public static int common_base_dialog = 2131558464;

    public static int common_book_dilaog = 2131558465;

    public static int common_dialog_balloon_layout = 2131558468;

    public static int common_dialog_layout = 2131558469;

    public static int common_error_layout = 2131558470;

    public static int common_footer_loading = 2131558471;

    public static int common_header_loading = 2131558472;

    public static int common_header_no_setting = 2131558473;

    public static int common_normal_header = 2131558474;

    public static int common_progress_dialog = 2131558475;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int add_child_image_empty_bg = 2131755008;

    public static int arrow_shang = 2131755009;

    public static int arrow_xia = 2131755010;

    public static int common_circle_next_btn = 2131755011;

    public static int common_circle_not_next_btn = 2131755012;

    public static int vkg_course_type_default_icon = 2131755022;

    private mipmap() {
    }
  }

  public static final class style {
    public static int AppTheme_Immersive = 2132017164;

    public static int Base_AlertDialog = 2132017442;

    public static int CommonDialogTheme = 2132017447;

    public static int CommonDialogTheme_NoDim = 2132017448;

    public static int LightButtonStyle = 2132017489;

    public static int NewCheckBoxTheme = 2132017512;

    public static int Splash_Dialog_Theme = 2132017609;

    public static int Theme_ActivityDialogStyle = 2132017735;

    public static int Theme_App = 2132017736;

    public static int Theme_App_Translucent = 2132017737;

    public static int Theme_UpgradeActivityDialogStyle = 2132017843;

    public static int VKBase = 2132017961;

    public static int VKBase_EditTextStyle = 2132017962;

    public static int VKBase_TextViewStyle = 2132017963;

    public static int VKBase_Theme = 2132017964;

    public static int VKBase_Theme_Dialog = 2132017965;

    public static int VKBase_Theme_Dialog_Progress = 2132017966;

    public static int dialog_CommonDialogTheme = 2132018368;

    private style() {
    }
  }

  public static final class styleable {
    public static int AdaptiveFontSizeTextView_changeLine = 0x00000000;

    public static int AdaptiveFontSizeTextView_maxTextSize = 0x00000001;

    public static int AdaptiveFontSizeTextView_minTextSize = 0x00000002;

    public static int CodeInputView_ciGapWidth = 0x00000000;

    public static int CodeInputView_ciInputType = 0x00000001;

    public static int CodeInputView_ciItemBackground = 0x00000002;

    public static int CodeInputView_ciItemCount = 0x00000003;

    public static int CodeInputView_ciItemWidth = 0x00000004;

    public static int CodeInputView_ciSoftInputEnable = 0x00000005;

    public static int CodeInputView_ciTextColor = 0x00000006;

    public static int CodeInputView_ciTextSize = 0x00000007;

    public static int CommonHeader_showBack = 0x00000000;

    public static int CommonHeader_showRefresh = 0x00000001;

    public static int CommonHeader_showSubMenu = 0x00000002;

    public static int CommonHeader_titleText = 0x00000003;

    public static int CommonRatingBar_starCount = 0x00000000;

    public static int CommonRatingBar_starEmpty = 0x00000001;

    public static int CommonRatingBar_starFill = 0x00000002;

    public static int CommonRatingBar_starImageSize = 0x00000003;

    public static int CornerRelativeLayout_corner_radius = 0x00000000;

    public static int CornerRelativeLayout_corner_radius_left_bottom = 0x00000001;

    public static int CornerRelativeLayout_corner_radius_left_top = 0x00000002;

    public static int CornerRelativeLayout_corner_radius_right_bottom = 0x00000003;

    public static int CornerRelativeLayout_corner_radius_right_top = 0x00000004;

    public static int ExpandTextView_animAlphaStart = 0x00000000;

    public static int ExpandTextView_animDuration = 0x00000001;

    public static int ExpandTextView_collapseIndicator = 0x00000002;

    public static int ExpandTextView_expandCollapseToggleId = 0x00000003;

    public static int ExpandTextView_expandIndicator = 0x00000004;

    public static int ExpandTextView_expandToggleOnTextClick = 0x00000005;

    public static int ExpandTextView_expandToggleType = 0x00000006;

    public static int ExpandTextView_expandableTextId = 0x00000007;

    public static int ExpandTextView_maxCollapsedLines = 0x00000008;

    public static int FontTextView_font_style = 0x00000000;

    public static int IrregularCornerRelativeLayout_irregular_bezierFactor = 0x00000000;

    public static int IrregularCornerRelativeLayout_irregular_borderWidth = 0x00000001;

    public static int IrregularCornerRelativeLayout_irregular_leftBottomOffset = 0x00000002;

    public static int IrregularCornerRelativeLayout_irregular_leftTopOffset = 0x00000003;

    public static int IrregularCornerRelativeLayout_irregular_radius = 0x00000004;

    public static int IrregularCornerRelativeLayout_irregular_rightBottomOffset = 0x00000005;

    public static int IrregularCornerRelativeLayout_irregular_rightTopOffset = 0x00000006;

    public static int LoopingViewPager_autoScroll = 0x00000000;

    public static int LoopingViewPager_isInfinite = 0x00000001;

    public static int LoopingViewPager_scrollInterval = 0x00000002;

    public static int LoopingViewPager_viewpagerAspectRatio = 0x00000003;

    public static int LoopingViewPager_wrap_content = 0x00000004;

    public static int MaxHeightScrollView_max_height = 0x00000000;

    public static int MaxScrollView_maxHeight = 0x00000000;

    public static int PageIndicatorView_piv_animationDuration = 0x00000000;

    public static int PageIndicatorView_piv_animationType = 0x00000001;

    public static int PageIndicatorView_piv_autoVisibility = 0x00000002;

    public static int PageIndicatorView_piv_count = 0x00000003;

    public static int PageIndicatorView_piv_dynamicCount = 0x00000004;

    public static int PageIndicatorView_piv_fadeOnIdle = 0x00000005;

    public static int PageIndicatorView_piv_idleDuration = 0x00000006;

    public static int PageIndicatorView_piv_interactiveAnimation = 0x00000007;

    public static int PageIndicatorView_piv_orientation = 0x00000008;

    public static int PageIndicatorView_piv_padding = 0x00000009;

    public static int PageIndicatorView_piv_radius = 0x0000000a;

    public static int PageIndicatorView_piv_rtl_mode = 0x0000000b;

    public static int PageIndicatorView_piv_scaleFactor = 0x0000000c;

    public static int PageIndicatorView_piv_select = 0x0000000d;

    public static int PageIndicatorView_piv_selectedColor = 0x0000000e;

    public static int PageIndicatorView_piv_strokeWidth = 0x0000000f;

    public static int PageIndicatorView_piv_unselectedColor = 0x00000010;

    public static int PageIndicatorView_piv_viewPager = 0x00000011;

    public static int RollingTextView_android_gravity = 0x00000004;

    public static int RollingTextView_android_shadowColor = 0x00000006;

    public static int RollingTextView_android_shadowDx = 0x00000007;

    public static int RollingTextView_android_shadowDy = 0x00000008;

    public static int RollingTextView_android_shadowRadius = 0x00000009;

    public static int RollingTextView_android_text = 0x00000005;

    public static int RollingTextView_android_textAppearance = 0x00000000;

    public static int RollingTextView_android_textColor = 0x00000003;

    public static int RollingTextView_android_textSize = 0x00000001;

    public static int RollingTextView_android_textStyle = 0x00000002;

    public static int RollingTextView_duration = 0x0000000a;

    public static int[] AdaptiveFontSizeTextView = {
      2130968805, 2130969540, 2130969553
    };

    public static int[] CodeInputView = {
      2130968841, 2130968842, 2130968843, 2130968844,
      2130968845, 2130968846, 2130968847, 2130968848
    };

    public static int[] CommonHeader = {
      2130969836, 2130969845, 2130969846, 2130970137
    };

    public static int[] CommonRatingBar = {
      2130969949, 2130969950, 2130969951, 2130969952
    };

    public static int[] CornerRelativeLayout = {
      2130968989, 2130968990, 2130968991, 2130968992,
      2130968993
    };

    public static int[] ExpandTextView = {
      2130968642, 2130968643, 2130968877, 2130969107,
      2130969108, 2130969109, 2130969110, 2130969111,
      2130969534
    };

    public static int[] FontTextView = {
      2130969199
    };

    public static int[] IrregularCornerRelativeLayout = {
      2130969274, 2130969275, 2130969276, 2130969277,
      2130969278, 2130969279, 2130969280
    };

    public static int[] LoopingViewPager = {
      2130968660, 2130969281, 2130969801, 2130970214,
      2130970234
    };

    public static int[] MaxHeightScrollView = {
      2130969543
    };

    public static int[] MaxScrollView = {
      2130969535
    };

    public static int[] PageIndicatorView = {
      2130969658, 2130969659, 2130969660, 2130969661,
      2130969662, 2130969663, 2130969664, 2130969665,
      2130969666, 2130969667, 2130969668, 2130969669,
      2130969670, 2130969671, 2130969672, 2130969673,
      2130969674, 2130969675
    };

    public static int[] RollingTextView = {
      16842804, 16842901, 16842903, 16842904,
      16842927, 16843087, 16843105, 16843106,
      16843107, 16843108, 2130969072
    };

    private styleable() {
    }
  }
}
