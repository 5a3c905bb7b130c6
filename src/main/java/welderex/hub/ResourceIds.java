/*
 * Declares Android view ID values as public static final int fields, all marked @IdRes. Most
 * fields get their value in the declaration, so they are compile-time constants that javac copies
 * into any class reading them. A smaller set is declared without a value and filled in by the
 * static block at the end. The two kinds behave differently for callers: reading a constant
 * neither loads nor initializes this class, while reading a blank final first runs the whole
 * static block, and only the constants may serve as switch case labels or annotation values. There
 * are no methods and no mutable state, so there is no call order to keep.
 */
package welderex.hub;

import androidx.annotation.IdRes;

/**
 * Being abstract stops code from writing new ResourceIds(). No constructor is declared, so the
 * implicit one still allows a subclass, which would only inherit these static fields and add no
 * instance state. Every member is static, so callers go through the class name, as in
 * ResourceIds.BOTTOM_END, and never need an instance.
 */
public abstract class ResourceIds {
   /**
    * This is the first value in the list, 2131361793, with BOTTOM_START one above at 2131361794.
    * As a compile-time constant the number is copied into each caller's class file. Editing it
    * here therefore changes nothing in callers until they are recompiled as well.
    */
   @IdRes
   public static final int BOTTOM_END=2131361793;
   @IdRes
   public static final int BOTTOM_START=2131361794;
   /**
    * Starts a run of four consecutive values, 2131361795 through 2131361798, ending at
    * BaseQuickAdapter_viewholder_support. The values are consecutive only because of these
    * literals; nothing in the class enforces it. Code must therefore name each field rather than
    * add an offset to the first.
    */
   @IdRes
   public static final int BaseQuickAdapter_databinding_support=2131361795;
   @IdRes
   public static final int BaseQuickAdapter_dragging_support=2131361796;
   @IdRes
   public static final int BaseQuickAdapter_swiping_support=2131361797;
   @IdRes
   public static final int BaseQuickAdapter_viewholder_support=2131361798;
   /**
    * The run breaks here: the previous field holds 2131361798 and this one 2131361800, so no field
    * in this class holds 2131361799. A loop that steps from one ID to the next by adding 1 would
    * land on that unused value.
    */
   @IdRes
   public static final int ChasingDots=2131361800;
   @IdRes
   public static final int Circle=2131361801;
   @IdRes
   public static final int CubeGrid=2131361802;
   @IdRes
   public static final int DoubleBounce=2131361803;
   /**
    * Another one-value hole: DoubleBounce is 2131361803 and this field is 2131361805, so
    * 2131361804 is unused here. FoldingCube follows directly at 2131361806.
    */
   @IdRes
   public static final int FadingCircle=2131361805;
   @IdRes
   public static final int FoldingCube=2131361806;
   /**
    * Two values, 2131361807 and 2131361808, lie unused between FoldingCube and this field.
    * MultiplePulseRing then continues at 2131361810.
    */
   @IdRes
   public static final int MultiplePulse=2131361809;
   @IdRes
   public static final int MultiplePulseRing=2131361810;
   @IdRes
   public static final int NO_DEBUG=2131361811;
   /**
    * 2131361812 is skipped between NO_DEBUG (2131361811) and this field, so the values do not form
    * a dense index. An array indexed by value minus BOTTOM_END's 2131361793 would put this field,
    * only the sixteenth in the list, at slot 20, leaving four slots with no field behind them.
    */
   @IdRes
   public static final int Pulse=2131361813;
   @IdRes
   public static final int PulseRing=2131361814;
   @IdRes
   public static final int RotatingCircle=2131361815;
   @IdRes
   public static final int RotatingPlane=2131361816;
   /**
    * RotatingPlane ends at 2131361816 and this field starts a short run at 2131361818, so
    * 2131361817 is unused. SHOW_PATH and SHOW_PROGRESS follow at 2131361819 and 2131361820.
    */
   @IdRes
   public static final int SHOW_ALL=2131361818;
   @IdRes
   public static final int SHOW_PATH=2131361819;
   @IdRes
   public static final int SHOW_PROGRESS=2131361820;
   /**
    * 2131361821 falls between SHOW_PROGRESS and this field and is used by no field here. TOP_START
    * follows at 2131361823.
    */
   @IdRes
   public static final int TOP_END=2131361822;
   @IdRes
   public static final int TOP_START=2131361823;
   @IdRes
   public static final int ThreeBounce=2131361824;
   @IdRes
   public static final int WanderingCubes=2131361825;
   @IdRes
   public static final int Wave=2131361826;
   /**
    * Wave holds 2131361826 and this field 2131361828, leaving 2131361827 unused. Java field names
    * are case-sensitive, so upper-case names such as Circle (2131361801) and lower-case ones such
    * as circle_center (2131362229) are unrelated constants even where the words overlap.
    */
   @IdRes
   public static final int accelerate=2131361828;
   @IdRes
   public static final int accessibility_action_clickable_span=2131361829;
   /**
    * Opens a block of 32 fields with suffixes 0 through 31. The block fills 2131361830 through
    * 2131361861 with no hole: 32 names for 32 values.
    */
   @IdRes
   public static final int accessibility_custom_action_0=2131361830;
   @IdRes
   public static final int accessibility_custom_action_1=2131361831;
   /**
    * Within the block, values follow the text order of the suffixes, not their numeric order. _1
    * is 2131361831, _10 comes next at 2131361832, and _2 only appears at 2131361842. The ID for
    * suffix n therefore cannot be computed as 2131361830 + n: for n = 10 that gives 2131361840,
    * which is the value of _18.
    */
   @IdRes
   public static final int accessibility_custom_action_10=2131361832;
   @IdRes
   public static final int accessibility_custom_action_11=2131361833;
   @IdRes
   public static final int accessibility_custom_action_12=2131361834;
   @IdRes
   public static final int accessibility_custom_action_13=2131361835;
   @IdRes
   public static final int accessibility_custom_action_14=2131361836;
   @IdRes
   public static final int accessibility_custom_action_15=2131361837;
   @IdRes
   public static final int accessibility_custom_action_16=2131361838;
   @IdRes
   public static final int accessibility_custom_action_17=2131361839;
   @IdRes
   public static final int accessibility_custom_action_18=2131361840;
   @IdRes
   public static final int accessibility_custom_action_19=2131361841;
   /**
    * The text order moves on past the teens here: _19 holds 2131361841, _2 holds 2131361842, and
    * _20 follows at 2131361843. A table from suffix number to ID must list each field by name to
    * keep this mapping.
    */
   @IdRes
   public static final int accessibility_custom_action_2=2131361842;
   @IdRes
   public static final int accessibility_custom_action_20=2131361843;
   @IdRes
   public static final int accessibility_custom_action_21=2131361844;
   @IdRes
   public static final int accessibility_custom_action_22=2131361845;
   @IdRes
   public static final int accessibility_custom_action_23=2131361846;
   @IdRes
   public static final int accessibility_custom_action_24=2131361847;
   @IdRes
   public static final int accessibility_custom_action_25=2131361848;
   @IdRes
   public static final int accessibility_custom_action_26=2131361849;
   @IdRes
   public static final int accessibility_custom_action_27=2131361850;
   @IdRes
   public static final int accessibility_custom_action_28=2131361851;
   @IdRes
   public static final int accessibility_custom_action_29=2131361852;
   @IdRes
   public static final int accessibility_custom_action_3=2131361853;
   /**
    * Sits between _3 (2131361853) and _31 (2131361855). _4 then follows at 2131361856, again in
    * text order rather than numeric order.
    */
   @IdRes
   public static final int accessibility_custom_action_30=2131361854;
   @IdRes
   public static final int accessibility_custom_action_31=2131361855;
   @IdRes
   public static final int accessibility_custom_action_4=2131361856;
   @IdRes
   public static final int accessibility_custom_action_5=2131361857;
   @IdRes
   public static final int accessibility_custom_action_6=2131361858;
   @IdRes
   public static final int accessibility_custom_action_7=2131361859;
   @IdRes
   public static final int accessibility_custom_action_8=2131361860;
   /**
    * Closes the block at 2131361861, exactly 31 above _0's 2131361830. account_login_view
    * continues at 2131361862 with no gap between the two.
    */
   @IdRes
   public static final int accessibility_custom_action_9=2131361861;
   @IdRes
   public static final int account_login_view=2131361862;
   /**
    * action, action0, actionDown, actionDownUp and actionUp hold 2131361863 through 2131361867,
    * one apart. Despite the shared prefix, each is an independent constant, and a prefix test on
    * names has no counterpart in the values.
    */
   @IdRes
   public static final int action=2131361863;
   @IdRes
   public static final int action0=2131361864;
   @IdRes
   public static final int actionDown=2131361865;
   @IdRes
   public static final int actionDownUp=2131361866;
   @IdRes
   public static final int actionUp=2131361867;
   @IdRes
   public static final int action_bar=2131361868;
   @IdRes
   public static final int action_bar_activity_content=2131361869;
   @IdRes
   public static final int action_bar_container=2131361870;
   @IdRes
   public static final int action_bar_root=2131361871;
   @IdRes
   public static final int action_bar_spinner=2131361872;
   @IdRes
   public static final int action_bar_subtitle=2131361873;
   @IdRes
   public static final int action_bar_title=2131361874;
   /**
    * 2131361875 and 2131361876 are unused between action_bar_title (2131361874) and this field.
    * action_context_bar then continues at 2131361878.
    */
   @IdRes
   public static final int action_container=2131361877;
   @IdRes
   public static final int action_context_bar=2131361878;
   @IdRes
   public static final int action_coupon_inflated_feedback=2131361879;
   @IdRes
   public static final int action_coupon_inflated_share=2131361880;
   @IdRes
   public static final int action_detector_view=2131361881;
   /**
    * A wide hole comes before this field: action_detector_view is 2131361881 and this one is
    * 2131361895. The thirteen values 2131361882 through 2131361894 belong to no field here.
    */
   @IdRes
   public static final int action_divider=2131361895;
   @IdRes
   public static final int action_image=2131361898;
   @IdRes
   public static final int action_menu_divider=2131361899;
   @IdRes
   public static final int action_menu_presenter=2131361900;
   @IdRes
   public static final int action_mode_bar=2131361901;
   @IdRes
   public static final int action_mode_bar_stub=2131361902;
   @IdRes
   public static final int action_mode_close_button=2131361903;
   /**
    * Eight values, 2131361904 to 2131361911, are unused between action_mode_close_button
    * (2131361903) and this field. Three more, 2131361913 to 2131361915, separate it from actions
    * at 2131361916.
    */
   @IdRes
   public static final int action_text=2131361912;
   @IdRes
   public static final int actions=2131361916;
   @IdRes
   public static final int activity_chooser_view_content=2131361917;
   @IdRes
   public static final int add=2131361918;
   /**
    * Declared without a value, so javac treats it as a blank final that the static block must
    * assign exactly once. It gets 2131361919 there, which fits just above add (2131361918).
    * Because it is not a constant variable, a switch with case ResourceIds.add_collection_btn
    * fails to compile, and each read fetches the field at run time.
    */
   @IdRes
   public static final int add_collection_btn;
   /**
    * Assigned 2131361921 in the static block, leaving 2131361920 unused between it and
    * add_collection_btn. Reading this field from another class initializes ResourceIds, which runs
    * every assignment in that block, not just this one.
    */
   @IdRes
   public static final int add_icon;
   /**
    * 2131361922 is unused between add_icon and this field. Unlike the two blank finals above, this
    * value is inlined at compile time. A caller that reads only ResourceIds.adjacent therefore
    * never causes the static block to run.
    */
   @IdRes
   public static final int adjacent=2131361923;
   @IdRes
   public static final int adjust_height=2131361924;
   @IdRes
   public static final int adjust_width=2131361925;
   /**
    * Mixed-case names such as alertTitle, alignBounds and allStates hold ordinary ints just like
    * the snake_case ones; the naming style has no effect on the value. 2131361927 and 2131361928
    * are unused before alignBounds.
    */
   @IdRes
   public static final int alertTitle=2131361926;
   @IdRes
   public static final int alignBounds=2131361929;
   @IdRes
   public static final int alignMargins=2131361930;
   @IdRes
   public static final int aligned=2131361931;
   @IdRes
   public static final int allStates=2131361934;
   @IdRes
   public static final int allsize_textview=2131361935;
   @IdRes
   public static final int always=2131361936;
   @IdRes
   public static final int alwaysAllow=2131361937;
   @IdRes
   public static final int alwaysDisallow=2131361938;
   /**
    * First of three blank finals, ame_divider, ame_toggle and ame_word, assigned 2131361939,
    * 2131361940 and 2131361941 in the static block. Together with the declared alwaysDisallow
    * (2131361938) and the next constant (2131361942), they form an unbroken run from 2131361938 to
    * 2131361942 that mixes both kinds of field.
    */
   @IdRes
   public static final int ame_divider;
   @IdRes
   public static final int ame_toggle;
   @IdRes
   public static final int ame_word;
   @IdRes
   public static final int androidx_compose_ui_view_composition_context=2131361942;
   @IdRes
   public static final int androidx_window_activity_scope=2131361943;
   @IdRes
   public static final int animateToEnd=2131361946;
   @IdRes
   public static final int animateToStart=2131361947;
   @IdRes
   public static final int antiClockwise=2131361949;
   @IdRes
   public static final int anticipate=2131361950;
   @IdRes
   public static final int app_left_container=2131361951;
   @IdRes
   public static final int app_main_guideline=2131361952;
   @IdRes
   public static final int app_main_root_layout=2131361953;
   @IdRes
   public static final int app_right_container=2131361954;
   @IdRes
   public static final int appsize_textview=2131361956;
   @IdRes
   public static final int arc=2131361957;
   @IdRes
   public static final int asConfigured=2131361959;
   @IdRes
   public static final int async=2131361960;
   /**
    * Four values, 2131361961 to 2131361964, are unused between async (2131361960) and this field.
    * This field opens a run of eighteen authsdk_ fields that ends at authsdk_webview, 2131361982,
    * with no hole.
    */
   @IdRes
   public static final int authsdk_back_btn=2131361965;
   @IdRes
   public static final int authsdk_checkbox_view=2131361966;
   @IdRes
   public static final int authsdk_iv_loading=2131361967;
   @IdRes
   public static final int authsdk_lly_loading=2131361968;
   @IdRes
   public static final int authsdk_login_view=2131361969;
   @IdRes
   public static final int authsdk_logorl_view=2131361970;
   @IdRes
   public static final int authsdk_nologobg_view=2131361971;
   @IdRes
   public static final int authsdk_number_view=2131361972;
   @IdRes
   public static final int authsdk_privacy_body_view=2131361973;
   @IdRes
   public static final int authsdk_privacy_protocol_view=2131361974;
   @IdRes
   public static final int authsdk_privacy_title_view=2131361975;
   /**
    * The capital B in progressBar is part of the identifier. authsdk_progressbar would be a
    * different, undeclared name and would not compile.
    */
   @IdRes
   public static final int authsdk_progressBar=2131361976;
   @IdRes
   public static final int authsdk_protocol_view=2131361977;
   @IdRes
   public static final int authsdk_switch_view=2131361978;
   @IdRes
   public static final int authsdk_title_rl=2131361979;
   @IdRes
   public static final int authsdk_title_tv=2131361980;
   @IdRes
   public static final int authsdk_title_view=2131361981;
   @IdRes
   public static final int authsdk_webview=2131361982;
   /**
    * Follows authsdk_webview directly at 2131361983. autoComplete, autoCompleteToEnd and
    * autoCompleteToStart continue at 2131361984 to 2131361986.
    */
   @IdRes
   public static final int auto=2131361983;
   @IdRes
   public static final int autoComplete=2131361984;
   @IdRes
   public static final int autoCompleteToEnd=2131361985;
   @IdRes
   public static final int autoCompleteToStart=2131361986;
   /**
    * 2131361987 and 2131361988 are unused after autoCompleteToStart. baseline then follows at
    * 2131361991, which skips 2131361990.
    */
   @IdRes
   public static final int backspace=2131361989;
   @IdRes
   public static final int baseline=2131361991;
   @IdRes
   public static final int beginning=2131361994;
   @IdRes
   public static final int bestChoice=2131361995;
   @IdRes
   public static final int bg_limited_time=2131361997;
   @IdRes
   public static final int bihua_hint=2131361999;
   @IdRes
   public static final int bihua_tv=2131362000;
   /**
    * binding_reference at 2131362001 comes right after bihua_tv's 2131362000, and blocking follows
    * at 2131362003. Compare IDs as ints and never by their decimal text: a prefix test on text
    * would treat 2131361999 and 2131362000 as far apart, yet they are neighbors.
    */
   @IdRes
   public static final int binding_reference=2131362001;
   @IdRes
   public static final int blocking=2131362003;
   @IdRes
   public static final int bottom=2131362005;
   @IdRes
   public static final int bottomToTop=2131362006;
   @IdRes
   public static final int bottom_sheet=2131362009;
   @IdRes
   public static final int bounce=2131362010;
   /**
    * bounce holds 2131362010, so eight values, 2131362011 through 2131362018, are unused before
    * this field. btnCancel and btnSubmit (2131362021) come before btn_agree (2131362034) both in
    * list order and in value, with 2131362020 unused between the two btn fields.
    */
   @IdRes
   public static final int btnCancel=2131362019;
   @IdRes
   public static final int btnSubmit=2131362021;
   /**
    * Twelve values, 2131362022 to 2131362033, are unused between btnSubmit and this field.
    * btn_commit then follows at 2131362041.
    */
   @IdRes
   public static final int btn_agree=2131362034;
   @IdRes
   public static final int btn_commit=2131362041;
   @IdRes
   public static final int btn_coupon_inflated=2131362043;
   @IdRes
   public static final int btn_delete=2131362044;
   @IdRes
   public static final int btn_dialog_left=2131362045;
   @IdRes
   public static final int btn_dialog_right=2131362046;
   @IdRes
   public static final int btn_login=2131362058;
   @IdRes
   public static final int btn_next=2131362059;
   @IdRes
   public static final int btn_registered=2131362075;
   @IdRes
   public static final int btn_retry=2131362080;
   /**
    * btn_to_buy, btn_to_buy_countdown_end, btn_to_cancel_countdown_end and btn_to_swell take
    * 2131362100 through 2131362103. They are contiguous, but nothing here promises that. A range
    * test over 2131362100..2131362103 would therefore break silently if one of them were
    * renumbered, whereas comparing against each field keeps working.
    */
   @IdRes
   public static final int btn_to_buy=2131362100;
   @IdRes
   public static final int btn_to_buy_countdown_end=2131362101;
   @IdRes
   public static final int btn_to_cancel_countdown_end=2131362102;
   @IdRes
   public static final int btn_to_swell=2131362103;
   /**
    * Ten values, 2131362104 to 2131362113, are unused between btn_to_swell and this field.
    * bushou_tv follows at 2131362115.
    */
   @IdRes
   public static final int bushou_hint=2131362114;
   @IdRes
   public static final int bushou_tv=2131362115;
   @IdRes
   public static final int buttonPanel=2131362117;
   @IdRes
   public static final int button_container=2131362118;
   @IdRes
   public static final int callMeasure=2131362123;
   @IdRes
   public static final int camera_preview_view=2131362126;
   @IdRes
   public static final int cancel=2131362127;
   @IdRes
   public static final int cancel_action=2131362128;
   @IdRes
   public static final int cancel_bg=2131362129;
   /**
    * Blank final set to 2131362130 in the static block, which lands exactly between cancel_bg
    * (2131362129) and cancel_button (2131362131). cancel_btn and cancel_button are different IDs
    * despite their similar names. Using one in place of the other compiles, but looks up the view
    * with the other ID.
    */
   @IdRes
   public static final int cancel_btn;
   @IdRes
   public static final int cancel_button=2131362131;
   @IdRes
   public static final int cancel_imageview=2131362132;
   @IdRes
   public static final int carryVelocity=2131362142;
   /**
    * A large hole comes before this field: carryVelocity is 2131362142 and center is 2131362180.
    * That difference of 38 leaves 37 values unused.
    */
   @IdRes
   public static final int center=2131362180;
   @IdRes
   public static final int centerCrop=2131362181;
   @IdRes
   public static final int centerInside=2131362182;
   @IdRes
   public static final int chain=2131362192;
   @IdRes
   public static final int chain2=2131362193;
   @IdRes
   public static final int checkbox=2131362196;
   @IdRes
   public static final int checked=2131362197;
   /**
    * Opens six blank finals, chinese_pinyin_divider through chinese_pinyin_word, which the static
    * block assigns 2131362203 through 2131362208 in order. checked (2131362197) is the nearest
    * declared constant below and chronometer the nearest above, so no constant sits between the
    * six.
    */
   @IdRes
   public static final int chinese_pinyin_divider;
   @IdRes
   public static final int chinese_pinyin_fl;
   @IdRes
   public static final int chinese_pinyin_ll;
   @IdRes
   public static final int chinese_pinyin_toggle;
   @IdRes
   public static final int chinese_pinyin_tv;
   @IdRes
   public static final int chinese_pinyin_word;
   /**
    * Nineteen values, 2131362209 to 2131362227, lie unused between chinese_pinyin_word and this
    * field.
    */
   @IdRes
   public static final int chronometer=2131362228;
   @IdRes
   public static final int circle_center=2131362229;
   @IdRes
   public static final int clear_text=2131362256;
   @IdRes
   public static final int clockwise=2131362260;
   @IdRes
   public static final int closest=2131362262;
   /**
    * clockwise is 2131362260, closest 2131362262, this field 2131362263 and collapseActionView
    * 2131362264. In that stretch, 2131362261 is the only value no field holds.
    */
   @IdRes
   public static final int coil_request_manager=2131362263;
   @IdRes
   public static final int collapseActionView=2131362264;
   /**
    * Starts fifteen blank finals named collect_, which the static block assigns from 2131362266 to
    * 2131362281. The only value in that span left out is 2131362274, between collect_master_tv and
    * collect_setting_copy_ll.
    */
   @IdRes
   public static final int collect_delete_ll;
   @IdRes
   public static final int collect_label_iv;
   @IdRes
   public static final int collect_label_ll;
   @IdRes
   public static final int collect_label_tv;
   @IdRes
   public static final int collect_master_iv;
   @IdRes
   public static final int collect_master_line;
   @IdRes
   public static final int collect_master_ll;
   @IdRes
   public static final int collect_master_tv;
   @IdRes
   public static final int collect_setting_copy_ll;
   @IdRes
   public static final int collect_setting_delete_ll;
   @IdRes
   public static final int collect_setting_import_ll;
   @IdRes
   public static final int collect_setting_move_ll;
   @IdRes
   public static final int collect_setting_qrscan_ll;
   @IdRes
   public static final int collect_setting_show_ll;
   @IdRes
   public static final int collect_setting_sort_ll;
   /**
    * Assigned 2131362282 in the static block. The collection_ blank finals after it take
    * 2131362285, 2131362288, 2131362290 and 2131362291, so values within one name group are not
    * consecutive either.
    */
   @IdRes
   public static final int collection_content_ll;
   @IdRes
   public static final int collection_item_num;
   @IdRes
   public static final int collection_list;
   @IdRes
   public static final int collection_name;
   @IdRes
   public static final int collection_select_cb;
   /**
    * This is the one member of the collection_select_ trio whose value, 2131362292, is in its
    * declaration. collection_select_cb (2131362291) and collection_select_iv (2131362293) get
    * theirs in the static block. So this field is inlined into callers and may be a switch case
    * label, while its two neighbors cannot be and are read at run time.
    */
   @IdRes
   public static final int collection_select_item_ll=2131362292;
   @IdRes
   public static final int collection_select_iv;
   /**
    * 2131362295 to 2131362297 are unused between this field and column_reverse at 2131362298.
    */
   @IdRes
   public static final int column=2131362294;
   @IdRes
   public static final int column_reverse=2131362298;
   @IdRes
   public static final int compatible=2131362302;
   @IdRes
   public static final int compose_view_saveable_id_tag=2131362311;
   @IdRes
   public static final int compress=2131362312;
   /**
    * Assigned 2131362314 in the static block, one below confirm_button's declared 2131362315.
    * compress, at 2131362312, leaves 2131362313 unused.
    */
   @IdRes
   public static final int confirm_btn;
   @IdRes
   public static final int confirm_button=2131362315;
   @IdRes
   public static final int constraint=2131362316;
   @IdRes
   public static final int consume_window_insets_tag=2131362317;
   @IdRes
   public static final int container=2131362318;
   @IdRes
   public static final int container_stroke_anim=2131362321;
   /**
    * Assigned 2131362322 in the static block, after container_stroke_anim (2131362321) and before
    * contentPanel (2131362323). content and contentPanel are separate fields even though one name
    * is a prefix of the other.
    */
   @IdRes
   public static final int content;
   @IdRes
   public static final int contentPanel=2131362323;
   @IdRes
   public static final int content_back=2131362324;
   /**
    * Assigned 2131362325, one above content_back (2131362324). 2131362326 is then unused before
    * content_container at 2131362327.
    */
   @IdRes
   public static final int content_check;
   @IdRes
   public static final int content_container=2131362327;
   @IdRes
   public static final int content_dialog_body=2131362328;
   @IdRes
   public static final int content_dialog_body_countdown_end=2131362329;
   /**
    * Assigned 2131362331. 2131362330 is unused after content_dialog_body_countdown_end, and
    * content_input follows at 2131362332.
    */
   @IdRes
   public static final int content_fl;
   @IdRes
   public static final int content_input=2131362332;
   @IdRes
   public static final int content_input_panel=2131362333;
   @IdRes
   public static final int content_layout=2131362335;
   @IdRes
   public static final int content_ll=2131362337;
   /**
    * Assigned 2131362341. The declared content_ll (2131362337) and content_textview (2131362348)
    * around it leave seven values unused: three below this field and six above.
    */
   @IdRes
   public static final int content_rv;
   @IdRes
   public static final int content_textview=2131362348;
   /**
    * Assigned 2131362349 in the static block, squeezed between the declared content_textview
    * (2131362348) and content_to_coupon_inflated (2131362350).
    */
   @IdRes
   public static final int content_time;
   @IdRes
   public static final int content_to_coupon_inflated=2131362350;
   @IdRes
   public static final int content_wildcard=2131362355;
   /**
    * Assigned 2131362356 in the static block, between the declared content_wildcard (2131362355)
    * and contiguous (2131362357).
    */
   @IdRes
   public static final int content_word;
   @IdRes
   public static final int contiguous=2131362357;
   @IdRes
   public static final int continuousVelocity=2131362358;
   @IdRes
   public static final int coordinator=2131362359;
   @IdRes
   public static final int cos=2131362362;
   @IdRes
   public static final int counterclockwise=2131362363;
   @IdRes
   public static final int cradle=2131362366;
   @IdRes
   public static final int currentState=2131362367;
   @IdRes
   public static final int custom=2131362368;
   @IdRes
   public static final int customPanel=2131362369;
   @IdRes
   public static final int custom_id_min=2131362370;
   @IdRes
   public static final int cut=2131362371;
   /**
    * cut holds 2131362371 and this field 2131362407, so the 35 values from 2131362372 to
    * 2131362406 are unused.
    */
   @IdRes
   public static final int dark=2131362407;
   @IdRes
   public static final int dataBinding=2131362408;
   @IdRes
   public static final int date_picker_actions=2131362409;
   @IdRes
   public static final int day=2131362410;
   @IdRes
   public static final int decelerate=2131362411;
   @IdRes
   public static final int decelerateAndComplete=2131362412;
   @IdRes
   public static final int decor_content_parent=2131362413;
   @IdRes
   public static final int default_activity_button=2131362418;
   /**
    * default_image and default_image_fl get 2131362419 and 2131362420 from the static block,
    * directly after the declared default_activity_button at 2131362418.
    */
   @IdRes
   public static final int default_image;
   @IdRes
   public static final int default_image_fl;
   /**
    * define_divider, define_ll, define_toggle and define_word are blank finals set to 2131362424
    * through 2131362427. deltaRelative, the next declared constant, is 2131362434.
    */
   @IdRes
   public static final int define_divider;
   @IdRes
   public static final int define_ll;
   @IdRes
   public static final int define_toggle;
   @IdRes
   public static final int define_word;
   @IdRes
   public static final int deltaRelative=2131362434;
   @IdRes
   public static final int design_bottom_sheet=2131362436;
   @IdRes
   public static final int design_menu_item_action_area=2131362437;
   @IdRes
   public static final int design_menu_item_action_area_stub=2131362438;
   @IdRes
   public static final int design_menu_item_text=2131362439;
   @IdRes
   public static final int design_navigation_view=2131362440;
   @IdRes
   public static final int dialog_action_negative=2131362441;
   @IdRes
   public static final int dialog_action_positive=2131362442;
   @IdRes
   public static final int dialog_bottom_close=2131362443;
   @IdRes
   public static final int dialog_btn_ll=2131362444;
   @IdRes
   public static final int dialog_button=2131362445;
   @IdRes
   public static final int dialog_cancel_btn=2131362446;
   @IdRes
   public static final int dialog_confirm_btn=2131362447;
   @IdRes
   public static final int dialog_container=2131362448;
   @IdRes
   public static final int dialog_iv_ad_cover=2131362450;
   @IdRes
   public static final int dialog_message2_tv=2131362452;
   @IdRes
   public static final int dialog_message_tv=2131362453;
   @IdRes
   public static final int dialog_right_close=2131362455;
   @IdRes
   public static final int dialog_text_content=2131362456;
   @IdRes
   public static final int dialog_text_title=2131362457;
   @IdRes
   public static final int dialog_title_tv=2131362458;
   @IdRes
   public static final int dict_word_ll=2131362459;
   @IdRes
   public static final int dict_word_tv=2131362460;
   /**
    * Nineteen values, 2131362461 to 2131362479, are unused between dict_word_tv (2131362460) and
    * this field.
    */
   @IdRes
   public static final int disableHome=2131362480;
   @IdRes
   public static final int disjoint=2131362488;
   @IdRes
   public static final int divider=2131362489;
   @IdRes
   public static final int divider_rect_coupon=2131362495;
   @IdRes
   public static final int divider_rect_coupon_countdown_end=2131362496;
   @IdRes
   public static final int download_info_progress=2131362498;
   @IdRes
   public static final int dragAnticlockwise=2131362501;
   @IdRes
   public static final int dragClockwise=2131362502;
   @IdRes
   public static final int dragDown=2131362503;
   @IdRes
   public static final int dragEnd=2131362504;
   @IdRes
   public static final int dragLeft=2131362505;
   @IdRes
   public static final int dragRight=2131362507;
   @IdRes
   public static final int dragStart=2131362508;
   @IdRes
   public static final int dragUp=2131362509;
   @IdRes
   public static final int dropdown_menu=2131362510;
   @IdRes
   public static final int easeIn=2131362511;
   @IdRes
   public static final int easeInOut=2131362512;
   @IdRes
   public static final int easeOut=2131362513;
   @IdRes
   public static final int east=2131362514;
   @IdRes
   public static final int edge=2131362515;
   @IdRes
   public static final int edit_query=2131362520;
   @IdRes
   public static final int edit_text_id=2131362521;
   @IdRes
   public static final int elastic=2131362522;
   @IdRes
   public static final int email_registered_view=2131362523;
   @IdRes
   public static final int embed=2131362524;
   @IdRes
   public static final int enable_service_text=2131362531;
   @IdRes
   public static final int end=2131362532;
   @IdRes
   public static final int endToStart=2131362533;
   @IdRes
   public static final int end_padder=2131362534;
   /**
    * et_hint and et_input get 2131362545 and 2131362546 in the static block. end_padder
    * (2131362534) and expand_activities_button (2131362560) are the nearest declared values.
    */
   @IdRes
   public static final int et_hint;
   @IdRes
   public static final int et_input;
   @IdRes
   public static final int expand_activities_button=2131362560;
   @IdRes
   public static final int expanded_menu=2131362561;
   @IdRes
   public static final int fade=2131362581;
   @IdRes
   public static final int familiar_btn_01=2131362582;
   @IdRes
   public static final int familiar_btn_02=2131362583;
   @IdRes
   public static final int familiar_btn_03=2131362584;
   @IdRes
   public static final int familiar_btn_04=2131362585;
   @IdRes
   public static final int familiar_iv=2131362586;
   /**
    * fanti_divider, fanti_ll and fanti_toggle are assigned 2131362588 to 2131362590 in the static
    * block. fanti_tv has 2131362591 in its declaration, and fanti_word goes back to the static
    * block at 2131362592. Only fanti_tv in this group is inlined by javac or usable as a case
    * label.
    */
   @IdRes
   public static final int fanti_divider;
   @IdRes
   public static final int fanti_ll;
   @IdRes
   public static final int fanti_toggle;
   @IdRes
   public static final int fanti_tv=2131362591;
   @IdRes
   public static final int fanti_word;
   @IdRes
   public static final int fill=2131362593;
   @IdRes
   public static final int fillCenter=2131362594;
   @IdRes
   public static final int fillEnd=2131362595;
   @IdRes
   public static final int fillStart=2131362596;
   @IdRes
   public static final int filled=2131362599;
   @IdRes
   public static final int fitCenter=2131362601;
   @IdRes
   public static final int fitEnd=2131362602;
   @IdRes
   public static final int fitStart=2131362603;
   @IdRes
   public static final int fitXY=2131362605;
   @IdRes
   public static final int fixed=2131362608;
   @IdRes
   public static final int fl_app_coupon_price=2131362611;
   /**
    * Forty values, 2131362612 to 2131362651, are unused between fl_app_coupon_price (2131362611)
    * and this field.
    */
   @IdRes
   public static final int fl_other_login_root=2131362652;
   @IdRes
   public static final int fl_root=2131362664;
   @IdRes
   public static final int flex_end=2131362680;
   @IdRes
   public static final int flex_start=2131362681;
   @IdRes
   public static final int flip=2131362682;
   @IdRes
   public static final int floating=2131362683;
   @IdRes
   public static final int floating_content_collapsed=2131362684;
   @IdRes
   public static final int floating_content_expanded=2131362685;
   @IdRes
   public static final int floating_content_root=2131362686;
   @IdRes
   public static final int floating_search_content_container=2131362687;
   @IdRes
   public static final int floating_search_view_container=2131362689;
   @IdRes
   public static final int focus_view=2131362690;
   @IdRes
   public static final int forever=2131362691;
   @IdRes
   public static final int fragment_container_view_tag=2131362696;
   @IdRes
   public static final int frost=2131362710;
   @IdRes
   public static final int fullscreen_header=2131362712;
   @IdRes
   public static final int ghost_view=2131362714;
   @IdRes
   public static final int ghost_view_holder=2131362715;
   @IdRes
   public static final int glide_custom_view_target_tag=2131362716;
   @IdRes
   public static final int gone=2131362718;
   @IdRes
   public static final int group_divider=2131362726;
   /**
    * Assigned 2131362735 in the static block. The nearest declared values are group_divider at
    * 2131362726 and hand_canvas at 2131362742.
    */
   @IdRes
   public static final int guideline;
   @IdRes
   public static final int hand_canvas=2131362742;
   @IdRes
   public static final int hdb_action_collapse_expand=2131362745;
   @IdRes
   public static final int hdb_iv_action_image=2131362746;
   @IdRes
   public static final int hdb_iv_audio_image=2131362747;
   @IdRes
   public static final int hdb_iv_collapse_expand=2131362748;
   @IdRes
   public static final int hdb_tv_collapse_expand=2131362749;
   @IdRes
   public static final int hdb_tv_participle_word=2131362750;
   @IdRes
   public static final int hdb_view_gushici=2131362751;
   @IdRes
   public static final int hdb_view_participle=2131362752;
   @IdRes
   public static final int hdb_view_trans=2131362753;
   /**
    * head_title, a blank final set to 2131362754, and header_title, a constant declared as
    * 2131362755, differ by two letters in name and by one in value. Choosing the wrong one
    * compiles without complaint.
    */
   @IdRes
   public static final int head_title;
   @IdRes
   public static final int header_title=2131362755;
   /**
    * The hide_ names mix both kinds. hide_define_hint (2131362757) is assigned in the static
    * block, hide_ime_id and hide_in_inspector_tag (2131362758, 2131362759) are declared constants,
    * and hide_pinyin_hint through hide_word_tv (2131362760 to 2131362764) go back to the static
    * block.
    */
   @IdRes
   public static final int hide_define_hint;
   @IdRes
   public static final int hide_ime_id=2131362758;
   @IdRes
   public static final int hide_in_inspector_tag=2131362759;
   @IdRes
   public static final int hide_pinyin_hint;
   @IdRes
   public static final int hide_pos_hint;
   @IdRes
   public static final int hide_sentence_define_hint;
   @IdRes
   public static final int hide_sentence_tv;
   @IdRes
   public static final int hide_word_tv;
   /**
    * Ten values, 2131362765 to 2131362774, are unused between hide_word_tv and this field.
    * hms_progress_bar and hms_progress_text follow at 2131362776 and 2131362777.
    */
   @IdRes
   public static final int hms_message_text=2131362775;
   @IdRes
   public static final int hms_progress_bar=2131362776;
   @IdRes
   public static final int hms_progress_text=2131362777;
   @IdRes
   public static final int home=2131362778;
   @IdRes
   public static final int homeAsUp=2131362779;
   @IdRes
   public static final int honorRequest=2131362782;
   @IdRes
   public static final int horizontal=2131362783;
   @IdRes
   public static final int horizontal_only=2131362784;
   @IdRes
   public static final int hour=2131362786;
   /**
    * Part of a stretch from horizontal (2131362783) to hub_floating_search_iv_clear (2131362790)
    * in which only 2131362785 is missing.
    */
   @IdRes
   public static final int hub_floating_welderex_input_container=2131362787;
   @IdRes
   public static final int hub_floating_search_action_index=2131362788;
   @IdRes
   public static final int hub_floating_search_edit_text=2131362789;
   @IdRes
   public static final int hub_floating_search_iv_clear=2131362790;
   /**
    * 2131362791 to 2131362793 are unused before this field. It opens ten hwid_ fields that run
    * without a hole through hwid_corner_radius_small at 2131362803.
    */
   @IdRes
   public static final int hwid_button_theme_full_title=2131362794;
   @IdRes
   public static final int hwid_button_theme_no_title=2131362795;
   @IdRes
   public static final int hwid_color_policy_black=2131362796;
   @IdRes
   public static final int hwid_color_policy_gray=2131362797;
   @IdRes
   public static final int hwid_color_policy_red=2131362798;
   @IdRes
   public static final int hwid_color_policy_white=2131362799;
   @IdRes
   public static final int hwid_color_policy_white_with_border=2131362800;
   @IdRes
   public static final int hwid_corner_radius_large=2131362801;
   @IdRes
   public static final int hwid_corner_radius_medium=2131362802;
   @IdRes
   public static final int hwid_corner_radius_small=2131362803;
   /**
    * Ten values, 2131362804 to 2131362813, are unused between hwid_corner_radius_small and this
    * field.
    */
   @IdRes
   public static final int icon=2131362814;
   @IdRes
   public static final int icon_group=2131362815;
   @IdRes
   public static final int icon_only=2131362816;
   @IdRes
   public static final int ifRoom=2131362817;
   @IdRes
   public static final int ignore=2131362818;
   @IdRes
   public static final int ignoreRequest=2131362819;
   @IdRes
   public static final int image=2131362824;
   /**
    * image is 2131362824 and this field 2131362842, so seventeen values in between are unused.
    * Before image, ignoreRequest (2131362819) leaves four more unused.
    */
   @IdRes
   public static final int immediateStop=2131362842;
   @IdRes
   public static final int include_footer_action=2131362847;
   @IdRes
   public static final int include_logo_view=2131362854;
   @IdRes
   public static final int include_toolbar_layout=2131362864;
   @IdRes
   public static final int included=2131362869;
   @IdRes
   public static final int indeterminate=2131362870;
   @IdRes
   public static final int indicator=2131362879;
   @IdRes
   public static final int info=2131362880;
   /**
    * info_name and info_num get 2131362882 and 2131362883 from the static block. info (2131362880)
    * precedes them and init_school_list (2131362885) follows, so 2131362881 and 2131362884 are
    * unused.
    */
   @IdRes
   public static final int info_name;
   @IdRes
   public static final int info_num;
   @IdRes
   public static final int init_school_list=2131362885;
   /**
    * Opens twelve input_ fields that hold 2131362889 through 2131362900 in order, ending with
    * input_user_pwd_confirm.
    */
   @IdRes
   public static final int input_name=2131362889;
   @IdRes
   public static final int input_new_pwd=2131362890;
   @IdRes
   public static final int input_new_pwd_confirm=2131362891;
   @IdRes
   public static final int input_old_pwd=2131362892;
   @IdRes
   public static final int input_pwd=2131362893;
   @IdRes
   public static final int input_school=2131362894;
   @IdRes
   public static final int input_user_account=2131362895;
   @IdRes
   public static final int input_user_code=2131362896;
   @IdRes
   public static final int input_user_email=2131362897;
   @IdRes
   public static final int input_user_mobile=2131362898;
   @IdRes
   public static final int input_user_pwd=2131362899;
   @IdRes
   public static final int input_user_pwd_confirm=2131362900;
   @IdRes
   public static final int inspection_slot_table_set=2131362902;
   @IdRes
   public static final int install=2131362903;
   @IdRes
   public static final int invisible=2131362904;
   @IdRes
   public static final int inward=2131362905;
   @IdRes
   public static final int italic=2131362907;
   @IdRes
   public static final int item_account_info_manager=2131362908;
   @IdRes
   public static final int item_content_base_view=2131362911;
   @IdRes
   public static final int item_content_detail_ll=2131362912;
   @IdRes
   public static final int item_level_0_ll=2131362915;
   @IdRes
   public static final int item_login_address_management=2131362916;
   @IdRes
   public static final int item_login_devices_manager=2131362917;
   /**
    * Assigned 2131362918 in the static block, between the declared item_login_devices_manager
    * (2131362917) and item_root (2131362919).
    */
   @IdRes
   public static final int item_position;
   @IdRes
   public static final int item_root=2131362919;
   @IdRes
   public static final int item_touch_helper_previous_elevation=2131362922;
   @IdRes
   public static final int iv_account_del=2131362926;
   @IdRes
   public static final int iv_action_flash_switch=2131362930;
   @IdRes
   public static final int iv_app_icon=2131362947;
   @IdRes
   public static final int iv_audio_bg=2131362953;
   @IdRes
   public static final int iv_author=2131362956;
   @IdRes
   public static final int iv_author_expand=2131362957;
   @IdRes
   public static final int iv_author_icon=2131362958;
   @IdRes
   public static final int iv_author_parent=2131362959;
   /**
    * Assigned 2131362960 in the static block, one above iv_author_parent (2131362959).
    * iv_backspace, the declared 2131362962, is a different ID even though iv_back is a prefix of
    * its name.
    */
   @IdRes
   public static final int iv_back;
   @IdRes
   public static final int iv_backspace=2131362962;
   @IdRes
   public static final int iv_benefits_info_countdown_end=2131362965;
   @IdRes
   public static final int iv_channel_logo=2131362988;
   @IdRes
   public static final int iv_close=2131362991;
   @IdRes
   public static final int iv_close_expand=2131362992;
   @IdRes
   public static final int iv_collose=2131362998;
   @IdRes
   public static final int iv_control_add=2131363003;
   @IdRes
   public static final int iv_control_discuss=2131363004;
   @IdRes
   public static final int iv_control_download=2131363005;
   @IdRes
   public static final int iv_control_share=2131363006;
   @IdRes
   public static final int iv_control_speed=2131363007;
   @IdRes
   public static final int iv_control_timing=2131363008;
   @IdRes
   public static final int iv_download=2131363026;
   @IdRes
   public static final int iv_download_progress=2131363027;
   @IdRes
   public static final int iv_email_del=2131363030;
   @IdRes
   public static final int iv_empty_icon=2131363033;
   /**
    * Assigned 2131363048, between the declared iv_empty_icon (2131363033) and iv_fullscreen_switch
    * (2131363051).
    */
   @IdRes
   public static final int iv_flashlight;
   @IdRes
   public static final int iv_fullscreen_switch=2131363051;
   /**
    * Assigned 2131363063, between iv_fullscreen_switch (2131363051) and iv_image (2131363076).
    */
   @IdRes
   public static final int iv_help;
   @IdRes
   public static final int iv_image=2131363076;
   @IdRes
   public static final int iv_image_back=2131363077;
   /**
    * The iv_input_ fields are not contiguous: asr is 2131363084, help through ocr are 2131363088
    * to 2131363092, and star is 2131363095.
    */
   @IdRes
   public static final int iv_input_asr=2131363084;
   @IdRes
   public static final int iv_input_help=2131363088;
   @IdRes
   public static final int iv_input_hwr=2131363089;
   @IdRes
   public static final int iv_input_keyboard=2131363090;
   @IdRes
   public static final int iv_input_mark=2131363091;
   @IdRes
   public static final int iv_input_ocr=2131363092;
   @IdRes
   public static final int iv_input_star=2131363095;
   @IdRes
   public static final int iv_media_doc=2131363114;
   @IdRes
   public static final int iv_media_menu=2131363116;
   @IdRes
   public static final int iv_media_next=2131363117;
   @IdRes
   public static final int iv_media_next_expand=2131363118;
   @IdRes
   public static final int iv_media_play=2131363119;
   @IdRes
   public static final int iv_media_play_expand=2131363120;
   @IdRes
   public static final int iv_media_previous=2131363121;
   @IdRes
   public static final int iv_media_previous_expand=2131363122;
   @IdRes
   public static final int iv_member_service_status=2131363125;
   @IdRes
   public static final int iv_menu=2131363129;
   @IdRes
   public static final int iv_mobile_del=2131363134;
   @IdRes
   public static final int iv_more=2131363137;
   @IdRes
   public static final int iv_name_del=2131363141;
   @IdRes
   public static final int iv_new=2131363142;
   @IdRes
   public static final int iv_new_feedback=2131363143;
   @IdRes
   public static final int iv_pic=2131363151;
   @IdRes
   public static final int iv_placeholder=2131363152;
   @IdRes
   public static final int iv_play=2131363154;
   @IdRes
   public static final int iv_play_next=2131363156;
   @IdRes
   public static final int iv_play_pause=2131363157;
   @IdRes
   public static final int iv_play_preview=2131363158;
   @IdRes
   public static final int iv_play_state=2131363161;
   @IdRes
   public static final int iv_policy_bg=2131363165;
   @IdRes
   public static final int iv_policy_bg_logo=2131363166;
   @IdRes
   public static final int iv_promotion_banner=2131363171;
   @IdRes
   public static final int iv_qrcode=2131363177;
   @IdRes
   public static final int iv_record=2131363185;
   @IdRes
   public static final int iv_school_del=2131363200;
   @IdRes
   public static final int iv_share=2131363218;
   @IdRes
   public static final int iv_show_new_pwd=2131363221;
   @IdRes
   public static final int iv_show_new_pwd_confirm=2131363222;
   @IdRes
   public static final int iv_show_old_pwd=2131363223;
   @IdRes
   public static final int iv_show_pwd=2131363224;
   @IdRes
   public static final int iv_show_pwd_confirm=2131363225;
   @IdRes
   public static final int iv_shutdown=2131363227;
   @IdRes
   public static final int iv_stroke_bg=2131363250;
   @IdRes
   public static final int iv_stroke_step=2131363251;
   @IdRes
   public static final int iv_system_msg_icon=2131363256;
   @IdRes
   public static final int iv_target=2131363261;
   @IdRes
   public static final int iv_target_rect=2131363262;
   @IdRes
   public static final int iv_thumbnail=2131363264;
   @IdRes
   public static final int iv_toggle=2131363266;
   @IdRes
   public static final int iv_toolbar_back=2131363267;
   @IdRes
   public static final int iv_toolbar_close=2131363269;
   /**
    * iv_toolbar_right1 and iv_toolbar_right2 get 2131363272 and 2131363273 in the static block.
    * The declared iv_toolbar_close (2131363269) and iv_user_icon (2131363284) are the nearest
    * constants.
    */
   @IdRes
   public static final int iv_toolbar_right1;
   @IdRes
   public static final int iv_toolbar_right2;
   @IdRes
   public static final int iv_user_icon=2131363284;
   @IdRes
   public static final int iv_video_back=2131363286;
   @IdRes
   public static final int iv_weixin_code=2131363296;
   @IdRes
   public static final int iv_word_stroke_default=2131363301;
   @IdRes
   public static final int iv_zoom_in=2131363303;
   @IdRes
   public static final int iv_zoom_out=2131363304;
   @IdRes
   public static final int jiegou_hint=2131363305;
   @IdRes
   public static final int jiegou_tv=2131363306;
   @IdRes
   public static final int jumpToEnd=2131363307;
   @IdRes
   public static final int jumpToStart=2131363308;
   @IdRes
   public static final int label_btn=2131363369;
   /**
    * Assigned 2131363370 in the static block, between the declared label_btn (2131363369) and
    * labeled (2131363371).
    */
   @IdRes
   public static final int label_iv;
   @IdRes
   public static final int labeled=2131363371;
   @IdRes
   public static final int layout=2131363374;
   @IdRes
   public static final int layout_bottom=2131363376;
   /**
    * Assigned 2131363378. layout_bottom (2131363376) is below it, and layout_toolbar_bd
    * (2131363391) is the next declared value above.
    */
   @IdRes
   public static final int layout_divider;
   @IdRes
   public static final int layout_toolbar_bd=2131363391;
   @IdRes
   public static final int left=2131363393;
   @IdRes
   public static final int leftToRight=2131363394;
   /**
    * Assigned 2131363396 in the static block. It lies 639 below right_fragment_container's
    * 2131364035, so the left and right containers are unrelated numbers despite their paired
    * names.
    */
   @IdRes
   public static final int left_fragment_container;
   @IdRes
   public static final int legacy=2131363398;
   @IdRes
   public static final int light=2131363401;
   @IdRes
   public static final int limited_time_purchase_content_root=2131363402;
   @IdRes
   public static final int line1=2131363404;
   @IdRes
   public static final int line3=2131363405;
   @IdRes
   public static final int linear=2131363406;
   @IdRes
   public static final int listMode=2131363409;
   @IdRes
   public static final int list_item=2131363411;
   @IdRes
   public static final int ll_account_cancellation_info=2131363412;
   @IdRes
   public static final int ll_account_cancellation_result=2131363413;
   @IdRes
   public static final int ll_account_cancellation_service=2131363414;
   /**
    * ll_action_ai, ll_action_autoplay, ll_action_dictation and ll_action_memorize get 2131363416
    * to 2131363419 in the static block. Eleven values, 2131363420 to 2131363430, then stay unused
    * before ll_bind_email.
    */
   @IdRes
   public static final int ll_action_ai;
   @IdRes
   public static final int ll_action_autoplay;
   @IdRes
   public static final int ll_action_dictation;
   @IdRes
   public static final int ll_action_memorize;
   @IdRes
   public static final int ll_bind_email=2131363431;
   @IdRes
   public static final int ll_bind_honor=2131363432;
   @IdRes
   public static final int ll_bind_honor_status=2131363433;
   @IdRes
   public static final int ll_bind_huawei=2131363434;
   @IdRes
   public static final int ll_bind_huawei_status=2131363435;
   @IdRes
   public static final int ll_bind_mob=2131363436;
   @IdRes
   public static final int ll_bind_qq=2131363437;
   @IdRes
   public static final int ll_bind_qq_status=2131363438;
   @IdRes
   public static final int ll_bind_sina=2131363439;
   @IdRes
   public static final int ll_bind_sina_status=2131363440;
   @IdRes
   public static final int ll_bind_weixin=2131363441;
   @IdRes
   public static final int ll_bind_weixin_status=2131363442;
   @IdRes
   public static final int ll_collection_words_root=2131363455;
   @IdRes
   public static final int ll_control_bottom_view=2131363459;
   @IdRes
   public static final int ll_control_header=2131363460;
   @IdRes
   public static final int ll_control_speed=2131363461;
   @IdRes
   public static final int ll_control_view=2131363462;
   @IdRes
   public static final int ll_control_view_expand=2131363463;
   @IdRes
   public static final int ll_coupon_inflated_feedback=2131363464;
   @IdRes
   public static final int ll_coupon_inflated_share=2131363465;
   @IdRes
   public static final int ll_definition_content=2131363468;
   @IdRes
   public static final int ll_email=2131363476;
   @IdRes
   public static final int ll_welderex_config_view=2131363492;
   @IdRes
   public static final int ll_welderex_privacy=2131363493;
   @IdRes
   public static final int ll_loading=2131363530;
   @IdRes
   public static final int ll_media_menu=2131363533;
   @IdRes
   public static final int ll_other_login=2131363544;
   /**
    * Assigned 2131363545 in the static block, tightly between the declared ll_other_login
    * (2131363544) and ll_password_status (2131363546).
    */
   @IdRes
   public static final int ll_parent_word;
   @IdRes
   public static final int ll_password_status=2131363546;
   @IdRes
   public static final int ll_profile_third_bind=2131363554;
   @IdRes
   public static final int ll_pwd_status=2131363562;
   @IdRes
   public static final int ll_share=2131363595;
   /**
    * ll_tab_sentence_hint and ll_tab_word_hint take 2131363607 and 2131363608 from the static
    * block. ll_share (2131363595) and ll_third_part_root (2131363613) are the declared values
    * around them.
    */
   @IdRes
   public static final int ll_tab_sentence_hint;
   @IdRes
   public static final int ll_tab_word_hint;
   @IdRes
   public static final int ll_third_part_root=2131363613;
   @IdRes
   public static final int ll_toolbar=2131363616;
   /**
    * Assigned 2131363618, two above the declared ll_toolbar (2131363616). ll_toolbar and
    * ll_toolbar_title are distinct IDs.
    */
   @IdRes
   public static final int ll_toolbar_title;
   @IdRes
   public static final int ll_user_icon=2131363628;
   @IdRes
   public static final int ll_user_privacy=2131363629;
   @IdRes
   public static final int ll_voice_code_view=2131363631;
   @IdRes
   public static final int ll_zoom_controls=2131363642;
   @IdRes
   public static final int load_more_load_end_view=2131363643;
   @IdRes
   public static final int load_more_load_fail_view=2131363644;
   @IdRes
   public static final int load_more_loading_view=2131363645;
   @IdRes
   public static final int loading_progress=2131363649;
   @IdRes
   public static final int loading_progress_bar=2131363650;
   @IdRes
   public static final int loading_text=2131363651;
   @IdRes
   public static final int locale=2131363652;
   @IdRes
   public static final int ltr=2131363654;
   @IdRes
   public static final int m3_side_sheet=2131363655;
   @IdRes
   public static final int marquee=2131363660;
   @IdRes
   public static final int masked=2131363662;
   @IdRes
   public static final int match_constraint=2131363663;
   @IdRes
   public static final int match_parent=2131363664;
   @IdRes
   public static final int material_clock_display=2131363668;
   @IdRes
   public static final int material_clock_display_and_toggle=2131363669;
   @IdRes
   public static final int material_clock_face=2131363670;
   @IdRes
   public static final int material_clock_hand=2131363671;
   @IdRes
   public static final int material_clock_level=2131363672;
   @IdRes
   public static final int material_clock_period_am_button=2131363673;
   @IdRes
   public static final int material_clock_period_pm_button=2131363674;
   @IdRes
   public static final int material_clock_period_toggle=2131363675;
   @IdRes
   public static final int material_hour_text_input=2131363676;
   @IdRes
   public static final int material_hour_tv=2131363677;
   @IdRes
   public static final int material_label=2131363678;
   @IdRes
   public static final int material_minute_text_input=2131363679;
   @IdRes
   public static final int material_minute_tv=2131363680;
   @IdRes
   public static final int material_textinput_timepicker=2131363681;
   @IdRes
   public static final int material_timepicker_cancel_button=2131363682;
   @IdRes
   public static final int material_timepicker_container=2131363683;
   @IdRes
   public static final int material_timepicker_mode_button=2131363684;
   @IdRes
   public static final int material_timepicker_ok_button=2131363685;
   @IdRes
   public static final int material_timepicker_view=2131363686;
   @IdRes
   public static final int material_value_index=2131363687;
   @IdRes
   public static final int matrix=2131363688;
   @IdRes
   public static final int media_actions=2131363721;
   @IdRes
   public static final int media_controller_compat_view_tag=2131363722;
   @IdRes
   public static final int media_view=2131363723;
   @IdRes
   public static final int message=2131363730;
   @IdRes
   public static final int middle=2131363731;
   @IdRes
   public static final int min=2131363732;
   @IdRes
   public static final int mini=2131363733;
   @IdRes
   public static final int mobile_login_view=2131363734;
   @IdRes
   public static final int month=2131363741;
   @IdRes
   public static final int month_grid=2131363742;
   @IdRes
   public static final int month_navigation_bar=2131363743;
   @IdRes
   public static final int month_navigation_fragment_toggle=2131363744;
   @IdRes
   public static final int month_navigation_next=2131363745;
   @IdRes
   public static final int month_navigation_previous=2131363746;
   @IdRes
   public static final int month_title=2131363747;
   @IdRes
   public static final int motion_base=2131363749;
   /**
    * Opens 23 mtrl_ fields that hold 2131363753 through 2131363775 without a hole, ending at
    * mtrl_view_tag_bottom_padding.
    */
   @IdRes
   public static final int mtrl_anchor_parent=2131363753;
   @IdRes
   public static final int mtrl_calendar_day_selector_frame=2131363754;
   @IdRes
   public static final int mtrl_calendar_days_of_week=2131363755;
   @IdRes
   public static final int mtrl_calendar_frame=2131363756;
   @IdRes
   public static final int mtrl_calendar_main_pane=2131363757;
   @IdRes
   public static final int mtrl_calendar_months=2131363758;
   @IdRes
   public static final int mtrl_calendar_selection_frame=2131363759;
   @IdRes
   public static final int mtrl_calendar_text_input_frame=2131363760;
   @IdRes
   public static final int mtrl_calendar_year_selector_frame=2131363761;
   @IdRes
   public static final int mtrl_card_checked_layer_id=2131363762;
   @IdRes
   public static final int mtrl_child_content_container=2131363763;
   @IdRes
   public static final int mtrl_internal_children_alpha_tag=2131363764;
   @IdRes
   public static final int mtrl_motion_snapshot_view=2131363765;
   @IdRes
   public static final int mtrl_picker_fullscreen=2131363766;
   @IdRes
   public static final int mtrl_picker_header=2131363767;
   @IdRes
   public static final int mtrl_picker_header_selection_text=2131363768;
   @IdRes
   public static final int mtrl_picker_header_title_and_selection=2131363769;
   @IdRes
   public static final int mtrl_picker_header_toggle=2131363770;
   @IdRes
   public static final int mtrl_picker_text_input_date=2131363771;
   @IdRes
   public static final int mtrl_picker_text_input_range_end=2131363772;
   @IdRes
   public static final int mtrl_picker_text_input_range_start=2131363773;
   @IdRes
   public static final int mtrl_picker_title_text=2131363774;
   @IdRes
   public static final int mtrl_view_tag_bottom_padding=2131363775;
   @IdRes
   public static final int multiply=2131363777;
   @IdRes
   public static final int name_layout=2131363792;
   @IdRes
   public static final int name_textview=2131363793;
   @IdRes
   public static final int nav_controller_view_tag=2131363794;
   @IdRes
   public static final int nav_host_fragment_container=2131363798;
   @IdRes
   public static final int navigation_bar_item_active_indicator_view=2131363804;
   @IdRes
   public static final int navigation_bar_item_icon_container=2131363805;
   @IdRes
   public static final int navigation_bar_item_icon_view=2131363806;
   @IdRes
   public static final int navigation_bar_item_labels_group=2131363807;
   @IdRes
   public static final int navigation_bar_item_large_label_view=2131363808;
   @IdRes
   public static final int navigation_bar_item_small_label_view=2131363809;
   @IdRes
   public static final int navigation_header_container=2131363810;
   @IdRes
   public static final int nested_scrollview=2131363812;
   @IdRes
   public static final int never=2131363813;
   @IdRes
   public static final int neverCompleteToEnd=2131363814;
   @IdRes
   public static final int neverCompleteToStart=2131363815;
   /**
    * Assigned 2131363816 in the static block, one above neverCompleteToStart (2131363815).
    * 2131363817 then stays unused before noState.
    */
   @IdRes
   public static final int new_word_empty;
   @IdRes
   public static final int noState=2131363818;
   @IdRes
   public static final int none=2131363823;
   /**
    * Assigned 2131363824, between the declared none (2131363823) and normal (2131363825).
    */
   @IdRes
   public static final int none_of_collection;
   @IdRes
   public static final int normal=2131363825;
   @IdRes
   public static final int north=2131363826;
   @IdRes
   public static final int notification_background=2131363827;
   @IdRes
   public static final int notification_main_column=2131363828;
   @IdRes
   public static final int notification_main_column_container=2131363829;
   @IdRes
   public static final int nowrap=2131363830;
   @IdRes
   public static final int off=2131363838;
   @IdRes
   public static final int on=2131363839;
   @IdRes
   public static final int onAttachStateChangeListener=2131363840;
   @IdRes
   public static final int onDateChanged=2131363841;
   /**
    * Opens fourteen open_search_ fields that hold 2131363846 through 2131363859 consecutively.
    */
   @IdRes
   public static final int open_search_bar_text_view=2131363846;
   @IdRes
   public static final int open_search_view_background=2131363847;
   @IdRes
   public static final int open_search_view_clear_button=2131363848;
   @IdRes
   public static final int open_search_view_content_container=2131363849;
   @IdRes
   public static final int open_search_view_divider=2131363850;
   @IdRes
   public static final int open_search_view_dummy_toolbar=2131363851;
   @IdRes
   public static final int open_search_view_edit_text=2131363852;
   @IdRes
   public static final int open_search_view_header_container=2131363853;
   @IdRes
   public static final int open_search_view_root=2131363854;
   @IdRes
   public static final int open_search_view_scrim=2131363855;
   @IdRes
   public static final int open_search_view_search_prefix=2131363856;
   @IdRes
   public static final int open_search_view_status_bar_spacer=2131363857;
   @IdRes
   public static final int open_search_view_toolbar=2131363858;
   @IdRes
   public static final int open_search_view_toolbar_container=2131363859;
   @IdRes
   public static final int options1=2131363861;
   @IdRes
   public static final int options2=2131363862;
   @IdRes
   public static final int options3=2131363863;
   @IdRes
   public static final int optionspicker=2131363864;
   @IdRes
   public static final int outline=2131363868;
   @IdRes
   public static final int outmost_container=2131363869;
   @IdRes
   public static final int outward=2131363870;
   @IdRes
   public static final int overshoot=2131363871;
   @IdRes
   public static final int packed=2131363879;
   @IdRes
   public static final int parallax=2131363881;
   @IdRes
   public static final int parent=2131363882;
   @IdRes
   public static final int parentPanel=2131363883;
   @IdRes
   public static final int parentRelative=2131363884;
   @IdRes
   public static final int parent_matrix=2131363885;
   @IdRes
   public static final int password_toggle=2131363886;
   @IdRes
   public static final int path=2131363887;
   @IdRes
   public static final int pathRelative=2131363888;
   @IdRes
   public static final int percent=2131363893;
   @IdRes
   public static final int performance=2131363894;
   @IdRes
   public static final int picker_title=2131363897;
   @IdRes
   public static final int pin=2131363898;
   /**
    * pinyin_divider, pinyin_ll, pinyin_toggle and pinyin_word are blank finals set to 2131363900
    * through 2131363903. The declared pin sits below them at 2131363898.
    */
   @IdRes
   public static final int pinyin_divider;
   @IdRes
   public static final int pinyin_ll;
   @IdRes
   public static final int pinyin_toggle;
   @IdRes
   public static final int pinyin_word;
   /**
    * The blank final play_sound (2131363908) and the declared play_sound_iv (2131363909) are
    * neighbors in value but not the same kind of field: only play_sound_iv is inlined by javac.
    */
   @IdRes
   public static final int play_sound;
   @IdRes
   public static final int play_sound_iv=2131363909;
   @IdRes
   public static final int pns_nav_return=2131363911;
   @IdRes
   public static final int pns_nav_title=2131363912;
   @IdRes
   public static final int pns_optional_layer_container=2131363913;
   @IdRes
   public static final int pns_protocol_checkbox=2131363914;
   @IdRes
   public static final int pns_protocol_textview=2131363915;
   /**
    * Assigned 2131363919 in the static block. position follows at the declared 2131363921.
    */
   @IdRes
   public static final int pos_ame_ll;
   @IdRes
   public static final int position=2131363921;
   @IdRes
   public static final int postLayout=2131363922;
   @IdRes
   public static final int pressed=2131363923;
   @IdRes
   public static final int progress_bar=2131363928;
   @IdRes
   public static final int progress_circular=2131363929;
   @IdRes
   public static final int progress_horizontal=2131363930;
   @IdRes
   public static final int progress_layout=2131363931;
   /**
    * Assigned 2131363933, between the declared progress_layout (2131363931) and progress_view
    * (2131363934).
    */
   @IdRes
   public static final int progress_toolbar;
   @IdRes
   public static final int progress_view=2131363934;
   /**
    * Assigned 2131363940, between progress_view (2131363934) and radio (2131363946).
    */
   @IdRes
   public static final int qr_covor_view;
   @IdRes
   public static final int radio=2131363946;
   @IdRes
   public static final int rb_chinese=2131363956;
   @IdRes
   public static final int rb_eng=2131363962;
   @IdRes
   public static final int rect_coupon=2131363994;
   @IdRes
   public static final int rect_coupon_countdown_end=2131363995;
   @IdRes
   public static final int rectangles=2131363996;
   /**
    * recycle_view, a blank final set to 2131363998, and the declared recycler_view_stroke_step
    * (2131364006) differ by one letter in name but are unrelated values.
    */
   @IdRes
   public static final int recycle_view;
   @IdRes
   public static final int recycler_view_stroke_step=2131364006;
   @IdRes
   public static final int recycler_view_word_title=2131364007;
   /**
    * red_point_image and rename_btn get 2131364008 and 2131364014 in the static block.
    * report_drawn follows at the declared 2131364016.
    */
   @IdRes
   public static final int red_point_image;
   @IdRes
   public static final int rename_btn;
   @IdRes
   public static final int report_drawn=2131364016;
   @IdRes
   public static final int reset_pwd_view=2131364018;
   @IdRes
   public static final int reverseSawtooth=2131364023;
   @IdRes
   public static final int rg_language=2131364027;
   @IdRes
   public static final int right=2131364031;
   @IdRes
   public static final int rightToLeft=2131364032;
   @IdRes
   public static final int right_arrow=2131364033;
   @IdRes
   public static final int right_btn=2131364034;
   /**
    * Assigned 2131364035, between the declared right_btn (2131364034) and right_icon (2131364036).
    */
   @IdRes
   public static final int right_fragment_container;
   @IdRes
   public static final int right_icon=2131364036;
   @IdRes
   public static final int right_side=2131364037;
   @IdRes
   public static final int rl_age_name=2131364040;
   @IdRes
   public static final int rl_area_name=2131364041;
   @IdRes
   public static final int rl_control_view=2131364045;
   @IdRes
   public static final int rl_education_name=2131364048;
   @IdRes
   public static final int rl_gender_name=2131364050;
   @IdRes
   public static final int rl_grade_name=2131364051;
   @IdRes
   public static final int rl_header=2131364052;
   @IdRes
   public static final int rl_loading_progress=2131364055;
   @IdRes
   public static final int rl_retry=2131364065;
   @IdRes
   public static final int rl_school_name=2131364067;
   @IdRes
   public static final int rl_system_msg=2131364073;
   @IdRes
   public static final int rl_top_content=2131364074;
   @IdRes
   public static final int rl_user_msg=2131364075;
   @IdRes
   public static final int rl_user_name=2131364076;
   @IdRes
   public static final int rl_video_root=2131364078;
   @IdRes
   public static final int rounded=2131364083;
   @IdRes
   public static final int row=2131364084;
   @IdRes
   public static final int row_index_key=2131364085;
   @IdRes
   public static final int row_reverse=2131364086;
   /**
    * These values are well above Short.MAX_VALUE (32767). Storing an ID such as rtl's 2131364087
    * in a short or char keeps only the low 16 bits and loses the ID.
    */
   @IdRes
   public static final int rtl=2131364087;
   @IdRes
   public static final int rv_banner_promotion=2131364089;
   @IdRes
   public static final int rv_topbar=2131364136;
   @IdRes
   public static final int rv_voice_result_list=2131364142;
   @IdRes
   public static final int rv_voice_result_list_expand=2131364143;
   @IdRes
   public static final int save_non_transition_alpha=2131364148;
   @IdRes
   public static final int save_overlay_view=2131364149;
   @IdRes
   public static final int sawtooth=2131364150;
   @IdRes
   public static final int scale=2131364154;
   @IdRes
   public static final int scan_code_add_weixin=2131364155;
   @IdRes
   public static final int scb_sort_group=2131364157;
   @IdRes
   public static final int screen=2131364165;
   @IdRes
   public static final int scrollIndicatorDown=2131364167;
   @IdRes
   public static final int scrollIndicatorUp=2131364168;
   @IdRes
   public static final int scrollView=2131364169;
   @IdRes
   public static final int scroll_layout=2131364172;
   @IdRes
   public static final int scrollable=2131364174;
   @IdRes
   public static final int search_badge=2131364183;
   @IdRes
   public static final int search_bar=2131364184;
   @IdRes
   public static final int search_button=2131364186;
   @IdRes
   public static final int search_close_btn=2131364187;
   @IdRes
   public static final int search_edit_frame=2131364188;
   @IdRes
   public static final int search_go_btn=2131364189;
   @IdRes
   public static final int search_mag_icon=2131364195;
   @IdRes
   public static final int search_plate=2131364196;
   @IdRes
   public static final int search_src_text=2131364199;
   @IdRes
   public static final int search_voice_btn=2131364201;
   @IdRes
   public static final int second=2131364202;
   @IdRes
   public static final int seekBar=2131364204;
   @IdRes
   public static final int select_dialog_listview=2131364212;
   @IdRes
   public static final int selected=2131364213;
   @IdRes
   public static final int selection_type=2131364214;
   /**
    * sentence_define_tv, sentence_setting and sentence_tv get 2131364216, 2131364219 and
    * 2131364221 from the static block. The declared selection_type (2131364214) comes before them.
    */
   @IdRes
   public static final int sentence_define_tv;
   @IdRes
   public static final int sentence_setting;
   @IdRes
   public static final int sentence_tv;
   @IdRes
   public static final int share_by_friends=2131364227;
   @IdRes
   public static final int share_by_qq=2131364228;
   @IdRes
   public static final int share_by_qzone=2131364229;
   @IdRes
   public static final int share_by_sina=2131364230;
   @IdRes
   public static final int share_by_system=2131364231;
   @IdRes
   public static final int share_by_weixin=2131364232;
   @IdRes
   public static final int sharedValueSet=2131364234;
   @IdRes
   public static final int sharedValueUnset=2131364235;
   @IdRes
   public static final int shortcut=2131364236;
   @IdRes
   public static final int showCustom=2131364237;
   @IdRes
   public static final int showHome=2131364238;
   @IdRes
   public static final int showTitle=2131364239;
   @IdRes
   public static final int sin=2131364241;
   @IdRes
   public static final int size_layout=2131364244;
   @IdRes
   public static final int skipped=2131364246;
   @IdRes
   public static final int slide=2131364250;
   @IdRes
   public static final int sliding_pane_detail_container=2131364253;
   @IdRes
   public static final int sliding_pane_layout=2131364254;
   @IdRes
   public static final int snackbar_action=2131364258;
   @IdRes
   public static final int snackbar_text=2131364259;
   /**
    * Nine blank finals, sort_by_master through sort_by_unmaster_line, which the static block
    * assigns 2131364265 to 2131364273 with no hole. They sit between the declared snackbar_text
    * (2131364259) and south (2131364275).
    */
   @IdRes
   public static final int sort_by_master;
   @IdRes
   public static final int sort_by_master_line;
   @IdRes
   public static final int sort_by_pinyin_A_to_Z;
   @IdRes
   public static final int sort_by_pinyin_Z_to_A;
   @IdRes
   public static final int sort_by_random;
   @IdRes
   public static final int sort_by_time_distant;
   @IdRes
   public static final int sort_by_time_near;
   @IdRes
   public static final int sort_by_unmaster;
   @IdRes
   public static final int sort_by_unmaster_line;
   @IdRes
   public static final int south=2131364275;
   @IdRes
   public static final int space_around=2131364276;
   @IdRes
   public static final int space_between=2131364277;
   @IdRes
   public static final int space_evenly=2131364278;
   @IdRes
   public static final int spacer=2131364279;
   @IdRes
   public static final int special_effects_controller_view_tag=2131364280;
   @IdRes
   public static final int spline=2131364282;
   @IdRes
   public static final int split_action_bar=2131364283;
   @IdRes
   public static final int spread=2131364284;
   @IdRes
   public static final int spread_inside=2131364285;
   @IdRes
   public static final int spring=2131364286;
   @IdRes
   public static final int square=2131364287;
   @IdRes
   public static final int src_atop=2131364288;
   @IdRes
   public static final int src_in=2131364289;
   @IdRes
   public static final int src_over=2131364290;
   @IdRes
   public static final int standard=2131364293;
   @IdRes
   public static final int start=2131364294;
   @IdRes
   public static final int startHorizontal=2131364295;
   @IdRes
   public static final int startToEnd=2131364297;
   @IdRes
   public static final int startVertical=2131364298;
   @IdRes
   public static final int staticLayout=2131364302;
   @IdRes
   public static final int staticPostLayout=2131364303;
   @IdRes
   public static final int status_bar_latest_event_content=2131364304;
   @IdRes
   public static final int stop=2131364311;
   @IdRes
   public static final int stretch=2131364312;
   @IdRes
   public static final int subTitle=2131364319;
   @IdRes
   public static final int submenuarrow=2131364320;
   @IdRes
   public static final int submit_area=2131364321;
   /**
    * Assigned 2131364322 in the static block, between the declared submit_area (2131364321) and
    * suggest_head_pre_title (2131364323).
    */
   @IdRes
   public static final int substance_rv;
   @IdRes
   public static final int suggest_head_pre_title=2131364323;
   @IdRes
   public static final int suggest_head_sub_title=2131364324;
   @IdRes
   public static final int suggest_head_title=2131364325;
   @IdRes
   public static final int suggest_header_arrow=2131364326;
   /**
    * sure_btn, symbol and symbol_fl get 2131364332, 2131364362 and 2131364363 from the static
    * block. tabMode follows at the declared 2131364366.
    */
   @IdRes
   public static final int sure_btn;
   @IdRes
   public static final int symbol;
   @IdRes
   public static final int symbol_fl;
   @IdRes
   public static final int tabMode=2131364366;
   /**
    * Assigned 2131364374 in the static block. tabMode (2131364366) and tab_layout are unrelated
    * fields despite sharing a word.
    */
   @IdRes
   public static final int tab_layout;
   @IdRes
   public static final int tag_accessibility_actions=2131364384;
   @IdRes
   public static final int tag_accessibility_clickable_spans=2131364385;
   @IdRes
   public static final int tag_accessibility_heading=2131364386;
   @IdRes
   public static final int tag_accessibility_pane_title=2131364387;
   @IdRes
   public static final int tag_on_apply_window_listener=2131364388;
   @IdRes
   public static final int tag_on_receive_content_listener=2131364389;
   @IdRes
   public static final int tag_on_receive_content_mime_types=2131364390;
   @IdRes
   public static final int tag_screen_reader_focusable=2131364391;
   @IdRes
   public static final int tag_state_description=2131364392;
   @IdRes
   public static final int tag_transition_group=2131364393;
   @IdRes
   public static final int tag_unhandled_key_event_manager=2131364394;
   @IdRes
   public static final int tag_unhandled_key_listeners=2131364395;
   @IdRes
   public static final int tag_window_insets_animation_callback=2131364396;
   @IdRes
   public static final int text=2131364399;
   @IdRes
   public static final int text2=2131364400;
   @IdRes
   public static final int textSpacerNoButtons=2131364402;
   @IdRes
   public static final int textSpacerNoTitle=2131364403;
   @IdRes
   public static final int textWatcher=2131364410;
   @IdRes
   public static final int text_account_login_hint=2131364411;
   @IdRes
   public static final int text_input_end_icon=2131364413;
   @IdRes
   public static final int text_input_error_icon=2131364414;
   @IdRes
   public static final int text_input_start_icon=2131364415;
   @IdRes
   public static final int text_mobile_login_hint=2131364416;
   @IdRes
   public static final int textinput_counter=2131364418;
   @IdRes
   public static final int textinput_error=2131364419;
   @IdRes
   public static final int textinput_helper_text=2131364420;
   @IdRes
   public static final int textinput_placeholder=2131364421;
   @IdRes
   public static final int textinput_prefix_text=2131364422;
   @IdRes
   public static final int textinput_suffix_text=2131364423;
   @IdRes
   public static final int third_app_dl_progress_text=2131364425;
   @IdRes
   public static final int third_app_dl_progressbar=2131364426;
   @IdRes
   public static final int third_app_warn_text=2131364427;
   @IdRes
   public static final int time=2131364429;
   @IdRes
   public static final int timepicker=2131364430;
   @IdRes
   public static final int title=2131364431;
   @IdRes
   public static final int titleDividerNoCustom=2131364432;
   @IdRes
   public static final int title_template=2131364438;
   @IdRes
   public static final int tool_bar=2131364442;
   @IdRes
   public static final int toolbar_include=2131364444;
   /**
    * Assigned 2131364446, between the declared toolbar_include (2131364444) and top (2131364448).
    */
   @IdRes
   public static final int toolbar_mask;
   @IdRes
   public static final int top=2131364448;
   @IdRes
   public static final int topPanel=2131364449;
   @IdRes
   public static final int topToBottom=2131364450;
   @IdRes
   public static final int top_view=2131364452;
   @IdRes
   public static final int touch_outside=2131364453;
   @IdRes
   public static final int transition_current_scene=2131364456;
   @IdRes
   public static final int transition_layout_save=2131364457;
   @IdRes
   public static final int transition_position=2131364458;
   @IdRes
   public static final int transition_scene_layoutid_cache=2131364459;
   @IdRes
   public static final int transition_transform=2131364460;
   @IdRes
   public static final int triangle=2131364462;
   @IdRes
   public static final int tvTitle=2131364468;
   @IdRes
   public static final int tv_account_cancellation=2131364488;
   @IdRes
   public static final int tv_account_cancellation_service=2131364489;
   @IdRes
   public static final int tv_action_detector=2131364493;
   @IdRes
   public static final int tv_activate_all_price=2131364503;
   @IdRes
   public static final int tv_age_name=2131364510;
   @IdRes
   public static final int tv_app_coupon=2131364518;
   @IdRes
   public static final int tv_app_coupon_countdown_end=2131364519;
   @IdRes
   public static final int tv_app_coupon_countdown_time=2131364520;
   @IdRes
   public static final int tv_app_coupon_countdown_time_hour=2131364521;
   @IdRes
   public static final int tv_app_coupon_countdown_time_minute=2131364522;
   @IdRes
   public static final int tv_app_coupon_countdown_time_minute_split=2131364523;
   @IdRes
   public static final int tv_app_coupon_countdown_time_second=2131364524;
   @IdRes
   public static final int tv_app_coupon_countdown_time_second_split=2131364525;
   @IdRes
   public static final int tv_app_coupon_countdown_title=2131364526;
   @IdRes
   public static final int tv_app_coupon_price_change=2131364527;
   @IdRes
   public static final int tv_app_coupon_price_countdown_end=2131364528;
   @IdRes
   public static final int tv_app_coupon_price_in=2131364529;
   @IdRes
   public static final int tv_app_coupon_price_max=2131364530;
   @IdRes
   public static final int tv_app_coupon_price_max_countdown_end=2131364531;
   @IdRes
   public static final int tv_app_coupon_price_out=2131364532;
   @IdRes
   public static final int tv_app_coupon_top_title=2131364533;
   @IdRes
   public static final int tv_app_left_time=2131364534;
   @IdRes
   public static final int tv_app_name=2131364535;
   @IdRes
   public static final int tv_app_name_countdown_end=2131364536;
   @IdRes
   public static final int tv_app_policy=2131364537;
   @IdRes
   public static final int tv_area_icon=2131364542;
   @IdRes
   public static final int tv_area_name=2131364543;
   @IdRes
   public static final int tv_bind_honor_status=2131364554;
   @IdRes
   public static final int tv_bind_huawei_status=2131364555;
   @IdRes
   public static final int tv_bind_qq_status=2131364558;
   @IdRes
   public static final int tv_bind_sina_status=2131364559;
   @IdRes
   public static final int tv_bind_weixin_status=2131364560;
   @IdRes
   public static final int tv_callout=2131364601;
   @IdRes
   public static final int tv_cancle=2131364603;
   @IdRes
   public static final int tv_channel_name=2131364614;
   @IdRes
   public static final int tv_code_send_finish=2131364627;
   /**
    * tv_collect_more_delete, tv_collection_other_type and tv_collection_type take 2131364628,
    * 2131364630 and 2131364631 in the static block. tv_common_question follows at the declared
    * 2131364632.
    */
   @IdRes
   public static final int tv_collect_more_delete;
   @IdRes
   public static final int tv_collection_other_type;
   @IdRes
   public static final int tv_collection_type;
   @IdRes
   public static final int tv_common_question=2131364632;
   @IdRes
   public static final int tv_complaint=2131364634;
   @IdRes
   public static final int tv_complaint_report_email_address=2131364635;
   @IdRes
   public static final int tv_complaint_report_phone_number=2131364636;
   @IdRes
   public static final int tv_confirm=2131364640;
   @IdRes
   public static final int tv_contact_customer_service=2131364641;
   @IdRes
   public static final int tv_contact_us=2131364642;
   @IdRes
   public static final int tv_contact_us_hint=2131364643;
   @IdRes
   public static final int tv_control_speed=2131364647;
   @IdRes
   public static final int tv_coupon_inflated_feedback=2131364656;
   @IdRes
   public static final int tv_coupon_inflated_share=2131364657;
   @IdRes
   public static final int tv_coupon_inflated_title=2131364658;
   @IdRes
   public static final int tv_coupon_inflated_title_info=2131364659;
   @IdRes
   public static final int tv_definition_2k=2131364671;
   @IdRes
   public static final int tv_definition_4k=2131364672;
   @IdRes
   public static final int tv_definition_fd=2131364673;
   @IdRes
   public static final int tv_definition_hd=2131364674;
   @IdRes
   public static final int tv_definition_ld=2131364675;
   @IdRes
   public static final int tv_definition_od=2131364676;
   @IdRes
   public static final int tv_definition_sd=2131364677;
   @IdRes
   public static final int tv_devices_name=2131364680;
   @IdRes
   public static final int tv_devices_time=2131364681;
   @IdRes
   public static final int tv_dialog_dismiss=2131364683;
   @IdRes
   public static final int tv_disagree=2131364708;
   @IdRes
   public static final int tv_education_name=2131364714;
   @IdRes
   public static final int tv_email_intro=2131364715;
   @IdRes
   public static final int tv_empty_list=2131364718;
   @IdRes
   public static final int tv_forget_pwd=2131364747;
   @IdRes
   public static final int tv_gender_name=2131364753;
   @IdRes
   public static final int tv_get_code=2131364766;
   @IdRes
   public static final int tv_get_voice_code=2131364767;
   @IdRes
   public static final int tv_grade_name=2131364770;
   @IdRes
   public static final int tv_lesson_author=2131364829;
   @IdRes
   public static final int tv_lesson_sub_title=2131364832;
   @IdRes
   public static final int tv_lesson_sub_title_expand=2131364833;
   @IdRes
   public static final int tv_lesson_title=2131364834;
   @IdRes
   public static final int tv_lesson_title_expand=2131364835;
   @IdRes
   public static final int tv_limit_coupon_label=2131364839;
   @IdRes
   public static final int tv_limit_purchase_rights_info=2131364841;
   @IdRes
   public static final int tv_limited_more_coupon=2131364843;
   @IdRes
   public static final int tv_limited_purchase_now=2131364844;
   @IdRes
   public static final int tv_limited_time_countdown=2131364845;
   @IdRes
   public static final int tv_live_status=2131364847;
   @IdRes
   public static final int tv_loading_progress=2131364849;
   @IdRes
   public static final int tv_login_with_account=2131364851;
   @IdRes
   public static final int tv_login_with_mobile=2131364852;
   @IdRes
   public static final int tv_login_with_shanyan=2131364853;
   @IdRes
   public static final int tv_mail=2131364857;
   @IdRes
   public static final int tv_media_menu=2131364863;
   @IdRes
   public static final int tv_message=2131364883;
   @IdRes
   public static final int tv_mob=2131364884;
   @IdRes
   public static final int tv_msg_time=2131364888;
   @IdRes
   public static final int tv_need_feedback=2131364891;
   @IdRes
   public static final int tv_other_login_tips=2131364901;
   /**
    * Assigned 2131364907 in the static block, between tv_other_login_tips (2131364901) and
    * tv_permission_desc_subtitle (2131364915).
    */
   @IdRes
   public static final int tv_parent_word;
   @IdRes
   public static final int tv_permission_desc_subtitle=2131364915;
   @IdRes
   public static final int tv_permission_desc_title=2131364916;
   @IdRes
   public static final int tv_play_time=2131364942;
   @IdRes
   public static final int tv_policy_dialog_title=2131364946;
   @IdRes
   public static final int tv_privacy_title=2131364959;
   @IdRes
   public static final int tv_promotion_time=2131364961;
   @IdRes
   public static final int tv_prompt=2131364962;
   @IdRes
   public static final int tv_pwd_status=2131364980;
   @IdRes
   public static final int tv_qr_code_expired=2131364981;
   @IdRes
   public static final int tv_reload=2131365005;
   @IdRes
   public static final int tv_reserver=2131365007;
   @IdRes
   public static final int tv_result=2131365008;
   @IdRes
   public static final int tv_save_weixin_code=2131365052;
   /**
    * Assigned 2131365053, between the declared tv_save_weixin_code (2131365052) and tv_school_name
    * (2131365054).
    */
   @IdRes
   public static final int tv_scan_help;
   @IdRes
   public static final int tv_school_name=2131365054;
   @IdRes
   public static final int tv_secret_protocol=2131365065;
   @IdRes
   public static final int tv_seekbar_progress=2131365067;
   @IdRes
   public static final int tv_stroke_step_name=2131365084;
   @IdRes
   public static final int tv_stroke_word=2131365085;
   @IdRes
   public static final int tv_sub_title=2131365099;
   @IdRes
   public static final int tv_switch_mobile_bind=2131365105;
   @IdRes
   public static final int tv_switch_mobile_login=2131365106;
   @IdRes
   public static final int tv_system_msg_content=2131365108;
   @IdRes
   public static final int tv_text_detector_tip=2131365126;
   @IdRes
   public static final int tv_text_loading_tip=2131365128;
   @IdRes
   public static final int tv_tip=2131365136;
   @IdRes
   public static final int tv_title=2131365138;
   /**
    * tv_toolbar_left1 gets 2131365146 and tv_toolbar_right1 through tv_toolbar_title get
    * 2131365148 to 2131365152, all in the static block. 2131365147 is unused between them.
    */
   @IdRes
   public static final int tv_toolbar_left1;
   @IdRes
   public static final int tv_toolbar_right1;
   @IdRes
   public static final int tv_toolbar_right2;
   @IdRes
   public static final int tv_toolbar_right3;
   @IdRes
   public static final int tv_toolbar_right4;
   @IdRes
   public static final int tv_toolbar_title;
   @IdRes
   public static final int tv_total=2131365154;
   /**
    * Assigned 2131365156, two above the declared tv_total (2131365154).
    */
   @IdRes
   public static final int tv_touch_light;
   @IdRes
   public static final int tv_user_member_service_protocol=2131365175;
   @IdRes
   public static final int tv_user_msg_content=2131365178;
   @IdRes
   public static final int tv_user_name=2131365179;
   @IdRes
   public static final int tv_user_name_title=2131365180;
   @IdRes
   public static final int tv_user_nickname=2131365181;
   @IdRes
   public static final int tv_user_protocol=2131365182;
   @IdRes
   public static final int tv_video_definition=2131365188;
   @IdRes
   public static final int tv_video_speed=2131365190;
   @IdRes
   public static final int tv_video_title=2131365192;
   /**
    * Boxing these ints, for example into a List<Integer>, produces Integer objects outside the
    * small cached range, so comparing two boxed IDs with == tests identity and can fail for equal
    * values; compare with equals or unbox first.
    */
   @IdRes
   public static final int tv_voice_code_calling=2131365199;
   @IdRes
   public static final int tv_voice_code_desc=2131365200;
   @IdRes
   public static final int unchecked=2131365233;
   @IdRes
   public static final int underline=2131365234;
   @IdRes
   public static final int uniform=2131365235;
   @IdRes
   public static final int unlabeled=2131365236;
   @IdRes
   public static final int up=2131365237;
   @IdRes
   public static final int update_dialog_button=2131365238;
   @IdRes
   public static final int update_pwd_view=2131365239;
   @IdRes
   public static final int useLogo=2131365244;
   @IdRes
   public static final int version_layout=2131365249;
   @IdRes
   public static final int version_textview=2131365250;
   @IdRes
   public static final int vertical=2131365251;
   @IdRes
   public static final int vertical_only=2131365252;
   @IdRes
   public static final int video_player=2131365254;
   @IdRes
   public static final int viewPager=2131365260;
   /**
    * view_center and view_finder get 2131365264 and 2131365266 from the static block. Between
    * them, view_coupon_title_countdown_end is the declared constant 2131365265.
    */
   @IdRes
   public static final int view_center;
   @IdRes
   public static final int view_coupon_title_countdown_end=2131365265;
   @IdRes
   public static final int view_finder;
   @IdRes
   public static final int view_offset_helper=2131365271;
   /**
    * viewPager (2131365260, declared), view_pager (2131365272, blank final) and viewpager
    * (2131365283, declared) are three separate IDs whose names differ only by case or an
    * underscore. An autocomplete slip picks a different view without any compile error.
    */
   @IdRes
   public static final int view_pager;
   @IdRes
   public static final int view_transition=2131365277;
   @IdRes
   public static final int view_tree_lifecycle_owner=2131365278;
   @IdRes
   public static final int view_tree_on_back_pressed_dispatcher_owner=2131365279;
   @IdRes
   public static final int view_tree_saved_state_registry_owner=2131365280;
   @IdRes
   public static final int view_tree_view_model_store_owner=2131365281;
   @IdRes
   public static final int view_underline=2131365282;
   @IdRes
   public static final int viewpager=2131365283;
   @IdRes
   public static final int visible=2131365284;
   @IdRes
   public static final int visible_removing_fragment_view_tag=2131365285;
   @IdRes
   public static final int voice_level=2131365287;
   @IdRes
   public static final int webview_content=2131365307;
   @IdRes
   public static final int west=2131365311;
   @IdRes
   public static final int wide=2131365312;
   @IdRes
   public static final int withText=2131365313;
   @IdRes
   public static final int with_icon=2131365314;
   @IdRes
   public static final int withinBounds=2131365315;
   @IdRes
   public static final int word_define_expend_tv=2131365319;
   /**
    * Assigned 2131365324 in the static block, above the declared word_define_expend_tv
    * (2131365319) and below word_expand_ll (2131365326).
    */
   @IdRes
   public static final int word_define_tv;
   @IdRes
   public static final int word_expand_ll=2131365326;
   @IdRes
   public static final int word_expand_tv=2131365327;
   @IdRes
   public static final int word_fl=2131365328;
   @IdRes
   public static final int word_operate_ll=2131365335;
   /**
    * 拼音展开
    */
   @IdRes
   public static final int word_pinyin_expand_tv=2131365338;
   /**
    * word_pinyin_ll and word_pinyin_tv hold 2131365339 and 2131365340, directly after
    * word_pinyin_expand_tv's 2131365338.
    */
   @IdRes
   public static final int word_pinyin_ll=2131365339;
   @IdRes
   public static final int word_pinyin_tv=2131365340;
   /**
    * word_pronounce_rv, word_setting and word_tv get 2131365341, 2131365343 and 2131365347 from
    * the static block. wrap follows at the declared 2131365350.
    */
   @IdRes
   public static final int word_pronounce_rv;
   @IdRes
   public static final int word_setting;
   @IdRes
   public static final int word_tv;
   @IdRes
   public static final int wrap=2131365350;
   @IdRes
   public static final int wrap_content=2131365351;
   @IdRes
   public static final int wrap_content_constrained=2131365352;
   @IdRes
   public static final int wrap_reverse=2131365353;
   @IdRes
   public static final int wrapped_composition_tag=2131365354;
   @IdRes
   public static final int x_left=2131365358;
   @IdRes
   public static final int x_right=2131365359;
   @IdRes
   public static final int year=2131365360;
   @IdRes
   public static final int zi_ll=2131365361;
   /**
    * zici_ll, zici_toggle and zici_word are blank finals set to 2131365362 through 2131365364.
    * They sit between the declared zi_ll (2131365361) and ziji (2131365365).
    */
   @IdRes
   public static final int zici_ll;
   @IdRes
   public static final int zici_toggle;
   @IdRes
   public static final int zici_word;
   @IdRes
   public static final int ziji=2131365365;
   @IdRes
   public static final int ziji_hint=2131365366;
   @IdRes
   public static final int ziji_tv=2131365367;
   /**
    * 2131365368 is unused after ziji_tv. This field opens thirteen zxing_ fields that hold
    * 2131365369 through 2131365381 consecutively.
    */
   @IdRes
   public static final int zxing_back_button=2131365369;
   @IdRes
   public static final int zxing_barcode_scanner=2131365370;
   @IdRes
   public static final int zxing_barcode_surface=2131365371;
   @IdRes
   public static final int zxing_camera_closed=2131365372;
   @IdRes
   public static final int zxing_camera_error=2131365373;
   @IdRes
   public static final int zxing_decode=2131365374;
   @IdRes
   public static final int zxing_decode_failed=2131365375;
   @IdRes
   public static final int zxing_decode_succeeded=2131365376;
   @IdRes
   public static final int zxing_possible_result_points=2131365377;
   @IdRes
   public static final int zxing_preview_failed=2131365378;
   @IdRes
   public static final int zxing_prewiew_size_ready=2131365379;
   @IdRes
   public static final int zxing_status_view=2131365380;
   /**
    * The last field, 2131365381, is 3588 above BOTTOM_END's 2131361793. Its headroom to
    * Integer.MAX_VALUE (2147483647) is 16,118,266, so adding a larger offset to this ID overflows
    * to a negative int.
    */
   @IdRes
   public static final int zxing_viewfinder_view=2131365381;

