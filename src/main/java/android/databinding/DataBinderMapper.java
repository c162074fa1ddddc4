/*
 * Maps layout resource ids to their binding classes, and maps view tags back to layout ids. A
 * caller that holds an inflated view and a layout id calls getDataBinder. That method hands the
 * view and an optional DataBindingComponent to the static bind method of the matching binding
 * class. getLayoutId turns a tag string such as "layout/vh_tag_0" into a layout id, so a tag's
 * result can feed that call. convertBrIdToString turns an int id into a name through a fixed
 * string table. No instance state is kept, so the methods can be called in any order, and any
 * instance gives the same answers.
 */
package android.databinding;

import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityContactGcbBinding;
import com.raldania.gongchengbing.databinding.ActivityDownloadBinding;
import com.raldania.gongchengbing.databinding.ActivityFeedbackBinding;
import com.raldania.gongchengbing.databinding.ActivityHomeBinding;
import com.raldania.gongchengbing.databinding.ActivityImageBinding;
import com.raldania.gongchengbing.databinding.ActivityLaunchBinding;
import com.raldania.gongchengbing.databinding.ActivityLoginBinding;
import com.raldania.gongchengbing.databinding.ActivityMachineDetailBinding;
import com.raldania.gongchengbing.databinding.ActivityMachinePostImageBinding;
import com.raldania.gongchengbing.databinding.ActivityMachinePostInfoBinding;
import com.raldania.gongchengbing.databinding.ActivityModifyPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityMsgListBinding;
import com.raldania.gongchengbing.databinding.ActivityMyFavBinding;
import com.raldania.gongchengbing.databinding.ActivityMyMachineBinding;
import com.raldania.gongchengbing.databinding.ActivityMyProfileBinding;
import com.raldania.gongchengbing.databinding.ActivityMyTenantBinding;
import com.raldania.gongchengbing.databinding.ActivityNewsBinding;
import com.raldania.gongchengbing.databinding.ActivityPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityPmBinding;
import com.raldania.gongchengbing.databinding.ActivityProviderDetailBinding;
import com.raldania.gongchengbing.databinding.ActivityRecommenderBinding;
import com.raldania.gongchengbing.databinding.ActivityRegisterBinding;
import com.raldania.gongchengbing.databinding.ActivitySearchBinding;
import com.raldania.gongchengbing.databinding.ActivitySettingBinding;
import com.raldania.gongchengbing.databinding.ActivitySubscribeAddBinding;
import com.raldania.gongchengbing.databinding.ActivitySuscribeBinding;
import com.raldania.gongchengbing.databinding.ActivityTenantDetailBinding;
import com.raldania.gongchengbing.databinding.ActivityValidationBinding;
import com.raldania.gongchengbing.databinding.ActivityWebBinding;
import com.raldania.gongchengbing.databinding.BaseActivityWebBinding;
import com.raldania.gongchengbing.databinding.ChatTimeLineBinding;
import com.raldania.gongchengbing.databinding.ChatUserIconBinding;
import com.raldania.gongchengbing.databinding.DetailBottomBarBinding;
import com.raldania.gongchengbing.databinding.FragmentBaseRecyclerviewBinding;
import com.raldania.gongchengbing.databinding.FragmentHomeBinding;
import com.raldania.gongchengbing.databinding.FragmentMachineLibBinding;
import com.raldania.gongchengbing.databinding.FragmentMachineLibLowBinding;
import com.raldania.gongchengbing.databinding.FragmentMsgListBinding;
import com.raldania.gongchengbing.databinding.FragmentMyFavMachineBinding;
import com.raldania.gongchengbing.databinding.FragmentMyFavTenantBinding;
import com.raldania.gongchengbing.databinding.FragmentMyMachineBinding;
import com.raldania.gongchengbing.databinding.FragmentMyTenantBinding;
import com.raldania.gongchengbing.databinding.FragmentProviderInfoBinding;
import com.raldania.gongchengbing.databinding.FragmentSubscribeListBinding;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.databinding.IndexSelectorBinding;
import com.raldania.gongchengbing.databinding.NetworkFailedBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailActivityBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailCallListBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailTipBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailTopBinding;
import com.raldania.gongchengbing.databinding.PhoneHistoryActivityBinding;
import com.raldania.gongchengbing.databinding.PhoneHistoryItemBinding;
import com.raldania.gongchengbing.databinding.ProviderInfoVmBinding;
import com.raldania.gongchengbing.databinding.PwMachineActionBinding;
import com.raldania.gongchengbing.databinding.PwTenantActionBinding;
import com.raldania.gongchengbing.databinding.RowProviderDetailHeaderBinding;
import com.raldania.gongchengbing.databinding.RowProviderListBinding;
import com.raldania.gongchengbing.databinding.TenantPhoneWornDialogBinding;
import com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding;
import com.raldania.gongchengbing.databinding.VhCaseBinding;
import com.raldania.gongchengbing.databinding.VhEmptyBinding;
import com.raldania.gongchengbing.databinding.VhFavoriteMsgBinding;
import com.raldania.gongchengbing.databinding.VhImageAddBinding;
import com.raldania.gongchengbing.databinding.VhImageShowBinding;
import com.raldania.gongchengbing.databinding.VhIndexSelectorIndexItemBinding;
import com.raldania.gongchengbing.databinding.VhIndexSelectorSelectItemBinding;
import com.raldania.gongchengbing.databinding.VhInfoBinding;
import com.raldania.gongchengbing.databinding.VhMachineBinding;
import com.raldania.gongchengbing.databinding.VhMachineHeaderBinding;
import com.raldania.gongchengbing.databinding.VhMainMsgBinding;
import com.raldania.gongchengbing.databinding.VhMyMachineBinding;
import com.raldania.gongchengbing.databinding.VhMyTenantBinding;
import com.raldania.gongchengbing.databinding.VhNewsBinding;
import com.raldania.gongchengbing.databinding.VhPmOtherBinding;
import com.raldania.gongchengbing.databinding.VhPmSelfBinding;
import com.raldania.gongchengbing.databinding.VhPriceAddBinding;
import com.raldania.gongchengbing.databinding.VhPriceBinding;
import com.raldania.gongchengbing.databinding.VhRecommendMachineMsgBinding;
import com.raldania.gongchengbing.databinding.VhSearchMoreBinding;
import com.raldania.gongchengbing.databinding.VhSearchResultBinding;
import com.raldania.gongchengbing.databinding.VhSubscribeBinding;
import com.raldania.gongchengbing.databinding.VhSubscribeMsgBinding;
import com.raldania.gongchengbing.databinding.VhSystemMsgBinding;
import com.raldania.gongchengbing.databinding.VhTagBinding;
import com.raldania.gongchengbing.databinding.VhTenantHeaderBinding;
import com.raldania.gongchengbing.databinding.VmDesBinding;
import com.raldania.gongchengbing.databinding.VmDetailShowMerchantBinding;
import com.raldania.gongchengbing.databinding.VmInfoShowBinding;
import com.raldania.gongchengbing.databinding.VmPriceShowBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Every method is a lookup over
 * constants: the layout ids come from the app's R.layout class and the names from the nested table
 * at the end.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  
  /**
   * There is nothing to set up. The no-argument constructor only lets callers create an instance
   * to call the lookups on, and a fresh instance answers exactly like any other.
   */
  public DataBinderMapper() {
  }
  
  /**
   * Picks the binding class by layoutId alone and never inspects the view. The caller must
   * therefore pair the view with the id of the layout it was inflated from; pairing it with
   * another layout's id hands it to the wrong binding class. bindingComponent goes to bind
   * unchanged. For example, a layoutId equal to R.layout.vh_tag returns VhTagBinding.bind(view,
   * bindingComponent).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // No case assigns this, so it stays null. It is returned only when layoutId matches none of
    // the cases, and callers must handle that null for any layout not listed here.
    ViewDataBinding binding = null;
    // A switch works here only because each R.layout field is a compile-time constant in this
    // module. Java rejects duplicate case labels, so the ids listed must all differ. Every case
    // returns at once, so no case falls through into the next, and the order of cases does not
    // change the result.
    switch(layoutId) {
      // There is one case per layout. To add a layout to this mapper, it needs a case here, a tag
      // case in getLayoutId and an import of its binding class. Without them it gets null here or
      // 0 there.
      case R.layout.activity_contact_gcb:
        return ActivityContactGcbBinding.bind(view, bindingComponent);
      case R.layout.activity_download:
        return ActivityDownloadBinding.bind(view, bindingComponent);
      case R.layout.activity_feedback:
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      // The id passed in must be this layout's R.layout constant itself. A root view from
      // activity_home paired with any other id reaches a different bind method.
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_image:
        return ActivityImageBinding.bind(view, bindingComponent);
      case R.layout.activity_launch:
        return ActivityLaunchBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_machine_detail:
        return ActivityMachineDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_machine_post_image:
        return ActivityMachinePostImageBinding.bind(view, bindingComponent);
      case R.layout.activity_machine_post_info:
        return ActivityMachinePostInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_modify_password:
        return ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_msg_list:
        return ActivityMsgListBinding.bind(view, bindingComponent);
      case R.layout.activity_my_fav:
        return ActivityMyFavBinding.bind(view, bindingComponent);
      case R.layout.activity_my_machine:
        return ActivityMyMachineBinding.bind(view, bindingComponent);
      case R.layout.activity_my_profile:
        return ActivityMyProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_my_tenant:
        return ActivityMyTenantBinding.bind(view, bindingComponent);
      case R.layout.activity_news:
        return ActivityNewsBinding.bind(view, bindingComponent);
      case R.layout.activity_password:
        return ActivityPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_pm:
        return ActivityPmBinding.bind(view, bindingComponent);
      case R.layout.activity_provider_detail:
        return ActivityProviderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_recommender:
        return ActivityRecommenderBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_subscribe_add:
        return ActivitySubscribeAddBinding.bind(view, bindingComponent);
      // activity_suscribe and activity_subscribe_add are distinct layouts with their own binding
      // classes. The spelling in each case label must match the R.layout field as it stands.
      case R.layout.activity_suscribe:
        return ActivitySuscribeBinding.bind(view, bindingComponent);
      case R.layout.activity_tenant_detail:
        return ActivityTenantDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_validation:
        return ActivityValidationBinding.bind(view, bindingComponent);
      case R.layout.activity_web:
        return ActivityWebBinding.bind(view, bindingComponent);
      // base_activity_web and activity_web are separate layouts with separate binding classes, so
      // a view inflated from one must not be passed with the other's id.
      case R.layout.base_activity_web:
        return BaseActivityWebBinding.bind(view, bindingComponent);
      case R.layout.chat_time_line:
        return ChatTimeLineBinding.bind(view, bindingComponent);
      case R.layout.chat_user_icon:
        return ChatUserIconBinding.bind(view, bindingComponent);
      case R.layout.detail_bottom_bar:
        return DetailBottomBarBinding.bind(view, bindingComponent);
      case R.layout.fragment_base_recyclerview:
        return FragmentBaseRecyclerviewBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_machine_lib:
        return FragmentMachineLibBinding.bind(view, bindingComponent);
      // fragment_machine_lib_low has its own case, apart from fragment_machine_lib just above.
      // Each id reaches only its own binding class, even though one name extends the other.
      case R.layout.fragment_machine_lib_low:
        return FragmentMachineLibLowBinding.bind(view, bindingComponent);
      case R.layout.fragment_msg_list:
        return FragmentMsgListBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_fav_machine:
        return FragmentMyFavMachineBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_fav_tenant:
        return FragmentMyFavTenantBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_machine:
        return FragmentMyMachineBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_tenant:
        return FragmentMyTenantBinding.bind(view, bindingComponent);
      case R.layout.fragment_provider_info:
        return FragmentProviderInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_subscribe_list:
        return FragmentSubscribeListBinding.bind(view, bindingComponent);
      case R.layout.fragment_user_center:
        return FragmentUserCenterBinding.bind(view, bindingComponent);
      case R.layout.index_selector:
        return IndexSelectorBinding.bind(view, bindingComponent);
      case R.layout.network_failed:
        return NetworkFailedBinding.bind(view, bindingComponent);
      case R.layout.phone_detail_activity:
        return PhoneDetailActivityBinding.bind(view, bindingComponent);
      case R.layout.phone_detail_call_list:
        return PhoneDetailCallListBinding.bind(view, bindingComponent);
      case R.layout.phone_detail_tip:
        return PhoneDetailTipBinding.bind(view, bindingComponent);
      case R.layout.phone_detail_top:
        return PhoneDetailTopBinding.bind(view, bindingComponent);
      case R.layout.phone_history_activity:
        return PhoneHistoryActivityBinding.bind(view, bindingComponent);
      case R.layout.phone_history_item:
        return PhoneHistoryItemBinding.bind(view, bindingComponent);
      case R.layout.provider_info_vm:
        return ProviderInfoVmBinding.bind(view, bindingComponent);
      case R.layout.pw_machine_action:
        return PwMachineActionBinding.bind(view, bindingComponent);
      case R.layout.pw_tenant_action:
        return PwTenantActionBinding.bind(view, bindingComponent);
      case R.layout.row_provider_detail_header:
        return RowProviderDetailHeaderBinding.bind(view, bindingComponent);
      case R.layout.row_provider_list:
        return RowProviderListBinding.bind(view, bindingComponent);
      case R.layout.tenant_phone_worn_dialog:
        return TenantPhoneWornDialogBinding.bind(view, bindingComponent);
      // The class name is the layout name in camel case plus the Binding suffix, as in every case
      // here. That is why toolbar_simple_data_binding maps to ToolbarSimpleDataBindingBinding.
      case R.layout.toolbar_simple_data_binding:
        return ToolbarSimpleDataBindingBinding.bind(view, bindingComponent);
      case R.layout.vh_case:
        return VhCaseBinding.bind(view, bindingComponent);
      case R.layout.vh_empty:
        return VhEmptyBinding.bind(view, bindingComponent);
      case R.layout.vh_favorite_msg:
        return VhFavoriteMsgBinding.bind(view, bindingComponent);
      case R.layout.vh_image_add:
        return VhImageAddBinding.bind(view, bindingComponent);
      case R.layout.vh_image_show:
        return VhImageShowBinding.bind(view, bindingComponent);
      case R.layout.vh_index_selector_index_item:
        return VhIndexSelectorIndexItemBinding.bind(view, bindingComponent);
      case R.layout.vh_index_selector_select_item:
        return VhIndexSelectorSelectItemBinding.bind(view, bindingComponent);
      case R.layout.vh_info:
        return VhInfoBinding.bind(view, bindingComponent);
      case R.layout.vh_machine:
        return VhMachineBinding.bind(view, bindingComponent);
      case R.layout.vh_machine_header:
        return VhMachineHeaderBinding.bind(view, bindingComponent);
      case R.layout.vh_main_msg:
        return VhMainMsgBinding.bind(view, bindingComponent);
      case R.layout.vh_my_machine:
        return VhMyMachineBinding.bind(view, bindingComponent);
      case R.layout.vh_my_tenant:
        return VhMyTenantBinding.bind(view, bindingComponent);
      case R.layout.vh_news:
        return VhNewsBinding.bind(view, bindingComponent);
      case R.layout.vh_pm_other:
        return VhPmOtherBinding.bind(view, bindingComponent);
      case R.layout.vh_pm_self:
        return VhPmSelfBinding.bind(view, bindingComponent);
      case R.layout.vh_price:
        return VhPriceBinding.bind(view, bindingComponent);
      // vh_price_add and vh_price are matched as whole constants, not by name prefix, so each
      // returns its own binding class.
      case R.layout.vh_price_add:
        return VhPriceAddBinding.bind(view, bindingComponent);
      case R.layout.vh_recommend_machine_msg:
        return VhRecommendMachineMsgBinding.bind(view, bindingComponent);
      case R.layout.vh_search_more:
        return VhSearchMoreBinding.bind(view, bindingComponent);
      case R.layout.vh_search_result:
        return VhSearchResultBinding.bind(view, bindingComponent);
      case R.layout.vh_subscribe:
        return VhSubscribeBinding.bind(view, bindingComponent);
      case R.layout.vh_subscribe_msg:
        return VhSubscribeMsgBinding.bind(view, bindingComponent);
      case R.layout.vh_system_msg:
        return VhSystemMsgBinding.bind(view, bindingComponent);
      case R.layout.vh_tag:
        return VhTagBinding.bind(view, bindingComponent);
      case R.layout.vh_tenant_header:
        return VhTenantHeaderBinding.bind(view, bindingComponent);
      case R.layout.vm_des:
        return VmDesBinding.bind(view, bindingComponent);
      case R.layout.vm_detail_show_merchant:
        return VmDetailShowMerchantBinding.bind(view, bindingComponent);
      case R.layout.vm_info_show:
        return VmInfoShowBinding.bind(view, bindingComponent);
      // This is the last listed layout. Any layoutId that matches nothing above also fails here
      // and leaves the switch for the null return.
      case R.layout.vm_price_show:
        return VmPriceShowBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. It returns the null set above, so an unknown id yields
    // null rather than an exception.
    return binding;
  }

  /**
   * Overload for a binding whose root is an array of views. It returns null for every layout id,
   * so none of the layouts listed in this class are served through it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Resolves a tag in two steps. The String hash picks a case, then an equals check confirms the
   * exact tag, because different strings can share a hash. For example, "layout/vh_tag_0" enters
   * the case labelled -1913928125 that is paired with it, passes equals and yields
   * R.layout.vh_tag. Returns 0 for null, for a tag whose hash has no case, and for a tag that
   * reaches a case but fails equals.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw NullPointerException on null. A null tag
    // is treated like an unknown one.
    if (tag == null) {
      return 0;
    }
    // Computed once so the switch compares a single int. String.hashCode depends only on the
    // characters, so the same tag text always lands in the same case.
    final int code = tag.hashCode();
    // Case labels run in ascending numeric order, which only eases reading; Java matches by value,
    // so order does not affect the result. Each label must be distinct, so two tags with equal
    // hashes would need to share one case holding two equals checks.
    switch(code) {
      // Each case is a hash hit followed by an exact comparison. Another string that happens to
      // have this hash fails equals, reaches break, and ends at the 0 below rather than returning
      // vh_my_tenant's id.
      case -2002667898: {
        // Matching is exact and case-sensitive. "layout/vh_my_tenant" without the _0 suffix, or
        // "layout/vh_my_tenant_1", does not match, because its hash differs or equals fails, and
        // the method then returns 0.
        if (tag.equals("layout/vh_my_tenant_0")) {
          return R.layout.vh_my_tenant;
        }
        // Leaves the switch instead of falling into the next case. That case's equals test would
        // also fail for a string with this hash, so the result would be the same; break only skips
        // that work.
        break;
      }
      case -1978025050: {
        if (tag.equals("layout/vh_image_add_0")) {
          return R.layout.vh_image_add;
        }
        break;
      }
      case -1913928125: {
        if (tag.equals("layout/vh_tag_0")) {
          return R.layout.vh_tag;
        }
        break;
      }
      case -1910447323: {
        if (tag.equals("layout/activity_provider_detail_0")) {
          return R.layout.activity_provider_detail;
        }
        break;
      }
      case -1854205063: {
        if (tag.equals("layout/activity_pm_0")) {
          return R.layout.activity_pm;
        }
        break;
      }
      case -1829339032: {
        if (tag.equals("layout/row_provider_detail_header_0")) {
          return R.layout.row_provider_detail_header;
        }
        break;
      }
      case -1786022656: {
        if (tag.equals("layout/vm_des_0")) {
          return R.layout.vm_des;
        }
        break;
      }
      case -1781408265: {
        if (tag.equals("layout/vh_pm_self_0")) {
          return R.layout.vh_pm_self;
        }
        break;
      }
      case -1759675286: {
        if (tag.equals("layout/vh_system_msg_0")) {
          return R.layout.vh_system_msg;
        }
        break;
      }
      case -1701838941: {
        if (tag.equals("layout/activity_my_tenant_0")) {
          return R.layout.activity_my_tenant;
        }
        break;
      }
      case -1639551398: {
        if (tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1611850360: {
        if (tag.equals("layout/fragment_my_fav_tenant_0")) {
          return R.layout.fragment_my_fav_tenant;
        }
        break;
      }
      case -1580596686: {
        if (tag.equals("layout/pw_machine_action_0")) {
          return R.layout.pw_machine_action;
        }
        break;
      }
      case -1544181011: {
        if (tag.equals("layout/vh_my_machine_0")) {
          return R.layout.vh_my_machine;
        }
        break;
      }
      case -1436535487: {
        if (tag.equals("layout/phone_history_activity_0")) {
          return R.layout.phone_history_activity;
        }
        break;
      }
      case -1410354459: {
        if (tag.equals("layout/toolbar_simple_data_binding_0")) {
          return R.layout.toolbar_simple_data_binding;
        }
        break;
      }
      case -1405282972: {
        if (tag.equals("layout/fragment_my_tenant_0")) {
          return R.layout.fragment_my_tenant;
        }
        break;
      }
      case -1398886442: {
        if (tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1373158724: {
        if (tag.equals("layout/chat_user_icon_0")) {
          return R.layout.chat_user_icon;
        }
        break;
      }
      case -1329041384: {
        if (tag.equals("layout/activity_msg_list_0")) {
          return R.layout.activity_msg_list;
        }
        break;
      }
      case -1326157113: {
        if (tag.equals("layout/vm_price_show_0")) {
          return R.layout.vm_price_show;
        }
        break;
      }
      case -1309943389: {
        if (tag.equals("layout/tenant_phone_worn_dialog_0")) {
          return R.layout.tenant_phone_worn_dialog;
        }
        break;
      }
      case -1263484092: {
        if (tag.equals("layout/activity_my_fav_0")) {
          return R.layout.activity_my_fav;
        }
        break;
      }
      case -1149020240: {
        if (tag.equals("layout/vh_machine_0")) {
          return R.layout.vh_machine;
        }
        break;
      }
      case -1115993926: {
        if (tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1114018506: {
        if (tag.equals("layout/vh_empty_0")) {
          return R.layout.vh_empty;
        }
        break;
      }
      case -1034725821: {
        if (tag.equals("layout/fragment_provider_info_0")) {
          return R.layout.fragment_provider_info;
        }
        break;
      }
      case -1016211500: {
        if (tag.equals("layout/fragment_machine_lib_0")) {
          return R.layout.fragment_machine_lib;
        }
        break;
      }
      case -908861476: {
        if (tag.equals("layout/vh_index_selector_select_item_0")) {
          return R.layout.vh_index_selector_select_item;
        }
        break;
      }
      case -808417936: {
        if (tag.equals("layout/activity_my_machine_0")) {
          return R.layout.activity_my_machine;
        }
        break;
      }
      case -800706100: {
        if (tag.equals("layout/activity_tenant_detail_0")) {
          return R.layout.activity_tenant_detail;
        }
        break;
      }
      case -772978192: {
        if (tag.equals("layout/vm_detail_show_merchant_0")) {
          return R.layout.vm_detail_show_merchant;
        }
        break;
      }
      case -724226866: {
        if (tag.equals("layout/fragment_subscribe_list_0")) {
          return R.layout.fragment_subscribe_list;
        }
        break;
      }
      case -690547515: {
        if (tag.equals("layout/phone_history_item_0")) {
          return R.layout.phone_history_item;
        }
        break;
      }
      case -669863334: {
        if (tag.equals("layout/vh_image_show_0")) {
          return R.layout.vh_image_show;
        }
        break;
      }
      case -594021079: {
        if (tag.equals("layout/pw_tenant_action_0")) {
          return R.layout.pw_tenant_action;
        }
        break;
      }
      case -565384597: {
        if (tag.equals("layout/vh_tenant_header_0")) {
          return R.layout.vh_tenant_header;
        }
        break;
      }
      case -530715857: {
        if (tag.equals("layout/activity_recommender_0")) {
          return R.layout.activity_recommender;
        }
        break;
      }
      case -370017710: {
        if (tag.equals("layout/activity_my_profile_0")) {
          return R.layout.activity_my_profile;
        }
        break;
      }
      case -344979024: {
        if (tag.equals("layout/activity_machine_post_image_0")) {
          return R.layout.activity_machine_post_image;
        }
        break;
      }
      case -276113867: {
        if (tag.equals("layout/chat_time_line_0")) {
          return R.layout.chat_time_line;
        }
        break;
      }
      case -237232145: {
        if (tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -205117489: {
        if (tag.equals("layout/fragment_my_machine_0")) {
          return R.layout.fragment_my_machine;
        }
        break;
      }
      case -157001156: {
        if (tag.equals("layout/vh_index_selector_index_item_0")) {
          return R.layout.vh_index_selector_index_item;
        }
        break;
      }
      // First non-negative label. int hashes span the full signed range, which is why the labels
      // before this one are negative.
      case 101625572: {
        if (tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 129268409: {
        if (tag.equals("layout/detail_bottom_bar_0")) {
          return R.layout.detail_bottom_bar;
        }
        break;
      }
      case 146897717: {
        if (tag.equals("layout/vh_subscribe_msg_0")) {
          return R.layout.vh_subscribe_msg;
        }
        break;
      }
      case 172785816: {
        if (tag.equals("layout/phone_detail_call_list_0")) {
          return R.layout.phone_detail_call_list;
        }
        break;
      }
      case 194742834: {
        if (tag.equals("layout/vh_price_0")) {
          return R.layout.vh_price;
        }
        break;
      }
      case 204545591: {
        if (tag.equals("layout/fragment_msg_list_0")) {
          return R.layout.fragment_msg_list;
        }
        break;
      }
      case 219623396: {
        if (tag.equals("layout/network_failed_0")) {
          return R.layout.network_failed;
        }
        break;
      }
      case 238844609: {
        if (tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 259635070: {
        if (tag.equals("layout/vh_machine_header_0")) {
          return R.layout.vh_machine_header;
        }
        break;
      }
      case 293647131: {
        if (tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 311439465: {
        if (tag.equals("layout/vh_case_0")) {
          return R.layout.vh_case;
        }
        break;
      }
      case 345104943: {
        if (tag.equals("layout/vh_recommend_machine_msg_0")) {
          return R.layout.vh_recommend_machine_msg;
        }
        break;
      }
      case 412705781: {
        if (tag.equals("layout/activity_validation_0")) {
          return R.layout.activity_validation;
        }
        break;
      }
      case 456498191: {
        if (tag.equals("layout/activity_news_0")) {
          return R.layout.activity_news;
        }
        break;
      }
      case 494842471: {
        if (tag.equals("layout/vh_info_0")) {
          return R.layout.vh_info;
        }
        break;
      }
      case 501324185: {
        if (tag.equals("layout/fragment_base_recyclerview_0")) {
          return R.layout.fragment_base_recyclerview;
        }
        break;
      }
      case 568832437: {
        if (tag.equals("layout/vh_search_more_0")) {
          return R.layout.vh_search_more;
        }
        break;
      }
      // phone_detail_tip and phone_detail_top differ by one letter and have nearby labels. Each
      // still relies on its own equals check to return the right layout.
      case 577207892: {
        if (tag.equals("layout/phone_detail_tip_0")) {
          return R.layout.phone_detail_tip;
        }
        break;
      }
      case 577386638: {
        if (tag.equals("layout/phone_detail_top_0")) {
          return R.layout.phone_detail_top;
        }
        break;
      }
      case 630186828: {
        if (tag.equals("layout/vh_news_0")) {
          return R.layout.vh_news;
        }
        break;
      }
      case 657866227: {
        if (tag.equals("layout/vh_subscribe_0")) {
          return R.layout.vh_subscribe;
        }
        break;
      }
      // "layout/fragment_machine_lib_low_0" and "layout/fragment_machine_lib_0" are separate
      // cases. equals compares whole strings, so neither tag can be taken for the other.
      case 701992873: {
        if (tag.equals("layout/fragment_machine_lib_low_0")) {
          return R.layout.fragment_machine_lib_low;
        }
        break;
      }
      case 751159710: {
        if (tag.equals("layout/base_activity_web_0")) {
          return R.layout.base_activity_web;
        }
        break;
      }
      case 812995612: {
        if (tag.equals("layout/vm_info_show_0")) {
          return R.layout.vm_info_show;
        }
        break;
      }
      case 880335959: {
        if (tag.equals("layout/activity_password_0")) {
          return R.layout.activity_password;
        }
        break;
      }
      case 1007736070: {
        if (tag.equals("layout/activity_modify_password_0")) {
          return R.layout.activity_modify_password;
        }
        break;
      }
      case 1070001341: {
        if (tag.equals("layout/vh_search_result_0")) {
          return R.layout.vh_search_result;
        }
        break;
      }
      case 1179413829: {
        if (tag.equals("layout/activity_machine_detail_0")) {
          return R.layout.activity_machine_detail;
        }
        break;
      }
      case 1236877563: {
        if (tag.equals("layout/activity_machine_post_info_0")) {
          return R.layout.activity_machine_post_info;
        }
        break;
      }
      case 1331302800: {
        if (tag.equals("layout/fragment_user_center_0")) {
          return R.layout.fragment_user_center;
        }
        break;
      }
      case 1332092264: {
        if (tag.equals("layout/activity_suscribe_0")) {
          return R.layout.activity_suscribe;
        }
        break;
      }
      // activity_image sits right after activity_suscribe in label order only because their hashes
      // are close. Adjacent labels have no link between the layouts.
      case 1332356449: {
        if (tag.equals("layout/activity_image_0")) {
          return R.layout.activity_image;
        }
        break;
      }
      case 1350304372: {
        if (tag.equals("layout/vh_main_msg_0")) {
          return R.layout.vh_main_msg;
        }
        break;
      }
      case 1535353808: {
        if (tag.equals("layout/provider_info_vm_0")) {
          return R.layout.provider_info_vm;
        }
        break;
      }
      case 1559287725: {
        if (tag.equals("layout/activity_contact_gcb_0")) {
          return R.layout.activity_contact_gcb;
        }
        break;
      }
      case 1569119251: {
        if (tag.equals("layout/row_provider_list_0")) {
          return R.layout.row_provider_list;
        }
        break;
      }
      case 1627267844: {
        if (tag.equals("layout/activity_download_0")) {
          return R.layout.activity_download;
        }
        break;
      }
      case 1684576532: {
        if (tag.equals("layout/vh_price_add_0")) {
          return R.layout.vh_price_add;
        }
        break;
      }
      case 1781604359: {
        if (tag.equals("layout/vh_pm_other_0")) {
          return R.layout.vh_pm_other;
        }
        break;
      }
      case 1792329528: {
        if (tag.equals("layout/phone_detail_activity_0")) {
          return R.layout.phone_detail_activity;
        }
        break;
      }
      case 1928268823: {
        if (tag.equals("layout/vh_favorite_msg_0")) {
          return R.layout.vh_favorite_msg;
        }
        break;
      }
      case 1981228075: {
        if (tag.equals("layout/fragment_my_fav_machine_0")) {
          return R.layout.fragment_my_fav_machine;
        }
        break;
      }
      case 2013163103: {
        if (tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2015730082: {
        if (tag.equals("layout/index_selector_0")) {
          return R.layout.index_selector;
        }
        break;
      }
      case 2035021554: {
        if (tag.equals("layout/activity_subscribe_add_0")) {
          return R.layout.activity_subscribe_add;
        }
        break;
      }
      // Highest label in the switch. A tag whose hash matches no label skips every case and goes
      // straight to the final return.
      case 2100696623: {
        if (tag.equals("layout/activity_launch_0")) {
          return R.layout.activity_launch;
        }
        break;
      }
    }
    // Fallback for every unmatched tag, including tags that hit a hash but failed equals. Here 0
    // means the tag is none of the layouts this method lists.
    return 0;
  }

  /**
   * Looks up the name by direct array index into InnerBrLookup.sKeys, so an id is the position of
   * its name in that table. Id 0 gives "_all", id 3 gives "area", and id 109 gives "viewInfo", the
   * last of the 110 entries.
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids at or past the table length before indexing. Id -1 or 110
    // therefore returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // For an id in range the result is never null, because every table entry is a string literal.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * As a static nested class, it is initialised on first use, which here is the first in-range or
   * out-of-range convertBrIdToString call reading sKeys.length.
   */
  private static class InnerBrLookup {
    /**
     * Each name's index is its id, so inserting, removing or reordering an entry shifts every
     * later id and makes existing ids return different names. The entries are in ascending
     * character order with "_all" first at id 0, and no name appears twice, so each name has
     * exactly one id.
     */
    static String[] sKeys = new String[]{
        "_all",
        "aCase",
        "activity",
        "area",
        "attr",
        "auth",
        "brand",
        "browseCount",
        "btnEnable",
        "caseEnabled",
        "category",
        "code",
        "companyPhone",
        "contactName",
        "contactPhone",
        "content",
        "countInfo",
        "currentImageIndex",
        "data",
        "des",
        "durationDay",
        "eableEdit",
        "factoryDate",
        "failed",
        "findPassword",
        "gender",
        "hasMore",
        "hasPhone",
        "hasProviderInfo",
        "hideBar",
        "hintInfo",
        "index",
        "info",
        "isEmpty",
        "isFormProvider",
        "isFormTenantOrMachine",
        "isLogin",
        "isNegotiable",
        "isNetWorkFailed",
        "isPriceNe",
        "isProvider",
        "isRead",
        "isReister",
        "isSelf",
        "isSupplier",
        "machine",
        "model",
        "msgListFragment",
        "name",
        "needBack",
        "networkFailed",
        "news",
        "newsEnabled",
        "nickName",
        "normBar",
        "p1",
        "p1Tag",
        "p2",
        "p2Tag",
        "p3",
        "p3Tag",
        "payWay",
        "phone",
        "price",
        "price1",
        "price1Show",
        "price2",
        "price2Show",
        "price3",
        "price3Show",
        "provider",
        "providerInfo",
        "realName",
        "refreshTime",
        "score",
        "seePw",
        "sending",
        "shelved",
        "showCheckingEmpty",
        "showEmpty",
        "showFailedEmpty",
        "showIndex",
        "showInfo",
        "showPoint",
        "showPrice",
        "showProgressBar",
        "showSelect",
        "showShare",
        "showShelvedEmpty",
        "showTime",
        "showTip",
        "showUnit",
        "showWeb",
        "status",
        "statusText",
        "tagData",
        "time",
        "timeShow",
        "tip",
        "tip1",
        "tip2",
        "title",
        "titleStr",
        "unit",
        "updateTime",
        "user",
        "userCenterFagment",
        "userName",
        "version",
        "viewInfo"
    };
  }
}
