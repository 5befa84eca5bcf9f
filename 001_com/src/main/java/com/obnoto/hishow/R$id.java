/*
 * Holds a fixed table of 654 named int constants in one final class, with no methods and no
 * mutable state. Every value has the upper sixteen bits 0x7f0a, and each entry's lower sixteen
 * bits differ from its neighbours'. Entries are listed by name in character-code order. That order
 * has nothing to do with the numbers, so adjacent lines rarely carry adjacent values and a value's
 * position cannot be inferred from its name. Other code uses the table only by naming a constant.
 * Nothing here is computed or changed at run time.
 */
package com.obnoto.hishow;

/**
 * The class is final and declares only static fields, so it cannot be subclassed and no code needs
 * an instance, although Java still supplies an implicit public no-argument constructor. Each field
 * is static final with a literal initializer, which makes it a constant variable. The compiler
 * copies its value into any class that names it, so a value changed here reaches that class only
 * after it is recompiled as well. Such constants are also legal switch case labels, and two labels
 * with equal values in one switch fail to compile.
 */
public final class R$id {
	/**
	 * This entry comes first because uppercase 'L' (code 76) sorts before every lowercase letter.
	 * As a worked number, 0x7f0a0000 is 127 * 16777216 + 10 * 65536 = 2131361792, so 0x7f0a008a is
	 * 2131361792 + 138 = 2131361930. That decimal is how the value appears when printed with
	 * Integer.toString, while Integer.toHexString gives 7f0a008a.
	 */
	public static final int LetterlistViewForFriend = 0x7f0a008a;
	/**
	 * aboutll sorts before aboutus by name, yet its value 0x7f0a01ba is one above aboutus at
	 * 0x7f0a01b9. Name order and value order are independent throughout the table.
	 */
	public static final int aboutll = 0x7f0a01ba;
	public static final int aboutus = 0x7f0a01b9;
	public static final int action_settings = 0x7f0a028c;
	public static final int add = 0x7f0a01a6;
	public static final int add_hmd = 0x7f0a0087;
	public static final int add_list = 0x7f0a01e2;
	public static final int addll = 0x7f0a01a5;
	public static final int adjust_btn = 0x7f0a00cb;
	public static final int ads_close = 0x7f0a0050;
	public static final int ads_rl = 0x7f0a004e;
	public static final int altlas_2g_cacel = 0x7f0a015e;
	public static final int altlas_2g_setting = 0x7f0a015f;
	/**
	 * The seven altlas_detail_ entries fill the consecutive low values 0x51 to 0x57, but not in
	 * name order. back is 0x51, title 0x52, share 0x53, progress 0x54, use 0x55, vedio 0x56 and
	 * image 0x57. Spellings such as altlas and vedio are the actual identifiers and must be typed
	 * exactly that way.
	 */
	public static final int altlas_detail_back = 0x7f0a0051;
	public static final int altlas_detail_image = 0x7f0a0057;
	public static final int altlas_detail_progress = 0x7f0a0054;
	public static final int altlas_detail_share = 0x7f0a0053;
	public static final int altlas_detail_title = 0x7f0a0052;
	public static final int altlas_detail_use = 0x7f0a0055;
	public static final int altlas_detail_vedio = 0x7f0a0056;
	public static final int altlas_lv = 0x7f0a004d;
	public static final int altlas_lv_im = 0x7f0a0063;
	public static final int altlas_lv_is_new = 0x7f0a0064;
	public static final int altlas_lv_like = 0x7f0a0066;
	public static final int altlas_lv_main = 0x7f0a0062;
	public static final int altlas_lv_progress = 0x7f0a0068;
	public static final int altlas_lv_second_tl = 0x7f0a009d;
	public static final int altlas_lv_size = 0x7f0a0065;
	public static final int altlas_lv_third = 0x7f0a00a2;
	public static final int altlas_lv_third_tl = 0x7f0a00a4;
	public static final int altlas_lv_title = 0x7f0a0067;
	public static final int altlas_lv_two = 0x7f0a009b;
	public static final int altlas_lv_use = 0x7f0a0069;
	public static final int altlas_lv_use_three = 0x7f0a00a5;
	public static final int altlas_lv_use_two = 0x7f0a009e;
	/**
	 * always (0x12) and never (0x13) are consecutive in value even though they sit far apart in
	 * the listing.
	 */
	public static final int always = 0x7f0a0012;
	public static final int answer_image = 0x7f0a0117;
	public static final int app_close = 0x7f0a006e;
	public static final int app_detail_progress = 0x7f0a007b;
	public static final int app_detail_use = 0x7f0a007c;
	public static final int app_disc = 0x7f0a0079;
	public static final int app_download = 0x7f0a01d5;
	public static final int app_logo = 0x7f0a006d;
	public static final int app_name = 0x7f0a0070;
	public static final int app_price = 0x7f0a01d2;
	public static final int app_progress = 0x7f0a01d4;
	public static final int app_re_lv = 0x7f0a0027;
	public static final int app_right = 0x7f0a006f;
	public static final int app_right_top01 = 0x7f0a01d3;
	public static final int app_size = 0x7f0a0073;
	public static final int app_version_name = 0x7f0a0071;
	public static final int area = 0x7f0a0081;
	public static final int area_area = 0x7f0a00b8;
	public static final int area_name = 0x7f0a00b9;
	public static final int back = 0x7f0a0023;
	public static final int back_line = 0x7f0a0024;
	public static final int baidu = 0x7f0a01cc;
	public static final int baidu_line = 0x7f0a01cd;
	public static final int bangzhuIv = 0x7f0a00e6;
	public static final int bangzhuTv = 0x7f0a00e7;
	public static final int beijing = 0x7f0a020e;
	public static final int biaoji = 0x7f0a0171;
	public static final int biaojiIv = 0x7f0a00ec;
	public static final int biaojiLL = 0x7f0a00eb;
	public static final int biaojiTv = 0x7f0a00ed;
	public static final int biaojikaiguan = 0x7f0a01b5;
	public static final int biaoti = 0x7f0a0088;
	public static final int birthd = 0x7f0a026c;
	public static final int birthday = 0x7f0a0286;
	public static final int birthday_tv = 0x7f0a0287;
	public static final int both = 0x7f0a0019;
	/**
	 * bottom holds low value 0x0001, directly after top at 0x0000. left, right and center_vertical
	 * continue at 0x0002 to 0x0004, so the smallest values belong to names spread across the whole
	 * alphabet.
	 */
	public static final int bottom = 0x7f0a0001;
	public static final int bottom_1 = 0x7f0a0191;
	public static final int bottom_2 = 0x7f0a0195;
	public static final int btcancel = 0x7f0a01f0;
	public static final int btn_cancel = 0x7f0a0095;
	public static final int btn_done = 0x7f0a0096;
	public static final int buju = 0x7f0a0201;
	public static final int button = 0x7f0a008e;
	public static final int buttonArea = 0x7f0a0047;
	public static final int button_area = 0x7f0a00bc;
	public static final int button_hangup = 0x7f0a00be;
	public static final int cancel = 0x7f0a0040;
	public static final int cancel_delete_theme = 0x7f0a020d;
	public static final int cancel_sms = 0x7f0a00b3;
	public static final int center = 0x7f0a0008;
	public static final int centerRL = 0x7f0a018c;
	public static final int center_horizontal = 0x7f0a0006;
	public static final int center_top = 0x7f0a0072;
	public static final int center_vertical = 0x7f0a0004;
	public static final int changing = 0x7f0a0011;
	/**
	 * check, checkTextView and check_iv appear in this order because 'T' (84) sorts before '_'
	 * (95). Their values 0x1f, 0x20 and 0x1d7 show again that the listing does not follow the
	 * numbers.
	 */
	public static final int check = 0x7f0a001f;
	public static final int checkTextView = 0x7f0a0020;
	public static final int check_iv = 0x7f0a01d7;
	public static final int child_grid = 0x7f0a01fa;
	public static final int child_image = 0x7f0a0102;
	public static final int choice = 0x7f0a001c;
	public static final int chuxian = 0x7f0a021c;
	/**
	 * clear_cache has the highest low half in the table, 0x028d, which is 653, or 2131362445 in
	 * decimal. action_settings at 0x028c sits just below it. A new entry given a value above
	 * 0x7f0a028d cannot equal any existing one.
	 */
	public static final int clear_cache = 0x7f0a028d;
	public static final int clip_horizontal = 0x7f0a000b;
	public static final int clip_vertical = 0x7f0a000a;
	public static final int close = 0x7f0a00c7;
	public static final int close_iv = 0x7f0a014f;
	public static final int come_open = 0x7f0a01ad;
	public static final int confirm_delete_theme = 0x7f0a020c;
	public static final int contact = 0x7f0a00fe;
	public static final int content = 0x7f0a0123;
	public static final int content1 = 0x7f0a0205;
	public static final int content2 = 0x7f0a0208;
	public static final int contentRl = 0x7f0a0288;
	public static final int content_tv = 0x7f0a01c4;
	public static final int count = 0x7f0a0225;
	public static final int countTv = 0x7f0a0231;
	public static final int count_times = 0x7f0a0032;
	public static final int countlanjie = 0x7f0a0082;
	public static final int crema = 0x7f0a00e1;
	public static final int crop_image = 0x7f0a0094;
	public static final int custom_one = 0x7f0a0097;
	public static final int custom_three = 0x7f0a00a1;
	public static final int custom_two = 0x7f0a009a;
	public static final int date = 0x7f0a0124;
	public static final int delete = 0x7f0a0085;
	public static final int desc = 0x7f0a0125;
	public static final int dialog = 0x7f0a0120;
	public static final int dialog_main = 0x7f0a00aa;
	public static final int dianping_title = 0x7f0a0219;
	public static final int dismiss = 0x7f0a001b;
	public static final int downloading_size = 0x7f0a025b;
	public static final int ecclusive_avatar_gv = 0x7f0a00dc;
	public static final int exclusive_add = 0x7f0a00d5;
	public static final int exclusive_addRL = 0x7f0a00d4;
	public static final int exclusive_avatar = 0x7f0a00dd;
	public static final int exclusive_avatar_delete = 0x7f0a00df;
	public static final int exclusive_detail_add = 0x7f0a00a6;
	public static final int exclusive_detail_image = 0x7f0a00da;
	public static final int exclusive_introduce = 0x7f0a00d3;
	public static final int exclusive_lv = 0x7f0a00d2;
	public static final int exclusive_main = 0x7f0a00d0;
	public static final int exclusive_nickname = 0x7f0a00de;
	public static final int exclusive_use_number = 0x7f0a0217;
	public static final int exclusive_zhuanshuxingxiang = 0x7f0a00db;
	public static final int expand_s = 0x7f0a0200;
	public static final int expand_sss = 0x7f0a01bd;
	public static final int fangchan = 0x7f0a0169;
	public static final int fangchanLL = 0x7f0a004c;
	public static final int fangchanTv = 0x7f0a016a;
	public static final int fangchan_count = 0x7f0a016b;
	public static final int fangsaorao = 0x7f0a01b2;
	public static final int fangsaoraoll = 0x7f0a01b4;
	public static final int fanhui = 0x7f0a0268;
	public static final int feed = 0x7f0a00f7;
	public static final int feedIv = 0x7f0a00f8;
	public static final int feedTv = 0x7f0a00f9;
	public static final int feedback = 0x7f0a0100;
	public static final int fenxiangIv = 0x7f0a00ef;
	public static final int fenxiangLL = 0x7f0a00ee;
	public static final int fenxiangTv = 0x7f0a00f0;
	public static final int fill = 0x7f0a0009;
	public static final int fill_horizontal = 0x7f0a0007;
	public static final int fill_vertical = 0x7f0a0005;
	public static final int first = 0x7f0a00d1;
	public static final int first_rl = 0x7f0a018d;
	public static final int footerview = 0x7f0a01dc;
	public static final int framelayout = 0x7f0a0101;
	public static final int front = 0x7f0a0080;
	public static final int fsfs = 0x7f0a0264;
	public static final int fullscreen = 0x7f0a0010;
	public static final int functionIv = 0x7f0a0112;
	public static final int functionLL = 0x7f0a0113;
	public static final int functionRL = 0x7f0a0111;
	public static final int gallery = 0x7f0a00fc;
	public static final int gender = 0x7f0a025e;
	public static final int gender_tv = 0x7f0a0285;
	public static final int gengduo2 = 0x7f0a0153;
	public static final int gengduo3 = 0x7f0a01eb;
	public static final int gerenzhongxin = 0x7f0a0269;
	public static final int glow_pad_view = 0x7f0a006b;
	public static final int greeting = 0x7f0a00ca;
	public static final int gretting_tx = 0x7f0a00af;
	/**
	 * gridView (0x0122) and gridview (0x00a9) are distinct constants that differ only in letter
	 * case. Java identifiers are case-sensitive, so choosing the wrong one compiles without
	 * complaint but yields a different number.
	 */
	public static final int gridView = 0x7f0a0122;
	public static final int gridview = 0x7f0a00a9;
	public static final int guanbijian = 0x7f0a004f;
	public static final int guanggao = 0x7f0a0166;
	public static final int guanggaoLL = 0x7f0a004b;
	public static final int guanggao_count = 0x7f0a0168;
	public static final int guanggaotv = 0x7f0a0167;
	public static final int guanyu = 0x7f0a01bc;
	public static final int guide_dots = 0x7f0a002b;
	public static final int guide_mianze = 0x7f0a0105;
	public static final int guide_mianze_detail = 0x7f0a0106;
	public static final int guide_start = 0x7f0a0107;
	public static final int guide_viewpager = 0x7f0a002a;
	public static final int handsfree_button = 0x7f0a00bd;
	public static final int heimingdan = 0x7f0a0180;
	public static final int help = 0x7f0a00ff;
	public static final int helpLL = 0x7f0a00e5;
	public static final int hm = 0x7f0a00c0;
	public static final int hm_temp = 0x7f0a00c1;
	public static final int hm_view = 0x7f0a00c3;
	public static final int hmd = 0x7f0a0173;
	public static final int hmdIv = 0x7f0a00f5;
	public static final int hmdLL = 0x7f0a00f4;
	public static final int hmdTv = 0x7f0a00f6;
	public static final int hs = 0x7f0a0075;
	public static final int huoqu = 0x7f0a0263;
	public static final int iknow = 0x7f0a0048;
	public static final int image = 0x7f0a0103;
	public static final int image1 = 0x7f0a0206;
	public static final int image2 = 0x7f0a0209;
	public static final int imageLL = 0x7f0a0076;
	/**
	 * imageView (0x00a8), imageView1 (0x0272), imageView32 (0x018e) and imageview (0x020a) are
	 * four separate values. imageview sorts last because lowercase 'v' follows uppercase 'V'.
	 */
	public static final int imageView = 0x7f0a00a8;
	public static final int imageView1 = 0x7f0a0272;
	public static final int imageView32 = 0x7f0a018e;
	public static final int image_one = 0x7f0a0098;
	public static final int image_second = 0x7f0a009c;
	public static final int image_third = 0x7f0a00a3;
	public static final int imageview = 0x7f0a020a;
	public static final int indicator = 0x7f0a015d;
	public static final int info = 0x7f0a025c;
	public static final int input_phone_number = 0x7f0a0031;
	/**
	 * item and item1 through item10 are ordered by characters, not by numeric suffix, so item10
	 * falls between item1 and item2. By value, item1 to item5 run 0x0220 to 0x0224. count takes
	 * 0x0225, item6 to item9 run 0x0226 to 0x0229, and item10 is 0x022a.
	 */
	public static final int item = 0x7f0a008c;
	public static final int item1 = 0x7f0a0220;
	/**
	 * item10 appears here rather than after item9 because '1' then '0' compares below '2'. Its
	 * value, 0x022a, is item9's 0x0229 plus one.
	 */
	public static final int item10 = 0x7f0a022a;
	public static final int item2 = 0x7f0a0221;
	public static final int item3 = 0x7f0a0222;
	public static final int item4 = 0x7f0a0223;
	public static final int item5 = 0x7f0a0224;
	public static final int item6 = 0x7f0a0226;
	public static final int item7 = 0x7f0a0227;
	public static final int item8 = 0x7f0a0228;
	public static final int item9 = 0x7f0a0229;
	public static final int jiantou1 = 0x7f0a026d;
	public static final int jiantou2 = 0x7f0a0274;
	public static final int jiantou3 = 0x7f0a0278;
	public static final int jiantou4 = 0x7f0a027c;
	public static final int jiantou5 = 0x7f0a0280;
	public static final int jiantou_green1 = 0x7f0a0119;
	public static final int jiantou_green2 = 0x7f0a011a;
	public static final int jiantou_green3 = 0x7f0a011b;
	public static final int jiantou_red1 = 0x7f0a011c;
	public static final int jiantou_red2 = 0x7f0a011d;
	public static final int jiantou_red3 = 0x7f0a011e;
	public static final int jilu = 0x7f0a0266;
	public static final int jishi = 0x7f0a00ba;
	public static final int keyboard_button = 0x7f0a00bf;
	public static final int kuaidi = 0x7f0a016c;
	public static final int kuaidiTv = 0x7f0a016d;
	public static final int kuaidi_count = 0x7f0a016e;
	public static final int kuaidill = 0x7f0a019c;
	public static final int laidianLL = 0x7f0a01ac;
	public static final int lbe = 0x7f0a01c5;
	public static final int lbe_line = 0x7f0a01c7;
	public static final int lbeiv = 0x7f0a01c6;
	public static final int left = 0x7f0a0002;
	public static final int lianxiren = 0x7f0a0175;
	public static final int liebao = 0x7f0a01d0;
	public static final int liebao_line = 0x7f0a01d1;
	public static final int line = 0x7f0a0021;
	public static final int line11 = 0x7f0a0126;
	public static final int line2 = 0x7f0a008f;
	public static final int lingsheng = 0x7f0a027b;
	/**
	 * listView (0x014c) and listview (0x0086) differ only in case and carry unrelated values. Any
	 * lookup must use the exact spelling intended.
	 */
	public static final int listView = 0x7f0a014c;
	public static final int listview = 0x7f0a0086;
	public static final int loading = 0x7f0a01e4;
	public static final int login = 0x7f0a00fb;
	public static final int loginLL = 0x7f0a00e8;
	public static final int loginRl = 0x7f0a00e3;
	public static final int loginText = 0x7f0a00e4;
	public static final int logo = 0x7f0a00c5;
	public static final int logo_iv = 0x7f0a00c6;
	public static final int logout = 0x7f0a0267;
	public static final int lslo = 0x7f0a0279;
	public static final int lst = 0x7f0a027a;
	/**
	 * main_activity_Canvas_layout sorts before main_activity_bottom because uppercase 'C' (67)
	 * precedes lowercase 'b' (98). Its value 0x0133 is still higher than bottom's 0x0090.
	 */
	public static final int main_activity_Canvas_layout = 0x7f0a0133;
	public static final int main_activity_bottom = 0x7f0a0090;
	public static final int main_activity_cancel = 0x7f0a0092;
	public static final int main_activity_confirm = 0x7f0a0093;
	public static final int main_activity_title = 0x7f0a0132;
	public static final int main_atlas = 0x7f0a012f;
	public static final int main_canvas_rotate = 0x7f0a0091;
	public static final int main_more = 0x7f0a012c;
	public static final int main_personal = 0x7f0a0130;
	public static final int main_radio = 0x7f0a012e;
	public static final int main_tabbar = 0x7f0a002d;
	public static final int main_theme = 0x7f0a0131;
	public static final int main_title = 0x7f0a012d;
	/**
	 * Both prefixes, mainfragement_ and mainfragment_, exist as real identifiers. The
	 * mainfragement_ group sorts first because at the ninth character 'e' precedes 'm'. The two
	 * groups share the value range 0x0135 to 0x014b, for example mainfragement_sign_gv 0x013d next
	 * to mainfragment_avat 0x013c.
	 */
	public static final int mainfragement_modify_tweet_ok = 0x7f0a0141;
	public static final int mainfragement_sign = 0x7f0a013e;
	public static final int mainfragement_sign_gv = 0x7f0a013d;
	public static final int mainfragement_sign_modify = 0x7f0a0140;
	public static final int mainfragement_sign_sign = 0x7f0a013f;
	public static final int mainfragment_avat = 0x7f0a013c;
	public static final int mainfragment_back = 0x7f0a014b;
	public static final int mainfragment_center = 0x7f0a013b;
	public static final int mainfragment_gaoshi = 0x7f0a0136;
	public static final int mainfragment_gaoshi_before = 0x7f0a0137;
	public static final int mainfragment_item = 0x7f0a0144;
	public static final int mainfragment_item_01 = 0x7f0a0148;
	public static final int mainfragment_main_first = 0x7f0a0135;
	public static final int mainfragment_menu = 0x7f0a0139;
	public static final int mainfragment_setting = 0x7f0a013a;
	public static final int mainfragment_top = 0x7f0a0138;
	public static final int mainfragment_tuji = 0x7f0a0145;
	public static final int mainfragment_xiangji = 0x7f0a014a;
	public static final int mainfragment_zhaopian = 0x7f0a0149;
	public static final int mainfragment_zhuanshu = 0x7f0a0147;
	public static final int mainfragment_zhuti = 0x7f0a0146;
	public static final int margin = 0x7f0a000f;
	public static final int markName = 0x7f0a00c9;
	public static final int mengban = 0x7f0a00d8;
	public static final int mengban2 = 0x7f0a00d6;
	public static final int mengbanIv = 0x7f0a0177;
	public static final int mengban_iv = 0x7f0a00d7;
	public static final int mengban_iv_two = 0x7f0a0143;
	public static final int menu = 0x7f0a00e2;
	public static final int mfbqIv = 0x7f0a00e9;
	public static final int middle = 0x7f0a0192;
	public static final int middle_image = 0x7f0a0118;
	public static final int mini = 0x7f0a01af;
	public static final int miniTv = 0x7f0a01b0;
	public static final int miui = 0x7f0a01ce;
	public static final int miui_cacel = 0x7f0a015b;
	public static final int miui_line = 0x7f0a01cf;
	public static final int miui_setting = 0x7f0a015c;
	public static final int miui_toast = 0x7f0a015a;
	public static final int mofaTv = 0x7f0a00ea;
	public static final int mohu = 0x7f0a007d;
	public static final int monospace = 0x7f0a0017;
	public static final int more = 0x7f0a00d9;
	public static final int myCanvas = 0x7f0a0134;
	public static final int name = 0x7f0a0042;
	public static final int nameArea = 0x7f0a00c8;
	/**
	 * never is 0x13, one above always at 0x12.
	 */
	public static final int never = 0x7f0a0013;
	public static final int nick_edit = 0x7f0a00ce;
	public static final int nickname = 0x7f0a00cd;
	public static final int nickname_tv = 0x7f0a0284;
	public static final int night = 0x7f0a0232;
	public static final int night_open = 0x7f0a0233;
	public static final int no_p = 0x7f0a01e6;
	public static final int none = 0x7f0a000c;
	public static final int normal = 0x7f0a0014;
	public static final int not_network = 0x7f0a0028;
	public static final int number = 0x7f0a0046;
	public static final int number2 = 0x7f0a0170;
	public static final int ok = 0x7f0a0197;
	public static final int online_gv_all = 0x7f0a0127;
	public static final int online_gv_im = 0x7f0a0128;
	public static final int online_gv_price = 0x7f0a0179;
	public static final int online_gv_status = 0x7f0a012a;
	public static final int online_gv_title = 0x7f0a0129;
	public static final int online_is_new = 0x7f0a0178;
	public static final int onlinetheme_gv = 0x7f0a012b;
	public static final int out_open = 0x7f0a01ae;
	public static final int pager = 0x7f0a0121;
	public static final int personal_avat = 0x7f0a017b;
	public static final int personal_modify_sign = 0x7f0a017e;
	public static final int personal_phone_sign = 0x7f0a017f;
	public static final int personal_sign = 0x7f0a017c;
	public static final int personal_sign_modify = 0x7f0a017d;
	public static final int phoneNumber = 0x7f0a00bb;
	public static final int phone_all = 0x7f0a0181;
	public static final int phone_image = 0x7f0a0182;
	public static final int phone_number_verification_progress = 0x7f0a0030;
	public static final int phone_number_verification_toast = 0x7f0a002f;
	public static final int phone_sign_ads = 0x7f0a0186;
	public static final int phone_sign_biaojihaoma = 0x7f0a0154;
	public static final int phone_sign_cancel = 0x7f0a0155;
	public static final int phone_sign_center = 0x7f0a0185;
	public static final int phone_sign_coustom_cancel = 0x7f0a019a;
	public static final int phone_sign_coustom_input = 0x7f0a0198;
	public static final int phone_sign_coustom_ok = 0x7f0a0199;
	public static final int phone_sign_cunchuhaoma = 0x7f0a018b;
	public static final int phone_sign_fczj = 0x7f0a0188;
	public static final int phone_sign_kdsc = 0x7f0a018a;
	public static final int phone_sign_notoast = 0x7f0a0151;
	public static final int phone_sign_phonenumber = 0x7f0a0152;
	public static final int phone_sign_srbj = 0x7f0a0187;
	public static final int phone_sign_zdy = 0x7f0a0158;
	public static final int phone_sign_zp = 0x7f0a0189;
	public static final int phonenumber_verification_all = 0x7f0a002c;
	public static final int photo = 0x7f0a00e0;
	public static final int photo_lv_item_foldername = 0x7f0a01a9;
	public static final int photo_lv_item_image = 0x7f0a01a8;
	public static final int photo_lv_item_imagenumber = 0x7f0a01aa;
	public static final int photot_listview = 0x7f0a01a7;
	public static final int pinlv = 0x7f0a021f;
	public static final int pinlvTv = 0x7f0a0230;
	public static final int plcace = 0x7f0a0183;
	public static final int prefence = 0x7f0a00f1;
	public static final int preview = 0x7f0a022e;
	public static final int preview_im = 0x7f0a01c0;
	public static final int preview_theme = 0x7f0a021b;
	public static final int progressBarRl = 0x7f0a025a;
	public static final int progress_bar_parent = 0x7f0a024e;
	public static final int progressbar = 0x7f0a01c2;
	public static final int qiandaobutton = 0x7f0a0265;
	public static final int qiyongLL = 0x7f0a01fc;
	public static final int qiyongTv = 0x7f0a01ab;
	/**
	 * qqLl (0x01f4) and qqLll (0x01ed) differ by one trailing letter. The same one-letter pattern
	 * appears in sinaLl/sinaLll, wxll/wxlll and wxcirclell/wxcirclelll, each pair with separate
	 * values.
	 */
	public static final int qqLl = 0x7f0a01f4;
	public static final int qqLll = 0x7f0a01ed;
	public static final int qqRl = 0x7f0a001d;
	public static final int qq_iv = 0x7f0a01f5;
	public static final int questionIv = 0x7f0a0115;
	public static final int questionLL = 0x7f0a0116;
	public static final int questionRL = 0x7f0a0114;
	public static final int r_right_list = 0x7f0a008b;
	public static final int re_confirm = 0x7f0a0033;
	public static final int reject_image = 0x7f0a011f;
	public static final int reveal = 0x7f0a001a;
	public static final int rhhq = 0x7f0a0273;
	public static final int right = 0x7f0a0003;
	public static final int ring_contacts = 0x7f0a01df;
	public static final int ring_d1 = 0x7f0a0172;
	public static final int ring_d2 = 0x7f0a0174;
	public static final int ring_d3 = 0x7f0a0176;
	public static final int ring_disc = 0x7f0a01dd;
	public static final int ring_dvider = 0x7f0a0084;
	public static final int ring_gongneng = 0x7f0a0083;
	public static final int ring_name = 0x7f0a01da;
	public static final int ring_setting = 0x7f0a01de;
	public static final int ring_share = 0x7f0a01e0;
	public static final int ring_singer = 0x7f0a01d6;
	public static final int ring_time = 0x7f0a01db;
	public static final int rings_status = 0x7f0a01d9;
	public static final int rings_thumb = 0x7f0a01d8;
	public static final int s_contacts = 0x7f0a01e1;
	public static final int s_photo_id = 0x7f0a01e3;
	public static final int sans = 0x7f0a0015;
	public static final int saorao = 0x7f0a0163;
	/**
	 * saoraoLL (0x004a) and saoraoll (0x019b) differ only in case. The lowercase one sorts later
	 * because 'l' follows 'L' and the TV and _count names in between.
	 */
	public static final int saoraoLL = 0x7f0a004a;
	public static final int saoraoTV = 0x7f0a0164;
	public static final int saorao_count = 0x7f0a0165;
	public static final int saoraoll = 0x7f0a019b;
	public static final int save = 0x7f0a00cf;
	public static final int sddj = 0x7f0a026f;
	public static final int sdqqLl = 0x7f0a01e8;
	public static final int sdsinaLl = 0x7f0a01e7;
	public static final int sdwxcirclell = 0x7f0a01e9;
	public static final int sdwxll = 0x7f0a01ea;
	public static final int second = 0x7f0a002e;
	public static final int second_rl = 0x7f0a0190;
	public static final int second_use = 0x7f0a0214;
	public static final int seekbar = 0x7f0a022b;
	public static final int select = 0x7f0a0044;
	public static final int selected_view = 0x7f0a0018;
	public static final int serif = 0x7f0a0016;
	public static final int set_open = 0x7f0a014d;
	public static final int setting = 0x7f0a00fd;
	public static final int sex = 0x7f0a026b;
	public static final int shandoucount = 0x7f0a0262;
	public static final int shandoushu = 0x7f0a0271;
	public static final int shapeToSina = 0x7f0a0059;
	public static final int shapeToWx = 0x7f0a005b;
	public static final int shapeToWxC = 0x7f0a005f;
	public static final int shapeToqq = 0x7f0a005d;
	public static final int shapearea = 0x7f0a0058;
	public static final int share_qq = 0x7f0a005e;
	public static final int share_sina = 0x7f0a005a;
	public static final int share_wx = 0x7f0a005c;
	public static final int share_wxq = 0x7f0a0060;
	public static final int shengri = 0x7f0a025f;
	public static final int shezhiIv = 0x7f0a00f2;
	public static final int shezhiTv = 0x7f0a00f3;
	public static final int shouzhi_mengban = 0x7f0a0218;
	public static final int show_photo_dialog_main = 0x7f0a006c;
	public static final int shuxian = 0x7f0a003f;
	public static final int sign_open = 0x7f0a01b6;
	public static final int sinaLl = 0x7f0a01f2;
	/**
	 * sinaLll is 0x01ec, while sinaLl is 0x01f2. The three-l entries qqLll 0x01ed, wxcirclelll
	 * 0x01ee and wxlll 0x01ef sit right after it in value.
	 */
	public static final int sinaLll = 0x7f0a01ec;
	public static final int sinaRl = 0x7f0a0022;
	public static final int sina_iv = 0x7f0a01f3;
	public static final int slidingmenumain = 0x7f0a01fb;
	public static final int slll = 0x7f0a0074;
	public static final int sms_area = 0x7f0a00b2;
	public static final int sms_button = 0x7f0a00c2;
	public static final int sms_edit = 0x7f0a00b7;
	public static final int sms_one = 0x7f0a00b4;
	public static final int sms_three = 0x7f0a00b6;
	public static final int sms_two = 0x7f0a00b5;
	public static final int song_name = 0x7f0a0043;
	public static final int songcan = 0x7f0a01a0;
	public static final int songcanll = 0x7f0a019f;
	public static final int spread = 0x7f0a0150;
	public static final int strange_back = 0x7f0a0202;
	/**
	 * surfaceView (0x00c4) and surfaceview (0x017a) are another pair distinguished only by case.
	 */
	public static final int surfaceView = 0x7f0a00c4;
	public static final int surfaceview = 0x7f0a017a;
	/**
	 * t_1 to t_4 hold 0x3b to 0x3e, but t_5 to t_9 hold the lower run 0x35 to 0x39. The gap at
	 * 0x3a belongs to ver_failed_info, and 0x34 to ver_failed_info_02, so suffix order does not
	 * predict value.
	 */
	public static final int t_1 = 0x7f0a003b;
	public static final int t_2 = 0x7f0a003c;
	public static final int t_3 = 0x7f0a003d;
	public static final int t_4 = 0x7f0a003e;
	public static final int t_5 = 0x7f0a0035;
	public static final int t_6 = 0x7f0a0036;
	public static final int t_7 = 0x7f0a0037;
	public static final int t_8 = 0x7f0a0038;
	public static final int t_9 = 0x7f0a0039;
	/**
	 * tabs follows t_9 because '_' (95) sorts before 'a' (97).
	 */
	public static final int tabs = 0x7f0a020b;
	public static final int tcdl = 0x7f0a0283;
	public static final int tct = 0x7f0a0282;
	public static final int tencent = 0x7f0a01ca;
	public static final int tencent_line = 0x7f0a01cb;
	public static final int textView = 0x7f0a0104;
	public static final int textureView = 0x7f0a00cc;
	public static final int theme_detail_back = 0x7f0a020f;
	public static final int theme_detail_delete = 0x7f0a0213;
	public static final int theme_detail_image01 = 0x7f0a0077;
	public static final int theme_detail_image02 = 0x7f0a0078;
	public static final int theme_detail_progress = 0x7f0a0212;
	public static final int theme_detail_share = 0x7f0a0211;
	public static final int theme_detail_title = 0x7f0a0210;
	public static final int theme_detail_use = 0x7f0a00a7;
	public static final int theme_dianping = 0x7f0a021a;
	public static final int theme_name = 0x7f0a0215;
	public static final int theme_size = 0x7f0a0216;
	public static final int three = 0x7f0a01c8;
	public static final int three_line = 0x7f0a01c9;
	public static final int time = 0x7f0a0184;
	public static final int title = 0x7f0a0025;
	public static final int title1 = 0x7f0a0204;
	public static final int title2 = 0x7f0a0207;
	public static final int titleArea = 0x7f0a0045;
	public static final int title_tv = 0x7f0a01c3;
	public static final int titlesum = 0x7f0a0203;
	public static final int tjt = 0x7f0a027e;
	public static final int to360 = 0x7f0a010c;
	/**
	 * toEdit (0x025d) and to_edit (0x0289) are separate constants. Among the to names,
	 * uppercase-after-to entries come first, then to_ entries, then lowercase ones such as
	 * tobaidu.
	 */
	public static final int toEdit = 0x7f0a025d;
	public static final int toJujue = 0x7f0a021e;
	public static final int toLbe = 0x7f0a010b;
	public static final int toMiui = 0x7f0a0110;
	/**
	 * toPoint (0x021d) and topoint (0x01bb) differ only in case and are far apart in both listing
	 * and value.
	 */
	public static final int toPoint = 0x7f0a021d;
	public static final int to_contact = 0x7f0a0194;
	public static final int to_edit = 0x7f0a0289;
	public static final int to_look = 0x7f0a0159;
	public static final int to_set = 0x7f0a022f;
	public static final int to_sign = 0x7f0a0193;
	public static final int to_sign_2 = 0x7f0a0196;
	public static final int to_verify = 0x7f0a028a;
	public static final int tobaidu = 0x7f0a010f;
	public static final int tobiaoji = 0x7f0a01b7;
	public static final int toliebao = 0x7f0a010e;
	public static final int top = 0x7f0a0000;
	public static final int topRl = 0x7f0a007e;
	public static final int top_y = 0x7f0a0156;
	/**
	 * topoint follows top_y because '_' sorts before 'o'. The run top, topRl, top_y, topoint shows
	 * uppercase, then underscore, then lowercase.
	 */
	public static final int topoint = 0x7f0a01bb;
	/**
	 * toset (0x0049), toset1 (0x022c) and to_set (0x022f) are three distinct values. Only toset1
	 * and to_set are close numerically.
	 */
	public static final int toset = 0x7f0a0049;
	public static final int toset1 = 0x7f0a022c;
	public static final int totencent = 0x7f0a010d;
	public static final int touxiang = 0x7f0a008d;
	public static final int triangle = 0x7f0a000d;
	public static final int tuichu = 0x7f0a0281;
	public static final int tuixiao = 0x7f0a01a2;
	public static final int tuixiaoll = 0x7f0a01a1;
	public static final int tuji = 0x7f0a027d;
	public static final int tujicount = 0x7f0a0261;
	public static final int tujileixing = 0x7f0a027f;
	public static final int tumblr = 0x7f0a014e;
	public static final int tv = 0x7f0a0157;
	public static final int tv1line = 0x7f0a007f;
	public static final int tv_progress = 0x7f0a01c1;
	public static final int type = 0x7f0a016f;
	/**
	 * The eight umeng_common_ entries fill the contiguous low values 0x0234 to 0x023b, with their
	 * internal order differing from name order. notification_controller is 0x0235, while
	 * notification is 0x0238.
	 */
	public static final int umeng_common_icon_view = 0x7f0a0234;
	public static final int umeng_common_notification = 0x7f0a0238;
	public static final int umeng_common_notification_controller = 0x7f0a0235;
	public static final int umeng_common_progress_bar = 0x7f0a023b;
	public static final int umeng_common_progress_text = 0x7f0a023a;
	public static final int umeng_common_rich_notification_cancel = 0x7f0a0237;
	public static final int umeng_common_rich_notification_continue = 0x7f0a0236;
	public static final int umeng_common_title = 0x7f0a0239;
	/**
	 * The fourteen umeng_fb_ entries fill 0x023c to 0x0249 without gaps. umeng_fb_contact_header,
	 * listed second, holds the lowest of them.
	 */
	public static final int umeng_fb_back = 0x7f0a023d;
	public static final int umeng_fb_contact_header = 0x7f0a023c;
	public static final int umeng_fb_contact_info = 0x7f0a023f;
	public static final int umeng_fb_contact_update_at = 0x7f0a0240;
	public static final int umeng_fb_conversation_contact_entry = 0x7f0a0242;
	public static final int umeng_fb_conversation_header = 0x7f0a0241;
	public static final int umeng_fb_conversation_list_wrapper = 0x7f0a0243;
	public static final int umeng_fb_list_reply_header = 0x7f0a0248;
	public static final int umeng_fb_reply_content = 0x7f0a0247;
	public static final int umeng_fb_reply_content_wrapper = 0x7f0a0245;
	public static final int umeng_fb_reply_date = 0x7f0a0249;
	public static final int umeng_fb_reply_list = 0x7f0a0244;
	public static final int umeng_fb_save = 0x7f0a023e;
	public static final int umeng_fb_send = 0x7f0a0246;
	/**
	 * The umeng_socialize_ entries span 0x024a to 0x0255 but are not contiguous. webView (0x024d)
	 * and progress_bar_parent (0x024e) sit between umeng_socialize_follow_check (0x024c) and
	 * umeng_socialize_title_bar_leftBt (0x024f).
	 */
	public static final int umeng_socialize_follow = 0x7f0a024b;
	public static final int umeng_socialize_follow_check = 0x7f0a024c;
	public static final int umeng_socialize_title_bar_leftBt = 0x7f0a024f;
	public static final int umeng_socialize_title_bar_middleTv = 0x7f0a0250;
	public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a0251;
	public static final int umeng_socialize_title_bar_rightBt = 0x7f0a0254;
	public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a0255;
	public static final int umeng_socialize_title_middle_left = 0x7f0a0252;
	public static final int umeng_socialize_title_middle_right = 0x7f0a0253;
	public static final int umeng_socialize_titlebar = 0x7f0a024a;
	public static final int underline = 0x7f0a000e;
	public static final int upload_progress = 0x7f0a0026;
	public static final int useIv = 0x7f0a0109;
	public static final int useLL = 0x7f0a010a;
	public static final int useRL = 0x7f0a0108;
	public static final int userl = 0x7f0a007a;
	public static final int v = 0x7f0a0142;
	public static final int ver_failed_info = 0x7f0a003a;
	public static final int ver_failed_info_02 = 0x7f0a0034;
	public static final int verficite = 0x7f0a0041;
	/**
	 * version (0x01be) and the version-prefixed names here are spread widely. versionSizeTextView,
	 * versionName, versionDate and versionDesc run consecutively 0x0256 to 0x0259, while versionTv
	 * is 0x001e.
	 */
	public static final int version = 0x7f0a01be;
	public static final int versionDate = 0x7f0a0258;
	public static final int versionDesc = 0x7f0a0259;
	public static final int versionName = 0x7f0a0257;
	public static final int versionSizeTextView = 0x7f0a0256;
	public static final int versionTv = 0x7f0a001e;
	/**
	 * videoview (0x00ac) and videoviewLow (0x00ad) are adjacent in both listing and value. The
	 * shorter name sorts first because it is a prefix of the longer.
	 */
	public static final int videoview = 0x7f0a00ac;
	public static final int videoviewLow = 0x7f0a00ad;
	/**
	 * view (0x01e5) and viewPager (0x018f) are separate from pager (0x0121). Names that share a
	 * stem do not share values.
	 */
	public static final int view = 0x7f0a01e5;
	public static final int viewPager = 0x7f0a018f;
	public static final int vip_top_r = 0x7f0a0089;
	public static final int wbj_count = 0x7f0a0162;
	public static final int wdsd = 0x7f0a0270;
	public static final int weather_lll = 0x7f0a00ae;
	public static final int weather_rl = 0x7f0a00ab;
	public static final int weather_tx = 0x7f0a00b0;
	public static final int webView = 0x7f0a024d;
	public static final int weibiaoji = 0x7f0a0161;
	public static final int weibiaojiLL = 0x7f0a0160;
	public static final int weiqiyongLL = 0x7f0a01ff;
	public static final int weiqiyongTv = 0x7f0a01fd;
	public static final int wendu_tx = 0x7f0a00b1;
	public static final int wodeshandou = 0x7f0a026e;
	public static final int wv_oauth = 0x7f0a028b;
	public static final int wx_iv = 0x7f0a01f7;
	public static final int wxcircle_iv = 0x7f0a01f9;
	public static final int wxcirclell = 0x7f0a01f8;
	public static final int wxcirclelll = 0x7f0a01ee;
	public static final int wxll = 0x7f0a01f6;
	public static final int wxlll = 0x7f0a01ef;
	/**
	 * xian1, xian11, xian15, xian2, xian22, xian3, xian33, xian4, xian5 and xian9 are ordered by
	 * characters, so multi-digit suffixes fall between single digits. Their values range from
	 * 0x0061 (xian1) to 0x01fe (xian3).
	 */
	public static final int xian1 = 0x7f0a0061;
	public static final int xian11 = 0x7f0a01b1;
	public static final int xian15 = 0x7f0a01bf;
	public static final int xian2 = 0x7f0a006a;
	public static final int xian22 = 0x7f0a0099;
	public static final int xian3 = 0x7f0a01fe;
	public static final int xian33 = 0x7f0a009f;
	public static final int xian4 = 0x7f0a00a0;
	public static final int xian5 = 0x7f0a01b8;
	public static final int xian9 = 0x7f0a01b3;
	public static final int xx = 0x7f0a026a;
	public static final int yinying = 0x7f0a0029;
	public static final int yulan = 0x7f0a022d;
	public static final int zhapian = 0x7f0a019e;
	public static final int zhapianll = 0x7f0a019d;
	public static final int zhongjie = 0x7f0a01a4;
	public static final int zhongjiell = 0x7f0a01a3;
	public static final int zhu = 0x7f0a00fa;
	public static final int zhuticount = 0x7f0a0260;
	public static final int zhutileixing = 0x7f0a0277;
	public static final int zou = 0x7f0a01f1;
	public static final int ztllo = 0x7f0a0275;
	/**
	 * ztt is last by name, but its value 0x0276 is neither the highest nor the lowest. ztllo just
	 * above it holds 0x0275.
	 */
	public static final int ztt = 0x7f0a0276;
}
