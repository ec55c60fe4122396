/*
 * Resolves data-binding requests for this module's layouts. A layout resource id is first turned
 * into a small local index through resourceToLayoutId. getDataBinder then checks the inflated root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId goes the other way, turning such a tag string back into a layout resource id through
 * the InnerLayoutIdLookup table, and convertBrIdToString maps numeric bindable-property ids to
 * their names through BrIds. All tables are static, filled once in static initializers and only
 * read afterward.
 */
package com.cydabex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityForgotPayPwdBinding;
import app.databinding.ActivityVipBindingImpl;
import app.databinding.BalanceBinding2;
import app.databinding.ContactItemBinding;
import app.databinding.ChatFragmentBinding;
import app.databinding.ChatItemBinding;
import app.databinding.ChatListBindingImpl;
import app.databinding.ChatMessageBinding;
import app.databinding.CompanyDetailsBindingImpl;
import app.databinding.CompanyInfoBindingImpl;
import app.databinding.CompanySearchBindingImpl;
import app.databinding.DetailsBindingImpl;
import app.databinding.DynamicCommentBindingImpl;
import app.databinding.DynamicDetailsBinding;
import app.databinding.DynamicItemBinding4;
import app.databinding.DynamicItemBindingImpl;
import app.databinding.FooterBarBindingImpl;
import app.databinding.ForgotPayPwdItemBinding;
import app.databinding.ForgotPwdFormBinding;
import app.databinding.FrameContentBinding;
import app.databinding.HomeTabBinding;
import app.databinding.ImageItemBindingImpl;
import app.databinding.ImageOnlyBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MapFragmentBinding;
import app.databinding.MapListBindingImpl;
import app.databinding.MarginBinding;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.NewsBindingImpl;
import app.databinding.NewsItemBindingImpl;
import app.databinding.PeopleFragmentBindingImpl;
import app.databinding.PeopleItemBinding2;
import app.databinding.PeopleSearchBindingImpl;
import app.databinding.ProfessionDetailBinding;
import app.databinding.ProfessionItemBinding2;
import app.databinding.ProfessionItemBinding3;
import app.databinding.ProfileHeaderBinding;
import app.databinding.RechargeActivityBinding;
import app.databinding.RegisterBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.UserDetailsBindingImpl;
import app.databinding.VisitorItemBindingImpl;
import app.databinding.WithdrawBindingImpl;

