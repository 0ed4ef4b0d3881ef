/*
 * Maps Android layout resource ids and view tags to binding classes for the scheduling screens and
 * list items, so a data binding runtime can build the right binding for an inflated view. A layout
 * id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into one of the private
 * constants 1 to 41. getDataBinder then switches on that constant and checks the root view's tag
 * against the one string each layout expects before it constructs the binding. InnerLayoutIdLookup
 * runs the other way, from a tag string back to a layout id for getLayoutId, and InnerBrLookup
 * turns a numeric binding-variable id into its name for convertBrIdToString. All three tables are
 * static and filled in static initializers, and the shown methods only read them;
 * collectDependencies supplies further mappers to the runtime.
 */
package com.welmevik.scheduling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.databinding.FragmentAddModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentCopyScheduleBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEditModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEditModeConfigurationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEventModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEventTimeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentModeInfoBindingImpl;
import com.welmevik.scheduling.databinding.FragmentModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.FragmentScheduleModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentScheduleModeSettingsBindingImpl;
import com.welmevik.scheduling.databinding.FragmentSmartHomeModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationCreateEditBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationTimeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekFormatConfirmationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekScheduleRootBindingImpl;
import com.welmevik.scheduling.databinding.ItemButtonsBindingImpl;
import com.welmevik.scheduling.databinding.ItemCalendarBindingImpl;
import com.welmevik.scheduling.databinding.ItemChangeWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.ItemDayScheduleViewBindingImpl;
import com.welmevik.scheduling.databinding.ItemEndTimeBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeEditBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeInfoBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeSettingsBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleHeaderBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleModeSwitchBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleOptionBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailOptionBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailToggleBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailsBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingPlusminusBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingSliderBindingImpl;
import com.welmevik.scheduling.databinding.ItemSmartHomeModeSwitchBindingImpl;
import com.welmevik.scheduling.databinding.ItemTimeBindingImpl;
import com.welmevik.scheduling.databinding.ItemTitleMessageBindingImpl;
import com.welmevik.scheduling.databinding.ItemVacationCalendarBindingImpl;
import com.welmevik.scheduling.databinding.ItemWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.ViewDayScheduleHeaderBindingImpl;
import com.welmevik.scheduling.databinding.WeekScheduleFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is final, and all layout lookups key on ids from com.welmevik.consumer.R
 * even though this class sits in com.welmevik.scheduling, so the layouts and this mapper have to
 * resolve against that same R class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants number the 41 layouts in one sequence starting at 1, and 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key. getDataBinder reads a result of
   * 0 as "not one of these layouts". Adding a layout takes a new unique constant, a put in the
   * static block below, a matching case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   * Two constants with the same value could not both serve as case labels.
   */
  private static final int LAYOUT_FRAGMENTADDMODE = 1;

  private static final int LAYOUT_FRAGMENTCOPYSCHEDULE = 2;

  private static final int LAYOUT_FRAGMENTEDITMODE = 3;

  private static final int LAYOUT_FRAGMENTEDITMODECONFIGURATION = 4;

  private static final int LAYOUT_FRAGMENTEVENTMODESELECTION = 5;

  private static final int LAYOUT_FRAGMENTEVENTTIME = 6;

  private static final int LAYOUT_FRAGMENTMODEINFO = 7;

  private static final int LAYOUT_FRAGMENTMODESELECTION = 8;

  private static final int LAYOUT_FRAGMENTSCHEDULEMODE = 9;

  private static final int LAYOUT_FRAGMENTSCHEDULEMODESETTINGS = 10;

  private static final int LAYOUT_FRAGMENTSMARTHOMEMODE = 11;

  private static final int LAYOUT_FRAGMENTVACATION = 12;

  private static final int LAYOUT_FRAGMENTVACATIONCREATEEDIT = 13;

  private static final int LAYOUT_FRAGMENTVACATIONTIME = 14;

  private static final int LAYOUT_FRAGMENTWEEKFORMAT = 15;

  private static final int LAYOUT_FRAGMENTWEEKFORMATCONFIRMATION = 16;

  private static final int LAYOUT_FRAGMENTWEEKSCHEDULEROOT = 17;

  /**
   * Values 18 to 39 cover the item_* layouts, after 1 to 17 for the fragment_* layouts; 40 and 41
   * cover the two remaining layouts.
   */
  private static final int LAYOUT_ITEMBUTTONS = 18;

  private static final int LAYOUT_ITEMCALENDAR = 19;

  private static final int LAYOUT_ITEMCHANGEWEEKFORMAT = 20;

  private static final int LAYOUT_ITEMDAYSCHEDULEVIEW = 21;

  private static final int LAYOUT_ITEMENDTIME = 22;

  private static final int LAYOUT_ITEMMODEEDIT = 23;

  private static final int LAYOUT_ITEMMODEINFO = 24;

  private static final int LAYOUT_ITEMMODESELECTION = 25;

  private static final int LAYOUT_ITEMMODESETTINGS = 26;

  private static final int LAYOUT_ITEMSCHEDULEHEADER = 27;

  private static final int LAYOUT_ITEMSCHEDULEMODESWITCH = 28;

  private static final int LAYOUT_ITEMSCHEDULEOPTION = 29;

  private static final int LAYOUT_ITEMSETTINGDETAILOPTION = 30;

  private static final int LAYOUT_ITEMSETTINGDETAILTOGGLE = 31;

  private static final int LAYOUT_ITEMSETTINGDETAILS = 32;

  private static final int LAYOUT_ITEMSETTINGPLUSMINUS = 33;

  private static final int LAYOUT_ITEMSETTINGSLIDER = 34;

  private static final int LAYOUT_ITEMSMARTHOMEMODESWITCH = 35;

  private static final int LAYOUT_ITEMTIME = 36;

  private static final int LAYOUT_ITEMTITLEMESSAGE = 37;

  private static final int LAYOUT_ITEMVACATIONCALENDAR = 38;

  private static final int LAYOUT_ITEMWEEKFORMAT = 39;

  private static final int LAYOUT_VIEWDAYSCHEDULEHEADER = 40;

  /**
   * At 41 this is the highest value, matching the initial sizes given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys; those sizes only presize storage, so an extra entry would still
   * fit.
   */
  private static final int LAYOUT_WEEKSCHEDULEFRAGMENT = 41;

  /**
   * Maps resource layout ids from com.welmevik.consumer.R to the local constants above. For
   * example, R.layout.item_time maps to 36, which selects the LAYOUT_ITEMTIME case. Its size of 41
   * equals the number of puts and constants.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put keys on the runtime value of a layout resource id. SparseIntArray keeps its keys
    // sorted and searches them by binary search, so any int id works whatever its size or order.
    // If two R.layout fields ever shared a value, the later put would overwrite the earlier
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_add_mode, LAYOUT_FRAGMENTADDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_copy_schedule, LAYOUT_FRAGMENTCOPYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_edit_mode, LAYOUT_FRAGMENTEDITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_edit_mode_configuration, LAYOUT_FRAGMENTEDITMODECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_event_mode_selection, LAYOUT_FRAGMENTEVENTMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_event_time, LAYOUT_FRAGMENTEVENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_mode_info, LAYOUT_FRAGMENTMODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_mode_selection, LAYOUT_FRAGMENTMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_schedule_mode, LAYOUT_FRAGMENTSCHEDULEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_schedule_mode_settings, LAYOUT_FRAGMENTSCHEDULEMODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_smart_home_mode, LAYOUT_FRAGMENTSMARTHOMEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_vacation, LAYOUT_FRAGMENTVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_vacation_create_edit, LAYOUT_FRAGMENTVACATIONCREATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_vacation_time, LAYOUT_FRAGMENTVACATIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_week_format, LAYOUT_FRAGMENTWEEKFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_week_format_confirmation, LAYOUT_FRAGMENTWEEKFORMATCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.fragment_week_schedule_root, LAYOUT_FRAGMENTWEEKSCHEDULEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_buttons, LAYOUT_ITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_change_week_format, LAYOUT_ITEMCHANGEWEEKFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_day_schedule_view, LAYOUT_ITEMDAYSCHEDULEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_end_time, LAYOUT_ITEMENDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_mode_edit, LAYOUT_ITEMMODEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_mode_info, LAYOUT_ITEMMODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_mode_selection, LAYOUT_ITEMMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_mode_settings, LAYOUT_ITEMMODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_schedule_header, LAYOUT_ITEMSCHEDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_schedule_mode_switch, LAYOUT_ITEMSCHEDULEMODESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_schedule_option, LAYOUT_ITEMSCHEDULEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_detail_option, LAYOUT_ITEMSETTINGDETAILOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_detail_toggle, LAYOUT_ITEMSETTINGDETAILTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_details, LAYOUT_ITEMSETTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_plusminus, LAYOUT_ITEMSETTINGPLUSMINUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_setting_slider, LAYOUT_ITEMSETTINGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_smart_home_mode_switch, LAYOUT_ITEMSMARTHOMEMODESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_title_message, LAYOUT_ITEMTITLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_vacation_calendar, LAYOUT_ITEMVACATIONCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.item_week_format, LAYOUT_ITEMWEEKFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.view_day_schedule_header, LAYOUT_VIEWDAYSCHEDULEHEADER);
    // With this last of the 41 puts, the table holds one entry per constant. A layout left out of
    // this block would make getDataBinder return null for it even if a case for it existed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.consumer.R.layout.week_schedule_fragment, LAYOUT_WEEKSCHEDULEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated through
   * INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must then equal the exact string listed for
   * that layout. An id that is not in the table returns null without throwing. A known id with a
   * null tag throws RuntimeException, and a non-null tag that differs throws
   * IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_buttons yields 18 and reaches the LAYOUT_ITEMBUTTONS case, while
    // any id that was never put in the static block yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is the method's membership check: every constant is 1 or more, so it separates
    // known layouts from the 0 default, and an unknown id skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside the table
      // never need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before the switch, with a plain RuntimeException, which keeps
        // it apart from the IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: call equals on the expected literal, which also gives
      // false when the tag is not a String, then either construct the binding from component and
      // view or throw. Each case returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Example: layout fragment_add_mode with root tag "layout/fragment_add_mode_0" returns a
        // new FragmentAddModeBindingImpl. The same layout tagged "layout/fragment_add_mode_1" or
        // "fragment_add_mode" throws, because the match is exact and case-sensitive.
        case  LAYOUT_FRAGMENTADDMODE: {
          if ("layout/fragment_add_mode_0".equals(tag)) {
            return new FragmentAddModeBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a tag of
          // another type shows up through its toString.
          throw new IllegalArgumentException("The tag for fragment_add_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYSCHEDULE: {
          if ("layout/fragment_copy_schedule_0".equals(tag)) {
            return new FragmentCopyScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMODE: {
          if ("layout/fragment_edit_mode_0".equals(tag)) {
            return new FragmentEditModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMODECONFIGURATION: {
          if ("layout/fragment_edit_mode_configuration_0".equals(tag)) {
            return new FragmentEditModeConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_mode_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTMODESELECTION: {
          if ("layout/fragment_event_mode_selection_0".equals(tag)) {
            return new FragmentEventModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTTIME: {
          if ("layout/fragment_event_time_0".equals(tag)) {
            return new FragmentEventTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODEINFO: {
          if ("layout/fragment_mode_info_0".equals(tag)) {
            return new FragmentModeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODESELECTION: {
          if ("layout/fragment_mode_selection_0".equals(tag)) {
            return new FragmentModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEMODE: {
          if ("layout/fragment_schedule_mode_0".equals(tag)) {
            return new FragmentScheduleModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEMODESETTINGS: {
          if ("layout/fragment_schedule_mode_settings_0".equals(tag)) {
            return new FragmentScheduleModeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_mode_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTHOMEMODE: {
          if ("layout/fragment_smart_home_mode_0".equals(tag)) {
            return new FragmentSmartHomeModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_home_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACATION: {
          if ("layout/fragment_vacation_0".equals(tag)) {
            return new FragmentVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACATIONCREATEEDIT: {
          if ("layout/fragment_vacation_create_edit_0".equals(tag)) {
            return new FragmentVacationCreateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vacation_create_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACATIONTIME: {
          if ("layout/fragment_vacation_time_0".equals(tag)) {
            return new FragmentVacationTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vacation_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKFORMAT: {
          if ("layout/fragment_week_format_0".equals(tag)) {
            return new FragmentWeekFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_format is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKFORMATCONFIRMATION: {
          if ("layout/fragment_week_format_confirmation_0".equals(tag)) {
            return new FragmentWeekFormatConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_format_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKSCHEDULEROOT: {
          if ("layout/fragment_week_schedule_root_0".equals(tag)) {
            return new FragmentWeekScheduleRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_schedule_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTONS: {
          if ("layout/item_buttons_0".equals(tag)) {
            return new ItemButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buttons is invalid. Received: " + tag);
        }
        // Example: R.layout.item_calendar translates to 19 and lands here. A root tagged
        // "layout/item_calendar_0" yields an ItemCalendarBindingImpl, and any other non-null tag
        // throws naming item_calendar.
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEWEEKFORMAT: {
          if ("layout/item_change_week_format_0".equals(tag)) {
            return new ItemChangeWeekFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_week_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYSCHEDULEVIEW: {
          if ("layout/item_day_schedule_view_0".equals(tag)) {
            return new ItemDayScheduleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_schedule_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENDTIME: {
          if ("layout/item_end_time_0".equals(tag)) {
            return new ItemEndTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_end_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEEDIT: {
          if ("layout/item_mode_edit_0".equals(tag)) {
            return new ItemModeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEINFO: {
          if ("layout/item_mode_info_0".equals(tag)) {
            return new ItemModeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODESELECTION: {
          if ("layout/item_mode_selection_0".equals(tag)) {
            return new ItemModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODESETTINGS: {
          if ("layout/item_mode_settings_0".equals(tag)) {
            return new ItemModeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEHEADER: {
          if ("layout/item_schedule_header_0".equals(tag)) {
            return new ItemScheduleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEMODESWITCH: {
          if ("layout/item_schedule_mode_switch_0".equals(tag)) {
            return new ItemScheduleModeSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_mode_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEOPTION: {
          if ("layout/item_schedule_option_0".equals(tag)) {
            return new ItemScheduleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGDETAILOPTION: {
          if ("layout/item_setting_detail_option_0".equals(tag)) {
            return new ItemSettingDetailOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_detail_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGDETAILTOGGLE: {
          if ("layout/item_setting_detail_toggle_0".equals(tag)) {
            return new ItemSettingDetailToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_detail_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGDETAILS: {
          if ("layout/item_setting_details_0".equals(tag)) {
            return new ItemSettingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGPLUSMINUS: {
          if ("layout/item_setting_plusminus_0".equals(tag)) {
            return new ItemSettingPlusminusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_plusminus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLIDER: {
          if ("layout/item_setting_slider_0".equals(tag)) {
            return new ItemSettingSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTHOMEMODESWITCH: {
          if ("layout/item_smart_home_mode_switch_0".equals(tag)) {
            return new ItemSmartHomeModeSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_home_mode_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEMESSAGE: {
          if ("layout/item_title_message_0".equals(tag)) {
            return new ItemTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACATIONCALENDAR: {
          if ("layout/item_vacation_calendar_0".equals(tag)) {
            return new ItemVacationCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vacation_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKFORMAT: {
          if ("layout/item_week_format_0".equals(tag)) {
            return new ItemWeekFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_format is invalid. Received: " + tag);
        }
        // view_day_schedule_header is the one layout whose binding constructor takes an array of
        // views, so the single root is wrapped in a one-element array. It is also the only layout
        // the View[] overload below can build, and both paths check the same tag string.
        case  LAYOUT_VIEWDAYSCHEDULEHEADER: {
          if ("layout/view_day_schedule_header_0".equals(tag)) {
            return new ViewDayScheduleHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_day_schedule_header is invalid. Received: " + tag);
        }
        // This is the last case, value 41. A constant outside 1 to 41 placed in
        // INTERNAL_LAYOUT_ID_LOOKUP without a matching case would skip the whole switch and reach
        // return null.
        case  LAYOUT_WEEKSCHEDULEFRAGMENT: {
          if ("layout/week_schedule_fragment_0".equals(tag)) {
            return new WeekScheduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_schedule_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its constant has no case.
    // A bad tag for a known layout never ends here, because every case throws on a mismatch.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, and only view_day_schedule_header is
   * handled. The tag is taken from views[0] alone, so the order of the array matters and the tags
   * of the other views are never read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. For example, fragment_add_mode maps to 1
    // and passes the > 0 test, so its tag is still checked for null, but it then finds no case and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is only one case, so every other known layout leaves the switch and returns null at
      // the end, even when its tag is valid.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDAYSCHEDULEHEADER: {
          if ("layout/view_day_schedule_header_0".equals(tag)) {
            // The whole array goes to the constructor unchanged, just as the single-view path
            // wraps its one view in an array for the same class.
            return new ViewDayScheduleHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_day_schedule_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id through InnerLayoutIdLookup. A
   * null tag, or any string not in the map, returns 0. For example, "layout/item_time_0" returns
   * R.layout.item_time, and that id passed to getDataBinder selects the LAYOUT_ITEMTIME case.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag, so callers get one result
    // for both.
    if (tag == null) {
      return 0;
    }
    // The map belongs to the nested class, which is initialized, and its static block run, on
    // first access.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from unboxing a null Integer, which would throw
    // NullPointerException; a key that is found unboxes to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name from InnerBrLookup. Ids 0 to 24
   * resolve, so 10 gives "item" and 24 gives "viewModel". Any other id, negative ones included,
   * gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // An int key needs no null guard, and the SparseArray result is returned as it is, null
    // included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding the mappers this one relies on; the list built here
   * holds one, the base adapters mapper from the androidx data binding library. The capacity of 3
   * only presizes the list and does not cap it.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new mapper instance is constructed on each call, so repeated calls hand back distinct
    // objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable ids to variable names, read by convertBrIdToString. Ids run
   * without gaps from 0 to 24, and the names rise in ascending character order starting with
   * "_all" at 0. convertBrIdToString returns the right name only while each id stays paired with
   * its name here.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 25 matches the 25 puts below for ids 0 to 24, and SparseArray grows if more
     * are added.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "cancelButtonText");
      sKeys.put(2, "disableButtonText");
      sKeys.put(3, "displayText");
      sKeys.put(4, "displayValue");
      sKeys.put(5, "headerText");
      sKeys.put(6, "isEditMode");
      sKeys.put(7, "isEnableVacation");
      sKeys.put(8, "isInEditMode");
      sKeys.put(9, "isNamedVacation");
      sKeys.put(10, "item");
      sKeys.put(11, "listener");
      sKeys.put(12, "negativeButtonText");
      sKeys.put(13, "nextButtonText");
      sKeys.put(14, "positiveButtonText");
      sKeys.put(15, "props");
      sKeys.put(16, "rotation");
      sKeys.put(17, "seekValue");
      sKeys.put(18, "selectedFormat");
      sKeys.put(19, "settingVisibility");
      sKeys.put(20, "timeProps");
      sKeys.put(21, "titleProps");
      sKeys.put(22, "toggleValue");
      sKeys.put(23, "value");
      // 24 is the highest id, so convertBrIdToString(25) returns null.
      sKeys.put(24, "viewModel");
    }
  }

  /**
   * Static reverse table used by getLayoutId. Keys are compared with String equality in the
   * HashMap, so lookups are exact and case-sensitive, the same rule getDataBinder applies to tags.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the view tags checked in getDataBinder, and values are the resource layout ids from
     * com.welmevik.consumer.R. The 41 entries match INTERNAL_LAYOUT_ID_LOOKUP one for one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the same literal that the matching getDataBinder case compares against.
      // Changing one without the other would let getLayoutId recognize a tag that getDataBinder
      // rejects, or the reverse.
      sKeys.put("layout/fragment_add_mode_0", com.welmevik.consumer.R.layout.fragment_add_mode);
      sKeys.put("layout/fragment_copy_schedule_0", com.welmevik.consumer.R.layout.fragment_copy_schedule);
      sKeys.put("layout/fragment_edit_mode_0", com.welmevik.consumer.R.layout.fragment_edit_mode);
      sKeys.put("layout/fragment_edit_mode_configuration_0", com.welmevik.consumer.R.layout.fragment_edit_mode_configuration);
      sKeys.put("layout/fragment_event_mode_selection_0", com.welmevik.consumer.R.layout.fragment_event_mode_selection);
      sKeys.put("layout/fragment_event_time_0", com.welmevik.consumer.R.layout.fragment_event_time);
      sKeys.put("layout/fragment_mode_info_0", com.welmevik.consumer.R.layout.fragment_mode_info);
      sKeys.put("layout/fragment_mode_selection_0", com.welmevik.consumer.R.layout.fragment_mode_selection);
      sKeys.put("layout/fragment_schedule_mode_0", com.welmevik.consumer.R.layout.fragment_schedule_mode);
      sKeys.put("layout/fragment_schedule_mode_settings_0", com.welmevik.consumer.R.layout.fragment_schedule_mode_settings);
      sKeys.put("layout/fragment_smart_home_mode_0", com.welmevik.consumer.R.layout.fragment_smart_home_mode);
      sKeys.put("layout/fragment_vacation_0", com.welmevik.consumer.R.layout.fragment_vacation);
      sKeys.put("layout/fragment_vacation_create_edit_0", com.welmevik.consumer.R.layout.fragment_vacation_create_edit);
      sKeys.put("layout/fragment_vacation_time_0", com.welmevik.consumer.R.layout.fragment_vacation_time);
      sKeys.put("layout/fragment_week_format_0", com.welmevik.consumer.R.layout.fragment_week_format);
      sKeys.put("layout/fragment_week_format_confirmation_0", com.welmevik.consumer.R.layout.fragment_week_format_confirmation);
      sKeys.put("layout/fragment_week_schedule_root_0", com.welmevik.consumer.R.layout.fragment_week_schedule_root);
      sKeys.put("layout/item_buttons_0", com.welmevik.consumer.R.layout.item_buttons);
      sKeys.put("layout/item_calendar_0", com.welmevik.consumer.R.layout.item_calendar);
      sKeys.put("layout/item_change_week_format_0", com.welmevik.consumer.R.layout.item_change_week_format);
      sKeys.put("layout/item_day_schedule_view_0", com.welmevik.consumer.R.layout.item_day_schedule_view);
      sKeys.put("layout/item_end_time_0", com.welmevik.consumer.R.layout.item_end_time);
      sKeys.put("layout/item_mode_edit_0", com.welmevik.consumer.R.layout.item_mode_edit);
      sKeys.put("layout/item_mode_info_0", com.welmevik.consumer.R.layout.item_mode_info);
      sKeys.put("layout/item_mode_selection_0", com.welmevik.consumer.R.layout.item_mode_selection);
      sKeys.put("layout/item_mode_settings_0", com.welmevik.consumer.R.layout.item_mode_settings);
      sKeys.put("layout/item_schedule_header_0", com.welmevik.consumer.R.layout.item_schedule_header);
      sKeys.put("layout/item_schedule_mode_switch_0", com.welmevik.consumer.R.layout.item_schedule_mode_switch);
      sKeys.put("layout/item_schedule_option_0", com.welmevik.consumer.R.layout.item_schedule_option);
      sKeys.put("layout/item_setting_detail_option_0", com.welmevik.consumer.R.layout.item_setting_detail_option);
      sKeys.put("layout/item_setting_detail_toggle_0", com.welmevik.consumer.R.layout.item_setting_detail_toggle);
      sKeys.put("layout/item_setting_details_0", com.welmevik.consumer.R.layout.item_setting_details);
      sKeys.put("layout/item_setting_plusminus_0", com.welmevik.consumer.R.layout.item_setting_plusminus);
      sKeys.put("layout/item_setting_slider_0", com.welmevik.consumer.R.layout.item_setting_slider);
      sKeys.put("layout/item_smart_home_mode_switch_0", com.welmevik.consumer.R.layout.item_smart_home_mode_switch);
      sKeys.put("layout/item_time_0", com.welmevik.consumer.R.layout.item_time);
      sKeys.put("layout/item_title_message_0", com.welmevik.consumer.R.layout.item_title_message);
      sKeys.put("layout/item_vacation_calendar_0", com.welmevik.consumer.R.layout.item_vacation_calendar);
      sKeys.put("layout/item_week_format_0", com.welmevik.consumer.R.layout.item_week_format);
      sKeys.put("layout/view_day_schedule_header_0", com.welmevik.consumer.R.layout.view_day_schedule_header);
      // This is the last of the 41 entries and pairs with LAYOUT_WEEKSCHEDULEFRAGMENT. A duplicate
      // key would replace the earlier value, since HashMap.put overwrites.
      sKeys.put("layout/week_schedule_fragment_0", com.welmevik.consumer.R.layout.week_schedule_fragment);
    }
  }
}
