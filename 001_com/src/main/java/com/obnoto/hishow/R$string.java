/*
 * Maps the names of string resources to the int IDs that Android's resource lookup accepts, so
 * code passes a field such as app_name to Context.getString(int) or TextView.setText(int) rather
 * than embedding text. There are no methods and no instance state: callers read the static final
 * int fields directly, as in R$string.app_name. The text itself lives in the app's resources under
 * these IDs. The field a caller picks decides which string the platform returns for the device's
 * current configuration.
 */
package com.obnoto.hishow;

/**
 * Being final, the class admits no subclass, and with only static fields no instance is needed.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * If a value here changes, classes compiled against the old number keep using that old number
 * until they are rebuilt as well.
 */
public final class R$string {
    /**
     * Fields are ordered roughly by name, not by value, so adjacent lines need not hold adjacent
     * numbers: DIy_camera is 2131165241, while DIy_laocal, listed after it, is 2131165240. To
     * trace an ID seen at run time back to a field, search for the number itself rather than
     * scanning nearby names.
     */
    public static final int DIy_camera = 2131165241;
    public static final int DIy_laocal = 2131165240;
    /**
     * Java names are case-sensitive, so Invitation must be written with its capital I; a
     * lower-case spelling would not resolve against this class.
     */
    public static final int Invitation = 2131165208;
    /**
     * QQexchange and QQnumber hold the adjacent values 2131165341 and 2131165342 and are
     * referenced with their leading capitals exactly as declared.
     */
    public static final int QQexchange = 2131165341;
    public static final int QQnumber = 2131165342;
    /**
     * A leading underscore is legal in a Java identifier, so callers write _modify exactly as
     * declared, for example R$string._modify.
     */
    public static final int _modify = 2131165343;
    public static final int about_shiningShow = 2131165356;
    public static final int action_select = 2131165195;
    public static final int action_settings = 2131165193;
    /**
     * The activate_ fields take 2131165390, 2131165391 and 2131165393, while show_activate, far
     * below, takes 2131165392. IDs that share a value range can be split across the file, so a
     * lookup by value has to scan every field.
     */
    public static final int activate_dlg_cancel_btn = 2131165390;
    public static final int activate_dlg_ok_btn = 2131165391;
    public static final int activate_error_msg = 2131165393;
    public static final int add_all_contact_group = 2131165336;
    public static final int add_all_contact_normal = 2131165337;
    /**
     * The three add_all_contact_ values run tell 2131165335, group 2131165336, normal 2131165337,
     * which differs from the listing, where group comes first. Nothing in the class ties them
     * together, so code choosing among them has to name the field it wants.
     */
    public static final int add_all_contact_tell = 2131165335;
    public static final int add_exclusive = 2131165448;
    public static final int add_item_group = 2131165318;
    public static final int add_show_object = 2131165270;
    public static final int add_tel_edit_hit = 2131165409;
    public static final int add_tel_hit = 2131165410;
    public static final int add_tilte = 2131165338;
    /**
     * The adpate_title_ fields share one stem, and their values run from 2131165212
     * (adpate_title_caixiang) to 2131165216 (adpate_title_date_gift). adpate_class_title stands
     * apart at 2131165220.
     */
    public static final int adpate_class_title = 2131165220;
    /**
     * adpate_title_Date_caixiang and adpate_title_date_gift differ in the case of Date, and Java
     * resolves a field by its exact spelling, so the capital D is required here and the lower-case
     * d on the gift field.
     */
    public static final int adpate_title_Date_caixiang = 2131165215;
    public static final int adpate_title_Person_caixiang = 2131165214;
    public static final int adpate_title_caixiang = 2131165212;
    public static final int adpate_title_date_gift = 2131165216;
    public static final int adpate_title_stye_caixiang = 2131165213;
    public static final int allchooseperson = 2131165378;
    public static final int allcomingperson = 2131165376;
    public static final int anim_slide = 2131165211;
    public static final int app_description = 2131165188;
    public static final int app_name = 2131165187;
    public static final int atlas_text = 2131165352;
    /**
     * bandwidth_2g, bandwidth_3g and bandwidth_lan hold the consecutive values 2131165347 to
     * 2131165349. The class declares no array or mapping over them, so code that picks one by
     * connection type must select the field itself.
     */
    public static final int bandwidth_2g = 2131165347;
    public static final int bandwidth_3g = 2131165348;
    public static final int bandwidth_lan = 2131165349;
    public static final int button_send = 2131165332;
    public static final int button_sure = 2131165331;
    public static final int button_up = 2131165330;
    public static final int cancel = 2131165320;
    public static final int cannot_oppose_self = 2131165406;
    public static final int cannot_preview = 2131165408;
    public static final int cannot_support_self = 2131165405;
    public static final int changename = 2131165360;
    public static final int changesinged = 2131165361;
    public static final int choose_temp = 2131165365;
    public static final int clear_cache_complete_toast = 2131165190;
    public static final int clear_cache_menu = 2131165189;
    public static final int clicknonetwork = 2131165423;
    public static final int close_business_title_text = 2131165368;
    /**
     * com_facebook_loading, at 2131165539, has the highest value in this class, and
     * com_sina_weibo_sdk_login_with_weibo_account, at 2131165184, has the lowest. Every other
     * string ID declared here falls between the two.
     */
    public static final int com_facebook_loading = 2131165539;
    /**
     * The three com_sina_weibo_sdk_ fields take the three lowest values, 2131165184 to 2131165186,
     * in the order login_with_weibo_account, login, logout.
     */
    public static final int com_sina_weibo_sdk_login = 2131165185;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131165184;
    public static final int com_sina_weibo_sdk_logout = 2131165186;
    public static final int commentPerson = 2131165357;
    public static final int confirm = 2131165324;
    public static final int confirm_view = 2131165325;
    public static final int content_back_tel = 2131165314;
    public static final int content_group = 2131165316;
    public static final int content_reconver_tel = 2131165315;
    public static final int copyright = 2131165428;
    /**
     * The crop__ fields use a double underscore, which Java treats as an ordinary part of the
     * name. Their values run saving 2131165196, wait 2131165197, pick_error 2131165198, done
     * 2131165199 and cancel 2131165200, which does not follow their listing order.
     */
    public static final int crop__cancel = 2131165200;
    public static final int crop__done = 2131165199;
    public static final int crop__pick_error = 2131165198;
    public static final int crop__saving = 2131165196;
    public static final int crop__wait = 2131165197;
    public static final int datail_put_friend_number = 2131165297;
    public static final int default_search_hot_keyword = 2131165389;
    public static final int deletegroup = 2131165370;
    public static final int deleteingroup = 2131165371;
    public static final int detail_comment_coment = 2131165328;
    public static final int detail_comment_coment_person = 2131165329;
    public static final int detail_comment_title = 2131165326;
    public static final int detail_comment_update = 2131165327;
    public static final int detail_present_for = 2131165307;
    public static final int detail_put_greeting = 2131165296;
    public static final int detail_title = 2131165303;
    public static final int detail_title_pay_for = 2131165304;
    public static final int detail_title_present = 2131165306;
    public static final int detail_title_setting = 2131165305;
    public static final int downloading_tip = 2131165379;
    /**
     * The four errcode_ messages run success 2131165298, cancel 2131165299, deny 2131165300 and
     * unknown 2131165301. A caller turning some result into one of these texts makes that choice
     * itself, since the class holds only the IDs.
     */
    public static final int errcode_cancel = 2131165299;
    public static final int errcode_deny = 2131165300;
    public static final int errcode_success = 2131165298;
    public static final int errcode_unknown = 2131165301;
    public static final int exclusive_detail = 2131165346;
    public static final int extra_no_connectivity = 2131165351;
    public static final int finish_modify = 2131165345;
    public static final int first_register = 2131165436;
    public static final int friend_setting = 2131165225;
    public static final int friendpresent = 2131165239;
    public static final int greedhit = 2131165435;
    public static final int hello = 2131165203;
    public static final int hello_world = 2131165194;
    public static final int imageview_description = 2131165191;
    public static final int img_from_album = 2131165418;
    public static final int img_from_camera = 2131165417;
    public static final int immediate_modify = 2131165340;
    public static final int immediate_payfor = 2131165344;
    public static final int immediate_use = 2131165339;
    public static final int invite_fenxiang = 2131165419;
    public static final int invite_sm = 2131165420;
    /**
     * Though listed among the l-names, oblanor_intent_action_NetState holds 2131165350, between
     * bandwidth_lan (2131165349) and extra_no_connectivity (2131165351). Like every field here it
     * is an int ID, not text, so code needing its characters must first fetch them with getString.
     */
    public static final int oblanor_intent_action_NetState = 2131165350;
    public static final int laidianxiu = 2131165431;
    public static final int list_approval = 2131165229;
    public static final int listgreeting = 2131165228;
    public static final int listsetgreeting = 2131165232;
    public static final int listsetingpersonname = 2131165227;
    public static final int listsetingtime = 2131165235;
    public static final int listtime = 2131165233;
    public static final int loading_to_the_end = 2131165375;
    public static final int login_title = 2131165223;
    /**
     * main_server_platform_host is likewise only an ID. Code obtains the host text through the
     * resource lookup, so the text is read from resources at run time rather than fixed in Java
     * code.
     */
    public static final int main_server_platform_host = 2131165355;
    public static final int mainfragment_camera = 2131165447;
    public static final int mainfragment_laidianzhuti = 2131165443;
    public static final int mainfragment_photo = 2131165446;
    public static final int mainfragment_title = 2131165445;
    public static final int mainfragment_tuji = 2131165442;
    public static final int mainfragment_zhuanshuxingxiang = 2131165444;
    public static final int menu_library = 2131165437;
    public static final int menu_settings = 2131165204;
    public static final int more_answer_call = 2131165256;
    public static final int more_answer_call_button = 2131165263;
    public static final int more_answer_call_silpping = 2131165262;
    public static final int more_answer_call_translucence = 2131165264;
    public static final int more_answer_time = 2131165259;
    public static final int more_button = 2131165245;
    public static final int more_chose_temp = 2131165255;
    public static final int more_complex = 2131165432;
    public static final int more_contact = 2131165247;
    /**
     * more_find_number_titel is 2131165283, and more_find_number_1 through _5 run from 2131165284
     * to 2131165288, so entry n happens to equal 2131165283 + n. The class states no such rule, so
     * code indexing by arithmetic depends on these exact numbers staying as they are.
     */
    public static final int more_find_number_1 = 2131165284;
    public static final int more_find_number_2 = 2131165285;
    public static final int more_find_number_3 = 2131165286;
    public static final int more_find_number_4 = 2131165287;
    public static final int more_find_number_5 = 2131165288;
    public static final int more_find_number_titel = 2131165283;
    public static final int more_idea = 2131165252;
    public static final int more_normal_problem = 2131165251;
    /**
     * In the same way, more_normal_question is 2131165274 and its suffixes _1 to _8 take
     * 2131165275 to 2131165282.
     */
    public static final int more_normal_question = 2131165274;
    public static final int more_normal_question_1 = 2131165275;
    public static final int more_normal_question_2 = 2131165276;
    public static final int more_normal_question_3 = 2131165277;
    public static final int more_normal_question_4 = 2131165278;
    public static final int more_normal_question_5 = 2131165279;
    public static final int more_normal_question_6 = 2131165280;
    public static final int more_normal_question_7 = 2131165281;
    public static final int more_normal_question_8 = 2131165282;
    public static final int more_number = 2131165250;
    public static final int more_per_card = 2131165254;
    public static final int more_person_name = 2131165253;
    public static final int more_personinfo = 2131165244;
    public static final int more_rock = 2131165249;
    public static final int more_save_position = 2131165258;
    public static final int more_setingsoft = 2131165248;
    public static final int more_show_time_after = 2131165269;
    public static final int more_show_time_befroe = 2131165267;
    public static final int more_show_time_calling = 2131165268;
    public static final int more_show_time_title = 2131165266;
    public static final int more_sms = 2131165257;
    public static final int more_sms_close_button = 2131165246;
    public static final int more_up_On_time = 2131165273;
    public static final int more_up_hange_up = 2131165272;
    public static final int more_up_title = 2131165271;
    public static final int more_update_chose = 2131165260;
    public static final int more_update_softe = 2131165261;
    public static final int mscontent = 2131165434;
    public static final int myDIy = 2131165237;
    public static final int my_favorite = 2131165222;
    /**
     * Several names differ only by an underscore, such as my_library (2131165221) and mylibrary
     * (2131165236). They are separate fields with separate values, so picking the wrong spelling
     * still compiles but shows a different string.
     */
    public static final int my_library = 2131165221;
    public static final int my_setting = 2131165224;
    public static final int mybuyed = 2131165238;
    public static final int mycaixiu = 2131165202;
    public static final int mylibrary = 2131165236;
    public static final int namesigned = 2131165226;
    public static final int netstatusfalse = 2131165430;
    public static final int netstatustrue = 2131165429;
    public static final int no_network_connection_toast = 2131165192;
    public static final int no_support_operator_msg = 2131165433;
    public static final int nonetwork = 2131165422;
    public static final int nopass_approval = 2131165231;
    public static final int not_connect_network = 2131165451;
    public static final int not_connect_network_toast = 2131165452;
    public static final int note_login_msg = 2131165438;
    /**
     * ok (2131165319) and cancel (2131165320) are adjacent in value though far apart in the
     * listing, as are confirm (2131165324) and confirm_view (2131165325).
     */
    public static final int ok = 2131165319;
    public static final int open_business_title_text = 2131165367;
    public static final int page_finish_button_text = 2131165205;
    public static final int paid_myPayshow = 2131165369;
    public static final int pass_approval = 2131165230;
    public static final int person_number = 2131165218;
    public static final int personal_text = 2131165353;
    /**
     * phone_number_verification_toast is 2131165454, next to
     * title_activity_phone_number_verification at 2131165453, although the two names sit far apart
     * in the listing.
     */
    public static final int phone_number_verification_toast = 2131165454;
    public static final int photo_diy = 2131165415;
    public static final int photo_effects = 2131165416;
    public static final int photo_title = 2131165414;
    public static final int pickfoto = 2131165363;
    public static final int please_input_valid = 2131165407;
    public static final int pop_menutwo_confirm = 2131165310;
    public static final int pop_menutwo_payfor = 2131165309;
    public static final int pop_menutwo_save_preview = 2131165311;
    public static final int pop_menutwo_setting = 2131165308;
    public static final int pop_payfor = 2131165294;
    public static final int pop_present_menu = 2131165295;
    public static final int pop_save = 2131165293;
    public static final int pop_window_cancel = 2131165317;
    public static final int popularityDiy = 2131165206;
    public static final int presentnote = 2131165398;
    /**
     * There are two pull-to-refresh sets. The footer labels take 2131165372 to 2131165374, while
     * the plain labels just below take 2131165289 to 2131165292, so a footer label and a plain
     * label for the same state have unrelated IDs.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131165373;
    public static final int pull_to_refresh_footer_refreshing_label = 2131165374;
    public static final int pull_to_refresh_footer_release_label = 2131165372;
    public static final int pull_to_refresh_pull_label = 2131165289;
    public static final int pull_to_refresh_refreshing_label = 2131165291;
    public static final int pull_to_refresh_release_label = 2131165290;
    public static final int pull_to_refresh_tap_label = 2131165292;
    public static final int reset_verification = 2131165401;
    public static final int rock = 2131165364;
    public static final int s_right_greed_hit = 2131165421;
    public static final int scroll_receive = 2131165450;
    public static final int sdcardtoast = 2131165201;
    public static final int search = 2131165333;
    public static final int search_hot = 2131165334;
    public static final int select_ava = 2131165439;
    public static final int select_caream = 2131165441;
    public static final int select_phonephoto = 2131165440;
    public static final int select_photo = 2131165449;
    public static final int selet_one_image_you_like = 2131165400;
    public static final int setformore = 2131165323;
    public static final int setformyself = 2131165322;
    public static final int setmyself = 2131165377;
    public static final int setting = 2131165302;
    public static final int setting_delete = 2131165359;
    public static final int setting_detail_modify = 2131165358;
    public static final int show_activate = 2131165392;
    public static final int show_person = 2131165210;
    public static final int show_to_all_friends = 2131165402;
    public static final int show_to_all_friends_and_self = 2131165403;
    public static final int show_to_myself = 2131165404;
    /**
     * The slide_to_ values run answer_hint 2131165385, decline_hint 2131165386, answer 2131165387
     * and decline 2131165388. Both hints come before both labels in value, and answer comes before
     * decline within each pair.
     */
    public static final int slide_to_answer = 2131165387;
    public static final int slide_to_answer_hint = 2131165385;
    public static final int slide_to_decline = 2131165388;
    public static final int slide_to_decline_hint = 2131165386;
    /**
     * sms_content1, sms_content2 and sms_content3 hold 2131165411, 2131165412 and 2131165413. Any
     * choice among them is made by the caller, which names the field.
     */
    public static final int sms_content1 = 2131165411;
    public static final int sms_content2 = 2131165412;
    public static final int sms_content3 = 2131165413;
    public static final int smsc_platform_code = 2131165366;
    public static final int submits = 2131165217;
    public static final int tab_content = 2131165242;
    public static final int tab_content_title = 2131165265;
    public static final int tab_more = 2131165243;
    public static final int tab_widget_category = 2131165397;
    public static final int tab_widget_diy = 2131165396;
    public static final int tab_widget_hots = 2131165395;
    public static final int tab_widget_recommend = 2131165394;
    public static final int takefoto = 2131165362;
    public static final int tel_group_name = 2131165312;
    public static final int tel_group_number = 2131165313;
    public static final int theme = 2131165354;
    public static final int themeclass = 2131165207;
    public static final int time_date = 2131165219;
    public static final int title_activity_phone_number_verification = 2131165453;
    public static final int toast_Content_is_null = 2131165321;
    /**
     * Fields with the umeng_ prefix fill the upper band. umeng_common_ spans 2131165455 to
     * 2131165469, umeng_fb_ spans 2131165470 to 2131165483, and umeng_socialize_ spans 2131165484
     * to 2131165538, with umeng_example_home_btn_plus at 2131165532 inside that last span.
     */
    public static final int umeng_common_action_cancel = 2131165459;
    public static final int umeng_common_action_continue = 2131165458;
    public static final int umeng_common_action_info_exist = 2131165455;
    public static final int umeng_common_action_pause = 2131165457;
    public static final int umeng_common_download_failed = 2131165465;
    public static final int umeng_common_download_finish = 2131165466;
    public static final int umeng_common_download_notification_prefix = 2131165460;
    public static final int umeng_common_icon = 2131165469;
    public static final int umeng_common_info_interrupt = 2131165456;
    public static final int umeng_common_network_break_alert = 2131165464;
    public static final int umeng_common_patch_finish = 2131165467;
    public static final int umeng_common_pause_notification_prefix = 2131165461;
    public static final int umeng_common_silent_download_finish = 2131165468;
    public static final int umeng_common_start_download_notification = 2131165462;
    public static final int umeng_common_start_patch_notification = 2131165463;
    public static final int umeng_example_home_btn_plus = 2131165532;
    public static final int umeng_fb_back = 2131165472;
    public static final int umeng_fb_contact_info = 2131165475;
    public static final int umeng_fb_contact_info_hint = 2131165470;
    public static final int umeng_fb_contact_title = 2131165474;
    public static final int umeng_fb_contact_update_at = 2131165471;
    /**
     * The two notification_content_formatter fields are consecutive, with single_msg at 2131165482
     * and multiple_msg at 2131165483, so the single and multiple cases each have their own ID
     * rather than sharing one entry.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165483;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131165482;
    public static final int umeng_fb_notification_ticker_text = 2131165481;
    public static final int umeng_fb_powered_by = 2131165480;
    public static final int umeng_fb_reply_content_default = 2131165478;
    public static final int umeng_fb_reply_content_hint = 2131165476;
    public static final int umeng_fb_reply_date_default = 2131165479;
    public static final int umeng_fb_send = 2131165477;
    public static final int umeng_fb_title = 2131165473;
    public static final int umeng_socialize_back = 2131165487;
    public static final int umeng_socialize_cancel_btn_str = 2131165535;
    public static final int umeng_socialize_comment = 2131165485;
    public static final int umeng_socialize_comment_detail = 2131165486;
    public static final int umeng_socialize_content_hint = 2131165534;
    public static final int umeng_socialize_friends = 2131165489;
    public static final int umeng_socialize_img_des = 2131165537;
    public static final int umeng_socialize_login = 2131165500;
    public static final int umeng_socialize_login_qq = 2131165499;
    public static final int umeng_socialize_msg_hor = 2131165495;
    public static final int umeng_socialize_msg_min = 2131165494;
    public static final int umeng_socialize_msg_sec = 2131165493;
    public static final int umeng_socialize_near_At = 2131165488;
    public static final int umeng_socialize_network_break_alert = 2131165484;
    public static final int umeng_socialize_send = 2131165490;
    public static final int umeng_socialize_send_btn_str = 2131165536;
    public static final int umeng_socialize_share = 2131165538;
    public static final int umeng_socialize_share_content = 2131165498;
    public static final int umeng_socialize_text_add_custom_platform = 2131165531;
    public static final int umeng_socialize_text_authorize = 2131165502;
    public static final int umeng_socialize_text_choose_account = 2131165501;
    public static final int umeng_socialize_text_comment_hint = 2131165506;
    /**
     * The umeng_socialize_text_ key fields, 2131165523 to 2131165530, are string IDs like the
     * rest. Whatever text they name is read through the resource lookup at run time, not held in
     * this class.
     */
    public static final int umeng_socialize_text_douban_key = 2131165528;
    public static final int umeng_socialize_text_friend_list = 2131165507;
    public static final int umeng_socialize_text_loading_message = 2131165522;
    public static final int umeng_socialize_text_login_fail = 2131165505;
    public static final int umeng_socialize_text_qq_key = 2131165525;
    public static final int umeng_socialize_text_qq_zone_key = 2131165526;
    public static final int umeng_socialize_text_renren_key = 2131165527;
    public static final int umeng_socialize_text_sina_key = 2131165524;
    public static final int umeng_socialize_text_tencent_key = 2131165523;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165509;
    public static final int umeng_socialize_text_tencent_no_install = 2131165512;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165510;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165511;
    public static final int umeng_socialize_text_ucenter = 2131165504;
    public static final int umeng_socialize_text_unauthorize = 2131165503;
    public static final int umeng_socialize_text_visitor = 2131165508;
    public static final int umeng_socialize_text_waitting = 2131165513;
    public static final int umeng_socialize_text_waitting_message = 2131165521;
    public static final int umeng_socialize_text_waitting_qq = 2131165518;
    public static final int umeng_socialize_text_waitting_qzone = 2131165519;
    public static final int umeng_socialize_text_waitting_redirect = 2131165520;
    public static final int umeng_socialize_text_waitting_share = 2131165533;
    public static final int umeng_socialize_text_waitting_weixin = 2131165514;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165515;
    public static final int umeng_socialize_text_waitting_yixin = 2131165516;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165517;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165530;
    public static final int umeng_socialize_text_weixin_key = 2131165529;
    public static final int umeng_socialize_tip_blacklist = 2131165491;
    public static final int umeng_socialize_tip_loginfailed = 2131165492;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165496;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165497;
    /**
     * The upgrade_ fields run ok_btn 2131165380, cancel_btn 2131165381, dlg_title 2131165382,
     * check_progress 2131165383 and toast_no_upgrade_info 2131165384, which is a different order
     * from the alphabetical listing.
     */
    public static final int upgrade_cancel_btn = 2131165381;
    public static final int upgrade_check_progress = 2131165383;
    public static final int upgrade_dlg_title = 2131165382;
    public static final int upgrade_ok_btn = 2131165380;
    public static final int upgrade_toast_no_upgrade_info = 2131165384;
    public static final int useful_time = 2131165234;
    public static final int user_password_wrong = 2131165399;
    public static final int version_info = 2131165209;
    /**
     * The four zph_login_ fields take 2131165424 to 2131165427, with phone hint first and
     * new_user_or_get_password last. They are the final members, and the class ends with no
     * methods.
     */
    public static final int zph_login_btn_login = 2131165426;
    public static final int zph_login_btn_new_user_or_get_password = 2131165427;
    public static final int zph_login_edit_password_hint = 2131165425;
    public static final int zph_login_edit_phone_hint = 2131165424;
}
