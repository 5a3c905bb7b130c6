/*
 * Maps this module's layout resources to their generated data-binding classes, in both directions.
 * A static table turns each layout resource id into an internal id from 1 to 227. getDataBinder
 * reads the root view's tag and hands the internal id to one of five switch methods, each holding
 * up to fifty ids. The matching case then compares the tag string to pick the plain, w600dp or
 * landscape binding class. InnerLayoutIdLookup runs the other way, from tag string to layout id,
 * and InnerBrLookup turns binding-variable ids into their names. collectDependencies names the
 * mappers of four other modules that are consulted alongside this one.
 */
package cn.telleto.android.digitize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.databinding.ActivityActivateByCodeBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityAppendixWebLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityChineseChallengeBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBindingBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCollectionWordLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCommonDictationFinishBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCommonDictationPlayBdBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityCommonDictationSelectionBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDetailExplainWebBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationAddWordBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationAddWordCustomBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationHomeSourceBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationMainBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationPlayBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationSelectModelBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationSelectModelBindingW600dpImpl;
import cn.telleto.android.digitize.databinding.ActivityDictationWordListBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityExamStartSplitBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityFuluCkxxBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityFuluClassifyBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityFuluSingleListBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityFuluStudyBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityFuluTabsModulesBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityIndexV5BindingImpl;
import cn.telleto.android.digitize.databinding.ActivityJyccSuggestionBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityLayoutVoiceFollowReadingBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityListenBookSelectBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityListenBookshelfBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityListenStartSplitBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityListenTrainingBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityMicrolessonIndexBdBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityMicrolessonIndexComposeBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityModuleAutoplayBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityMyCollectionBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityReadBookshelfBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityReadFlutterContentBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityReadTraningContentBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityReadingResultBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityReviewStudyBindingImpl;
import cn.telleto.android.digitize.databinding.ActivitySceneImageShowBindingImpl;
import cn.telleto.android.digitize.databinding.ActivitySchoolBooksBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityTimestampWebviewBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityUserInfoCollectBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityVideoMicrolessonBindingBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityVideoMicrolessonTabsLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityWenkuBookDetailBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityWordDiscriminationBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityWordExamBindingImpl;
import cn.telleto.android.digitize.databinding.ActivityWordExamV7BindingImpl;
import cn.telleto.android.digitize.databinding.ActivityWordV5SearchBindingImpl;
import cn.telleto.android.digitize.databinding.CollectionSubstanceEditFragmentBindingImpl;
import cn.telleto.android.digitize.databinding.CommonDialogLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.CommonImageDialogLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.DialogStudyWebSettingCategoryLayoutBdBindingImpl;
import cn.telleto.android.digitize.databinding.DialogStudyWebSettingContentLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.DialogStudyWebSettingLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.DialogTikuzhanAdPopupBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentAiHomeContentBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentAutoplayWordPageBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentBottomHistoryBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentBottomIndexBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentBottomSuggestionBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentCollectionListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentContentPageWebBgBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentContentPageWebBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentContentPageWebCardBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentCreateBookPlanBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDetailExplainBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDetailV5WebBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDialogBookVersionSelectBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDialogCommonDictationTypeBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDialogPlainTextDisplayBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDialogQuizSelectSettingBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentDictIndexBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentExamDetailCardBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentExamMultiInputBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentExamSelectionsBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentExamWordDetailBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentFuluCkxxListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentFuluContentListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentFuluImageBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentFuluIndexBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentFuluStudyBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentGlobalSearchSuggestionBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeColumnLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeColumnLayoutV7BindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeFuluListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeIndexContentBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBindingW600dpImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainNavigationBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainNavigationBindingW600dpImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBindingW600dpImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainStudyBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMainV6LayoutBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeModuleGroupBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeModuleMemorizeWordBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentHomeTabBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentIndexV5CategorysBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentIndexV5MarksBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentIndexV5WordsBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentLayoutVipMemberBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentLayoutVipMemberV7BindingImpl;
import cn.telleto.android.digitize.databinding.FragmentLayoutVipMemberV7BindingW600dpImpl;
import cn.telleto.android.digitize.databinding.FragmentListenTaskFourBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentListenTaskFourResultDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentListenTaskOneBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentListenTaskSixBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentListenTaskSixResultDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentMemorizeCenterBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentMicrolessonsListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentPadLeftHomeBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadQuestionResultDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskBottomDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskFiveBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskFourBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskOneBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskSixBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskThreeBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskTwoBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentReadTaskTwoResultDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentRecyclerBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectDialogBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSchoolBookUnitsBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSchoolBookWordsBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSchoolUnitPadBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBindingW600dpImpl;
import cn.telleto.android.digitize.databinding.FragmentSearchPadBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSimpleComposeBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSimpleNestedComposeBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSingleBihuaWebBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSourceListTeacherBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSuggestViewpagerBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSuggestionBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentSuggestionHybridBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentTabMineBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentTaskFiveShowAnswerBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentTranslationBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentVideoMicrolessonListBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentWebCleanLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.FragmentWordDetailV5BindingImpl;
import cn.telleto.android.digitize.databinding.FragmentWorklistParentBindingImpl;
import cn.telleto.android.digitize.databinding.HeaderDictMainBindingImpl;
import cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyAnalyzeLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyExplorerLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailySentenceLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyTikuzhanLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyTranslateLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyUsageLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyWordLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemIllustrateWordLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ItemFuluCkxxLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ItemFuluIndexBindingImpl;
import cn.telleto.android.digitize.databinding.ItemFuluIndexLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ItemHistoryBindingImpl;
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationPagerBindingImpl;
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationWordEnBindingImpl;
import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBindingImpl;
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBindingImpl;
import cn.telleto.android.digitize.databinding.ItemMicrolessonBannerLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.ItemSearchResultBindingImpl;
import cn.telleto.android.digitize.databinding.ItemWordDetailPosBindingImpl;
import cn.telleto.android.digitize.databinding.ItemWordIndexV5BindingImpl;
import cn.telleto.android.digitize.databinding.ItemWordPageIndicatorBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBindingEmptyBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBindingToolbarBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBookPlanDurationItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBookUnitItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBookUnitThinItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBookVersionItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutBookWordsItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDialogDictationSettingBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDialogReadingFirstBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDialogWebBihuaBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDialogWebBihuaPagerBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDialogWordShowChnBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutDiscriminationItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutExamAllDoneDialogBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutExamExampleSingleBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutExamSelectionChipBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutExamSettingDialogBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutExamSplitPhaseItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutHomeBannerBdBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutHomeBannerBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutHomeSuggestBdBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutIndexCategoryItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutIndexFuluHeaderBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutIndexMarkItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutIndexV5HeaderBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutInputUnderlineItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListEmptyBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListenQuestionChoiceItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListenResultContentBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListenSplitPhaseItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeFourBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeOneBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutLoadingBindingBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutLoadingBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutMultiImageItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutParseHeaderBdBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutParseHeaderBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutReadPlanItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutReadQuestionChoiceItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutReadQuestionInputItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutReadingResultContentBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutReferenceEnglishBookIndexBindingBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutSceneImgDefBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutShareChanelBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutShareChanelBindingLandImpl;
import cn.telleto.android.digitize.databinding.LayoutStudyProgressBarBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutTabDropPopwindowBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutToolbarBddBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutToolbarBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutTranslationRecommendWordHeaderBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutUpgradeBannerBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutUserInfoChipItemBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutVersionUpgradeDialogBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWebSettingDragableTitleBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWebSettingV5BindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBdBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBddBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchVbBindingImpl;
import cn.telleto.android.digitize.databinding.LayoutWordHeaderBdBindingImpl;
import cn.telleto.android.digitize.databinding.SearchHistoryFragmentBindingImpl;
import cn.telleto.android.digitize.databinding.SearchHistoryHeaderLayoutBindingImpl;
import cn.telleto.android.digitize.databinding.SearchHistoryV5FragmentBindingImpl;
import cn.telleto.android.digitize.databinding.ViewTestKeyboardBindingImpl;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ComposeUtils;
import welderex.hub.StringConcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once by a static initializer when
 * its class is first used, so all later lookups only read. The class must keep three things in
 * step: the internal id constants, the cases in the five internalGetViewDataBinding methods, and
 * the tag strings in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this module". Numbering from 0 would make this
   * first layout indistinguishable from an unknown one, so getDataBinder would never build its
   * binding.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEBYCODE = 1;

  /**
   * The ids rise by exactly one up to 227 with no gaps. The value alone decides which
   * internalGetViewDataBinding method must hold the case, through (id - 1) / 50. Inserting a
   * layout in the middle shifts every later id by one and can push a case across a group boundary.
   * For example, old id 50 would become 51 and would then have to move from the first method to
   * the second.
   */
  private static final int LAYOUT_ACTIVITYAPPENDIXWEBLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCHINESECHALLENGE = 3;

  /**
   * Two separate layouts whose names differ only by a trailing "binding". Their binding classes
   * are ActivityCleanWebviewBindingImpl for id 4 and ActivityCleanWebviewBindingBindingImpl for id
   * 5. It is easy to swap them when editing a case.
   */
  private static final int LAYOUT_ACTIVITYCLEANWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYCLEANWEBVIEWBINDING = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTIONWORDLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCOMMONDICTATIONFINISH = 7;

  private static final int LAYOUT_ACTIVITYCOMMONDICTATIONPLAYBD = 8;

  private static final int LAYOUT_ACTIVITYCOMMONDICTATIONSELECTION = 9;

  private static final int LAYOUT_ACTIVITYDETAILEXPLAINWEB = 10;

  private static final int LAYOUT_ACTIVITYDICTATIONADDWORD = 11;

  private static final int LAYOUT_ACTIVITYDICTATIONADDWORDCUSTOM = 12;

  private static final int LAYOUT_ACTIVITYDICTATIONHOMESOURCE = 13;

  private static final int LAYOUT_ACTIVITYDICTATIONMAIN = 14;

  private static final int LAYOUT_ACTIVITYDICTATIONPLAY = 15;

  /**
   * One of the layouts that has two tag variants, plain and w600dp. Both tags share this single
   * internal id, and the case in internalGetViewDataBinding0 chooses the binding class from the
   * tag.
   */
  private static final int LAYOUT_ACTIVITYDICTATIONSELECTMODEL = 16;

  private static final int LAYOUT_ACTIVITYDICTATIONWORDLIST = 17;

  private static final int LAYOUT_ACTIVITYEXAMSTARTSPLIT = 18;

  private static final int LAYOUT_ACTIVITYFULUCKXX = 19;

  private static final int LAYOUT_ACTIVITYFULUCLASSIFY = 20;

  private static final int LAYOUT_ACTIVITYFULUSINGLELIST = 21;

  private static final int LAYOUT_ACTIVITYFULUSTUDY = 22;

  private static final int LAYOUT_ACTIVITYFULUTABSMODULES = 23;

  private static final int LAYOUT_ACTIVITYINDEXV5 = 24;

  private static final int LAYOUT_ACTIVITYJYCCSUGGESTION = 25;

  private static final int LAYOUT_ACTIVITYLAYOUTVOICEFOLLOWREADING = 26;

  private static final int LAYOUT_ACTIVITYLISTENBOOKSELECT = 27;

  private static final int LAYOUT_ACTIVITYLISTENBOOKSHELF = 28;

  private static final int LAYOUT_ACTIVITYLISTENSTARTSPLIT = 29;

  private static final int LAYOUT_ACTIVITYLISTENTRAINRESULT = 30;

  private static final int LAYOUT_ACTIVITYLISTENTRAINING = 31;

  private static final int LAYOUT_ACTIVITYMICROLESSONINDEXBD = 32;

  private static final int LAYOUT_ACTIVITYMICROLESSONINDEXCOMPOSE = 33;

  private static final int LAYOUT_ACTIVITYMODULEAUTOPLAY = 34;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 35;

  private static final int LAYOUT_ACTIVITYREADBOOKSHELF = 36;

  private static final int LAYOUT_ACTIVITYREADFLUTTERCONTENT = 37;

  private static final int LAYOUT_ACTIVITYREADTRANINGCONTENT = 38;

  private static final int LAYOUT_ACTIVITYREADINGRESULT = 39;

  private static final int LAYOUT_ACTIVITYREVIEWSTUDY = 40;

  private static final int LAYOUT_ACTIVITYSCENEIMAGESHOW = 41;

  private static final int LAYOUT_ACTIVITYSCHOOLBOOKS = 42;

  private static final int LAYOUT_ACTIVITYTIMESTAMPWEBVIEW = 43;

  private static final int LAYOUT_ACTIVITYUSERINFOCOLLECT = 44;

  /**
   * The layout name ends in "binding", so its generated class carries a doubled suffix:
   * ActivityVideoMicrolessonBindingBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYVIDEOMICROLESSONBINDING = 45;

  private static final int LAYOUT_ACTIVITYVIDEOMICROLESSONTABSLAYOUT = 46;

  private static final int LAYOUT_ACTIVITYWENKUBOOKDETAIL = 47;

  private static final int LAYOUT_ACTIVITYWORDDISCRIMINATION = 48;

  /**
   * activity_word_exam and activity_word_exam_v7 are distinct layouts with distinct ids (49 and
   * 50) and classes. A v7 tag never matches the case for id 49.
   */
  private static final int LAYOUT_ACTIVITYWORDEXAM = 49;

  /**
   * Highest id of the first group: (50 - 1) / 50 = 0, so its case must live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWORDEXAMV7 = 50;

  /**
   * Lowest id of the second group: (51 - 1) / 50 = 1, so its case sits in
   * internalGetViewDataBinding1 even though it is still an activity layout.
   */
  private static final int LAYOUT_ACTIVITYWORDV5SEARCH = 51;

  private static final int LAYOUT_COLLECTIONSUBSTANCEEDITFRAGMENT = 52;

  private static final int LAYOUT_COMMONDIALOGLAYOUT = 53;

  private static final int LAYOUT_COMMONIMAGEDIALOGLAYOUT = 54;

  private static final int LAYOUT_DIALOGSTUDYWEBSETTINGCATEGORYLAYOUTBD = 55;

  private static final int LAYOUT_DIALOGSTUDYWEBSETTINGCONTENTLAYOUT = 56;

  private static final int LAYOUT_DIALOGSTUDYWEBSETTINGLAYOUT = 57;

  private static final int LAYOUT_DIALOGTIKUZHANADPOPUP = 58;

  private static final int LAYOUT_FRAGMENTAIHOMECONTENT = 59;

  private static final int LAYOUT_FRAGMENTAUTOPLAYWORDPAGE = 60;

  private static final int LAYOUT_FRAGMENTBOTTOMHISTORY = 61;

  private static final int LAYOUT_FRAGMENTBOTTOMINDEX = 62;

  private static final int LAYOUT_FRAGMENTBOTTOMSUGGESTION = 63;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIST = 64;

  /**
   * fragment_content_page_web, its _bg form (66) and its _card form (67) are three separate
   * layouts with three binding classes, not tag variants of one layout.
   */
  private static final int LAYOUT_FRAGMENTCONTENTPAGEWEB = 65;

  private static final int LAYOUT_FRAGMENTCONTENTPAGEWEBBG = 66;

  private static final int LAYOUT_FRAGMENTCONTENTPAGEWEBCARD = 67;

  private static final int LAYOUT_FRAGMENTCREATEBOOKPLAN = 68;

  private static final int LAYOUT_FRAGMENTDETAILEXPLAIN = 69;

  private static final int LAYOUT_FRAGMENTDETAILV5WEB = 70;

  private static final int LAYOUT_FRAGMENTDIALOGBOOKVERSIONSELECT = 71;

  private static final int LAYOUT_FRAGMENTDIALOGCOMMONDICTATIONTYPE = 72;

  private static final int LAYOUT_FRAGMENTDIALOGPLAINTEXTDISPLAY = 73;

  private static final int LAYOUT_FRAGMENTDIALOGQUIZSELECTSETTING = 74;

  private static final int LAYOUT_FRAGMENTDICTINDEX = 75;

  private static final int LAYOUT_FRAGMENTEXAMDETAILCARD = 76;

  private static final int LAYOUT_FRAGMENTEXAMMULTIINPUT = 77;

  private static final int LAYOUT_FRAGMENTEXAMSELECTIONS = 78;

  private static final int LAYOUT_FRAGMENTEXAMWORDDETAIL = 79;

  private static final int LAYOUT_FRAGMENTFULUCKXXLIST = 80;

  private static final int LAYOUT_FRAGMENTFULUCONTENTLIST = 81;

  private static final int LAYOUT_FRAGMENTFULUIMAGE = 82;

  private static final int LAYOUT_FRAGMENTFULUINDEX = 83;

  private static final int LAYOUT_FRAGMENTFULUSTUDY = 84;

  private static final int LAYOUT_FRAGMENTGLOBALSEARCHSUGGESTION = 85;

  private static final int LAYOUT_FRAGMENTHOMECOLUMNLAYOUT = 86;

  private static final int LAYOUT_FRAGMENTHOMECOLUMNLAYOUTV7 = 87;

  private static final int LAYOUT_FRAGMENTHOMEFULULIST = 88;

  private static final int LAYOUT_FRAGMENTHOMEINDEXCONTENT = 89;

  /**
   * The first of three consecutive home layouts (90, 91, 92) that each accept a plain and a w600dp
   * tag under one internal id.
   */
  private static final int LAYOUT_FRAGMENTHOMEMAINEVOLVE = 90;

  private static final int LAYOUT_FRAGMENTHOMEMAINNAVIGATION = 91;

  private static final int LAYOUT_FRAGMENTHOMEMAINSPLITABLE = 92;

  private static final int LAYOUT_FRAGMENTHOMEMAINSTUDY = 93;

  private static final int LAYOUT_FRAGMENTHOMEMAINV6LAYOUT = 94;

  private static final int LAYOUT_FRAGMENTHOMEMODULEGROUP = 95;

  private static final int LAYOUT_FRAGMENTHOMEMODULEMEMORIZEWORD = 96;

  private static final int LAYOUT_FRAGMENTHOMEMORELEARNLAYOUTBD = 97;

  private static final int LAYOUT_FRAGMENTHOMETAB = 98;

  private static final int LAYOUT_FRAGMENTINDEXV5CATEGORYS = 99;

  /**
   * Highest id of the second group: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTINDEXV5MARKS = 100;

  /**
   * Lowest id of the third group: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTINDEXV5WORDS = 101;

  /**
   * Only the plain tag exists for this layout. Its v7 sibling at 103 is the one with a w600dp
   * variant, so a w600dp tag for fragment_layout_vip_member would be rejected.
   */
  private static final int LAYOUT_FRAGMENTLAYOUTVIPMEMBER = 102;

  private static final int LAYOUT_FRAGMENTLAYOUTVIPMEMBERV7 = 103;

  private static final int LAYOUT_FRAGMENTLISTENTASKFOUR = 104;

  private static final int LAYOUT_FRAGMENTLISTENTASKFOURRESULTDIALOG = 105;

  private static final int LAYOUT_FRAGMENTLISTENTASKONE = 106;

  private static final int LAYOUT_FRAGMENTLISTENTASKSIX = 107;

  private static final int LAYOUT_FRAGMENTLISTENTASKSIXRESULTDIALOG = 108;

  private static final int LAYOUT_FRAGMENTMEMORIZECENTER = 109;

  private static final int LAYOUT_FRAGMENTMICROLESSONSLIST = 110;

  private static final int LAYOUT_FRAGMENTPADLEFTHOME = 111;

  private static final int LAYOUT_FRAGMENTREADQUESTIONRESULTDIALOG = 112;

  private static final int LAYOUT_FRAGMENTREADTASKBOTTOMDIALOG = 113;

  private static final int LAYOUT_FRAGMENTREADTASKFIVE = 114;

  private static final int LAYOUT_FRAGMENTREADTASKFOUR = 115;

  private static final int LAYOUT_FRAGMENTREADTASKONE = 116;

  private static final int LAYOUT_FRAGMENTREADTASKSIX = 117;

  private static final int LAYOUT_FRAGMENTREADTASKTHREE = 118;

  private static final int LAYOUT_FRAGMENTREADTASKTWO = 119;

  private static final int LAYOUT_FRAGMENTREADTASKTWORESULTDIALOG = 120;

  private static final int LAYOUT_FRAGMENTRECYCLER = 121;

  private static final int LAYOUT_FRAGMENTSCHOOLBOOKSELECT = 122;

  private static final int LAYOUT_FRAGMENTSCHOOLBOOKSELECTDIALOG = 123;

  private static final int LAYOUT_FRAGMENTSCHOOLBOOKUNITS = 124;

  private static final int LAYOUT_FRAGMENTSCHOOLBOOKWORDS = 125;

  private static final int LAYOUT_FRAGMENTSCHOOLUNITPAD = 126;

  /**
   * Carries a w600dp variant as well. Both tags resolve to id 127 and the case picks the class.
   */
  private static final int LAYOUT_FRAGMENTSCROLLABLECONTAINER = 127;

  private static final int LAYOUT_FRAGMENTSEARCHPAD = 128;

  private static final int LAYOUT_FRAGMENTSIMPLECOMPOSE = 129;

  private static final int LAYOUT_FRAGMENTSIMPLENESTEDCOMPOSE = 130;

  private static final int LAYOUT_FRAGMENTSINGLEBIHUAWEB = 131;

  private static final int LAYOUT_FRAGMENTSOURCELISTTEACHER = 132;

  private static final int LAYOUT_FRAGMENTSUGGESTVIEWPAGER = 133;

  /**
   * fragment_suggestion (134) and fragment_suggestion_hybrid (135) are different layouts. Their
   * tags differ by the "_hybrid" part, so neither case accepts the other's tag.
   */
  private static final int LAYOUT_FRAGMENTSUGGESTION = 134;

  private static final int LAYOUT_FRAGMENTSUGGESTIONHYBRID = 135;

  private static final int LAYOUT_FRAGMENTTABMINE = 136;

  private static final int LAYOUT_FRAGMENTTASKFIVESHOWANSWER = 137;

  private static final int LAYOUT_FRAGMENTTRANSLATION = 138;

  private static final int LAYOUT_FRAGMENTVIDEOMICROLESSONLIST = 139;

  private static final int LAYOUT_FRAGMENTWEBCLEANLAYOUT = 140;

  private static final int LAYOUT_FRAGMENTWORDDETAILV5 = 141;

  private static final int LAYOUT_FRAGMENTWORKLISTPARENT = 142;

  private static final int LAYOUT_HEADERDICTMAIN = 143;

  private static final int LAYOUT_HOMECOLUMNITEMCHARACTERISTICLAYOUTBD = 144;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYANALYZELAYOUT = 145;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYEXPLORERLAYOUT = 146;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYSENTENCELAYOUT = 147;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTIKUZHANLAYOUT = 148;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTRANSLATELAYOUT = 149;

  /**
   * Highest id of the third group: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYUSAGELAYOUT = 150;

  /**
   * Lowest id of the fourth group: (151 - 1) / 50 = 3, which routes it to the private instance
   * method internalGetViewDataBinding3.
   */
  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMDAILYWORDLAYOUT = 151;

  private static final int LAYOUT_HOMESTUDYCOLUMNSITEMILLUSTRATEWORDLAYOUT = 152;

  private static final int LAYOUT_ITEMFULUCKXXLAYOUT = 153;

  /**
   * item_fulu_index (154) and item_fulu_index_layout (155) are separate layouts with separate
   * classes.
   */
  private static final int LAYOUT_ITEMFULUINDEX = 154;

  private static final int LAYOUT_ITEMFULUINDEXLAYOUT = 155;

  private static final int LAYOUT_ITEMHISTORY = 156;

  private static final int LAYOUT_ITEMLAYOUTTRANSLATIONPAGER = 157;

  private static final int LAYOUT_ITEMLAYOUTTRANSLATIONWORDEN = 158;

  private static final int LAYOUT_ITEMLAYOUTVOICEFOLLOWREADING = 159;

  private static final int LAYOUT_ITEMLAYOUTWORDSHOWMULTICHN = 160;

  private static final int LAYOUT_ITEMMICROLESSONBANNERLAYOUT = 161;

  private static final int LAYOUT_ITEMSEARCHRESULT = 162;

  private static final int LAYOUT_ITEMWORDDETAILPOS = 163;

  private static final int LAYOUT_ITEMWORDINDEXV5 = 164;

  private static final int LAYOUT_ITEMWORDPAGEINDICATOR = 165;

  /**
   * layout_binding_toolbar (167) and layout_toolbar (212) are unrelated entries with different
   * tags and classes, even though both names mention a toolbar.
   */
  private static final int LAYOUT_LAYOUTBINDINGEMPTY = 166;

  private static final int LAYOUT_LAYOUTBINDINGTOOLBAR = 167;

  private static final int LAYOUT_LAYOUTBOOKPLANDURATIONITEM = 168;

  private static final int LAYOUT_LAYOUTBOOKUNITITEM = 169;

  private static final int LAYOUT_LAYOUTBOOKUNITTHINITEM = 170;

  private static final int LAYOUT_LAYOUTBOOKVERSIONITEM = 171;

  private static final int LAYOUT_LAYOUTBOOKWORDSITEM = 172;

  private static final int LAYOUT_LAYOUTDIALOGDICTATIONSETTING = 173;

  private static final int LAYOUT_LAYOUTDIALOGREADINGFIRST = 174;

  private static final int LAYOUT_LAYOUTDIALOGWEBBIHUA = 175;

  private static final int LAYOUT_LAYOUTDIALOGWEBBIHUAPAGER = 176;

  private static final int LAYOUT_LAYOUTDIALOGWORDSHOWCHN = 177;

  private static final int LAYOUT_LAYOUTDISCRIMINATIONITEM = 178;

  private static final int LAYOUT_LAYOUTEXAMALLDONEDIALOG = 179;

  private static final int LAYOUT_LAYOUTEXAMEXAMPLESINGLE = 180;

  private static final int LAYOUT_LAYOUTEXAMSELECTIONCHIP = 181;

  private static final int LAYOUT_LAYOUTEXAMSETTINGDIALOG = 182;

  private static final int LAYOUT_LAYOUTEXAMSPLITPHASEITEM = 183;

  private static final int LAYOUT_LAYOUTHOMEBANNER = 184;

  private static final int LAYOUT_LAYOUTHOMEBANNERBD = 185;

  private static final int LAYOUT_LAYOUTHOMESUGGESTBD = 186;

  private static final int LAYOUT_LAYOUTINDEXCATEGORYITEM = 187;

  private static final int LAYOUT_LAYOUTINDEXFULUHEADER = 188;

  private static final int LAYOUT_LAYOUTINDEXMARKITEM = 189;

  private static final int LAYOUT_LAYOUTINDEXV5HEADER = 190;

  private static final int LAYOUT_LAYOUTINPUTUNDERLINEITEM = 191;

  private static final int LAYOUT_LAYOUTLISTEMPTY = 192;

  private static final int LAYOUT_LAYOUTLISTENQUESTIONCHOICEITEM = 193;

  private static final int LAYOUT_LAYOUTLISTENRESULTCONTENT = 194;

  private static final int LAYOUT_LAYOUTLISTENSPLITPHASEITEM = 195;

  private static final int LAYOUT_LAYOUTLISTENTASKTYPEFOUR = 196;

  private static final int LAYOUT_LAYOUTLISTENTASKTYPEONE = 197;

  /**
   * The only layout whose resource id comes from com.mobile.auth.R instead of this module's R. The
   * same external reference appears in INTERNAL_LAYOUT_ID_LOOKUP and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTLOADING = 198;

  /**
   * Follows layout_loading (198) but is a different layout. Its class name doubles the suffix:
   * LayoutLoadingBindingBindingImpl.
   */
  private static final int LAYOUT_LAYOUTLOADINGBINDING = 199;

  /**
   * Highest id of the fourth group: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTMULTIIMAGEITEM = 200;

  /**
   * Lowest id of the fifth group: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTPARSEHEADER = 201;

  private static final int LAYOUT_LAYOUTPARSEHEADERBD = 202;

  private static final int LAYOUT_LAYOUTREADPLANITEM = 203;

  private static final int LAYOUT_LAYOUTREADQUESTIONCHOICEITEM = 204;

  private static final int LAYOUT_LAYOUTREADQUESTIONINPUTITEM = 205;

  private static final int LAYOUT_LAYOUTREADINGRESULTCONTENT = 206;

  /**
   * Another layout named with a trailing "binding". Its class is
   * LayoutReferenceEnglishBookIndexBindingBindingImpl.
   */
  private static final int LAYOUT_LAYOUTREFERENCEENGLISHBOOKINDEXBINDING = 207;

  private static final int LAYOUT_LAYOUTSCENEIMGDEF = 208;

  /**
   * The one layout with a landscape variant: "layout-land/layout_share_chanel_0" and
   * "layout/layout_share_chanel_0" both map to id 209.
   */
  private static final int LAYOUT_LAYOUTSHARECHANEL = 209;

  private static final int LAYOUT_LAYOUTSTUDYPROGRESSBAR = 210;

  private static final int LAYOUT_LAYOUTTABDROPPOPWINDOW = 211;

  private static final int LAYOUT_LAYOUTTOOLBAR = 212;

  private static final int LAYOUT_LAYOUTTOOLBARBDD = 213;

  private static final int LAYOUT_LAYOUTTRANSLATIONRECOMMENDWORDHEADER = 214;

  private static final int LAYOUT_LAYOUTUPGRADEBANNER = 215;

  private static final int LAYOUT_LAYOUTUSERINFOCHIPITEM = 216;

  private static final int LAYOUT_LAYOUTVERSIONUPGRADEDIALOG = 217;

  private static final int LAYOUT_LAYOUTWEBSETTINGDRAGABLETITLE = 218;

  private static final int LAYOUT_LAYOUTWEBSETTINGV5 = 219;

  /**
   * Three search layouts with the suffixes bd, bdd and vb (220 to 222). Each has its own tag and
   * class, and none accepts another's tag.
   */
  private static final int LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBD = 220;

  private static final int LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBDD = 221;

  private static final int LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHVB = 222;

  private static final int LAYOUT_LAYOUTWORDHEADERBD = 223;

  private static final int LAYOUT_SEARCHHISTORYFRAGMENT = 224;

  private static final int LAYOUT_SEARCHHISTORYHEADERLAYOUT = 225;

  private static final int LAYOUT_SEARCHHISTORYV5FRAGMENT = 226;

  /**
   * Highest id: (227 - 1) / 50 = 4. The fifth method therefore holds ids 201 to 227, with room for
   * 23 more ids (up to 250) before a sixth method and a sixth net case would be needed.
   */
  private static final int LAYOUT_VIEWTESTKEYBOARD = 227;

  /**
   * Keys are R.layout values and values are the internal ids above. It is sized for the 227 puts
   * below, one per internal id. The variant tags of a layout share a single resource id, so they
   * need no extra entries here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(227);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not matter. Keys must be distinct, though: if two layouts resolved to the same
    // resource id, the later put would overwrite the earlier one and that layout would lose its
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_by_code, LAYOUT_ACTIVITYACTIVATEBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appendix_web_layout, LAYOUT_ACTIVITYAPPENDIXWEBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chinese_challenge, LAYOUT_ACTIVITYCHINESECHALLENGE);
    // Consecutive ids 4 and 5 belong to the near-identically named clean_webview layouts. Each key
    // here must point at its own constant, or getDataBinder would build the other layout's class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_webview, LAYOUT_ACTIVITYCLEANWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_webview_binding, LAYOUT_ACTIVITYCLEANWEBVIEWBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_word_layout, LAYOUT_ACTIVITYCOLLECTIONWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_dictation_finish, LAYOUT_ACTIVITYCOMMONDICTATIONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_dictation_play_bd, LAYOUT_ACTIVITYCOMMONDICTATIONPLAYBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_dictation_selection, LAYOUT_ACTIVITYCOMMONDICTATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_explain_web, LAYOUT_ACTIVITYDETAILEXPLAINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_add_word, LAYOUT_ACTIVITYDICTATIONADDWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_add_word_custom, LAYOUT_ACTIVITYDICTATIONADDWORDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_home_source, LAYOUT_ACTIVITYDICTATIONHOMESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_main, LAYOUT_ACTIVITYDICTATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_play, LAYOUT_ACTIVITYDICTATIONPLAY);
    // Registered once, even though two tag variants exist. Variants are told apart later by the
    // tag, not by the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_select_model, LAYOUT_ACTIVITYDICTATIONSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictation_word_list, LAYOUT_ACTIVITYDICTATIONWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_start_split, LAYOUT_ACTIVITYEXAMSTARTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulu_ckxx, LAYOUT_ACTIVITYFULUCKXX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulu_classify, LAYOUT_ACTIVITYFULUCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulu_single_list, LAYOUT_ACTIVITYFULUSINGLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulu_study, LAYOUT_ACTIVITYFULUSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulu_tabs_modules, LAYOUT_ACTIVITYFULUTABSMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_v5, LAYOUT_ACTIVITYINDEXV5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jycc_suggestion, LAYOUT_ACTIVITYJYCCSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_voice_follow_reading, LAYOUT_ACTIVITYLAYOUTVOICEFOLLOWREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_book_select, LAYOUT_ACTIVITYLISTENBOOKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_bookshelf, LAYOUT_ACTIVITYLISTENBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_start_split, LAYOUT_ACTIVITYLISTENSTARTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_train_result, LAYOUT_ACTIVITYLISTENTRAINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_training, LAYOUT_ACTIVITYLISTENTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_microlesson_index_bd, LAYOUT_ACTIVITYMICROLESSONINDEXBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_microlesson_index_compose, LAYOUT_ACTIVITYMICROLESSONINDEXCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_autoplay, LAYOUT_ACTIVITYMODULEAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_bookshelf, LAYOUT_ACTIVITYREADBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_flutter_content, LAYOUT_ACTIVITYREADFLUTTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_traning_content, LAYOUT_ACTIVITYREADTRANINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_result, LAYOUT_ACTIVITYREADINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_study, LAYOUT_ACTIVITYREVIEWSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_image_show, LAYOUT_ACTIVITYSCENEIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_books, LAYOUT_ACTIVITYSCHOOLBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timestamp_webview, LAYOUT_ACTIVITYTIMESTAMPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_collect, LAYOUT_ACTIVITYUSERINFOCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_microlesson_binding, LAYOUT_ACTIVITYVIDEOMICROLESSONBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_microlesson_tabs_layout, LAYOUT_ACTIVITYVIDEOMICROLESSONTABSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wenku_book_detail, LAYOUT_ACTIVITYWENKUBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_discrimination, LAYOUT_ACTIVITYWORDDISCRIMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_exam, LAYOUT_ACTIVITYWORDEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_exam_v7, LAYOUT_ACTIVITYWORDEXAMV7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_v5_search, LAYOUT_ACTIVITYWORDV5SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_substance_edit_fragment, LAYOUT_COLLECTIONSUBSTANCEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_layout, LAYOUT_COMMONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_image_dialog_layout, LAYOUT_COMMONIMAGEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_study_web_setting_category_layout_bd, LAYOUT_DIALOGSTUDYWEBSETTINGCATEGORYLAYOUTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_study_web_setting_content_layout, LAYOUT_DIALOGSTUDYWEBSETTINGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_study_web_setting_layout, LAYOUT_DIALOGSTUDYWEBSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tikuzhan_ad_popup, LAYOUT_DIALOGTIKUZHANADPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_home_content, LAYOUT_FRAGMENTAIHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autoplay_word_page, LAYOUT_FRAGMENTAUTOPLAYWORDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_history, LAYOUT_FRAGMENTBOTTOMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_index, LAYOUT_FRAGMENTBOTTOMINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_suggestion, LAYOUT_FRAGMENTBOTTOMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_list, LAYOUT_FRAGMENTCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_page_web, LAYOUT_FRAGMENTCONTENTPAGEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_page_web_bg, LAYOUT_FRAGMENTCONTENTPAGEWEBBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_page_web_card, LAYOUT_FRAGMENTCONTENTPAGEWEBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_book_plan, LAYOUT_FRAGMENTCREATEBOOKPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_explain, LAYOUT_FRAGMENTDETAILEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_v5_web, LAYOUT_FRAGMENTDETAILV5WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_book_version_select, LAYOUT_FRAGMENTDIALOGBOOKVERSIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_common_dictation_type, LAYOUT_FRAGMENTDIALOGCOMMONDICTATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_plain_text_display, LAYOUT_FRAGMENTDIALOGPLAINTEXTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_quiz_select_setting, LAYOUT_FRAGMENTDIALOGQUIZSELECTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dict_index, LAYOUT_FRAGMENTDICTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_detail_card, LAYOUT_FRAGMENTEXAMDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_multi_input, LAYOUT_FRAGMENTEXAMMULTIINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_selections, LAYOUT_FRAGMENTEXAMSELECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_word_detail, LAYOUT_FRAGMENTEXAMWORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulu_ckxx_list, LAYOUT_FRAGMENTFULUCKXXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulu_content_list, LAYOUT_FRAGMENTFULUCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulu_image, LAYOUT_FRAGMENTFULUIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulu_index, LAYOUT_FRAGMENTFULUINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulu_study, LAYOUT_FRAGMENTFULUSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search_suggestion, LAYOUT_FRAGMENTGLOBALSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_column_layout, LAYOUT_FRAGMENTHOMECOLUMNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_column_layout_v7, LAYOUT_FRAGMENTHOMECOLUMNLAYOUTV7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_fulu_list, LAYOUT_FRAGMENTHOMEFULULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_index_content, LAYOUT_FRAGMENTHOMEINDEXCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_evolve, LAYOUT_FRAGMENTHOMEMAINEVOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_navigation, LAYOUT_FRAGMENTHOMEMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_splitable, LAYOUT_FRAGMENTHOMEMAINSPLITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_study, LAYOUT_FRAGMENTHOMEMAINSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_v6_layout, LAYOUT_FRAGMENTHOMEMAINV6LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_module_group, LAYOUT_FRAGMENTHOMEMODULEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_module_memorize_word, LAYOUT_FRAGMENTHOMEMODULEMEMORIZEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_more_learn_layout_bd, LAYOUT_FRAGMENTHOMEMORELEARNLAYOUTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_v5_categorys, LAYOUT_FRAGMENTINDEXV5CATEGORYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_v5_marks, LAYOUT_FRAGMENTINDEXV5MARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_v5_words, LAYOUT_FRAGMENTINDEXV5WORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_vip_member, LAYOUT_FRAGMENTLAYOUTVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_vip_member_v7, LAYOUT_FRAGMENTLAYOUTVIPMEMBERV7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_task_four, LAYOUT_FRAGMENTLISTENTASKFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_task_four_result_dialog, LAYOUT_FRAGMENTLISTENTASKFOURRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_task_one, LAYOUT_FRAGMENTLISTENTASKONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_task_six, LAYOUT_FRAGMENTLISTENTASKSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_task_six_result_dialog, LAYOUT_FRAGMENTLISTENTASKSIXRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorize_center, LAYOUT_FRAGMENTMEMORIZECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microlessons_list, LAYOUT_FRAGMENTMICROLESSONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_left_home, LAYOUT_FRAGMENTPADLEFTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_question_result_dialog, LAYOUT_FRAGMENTREADQUESTIONRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_bottom_dialog, LAYOUT_FRAGMENTREADTASKBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_five, LAYOUT_FRAGMENTREADTASKFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_four, LAYOUT_FRAGMENTREADTASKFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_one, LAYOUT_FRAGMENTREADTASKONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_six, LAYOUT_FRAGMENTREADTASKSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_three, LAYOUT_FRAGMENTREADTASKTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_two, LAYOUT_FRAGMENTREADTASKTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_task_two_result_dialog, LAYOUT_FRAGMENTREADTASKTWORESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_book_select, LAYOUT_FRAGMENTSCHOOLBOOKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_book_select_dialog, LAYOUT_FRAGMENTSCHOOLBOOKSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_book_units, LAYOUT_FRAGMENTSCHOOLBOOKUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_book_words, LAYOUT_FRAGMENTSCHOOLBOOKWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_unit_pad, LAYOUT_FRAGMENTSCHOOLUNITPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scrollable_container, LAYOUT_FRAGMENTSCROLLABLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pad, LAYOUT_FRAGMENTSEARCHPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_compose, LAYOUT_FRAGMENTSIMPLECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_nested_compose, LAYOUT_FRAGMENTSIMPLENESTEDCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_bihua_web, LAYOUT_FRAGMENTSINGLEBIHUAWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_list_teacher, LAYOUT_FRAGMENTSOURCELISTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggest_viewpager, LAYOUT_FRAGMENTSUGGESTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion_hybrid, LAYOUT_FRAGMENTSUGGESTIONHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_five_show_answer, LAYOUT_FRAGMENTTASKFIVESHOWANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation, LAYOUT_FRAGMENTTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_microlesson_list, LAYOUT_FRAGMENTVIDEOMICROLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_clean_layout, LAYOUT_FRAGMENTWEBCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_detail_v5, LAYOUT_FRAGMENTWORDDETAILV5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worklist_parent, LAYOUT_FRAGMENTWORKLISTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_dict_main, LAYOUT_HEADERDICTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_column_item_characteristic_layout_bd, LAYOUT_HOMECOLUMNITEMCHARACTERISTICLAYOUTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_analyze_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYANALYZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_explorer_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYEXPLORERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_sentence_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYSENTENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_tikuzhan_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTIKUZHANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_translate_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTRANSLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_usage_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYUSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_daily_word_layout, LAYOUT_HOMESTUDYCOLUMNSITEMDAILYWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_study_columns_item_illustrate_word_layout, LAYOUT_HOMESTUDYCOLUMNSITEMILLUSTRATEWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fulu_ckxx_layout, LAYOUT_ITEMFULUCKXXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fulu_index, LAYOUT_ITEMFULUINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fulu_index_layout, LAYOUT_ITEMFULUINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_translation_pager, LAYOUT_ITEMLAYOUTTRANSLATIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_translation_word_en, LAYOUT_ITEMLAYOUTTRANSLATIONWORDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_voice_follow_reading, LAYOUT_ITEMLAYOUTVOICEFOLLOWREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_word_show_multi_chn, LAYOUT_ITEMLAYOUTWORDSHOWMULTICHN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_microlesson_banner_layout, LAYOUT_ITEMMICROLESSONBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_detail_pos, LAYOUT_ITEMWORDDETAILPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_index_v5, LAYOUT_ITEMWORDINDEXV5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_page_indicator, LAYOUT_ITEMWORDPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_empty, LAYOUT_LAYOUTBINDINGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_binding_toolbar, LAYOUT_LAYOUTBINDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_plan_duration_item, LAYOUT_LAYOUTBOOKPLANDURATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_unit_item, LAYOUT_LAYOUTBOOKUNITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_unit_thin_item, LAYOUT_LAYOUTBOOKUNITTHINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_version_item, LAYOUT_LAYOUTBOOKVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_words_item, LAYOUT_LAYOUTBOOKWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_dictation_setting, LAYOUT_LAYOUTDIALOGDICTATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_reading_first, LAYOUT_LAYOUTDIALOGREADINGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_web_bihua, LAYOUT_LAYOUTDIALOGWEBBIHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_web_bihua_pager, LAYOUT_LAYOUTDIALOGWEBBIHUAPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_word_show_chn, LAYOUT_LAYOUTDIALOGWORDSHOWCHN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discrimination_item, LAYOUT_LAYOUTDISCRIMINATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exam_all_done_dialog, LAYOUT_LAYOUTEXAMALLDONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exam_example_single, LAYOUT_LAYOUTEXAMEXAMPLESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exam_selection_chip, LAYOUT_LAYOUTEXAMSELECTIONCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exam_setting_dialog, LAYOUT_LAYOUTEXAMSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exam_split_phase_item, LAYOUT_LAYOUTEXAMSPLITPHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner, LAYOUT_LAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner_bd, LAYOUT_LAYOUTHOMEBANNERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_suggest_bd, LAYOUT_LAYOUTHOMESUGGESTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_index_category_item, LAYOUT_LAYOUTINDEXCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_index_fulu_header, LAYOUT_LAYOUTINDEXFULUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_index_mark_item, LAYOUT_LAYOUTINDEXMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_index_v5_header, LAYOUT_LAYOUTINDEXV5HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_underline_item, LAYOUT_LAYOUTINPUTUNDERLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_empty, LAYOUT_LAYOUTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_question_choice_item, LAYOUT_LAYOUTLISTENQUESTIONCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_result_content, LAYOUT_LAYOUTLISTENRESULTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_split_phase_item, LAYOUT_LAYOUTLISTENSPLITPHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_task_type_four, LAYOUT_LAYOUTLISTENTASKTYPEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_task_type_one, LAYOUT_LAYOUTLISTENTASKTYPEONE);
    // Unlike every other put here, the key comes from com.mobile.auth.R.layout. The internal id
    // 198 is therefore reached only when a caller passes that class's layout_loading value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mobile.auth.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_binding, LAYOUT_LAYOUTLOADINGBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_image_item, LAYOUT_LAYOUTMULTIIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parse_header, LAYOUT_LAYOUTPARSEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parse_header_bd, LAYOUT_LAYOUTPARSEHEADERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_plan_item, LAYOUT_LAYOUTREADPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_question_choice_item, LAYOUT_LAYOUTREADQUESTIONCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_question_input_item, LAYOUT_LAYOUTREADQUESTIONINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reading_result_content, LAYOUT_LAYOUTREADINGRESULTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reference_english_book_index_binding, LAYOUT_LAYOUTREFERENCEENGLISHBOOKINDEXBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scene_img_def, LAYOUT_LAYOUTSCENEIMGDEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_chanel, LAYOUT_LAYOUTSHARECHANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_progress_bar, LAYOUT_LAYOUTSTUDYPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_drop_popwindow, LAYOUT_LAYOUTTABDROPPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_bdd, LAYOUT_LAYOUTTOOLBARBDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_translation_recommend_word_header, LAYOUT_LAYOUTTRANSLATIONRECOMMENDWORDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_banner, LAYOUT_LAYOUTUPGRADEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info_chip_item, LAYOUT_LAYOUTUSERINFOCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_upgrade_dialog, LAYOUT_LAYOUTVERSIONUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_setting_dragable_title, LAYOUT_LAYOUTWEBSETTINGDRAGABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_setting_v5, LAYOUT_LAYOUTWEBSETTINGV5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_word_discrimination_search_bd, LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_word_discrimination_search_bdd, LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_word_discrimination_search_vb, LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHVB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_word_header_bd, LAYOUT_LAYOUTWORDHEADERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_fragment, LAYOUT_SEARCHHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_header_layout, LAYOUT_SEARCHHISTORYHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_v5_fragment, LAYOUT_SEARCHHISTORYV5FRAGMENT);
    // Last of the 227 puts. A layout added to the module needs a put here, a constant, a case in
    // the method chosen by (id - 1) / 50, and its tag or tags in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_test_keyboard, LAYOUT_VIEWTESTKEYBOARD);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ids for which getDataBinder computes (id - 1)
   * / 50 = 0. Each case compares the view tag with its layout's expected tag string or strings and
   * returns a new binding on a match. Any other tag raises IllegalArgumentException naming the
   * layout. Because the tag is an Object, String.equals also returns false for a non-String tag,
   * which then throws too.
   */
  public static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not on the resource id. The caller must already have translated
    // through INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVATEBYCODE: {
        // The expected tag is the resource folder, the layout name and the suffix "_0". Only an
        // exact, case-sensitive match selects this class.
        if ("layout/activity_activate_by_code_0".equals(tag)) {
          return new ActivityActivateByCodeBindingImpl(component, view);
        }
        // The message text is built by passing the fixed description and the received tag to
        // StringConcat.concat. The exception leaves the method at once instead of falling through
        // to the null return.
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_activate_by_code is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYAPPENDIXWEBLAYOUT: {
        if ("layout/activity_appendix_web_layout_0".equals(tag)) {
          return new ActivityAppendixWebLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_appendix_web_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCHINESECHALLENGE: {
        if ("layout/activity_chinese_challenge_0".equals(tag)) {
          return new ActivityChineseChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_chinese_challenge is invalid. Received: ", tag));
      }
      // Id 4 expects "layout/activity_clean_webview_0". The tag of id 5 has "_binding" before
      // "_0", so the two cases cannot accept each other's roots.
      case  LAYOUT_ACTIVITYCLEANWEBVIEW: {
        if ("layout/activity_clean_webview_0".equals(tag)) {
          return new ActivityCleanWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_clean_webview is invalid. Received: ", tag));
      }
      // The tag and the class both carry the extra "binding". Mixing up the class names of ids 4
      // and 5 here would still compile but would build the wrong binding.
      case  LAYOUT_ACTIVITYCLEANWEBVIEWBINDING: {
        if ("layout/activity_clean_webview_binding_0".equals(tag)) {
          return new ActivityCleanWebviewBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_clean_webview_binding is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCOLLECTIONWORDLAYOUT: {
        if ("layout/activity_collection_word_layout_0".equals(tag)) {
          return new ActivityCollectionWordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_collection_word_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCOMMONDICTATIONFINISH: {
        if ("layout/activity_common_dictation_finish_0".equals(tag)) {
          return new ActivityCommonDictationFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_dictation_finish is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCOMMONDICTATIONPLAYBD: {
        if ("layout/activity_common_dictation_play_bd_0".equals(tag)) {
          return new ActivityCommonDictationPlayBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_dictation_play_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCOMMONDICTATIONSELECTION: {
        if ("layout/activity_common_dictation_selection_0".equals(tag)) {
          return new ActivityCommonDictationSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_dictation_selection is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDETAILEXPLAINWEB: {
        if ("layout/activity_detail_explain_web_0".equals(tag)) {
          return new ActivityDetailExplainWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_detail_explain_web is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONADDWORD: {
        if ("layout/activity_dictation_add_word_0".equals(tag)) {
          return new ActivityDictationAddWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_add_word is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONADDWORDCUSTOM: {
        if ("layout/activity_dictation_add_word_custom_0".equals(tag)) {
          return new ActivityDictationAddWordCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_add_word_custom is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONHOMESOURCE: {
        if ("layout/activity_dictation_home_source_0".equals(tag)) {
          return new ActivityDictationHomeSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_home_source is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONMAIN: {
        if ("layout/activity_dictation_main_0".equals(tag)) {
          return new ActivityDictationMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_main is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONPLAY: {
        if ("layout/activity_dictation_play_0".equals(tag)) {
          return new ActivityDictationPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_play is invalid. Received: ", tag));
      }
      // This case accepts two tags for one internal id. The plain one yields
      // ActivityDictationSelectModelBindingImpl and the w600dp one yields
      // ActivityDictationSelectModelBindingW600dpImpl. The two strings are distinct, so the order
      // of the checks does not matter.
      case  LAYOUT_ACTIVITYDICTATIONSELECTMODEL: {
        if ("layout/activity_dictation_select_model_0".equals(tag)) {
          return new ActivityDictationSelectModelBindingImpl(component, view);
        }
        // A root tagged "layout-w600dp/activity_dictation_select_model_0" reaches this branch.
        // Removing it would make such roots fall through to the IllegalArgumentException below.
        if ("layout-w600dp/activity_dictation_select_model_0".equals(tag)) {
          return new ActivityDictationSelectModelBindingW600dpImpl(component, view);
        }
        // Reached only when the tag matches neither variant, for example
        // "layout-land/activity_dictation_select_model_0", which is not a known variant.
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_select_model is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYDICTATIONWORDLIST: {
        if ("layout/activity_dictation_word_list_0".equals(tag)) {
          return new ActivityDictationWordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dictation_word_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYEXAMSTARTSPLIT: {
        if ("layout/activity_exam_start_split_0".equals(tag)) {
          return new ActivityExamStartSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_exam_start_split is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYFULUCKXX: {
        if ("layout/activity_fulu_ckxx_0".equals(tag)) {
          return new ActivityFuluCkxxBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fulu_ckxx is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYFULUCLASSIFY: {
        if ("layout/activity_fulu_classify_0".equals(tag)) {
          return new ActivityFuluClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fulu_classify is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYFULUSINGLELIST: {
        if ("layout/activity_fulu_single_list_0".equals(tag)) {
          return new ActivityFuluSingleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fulu_single_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYFULUSTUDY: {
        if ("layout/activity_fulu_study_0".equals(tag)) {
          return new ActivityFuluStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fulu_study is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYFULUTABSMODULES: {
        if ("layout/activity_fulu_tabs_modules_0".equals(tag)) {
          return new ActivityFuluTabsModulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fulu_tabs_modules is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYINDEXV5: {
        if ("layout/activity_index_v5_0".equals(tag)) {
          return new ActivityIndexV5BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_index_v5 is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYJYCCSUGGESTION: {
        if ("layout/activity_jycc_suggestion_0".equals(tag)) {
          return new ActivityJyccSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_jycc_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLAYOUTVOICEFOLLOWREADING: {
        if ("layout/activity_layout_voice_follow_reading_0".equals(tag)) {
          return new ActivityLayoutVoiceFollowReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_layout_voice_follow_reading is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLISTENBOOKSELECT: {
        if ("layout/activity_listen_book_select_0".equals(tag)) {
          return new ActivityListenBookSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_listen_book_select is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLISTENBOOKSHELF: {
        if ("layout/activity_listen_bookshelf_0".equals(tag)) {
          return new ActivityListenBookshelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_listen_bookshelf is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLISTENSTARTSPLIT: {
        if ("layout/activity_listen_start_split_0".equals(tag)) {
          return new ActivityListenStartSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_listen_start_split is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLISTENTRAINRESULT: {
        if ("layout/activity_listen_train_result_0".equals(tag)) {
          return new ActivityListenTrainResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_listen_train_result is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYLISTENTRAINING: {
        if ("layout/activity_listen_training_0".equals(tag)) {
          return new ActivityListenTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_listen_training is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYMICROLESSONINDEXBD: {
        if ("layout/activity_microlesson_index_bd_0".equals(tag)) {
          return new ActivityMicrolessonIndexBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_microlesson_index_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYMICROLESSONINDEXCOMPOSE: {
        if ("layout/activity_microlesson_index_compose_0".equals(tag)) {
          return new ActivityMicrolessonIndexComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_microlesson_index_compose is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYMODULEAUTOPLAY: {
        if ("layout/activity_module_autoplay_0".equals(tag)) {
          return new ActivityModuleAutoplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_module_autoplay is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYMYCOLLECTION: {
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_my_collection is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYREADBOOKSHELF: {
        if ("layout/activity_read_bookshelf_0".equals(tag)) {
          return new ActivityReadBookshelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_read_bookshelf is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYREADFLUTTERCONTENT: {
        if ("layout/activity_read_flutter_content_0".equals(tag)) {
          return new ActivityReadFlutterContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_read_flutter_content is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYREADTRANINGCONTENT: {
        if ("layout/activity_read_traning_content_0".equals(tag)) {
          return new ActivityReadTraningContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_read_traning_content is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYREADINGRESULT: {
        if ("layout/activity_reading_result_0".equals(tag)) {
          return new ActivityReadingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_reading_result is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYREVIEWSTUDY: {
        if ("layout/activity_review_study_0".equals(tag)) {
          return new ActivityReviewStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_review_study is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSCENEIMAGESHOW: {
        if ("layout/activity_scene_image_show_0".equals(tag)) {
          return new ActivitySceneImageShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_scene_image_show is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSCHOOLBOOKS: {
        if ("layout/activity_school_books_0".equals(tag)) {
          return new ActivitySchoolBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_school_books is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYTIMESTAMPWEBVIEW: {
        if ("layout/activity_timestamp_webview_0".equals(tag)) {
          return new ActivityTimestampWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_timestamp_webview is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYUSERINFOCOLLECT: {
        if ("layout/activity_user_info_collect_0".equals(tag)) {
          return new ActivityUserInfoCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_user_info_collect is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYVIDEOMICROLESSONBINDING: {
        if ("layout/activity_video_microlesson_binding_0".equals(tag)) {
          return new ActivityVideoMicrolessonBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_video_microlesson_binding is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYVIDEOMICROLESSONTABSLAYOUT: {
        if ("layout/activity_video_microlesson_tabs_layout_0".equals(tag)) {
          return new ActivityVideoMicrolessonTabsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_video_microlesson_tabs_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYWENKUBOOKDETAIL: {
        if ("layout/activity_wenku_book_detail_0".equals(tag)) {
          return new ActivityWenkuBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_wenku_book_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYWORDDISCRIMINATION: {
        if ("layout/activity_word_discrimination_0".equals(tag)) {
          return new ActivityWordDiscriminationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_word_discrimination is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYWORDEXAM: {
        if ("layout/activity_word_exam_0".equals(tag)) {
          return new ActivityWordExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_word_exam is invalid. Received: ", tag));
      }
      // Case for id 50, the last one this method must hold. A new id 51 or higher belongs in a
      // later method.
      case  LAYOUT_ACTIVITYWORDEXAMV7: {
        if ("layout/activity_word_exam_v7_0".equals(tag)) {
          return new ActivityWordExamV7BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_word_exam_v7 is invalid. Received: ", tag));
      }
    }
    // Every id from 1 to 50 has a case above, so through getDataBinder this null is never reached.
    // It is returned only when this public method is called directly with an id outside that
    // range.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, where (id - 1) / 50 = 1. It follows the same
   * tag-check-then-construct pattern. Three cases in this group (ids 90, 91 and 92) accept both a
   * plain and a w600dp tag.
   */
  public static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51. It is an activity layout, but it is handled here rather than in the first method
      // because the grouping follows the id, not the kind of layout.
      case  LAYOUT_ACTIVITYWORDV5SEARCH: {
        if ("layout/activity_word_v5_search_0".equals(tag)) {
          return new ActivityWordV5SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_word_v5_search is invalid. Received: ", tag));
      }
      case  LAYOUT_COLLECTIONSUBSTANCEEDITFRAGMENT: {
        if ("layout/collection_substance_edit_fragment_0".equals(tag)) {
          return new CollectionSubstanceEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for collection_substance_edit_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_COMMONDIALOGLAYOUT: {
        if ("layout/common_dialog_layout_0".equals(tag)) {
          return new CommonDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for common_dialog_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_COMMONIMAGEDIALOGLAYOUT: {
        if ("layout/common_image_dialog_layout_0".equals(tag)) {
          return new CommonImageDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for common_image_dialog_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTUDYWEBSETTINGCATEGORYLAYOUTBD: {
        if ("layout/dialog_study_web_setting_category_layout_bd_0".equals(tag)) {
          return new DialogStudyWebSettingCategoryLayoutBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_study_web_setting_category_layout_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTUDYWEBSETTINGCONTENTLAYOUT: {
        if ("layout/dialog_study_web_setting_content_layout_0".equals(tag)) {
          return new DialogStudyWebSettingContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_study_web_setting_content_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTUDYWEBSETTINGLAYOUT: {
        if ("layout/dialog_study_web_setting_layout_0".equals(tag)) {
          return new DialogStudyWebSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_study_web_setting_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGTIKUZHANADPOPUP: {
        if ("layout/dialog_tikuzhan_ad_popup_0".equals(tag)) {
          return new DialogTikuzhanAdPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_tikuzhan_ad_popup is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTAIHOMECONTENT: {
        if ("layout/fragment_ai_home_content_0".equals(tag)) {
          return new FragmentAiHomeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_ai_home_content is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTAUTOPLAYWORDPAGE: {
        if ("layout/fragment_autoplay_word_page_0".equals(tag)) {
          return new FragmentAutoplayWordPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_autoplay_word_page is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTBOTTOMHISTORY: {
        if ("layout/fragment_bottom_history_0".equals(tag)) {
          return new FragmentBottomHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_bottom_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTBOTTOMINDEX: {
        if ("layout/fragment_bottom_index_0".equals(tag)) {
          return new FragmentBottomIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_bottom_index is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTBOTTOMSUGGESTION: {
        if ("layout/fragment_bottom_suggestion_0".equals(tag)) {
          return new FragmentBottomSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_bottom_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCOLLECTIONLIST: {
        if ("layout/fragment_collection_list_0".equals(tag)) {
          return new FragmentCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_collection_list is invalid. Received: ", tag));
      }
      // Ids 65, 66 and 67 expect three different tags. A root inflated from
      // fragment_content_page_web_bg never matches the plain content-page case.
      case  LAYOUT_FRAGMENTCONTENTPAGEWEB: {
        if ("layout/fragment_content_page_web_0".equals(tag)) {
          return new FragmentContentPageWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_content_page_web is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCONTENTPAGEWEBBG: {
        if ("layout/fragment_content_page_web_bg_0".equals(tag)) {
          return new FragmentContentPageWebBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_content_page_web_bg is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCONTENTPAGEWEBCARD: {
        if ("layout/fragment_content_page_web_card_0".equals(tag)) {
          return new FragmentContentPageWebCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_content_page_web_card is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCREATEBOOKPLAN: {
        if ("layout/fragment_create_book_plan_0".equals(tag)) {
          return new FragmentCreateBookPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_create_book_plan is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDETAILEXPLAIN: {
        if ("layout/fragment_detail_explain_0".equals(tag)) {
          return new FragmentDetailExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_detail_explain is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDETAILV5WEB: {
        if ("layout/fragment_detail_v5_web_0".equals(tag)) {
          return new FragmentDetailV5WebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_detail_v5_web is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDIALOGBOOKVERSIONSELECT: {
        if ("layout/fragment_dialog_book_version_select_0".equals(tag)) {
          return new FragmentDialogBookVersionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dialog_book_version_select is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDIALOGCOMMONDICTATIONTYPE: {
        if ("layout/fragment_dialog_common_dictation_type_0".equals(tag)) {
          return new FragmentDialogCommonDictationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dialog_common_dictation_type is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDIALOGPLAINTEXTDISPLAY: {
        if ("layout/fragment_dialog_plain_text_display_0".equals(tag)) {
          return new FragmentDialogPlainTextDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dialog_plain_text_display is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDIALOGQUIZSELECTSETTING: {
        if ("layout/fragment_dialog_quiz_select_setting_0".equals(tag)) {
          return new FragmentDialogQuizSelectSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dialog_quiz_select_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTDICTINDEX: {
        if ("layout/fragment_dict_index_0".equals(tag)) {
          return new FragmentDictIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dict_index is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTEXAMDETAILCARD: {
        if ("layout/fragment_exam_detail_card_0".equals(tag)) {
          return new FragmentExamDetailCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_exam_detail_card is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTEXAMMULTIINPUT: {
        if ("layout/fragment_exam_multi_input_0".equals(tag)) {
          return new FragmentExamMultiInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_exam_multi_input is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTEXAMSELECTIONS: {
        if ("layout/fragment_exam_selections_0".equals(tag)) {
          return new FragmentExamSelectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_exam_selections is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTEXAMWORDDETAIL: {
        if ("layout/fragment_exam_word_detail_0".equals(tag)) {
          return new FragmentExamWordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_exam_word_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFULUCKXXLIST: {
        if ("layout/fragment_fulu_ckxx_list_0".equals(tag)) {
          return new FragmentFuluCkxxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fulu_ckxx_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFULUCONTENTLIST: {
        if ("layout/fragment_fulu_content_list_0".equals(tag)) {
          return new FragmentFuluContentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fulu_content_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFULUIMAGE: {
        if ("layout/fragment_fulu_image_0".equals(tag)) {
          return new FragmentFuluImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fulu_image is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFULUINDEX: {
        if ("layout/fragment_fulu_index_0".equals(tag)) {
          return new FragmentFuluIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fulu_index is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFULUSTUDY: {
        if ("layout/fragment_fulu_study_0".equals(tag)) {
          return new FragmentFuluStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fulu_study is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTGLOBALSEARCHSUGGESTION: {
        if ("layout/fragment_global_search_suggestion_0".equals(tag)) {
          return new FragmentGlobalSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_global_search_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMECOLUMNLAYOUT: {
        if ("layout/fragment_home_column_layout_0".equals(tag)) {
          return new FragmentHomeColumnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_column_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMECOLUMNLAYOUTV7: {
        if ("layout/fragment_home_column_layout_v7_0".equals(tag)) {
          return new FragmentHomeColumnLayoutV7BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_column_layout_v7 is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEFULULIST: {
        if ("layout/fragment_home_fulu_list_0".equals(tag)) {
          return new FragmentHomeFuluListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_fulu_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEINDEXCONTENT: {
        if ("layout/fragment_home_index_content_0".equals(tag)) {
          return new FragmentHomeIndexContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_index_content is invalid. Received: ", tag));
      }
      // The plain tag gives FragmentHomeMainEvolveBindingImpl and the w600dp tag gives
      // FragmentHomeMainEvolveBindingW600dpImpl. Both tags map to the same layout id in
      // InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTHOMEMAINEVOLVE: {
        if ("layout/fragment_home_main_evolve_0".equals(tag)) {
          return new FragmentHomeMainEvolveBindingImpl(component, view);
        }
        if ("layout-w600dp/fragment_home_main_evolve_0".equals(tag)) {
          return new FragmentHomeMainEvolveBindingW600dpImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_main_evolve is invalid. Received: ", tag));
      }
      // Here the w600dp tag is tested first. Since the two tag strings can never both equal one
      // tag, the order of the checks changes no result.
      case  LAYOUT_FRAGMENTHOMEMAINNAVIGATION: {
        if ("layout-w600dp/fragment_home_main_navigation_0".equals(tag)) {
          return new FragmentHomeMainNavigationBindingW600dpImpl(component, view);
        }
        if ("layout/fragment_home_main_navigation_0".equals(tag)) {
          return new FragmentHomeMainNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_main_navigation is invalid. Received: ", tag));
      }
      // A third home layout with a w600dp variant, following the same two-check pattern as ids 90
      // and 91.
      case  LAYOUT_FRAGMENTHOMEMAINSPLITABLE: {
        if ("layout/fragment_home_main_splitable_0".equals(tag)) {
          return new FragmentHomeMainSplitableBindingImpl(component, view);
        }
        if ("layout-w600dp/fragment_home_main_splitable_0".equals(tag)) {
          return new FragmentHomeMainSplitableBindingW600dpImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_main_splitable is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEMAINSTUDY: {
        if ("layout/fragment_home_main_study_0".equals(tag)) {
          return new FragmentHomeMainStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_main_study is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEMAINV6LAYOUT: {
        if ("layout/fragment_home_main_v6_layout_0".equals(tag)) {
          return new FragmentHomeMainV6LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_main_v6_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEMODULEGROUP: {
        if ("layout/fragment_home_module_group_0".equals(tag)) {
          return new FragmentHomeModuleGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_module_group is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEMODULEMEMORIZEWORD: {
        if ("layout/fragment_home_module_memorize_word_0".equals(tag)) {
          return new FragmentHomeModuleMemorizeWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_module_memorize_word is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMEMORELEARNLAYOUTBD: {
        if ("layout/fragment_home_more_learn_layout_bd_0".equals(tag)) {
          return new FragmentHomeMoreLearnLayoutBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_more_learn_layout_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_home_tab is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTINDEXV5CATEGORYS: {
        if ("layout/fragment_index_v5_categorys_0".equals(tag)) {
          return new FragmentIndexV5CategorysBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_index_v5_categorys is invalid. Received: ", tag));
      }
      // Id 100, the last id this method must hold.
      case  LAYOUT_FRAGMENTINDEXV5MARKS: {
        if ("layout/fragment_index_v5_marks_0".equals(tag)) {
          return new FragmentIndexV5MarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_index_v5_marks is invalid. Received: ", tag));
      }
    }
    // Ids 51 to 100 all have cases, so through getDataBinder this null is reached only on a direct
    // call with another id.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, where (id - 1) / 50 = 2. The w600dp variants
   * in this group belong to ids 103 and 127.
   */
  public static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first id of this group.
      case  LAYOUT_FRAGMENTINDEXV5WORDS: {
        if ("layout/fragment_index_v5_words_0".equals(tag)) {
          return new FragmentIndexV5WordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_index_v5_words is invalid. Received: ", tag));
      }
      // Only the plain tag is accepted. A root carrying
      // "layout-w600dp/fragment_layout_vip_member_0" would raise the exception below.
      case  LAYOUT_FRAGMENTLAYOUTVIPMEMBER: {
        if ("layout/fragment_layout_vip_member_0".equals(tag)) {
          return new FragmentLayoutVipMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_layout_vip_member is invalid. Received: ", tag));
      }
      // The v7 layout checks its w600dp tag first and its plain tag second. Each tag maps to its
      // own class under the single id 103.
      case  LAYOUT_FRAGMENTLAYOUTVIPMEMBERV7: {
        if ("layout-w600dp/fragment_layout_vip_member_v7_0".equals(tag)) {
          return new FragmentLayoutVipMemberV7BindingW600dpImpl(component, view);
        }
        if ("layout/fragment_layout_vip_member_v7_0".equals(tag)) {
          return new FragmentLayoutVipMemberV7BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_layout_vip_member_v7 is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLISTENTASKFOUR: {
        if ("layout/fragment_listen_task_four_0".equals(tag)) {
          return new FragmentListenTaskFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_listen_task_four is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLISTENTASKFOURRESULTDIALOG: {
        if ("layout/fragment_listen_task_four_result_dialog_0".equals(tag)) {
          return new FragmentListenTaskFourResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_listen_task_four_result_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLISTENTASKONE: {
        if ("layout/fragment_listen_task_one_0".equals(tag)) {
          return new FragmentListenTaskOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_listen_task_one is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLISTENTASKSIX: {
        if ("layout/fragment_listen_task_six_0".equals(tag)) {
          return new FragmentListenTaskSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_listen_task_six is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTLISTENTASKSIXRESULTDIALOG: {
        if ("layout/fragment_listen_task_six_result_dialog_0".equals(tag)) {
          return new FragmentListenTaskSixResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_listen_task_six_result_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMEMORIZECENTER: {
        if ("layout/fragment_memorize_center_0".equals(tag)) {
          return new FragmentMemorizeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_memorize_center is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMICROLESSONSLIST: {
        if ("layout/fragment_microlessons_list_0".equals(tag)) {
          return new FragmentMicrolessonsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_microlessons_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPADLEFTHOME: {
        if ("layout/fragment_pad_left_home_0".equals(tag)) {
          return new FragmentPadLeftHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_pad_left_home is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADQUESTIONRESULTDIALOG: {
        if ("layout/fragment_read_question_result_dialog_0".equals(tag)) {
          return new FragmentReadQuestionResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_question_result_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKBOTTOMDIALOG: {
        if ("layout/fragment_read_task_bottom_dialog_0".equals(tag)) {
          return new FragmentReadTaskBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_bottom_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKFIVE: {
        if ("layout/fragment_read_task_five_0".equals(tag)) {
          return new FragmentReadTaskFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_five is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKFOUR: {
        if ("layout/fragment_read_task_four_0".equals(tag)) {
          return new FragmentReadTaskFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_four is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKONE: {
        if ("layout/fragment_read_task_one_0".equals(tag)) {
          return new FragmentReadTaskOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_one is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKSIX: {
        if ("layout/fragment_read_task_six_0".equals(tag)) {
          return new FragmentReadTaskSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_six is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKTHREE: {
        if ("layout/fragment_read_task_three_0".equals(tag)) {
          return new FragmentReadTaskThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_three is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKTWO: {
        if ("layout/fragment_read_task_two_0".equals(tag)) {
          return new FragmentReadTaskTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_two is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREADTASKTWORESULTDIALOG: {
        if ("layout/fragment_read_task_two_result_dialog_0".equals(tag)) {
          return new FragmentReadTaskTwoResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_read_task_two_result_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTRECYCLER: {
        if ("layout/fragment_recycler_0".equals(tag)) {
          return new FragmentRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_recycler is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSCHOOLBOOKSELECT: {
        if ("layout/fragment_school_book_select_0".equals(tag)) {
          return new FragmentSchoolBookSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_school_book_select is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSCHOOLBOOKSELECTDIALOG: {
        if ("layout/fragment_school_book_select_dialog_0".equals(tag)) {
          return new FragmentSchoolBookSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_school_book_select_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSCHOOLBOOKUNITS: {
        if ("layout/fragment_school_book_units_0".equals(tag)) {
          return new FragmentSchoolBookUnitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_school_book_units is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSCHOOLBOOKWORDS: {
        if ("layout/fragment_school_book_words_0".equals(tag)) {
          return new FragmentSchoolBookWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_school_book_words is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSCHOOLUNITPAD: {
        if ("layout/fragment_school_unit_pad_0".equals(tag)) {
          return new FragmentSchoolUnitPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_school_unit_pad is invalid. Received: ", tag));
      }
      // Plain and w600dp tags give FragmentScrollableContainerBindingImpl and
      // FragmentScrollableContainerBindingW600dpImpl respectively.
      case  LAYOUT_FRAGMENTSCROLLABLECONTAINER: {
        if ("layout/fragment_scrollable_container_0".equals(tag)) {
          return new FragmentScrollableContainerBindingImpl(component, view);
        }
        if ("layout-w600dp/fragment_scrollable_container_0".equals(tag)) {
          return new FragmentScrollableContainerBindingW600dpImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_scrollable_container is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSEARCHPAD: {
        if ("layout/fragment_search_pad_0".equals(tag)) {
          return new FragmentSearchPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_search_pad is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSIMPLECOMPOSE: {
        if ("layout/fragment_simple_compose_0".equals(tag)) {
          return new FragmentSimpleComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_simple_compose is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSIMPLENESTEDCOMPOSE: {
        if ("layout/fragment_simple_nested_compose_0".equals(tag)) {
          return new FragmentSimpleNestedComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_simple_nested_compose is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSINGLEBIHUAWEB: {
        if ("layout/fragment_single_bihua_web_0".equals(tag)) {
          return new FragmentSingleBihuaWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_single_bihua_web is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSOURCELISTTEACHER: {
        if ("layout/fragment_source_list_teacher_0".equals(tag)) {
          return new FragmentSourceListTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_source_list_teacher is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSUGGESTVIEWPAGER: {
        if ("layout/fragment_suggest_viewpager_0".equals(tag)) {
          return new FragmentSuggestViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_suggest_viewpager is invalid. Received: ", tag));
      }
      // Id 134 accepts only "layout/fragment_suggestion_0". The hybrid layout's tag, handled at id
      // 135, is a different string.
      case  LAYOUT_FRAGMENTSUGGESTION: {
        if ("layout/fragment_suggestion_0".equals(tag)) {
          return new FragmentSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_suggestion is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSUGGESTIONHYBRID: {
        if ("layout/fragment_suggestion_hybrid_0".equals(tag)) {
          return new FragmentSuggestionHybridBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_suggestion_hybrid is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTABMINE: {
        if ("layout/fragment_tab_mine_0".equals(tag)) {
          return new FragmentTabMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tab_mine is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTASKFIVESHOWANSWER: {
        if ("layout/fragment_task_five_show_answer_0".equals(tag)) {
          return new FragmentTaskFiveShowAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_task_five_show_answer is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSLATION: {
        if ("layout/fragment_translation_0".equals(tag)) {
          return new FragmentTranslationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_translation is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTVIDEOMICROLESSONLIST: {
        if ("layout/fragment_video_microlesson_list_0".equals(tag)) {
          return new FragmentVideoMicrolessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_video_microlesson_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWEBCLEANLAYOUT: {
        if ("layout/fragment_web_clean_layout_0".equals(tag)) {
          return new FragmentWebCleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_web_clean_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWORDDETAILV5: {
        if ("layout/fragment_word_detail_v5_0".equals(tag)) {
          return new FragmentWordDetailV5BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_word_detail_v5 is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWORKLISTPARENT: {
        if ("layout/fragment_worklist_parent_0".equals(tag)) {
          return new FragmentWorklistParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_worklist_parent is invalid. Received: ", tag));
      }
      case  LAYOUT_HEADERDICTMAIN: {
        if ("layout/header_dict_main_0".equals(tag)) {
          return new HeaderDictMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for header_dict_main is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMECOLUMNITEMCHARACTERISTICLAYOUTBD: {
        if ("layout/home_column_item_characteristic_layout_bd_0".equals(tag)) {
          return new HomeColumnItemCharacteristicLayoutBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_column_item_characteristic_layout_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYANALYZELAYOUT: {
        if ("layout/home_study_columns_item_daily_analyze_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyAnalyzeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_analyze_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYEXPLORERLAYOUT: {
        if ("layout/home_study_columns_item_daily_explorer_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyExplorerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_explorer_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYSENTENCELAYOUT: {
        if ("layout/home_study_columns_item_daily_sentence_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailySentenceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_sentence_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTIKUZHANLAYOUT: {
        if ("layout/home_study_columns_item_daily_tikuzhan_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyTikuzhanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_tikuzhan_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYTRANSLATELAYOUT: {
        if ("layout/home_study_columns_item_daily_translate_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyTranslateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_translate_layout is invalid. Received: ", tag));
      }
      // Id 150, the last id this method must hold.
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYUSAGELAYOUT: {
        if ("layout/home_study_columns_item_daily_usage_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyUsageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_usage_layout is invalid. Received: ", tag));
      }
    }
    // Ids 101 to 150 all have cases, so through getDataBinder this null is reached only on a
    // direct call with another id.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 200, where (id - 1) / 50 = 3. Unlike the first
   * three, this method is private and non-static, so it is reachable only through getDataBinder on
   * an instance. None of its cases has a tag variant.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, the first id of this group.
      case  LAYOUT_HOMESTUDYCOLUMNSITEMDAILYWORDLAYOUT: {
        if ("layout/home_study_columns_item_daily_word_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemDailyWordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_daily_word_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_HOMESTUDYCOLUMNSITEMILLUSTRATEWORDLAYOUT: {
        if ("layout/home_study_columns_item_illustrate_word_layout_0".equals(tag)) {
          return new HomeStudyColumnsItemIllustrateWordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for home_study_columns_item_illustrate_word_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMFULUCKXXLAYOUT: {
        if ("layout/item_fulu_ckxx_layout_0".equals(tag)) {
          return new ItemFuluCkxxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_fulu_ckxx_layout is invalid. Received: ", tag));
      }
      // Ids 154 and 155 expect "item_fulu_index_0" and "item_fulu_index_layout_0". A root of one
      // layout throws if it is routed to the other's id.
      case  LAYOUT_ITEMFULUINDEX: {
        if ("layout/item_fulu_index_0".equals(tag)) {
          return new ItemFuluIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_fulu_index is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMFULUINDEXLAYOUT: {
        if ("layout/item_fulu_index_layout_0".equals(tag)) {
          return new ItemFuluIndexLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_fulu_index_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_history is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLAYOUTTRANSLATIONPAGER: {
        if ("layout/item_layout_translation_pager_0".equals(tag)) {
          return new ItemLayoutTranslationPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_layout_translation_pager is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLAYOUTTRANSLATIONWORDEN: {
        if ("layout/item_layout_translation_word_en_0".equals(tag)) {
          return new ItemLayoutTranslationWordEnBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_layout_translation_word_en is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLAYOUTVOICEFOLLOWREADING: {
        if ("layout/item_layout_voice_follow_reading_0".equals(tag)) {
          return new ItemLayoutVoiceFollowReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_layout_voice_follow_reading is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMLAYOUTWORDSHOWMULTICHN: {
        if ("layout/item_layout_word_show_multi_chn_0".equals(tag)) {
          return new ItemLayoutWordShowMultiChnBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_layout_word_show_multi_chn is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMMICROLESSONBANNERLAYOUT: {
        if ("layout/item_microlesson_banner_layout_0".equals(tag)) {
          return new ItemMicrolessonBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_microlesson_banner_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_search_result is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMWORDDETAILPOS: {
        if ("layout/item_word_detail_pos_0".equals(tag)) {
          return new ItemWordDetailPosBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_word_detail_pos is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMWORDINDEXV5: {
        if ("layout/item_word_index_v5_0".equals(tag)) {
          return new ItemWordIndexV5BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_word_index_v5 is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMWORDPAGEINDICATOR: {
        if ("layout/item_word_page_indicator_0".equals(tag)) {
          return new ItemWordPageIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for item_word_page_indicator is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBINDINGEMPTY: {
        if ("layout/layout_binding_empty_0".equals(tag)) {
          return new LayoutBindingEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_binding_empty is invalid. Received: ", tag));
      }
      // The binding toolbar layout, id 167. The layout_toolbar layout has its own case at id 212
      // in the next method.
      case  LAYOUT_LAYOUTBINDINGTOOLBAR: {
        if ("layout/layout_binding_toolbar_0".equals(tag)) {
          return new LayoutBindingToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_binding_toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBOOKPLANDURATIONITEM: {
        if ("layout/layout_book_plan_duration_item_0".equals(tag)) {
          return new LayoutBookPlanDurationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_book_plan_duration_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBOOKUNITITEM: {
        if ("layout/layout_book_unit_item_0".equals(tag)) {
          return new LayoutBookUnitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_book_unit_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBOOKUNITTHINITEM: {
        if ("layout/layout_book_unit_thin_item_0".equals(tag)) {
          return new LayoutBookUnitThinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_book_unit_thin_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBOOKVERSIONITEM: {
        if ("layout/layout_book_version_item_0".equals(tag)) {
          return new LayoutBookVersionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_book_version_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTBOOKWORDSITEM: {
        if ("layout/layout_book_words_item_0".equals(tag)) {
          return new LayoutBookWordsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_book_words_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGDICTATIONSETTING: {
        if ("layout/layout_dialog_dictation_setting_0".equals(tag)) {
          return new LayoutDialogDictationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_dictation_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGREADINGFIRST: {
        if ("layout/layout_dialog_reading_first_0".equals(tag)) {
          return new LayoutDialogReadingFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_reading_first is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGWEBBIHUA: {
        if ("layout/layout_dialog_web_bihua_0".equals(tag)) {
          return new LayoutDialogWebBihuaBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_web_bihua is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGWEBBIHUAPAGER: {
        if ("layout/layout_dialog_web_bihua_pager_0".equals(tag)) {
          return new LayoutDialogWebBihuaPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_web_bihua_pager is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGWORDSHOWCHN: {
        if ("layout/layout_dialog_word_show_chn_0".equals(tag)) {
          return new LayoutDialogWordShowChnBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_dialog_word_show_chn is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDISCRIMINATIONITEM: {
        if ("layout/layout_discrimination_item_0".equals(tag)) {
          return new LayoutDiscriminationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_discrimination_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXAMALLDONEDIALOG: {
        if ("layout/layout_exam_all_done_dialog_0".equals(tag)) {
          return new LayoutExamAllDoneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_exam_all_done_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXAMEXAMPLESINGLE: {
        if ("layout/layout_exam_example_single_0".equals(tag)) {
          return new LayoutExamExampleSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_exam_example_single is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXAMSELECTIONCHIP: {
        if ("layout/layout_exam_selection_chip_0".equals(tag)) {
          return new LayoutExamSelectionChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_exam_selection_chip is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXAMSETTINGDIALOG: {
        if ("layout/layout_exam_setting_dialog_0".equals(tag)) {
          return new LayoutExamSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_exam_setting_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTEXAMSPLITPHASEITEM: {
        if ("layout/layout_exam_split_phase_item_0".equals(tag)) {
          return new LayoutExamSplitPhaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_exam_split_phase_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new LayoutHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_home_banner is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHOMEBANNERBD: {
        if ("layout/layout_home_banner_bd_0".equals(tag)) {
          return new LayoutHomeBannerBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_home_banner_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTHOMESUGGESTBD: {
        if ("layout/layout_home_suggest_bd_0".equals(tag)) {
          return new LayoutHomeSuggestBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_home_suggest_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINDEXCATEGORYITEM: {
        if ("layout/layout_index_category_item_0".equals(tag)) {
          return new LayoutIndexCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_index_category_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINDEXFULUHEADER: {
        if ("layout/layout_index_fulu_header_0".equals(tag)) {
          return new LayoutIndexFuluHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_index_fulu_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINDEXMARKITEM: {
        if ("layout/layout_index_mark_item_0".equals(tag)) {
          return new LayoutIndexMarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_index_mark_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINDEXV5HEADER: {
        if ("layout/layout_index_v5_header_0".equals(tag)) {
          return new LayoutIndexV5HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_index_v5_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTINPUTUNDERLINEITEM: {
        if ("layout/layout_input_underline_item_0".equals(tag)) {
          return new LayoutInputUnderlineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_input_underline_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTEMPTY: {
        if ("layout/layout_list_empty_0".equals(tag)) {
          return new LayoutListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_list_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTENQUESTIONCHOICEITEM: {
        if ("layout/layout_listen_question_choice_item_0".equals(tag)) {
          return new LayoutListenQuestionChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_listen_question_choice_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTENRESULTCONTENT: {
        if ("layout/layout_listen_result_content_0".equals(tag)) {
          return new LayoutListenResultContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_listen_result_content is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTENSPLITPHASEITEM: {
        if ("layout/layout_listen_split_phase_item_0".equals(tag)) {
          return new LayoutListenSplitPhaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_listen_split_phase_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTENTASKTYPEFOUR: {
        if ("layout/layout_listen_task_type_four_0".equals(tag)) {
          return new LayoutListenTaskTypeFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_listen_task_type_four is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTLISTENTASKTYPEONE: {
        if ("layout/layout_listen_task_type_one_0".equals(tag)) {
          return new LayoutListenTaskTypeOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_listen_task_type_one is invalid. Received: ", tag));
      }
      // The expected tag names layout_loading, while the key that led here came from
      // com.mobile.auth.R. The tag check still decides whether LayoutLoadingBindingImpl is built.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_loading is invalid. Received: ", tag));
      }
      // Id 199 expects "layout/layout_loading_binding_0" and builds the doubled-suffix class
      // LayoutLoadingBindingBindingImpl.
      case  LAYOUT_LAYOUTLOADINGBINDING: {
        if ("layout/layout_loading_binding_0".equals(tag)) {
          return new LayoutLoadingBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_loading_binding is invalid. Received: ", tag));
      }
      // Id 200, the last id this method must hold.
      case  LAYOUT_LAYOUTMULTIIMAGEITEM: {
        if ("layout/layout_multi_image_item_0".equals(tag)) {
          return new LayoutMultiImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_multi_image_item is invalid. Received: ", tag));
      }
    }
    // Ids 151 to 200 all have cases, so getDataBinder never receives null from here.
    return null;
  }

  /**
   * Builds the binding for internal ids 201 to 227, where (id - 1) / 50 = 4. It is private and
   * non-static like the previous method. Its one variant is the landscape share-channel layout.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201. layout_parse_header and layout_parse_header_bd (202) are separate layouts with
      // separate tags.
      case  LAYOUT_LAYOUTPARSEHEADER: {
        if ("layout/layout_parse_header_0".equals(tag)) {
          return new LayoutParseHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_parse_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPARSEHEADERBD: {
        if ("layout/layout_parse_header_bd_0".equals(tag)) {
          return new LayoutParseHeaderBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_parse_header_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTREADPLANITEM: {
        if ("layout/layout_read_plan_item_0".equals(tag)) {
          return new LayoutReadPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_read_plan_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTREADQUESTIONCHOICEITEM: {
        if ("layout/layout_read_question_choice_item_0".equals(tag)) {
          return new LayoutReadQuestionChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_read_question_choice_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTREADQUESTIONINPUTITEM: {
        if ("layout/layout_read_question_input_item_0".equals(tag)) {
          return new LayoutReadQuestionInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_read_question_input_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTREADINGRESULTCONTENT: {
        if ("layout/layout_reading_result_content_0".equals(tag)) {
          return new LayoutReadingResultContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_reading_result_content is invalid. Received: ", tag));
      }
      // The tag and the class both carry the layout's trailing "binding", giving
      // LayoutReferenceEnglishBookIndexBindingBindingImpl.
      case  LAYOUT_LAYOUTREFERENCEENGLISHBOOKINDEXBINDING: {
        if ("layout/layout_reference_english_book_index_binding_0".equals(tag)) {
          return new LayoutReferenceEnglishBookIndexBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_reference_english_book_index_binding is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSCENEIMGDEF: {
        if ("layout/layout_scene_img_def_0".equals(tag)) {
          return new LayoutSceneImgDefBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_scene_img_def is invalid. Received: ", tag));
      }
      // The only landscape check in the class. "layout-land/layout_share_chanel_0" gives
      // LayoutShareChanelBindingLandImpl and the plain tag gives LayoutShareChanelBindingImpl.
      case  LAYOUT_LAYOUTSHARECHANEL: {
        if ("layout-land/layout_share_chanel_0".equals(tag)) {
          return new LayoutShareChanelBindingLandImpl(component, view);
        }
        if ("layout/layout_share_chanel_0".equals(tag)) {
          return new LayoutShareChanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_share_chanel is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSTUDYPROGRESSBAR: {
        if ("layout/layout_study_progress_bar_0".equals(tag)) {
          return new LayoutStudyProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_study_progress_bar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTABDROPPOPWINDOW: {
        if ("layout/layout_tab_drop_popwindow_0".equals(tag)) {
          return new LayoutTabDropPopwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_tab_drop_popwindow is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_toolbar is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTOOLBARBDD: {
        if ("layout/layout_toolbar_bdd_0".equals(tag)) {
          return new LayoutToolbarBddBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_toolbar_bdd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTRANSLATIONRECOMMENDWORDHEADER: {
        if ("layout/layout_translation_recommend_word_header_0".equals(tag)) {
          return new LayoutTranslationRecommendWordHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_translation_recommend_word_header is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTUPGRADEBANNER: {
        if ("layout/layout_upgrade_banner_0".equals(tag)) {
          return new LayoutUpgradeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_upgrade_banner is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTUSERINFOCHIPITEM: {
        if ("layout/layout_user_info_chip_item_0".equals(tag)) {
          return new LayoutUserInfoChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_user_info_chip_item is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTVERSIONUPGRADEDIALOG: {
        if ("layout/layout_version_upgrade_dialog_0".equals(tag)) {
          return new LayoutVersionUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_version_upgrade_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWEBSETTINGDRAGABLETITLE: {
        if ("layout/layout_web_setting_dragable_title_0".equals(tag)) {
          return new LayoutWebSettingDragableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_web_setting_dragable_title is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWEBSETTINGV5: {
        if ("layout/layout_web_setting_v5_0".equals(tag)) {
          return new LayoutWebSettingV5BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_web_setting_v5 is invalid. Received: ", tag));
      }
      // Ids 220, 221 and 222 each accept just their own bd, bdd or vb tag.
      case  LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBD: {
        if ("layout/layout_word_discrimination_search_bd_0".equals(tag)) {
          return new LayoutWordDiscriminationSearchBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_word_discrimination_search_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHBDD: {
        if ("layout/layout_word_discrimination_search_bdd_0".equals(tag)) {
          return new LayoutWordDiscriminationSearchBddBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_word_discrimination_search_bdd is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWORDDISCRIMINATIONSEARCHVB: {
        if ("layout/layout_word_discrimination_search_vb_0".equals(tag)) {
          return new LayoutWordDiscriminationSearchVbBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_word_discrimination_search_vb is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTWORDHEADERBD: {
        if ("layout/layout_word_header_bd_0".equals(tag)) {
          return new LayoutWordHeaderBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for layout_word_header_bd is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHHISTORYFRAGMENT: {
        if ("layout/search_history_fragment_0".equals(tag)) {
          return new SearchHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for search_history_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHHISTORYHEADERLAYOUT: {
        if ("layout/search_history_header_layout_0".equals(tag)) {
          return new SearchHistoryHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for search_history_header_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHHISTORYV5FRAGMENT: {
        if ("layout/search_history_v5_fragment_0".equals(tag)) {
          return new SearchHistoryV5FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for search_history_v5_fragment is invalid. Received: ", tag));
      }
      // Id 227, the highest internal id and the last case in the class.
      case  LAYOUT_VIEWTESTKEYBOARD: {
        if ("layout/view_test_keyboard_0".equals(tag)) {
          return new ViewTestKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringConcat.concat("The tag for view_test_keyboard is invalid. Received: ", tag));
      }
    }
    // Reached only when the id has no case. Through getDataBinder that can happen only if a future
    // id from 228 to 250 is routed here before its case is added.
    return null;
  }

  /**
   * Resolves a single-root layout to its binding in four steps. It turns the resource id into an
   * internal id, insists on a tag, picks the method holding that id's group, and lets that method
   * match the tag. Layouts this module does not know yield null rather than an exception. Known
   * layouts with a bad or missing tag throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, which the next check
    // reads as "not handled here".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the case code never has to handle a null tag.
      // Only known layouts get this exception; an unknown layout with a null tag simply returns
      // null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50 per lookup method
      int net = (internalId - 1) / 50;
      // For ids 1 to 227 the group is always 0 to 4. There is no default, so a group of 5 or more
      // would skip every case and end at the null return.
      switch(net) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles the multi-root form. A null or empty array returns null at once. For a known layout,
   * the first view must carry a tag or a RuntimeException is thrown. None of this module's layouts
   * is built from a view array, so every path that does not throw ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length test must follow the null test. The short-circuit || stops views.length from
    // being read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected. Tags on the other views of the array play no part.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id. Both a null tag and an unknown tag
   * yield 0, the same "not found" value the id lookups use. Variant tags resolve to one id:
   * "layout/fragment_home_main_evolve_0" and "layout-w600dp/fragment_home_main_evolve_0" both
   * return R.layout.fragment_home_main_evolve.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap permits a null key, so without this early return a null tag would be looked up as a
    // key rather than rejected up front.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded by the null test, so a missing tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id, for example 79 gives "vm" and 0 gives "_all".
   * SparseArray.get returns null for any id outside 0 to 84.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with a fresh instance of each of the four other modules' mappers on every
   * call. The list is sized 4 for exactly those entries. These are the mappers consulted next to
   * this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first. The other three entries are mappers of
    // further modules in the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welderex.collection.DataBinderMapperImpl());
    result.add(new com.welderex.lib.commonbase.DataBinderMapperImpl());
    result.add(new com.welderex.lib.welderex_lib_ocr_recognition.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from binding-variable id to variable name. As a nested class it is initialised only
   * when its table is first touched, not when the outer mapper loads.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 85 matches the 85 puts below, which cover the ids 0 to 84 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(85);

    static {
      // Id 0 holds "_all", the name the data-binding library uses for the "all properties" id.
      sKeys.put(0, "_all");
      // "Text" here at id 1 and "text" at id 70 are distinct names with distinct ids. Names are
      // compared case-sensitively, so neither stands for the other.
      sKeys.put(1, "Text");
      sKeys.put(2, "adapter");
      sKeys.put(3, "allCount");
      sKeys.put(4, "allTimes");
      sKeys.put(5, "allTimesUnit");
      sKeys.put(6, "alldone");
      sKeys.put(7, "answer");
      sKeys.put(8, "auth");
      sKeys.put(9, "bgColor");
      sKeys.put(10, "check");
      sKeys.put(11, "checked");
      sKeys.put(12, "childAdapter");
      sKeys.put(13, "click");
      sKeys.put(14, "collect");
      sKeys.put(15, "config");
      sKeys.put(16, "content");
      sKeys.put(17, "correct");
      sKeys.put(18, "count");
      sKeys.put(19, "darkSearchBox");
      sKeys.put(20, "data");
      sKeys.put(21, "days");
      sKeys.put(22, "defText");
      sKeys.put(23, "draghelper");
      sKeys.put(24, "enable");
      sKeys.put(25, "exampleAdapter");
      sKeys.put(26, "expand");
      sKeys.put(27, "fulu");
      sKeys.put(28, "gradeAdapter");
      sKeys.put(29, "head");
      sKeys.put(30, "highlevel");
      sKeys.put(31, "icon");
      sKeys.put(32, "imgAdapter");
      sKeys.put(33, "index");
      sKeys.put(34, "info");
      sKeys.put(35, "isLast");
      sKeys.put(36, "itemClick");
      sKeys.put(37, "languageType");
      sKeys.put(38, "lastPhase");
      sKeys.put(39, "leftAdapter");
      sKeys.put(40, "majorAdapter");
      sKeys.put(41, "markClick");
      sKeys.put(42, "msg");
      sKeys.put(43, "name");
      sKeys.put(44, "option");
      sKeys.put(45, "parentVm");
      sKeys.put(46, "passed");
      sKeys.put(47, "percent");
      sKeys.put(48, "phase");
      sKeys.put(49, "pos");
      sKeys.put(50, "pronAdapter");
      sKeys.put(51, "result");
      sKeys.put(52, "resultCheck");
      sKeys.put(53, "right");
      sKeys.put(54, "roleAdapter");
      sKeys.put(55, "select");
      sKeys.put(56, "selectMode");
      sKeys.put(57, "selected");
      sKeys.put(58, "selection");
      sKeys.put(59, "showDef");
      sKeys.put(60, "showFive");
      sKeys.put(61, "showFour");
      sKeys.put(62, "showOne");
      sKeys.put(63, "showThree");
      sKeys.put(64, "star");
      sKeys.put(65, "stars");
      sKeys.put(66, "starsGet");
      sKeys.put(67, "starsNew");
      sKeys.put(68, "strokeColor");
      sKeys.put(69, "subMsg");
      // Lower-case "text" at id 70. It is separate from "Text" at id 1.
      sKeys.put(70, "text");
      sKeys.put(71, "textColor");
      sKeys.put(72, "title");
      sKeys.put(73, "todayCount");
      sKeys.put(74, "toolbarConfig");
      sKeys.put(75, "toolbarConfigData");
      sKeys.put(76, "translate");
      sKeys.put(77, "underLine");
      sKeys.put(78, "unit");
      sKeys.put(79, "vm");
      sKeys.put(80, "whMode");
      sKeys.put(81, "word");
      sKeys.put(82, "wordAdapter");
      sKeys.put(83, "wordUnderlineAdapter");
      // Id 84 is the last entry. A new variable name would take 85, and the capacity above would
      // then be one short, which only costs a resize.
      sKeys.put(84, "wrong");
    }
  }

  /**
   * Lookup from root tag string to layout resource id, used by getLayoutId. A layout with a
   * variant has two keys that share one value. The direct puts in the block show the key as the
   * tag and the value as the layout id.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The calls below pass 234 tag strings in all: 24 through direct puts and 210 through the 105
     * putPair calls. This equals 227 layouts plus the seven layouts that carry a second tag (six
     * w600dp, one landscape).
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(234);

    static {
      // Each putPair call receives two layout ids and two tags, in the order id, map, tag, id,
      // tag. How they are stored is decided inside ComposeUtils.putPair. Every tag here must
      // equal, character for character, the string tested in the matching case of the
      // internalGetViewDataBinding methods.
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_activate_by_code, sKeys, "layout/activity_activate_by_code_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_appendix_web_layout, "layout/activity_appendix_web_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_chinese_challenge, sKeys, "layout/activity_chinese_challenge_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview, "layout/activity_clean_webview_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview_binding, sKeys, "layout/activity_clean_webview_binding_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collection_word_layout, "layout/activity_collection_word_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_finish, sKeys, "layout/activity_common_dictation_finish_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_play_bd, "layout/activity_common_dictation_play_bd_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_selection, sKeys, "layout/activity_common_dictation_selection_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_detail_explain_web, "layout/activity_detail_explain_web_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word, sKeys, "layout/activity_dictation_add_word_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_add_word_custom, "layout/activity_dictation_add_word_custom_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_home_source, sKeys, "layout/activity_dictation_home_source_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_main, "layout/activity_dictation_main_0");
      // Direct puts are used for this run, which includes the two activity_dictation_select_model
      // tags.
      sKeys.put("layout/activity_dictation_play_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_play);
      sKeys.put("layout/activity_dictation_select_model_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_select_model);
      // The w600dp tag maps to the same resource id as the plain tag above. getLayoutId therefore
      // cannot tell variants apart; only getDataBinder does, through the tag.
      sKeys.put("layout-w600dp/activity_dictation_select_model_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_select_model);
      sKeys.put("layout/activity_dictation_word_list_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_dictation_word_list);
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_exam_start_split, sKeys, "layout/activity_exam_start_split_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_fulu_ckxx, "layout/activity_fulu_ckxx_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_fulu_classify, sKeys, "layout/activity_fulu_classify_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_fulu_single_list, "layout/activity_fulu_single_list_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_fulu_study, sKeys, "layout/activity_fulu_study_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_fulu_tabs_modules, "layout/activity_fulu_tabs_modules_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_index_v5, sKeys, "layout/activity_index_v5_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_jycc_suggestion, "layout/activity_jycc_suggestion_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_layout_voice_follow_reading, sKeys, "layout/activity_layout_voice_follow_reading_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_book_select, "layout/activity_listen_book_select_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_bookshelf, sKeys, "layout/activity_listen_bookshelf_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_start_split, "layout/activity_listen_start_split_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_train_result, sKeys, "layout/activity_listen_train_result_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_training, "layout/activity_listen_training_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_microlesson_index_bd, sKeys, "layout/activity_microlesson_index_bd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_microlesson_index_compose, "layout/activity_microlesson_index_compose_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_module_autoplay, sKeys, "layout/activity_module_autoplay_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_my_collection, "layout/activity_my_collection_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_bookshelf, sKeys, "layout/activity_read_bookshelf_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_flutter_content, "layout/activity_read_flutter_content_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_traning_content, sKeys, "layout/activity_read_traning_content_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_reading_result, "layout/activity_reading_result_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_review_study, sKeys, "layout/activity_review_study_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_scene_image_show, "layout/activity_scene_image_show_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_school_books, sKeys, "layout/activity_school_books_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_timestamp_webview, "layout/activity_timestamp_webview_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_user_info_collect, sKeys, "layout/activity_user_info_collect_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_binding, "layout/activity_video_microlesson_binding_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_tabs_layout, sKeys, "layout/activity_video_microlesson_tabs_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_wenku_book_detail, "layout/activity_wenku_book_detail_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_discrimination, sKeys, "layout/activity_word_discrimination_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam, "layout/activity_word_exam_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam_v7, sKeys, "layout/activity_word_exam_v7_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_v5_search, "layout/activity_word_v5_search_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_edit_fragment, sKeys, "layout/collection_substance_edit_fragment_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.common_dialog_layout, "layout/common_dialog_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.common_image_dialog_layout, sKeys, "layout/common_image_dialog_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_category_layout_bd, "layout/dialog_study_web_setting_category_layout_bd_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_content_layout, sKeys, "layout/dialog_study_web_setting_content_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_study_web_setting_layout, "layout/dialog_study_web_setting_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_tikuzhan_ad_popup, sKeys, "layout/dialog_tikuzhan_ad_popup_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_home_content, "layout/fragment_ai_home_content_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_autoplay_word_page, sKeys, "layout/fragment_autoplay_word_page_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_history, "layout/fragment_bottom_history_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_index, sKeys, "layout/fragment_bottom_index_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_suggestion, "layout/fragment_bottom_suggestion_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_list, sKeys, "layout/fragment_collection_list_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web, "layout/fragment_content_page_web_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web_bg, sKeys, "layout/fragment_content_page_web_bg_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_content_page_web_card, "layout/fragment_content_page_web_card_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_create_book_plan, sKeys, "layout/fragment_create_book_plan_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_detail_explain, "layout/fragment_detail_explain_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_detail_v5_web, sKeys, "layout/fragment_detail_v5_web_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_book_version_select, "layout/fragment_dialog_book_version_select_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_common_dictation_type, sKeys, "layout/fragment_dialog_common_dictation_type_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_plain_text_display, "layout/fragment_dialog_plain_text_display_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_quiz_select_setting, sKeys, "layout/fragment_dialog_quiz_select_setting_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dict_index, "layout/fragment_dict_index_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_detail_card, sKeys, "layout/fragment_exam_detail_card_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_multi_input, "layout/fragment_exam_multi_input_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_selections, sKeys, "layout/fragment_exam_selections_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_word_detail, "layout/fragment_exam_word_detail_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_fulu_ckxx_list, sKeys, "layout/fragment_fulu_ckxx_list_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_fulu_content_list, "layout/fragment_fulu_content_list_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_fulu_image, sKeys, "layout/fragment_fulu_image_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_fulu_index, "layout/fragment_fulu_index_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_fulu_study, sKeys, "layout/fragment_fulu_study_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_global_search_suggestion, "layout/fragment_global_search_suggestion_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_column_layout, sKeys, "layout/fragment_home_column_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_column_layout_v7, "layout/fragment_home_column_layout_v7_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_fulu_list, sKeys, "layout/fragment_home_fulu_list_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_index_content, "layout/fragment_home_index_content_0");
      // Seven direct puts cover the home layouts. Evolve, navigation and splitable each contribute
      // a plain and a w600dp key; study has only a plain key.
      sKeys.put("layout/fragment_home_main_evolve_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_evolve);
      sKeys.put("layout-w600dp/fragment_home_main_evolve_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_evolve);
      // Navigation is listed w600dp first. In a HashMap the order of insertion does not affect
      // lookups.
      sKeys.put("layout-w600dp/fragment_home_main_navigation_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_navigation);
      sKeys.put("layout/fragment_home_main_navigation_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_navigation);
      sKeys.put("layout/fragment_home_main_splitable_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_splitable);
      sKeys.put("layout-w600dp/fragment_home_main_splitable_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_splitable);
      sKeys.put("layout/fragment_home_main_study_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_study);
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_v6_layout, sKeys, "layout/fragment_home_main_v6_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_module_group, "layout/fragment_home_module_group_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_module_memorize_word, sKeys, "layout/fragment_home_module_memorize_word_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_more_learn_layout_bd, "layout/fragment_home_more_learn_layout_bd_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_tab, sKeys, "layout/fragment_home_tab_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_index_v5_categorys, "layout/fragment_index_v5_categorys_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_index_v5_marks, sKeys, "layout/fragment_index_v5_marks_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_index_v5_words, "layout/fragment_index_v5_words_0");
      // Only the plain vip-member tag is listed for this layout. The v7 layout on the next two
      // lines has both a w600dp and a plain key.
      sKeys.put("layout/fragment_layout_vip_member_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member);
      sKeys.put("layout-w600dp/fragment_layout_vip_member_v7_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member_v7);
      sKeys.put("layout/fragment_layout_vip_member_v7_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member_v7);
      sKeys.put("layout/fragment_listen_task_four_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_listen_task_four);
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_listen_task_four_result_dialog, sKeys, "layout/fragment_listen_task_four_result_dialog_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_listen_task_one, "layout/fragment_listen_task_one_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_listen_task_six, sKeys, "layout/fragment_listen_task_six_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_listen_task_six_result_dialog, "layout/fragment_listen_task_six_result_dialog_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_memorize_center, sKeys, "layout/fragment_memorize_center_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_microlessons_list, "layout/fragment_microlessons_list_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_pad_left_home, sKeys, "layout/fragment_pad_left_home_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_question_result_dialog, "layout/fragment_read_question_result_dialog_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_bottom_dialog, sKeys, "layout/fragment_read_task_bottom_dialog_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_five, "layout/fragment_read_task_five_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_four, sKeys, "layout/fragment_read_task_four_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_one, "layout/fragment_read_task_one_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_six, sKeys, "layout/fragment_read_task_six_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_three, "layout/fragment_read_task_three_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_two, sKeys, "layout/fragment_read_task_two_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_two_result_dialog, "layout/fragment_read_task_two_result_dialog_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_recycler, sKeys, "layout/fragment_recycler_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_select, "layout/fragment_school_book_select_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_select_dialog, sKeys, "layout/fragment_school_book_select_dialog_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_units, "layout/fragment_school_book_units_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_words, sKeys, "layout/fragment_school_book_words_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_unit_pad, "layout/fragment_school_unit_pad_0");
      // The scrollable-container layout's two tags both resolve to
      // R.layout.fragment_scrollable_container.
      sKeys.put("layout/fragment_scrollable_container_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_scrollable_container);
      sKeys.put("layout-w600dp/fragment_scrollable_container_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_scrollable_container);
      sKeys.put("layout/fragment_search_pad_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_search_pad);
      sKeys.put("layout/fragment_simple_compose_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_simple_compose);
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_simple_nested_compose, sKeys, "layout/fragment_simple_nested_compose_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_single_bihua_web, "layout/fragment_single_bihua_web_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_source_list_teacher, sKeys, "layout/fragment_source_list_teacher_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_suggest_viewpager, "layout/fragment_suggest_viewpager_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_suggestion, sKeys, "layout/fragment_suggestion_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_suggestion_hybrid, "layout/fragment_suggestion_hybrid_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_tab_mine, sKeys, "layout/fragment_tab_mine_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_task_five_show_answer, "layout/fragment_task_five_show_answer_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translation, sKeys, "layout/fragment_translation_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_video_microlesson_list, "layout/fragment_video_microlesson_list_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_web_clean_layout, sKeys, "layout/fragment_web_clean_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_word_detail_v5, "layout/fragment_word_detail_v5_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_worklist_parent, sKeys, "layout/fragment_worklist_parent_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.header_dict_main, "layout/header_dict_main_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_column_item_characteristic_layout_bd, sKeys, "layout/home_column_item_characteristic_layout_bd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_analyze_layout, "layout/home_study_columns_item_daily_analyze_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_explorer_layout, sKeys, "layout/home_study_columns_item_daily_explorer_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_sentence_layout, "layout/home_study_columns_item_daily_sentence_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_tikuzhan_layout, sKeys, "layout/home_study_columns_item_daily_tikuzhan_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_translate_layout, "layout/home_study_columns_item_daily_translate_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_usage_layout, sKeys, "layout/home_study_columns_item_daily_usage_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_word_layout, "layout/home_study_columns_item_daily_word_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_illustrate_word_layout, sKeys, "layout/home_study_columns_item_illustrate_word_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_ckxx_layout, "layout/item_fulu_ckxx_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index, sKeys, "layout/item_fulu_index_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index_layout, "layout/item_fulu_index_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_history, sKeys, "layout/item_history_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_pager, "layout/item_layout_translation_pager_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_word_en, sKeys, "layout/item_layout_translation_word_en_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_voice_follow_reading, "layout/item_layout_voice_follow_reading_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_word_show_multi_chn, sKeys, "layout/item_layout_word_show_multi_chn_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_microlesson_banner_layout, "layout/item_microlesson_banner_layout_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_search_result, sKeys, "layout/item_search_result_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_detail_pos, "layout/item_word_detail_pos_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_index_v5, sKeys, "layout/item_word_index_v5_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_word_page_indicator, "layout/item_word_page_indicator_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_empty, sKeys, "layout/layout_binding_empty_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar, "layout/layout_binding_toolbar_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_plan_duration_item, sKeys, "layout/layout_book_plan_duration_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_unit_item, "layout/layout_book_unit_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_unit_thin_item, sKeys, "layout/layout_book_unit_thin_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_version_item, "layout/layout_book_version_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_words_item, sKeys, "layout/layout_book_words_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_dictation_setting, "layout/layout_dialog_dictation_setting_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_reading_first, sKeys, "layout/layout_dialog_reading_first_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua, "layout/layout_dialog_web_bihua_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_web_bihua_pager, sKeys, "layout/layout_dialog_web_bihua_pager_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_word_show_chn, "layout/layout_dialog_word_show_chn_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_discrimination_item, sKeys, "layout/layout_discrimination_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_all_done_dialog, "layout/layout_exam_all_done_dialog_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_example_single, sKeys, "layout/layout_exam_example_single_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_selection_chip, "layout/layout_exam_selection_chip_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_setting_dialog, sKeys, "layout/layout_exam_setting_dialog_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_split_phase_item, "layout/layout_exam_split_phase_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner, sKeys, "layout/layout_home_banner_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd, "layout/layout_home_banner_bd_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_suggest_bd, sKeys, "layout/layout_home_suggest_bd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_category_item, "layout/layout_index_category_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_fulu_header, sKeys, "layout/layout_index_fulu_header_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_mark_item, "layout/layout_index_mark_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_v5_header, sKeys, "layout/layout_index_v5_header_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_input_underline_item, "layout/layout_input_underline_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_list_empty, sKeys, "layout/layout_list_empty_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_question_choice_item, "layout/layout_listen_question_choice_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_result_content, sKeys, "layout/layout_listen_result_content_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_split_phase_item, "layout/layout_listen_split_phase_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_task_type_four, sKeys, "layout/layout_listen_task_type_four_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_task_type_one, "layout/layout_listen_task_type_one_0");
      // The first id passed here comes from com.mobile.auth.R, matching the external key used for
      // id 198 in INTERNAL_LAYOUT_ID_LOOKUP. The tag "layout/layout_loading_0" therefore leads
      // back to that class's value.
      ComposeUtils.putPair(com.mobile.auth.R.layout.layout_loading, sKeys, "layout/layout_loading_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading_binding, "layout/layout_loading_binding_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_multi_image_item, sKeys, "layout/layout_multi_image_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header, "layout/layout_parse_header_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header_bd, sKeys, "layout/layout_parse_header_bd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_read_plan_item, "layout/layout_read_plan_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_read_question_choice_item, sKeys, "layout/layout_read_question_choice_item_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_read_question_input_item, "layout/layout_read_question_input_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_reading_result_content, sKeys, "layout/layout_reading_result_content_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_reference_english_book_index_binding, "layout/layout_reference_english_book_index_binding_0");
      sKeys.put("layout/layout_scene_img_def_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_scene_img_def);
      // The single landscape tag. It maps to the same resource id as the plain
      // "layout/layout_share_chanel_0" on the next line.
      sKeys.put("layout-land/layout_share_chanel_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_share_chanel);
      sKeys.put("layout/layout_share_chanel_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_share_chanel);
      sKeys.put("layout/layout_study_progress_bar_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_study_progress_bar);
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow, sKeys, "layout/layout_tab_drop_popwindow_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar, "layout/layout_toolbar_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd, sKeys, "layout/layout_toolbar_bdd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_recommend_word_header, "layout/layout_translation_recommend_word_header_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_upgrade_banner, sKeys, "layout/layout_upgrade_banner_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_user_info_chip_item, "layout/layout_user_info_chip_item_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_version_upgrade_dialog, sKeys, "layout/layout_version_upgrade_dialog_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_dragable_title, "layout/layout_web_setting_dragable_title_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_v5, sKeys, "layout/layout_web_setting_v5_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bd, "layout/layout_word_discrimination_search_bd_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bdd, sKeys, "layout/layout_word_discrimination_search_bdd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_vb, "layout/layout_word_discrimination_search_vb_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_header_bd, sKeys, "layout/layout_word_header_bd_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_fragment, "layout/search_history_fragment_0");
      ComposeUtils.putPair(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_header_layout, sKeys, "layout/search_history_header_layout_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_v5_fragment, "layout/search_history_v5_fragment_0");
      // Last tag, added with a direct put. A new layout's tag or tags must be added in this block
      // as well, or getLayoutId returns 0 for them.
      sKeys.put("layout/view_test_keyboard_0", cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.view_test_keyboard);
    }
  }
}
