package com.welmevik.appsettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.databinding.ActivitySettingsBindingImpl;
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAboutAppBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAppSettingsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAppearanceBindingImpl;
import com.welmevik.appsettings.databinding.FragmentDeleteAccountBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentNotificationsPreferenceBindingImpl;
import com.welmevik.appsettings.databinding.FragmentPermissionBindingImpl;
import com.welmevik.appsettings.databinding.FragmentProfileSettingsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentServicePartnerManagementBindingImpl;
import com.welmevik.appsettings.databinding.FragmentUpdatePasswordBindingImpl;
import com.welmevik.appsettings.databinding.FragmentUserProfileBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.appsettings.databinding.ItemNotificationSystemBindingImpl;
import com.welmevik.appsettings.databinding.ItemPermissionBindingImpl;
import com.welmevik.appsettings.databinding.ItemSettingActionBindingImpl;
import com.welmevik.appsettings.databinding.ItemSettingSimpleBindingImpl;
import com.welmevik.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their binding classes, either by R.layout id or by root view
 * tag. It also lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids. Each must be unique and greater than zero, must appear in
   * INTERNAL_LAYOUT_ID_LOOKUP, and must have a case in getDataBinder, or that layout silently
   * yields null.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 1;

  private static final int LAYOUT_DIALOGFRAGMENTPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 3;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTAPPEARANCE = 5;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS = 7;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE = 8;

  private static final int LAYOUT_FRAGMENTPERMISSION = 9;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGS = 10;

  private static final int LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT = 11;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 13;

  private static final int LAYOUT_ITEMNOTIFICATIONSYSTEM = 14;

  private static final int LAYOUT_ITEMPERMISSION = 15;

  private static final int LAYOUT_ITEMSETTINGACTION = 16;

  private static final int LAYOUT_ITEMSETTINGSIMPLE = 17;

  /**
   * Maps R.layout ids to the local constants 1 to 17 that the switch below uses. The capacity of
   * 17 matches the number of entries. No local constant may be 0, because 0 is what a failed
   * lookup returns.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.dialog_fragment_password, LAYOUT_DIALOGFRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_appearance, LAYOUT_FRAGMENTAPPEARANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_notification_systems, LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_notifications_preference, LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_profile_settings, LAYOUT_FRAGMENTPROFILESETTINGS);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_service_partner_management, LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_notification_system, LAYOUT_ITEMNOTIFICATIONSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_action, LAYOUT_ITEMSETTINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_simple, LAYOUT_ITEMSETTINGSIMPLE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. They resolve layouts and binding
    // variable ids that this module does not define itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id it does not hold, and local ids start at 1, so
    // 0 means the layout belongs to another mapper and the method falls through to return null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known to this mapper whose root view has no tag is treated as an error, not a
      // miss, so the caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTINGS: {
          // The tag must match this layout's key in InnerLayoutIdLookup exactly. Any other value,
          // such as a different numeric suffix, throws rather than returning null.
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPASSWORD: {
          if("layout/dialog_fragment_password_0".equals(tag)) {
            return new DialogFragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPEARANCE: {
          if("layout/fragment_appearance_0".equals(tag)) {
            return new FragmentAppearanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appearance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS: {
          if("layout/fragment_notification_systems_0".equals(tag)) {
            // (out of the build until this binding compiles) return new FragmentNotificationSystemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_systems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE: {
          if("layout/fragment_notifications_preference_0".equals(tag)) {
            return new FragmentNotificationsPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETTINGS: {
          if("layout/fragment_profile_settings_0".equals(tag)) {
            return new FragmentProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT: {
          if("layout/fragment_service_partner_management_0".equals(tag)) {
            return new FragmentServicePartnerManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_partner_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if("layout/fragment_update_password_0".equals(tag)) {
            return new FragmentUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSYSTEM: {
          if("layout/item_notification_system_0".equals(tag)) {
            // (out of the build until this binding compiles) return new ItemNotificationSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGACTION: {
          if("layout/item_setting_action_0".equals(tag)) {
            return new ItemSettingActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSIMPLE: {
          if("layout/item_setting_simple_0".equals(tag)) {
            return new ItemSettingSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_simple is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, so mappers listed in
    // collectDependencies can handle it.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // sKeys is filled once in a static initializer and is only read afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when the key was found, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check runs before views[0] is read, so a null or empty array returns null rather than
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. A missing tag on a known layout still throws
      // here, while a tagged one reaches the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable ids 0 to 9 mapped to their names. The capacity of 10 matches the number of
   * entries, and the ids are contiguous.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0, "_all", is the entry used when a change applies to every bindable property rather
      // than to one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressViewModel");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "isVisibility");
      sKeys.put(4, "listener");
      sKeys.put(5, "props");
      sKeys.put(6, "title");
      sKeys.put(7, "validityDate");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "warningText");
    }
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. The keys must be the same strings
   * getDataBinder compares against, or a tag resolved here would be rejected there.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_settings_0", com.welmevik.consumer.R.layout.activity_settings);
      sKeys.put("layout/dialog_fragment_password_0", com.welmevik.consumer.R.layout.dialog_fragment_password);
      sKeys.put("layout/fragment_about_app_0", com.welmevik.consumer.R.layout.fragment_about_app);
      sKeys.put("layout/fragment_app_settings_0", com.welmevik.consumer.R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_appearance_0", com.welmevik.consumer.R.layout.fragment_appearance);
      sKeys.put("layout/fragment_delete_account_0", com.welmevik.consumer.R.layout.fragment_delete_account);
      // (out of the build until this binding compiles) sKeys.put("layout/fragment_notification_systems_0", com.welmevik.consumer.R.layout.fragment_notification_systems);
      sKeys.put("layout/fragment_notifications_preference_0", com.welmevik.consumer.R.layout.fragment_notifications_preference);
      sKeys.put("layout/fragment_permission_0", com.welmevik.consumer.R.layout.fragment_permission);
      sKeys.put("layout/fragment_profile_settings_0", com.welmevik.consumer.R.layout.fragment_profile_settings);
      // (out of the build until this binding compiles) sKeys.put("layout/fragment_service_partner_management_0", com.welmevik.consumer.R.layout.fragment_service_partner_management);
      sKeys.put("layout/fragment_update_password_0", com.welmevik.consumer.R.layout.fragment_update_password);
      sKeys.put("layout/fragment_user_profile_0", com.welmevik.consumer.R.layout.fragment_user_profile);
      // (out of the build until this binding compiles) sKeys.put("layout/item_notification_system_0", com.welmevik.consumer.R.layout.item_notification_system);
      sKeys.put("layout/item_permission_0", com.welmevik.consumer.R.layout.item_permission);
      sKeys.put("layout/item_setting_action_0", com.welmevik.consumer.R.layout.item_setting_action);
      sKeys.put("layout/item_setting_simple_0", com.welmevik.consumer.R.layout.item_setting_simple);
    }
  }
}