   // Assigned at class initialization rather than as compile-time constants.
   static {
      // This block runs once, when ResourceIds is initialized: on the first read of any field
      // assigned here, or through triggers such as Class.forName. Reading a declared constant does
      // not trigger it, because callers have inlined those values. Each of these 133 blank finals
      // must be assigned exactly once, and javac rejects the class if one is missing or repeated.
      add_collection_btn=2131361919;
      add_icon=2131361921;
      ame_divider=2131361939;
      ame_toggle=2131361940;
      ame_word=2131361941;
      cancel_btn=2131362130;
      chinese_pinyin_divider=2131362203;
      chinese_pinyin_fl=2131362204;
      chinese_pinyin_ll=2131362205;
      chinese_pinyin_toggle=2131362206;
      chinese_pinyin_tv=2131362207;
      chinese_pinyin_word=2131362208;
      collect_delete_ll=2131362266;
      collect_label_iv=2131362267;
      collect_label_ll=2131362268;
      collect_label_tv=2131362269;
      collect_master_iv=2131362270;
      collect_master_line=2131362271;
      collect_master_ll=2131362272;
      collect_master_tv=2131362273;
      collect_setting_copy_ll=2131362275;
      collect_setting_delete_ll=2131362276;
      collect_setting_import_ll=2131362277;
      collect_setting_move_ll=2131362278;
      collect_setting_qrscan_ll=2131362279;
      collect_setting_show_ll=2131362280;
      collect_setting_sort_ll=2131362281;
      collection_content_ll=2131362282;
      collection_item_num=2131362285;
      collection_list=2131362288;
      collection_name=2131362290;
      collection_select_cb=2131362291;
      collection_select_iv=2131362293;
      confirm_btn=2131362314;
      // Editing a number in this block reaches callers without recompiling them, since they read
      // these fields at run time. Editing a value in a declaration above only reaches callers once
      // they are rebuilt, because javac has copied the old literal into them.
      content=2131362322;
      content_check=2131362325;
      content_fl=2131362331;
      content_rv=2131362341;
      content_time=2131362349;
      content_word=2131362356;
      default_image=2131362419;
      default_image_fl=2131362420;
      define_divider=2131362424;
      define_ll=2131362425;
      define_toggle=2131362426;
      define_word=2131362427;
      et_hint=2131362545;
      et_input=2131362546;
      fanti_divider=2131362588;
      fanti_ll=2131362589;
      fanti_toggle=2131362590;
      fanti_word=2131362592;
      // No assignment here reads another field, so the order of these statements does not affect
      // any resulting value. Any run of the block yields the same 133 numbers.
      guideline=2131362735;
      head_title=2131362754;
      hide_define_hint=2131362757;
      hide_pinyin_hint=2131362760;
      hide_pos_hint=2131362761;
      hide_sentence_define_hint=2131362762;
      hide_sentence_tv=2131362763;
      hide_word_tv=2131362764;
      info_name=2131362882;
      info_num=2131362883;
      item_position=2131362918;
      iv_back=2131362960;
      iv_flashlight=2131363048;
      iv_help=2131363063;
      iv_toolbar_right1=2131363272;
      iv_toolbar_right2=2131363273;
      label_iv=2131363370;
      layout_divider=2131363378;
      left_fragment_container=2131363396;
      ll_action_ai=2131363416;
      ll_action_autoplay=2131363417;
      ll_action_dictation=2131363418;
      ll_action_memorize=2131363419;
      ll_parent_word=2131363545;
      ll_tab_sentence_hint=2131363607;
      ll_tab_word_hint=2131363608;
      ll_toolbar_title=2131363618;
      new_word_empty=2131363816;
      none_of_collection=2131363824;
      pinyin_divider=2131363900;
      pinyin_ll=2131363901;
      pinyin_toggle=2131363902;
      pinyin_word=2131363903;
      play_sound=2131363908;
      pos_ame_ll=2131363919;
      progress_toolbar=2131363933;
      qr_covor_view=2131363940;
      recycle_view=2131363998;
      red_point_image=2131364008;
      rename_btn=2131364014;
      right_fragment_container=2131364035;
      sentence_define_tv=2131364216;
      sentence_setting=2131364219;
      sentence_tv=2131364221;
      // These nine consecutive assignments run from 2131364265 to 2131364273. Any new value given
      // here should still sit in a hole of the declared sequence, or it would repeat a number one
      // of the constants already holds.
      sort_by_master=2131364265;
      sort_by_master_line=2131364266;
      sort_by_pinyin_A_to_Z=2131364267;
      sort_by_pinyin_Z_to_A=2131364268;
      sort_by_random=2131364269;
      sort_by_time_distant=2131364270;
      sort_by_time_near=2131364271;
      sort_by_unmaster=2131364272;
      sort_by_unmaster_line=2131364273;
      substance_rv=2131364322;
      sure_btn=2131364332;
      symbol=2131364362;
      symbol_fl=2131364363;
      tab_layout=2131364374;
      toolbar_mask=2131364446;
      tv_collect_more_delete=2131364628;
      tv_collection_other_type=2131364630;
      tv_collection_type=2131364631;
      tv_parent_word=2131364907;
      tv_scan_help=2131365053;
      tv_toolbar_left1=2131365146;
      tv_toolbar_right1=2131365148;
      tv_toolbar_right2=2131365149;
      tv_toolbar_right3=2131365150;
      tv_toolbar_right4=2131365151;
      tv_toolbar_title=2131365152;
      tv_touch_light=2131365156;
      view_center=2131365264;
      view_finder=2131365266;
      view_pager=2131365272;
      word_define_tv=2131365324;
      word_pronounce_rv=2131365341;
      word_setting=2131365343;
      word_tv=2131365347;
      zici_ll=2131365362;
      zici_toggle=2131365363;
      // This final assignment, 2131365364, is the largest in the block. The values rise from
      // 2131361919 at the top to here, but that order comes only from the literals and is not
      // needed for initialization.
      zici_word=2131365364;
   }
}
