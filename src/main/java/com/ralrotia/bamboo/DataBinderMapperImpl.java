/*
 * Maps layout resources to the data binding classes that wrap their root views, answering the
 * androidx data binding library's calls to getLayoutId, getDataBinder and convertBrIdToString. A
 * layout resource id is first turned into a small internal id from 1 to 106 through layoutIds.
 * getDataBinder then picks one of three createBindingsGroup methods by the block of fifty that id
 * falls in, and that method checks the root view's tag before constructing the binding. The tag
 * strings also key layoutTags for getLayoutId, and BrIdHolder names the bindable properties. Every
 * table is filled once in a static initialiser and only read after that.
 */
package com.ralrotia.bamboo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.databinding.MessageListBinding;
import com.ralrotia.bamboo.databinding.SelfListBinding;
import com.ralrotia.bamboo.databinding.ContentCopyableBinding;
import com.ralrotia.bamboo.databinding.RecentBuyBinding;
import com.ralrotia.bamboo.databinding.CollectBinding;
import com.ralrotia.bamboo.databinding.TraitRarityBinding;
import com.ralrotia.bamboo.databinding.LoadingPagBinding;
import com.ralrotia.bamboo.databinding.MainPagerBinding;
import com.ralrotia.bamboo.databinding.SettingBinding;
import com.ralrotia.bamboo.databinding.CommItemBinding;
import com.ralrotia.bamboo.databinding.GoodsDetailBinding;
import com.ralrotia.bamboo.databinding.CreateWalletBinding;
import com.ralrotia.bamboo.databinding.HomeItemBinding;
import com.ralrotia.bamboo.databinding.CardInfoBindingImpl;
import com.ralrotia.bamboo.databinding.HomeBottomTabsBindingImpl;
import com.ralrotia.bamboo.databinding.VerityPasswordBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsDetailBindingImpl;
import com.ralrotia.bamboo.databinding.SettingDetailBindingImpl;
import com.ralrotia.bamboo.databinding.ViewOnlyBindingImpl;
import com.ralrotia.bamboo.databinding.ItemIconTextBindingImpl;
import com.ralrotia.bamboo.databinding.LayoutOnlyBindingImpl;
import com.ralrotia.bamboo.databinding.WalletVerifyBindingImpl;
import com.ralrotia.bamboo.databinding.TitleRuleBindingImpl;
import com.ralrotia.bamboo.databinding.MiddleTextItemBindingImpl;
import com.ralrotia.bamboo.databinding.WebViewBindingImpl;
import com.ralrotia.bamboo.databinding.TitleBarImageBinding;
import com.ralrotia.bamboo.databinding.SharePreviewBinding;
import com.ralrotia.bamboo.databinding.GoodsItemBinding;
import com.ralrotia.bamboo.databinding.OfficialTagBinding;
import com.ralrotia.bamboo.databinding.UserInfoBinding;
import com.ralrotia.bamboo.databinding.UserProtocolBinding;
import com.ralrotia.bamboo.databinding.DialogPrivacyReqBindingImpl;
import com.ralrotia.bamboo.databinding.DialogBottomSelectBinding;
import com.ralrotia.bamboo.databinding.FragmentGoodsMainBinding;
import com.ralrotia.bamboo.databinding.FragmentTransactionPasswordBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsDetailItemBinding;
import com.ralrotia.bamboo.databinding.GoodsVideoItemBinding;
import com.ralrotia.bamboo.databinding.SelfInfoItemBinding;
import com.ralrotia.groupx.usermodule.databinding.LayoutLoginVerityBindingImpl;
import com.ralrotia.bamboo.databinding.OperationAreaBinding;
import com.ralrotia.bamboo.databinding.RowTitleContentBinding;
import com.ralrotia.bamboo.databinding.ShareDialogBinding;
import com.ralrotia.bamboo.databinding.VideoPlayBinding;
import com.ralrotia.bamboo.databinding.VideoPlayerBinding;
import com.ralrotia.bamboo.databinding.UnityBinding;
import com.ralrotia.bamboo.databinding.DescriptionBinding;
import com.ralrotia.bamboo.databinding.TextFrameBinding;
import com.ralrotia.bamboo.databinding.SettingItemBinding2;
import com.ralrotia.bamboo.databinding.CardMenuBinding;
import com.ralrotia.bamboo.databinding.WalletBindPhoneBinding;
import com.ralrotia.bamboo.databinding.TradeListBinding;
import com.ralrotia.bamboo.databinding.DialogCancelBinding;
import com.ralrotia.bamboo.databinding.UserPhoneChangeBindingImpl;
import com.ralrotia.bamboo.databinding.DetailListBinding;
import com.ralrotia.bamboo.databinding.LoadingTextBindingImpl;
import com.ralrotia.bamboo.databinding.SettingItemBindingImpl;
import com.ralrotia.bamboo.databinding.ErrorViewBindingImpl;
import com.ralrotia.bamboo.databinding.DialogContactUsBindingImpl;
import com.ralrotia.bamboo.databinding.UpgradeDialogBindingImpl;
import com.ralrotia.bamboo.databinding.UserInfoEditBindingImpl;
import com.ralrotia.bamboo.databinding.WalletDetailBinding;
import com.ralrotia.bamboo.databinding.TitleContentBinding;
import com.ralrotia.bamboo.databinding.ClickableTextBinding;
import com.ralrotia.bamboo.databinding.TestBinding;
import com.ralrotia.bamboo.databinding.PasswordEditBinding;
import com.ralrotia.bamboo.databinding.BrandDialogBinding;
import com.ralrotia.bamboo.databinding.ChooseItemBindingImpl;
import com.ralrotia.bamboo.databinding.ArGuideBindingImpl;
import com.ralrotia.bamboo.databinding.PresentBindingImpl;
import com.ralrotia.bamboo.databinding.BannerBindingImpl;
import com.ralrotia.bamboo.databinding.IconNameBindingImpl;
import com.ralrotia.bamboo.databinding.ItemPriceCardBinding;
import com.ralrotia.bamboo.databinding.InputFieldBinding;
import com.ralrotia.bamboo.databinding.VerifyCodeBinding;
import com.ralrotia.bamboo.databinding.ChangePasswordVerifyBindingImpl;
import com.ralrotia.bamboo.databinding.RefreshRecyclerBinding;
import com.ralrotia.bamboo.databinding.ImageTextItemBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsMainImageBinding;
import com.ralrotia.bamboo.databinding.PlainLinearBinding;
import com.ralrotia.bamboo.databinding.WalletItemBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsPresentBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsExchangeBindingImpl;
import com.ralrotia.bamboo.databinding.DetailBindingImpl;
import com.ralrotia.bamboo.databinding.LoginBindingImpl;
import com.ralrotia.bamboo.databinding.FeatureListBinding;
import com.ralrotia.bamboo.databinding.GoodsActionBinding;
import com.ralrotia.bamboo.databinding.GoodsIconBinding;
import com.ralrotia.bamboo.databinding.PagBannerBinding;
import com.ralrotia.bamboo.databinding.GoodsCollectCardBinding;
import com.ralrotia.bamboo.databinding.TechDialogBinding;
import com.ralrotia.bamboo.databinding.CollectCardBindingImpl;
import com.ralrotia.bamboo.databinding.LoginVerityCodeBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsMessageItemBindingImpl;
import com.ralrotia.bamboo.databinding.GoodsMainSeriesBinding;
import com.ralrotia.bamboo.databinding.UserSelfStatusBinding;
import com.ralrotia.bamboo.databinding.LayoutBaseShareV2BindingImpl;
import com.ralrotia.bamboo.databinding.SharePosterBinding;
import com.ralrotia.bamboo.databinding.PurchaseDialogBinding;
import com.ralrotia.bamboo.databinding.TitleBarImageBindingImpl;
import com.ralrotia.bamboo.databinding.LoginPhoneBindingImpl;
import com.ralrotia.bamboo.databinding.TradeHistoryBindingImpl;
import com.ralrotia.bamboo.databinding.DetailListBindingImpl;
import com.ralrotia.bamboo.databinding.SupportLogoBindingImpl;
import com.ralrotia.bamboo.databinding.LayoutCrossToastBindingImpl;
import com.ralrotia.bamboo.databinding.FeedbackOptionsBindingImpl;
import com.ralrotia.bamboo.databinding.ItemUserInfoBinding;
import com.ralrotia.bamboo.databinding.ItemTradeInfoBinding;
import com.tencent.bamboo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper holds no instance state, so any number of instances behave the same: all lookups go
 * through static tables. Adding a layout touches four places that must agree: a new LAYOUT_
 * constant with the next free number, a layoutIds entry, a layoutTags entry, and a case in the
 * group method chosen by (id - 1) / 50. If any one is missing, that layout either yields null from
 * getDataBinder or throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads 0 as "not a layout of this mapper". Keeping the numbers contiguous is what
   * lets the divide-by-fifty step in getDataBinder send each id to exactly one group method.
   */
  private static final int LAYOUT_ACTIVITYCOLLECTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_DIALOGBOTTOMSELECT = 4;

  private static final int LAYOUT_DIALOGCENTERCOMMON = 5;

  private static final int LAYOUT_DIALOGCOLLECTTRADEHISTORY = 6;

  private static final int LAYOUT_DIALOGCONTACTUS = 7;

  private static final int LAYOUT_DIALOGGOODSBRANDPROCTECT = 8;

  private static final int LAYOUT_DIALOGGOODSEXCHANGE = 9;

  private static final int LAYOUT_DIALOGGOODSEXCHANGESUCCESSV2 = 10;

  private static final int LAYOUT_DIALOGGOODSNFTINFO = 11;

  private static final int LAYOUT_DIALOGGOODSRECENTPURCHASE = 12;

  private static final int LAYOUT_DIALOGNFTPRESNTUSER = 13;

  private static final int LAYOUT_DIALOGPAYLOADING = 14;

  private static final int LAYOUT_DIALOGPAYPASSWORD = 15;

  private static final int LAYOUT_DIALOGPRESENTCONDITIONDISSATISFY = 16;

  private static final int LAYOUT_DIALOGPRIVACYREQ = 17;

  /**
   * This id stands for one resource that has two tag variants, a default one and a landscape one.
   * Both variants share this single internal id, and createBindingsGroup1 tells them apart by the
   * tag string alone.
   */
  private static final int LAYOUT_DIALOGSHARE3DROOM = 18;

  private static final int LAYOUT_DIALOGSIMPLECOMPLIANCEAUTHORIZATION = 19;

  private static final int LAYOUT_DIALOGUPGRADETIP = 20;

  private static final int LAYOUT_FRAGMENTARGUIDE = 21;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDVERIFY = 22;

  private static final int LAYOUT_FRAGMENTCOLLECTDETAIL = 23;

  private static final int LAYOUT_FRAGMENTCOLLECTHEADER = 24;

  /**
   * Ids 1 to 50 are handled by createBindingsGroup1, so this constant and its neighbours must keep
   * a case there; moving a number across the 50 boundary would also move its case to another group
   * method.
   */
  private static final int LAYOUT_FRAGMENTCOLLECTIMAGEDETAIL = 25;

  private static final int LAYOUT_FRAGMENTCOLLECTMESSAGE = 26;

  private static final int LAYOUT_FRAGMENTCOLLECTVIDEODETAIL = 27;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 28;

  private static final int LAYOUT_FRAGMENTGOODSIMAGEDETAIL = 29;

  private static final int LAYOUT_FRAGMENTGOODSMAIN = 30;

  private static final int LAYOUT_FRAGMENTGOODSVIDEODETAIL = 31;

  private static final int LAYOUT_FRAGMENTIDENTITYVERIFY = 32;

  private static final int LAYOUT_FRAGMENTINFOEDIT = 33;

  private static final int LAYOUT_FRAGMENTNFTPRESENT = 34;

  private static final int LAYOUT_FRAGMENTOTHERPROFILE = 35;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 36;

  private static final int LAYOUT_FRAGMENTPHONEVERITY = 37;

  private static final int LAYOUT_FRAGMENTQUICKLOGIN = 38;

  private static final int LAYOUT_FRAGMENTSELF = 39;

  private static final int LAYOUT_FRAGMENTSETTING = 40;

  private static final int LAYOUT_FRAGMENTSETTINGDETAIL = 41;

  private static final int LAYOUT_FRAGMENTSHAREGOODS = 42;

  private static final int LAYOUT_FRAGMENTTRANSACTIONPASSWORD = 43;

  private static final int LAYOUT_FRAGMENTUNITYDETAIL = 44;

  private static final int LAYOUT_FRAGMENTUSERPHONECHANGEMAIN = 45;

  private static final int LAYOUT_FRAGMENTWALLETDETAIL = 46;

  private static final int LAYOUT_ITEMBASESHARE = 47;

  private static final int LAYOUT_ITEMBASESHAREV2 = 48;

  private static final int LAYOUT_ITEMCOLLECTFEATUREINFO = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 is 0, so getDataBinder sends it to
   * createBindingsGroup1, where its case is the final one.
   */
  private static final int LAYOUT_ITEMCOLLECTMESSAGE = 50;

  /**
   * First id of the second block: (51 - 1) / 50 is 1, so getDataBinder sends it to
   * createBindingsGroup2, whose first case it is.
   */
  private static final int LAYOUT_ITEMCOLLECTTRADEHISTORYINFO = 51;

  private static final int LAYOUT_ITEMCONTENTCOPYABLE = 52;

  private static final int LAYOUT_ITEMDIALOGTEXTVIEW = 53;

  private static final int LAYOUT_ITEMDIVIDEMENU = 54;

  private static final int LAYOUT_ITEMGOODSBASEINFO = 55;

  private static final int LAYOUT_ITEMGOODSBRANDINFO = 56;

  private static final int LAYOUT_ITEMGOODSDESCINFO = 57;

  private static final int LAYOUT_ITEMGOODSDETAILINFO = 58;

  private static final int LAYOUT_ITEMGOODSIMAGEDESCINFO = 59;

  private static final int LAYOUT_ITEMGOODSMAIN = 60;

  private static final int LAYOUT_ITEMGOODSMAINBANNER = 61;

  private static final int LAYOUT_ITEMGOODSMAINNOTSUPPORT = 62;

  private static final int LAYOUT_ITEMGOODSMAINSERIES = 63;

  private static final int LAYOUT_ITEMGOODSNFTINFO = 64;

  private static final int LAYOUT_ITEMGOODSRECENTBUYINFO = 65;

  private static final int LAYOUT_ITEMGOODSRECENTBUYINFOV2 = 66;

  private static final int LAYOUT_ITEMGOODSTAGDETAIL = 67;

  private static final int LAYOUT_ITEMGOODSTAGINFO = 68;

  private static final int LAYOUT_ITEMGOODSVIDEODESCINFO = 69;

  private static final int LAYOUT_ITEMLISTEMPTY = 70;

  private static final int LAYOUT_ITEMLISTLOADMORE = 71;

  private static final int LAYOUT_ITEMMENU = 72;

  private static final int LAYOUT_ITEMOPERATEMENU = 73;

  private static final int LAYOUT_ITEMPARTINGLINE = 74;

  private static final int LAYOUT_ITEMRECENTBUYDETAIL = 75;

  private static final int LAYOUT_ITEMSELFARENTER = 76;

  private static final int LAYOUT_ITEMSELFBOTTOMTIP = 77;

  private static final int LAYOUT_ITEMSELFCOLLECT = 78;

  private static final int LAYOUT_ITEMSELFCREATEWALLET = 79;

  private static final int LAYOUT_ITEMSELFDIVIDE = 80;

  private static final int LAYOUT_ITEMSELFHEADERINFO = 81;

  private static final int LAYOUT_ITEMSELFTITLE = 82;

  private static final int LAYOUT_ITEMSETTINGCOMM = 83;

  private static final int LAYOUT_ITEMSETTINGSELFHEADERINFO = 84;

  private static final int LAYOUT_ITEMTEXT = 85;

  private static final int LAYOUT_ITEMTRADEHISTORY = 86;

  private static final int LAYOUT_ITEMWALLETCHAININFO = 87;

  private static final int LAYOUT_LAYOUTARLOADING = 88;

  private static final int LAYOUT_LAYOUTBASESHAREV2 = 89;

  private static final int LAYOUT_LAYOUTCROSSTOAST = 90;

  private static final int LAYOUT_LAYOUTFEATURECELLINFO = 91;

  private static final int LAYOUT_LAYOUTHOMEBOTTOMTAB = 92;

  private static final int LAYOUT_LAYOUTHOMEIDENTITYVERIFYFLOAT = 93;

  private static final int LAYOUT_LAYOUTLOGINPROTOCOL = 94;

  /**
   * The binding built for this id is a class from the user module's databinding package, imported
   * above, yet this mapper constructs it directly from its own table rather than leaving it to
   * that module's mapper.
   */
  private static final int LAYOUT_LAYOUTLOGINVERITY = 95;

  private static final int LAYOUT_LAYOUTMENU = 96;

  private static final int LAYOUT_LAYOUTPAGEERR = 97;

  private static final int LAYOUT_LAYOUTPASSWORDEDIT = 98;

  private static final int LAYOUT_LAYOUTPASSWORDINPUT = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 is 1, so it still goes to createBindingsGroup2.
   */
  private static final int LAYOUT_LAYOUTPRESENTFLOATTIP = 100;

  /**
   * First id of the third block: (101 - 1) / 50 is 2, so getDataBinder routes it to
   * createBindingsGroup3.
   */
  private static final int LAYOUT_LAYOUTSELFGOODS = 101;

  private static final int LAYOUT_LAYOUTSHARECOLLECTCARD = 102;

  private static final int LAYOUT_LAYOUTSHIELDSELECT = 103;

  private static final int LAYOUT_LAYOUTSINGLEITEM = 104;

  private static final int LAYOUT_LAYOUTTRADEHISTORYITEM = 105;

  /**
   * Highest id in use, and equal to the count of layouts. A new layout would take 107; ids up to
   * 150 still land in group 2 of the switch, but id 151 would compute (151 - 1) / 50 = 3, which
   * has no case in getDataBinder and would return null.
   */
  private static final int LAYOUT_SIMPLETITLEBARLAYOUT = 106;

  /**
   * Maps each layout resource id to its internal LAYOUT_ id. The constructor argument 106 is only
   * a starting capacity equal to the present entry count; the array grows if more keys are put.
   * Entries are written only in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(106);

  /**
   * Holder class that keeps layoutTags out of the outer class's initialisation: the JVM runs its
   * static block the first time layoutTags is touched, which only getLayoutId does, so the table
   * is built on first lookup and class initialisation makes that single build visible to all
   * threads.
   */
  private static class LayoutTagHolder {
    /**
     * The starting capacity 107 is one more than the 106 layouts because the landscape variant of
     * dialog_share_3d_room adds a second key for the same resource. It is an initial size for the
     * HashMap, not a limit on entries.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<>(107);

    static {
      // Keys follow the root-view tag form "layout/" or "layout-land/", then the layout file name,
      // then "_0"; the value is the resource id that getLayoutId hands back for that tag. These
      // strings must match the ones the group methods compare against.
      layoutTags.put("layout/activity_collect_detail_0", R.layout.activity_collect_detail);
      layoutTags.put("layout/activity_home_0", R.layout.activity_home);
      layoutTags.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutTags.put("layout/dialog_bottom_select_0", R.layout.dialog_bottom_select);
      layoutTags.put("layout/dialog_center_common_0", R.layout.dialog_center_common);
      layoutTags.put("layout/dialog_collect_trade_history_0", R.layout.dialog_collect_trade_history);
      layoutTags.put("layout/dialog_contact_us_0", R.layout.dialog_contact_us);
      layoutTags.put("layout/dialog_goods_brand_proctect_0", R.layout.dialog_goods_brand_proctect);
      layoutTags.put("layout/dialog_goods_exchange_0", R.layout.dialog_goods_exchange);
      layoutTags.put("layout/dialog_goods_exchange_success_v2_0", R.layout.dialog_goods_exchange_success_v2);
      layoutTags.put("layout/dialog_goods_nft_info_0", R.layout.dialog_goods_nft_info);
      layoutTags.put("layout/dialog_goods_recent_purchase_0", R.layout.dialog_goods_recent_purchase);
      layoutTags.put("layout/dialog_nft_presnt_user_0", R.layout.dialog_nft_presnt_user);
      layoutTags.put("layout/dialog_pay_loading_0", R.layout.dialog_pay_loading);
      layoutTags.put("layout/dialog_pay_password_0", R.layout.dialog_pay_password);
      layoutTags.put("layout/dialog_present_condition_dissatisfy_0", R.layout.dialog_present_condition_dissatisfy);
      layoutTags.put("layout/dialog_privacy_req_0", R.layout.dialog_privacy_req);
      // The resource id is boxed once into this local so the two keys below share one Integer
      // value; both tags then resolve to the same resource through getLayoutId.
      Integer integer = R.layout.dialog_share_3d_room;
      layoutTags.put("layout/dialog_share_3d_room_0", integer);
      // Landscape-qualified tag for the same layout resource. getLayoutId returns the same id for
      // it as for the default tag, so the layout id alone cannot tell the variants apart;
      // createBindingsGroup1 does that from the tag.
      layoutTags.put("layout-land/dialog_share_3d_room_0", integer);
      layoutTags.put("layout/dialog_simple_compliance_authorization_0", R.layout.dialog_simple_compliance_authorization);
      layoutTags.put("layout/dialog_upgrade_tip_0", R.layout.dialog_upgrade_tip);
      layoutTags.put("layout/fragment_ar_guide_0", R.layout.fragment_ar_guide);
      layoutTags.put("layout/fragment_change_password_verify_0", R.layout.fragment_change_password_verify);
      layoutTags.put("layout/fragment_collect_detail_0", R.layout.fragment_collect_detail);
      layoutTags.put("layout/fragment_collect_header_0", R.layout.fragment_collect_header);
      layoutTags.put("layout/fragment_collect_image_detail_0", R.layout.fragment_collect_image_detail);
      layoutTags.put("layout/fragment_collect_message_0", R.layout.fragment_collect_message);
      layoutTags.put("layout/fragment_collect_video_detail_0", R.layout.fragment_collect_video_detail);
      layoutTags.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      layoutTags.put("layout/fragment_goods_image_detail_0", R.layout.fragment_goods_image_detail);
      layoutTags.put("layout/fragment_goods_main_0", R.layout.fragment_goods_main);
      layoutTags.put("layout/fragment_goods_video_detail_0", R.layout.fragment_goods_video_detail);
      layoutTags.put("layout/fragment_identity_verify_0", R.layout.fragment_identity_verify);
      layoutTags.put("layout/fragment_info_edit_0", R.layout.fragment_info_edit);
      layoutTags.put("layout/fragment_nft_present_0", R.layout.fragment_nft_present);
      layoutTags.put("layout/fragment_other_profile_0", R.layout.fragment_other_profile);
      layoutTags.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      layoutTags.put("layout/fragment_phone_verity_0", R.layout.fragment_phone_verity);
      layoutTags.put("layout/fragment_quick_login_0", R.layout.fragment_quick_login);
      layoutTags.put("layout/fragment_self_0", R.layout.fragment_self);
      layoutTags.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutTags.put("layout/fragment_setting_detail_0", R.layout.fragment_setting_detail);
      layoutTags.put("layout/fragment_share_goods_0", R.layout.fragment_share_goods);
      layoutTags.put("layout/fragment_transaction_password_0", R.layout.fragment_transaction_password);
      layoutTags.put("layout/fragment_unity_detail_0", R.layout.fragment_unity_detail);
      layoutTags.put("layout/fragment_user_phone_change_main_0", R.layout.fragment_user_phone_change_main);
      layoutTags.put("layout/fragment_wallet_detail_0", R.layout.fragment_wallet_detail);
      layoutTags.put("layout/item_base_share_0", R.layout.item_base_share);
      layoutTags.put("layout/item_base_share_v2_0", R.layout.item_base_share_v2);
      layoutTags.put("layout/item_collect_feature_info_0", R.layout.item_collect_feature_info);
      layoutTags.put("layout/item_collect_message_0", R.layout.item_collect_message);
      layoutTags.put("layout/item_collect_trade_history_info_0", R.layout.item_collect_trade_history_info);
      layoutTags.put("layout/item_content_copyable_0", R.layout.item_content_copyable);
      layoutTags.put("layout/item_dialog_textview_0", R.layout.item_dialog_textview);
      layoutTags.put("layout/item_divide_menu_0", R.layout.item_divide_menu);
      layoutTags.put("layout/item_goods_base_info_0", R.layout.item_goods_base_info);
      layoutTags.put("layout/item_goods_brand_info_0", R.layout.item_goods_brand_info);
      layoutTags.put("layout/item_goods_desc_info_0", R.layout.item_goods_desc_info);
      layoutTags.put("layout/item_goods_detail_info_0", R.layout.item_goods_detail_info);
      layoutTags.put("layout/item_goods_image_desc_info_0", R.layout.item_goods_image_desc_info);
      layoutTags.put("layout/item_goods_main_0", R.layout.item_goods_main);
      layoutTags.put("layout/item_goods_main_banner_0", R.layout.item_goods_main_banner);
      layoutTags.put("layout/item_goods_main_not_support_0", R.layout.item_goods_main_not_support);
      layoutTags.put("layout/item_goods_main_series_0", R.layout.item_goods_main_series);
      layoutTags.put("layout/item_goods_nft_info_0", R.layout.item_goods_nft_info);
      layoutTags.put("layout/item_goods_recent_buy_info_0", R.layout.item_goods_recent_buy_info);
      layoutTags.put("layout/item_goods_recent_buy_info_v2_0", R.layout.item_goods_recent_buy_info_v2);
      layoutTags.put("layout/item_goods_tag_detail_0", R.layout.item_goods_tag_detail);
      layoutTags.put("layout/item_goods_tag_info_0", R.layout.item_goods_tag_info);
      layoutTags.put("layout/item_goods_video_desc_info_0", R.layout.item_goods_video_desc_info);
      layoutTags.put("layout/item_list_empty_0", R.layout.item_list_empty);
      layoutTags.put("layout/item_list_load_more_0", R.layout.item_list_load_more);
      layoutTags.put("layout/item_menu_0", R.layout.item_menu);
      layoutTags.put("layout/item_operate_menu_0", R.layout.item_operate_menu);
      layoutTags.put("layout/item_parting_line_0", R.layout.item_parting_line);
      layoutTags.put("layout/item_recent_buy_detail_0", R.layout.item_recent_buy_detail);
      layoutTags.put("layout/item_self_ar_enter_0", R.layout.item_self_ar_enter);
      layoutTags.put("layout/item_self_bottom_tip_0", R.layout.item_self_bottom_tip);
      layoutTags.put("layout/item_self_collect_0", R.layout.item_self_collect);
      layoutTags.put("layout/item_self_create_wallet_0", R.layout.item_self_create_wallet);
      layoutTags.put("layout/item_self_divide_0", R.layout.item_self_divide);
      layoutTags.put("layout/item_self_header_info_0", R.layout.item_self_header_info);
      layoutTags.put("layout/item_self_title_0", R.layout.item_self_title);
      layoutTags.put("layout/item_setting_comm_0", R.layout.item_setting_comm);
      layoutTags.put("layout/item_setting_self_header_info_0", R.layout.item_setting_self_header_info);
      layoutTags.put("layout/item_text_0", R.layout.item_text);
      layoutTags.put("layout/item_trade_history_0", R.layout.item_trade_history);
      layoutTags.put("layout/item_wallet_chain_info_0", R.layout.item_wallet_chain_info);
      layoutTags.put("layout/layout_ar_loading_0", R.layout.layout_ar_loading);
      layoutTags.put("layout/layout_base_share_v2_0", R.layout.layout_base_share_v2);
      layoutTags.put("layout/layout_cross_toast_0", R.layout.layout_cross_toast);
      layoutTags.put("layout/layout_feature_cell_info_0", R.layout.layout_feature_cell_info);
      layoutTags.put("layout/layout_home_bottom_tab_0", R.layout.layout_home_bottom_tab);
      layoutTags.put("layout/layout_home_identity_verify_float_0", R.layout.layout_home_identity_verify_float);
      layoutTags.put("layout/layout_login_protocol_0", R.layout.layout_login_protocol);
      layoutTags.put("layout/layout_login_verity_0", R.layout.layout_login_verity);
      layoutTags.put("layout/layout_menu_0", R.layout.layout_menu);
      layoutTags.put("layout/layout_page_err_0", R.layout.layout_page_err);
      layoutTags.put("layout/layout_password_edit_0", R.layout.layout_password_edit);
      layoutTags.put("layout/layout_password_input_0", R.layout.layout_password_input);
      layoutTags.put("layout/layout_present_float_tip_0", R.layout.layout_present_float_tip);
      layoutTags.put("layout/layout_self_goods_0", R.layout.layout_self_goods);
      layoutTags.put("layout/layout_share_collect_card_0", R.layout.layout_share_collect_card);
      layoutTags.put("layout/layout_shield_select_0", R.layout.layout_shield_select);
      layoutTags.put("layout/layout_single_item_0", R.layout.layout_single_item);
      layoutTags.put("layout/layout_trade_history_item_0", R.layout.layout_trade_history_item);
      // Last of the 107 tag entries; after this block finishes the map is only read, through
      // getLayoutId.
      layoutTags.put("layout/simple_title_bar_layout_0", R.layout.simple_title_bar_layout);
    }
  }

  static {
    // Runs when the outer class initialises, after the layoutIds field initialiser above, because
    // Java runs static initialisers in textual order; were this block placed before the field, put
    // would be called on a null reference.
    layoutIds.put(R.layout.activity_collect_detail, LAYOUT_ACTIVITYCOLLECTDETAIL);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.dialog_bottom_select, LAYOUT_DIALOGBOTTOMSELECT);
    layoutIds.put(R.layout.dialog_center_common, LAYOUT_DIALOGCENTERCOMMON);
    layoutIds.put(R.layout.dialog_collect_trade_history, LAYOUT_DIALOGCOLLECTTRADEHISTORY);
    layoutIds.put(R.layout.dialog_contact_us, LAYOUT_DIALOGCONTACTUS);
    layoutIds.put(R.layout.dialog_goods_brand_proctect, LAYOUT_DIALOGGOODSBRANDPROCTECT);
    layoutIds.put(R.layout.dialog_goods_exchange, LAYOUT_DIALOGGOODSEXCHANGE);
    layoutIds.put(R.layout.dialog_goods_exchange_success_v2, LAYOUT_DIALOGGOODSEXCHANGESUCCESSV2);
    layoutIds.put(R.layout.dialog_goods_nft_info, LAYOUT_DIALOGGOODSNFTINFO);
    layoutIds.put(R.layout.dialog_goods_recent_purchase, LAYOUT_DIALOGGOODSRECENTPURCHASE);
    layoutIds.put(R.layout.dialog_nft_presnt_user, LAYOUT_DIALOGNFTPRESNTUSER);
    layoutIds.put(R.layout.dialog_pay_loading, LAYOUT_DIALOGPAYLOADING);
    layoutIds.put(R.layout.dialog_pay_password, LAYOUT_DIALOGPAYPASSWORD);
    layoutIds.put(R.layout.dialog_present_condition_dissatisfy, LAYOUT_DIALOGPRESENTCONDITIONDISSATISFY);
    layoutIds.put(R.layout.dialog_privacy_req, LAYOUT_DIALOGPRIVACYREQ);
    // Only one entry for dialog_share_3d_room, since both its tag variants point at one resource
    // id; the landscape choice is made later from the view tag, not here.
    layoutIds.put(R.layout.dialog_share_3d_room, LAYOUT_DIALOGSHARE3DROOM);
    layoutIds.put(R.layout.dialog_simple_compliance_authorization, LAYOUT_DIALOGSIMPLECOMPLIANCEAUTHORIZATION);
    layoutIds.put(R.layout.dialog_upgrade_tip, LAYOUT_DIALOGUPGRADETIP);
    layoutIds.put(R.layout.fragment_ar_guide, LAYOUT_FRAGMENTARGUIDE);
    layoutIds.put(R.layout.fragment_change_password_verify, LAYOUT_FRAGMENTCHANGEPASSWORDVERIFY);
    layoutIds.put(R.layout.fragment_collect_detail, LAYOUT_FRAGMENTCOLLECTDETAIL);
    layoutIds.put(R.layout.fragment_collect_header, LAYOUT_FRAGMENTCOLLECTHEADER);
    layoutIds.put(R.layout.fragment_collect_image_detail, LAYOUT_FRAGMENTCOLLECTIMAGEDETAIL);
    layoutIds.put(R.layout.fragment_collect_message, LAYOUT_FRAGMENTCOLLECTMESSAGE);
    layoutIds.put(R.layout.fragment_collect_video_detail, LAYOUT_FRAGMENTCOLLECTVIDEODETAIL);
    layoutIds.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    layoutIds.put(R.layout.fragment_goods_image_detail, LAYOUT_FRAGMENTGOODSIMAGEDETAIL);
    layoutIds.put(R.layout.fragment_goods_main, LAYOUT_FRAGMENTGOODSMAIN);
    layoutIds.put(R.layout.fragment_goods_video_detail, LAYOUT_FRAGMENTGOODSVIDEODETAIL);
    layoutIds.put(R.layout.fragment_identity_verify, LAYOUT_FRAGMENTIDENTITYVERIFY);
    layoutIds.put(R.layout.fragment_info_edit, LAYOUT_FRAGMENTINFOEDIT);
    layoutIds.put(R.layout.fragment_nft_present, LAYOUT_FRAGMENTNFTPRESENT);
    layoutIds.put(R.layout.fragment_other_profile, LAYOUT_FRAGMENTOTHERPROFILE);
    layoutIds.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    layoutIds.put(R.layout.fragment_phone_verity, LAYOUT_FRAGMENTPHONEVERITY);
    layoutIds.put(R.layout.fragment_quick_login, LAYOUT_FRAGMENTQUICKLOGIN);
    layoutIds.put(R.layout.fragment_self, LAYOUT_FRAGMENTSELF);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_setting_detail, LAYOUT_FRAGMENTSETTINGDETAIL);
    layoutIds.put(R.layout.fragment_share_goods, LAYOUT_FRAGMENTSHAREGOODS);
    layoutIds.put(R.layout.fragment_transaction_password, LAYOUT_FRAGMENTTRANSACTIONPASSWORD);
    layoutIds.put(R.layout.fragment_unity_detail, LAYOUT_FRAGMENTUNITYDETAIL);
    layoutIds.put(R.layout.fragment_user_phone_change_main, LAYOUT_FRAGMENTUSERPHONECHANGEMAIN);
    layoutIds.put(R.layout.fragment_wallet_detail, LAYOUT_FRAGMENTWALLETDETAIL);
    layoutIds.put(R.layout.item_base_share, LAYOUT_ITEMBASESHARE);
    layoutIds.put(R.layout.item_base_share_v2, LAYOUT_ITEMBASESHAREV2);
    layoutIds.put(R.layout.item_collect_feature_info, LAYOUT_ITEMCOLLECTFEATUREINFO);
    layoutIds.put(R.layout.item_collect_message, LAYOUT_ITEMCOLLECTMESSAGE);
    layoutIds.put(R.layout.item_collect_trade_history_info, LAYOUT_ITEMCOLLECTTRADEHISTORYINFO);
    layoutIds.put(R.layout.item_content_copyable, LAYOUT_ITEMCONTENTCOPYABLE);
    layoutIds.put(R.layout.item_dialog_textview, LAYOUT_ITEMDIALOGTEXTVIEW);
    layoutIds.put(R.layout.item_divide_menu, LAYOUT_ITEMDIVIDEMENU);
    layoutIds.put(R.layout.item_goods_base_info, LAYOUT_ITEMGOODSBASEINFO);
    layoutIds.put(R.layout.item_goods_brand_info, LAYOUT_ITEMGOODSBRANDINFO);
    layoutIds.put(R.layout.item_goods_desc_info, LAYOUT_ITEMGOODSDESCINFO);
    layoutIds.put(R.layout.item_goods_detail_info, LAYOUT_ITEMGOODSDETAILINFO);
    layoutIds.put(R.layout.item_goods_image_desc_info, LAYOUT_ITEMGOODSIMAGEDESCINFO);
    layoutIds.put(R.layout.item_goods_main, LAYOUT_ITEMGOODSMAIN);
    layoutIds.put(R.layout.item_goods_main_banner, LAYOUT_ITEMGOODSMAINBANNER);
    layoutIds.put(R.layout.item_goods_main_not_support, LAYOUT_ITEMGOODSMAINNOTSUPPORT);
    layoutIds.put(R.layout.item_goods_main_series, LAYOUT_ITEMGOODSMAINSERIES);
    layoutIds.put(R.layout.item_goods_nft_info, LAYOUT_ITEMGOODSNFTINFO);
    layoutIds.put(R.layout.item_goods_recent_buy_info, LAYOUT_ITEMGOODSRECENTBUYINFO);
    layoutIds.put(R.layout.item_goods_recent_buy_info_v2, LAYOUT_ITEMGOODSRECENTBUYINFOV2);
    layoutIds.put(R.layout.item_goods_tag_detail, LAYOUT_ITEMGOODSTAGDETAIL);
    layoutIds.put(R.layout.item_goods_tag_info, LAYOUT_ITEMGOODSTAGINFO);
    layoutIds.put(R.layout.item_goods_video_desc_info, LAYOUT_ITEMGOODSVIDEODESCINFO);
    layoutIds.put(R.layout.item_list_empty, LAYOUT_ITEMLISTEMPTY);
    layoutIds.put(R.layout.item_list_load_more, LAYOUT_ITEMLISTLOADMORE);
    layoutIds.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    layoutIds.put(R.layout.item_operate_menu, LAYOUT_ITEMOPERATEMENU);
    layoutIds.put(R.layout.item_parting_line, LAYOUT_ITEMPARTINGLINE);
    layoutIds.put(R.layout.item_recent_buy_detail, LAYOUT_ITEMRECENTBUYDETAIL);
    layoutIds.put(R.layout.item_self_ar_enter, LAYOUT_ITEMSELFARENTER);
    layoutIds.put(R.layout.item_self_bottom_tip, LAYOUT_ITEMSELFBOTTOMTIP);
    layoutIds.put(R.layout.item_self_collect, LAYOUT_ITEMSELFCOLLECT);
    layoutIds.put(R.layout.item_self_create_wallet, LAYOUT_ITEMSELFCREATEWALLET);
    layoutIds.put(R.layout.item_self_divide, LAYOUT_ITEMSELFDIVIDE);
    layoutIds.put(R.layout.item_self_header_info, LAYOUT_ITEMSELFHEADERINFO);
    layoutIds.put(R.layout.item_self_title, LAYOUT_ITEMSELFTITLE);
    layoutIds.put(R.layout.item_setting_comm, LAYOUT_ITEMSETTINGCOMM);
    layoutIds.put(R.layout.item_setting_self_header_info, LAYOUT_ITEMSETTINGSELFHEADERINFO);
    layoutIds.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    layoutIds.put(R.layout.item_trade_history, LAYOUT_ITEMTRADEHISTORY);
    layoutIds.put(R.layout.item_wallet_chain_info, LAYOUT_ITEMWALLETCHAININFO);
    layoutIds.put(R.layout.layout_ar_loading, LAYOUT_LAYOUTARLOADING);
    layoutIds.put(R.layout.layout_base_share_v2, LAYOUT_LAYOUTBASESHAREV2);
    layoutIds.put(R.layout.layout_cross_toast, LAYOUT_LAYOUTCROSSTOAST);
    layoutIds.put(R.layout.layout_feature_cell_info, LAYOUT_LAYOUTFEATURECELLINFO);
    layoutIds.put(R.layout.layout_home_bottom_tab, LAYOUT_LAYOUTHOMEBOTTOMTAB);
    layoutIds.put(R.layout.layout_home_identity_verify_float, LAYOUT_LAYOUTHOMEIDENTITYVERIFYFLOAT);
    layoutIds.put(R.layout.layout_login_protocol, LAYOUT_LAYOUTLOGINPROTOCOL);
    layoutIds.put(R.layout.layout_login_verity, LAYOUT_LAYOUTLOGINVERITY);
    layoutIds.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    layoutIds.put(R.layout.layout_page_err, LAYOUT_LAYOUTPAGEERR);
    layoutIds.put(R.layout.layout_password_edit, LAYOUT_LAYOUTPASSWORDEDIT);
    layoutIds.put(R.layout.layout_password_input, LAYOUT_LAYOUTPASSWORDINPUT);
    layoutIds.put(R.layout.layout_present_float_tip, LAYOUT_LAYOUTPRESENTFLOATTIP);
    layoutIds.put(R.layout.layout_self_goods, LAYOUT_LAYOUTSELFGOODS);
    layoutIds.put(R.layout.layout_share_collect_card, LAYOUT_LAYOUTSHARECOLLECTCARD);
    layoutIds.put(R.layout.layout_shield_select, LAYOUT_LAYOUTSHIELDSELECT);
    layoutIds.put(R.layout.layout_single_item, LAYOUT_LAYOUTSINGLEITEM);
    layoutIds.put(R.layout.layout_trade_history_item, LAYOUT_LAYOUTTRADEHISTORYITEM);
    // Final entry: the table now holds 106 pairs, and no code in this class writes to layoutIds
    // again, so every later call only reads it.
    layoutIds.put(R.layout.simple_title_bar_layout, LAYOUT_SIMPLETITLEBARLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For the matching case it compares the view's tag
   * against the exact tag string and constructs the binding class for that layout with the given
   * component and root view. A tag that does not match throws IllegalArgumentException naming the
   * layout and the received tag, so a view inflated from some other layout is not silently bound
   * as this one.
   */
  private final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder has already rejected a null tag, so each case below can rely on tag being
    // non-null when it builds the error message.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCOLLECTDETAIL: {
        // The string literal is the receiver of equals, so a tag of any type can be passed; a tag
        // that is not a String, or is a String with another layout name or "_1" suffix, never
        // matches and falls through to the throw.
        if ("layout/activity_collect_detail_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        // Thrown when the resource id was recognised but the root view's tag belongs to something
        // else. Example: a root tagged "layout/activity_home_0" reaching this case gets the
        // message "The tag for activity_collect_detail is invalid. Received:
        // layout/activity_home_0".
        throw new IllegalArgumentException("The tag for activity_collect_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBottomTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSELECT: {
        if ("layout/dialog_bottom_select_0".equals(tag)) {
          return new DialogBottomSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCENTERCOMMON: {
        if ("layout/dialog_center_common_0".equals(tag)) {
          return new RowTitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_center_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLLECTTRADEHISTORY: {
        if ("layout/dialog_collect_trade_history_0".equals(tag)) {
          return new TradeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_collect_trade_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTACTUS: {
        if ("layout/dialog_contact_us_0".equals(tag)) {
          return new DialogContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSBRANDPROCTECT: {
        if ("layout/dialog_goods_brand_proctect_0".equals(tag)) {
          return new BrandDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_brand_proctect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSEXCHANGE: {
        if ("layout/dialog_goods_exchange_0".equals(tag)) {
          return new VerifyCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSEXCHANGESUCCESSV2: {
        if ("layout/dialog_goods_exchange_success_v2_0".equals(tag)) {
          return new GoodsExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_exchange_success_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSNFTINFO: {
        if ("layout/dialog_goods_nft_info_0".equals(tag)) {
          return new TechDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_nft_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSRECENTPURCHASE: {
        if ("layout/dialog_goods_recent_purchase_0".equals(tag)) {
          return new PurchaseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_recent_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNFTPRESNTUSER: {
        if ("layout/dialog_nft_presnt_user_0".equals(tag)) {
          return new ItemUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nft_presnt_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYLOADING: {
        if ("layout/dialog_pay_loading_0".equals(tag)) {
          return new LoadingPagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYPASSWORD: {
        if ("layout/dialog_pay_password_0".equals(tag)) {
          return new VerityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRESENTCONDITIONDISSATISFY: {
        if ("layout/dialog_present_condition_dissatisfy_0".equals(tag)) {
          return new TitleRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_present_condition_dissatisfy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYREQ: {
        if ("layout/dialog_privacy_req_0".equals(tag)) {
          return new DialogPrivacyReqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_req is invalid. Received: " + tag);
      }
      // One internal id, two possible bindings: the tag decides which class is built, so default
      // and landscape inflations of this layout get different binding types.
      case  LAYOUT_DIALOGSHARE3DROOM: {
        // Default-qualifier tag: builds an OperationAreaBinding over the view.
        if ("layout/dialog_share_3d_room_0".equals(tag)) {
          return new OperationAreaBinding(component, view);
        }
        // Landscape tag for the same resource: builds a ShareDialogBinding instead. The order of
        // these two checks does not matter because a tag can equal at most one of the strings.
        if ("layout-land/dialog_share_3d_room_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        // Reached only when the tag matches neither the default nor the landscape form of this
        // layout.
        throw new IllegalArgumentException("The tag for dialog_share_3d_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLECOMPLIANCEAUTHORIZATION: {
        if ("layout/dialog_simple_compliance_authorization_0".equals(tag)) {
          return new DialogCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_compliance_authorization is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADETIP: {
        if ("layout/dialog_upgrade_tip_0".equals(tag)) {
          return new UpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARGUIDE: {
        if ("layout/fragment_ar_guide_0".equals(tag)) {
          return new ArGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORDVERIFY: {
        if ("layout/fragment_change_password_verify_0".equals(tag)) {
          return new ChangePasswordVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTDETAIL: {
        if ("layout/fragment_collect_detail_0".equals(tag)) {
          return new DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTHEADER: {
        if ("layout/fragment_collect_header_0".equals(tag)) {
          return new CollectCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIMAGEDETAIL: {
        if ("layout/fragment_collect_image_detail_0".equals(tag)) {
          return new TitleBarImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTMESSAGE: {
        if ("layout/fragment_collect_message_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTVIDEODETAIL: {
        if ("layout/fragment_collect_video_detail_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSDETAIL: {
        if ("layout/fragment_goods_detail_0".equals(tag)) {
          return new GoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSIMAGEDETAIL: {
        if ("layout/fragment_goods_image_detail_0".equals(tag)) {
          return new TitleBarImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSMAIN: {
        if ("layout/fragment_goods_main_0".equals(tag)) {
          return new FragmentGoodsMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSVIDEODETAIL: {
        if ("layout/fragment_goods_video_detail_0".equals(tag)) {
          return new VideoPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYVERIFY: {
        if ("layout/fragment_identity_verify_0".equals(tag)) {
          return new WalletBindPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOEDIT: {
        if ("layout/fragment_info_edit_0".equals(tag)) {
          return new UserInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNFTPRESENT: {
        if ("layout/fragment_nft_present_0".equals(tag)) {
          return new PresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nft_present is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERPROFILE: {
        if ("layout/fragment_other_profile_0".equals(tag)) {
          return new RefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEVERITY: {
        if ("layout/fragment_phone_verity_0".equals(tag)) {
          return new LoginVerityCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_verity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKLOGIN: {
        if ("layout/fragment_quick_login_0".equals(tag)) {
          return new LoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELF: {
        if ("layout/fragment_self_0".equals(tag)) {
          return new SelfListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGDETAIL: {
        if ("layout/fragment_setting_detail_0".equals(tag)) {
          return new SettingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREGOODS: {
        if ("layout/fragment_share_goods_0".equals(tag)) {
          return new SharePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONPASSWORD: {
        if ("layout/fragment_transaction_password_0".equals(tag)) {
          return new FragmentTransactionPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNITYDETAIL: {
        if ("layout/fragment_unity_detail_0".equals(tag)) {
          return new UnityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPHONECHANGEMAIN: {
        if ("layout/fragment_user_phone_change_main_0".equals(tag)) {
          return new UserPhoneChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_phone_change_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETDETAIL: {
        if ("layout/fragment_wallet_detail_0".equals(tag)) {
          return new WalletDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASESHARE: {
        if ("layout/item_base_share_0".equals(tag)) {
          return new ChooseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASESHAREV2: {
        if ("layout/item_base_share_v2_0".equals(tag)) {
          return new ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_share_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTFEATUREINFO: {
        if ("layout/item_collect_feature_info_0".equals(tag)) {
          return new FeatureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_feature_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTMESSAGE: {
        if ("layout/item_collect_message_0".equals(tag)) {
          return new GoodsMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_message is invalid. Received: " + tag);
      }
    }
      // getDataBinder passes this method only ids 1 to 50, and each of them has a case above, so
      // this line is reached only if that range and these cases fall out of step.
      return null;
  }

  /**
   * Same pattern as createBindingsGroup1, for internal ids 51 to 100: one case per id, an exact
   * tag match constructs the layout's binding, any other tag throws IllegalArgumentException with
   * the received value in the message.
   */
  private final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id routed here, since (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMCOLLECTTRADEHISTORYINFO: {
        if ("layout/item_collect_trade_history_info_0".equals(tag)) {
          return new TradeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_trade_history_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTCOPYABLE: {
        if ("layout/item_content_copyable_0".equals(tag)) {
          return new ContentCopyableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_copyable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGTEXTVIEW: {
        if ("layout/item_dialog_textview_0".equals(tag)) {
          return new CommItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIVIDEMENU: {
        if ("layout/item_divide_menu_0".equals(tag)) {
          return new ViewOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divide_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSBASEINFO: {
        if ("layout/item_goods_base_info_0".equals(tag)) {
          return new GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSBRANDINFO: {
        if ("layout/item_goods_brand_info_0".equals(tag)) {
          return new GoodsDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_brand_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDESCINFO: {
        if ("layout/item_goods_desc_info_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_desc_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDETAILINFO: {
        if ("layout/item_goods_detail_info_0".equals(tag)) {
          return new DetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSIMAGEDESCINFO: {
        if ("layout/item_goods_image_desc_info_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_image_desc_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMAIN: {
        if ("layout/item_goods_main_0".equals(tag)) {
          return new GoodsMainImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMAINBANNER: {
        if ("layout/item_goods_main_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_main_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMAINNOTSUPPORT: {
        if ("layout/item_goods_main_not_support_0".equals(tag)) {
          return new GoodsActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_main_not_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMAINSERIES: {
        if ("layout/item_goods_main_series_0".equals(tag)) {
          return new GoodsMainSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_main_series is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSNFTINFO: {
        if ("layout/item_goods_nft_info_0".equals(tag)) {
          return new DetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_nft_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSRECENTBUYINFO: {
        if ("layout/item_goods_recent_buy_info_0".equals(tag)) {
          return new RecentBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_recent_buy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSRECENTBUYINFOV2: {
        if ("layout/item_goods_recent_buy_info_v2_0".equals(tag)) {
          return new GoodsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_recent_buy_info_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSTAGDETAIL: {
        if ("layout/item_goods_tag_detail_0".equals(tag)) {
          return new ItemIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_tag_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSTAGINFO: {
        if ("layout/item_goods_tag_info_0".equals(tag)) {
          return new OfficialTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_tag_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSVIDEODESCINFO: {
        if ("layout/item_goods_video_desc_info_0".equals(tag)) {
          return new GoodsVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_video_desc_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTEMPTY: {
        if ("layout/item_list_empty_0".equals(tag)) {
          return new TextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLOADMORE: {
        if ("layout/item_list_load_more_0".equals(tag)) {
          return new LoadingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATEMENU: {
        if ("layout/item_operate_menu_0".equals(tag)) {
          return new IconNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operate_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTINGLINE: {
        if ("layout/item_parting_line_0".equals(tag)) {
          return new PlainLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parting_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTBUYDETAIL: {
        if ("layout/item_recent_buy_detail_0".equals(tag)) {
          return new GoodsIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_buy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFARENTER: {
        if ("layout/item_self_ar_enter_0".equals(tag)) {
          return new UserSelfStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_ar_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFBOTTOMTIP: {
        if ("layout/item_self_bottom_tip_0".equals(tag)) {
          return new SupportLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_bottom_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFCOLLECT: {
        if ("layout/item_self_collect_0".equals(tag)) {
          return new CollectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFCREATEWALLET: {
        if ("layout/item_self_create_wallet_0".equals(tag)) {
          return new CreateWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_create_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFDIVIDE: {
        if ("layout/item_self_divide_0".equals(tag)) {
          return new LayoutOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_divide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFHEADERINFO: {
        if ("layout/item_self_header_info_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_header_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFTITLE: {
        if ("layout/item_self_title_0".equals(tag)) {
          return new SelfInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGCOMM: {
        if ("layout/item_setting_comm_0".equals(tag)) {
          return new SettingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_comm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSELFHEADERINFO: {
        if ("layout/item_setting_self_header_info_0".equals(tag)) {
          return new SettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_self_header_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new TestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEHISTORY: {
        if ("layout/item_trade_history_0".equals(tag)) {
          return new ItemPriceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETCHAININFO: {
        if ("layout/item_wallet_chain_info_0".equals(tag)) {
          return new WalletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_chain_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARLOADING: {
        if ("layout/layout_ar_loading_0".equals(tag)) {
          return new PagBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ar_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASESHAREV2: {
        if ("layout/layout_base_share_v2_0".equals(tag)) {
          return new LayoutBaseShareV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_share_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCROSSTOAST: {
        if ("layout/layout_cross_toast_0".equals(tag)) {
          return new LayoutCrossToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cross_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEATURECELLINFO: {
        if ("layout/layout_feature_cell_info_0".equals(tag)) {
          return new TraitRarityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feature_cell_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBOTTOMTAB: {
        if ("layout/layout_home_bottom_tab_0".equals(tag)) {
          return new HomeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_bottom_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEIDENTITYVERIFYFLOAT: {
        if ("layout/layout_home_identity_verify_float_0".equals(tag)) {
          return new WalletVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_identity_verify_float is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINPROTOCOL: {
        if ("layout/layout_login_protocol_0".equals(tag)) {
          return new UserProtocolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINVERITY: {
        if ("layout/layout_login_verity_0".equals(tag)) {
          // Constructs the class imported from the user module's databinding package, so that
          // class must keep a public constructor taking a component and a root view.
          return new LayoutLoginVerityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_verity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENU: {
        if ("layout/layout_menu_0".equals(tag)) {
          return new CardMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGEERR: {
        if ("layout/layout_page_err_0".equals(tag)) {
          return new ErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_err is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSWORDEDIT: {
        if ("layout/layout_password_edit_0".equals(tag)) {
          return new PasswordEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSWORDINPUT: {
        if ("layout/layout_password_input_0".equals(tag)) {
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_input is invalid. Received: " + tag);
      }
      // Id 100, the last one this method covers; a new layout numbered 101 or above belongs in
      // createBindingsGroup3 instead.
      case  LAYOUT_LAYOUTPRESENTFLOATTIP: {
        if ("layout/layout_present_float_tip_0".equals(tag)) {
          return new GoodsPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_present_float_tip is invalid. Received: " + tag);
      }
    }
      // As in the first group, every id from 51 to 100 has a case above, so getDataBinder never
      // reaches this return; any other id gives null here.
      return null;
  }

  /**
   * Handles internal ids 101 to 106, the third block of fifty that currently holds six layouts;
   * ids 107 to 150 added later would also be routed here and need their own cases.
   */
  private final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, so this is the first case reached through case 2 in
      // getDataBinder.
      case  LAYOUT_LAYOUTSELFGOODS: {
        if ("layout/layout_self_goods_0".equals(tag)) {
          return new GoodsCollectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_self_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARECOLLECTCARD: {
        if ("layout/layout_share_collect_card_0".equals(tag)) {
          return new SharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_collect_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIELDSELECT: {
        if ("layout/layout_shield_select_0".equals(tag)) {
          return new FeedbackOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shield_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLEITEM: {
        if ("layout/layout_single_item_0".equals(tag)) {
          return new ItemTradeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRADEHISTORYITEM: {
        if ("layout/layout_trade_history_item_0".equals(tag)) {
          return new CardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trade_history_item is invalid. Received: " + tag);
      }
      // Id 106, the highest in use; its tag check follows the same rule as every other case.
      case  LAYOUT_SIMPLETITLEBARLAYOUT: {
        if ("layout/simple_title_bar_layout_0".equals(tag)) {
          return new MiddleTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_title_bar_layout is invalid. Received: " + tag);
      }
    }
      // Reached only for ids of this block without a case above; today ids 107 to 150 have no
      // layouts, so getDataBinder never sends them here.
      return null;
  }

  /**
   * Returns the other mappers the data binding library can also consult, so layouts and property
   * ids defined in those packages are resolved by them rather than by this class. A new list and
   * new mapper instances are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's own base adapters mapper comes first, followed by the user module's mapper and
    // the mutable adapter mapper, each created fresh.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrotia.groupx.usermodule.DataBinderMapperImpl());
    result.add(new com.ralrotia.mutableadapter_databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. Layouts unknown to
   * layoutIds give null, which leaves them to other mappers; a known layout whose root has no tag
   * throws RuntimeException; a known layout with a wrong tag throws IllegalArgumentException from
   * the group method. The component argument is passed straight through to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, which the check below
    // treats as "not handled here".
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored internal id is between 1 and 106, so this test is true exactly for layouts
    // listed in layoutIds.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, and it must be the tag the layout's root
      // carries, because the group methods compare it against the "layout/..._0" strings.
      final Object tag = view.getTag();
      // A missing tag is reported here with RuntimeException before any group method runs, which
      // is why those methods never see null and only throw IllegalArgumentException for a
      // mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 layouts each.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds ids 1 to 50. Example: LAYOUT_FRAGMENTGOODSMAIN is 30, (30 - 1) / 50 = 0,
        // so createBindingsGroup1 builds it.
        case 0: {
          return createBindingsGroup1(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds ids 51 to 100. Example: LAYOUT_ITEMTEXT is 85, (85 - 1) / 50 = 1, so
        // createBindingsGroup2 builds it.
        case 1: {
          return createBindingsGroup2(component, view, localizedLayoutId, tag);
        }
        // Block 2 holds ids 101 to 150. Example: LAYOUT_SIMPLETITLEBARLAYOUT is 106, (106 - 1) /
        // 50 = 2, so createBindingsGroup3 builds it.
        case 2: {
          return createBindingsGroup3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout resource id is not in layoutIds; for a known id one of the three
    // cases above has already returned or thrown.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id, or 0 when the tag is null or not in
   * layoutTags. Both the default and the landscape tag of dialog_share_3d_room give the same
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag returns 0 without touching LayoutTagHolder and
    // therefore without building its table.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here triggers LayoutTagHolder's static block, filling the 107
    // entries once; later calls only read the map.
    Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
    // A missing key gives null, mapped to 0; Android never assigns 0 as a resource id, so 0 is a
    // safe "unknown tag" result. A found value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a bindable property id, or null when the id has no entry; ids outside 0 to 6
   * are not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises BrIdHolder and fills brIdNames; later calls only read it.
    // SparseArray.get returns null for an absent key.
    return BrIdHolder.brIdNames.get(localId);
  }

  /**
   * Variant for a layout inflated into several root views. An empty or null array gives null at
   * once; for a layout found in layoutIds, only the first view's tag is checked and a missing tag
   * throws RuntimeException. Every path that does not throw returns null, so no binding is built
   * from an array of views by this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read below, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in this mapper's table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag alike.
    return null;
  }

  /**
   * Holder for the property-name table, built on first use by convertBrIdToString through the same
   * lazy class-initialisation pattern as LayoutTagHolder, and only read afterwards.
   */
  private static class BrIdHolder {
    /**
     * Seven entries, ids 0 to 6; the starting capacity equals that count.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the data binding library's id meaning every property of a bound object.
      brIdNames.put(0, "_all");
      // Ids 1 to 6 follow the names in ascending string order, "userBean" sorting before "user_vm"
      // because 'B' comes before '_'; a new name inserted into that order would shift the ids
      // after it.
      brIdNames.put(1, "bean");
      brIdNames.put(2, "fragment");
      brIdNames.put(3, "userBean");
      brIdNames.put(4, "user_vm");
      brIdNames.put(5, "viewModel");
      brIdNames.put(6, "vm");
    }
  }
}