/**
 * Every public method here is an override that the data-binding runtime calls; the class holds no
 * instance fields, so any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices of the bound layouts, used by the switch in getDataBinder
  private static final int BALANCE = 1;
  private static final int CHAT = 2;
  private static final int COMPANY_DETAILS = 3;
  private static final int COMPANY_SEARCH = 4;
  private static final int DETAILS = 5;
  private static final int FEED_BACK = 6;
  private static final int FORGOT_PAY_PWD = 7;
  private static final int FORGOT_PWD = 8;
  private static final int LOGIN = 9;
  private static final int MAP_CHOOSE = 10;
  private static final int MAP_SEARCH = 11;
  private static final int MARGIN = 12;
  private static final int PEOPLE_SEARCH = 13;
  private static final int RECHARGE = 14;
  private static final int REGISTER = 15;
  private static final int SPLASH = 16;
  private static final int USER_DETAILS = 17;
  private static final int VIP = 18;
  private static final int WEB = 19;
  private static final int WITHDRAW = 20;
  private static final int FOOTER_VIP = 21;
  private static final int FRAGMENT_CHAT_LIST = 22;
  private static final int FRAGMENT_HOME = 23;
  private static final int FRAGMENT_MAP = 24;
  private static final int FRAGMENT_MINE = 25;
  private static final int FRAGMENT_NEWS = 26;
  private static final int FRAGMENT_PEOPLE = 27;
  private static final int HEADER_DETAILS = 28;
  private static final int ITEM_CHAT_CONTACT = 29;
  private static final int ITEM_CHAT_RECEIVE = 30;
  private static final int ITEM_CHAT_SEND = 31;
  private static final int ITEM_COMMENT = 32;
  private static final int ITEM_COMPANY = 33;
  private static final int ITEM_DYNAMIC = 34;
  private static final int ITEM_FOLLOW = 35;
  private static final int ITEM_HE_PROFESSION = 36;
  private static final int ITEM_MAP_CHOOSE = 37;
  private static final int ITEM_NEARBY = 38;
  private static final int ITEM_NEWS = 39;
  private static final int ITEM_NINE = 40;
  private static final int ITEM_NO_PROFESSION = 41;
  private static final int ITEM_PEOPLE = 42;
  private static final int ITEM_PROFESSION = 43;
  /**
   * Highest index; the 44 constants match the initial capacity given to both resourceToLayoutId
   * and sKeys. A new bound layout therefore needs a new index here, a put in both static blocks
   * and its own case in getDataBinder.
   */
  private static final int LAYOUT_FRAME = 44;

  /**
   * Keyed by R.layout resource id, valued by the local index above. SparseIntArray.get yields 0
   * for a key it does not hold, which is why the indices start at 1: a lookup result of 0 means
   * this mapper does not bind that layout.
   */
  private static final SparseIntArray resourceToLayoutId = new SparseIntArray(44);

  static {
    // Each put pairs one layout resource with its index, and every index from 1 to 44 is used
    // exactly once, so a lookup can reach only one case in getDataBinder.
    resourceToLayoutId.put(R.layout.activity_balance, BALANCE);
    resourceToLayoutId.put(R.layout.activity_chat, CHAT);
    resourceToLayoutId.put(R.layout.activity_company_details, COMPANY_DETAILS);
    resourceToLayoutId.put(R.layout.activity_company_search, COMPANY_SEARCH);
    resourceToLayoutId.put(R.layout.activity_details, DETAILS);
    resourceToLayoutId.put(R.layout.activity_feed_back, FEED_BACK);
    resourceToLayoutId.put(R.layout.activity_forgot_pay_pwd, FORGOT_PAY_PWD);
    resourceToLayoutId.put(R.layout.activity_forgot_pwd, FORGOT_PWD);
    resourceToLayoutId.put(R.layout.activity_login, LOGIN);
    resourceToLayoutId.put(R.layout.activity_map_choose, MAP_CHOOSE);
    resourceToLayoutId.put(R.layout.activity_map_search, MAP_SEARCH);
    resourceToLayoutId.put(R.layout.activity_margin, MARGIN);
    resourceToLayoutId.put(R.layout.activity_people_search, PEOPLE_SEARCH);
    resourceToLayoutId.put(R.layout.activity_recharge, RECHARGE);
    resourceToLayoutId.put(R.layout.activity_register, REGISTER);
    resourceToLayoutId.put(R.layout.activity_splash, SPLASH);
    resourceToLayoutId.put(R.layout.activity_user_details, USER_DETAILS);
    resourceToLayoutId.put(R.layout.activity_vip, VIP);
    resourceToLayoutId.put(R.layout.activity_web, WEB);
    resourceToLayoutId.put(R.layout.activity_withdraw, WITHDRAW);
    resourceToLayoutId.put(R.layout.footer_vip, FOOTER_VIP);
    resourceToLayoutId.put(R.layout.fragment_chat_list, FRAGMENT_CHAT_LIST);
    resourceToLayoutId.put(R.layout.fragment_home, FRAGMENT_HOME);
    resourceToLayoutId.put(R.layout.fragment_map, FRAGMENT_MAP);
    resourceToLayoutId.put(R.layout.fragment_mine, FRAGMENT_MINE);
    resourceToLayoutId.put(R.layout.fragment_news, FRAGMENT_NEWS);
    resourceToLayoutId.put(R.layout.fragment_people, FRAGMENT_PEOPLE);
    resourceToLayoutId.put(R.layout.header_details, HEADER_DETAILS);
    resourceToLayoutId.put(R.layout.item_chat_contact, ITEM_CHAT_CONTACT);
    resourceToLayoutId.put(R.layout.item_chat_receive, ITEM_CHAT_RECEIVE);
    resourceToLayoutId.put(R.layout.item_chat_send, ITEM_CHAT_SEND);
    resourceToLayoutId.put(R.layout.item_comment, ITEM_COMMENT);
    resourceToLayoutId.put(R.layout.item_company, ITEM_COMPANY);
    resourceToLayoutId.put(R.layout.item_dynamic, ITEM_DYNAMIC);
    resourceToLayoutId.put(R.layout.item_follow, ITEM_FOLLOW);
    resourceToLayoutId.put(R.layout.item_he_profession, ITEM_HE_PROFESSION);
    resourceToLayoutId.put(R.layout.item_map_choose, ITEM_MAP_CHOOSE);
    resourceToLayoutId.put(R.layout.item_nearby, ITEM_NEARBY);
    resourceToLayoutId.put(R.layout.item_news, ITEM_NEWS);
    resourceToLayoutId.put(R.layout.item_nine, ITEM_NINE);
    resourceToLayoutId.put(R.layout.item_no_profession, ITEM_NO_PROFESSION);
    resourceToLayoutId.put(R.layout.item_people, ITEM_PEOPLE);
    resourceToLayoutId.put(R.layout.item_profession, ITEM_PROFESSION);
    resourceToLayoutId.put(R.layout.layout_frame, LAYOUT_FRAME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for its two entries, so callers may keep or change
    // it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries are mappers belonging to libraries this module uses; the runtime can try them
    // for lookups this class answers with null or 0.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 18 yields
    // null rather than an exception; for example, 17 yields "viewModel".
    return BrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in resourceToLayoutId comes back as 0, fails the check below and goes
    // straight to the final return null without reading the view's tag.
    int localizedLayoutId = resourceToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one this mapper binds. The expected
      // form is "layout/<layout file name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound layout whose root view has no tag cannot be matched to a case, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: a view inflated from activity_balance arrives with layoutId
        // R.layout.activity_balance, which the table turns into 1. That value selects this case,
        // and the tag must then equal "layout/activity_balance_0" for a binding to be returned.
        case  BALANCE: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of raising a ClassCastException.
          if ("layout/activity_balance_0".equals(tag)) {
            return new BalanceBinding2(component, view);
          }
          // The message names the layout file and echoes the tag actually found, so it shows
          // whether the inflated view or this mapper disagrees.
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  CHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  COMPANY_DETAILS: {
          if ("layout/activity_company_details_0".equals(tag)) {
            return new CompanyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_details is invalid. Received: " + tag);
        }
        case  COMPANY_SEARCH: {
          if ("layout/activity_company_search_0".equals(tag)) {
            return new CompanySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_search is invalid. Received: " + tag);
        }
        case  DETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new DetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  FEED_BACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ForgotPayPwdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  FORGOT_PAY_PWD: {
          if ("layout/activity_forgot_pay_pwd_0".equals(tag)) {
            return new ActivityForgotPayPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pay_pwd is invalid. Received: " + tag);
        }
        case  FORGOT_PWD: {
          if ("layout/activity_forgot_pwd_0".equals(tag)) {
            return new ForgotPwdFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_login maps to 9, this case. The tag "layout/activity_login_0"
        // returns a new LoginBindingImpl over component and view, and any other tag, for example
        // "layout/activity_login_1", throws.
        case  LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  MAP_CHOOSE: {
          if ("layout/activity_map_choose_0".equals(tag)) {
            return new MapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_choose is invalid. Received: " + tag);
        }
        case  MAP_SEARCH: {
          if ("layout/activity_map_search_0".equals(tag)) {
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
        }
        case  MARGIN: {
          if ("layout/activity_margin_0".equals(tag)) {
            return new MarginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_margin is invalid. Received: " + tag);
        }
        case  PEOPLE_SEARCH: {
          if ("layout/activity_people_search_0".equals(tag)) {
            return new PeopleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_people_search is invalid. Received: " + tag);
        }
        case  RECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new RechargeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  SPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  USER_DETAILS: {
          if ("layout/activity_user_details_0".equals(tag)) {
            return new UserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
        }
        case  VIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  WEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new FooterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  WITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  FOOTER_VIP: {
          if ("layout/footer_vip_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_vip is invalid. Received: " + tag);
        }
        case  FRAGMENT_CHAT_LIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new ChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  FRAGMENT_HOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  FRAGMENT_MAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new MapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  FRAGMENT_MINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  FRAGMENT_NEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  FRAGMENT_PEOPLE: {
          if ("layout/fragment_people_0".equals(tag)) {
            return new PeopleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
        }
        case  HEADER_DETAILS: {
          if ("layout/header_details_0".equals(tag)) {
            return new DynamicDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_details is invalid. Received: " + tag);
        }
        case  ITEM_CHAT_CONTACT: {
          if ("layout/item_chat_contact_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_contact is invalid. Received: " + tag);
        }
        case  ITEM_CHAT_RECEIVE: {
          if ("layout/item_chat_receive_0".equals(tag)) {
            return new ChatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_receive is invalid. Received: " + tag);
        }
        case  ITEM_CHAT_SEND: {
          if ("layout/item_chat_send_0".equals(tag)) {
            return new ChatMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_send is invalid. Received: " + tag);
        }
        case  ITEM_COMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new DynamicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  ITEM_COMPANY: {
          if ("layout/item_company_0".equals(tag)) {
            return new CompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
        }
        case  ITEM_DYNAMIC: {
          if ("layout/item_dynamic_0".equals(tag)) {
            return new DynamicItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
        }
        case  ITEM_FOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new VisitorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  ITEM_HE_PROFESSION: {
          if ("layout/item_he_profession_0".equals(tag)) {
            return new ProfessionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_he_profession is invalid. Received: " + tag);
        }
        case  ITEM_MAP_CHOOSE: {
          if ("layout/item_map_choose_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_choose is invalid. Received: " + tag);
        }
        case  ITEM_NEARBY: {
          if ("layout/item_nearby_0".equals(tag)) {
            return new DynamicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
        }
        case  ITEM_NEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  ITEM_NINE: {
          if ("layout/item_nine_0".equals(tag)) {
            return new ImageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine is invalid. Received: " + tag);
        }
        case  ITEM_NO_PROFESSION: {
          if ("layout/item_no_profession_0".equals(tag)) {
            return new ProfessionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_profession is invalid. Received: " + tag);
        }
        case  ITEM_PEOPLE: {
          if ("layout/item_people_0".equals(tag)) {
            return new PeopleItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
        }
        case  ITEM_PROFESSION: {
          if ("layout/item_profession_0".equals(tag)) {
            return new ProfessionItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profession is invalid. Received: " + tag);
        }
        // Every index from 1 to 44 has a case, and each case ends in a return or a throw. A
        // positive localizedLayoutId therefore never falls out of the switch.
        case  LAYOUT_FRAME: {
          if ("layout/layout_frame_0".equals(tag)) {
            return new FrameContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_frame is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in resourceToLayoutId.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a root-view tag string to its layout resource
   * id, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown tag, so callers need only one check for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the map is built
    // only once a non-null tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; a tag missing from sKeys, such as one
    // ending in "_1", returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup or tag access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = resourceToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a bound layout, a missing tag there throws, as it
      // does in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class: Java initializes a nested class on its first use, so sKeys is filled the first
   * time getLayoutId looks up a non-null tag, not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 44 equals the entry count, one entry per bound layout; its values are the
     * R.layout ids that serve as keys of resourceToLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys are the exact strings getDataBinder compares tags against. Keeping both sets of
      // strings the same lets a tag go to its resource id through this map and then back to the
      // case that accepts it.
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_company_details_0", R.layout.activity_company_details);
      sKeys.put("layout/activity_company_search_0", R.layout.activity_company_search);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_forgot_pay_pwd_0", R.layout.activity_forgot_pay_pwd);
      sKeys.put("layout/activity_forgot_pwd_0", R.layout.activity_forgot_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_map_choose_0", R.layout.activity_map_choose);
      sKeys.put("layout/activity_map_search_0", R.layout.activity_map_search);
      sKeys.put("layout/activity_margin_0", R.layout.activity_margin);
      sKeys.put("layout/activity_people_search_0", R.layout.activity_people_search);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/footer_vip_0", R.layout.footer_vip);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_people_0", R.layout.fragment_people);
      sKeys.put("layout/header_details_0", R.layout.header_details);
      sKeys.put("layout/item_chat_contact_0", R.layout.item_chat_contact);
      sKeys.put("layout/item_chat_receive_0", R.layout.item_chat_receive);
      sKeys.put("layout/item_chat_send_0", R.layout.item_chat_send);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_company_0", R.layout.item_company);
      sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_he_profession_0", R.layout.item_he_profession);
      sKeys.put("layout/item_map_choose_0", R.layout.item_map_choose);
      sKeys.put("layout/item_nearby_0", R.layout.item_nearby);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_nine_0", R.layout.item_nine);
      sKeys.put("layout/item_no_profession_0", R.layout.item_no_profession);
      sKeys.put("layout/item_people_0", R.layout.item_people);
      sKeys.put("layout/item_profession_0", R.layout.item_profession);
      sKeys.put("layout/layout_frame_0", R.layout.layout_frame);
    }
  }

  /**
   * Holds bindable-property names for ids 0 to 18 with no gaps; like InnerLayoutIdLookup, it is
   * initialized only on first use, here from convertBrIdToString.
   */
  private static class BrIds {
    static final SparseArray<String> brNames = new SparseArray<String>(19);

    static {
      // Index 0 holds "_all", the data-binding id that stands for every property at once; the
      // names from index 1 on run in alphabetical order.
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "comment");
      brNames.put(3, "company");
      brNames.put(4, "companyInfo");
      brNames.put(5, "contact");
      brNames.put(6, "dynamic");
      brNames.put(7, "isShowAd");
      brNames.put(8, "isVideo");
      brNames.put(9, "merAccount");
      brNames.put(10, "news");
      brNames.put(11, "people");
      brNames.put(12, "profession");
      brNames.put(13, "receiveMsg");
      brNames.put(14, "sendMsg");
      brNames.put(15, "type");
      brNames.put(16, "userInfo");
      brNames.put(17, "viewModel");
      brNames.put(18, "visitor");
    }
  }
}
