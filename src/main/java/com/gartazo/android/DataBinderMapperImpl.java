/*
 * Resolves layout ids and root-view tags to the binding classes of this package through three
 * static tables. INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a local key from 1 to 79. The
 * switch in the single-view getDataBinder uses that key to check the view's tag and construct the
 * matching binding. InnerLayoutIdLookup goes the other way, from a tag string to a layout id, for
 * getLayoutId, and InnerBrLookup turns a variable id into its name for convertBrIdToString. All
 * writes to these tables happen in static initializers, so the methods only read them.
 * collectDependencies returns two further mapper instances from other packages.
 */
package com.gartazo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartazo.android.databinding.ActivityA5BindingImpl;
import com.gartazo.android.databinding.ActivityAboutBindingImpl;
import com.gartazo.android.databinding.ActivityCalendarBindingImpl;
import com.gartazo.android.databinding.ActivityExplainAnswerTypeBindingImpl;
import com.gartazo.android.databinding.ActivityExplainBindingImpl;
import com.gartazo.android.databinding.ActivityExplainPicTypeBindingImpl;
import com.gartazo.android.databinding.ActivityFeedBackBindingImpl;
import com.gartazo.android.databinding.ActivityLeanCharBindingImpl;
import com.gartazo.android.databinding.ActivityLeanTwopartSayBindingImpl;
import com.gartazo.android.databinding.ActivityLeanWordBindingImpl;
import com.gartazo.android.databinding.ActivityLearnIdiomBindingImpl;
import com.gartazo.android.databinding.ActivityLevelBindingImpl;
import com.gartazo.android.databinding.ActivityLotteryBindingImpl;
import com.gartazo.android.databinding.ActivityMainBindingImpl;
import com.gartazo.android.databinding.ActivityPowerBindingImpl;
import com.gartazo.android.databinding.ActivitySettingBindingImpl;
import com.gartazo.android.databinding.ActivitySplashBindingImpl;
import com.gartazo.android.databinding.ActivityTaskBindingImpl;
import com.gartazo.android.databinding.ActivityWithdrawLogBindingImpl;
import com.gartazo.android.databinding.ActivityWordDetailBindingImpl;
import com.gartazo.android.databinding.CardCharBindingImpl;
import com.gartazo.android.databinding.CardTwoPartBindingImpl;
import com.gartazo.android.databinding.CardWordBindingImpl;
import com.gartazo.android.databinding.DialogCoinBindingImpl;
import com.gartazo.android.databinding.DialogCouponBindingImpl;
import com.gartazo.android.databinding.DialogDoubleSucceedCoinBindingImpl;
import com.gartazo.android.databinding.DialogEnergySuccedBindingImpl;
import com.gartazo.android.databinding.DialogExitBindingImpl;
import com.gartazo.android.databinding.DialogFirstSubjectBindingImpl;
import com.gartazo.android.databinding.DialogFreshManBindingImpl;
import com.gartazo.android.databinding.DialogGetEnergyBindingImpl;
import com.gartazo.android.databinding.DialogGongxifacaiBindingImpl;
import com.gartazo.android.databinding.DialogHappyRedpackBindingImpl;
import com.gartazo.android.databinding.DialogLevelBindingImpl;
import com.gartazo.android.databinding.DialogReliveBindingImpl;
import com.gartazo.android.databinding.DialogRight02BindingImpl;
import com.gartazo.android.databinding.DialogRight03BindingImpl;
import com.gartazo.android.databinding.DialogRightBindingImpl;
import com.gartazo.android.databinding.DialogSpeedSucceedBindingImpl;
import com.gartazo.android.databinding.DialogSpeedWithdrawBindingImpl;
import com.gartazo.android.databinding.DialogUpgradeBindingImpl;
import com.gartazo.android.databinding.DialogVideoRedpackBindingImpl;
import com.gartazo.android.databinding.DialogVideoSuccedBindingImpl;
import com.gartazo.android.databinding.DialogVideoWithdrawBindingImpl;
import com.gartazo.android.databinding.DialogWechatLoginBindingImpl;
import com.gartazo.android.databinding.DialogWechatLoginInBindingImpl;
import com.gartazo.android.databinding.DialogWithChangeBindingImpl;
import com.gartazo.android.databinding.DialogWithdrawFailBindingImpl;
import com.gartazo.android.databinding.DialogWithdrawProcessBindingImpl;
import com.gartazo.android.databinding.DialogWithdrawRulesBindingImpl;
import com.gartazo.android.databinding.DialogWithdrawSucceedBindingImpl;
import com.gartazo.android.databinding.DialogWithdrawWaitingBindingImpl;
import com.gartazo.android.databinding.FragmentAnswerFinishBindingImpl;
import com.gartazo.android.databinding.FragmentFeatureTaskBindingImpl;
import com.gartazo.android.databinding.FragmentFeatureWithdrawBindingImpl;
import com.gartazo.android.databinding.FragmentGuessBindingImpl;
import com.gartazo.android.databinding.FragmentMainBindingImpl;
import com.gartazo.android.databinding.FragmentMiddleBindingImpl;
import com.gartazo.android.databinding.FragmentMineBindingImpl;
import com.gartazo.android.databinding.FragmentQuestionAnswerBindingImpl;
import com.gartazo.android.databinding.FragmentTaskBindingImpl;
import com.gartazo.android.databinding.FragmentTestBindingImpl;
import com.gartazo.android.databinding.FragmentVideoBindingImpl;
import com.gartazo.android.databinding.FragmentVideoWithdrawBindingImpl;
import com.gartazo.android.databinding.FragmentWithdrawBindingImpl;
import com.gartazo.android.databinding.ItemFeatureTaskSpeedBindingImpl;
import com.gartazo.android.databinding.ItemLeanCharBigBindingImpl;
import com.gartazo.android.databinding.ItemLeanCharSmallBindingImpl;
import com.gartazo.android.databinding.ItemLeanTwopartSayBindingImpl;
import com.gartazo.android.databinding.ItemLeanWordBigBindingImpl;
import com.gartazo.android.databinding.ItemLeanWordSmallBindingImpl;
import com.gartazo.android.databinding.ItemTaskMoneyBindingImpl;
import com.gartazo.android.databinding.ItemTaskSpeedBindingImpl;
import com.gartazo.android.databinding.ItemTypeBindingImpl;
import com.gartazo.android.databinding.ItemWithdrawLogBindingImpl;
import com.gartazo.android.databinding.LayoutSettingItemBindingImpl;
import com.gartazo.android.databinding.LayoutTitleBarBindingImpl;
import com.gartazo.android.databinding.MainTabLayoutBindingImpl;
import com.gartazo.android.databinding.ViewLoadingNetworkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper knows appears in four places that must stay in step: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a
 * tag entry in InnerLayoutIdLookup. Leaving one out breaks a path without any error at load time.
 * For example, a layout with a lookup entry but no case falls out of the switch, and getDataBinder
 * returns null instead of a binding. The binding class must also be imported above for its case to
 * compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The keys are small positive ints starting at 1, and each is distinct. They must stay above 0,
   * because SparseIntArray.get returns 0 for a missing id and getDataBinder reads 0 as not its
   * layout. A key of 0 could therefore never reach its case.
   */
  private static final int LAYOUT_ACTIVITYA5 = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYCALENDAR = 3;

  /**
   * ACTIVITYEXPLAIN, key 4, is a layout of its own. The two longer explain layouts get keys 58 and
   * 59, each with its own tag and binding class.
   */
  private static final int LAYOUT_ACTIVITYEXPLAIN = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLEANCHAR = 6;

  private static final int LAYOUT_ACTIVITYLEANTWOPARTSAY = 7;

  private static final int LAYOUT_ACTIVITYLEANWORD = 8;

  private static final int LAYOUT_ACTIVITYLEARNIDIOM = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTASK = 13;

  private static final int LAYOUT_ACTIVITYWITHDRAWLOG = 14;

  private static final int LAYOUT_ACTIVITYWORDDETAIL = 15;

  /**
   * Keys 16 to 38 cover the dialog_ layouts of the first block. The remaining dialog layouts come
   * later, from 66 to 71.
   */
  private static final int LAYOUT_DIALOGCOIN = 16;

  private static final int LAYOUT_DIALOGDOUBLESUCCEEDCOIN = 17;

  private static final int LAYOUT_DIALOGENERGYSUCCED = 18;

  private static final int LAYOUT_DIALOGEXIT = 19;

  private static final int LAYOUT_DIALOGFIRSTSUBJECT = 20;

  private static final int LAYOUT_DIALOGFRESHMAN = 21;

  private static final int LAYOUT_DIALOGGETENERGY = 22;

  private static final int LAYOUT_DIALOGGONGXIFACAI = 23;

  private static final int LAYOUT_DIALOGHAPPYREDPACK = 24;

  private static final int LAYOUT_DIALOGLEVEL = 25;

  private static final int LAYOUT_DIALOGRELIVE = 26;

  /**
   * DIALOGRIGHT, DIALOGRIGHT02 and DIALOGRIGHT03 are three separate layouts with keys 27, 28 and
   * 29, each with its own binding class and its own tag. The digits are part of the layout names
   * dialog_right_02 and dialog_right_03.
   */
  private static final int LAYOUT_DIALOGRIGHT = 27;

  private static final int LAYOUT_DIALOGRIGHT02 = 28;

  private static final int LAYOUT_DIALOGRIGHT03 = 29;

  private static final int LAYOUT_DIALOGSPEEDSUCCEED = 30;

  private static final int LAYOUT_DIALOGSPEEDWITHDRAW = 31;

  private static final int LAYOUT_DIALOGUPGRADE = 32;

  private static final int LAYOUT_DIALOGWECHATLOGIN = 33;

  private static final int LAYOUT_DIALOGWITHCHANGE = 34;

  private static final int LAYOUT_DIALOGWITHDRAWFAIL = 35;

  private static final int LAYOUT_DIALOGWITHDRAWPROCESS = 36;

  private static final int LAYOUT_DIALOGWITHDRAWRULES = 37;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCEED = 38;

  /**
   * Keys 39 to 47 are the fragment_ layouts of the first block, 48 to 55 the item_ layouts, and 56
   * and 57 the main tab layout and the loading view.
   */
  private static final int LAYOUT_FRAGMENTANSWERFINISH = 39;

  private static final int LAYOUT_FRAGMENTGUESS = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMIDDLE = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTQUESTIONANSWER = 44;

  private static final int LAYOUT_FRAGMENTTASK = 45;

  private static final int LAYOUT_FRAGMENTTEST = 46;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 47;

  private static final int LAYOUT_ITEMLEANCHARBIG = 48;

  private static final int LAYOUT_ITEMLEANCHARSMALL = 49;

  private static final int LAYOUT_ITEMLEANTWOPARTSAY = 50;

  private static final int LAYOUT_ITEMLEANWORDBIG = 51;

  private static final int LAYOUT_ITEMLEANWORDSMALL = 52;

  private static final int LAYOUT_ITEMTASKSPEED = 53;

  private static final int LAYOUT_ITEMTYPE = 54;

  private static final int LAYOUT_ITEMWITHDRAWLOG = 55;

  private static final int LAYOUT_MAINTABLAYOUT = 56;

  /**
   * This is the highest key of the first 57 layouts. The layouts of the newer screens follow from
   * 58, in name order among themselves, and the last key equals the layout count, 79.
   */
  private static final int LAYOUT_VIEWLOADINGNETWORK = 57;

  /**
   * Key 58 opens the second block. Its layout name activity_explain_answer_type begins like
   * activity_explain at key 4, yet the two are separate layouts with different tags.
   */
  private static final int LAYOUT_ACTIVITYEXPLAINANSWERTYPE = 58;

  private static final int LAYOUT_ACTIVITYEXPLAINPICTYPE = 59;

  private static final int LAYOUT_ACTIVITYLEVEL = 60;

  private static final int LAYOUT_ACTIVITYLOTTERY = 61;

  private static final int LAYOUT_ACTIVITYPOWER = 62;

  /**
   * The card_ layouts take keys 63 to 65 and appear only in the second block.
   */
  private static final int LAYOUT_CARDCHAR = 63;

  private static final int LAYOUT_CARDTWOPART = 64;

  private static final int LAYOUT_CARDWORD = 65;

  private static final int LAYOUT_DIALOGCOUPON = 66;

  private static final int LAYOUT_DIALOGVIDEOREDPACK = 67;

  private static final int LAYOUT_DIALOGVIDEOSUCCED = 68;

  private static final int LAYOUT_DIALOGVIDEOWITHDRAW = 69;

  private static final int LAYOUT_DIALOGWECHATLOGININ = 70;

  private static final int LAYOUT_DIALOGWITHDRAWWAITING = 71;

  private static final int LAYOUT_FRAGMENTFEATURETASK = 72;

  private static final int LAYOUT_FRAGMENTFEATUREWITHDRAW = 73;

  private static final int LAYOUT_FRAGMENTVIDEO = 74;

  private static final int LAYOUT_FRAGMENTVIDEOWITHDRAW = 75;

  /**
   * ITEMFEATURETASKSPEED, key 76, and ITEMTASKSPEED, key 53, are separate layouts whose names
   * differ by the word feature.
   */
  private static final int LAYOUT_ITEMFEATURETASKSPEED = 76;

  private static final int LAYOUT_ITEMTASKMONEY = 77;

  /**
   * The doubled LAYOUT in this name and the next comes from layout names that themselves start
   * with layout_, namely layout_setting_item and layout_title_bar.
   */
  private static final int LAYOUT_LAYOUTSETTINGITEM = 78;

  private static final int LAYOUT_LAYOUTTITLEBAR = 79;

  /**
   * This is keyed by R.layout id and holds the local LAYOUT_ constant. It is declared before the
   * static block, so it already exists when the block fills it. The 79 is an initial capacity, not
   * a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put pairs a layout id with its local key. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not matter to lookups. A second
    // put with the same layout id would overwrite the first and leave one key unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_a5, LAYOUT_ACTIVITYA5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_explain, LAYOUT_ACTIVITYEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_lean_char, LAYOUT_ACTIVITYLEANCHAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_lean_twopart_say, LAYOUT_ACTIVITYLEANTWOPARTSAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_lean_word, LAYOUT_ACTIVITYLEANWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_learn_idiom, LAYOUT_ACTIVITYLEARNIDIOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_task, LAYOUT_ACTIVITYTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_withdraw_log, LAYOUT_ACTIVITYWITHDRAWLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_word_detail, LAYOUT_ACTIVITYWORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_coin, LAYOUT_DIALOGCOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_double_succeed_coin, LAYOUT_DIALOGDOUBLESUCCEEDCOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_energy_succed, LAYOUT_DIALOGENERGYSUCCED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_first_subject, LAYOUT_DIALOGFIRSTSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_fresh_man, LAYOUT_DIALOGFRESHMAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_get_energy, LAYOUT_DIALOGGETENERGY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_gongxifacai, LAYOUT_DIALOGGONGXIFACAI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_happy_redpack, LAYOUT_DIALOGHAPPYREDPACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_level, LAYOUT_DIALOGLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_relive, LAYOUT_DIALOGRELIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_right, LAYOUT_DIALOGRIGHT);
        // dialog_right_02 and dialog_right_03 must each map to their own key. If both pointed at
        // 28, a dialog_right_03 view would fail its tag check, because case 28 accepts only the
        // dialog_right_02 tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_right_02, LAYOUT_DIALOGRIGHT02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_right_03, LAYOUT_DIALOGRIGHT03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_speed_succeed, LAYOUT_DIALOGSPEEDSUCCEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_speed_withdraw, LAYOUT_DIALOGSPEEDWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_wechat_login, LAYOUT_DIALOGWECHATLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_with_change, LAYOUT_DIALOGWITHCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_withdraw_fail, LAYOUT_DIALOGWITHDRAWFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_withdraw_process, LAYOUT_DIALOGWITHDRAWPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_withdraw_rules, LAYOUT_DIALOGWITHDRAWRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_withdraw_succeed, LAYOUT_DIALOGWITHDRAWSUCCEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_answer_finish, LAYOUT_FRAGMENTANSWERFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_guess, LAYOUT_FRAGMENTGUESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_middle, LAYOUT_FRAGMENTMIDDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_question_answer, LAYOUT_FRAGMENTQUESTIONANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_lean_char_big, LAYOUT_ITEMLEANCHARBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_lean_char_small, LAYOUT_ITEMLEANCHARSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_lean_twopart_say, LAYOUT_ITEMLEANTWOPARTSAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_lean_word_big, LAYOUT_ITEMLEANWORDBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_lean_word_small, LAYOUT_ITEMLEANWORDSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_task_speed, LAYOUT_ITEMTASKSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_type, LAYOUT_ITEMTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_withdraw_log, LAYOUT_ITEMWITHDRAWLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.main_tab_layout, LAYOUT_MAINTABLAYOUT);
        // Key 57 ends the first run of puts and the next line starts at 58. Lookups treat both
        // runs alike.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.view_loading_network, LAYOUT_VIEWLOADINGNETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_explain_answer_type, LAYOUT_ACTIVITYEXPLAINANSWERTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_explain_pic_type, LAYOUT_ACTIVITYEXPLAINPICTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_lottery, LAYOUT_ACTIVITYLOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.activity_power, LAYOUT_ACTIVITYPOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.card_char, LAYOUT_CARDCHAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.card_two_part, LAYOUT_CARDTWOPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.card_word, LAYOUT_CARDWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_coupon, LAYOUT_DIALOGCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_video_redpack, LAYOUT_DIALOGVIDEOREDPACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_video_succed, LAYOUT_DIALOGVIDEOSUCCED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_video_withdraw, LAYOUT_DIALOGVIDEOWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_wechat_login_in, LAYOUT_DIALOGWECHATLOGININ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.dialog_withdraw_waiting, LAYOUT_DIALOGWITHDRAWWAITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_feature_task, LAYOUT_FRAGMENTFEATURETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_feature_withdraw, LAYOUT_FRAGMENTFEATUREWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.fragment_video_withdraw, LAYOUT_FRAGMENTVIDEOWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_feature_task_speed, LAYOUT_ITEMFEATURETASKSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.item_task_money, LAYOUT_ITEMTASKMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.layout_setting_item, LAYOUT_LAYOUTSETTINGITEM);
        // After this last put the table holds 79 entries, one for each key from 1 to 79, matching
        // the 79 cases of the switch below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartazo.android.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into a local key. For
   * a known key, the view's tag must be non-null and equal to the exact tag string for that
   * layout, or an exception is thrown. A new binding object is made only when both checks pass, so
   * each successful call yields a fresh instance over the given view. An unknown layout id skips
   * the tag checks and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that none of the puts above registered comes back as SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means this mapper does not own the layout, and control drops to the final return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It is compared as an Object, so a tag that is not
      // a String never equals the expected string and ends in its case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag is reported here, before the switch, with a plain RuntimeException rather
      // than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one fixed string of the form layout/<name>_0. A tag
      // with the same name but another suffix, such as layout/activity_main_1, fails the
      // activity_main case and throws, because equals needs the whole string to match.
      switch(localizedLayoutId) {
        // Key 1. Like every case, it either returns a new binding or throws, so no case falls
        // through into the next one.
        case  LAYOUT_ACTIVITYA5: {
          if ("layout/activity_a5_0".equals(tag)) {
            return new ActivityA5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_a5 is invalid. Received: " + tag);
        }
        // Key 2. The component argument goes unchanged into the binding constructor; this method
        // neither reads nor checks it.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAIN: {
          if ("layout/activity_explain_0".equals(tag)) {
            return new ActivityExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEANCHAR: {
          if ("layout/activity_lean_char_0".equals(tag)) {
            return new ActivityLeanCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lean_char is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEANTWOPARTSAY: {
          if ("layout/activity_lean_twopart_say_0".equals(tag)) {
            return new ActivityLeanTwopartSayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lean_twopart_say is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEANWORD: {
          if ("layout/activity_lean_word_0".equals(tag)) {
            return new ActivityLeanWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lean_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNIDIOM: {
          if ("layout/activity_learn_idiom_0".equals(tag)) {
            return new ActivityLearnIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_idiom is invalid. Received: " + tag);
        }
        // Worked path: for the activity_main layout id the table gives 10. This case then checks
        // for the tag layout/activity_main_0 and, on a match, builds ActivityMainBindingImpl with
        // the same component and view that were passed in.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        // Key 14. The similarly named item_withdraw_log layout has key 55 and its own case. The
        // two tags differ in their leading words, so each view must carry the tag of the layout it
        // came from.
        case  LAYOUT_ACTIVITYWITHDRAWLOG: {
          if ("layout/activity_withdraw_log_0".equals(tag)) {
            return new ActivityWithdrawLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDDETAIL: {
          if ("layout/activity_word_detail_0".equals(tag)) {
            return new ActivityWordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_detail is invalid. Received: " + tag);
        }
        // The exception text adds the received tag by string concatenation, which uses its
        // toString. A tag such as the Integer 5 would appear as 5 in the message.
        case  LAYOUT_DIALOGCOIN: {
          if ("layout/dialog_coin_0".equals(tag)) {
            return new DialogCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLESUCCEEDCOIN: {
          if ("layout/dialog_double_succeed_coin_0".equals(tag)) {
            return new DialogDoubleSucceedCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_double_succeed_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGYSUCCED: {
          if ("layout/dialog_energy_succed_0".equals(tag)) {
            return new DialogEnergySuccedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_succed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTSUBJECT: {
          if ("layout/dialog_first_subject_0".equals(tag)) {
            return new DialogFirstSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRESHMAN: {
          if ("layout/dialog_fresh_man_0".equals(tag)) {
            return new DialogFreshManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fresh_man is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETENERGY: {
          if ("layout/dialog_get_energy_0".equals(tag)) {
            return new DialogGetEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGONGXIFACAI: {
          if ("layout/dialog_gongxifacai_0".equals(tag)) {
            return new DialogGongxifacaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gongxifacai is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHAPPYREDPACK: {
          if ("layout/dialog_happy_redpack_0".equals(tag)) {
            return new DialogHappyRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_happy_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVEL: {
          if ("layout/dialog_level_0".equals(tag)) {
            return new DialogLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELIVE: {
          if ("layout/dialog_relive_0".equals(tag)) {
            return new DialogReliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_relive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRIGHT: {
          if ("layout/dialog_right_0".equals(tag)) {
            return new DialogRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_right is invalid. Received: " + tag);
        }
        // The tag string carries the layout name with its own _02, then the _0 suffix every case
        // uses, giving layout/dialog_right_02_0.
        case  LAYOUT_DIALOGRIGHT02: {
          if ("layout/dialog_right_02_0".equals(tag)) {
            return new DialogRight02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_right_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRIGHT03: {
          if ("layout/dialog_right_03_0".equals(tag)) {
            return new DialogRight03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_right_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDSUCCEED: {
          if ("layout/dialog_speed_succeed_0".equals(tag)) {
            return new DialogSpeedSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDWITHDRAW: {
          if ("layout/dialog_speed_withdraw_0".equals(tag)) {
            return new DialogSpeedWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADE: {
          if ("layout/dialog_upgrade_0".equals(tag)) {
            return new DialogUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATLOGIN: {
          if ("layout/dialog_wechat_login_0".equals(tag)) {
            return new DialogWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHCHANGE: {
          if ("layout/dialog_with_change_0".equals(tag)) {
            return new DialogWithChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_change is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWFAIL: {
          if ("layout/dialog_withdraw_fail_0".equals(tag)) {
            return new DialogWithdrawFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWPROCESS: {
          if ("layout/dialog_withdraw_process_0".equals(tag)) {
            return new DialogWithdrawProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_process is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWRULES: {
          if ("layout/dialog_withdraw_rules_0".equals(tag)) {
            return new DialogWithdrawRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCEED: {
          if ("layout/dialog_withdraw_succeed_0".equals(tag)) {
            return new DialogWithdrawSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERFINISH: {
          if ("layout/fragment_answer_finish_0".equals(tag)) {
            return new FragmentAnswerFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESS: {
          if ("layout/fragment_guess_0".equals(tag)) {
            return new FragmentGuessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guess is invalid. Received: " + tag);
        }
        // Key 41. Suppose a view inflated from fragment_main were passed with the activity_main
        // layout id. The table would give 10, and case 10 would throw because the view's tag is
        // layout/fragment_main_0. The layout id and the view's tag must name the same layout.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIDDLE: {
          if ("layout/fragment_middle_0".equals(tag)) {
            return new FragmentMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_middle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONANSWER: {
          if ("layout/fragment_question_answer_0".equals(tag)) {
            return new FragmentQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        // Item layouts are checked the same way as screens. The root view handed in for each item
        // must carry its own item tag, or this case throws.
        case  LAYOUT_ITEMLEANCHARBIG: {
          if ("layout/item_lean_char_big_0".equals(tag)) {
            return new ItemLeanCharBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lean_char_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEANCHARSMALL: {
          if ("layout/item_lean_char_small_0".equals(tag)) {
            return new ItemLeanCharSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lean_char_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEANTWOPARTSAY: {
          if ("layout/item_lean_twopart_say_0".equals(tag)) {
            return new ItemLeanTwopartSayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lean_twopart_say is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEANWORDBIG: {
          if ("layout/item_lean_word_big_0".equals(tag)) {
            return new ItemLeanWordBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lean_word_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEANWORDSMALL: {
          if ("layout/item_lean_word_small_0".equals(tag)) {
            return new ItemLeanWordSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lean_word_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKSPEED: {
          if ("layout/item_task_speed_0".equals(tag)) {
            return new ItemTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPE: {
          if ("layout/item_type_0".equals(tag)) {
            return new ItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWLOG: {
          if ("layout/item_withdraw_log_0".equals(tag)) {
            return new ItemWithdrawLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABLAYOUT: {
          if ("layout/main_tab_layout_0".equals(tag)) {
            return new MainTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_layout is invalid. Received: " + tag);
        }
        // Key 57, the last key of the first block. The next case continues at 58 with the same
        // pattern.
        case  LAYOUT_VIEWLOADINGNETWORK: {
          if ("layout/view_loading_network_0".equals(tag)) {
            return new ViewLoadingNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_network is invalid. Received: " + tag);
        }
        // The switch matches by value, so a case's position in the source does not affect which
        // one runs for a given key.
        case  LAYOUT_ACTIVITYEXPLAINANSWERTYPE: {
          if ("layout/activity_explain_answer_type_0".equals(tag)) {
            return new ActivityExplainAnswerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_answer_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAINPICTYPE: {
          if ("layout/activity_explain_pic_type_0".equals(tag)) {
            return new ActivityExplainPicTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_pic_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVEL: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTTERY: {
          if ("layout/activity_lottery_0".equals(tag)) {
            return new ActivityLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWER: {
          if ("layout/activity_power_0".equals(tag)) {
            return new ActivityPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power is invalid. Received: " + tag);
        }
        // Key 63. Like the other card layouts, it is reached only through the second block of
        // keys, 63 to 65.
        case  LAYOUT_CARDCHAR: {
          if ("layout/card_char_0".equals(tag)) {
            return new CardCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_char is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTWOPART: {
          if ("layout/card_two_part_0".equals(tag)) {
            return new CardTwoPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_two_part is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDWORD: {
          if ("layout/card_word_0".equals(tag)) {
            return new CardWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_word is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPON: {
          if ("layout/dialog_coupon_0".equals(tag)) {
            return new DialogCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOREDPACK: {
          if ("layout/dialog_video_redpack_0".equals(tag)) {
            return new DialogVideoRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOSUCCED: {
          if ("layout/dialog_video_succed_0".equals(tag)) {
            return new DialogVideoSuccedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_succed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOWITHDRAW: {
          if ("layout/dialog_video_withdraw_0".equals(tag)) {
            return new DialogVideoWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATLOGININ: {
          if ("layout/dialog_wechat_login_in_0".equals(tag)) {
            return new DialogWechatLoginInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_login_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWWAITING: {
          if ("layout/dialog_withdraw_waiting_0".equals(tag)) {
            return new DialogWithdrawWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATURETASK: {
          if ("layout/fragment_feature_task_0".equals(tag)) {
            return new FragmentFeatureTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREWITHDRAW: {
          if ("layout/fragment_feature_withdraw_0".equals(tag)) {
            return new FragmentFeatureWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOWITHDRAW: {
          if ("layout/fragment_video_withdraw_0".equals(tag)) {
            return new FragmentVideoWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_withdraw is invalid. Received: " + tag);
        }
        // Key 76. equals compares whole strings, so the tag of item_task_speed, key 53, can never
        // match this case, and this case's tag can never match that one.
        case  LAYOUT_ITEMFEATURETASKSPEED: {
          if ("layout/item_feature_task_speed_0".equals(tag)) {
            return new ItemFeatureTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKMONEY: {
          if ("layout/item_task_money_0".equals(tag)) {
            return new ItemTaskMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_money is invalid. Received: " + tag);
        }
        // Key 78. Here the layout name itself starts with layout_, so the full tag reads
        // layout/layout_setting_item_0. The first layout/ is the fixed prefix every tag carries.
        case  LAYOUT_LAYOUTSETTINGITEM: {
          if ("layout/layout_setting_item_0".equals(tag)) {
            return new LayoutSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_item is invalid. Received: " + tag);
        }
        // Key 79, the last case. A key in the table without a case here would fall out of the
        // switch and reach return null after its tag had already been found non-null.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
    }
    }
    // Reached only when the layout id is not in the table, since every known key returns or throws
    // inside its case. Callers must read null as no binding from this mapper, not as an error.
    return null;
  }

  /**
   * Multi-root form of getDataBinder. A null or empty array returns null at once. Otherwise only
   * the first view's tag is checked, and only for presence. The switch below has no cases, so for
   * every layout id the method ends in null. The one exception is a known id whose first view has
   * no tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array cannot cause an index error
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view form. An unknown id gives 0 and skips the tag read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so control leaves the switch at once and reaches the return
      // null below.
      switch(localizedLayoutId) {
    }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its layout id through InnerLayoutIdLookup, and gives 0 for a
   * null or unknown tag. Example: layout/dialog_coin_0 gives the dialog_coin layout id, which
   * getDataBinder then resolves to key 16 through INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the map is touched, so a null tag returns 0 without loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access of sKeys runs InnerLayoutIdLookup's static initializer, so the map is full
    // before this get reads it. The JVM runs that initializer once, even across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null. Returning tmpVal directly for a missing tag would
    // throw a NullPointerException on unboxing, so unknown tags yield 0, the same value
    // INTERNAL_LAYOUT_ID_LOOKUP gives for unknown ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name. An id not in its table returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A gap id such as 10, 11 or 12 returns null as well, since only 0 to 9 and 13 are keys. Any
    // negative id also returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding two freshly made mapper instances on each call: the androidx
   * baseAdapters mapper first, then the commonlib one. Nothing here caches the list, so repeated
   * calls create new objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // ArrayList keeps insertion order, so code that walks the result meets the baseAdapters mapper
    // before this one.
    result.add(new com.yzytmac.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-name table sits in a nested class of its own, so it is filled on the first call
   * to convertBrIdToString rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * There are eleven entries, so a capacity of 11 fits them exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". Ids 1 to 7 follow in alphabetical order; 8, 9 and 13 came with the newer
      // screens' adapters and dialogs. These ids must
      // agree with the variable ids used by the binding classes, or convertBrIdToString will
      // report the wrong name.
      sKeys.put(0, "_all");
      // Each id holds exactly one name. A second put under id 1 would replace chineseChar rather
      // than add a new entry.
      sKeys.put(1, "chineseChar");
      sKeys.put(2, "draw");
      sKeys.put(3, "name");
      sKeys.put(4, "task");
      sKeys.put(5, "twopartWord");
      sKeys.put(6, "withdrawLog");
      sKeys.put(7, "word");
      // Ids 8 and 9 continue the run that starts at 0. After 9 the next key is 13, so 10 to 12
      // have no names.
      sKeys.put(8, "amount");
      sKeys.put(9, "money");
      // 13 is the highest id. SparseArray stores its keys packed in sorted order, so the gap below
      // 13 takes no extra slots.
      sKeys.put(13, "taskItem");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to layout id. Like InnerBrLookup it is a nested
   * class, so its 79 strings are put in only on the first use of getLayoutId. Its keys must be
   * exactly the strings the switch cases compare against; otherwise a tag that getDataBinder
   * accepts would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 79 is the initial capacity and equals the number of layouts. With HashMap's default load
     * factor the table may grow once while being filled. This changes nothing about the lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Key strings follow layout/<layout name>_0, the format each case of getDataBinder tests. A
      // typo here would not affect getDataBinder, but getLayoutId would return 0 for that tag.
      sKeys.put("layout/activity_a5_0", com.gartazo.android.R.layout.activity_a5);
      sKeys.put("layout/activity_about_0", com.gartazo.android.R.layout.activity_about);
      sKeys.put("layout/activity_calendar_0", com.gartazo.android.R.layout.activity_calendar);
      sKeys.put("layout/activity_explain_0", com.gartazo.android.R.layout.activity_explain);
      sKeys.put("layout/activity_feed_back_0", com.gartazo.android.R.layout.activity_feed_back);
      sKeys.put("layout/activity_lean_char_0", com.gartazo.android.R.layout.activity_lean_char);
      sKeys.put("layout/activity_lean_twopart_say_0", com.gartazo.android.R.layout.activity_lean_twopart_say);
      sKeys.put("layout/activity_lean_word_0", com.gartazo.android.R.layout.activity_lean_word);
      sKeys.put("layout/activity_learn_idiom_0", com.gartazo.android.R.layout.activity_learn_idiom);
      sKeys.put("layout/activity_main_0", com.gartazo.android.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.gartazo.android.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.gartazo.android.R.layout.activity_splash);
      sKeys.put("layout/activity_task_0", com.gartazo.android.R.layout.activity_task);
      sKeys.put("layout/activity_withdraw_log_0", com.gartazo.android.R.layout.activity_withdraw_log);
      sKeys.put("layout/activity_word_detail_0", com.gartazo.android.R.layout.activity_word_detail);
      sKeys.put("layout/dialog_coin_0", com.gartazo.android.R.layout.dialog_coin);
      sKeys.put("layout/dialog_double_succeed_coin_0", com.gartazo.android.R.layout.dialog_double_succeed_coin);
      sKeys.put("layout/dialog_energy_succed_0", com.gartazo.android.R.layout.dialog_energy_succed);
      sKeys.put("layout/dialog_exit_0", com.gartazo.android.R.layout.dialog_exit);
      sKeys.put("layout/dialog_first_subject_0", com.gartazo.android.R.layout.dialog_first_subject);
      sKeys.put("layout/dialog_fresh_man_0", com.gartazo.android.R.layout.dialog_fresh_man);
      sKeys.put("layout/dialog_get_energy_0", com.gartazo.android.R.layout.dialog_get_energy);
      sKeys.put("layout/dialog_gongxifacai_0", com.gartazo.android.R.layout.dialog_gongxifacai);
      sKeys.put("layout/dialog_happy_redpack_0", com.gartazo.android.R.layout.dialog_happy_redpack);
      sKeys.put("layout/dialog_level_0", com.gartazo.android.R.layout.dialog_level);
      sKeys.put("layout/dialog_relive_0", com.gartazo.android.R.layout.dialog_relive);
      sKeys.put("layout/dialog_right_0", com.gartazo.android.R.layout.dialog_right);
      sKeys.put("layout/dialog_right_02_0", com.gartazo.android.R.layout.dialog_right_02);
      sKeys.put("layout/dialog_right_03_0", com.gartazo.android.R.layout.dialog_right_03);
      sKeys.put("layout/dialog_speed_succeed_0", com.gartazo.android.R.layout.dialog_speed_succeed);
      sKeys.put("layout/dialog_speed_withdraw_0", com.gartazo.android.R.layout.dialog_speed_withdraw);
      sKeys.put("layout/dialog_upgrade_0", com.gartazo.android.R.layout.dialog_upgrade);
      sKeys.put("layout/dialog_wechat_login_0", com.gartazo.android.R.layout.dialog_wechat_login);
      sKeys.put("layout/dialog_with_change_0", com.gartazo.android.R.layout.dialog_with_change);
      sKeys.put("layout/dialog_withdraw_fail_0", com.gartazo.android.R.layout.dialog_withdraw_fail);
      sKeys.put("layout/dialog_withdraw_process_0", com.gartazo.android.R.layout.dialog_withdraw_process);
      sKeys.put("layout/dialog_withdraw_rules_0", com.gartazo.android.R.layout.dialog_withdraw_rules);
      sKeys.put("layout/dialog_withdraw_succeed_0", com.gartazo.android.R.layout.dialog_withdraw_succeed);
      sKeys.put("layout/fragment_answer_finish_0", com.gartazo.android.R.layout.fragment_answer_finish);
      sKeys.put("layout/fragment_guess_0", com.gartazo.android.R.layout.fragment_guess);
      sKeys.put("layout/fragment_main_0", com.gartazo.android.R.layout.fragment_main);
      sKeys.put("layout/fragment_middle_0", com.gartazo.android.R.layout.fragment_middle);
      sKeys.put("layout/fragment_mine_0", com.gartazo.android.R.layout.fragment_mine);
      sKeys.put("layout/fragment_question_answer_0", com.gartazo.android.R.layout.fragment_question_answer);
      sKeys.put("layout/fragment_task_0", com.gartazo.android.R.layout.fragment_task);
      sKeys.put("layout/fragment_test_0", com.gartazo.android.R.layout.fragment_test);
      sKeys.put("layout/fragment_withdraw_0", com.gartazo.android.R.layout.fragment_withdraw);
      sKeys.put("layout/item_lean_char_big_0", com.gartazo.android.R.layout.item_lean_char_big);
      sKeys.put("layout/item_lean_char_small_0", com.gartazo.android.R.layout.item_lean_char_small);
      sKeys.put("layout/item_lean_twopart_say_0", com.gartazo.android.R.layout.item_lean_twopart_say);
      sKeys.put("layout/item_lean_word_big_0", com.gartazo.android.R.layout.item_lean_word_big);
      sKeys.put("layout/item_lean_word_small_0", com.gartazo.android.R.layout.item_lean_word_small);
      sKeys.put("layout/item_task_speed_0", com.gartazo.android.R.layout.item_task_speed);
      sKeys.put("layout/item_type_0", com.gartazo.android.R.layout.item_type);
      sKeys.put("layout/item_withdraw_log_0", com.gartazo.android.R.layout.item_withdraw_log);
      sKeys.put("layout/main_tab_layout_0", com.gartazo.android.R.layout.main_tab_layout);
      // Last tag of the first block, for view_loading_network. Its layout id maps to key 57 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_loading_network_0", com.gartazo.android.R.layout.view_loading_network);
      // Entries from here on pair with keys 58 to 79. HashMap ignores insertion order for lookups,
      // so their place in this list has no effect.
      sKeys.put("layout/activity_explain_answer_type_0", com.gartazo.android.R.layout.activity_explain_answer_type);
      sKeys.put("layout/activity_explain_pic_type_0", com.gartazo.android.R.layout.activity_explain_pic_type);
      sKeys.put("layout/activity_level_0", com.gartazo.android.R.layout.activity_level);
      sKeys.put("layout/activity_lottery_0", com.gartazo.android.R.layout.activity_lottery);
      sKeys.put("layout/activity_power_0", com.gartazo.android.R.layout.activity_power);
      sKeys.put("layout/card_char_0", com.gartazo.android.R.layout.card_char);
      sKeys.put("layout/card_two_part_0", com.gartazo.android.R.layout.card_two_part);
      sKeys.put("layout/card_word_0", com.gartazo.android.R.layout.card_word);
      sKeys.put("layout/dialog_coupon_0", com.gartazo.android.R.layout.dialog_coupon);
      sKeys.put("layout/dialog_video_redpack_0", com.gartazo.android.R.layout.dialog_video_redpack);
      sKeys.put("layout/dialog_video_succed_0", com.gartazo.android.R.layout.dialog_video_succed);
      sKeys.put("layout/dialog_video_withdraw_0", com.gartazo.android.R.layout.dialog_video_withdraw);
      sKeys.put("layout/dialog_wechat_login_in_0", com.gartazo.android.R.layout.dialog_wechat_login_in);
      sKeys.put("layout/dialog_withdraw_waiting_0", com.gartazo.android.R.layout.dialog_withdraw_waiting);
      sKeys.put("layout/fragment_feature_task_0", com.gartazo.android.R.layout.fragment_feature_task);
      sKeys.put("layout/fragment_feature_withdraw_0", com.gartazo.android.R.layout.fragment_feature_withdraw);
      sKeys.put("layout/fragment_video_0", com.gartazo.android.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_withdraw_0", com.gartazo.android.R.layout.fragment_video_withdraw);
      sKeys.put("layout/item_feature_task_speed_0", com.gartazo.android.R.layout.item_feature_task_speed);
      sKeys.put("layout/item_task_money_0", com.gartazo.android.R.layout.item_task_money);
      sKeys.put("layout/layout_setting_item_0", com.gartazo.android.R.layout.layout_setting_item);
      // Last of the 79 entries. Every tag string here is distinct, so no put overwrites another
      // and the map ends with 79 keys.
      sKeys.put("layout/layout_title_bar_0", com.gartazo.android.R.layout.layout_title_bar);
    }
  }
}
