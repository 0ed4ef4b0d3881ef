/*
 * Maps this module's nineteen layout resource ids and root-view tags to their data binding
 * classes, and maps binding ids back to property names. getDataBinder first turns a layout id into
 * a local number from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case,
 * which checks the root view's tag string before building the matching binding object. getLayoutId
 * goes the other way, turning a tag such as "layout/item_link_0" back into its resource id through
 * InnerLayoutIdLookup. All tables are static, filled once in static initializers when their class
 * loads, and afterwards only read by the shown code.
 */
package com.welmevik.devicemenusystem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.devicemenusystem.databinding.ActivityDeviceMenuScanningBindingImpl;
import com.welmevik.devicemenusystem.databinding.FragmentDeviceMenuSystemBindingImpl;
import com.welmevik.devicemenusystem.databinding.FragmentMenuHelpBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemBooleanBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemEventBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemHeaderBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemHelpBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemLinkBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemLongTextBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemNumericalBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemOptionBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemTextSettingsBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemTimeSettingsBindingImpl;
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the lookup tables for one module and answers the mapper queries from them;
 * collectDependencies names the mappers of other modules that are consulted alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
     * stay free to mean "not one of this module's layouts"; all nineteen values must stay distinct
     * and match the switch cases in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYDEVICEMENUSCANNING = 1;
    private static final int LAYOUT_FRAGMENTDEVICEMENUSYSTEM = 2;
    private static final int LAYOUT_FRAGMENTMENUHELP = 3;
    private static final int LAYOUT_ITEMBOOLEAN = 4;
    private static final int LAYOUT_ITEMDATETIME = 5;
    private static final int LAYOUT_ITEMEVENT = 6;
    private static final int LAYOUT_ITEMHEADER = 7;
    private static final int LAYOUT_ITEMHELP = 8;
    private static final int LAYOUT_ITEMINFOCOUNTDOWN = 9;
    private static final int LAYOUT_ITEMINFOPARAMETER = 10;
    private static final int LAYOUT_ITEMINFOTEXT = 11;
    private static final int LAYOUT_ITEMLINK = 12;
    private static final int LAYOUT_ITEMLONGTEXT = 13;
    private static final int LAYOUT_ITEMNUMERICAL = 14;
    private static final int LAYOUT_ITEMOPTION = 15;
    private static final int LAYOUT_ITEMSENDTOGROUP = 16;
    private static final int LAYOUT_ITEMTEXTSETTINGS = 17;
    private static final int LAYOUT_ITEMTIMESETTINGS = 18;
    private static final int LAYOUT_MENUITEMTIME = 19;
    /**
     * Keyed by R.layout resource id and valued by the local numbers above, with capacity 19 for
     * the nineteen entries put below; adding a layout needs a constant, an entry here, a switch
     * case and a tag entry in InnerLayoutIdLookup.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // The order of these puts does not matter, since SparseIntArray keeps its keys sorted for
        // binary search.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_menu_scanning, LAYOUT_ACTIVITYDEVICEMENUSCANNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_menu_system, LAYOUT_FRAGMENTDEVICEMENUSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_help, LAYOUT_FRAGMENTMENUHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boolean, LAYOUT_ITEMBOOLEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_time, LAYOUT_ITEMDATETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, LAYOUT_ITEMHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_countdown, LAYOUT_ITEMINFOCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_parameter, LAYOUT_ITEMINFOPARAMETER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_text, LAYOUT_ITEMINFOTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link, LAYOUT_ITEMLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_text, LAYOUT_ITEMLONGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_numerical, LAYOUT_ITEMNUMERICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_to_group, LAYOUT_ITEMSENDTOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_settings, LAYOUT_ITEMTEXTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_settings, LAYOUT_ITEMTIMESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_time, LAYOUT_MENUITEMTIME);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The returned mappers cover the base adapters library and other modules, so the caller
        // can resolve layouts and binding ids that this mapper does not hold.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. Returns null when the layout id is
     * not one of this module's, leaving it to other mappers. Throws RuntimeException when the view
     * has no tag, and IllegalArgumentException when the tag does not match the requested layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_link yields 12, while a layout id from another module is
        // absent and yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout and variant the view came from, in the form
            // layout/<name>_0, and a mismatch means the view does not belong to the requested
            // layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Trace: R.layout.item_boolean maps to 4, which selects LAYOUT_ITEMBOOLEAN; the tag
            // "layout/item_boolean_0" then passes and an ItemBooleanBindingImpl is built over the
            // view. Each case accepts exactly one tag string.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDEVICEMENUSCANNING: {
                if ("layout/activity_device_menu_scanning_0".equals(tag)) {
                return new ActivityDeviceMenuScanningBindingImpl(component, view);
                }
                // Reached when the tag names some other layout or variant, for example a view
                // tagged "layout/item_header_0" passed with R.layout.item_boolean; the message
                // carries the received tag.
                throw new IllegalArgumentException("The tag for activity_device_menu_scanning is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVICEMENUSYSTEM: {
                if ("layout/fragment_device_menu_system_0".equals(tag)) {
                return new FragmentDeviceMenuSystemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_menu_system is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMENUHELP: {
                    if ("layout/fragment_menu_help_0".equals(tag)) {
                        return new FragmentMenuHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBOOLEAN: {
                if ("layout/item_boolean_0".equals(tag)) {
                return new ItemBooleanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_boolean is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDATETIME: {
                if ("layout/item_date_time_0".equals(tag)) {
                return new ItemDateTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_date_time is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEVENT: {
                if ("layout/item_event_0".equals(tag)) {
                return new ItemEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADER: {
                if ("layout/item_header_0".equals(tag)) {
                return new ItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHELP: {
                if ("layout/item_help_0".equals(tag)) {
                return new ItemHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFOCOUNTDOWN: {
                if ("layout/item_info_countdown_0".equals(tag)) {
                return new ItemInfoCountdownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info_countdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFOPARAMETER: {
                if ("layout/item_info_parameter_0".equals(tag)) {
                return new ItemInfoParameterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info_parameter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFOTEXT: {
                if ("layout/item_info_text_0".equals(tag)) {
                return new ItemInfoTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLINK: {
                if ("layout/item_link_0".equals(tag)) {
                return new ItemLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLONGTEXT: {
                if ("layout/item_long_text_0".equals(tag)) {
                return new ItemLongTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_long_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNUMERICAL: {
                if ("layout/item_numerical_0".equals(tag)) {
                return new ItemNumericalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_numerical is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOPTION: {
                if ("layout/item_option_0".equals(tag)) {
                return new ItemOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSENDTOGROUP: {
                if ("layout/item_send_to_group_0".equals(tag)) {
                return new ItemSendToGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_send_to_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTSETTINGS: {
                if ("layout/item_text_settings_0".equals(tag)) {
                return new ItemTextSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTIMESETTINGS: {
                if ("layout/item_time_settings_0".equals(tag)) {
                return new ItemTimeSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUITEMTIME: {
                if ("layout/menu_item_time_0".equals(tag)) {
                return new MenuItemTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_item_time is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, because every known local number either returns or
        // throws inside its case.
        return null;
    }

    /**
     * Handles the form of a binding whose layout has several root views, with views[0] as the
     * first root.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout a missing tag throws;
            // otherwise control falls through to return null, since no case here builds a binding
            // from several root views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root-view tag string into its R.layout
     * id, or 0 when the tag is unknown.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // The null check before returning avoids unboxing a null Integer, which would throw
        // NullPointerException. An unknown tag such as "layout/item_link_1" gives 0, the same
        // value that marks an unknown layout elsewhere.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding id into its property name, using the InnerBrLookup table.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key and the value is returned as is: 9 gives
        // "viewModel", while 11 or any negative id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * As a nested class, its table is built on the first use of InnerBrLookup rather than when the
     * outer class loads. The ids run from 0 to 10, which matches the capacity of 11.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            // Id 0 is the data binding "_all" entry, which signals that every bound property
            // changed rather than one named property.
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "buttonText");
            sKeys.put(3, "isVisibility");
            sKeys.put(4, "listener");
            sKeys.put(5, "props");
            sKeys.put(6, "sharedViewModel");
            sKeys.put(7, "title");
            sKeys.put(8, "validityDate");
            sKeys.put(9, "viewModel");
            sKeys.put(10, "warningText");
        }
    }

    /**
     * Holds the inverse of the tags compared in getDataBinder. Each key must equal the string that
     * getDataBinder compares for the same layout, or getLayoutId and getDataBinder would disagree
     * about which tag belongs to which layout.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // Every key ends in _0, the one variant of each layout that getDataBinder accepts.
            sKeys.put("layout/activity_device_menu_scanning_0", R.layout.activity_device_menu_scanning);
            sKeys.put("layout/fragment_device_menu_system_0", R.layout.fragment_device_menu_system);
            sKeys.put("layout/fragment_menu_help_0", R.layout.fragment_menu_help);
            sKeys.put("layout/item_boolean_0", R.layout.item_boolean);
            sKeys.put("layout/item_date_time_0", R.layout.item_date_time);
            sKeys.put("layout/item_event_0", R.layout.item_event);
            sKeys.put("layout/item_header_0", R.layout.item_header);
            sKeys.put("layout/item_help_0", R.layout.item_help);
            sKeys.put("layout/item_info_countdown_0", R.layout.item_info_countdown);
            sKeys.put("layout/item_info_parameter_0", R.layout.item_info_parameter);
            sKeys.put("layout/item_info_text_0", R.layout.item_info_text);
            sKeys.put("layout/item_link_0", R.layout.item_link);
            sKeys.put("layout/item_long_text_0", R.layout.item_long_text);
            sKeys.put("layout/item_numerical_0", R.layout.item_numerical);
            sKeys.put("layout/item_option_0", R.layout.item_option);
            sKeys.put("layout/item_send_to_group_0", R.layout.item_send_to_group);
            sKeys.put("layout/item_text_settings_0", R.layout.item_text_settings);
            sKeys.put("layout/item_time_settings_0", R.layout.item_time_settings);
            sKeys.put("layout/menu_item_time_0", R.layout.menu_item_time);
        }
    }
}
