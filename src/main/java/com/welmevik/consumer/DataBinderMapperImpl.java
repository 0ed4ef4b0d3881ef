/*
 * Maps Android layout resource ids and root-view tags to the binding classes that attach
 * data-binding logic to inflated views. A static table turns each resource id into a small local
 * id. getDataBinder switches on that local id, checks that the root view's tag names the same
 * layout, and constructs the matching binding. getLayoutId goes the other way, from a tag string
 * back to a resource id, and convertBrIdToString turns a numeric binding-variable id into its
 * name. collectDependencies hands the runtime other modules' mappers; all tables are filled in
 * static initializers when the class loads and are only read afterwards.
 */
package com.welmevik.consumer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.databinding.ActivityCreateSystemBindingImpl;
import com.welmevik.consumer.databinding.ActivityMainBindingImpl;
import com.welmevik.consumer.databinding.DialogSelectTileBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.consumer.databinding.DialogSmartguideAnswerSpinnerBindingImpl;
import com.welmevik.consumer.databinding.DialogTileConfigurationBindingImpl;
import com.welmevik.consumer.databinding.FragmentAddSystemBindingImpl;
import com.welmevik.consumer.databinding.FragmentCreateSystemBindingImpl;
import com.welmevik.consumer.databinding.FragmentErrorLoadingBindingImpl;
import com.welmevik.consumer.databinding.FragmentSelectSystemBindingImpl;
import com.welmevik.consumer.databinding.FragmentServicePartnerApprovalBindingImpl;
import com.welmevik.consumer.databinding.FragmentSmartguideBindingImpl;
import com.welmevik.consumer.databinding.FragmentTilesBindingImpl;
import com.welmevik.consumer.databinding.ItemCurrentWeatherForecastBindingImpl;
import com.welmevik.consumer.databinding.ItemDailyWeatherForecastBindingImpl;
import com.welmevik.consumer.databinding.ItemSelectSystemBindingImpl;
import com.welmevik.consumer.databinding.ItemSelectTileBindingImpl;
import com.welmevik.consumer.databinding.ItemSmartguideAnswerBindingImpl;
import com.welmevik.consumer.databinding.ItemTileAddBtnBindingImpl;
import com.welmevik.consumer.databinding.ItemTileBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsChartBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsDisplayBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsDropdownlistBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsEnumBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsEnumIconBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsSettingBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsTextboxBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsTimeBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsToggleBindingImpl;
import com.welmevik.consumer.databinding.ItemTileDetailsWeatherBindingImpl;
import com.welmevik.consumer.databinding.ItemTileSmartguideBindingImpl;
import com.welmevik.consumer.databinding.ItemTilesDetailsPlusminusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. It holds no instance state, so every instance answers the same
 * way, and every lookup goes through the static tables in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and each layout gets its own. They serve only as switch labels in
     * getDataBinder. 0 is left free because SparseIntArray.get returns 0 for a missing key, and
     * both getDataBinder overloads read 0 as "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYCREATESYSTEM = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_DIALOGSELECTTILE = 3;
    private static final int LAYOUT_DIALOGSMARTGUIDEANSWERSPINNER = 4;
    private static final int LAYOUT_DIALOGTILECONFIGURATION = 5;
    private static final int LAYOUT_FRAGMENTADDSYSTEM = 6;
    private static final int LAYOUT_FRAGMENTCREATESYSTEM = 7;
    private static final int LAYOUT_FRAGMENTERRORLOADING = 8;
    private static final int LAYOUT_FRAGMENTSELECTSYSTEM = 9;
    private static final int LAYOUT_FRAGMENTSERVICEPARTNERAPPROVAL = 10;
    private static final int LAYOUT_FRAGMENTSMARTGUIDE = 11;
    private static final int LAYOUT_FRAGMENTTILES = 12;
    private static final int LAYOUT_ITEMCURRENTWEATHERFORECAST = 13;
    private static final int LAYOUT_ITEMDAILYWEATHERFORECAST = 14;
    private static final int LAYOUT_ITEMSELECTSYSTEM = 15;
    private static final int LAYOUT_ITEMSELECTTILE = 16;
    private static final int LAYOUT_ITEMSMARTGUIDEANSWER = 17;
    /**
     * The numbering follows the alphabetical order of the layout names, so LAYOUT_ITEMTILE (18)
     * comes just before LAYOUT_ITEMTILEADDBTN (19). The values only need to be unique and
     * positive; nothing else depends on their order.
     */
    private static final int LAYOUT_ITEMTILE = 18;
    private static final int LAYOUT_ITEMTILEADDBTN = 19;
    private static final int LAYOUT_ITEMTILEDETAILSCHART = 20;
    private static final int LAYOUT_ITEMTILEDETAILSDISPLAY = 21;
    private static final int LAYOUT_ITEMTILEDETAILSDROPDOWNLIST = 22;
    private static final int LAYOUT_ITEMTILEDETAILSENUM = 23;
    private static final int LAYOUT_ITEMTILEDETAILSENUMICON = 24;
    private static final int LAYOUT_ITEMTILEDETAILSSETTING = 25;
    private static final int LAYOUT_ITEMTILEDETAILSTEXTBOX = 26;
    private static final int LAYOUT_ITEMTILEDETAILSTIME = 27;
    private static final int LAYOUT_ITEMTILEDETAILSTOGGLE = 28;
    private static final int LAYOUT_ITEMTILEDETAILSWEATHER = 29;
    private static final int LAYOUT_ITEMTILESMARTGUIDE = 30;
    private static final int LAYOUT_ITEMTILESDETAILSPLUSMINUS = 31;
    /**
     * Resource-id to local-id table that both getDataBinder overloads consult first. Its capacity
     * of 31 is only a sizing hint. A new layout needs three entries: one here, a case in
     * getDataBinder and a tag entry in InnerLayoutIdLookup. A layout missing from this table makes
     * getDataBinder return null even if a case for it exists.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);
    static {
        // Keys are R.layout values from the module's resource class and can change between builds;
        // only the local ids on the right are fixed here. Example: R.layout.activity_main maps to
        // 2, which selects the LAYOUT_ACTIVITYMAIN case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_system, LAYOUT_ACTIVITYCREATESYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tile, LAYOUT_DIALOGSELECTTILE);
        // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smartguide_answer_spinner, LAYOUT_DIALOGSMARTGUIDEANSWERSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tile_configuration, LAYOUT_DIALOGTILECONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_system, LAYOUT_FRAGMENTADDSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_system, LAYOUT_FRAGMENTCREATESYSTEM);
        // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_loading, LAYOUT_FRAGMENTERRORLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_system, LAYOUT_FRAGMENTSELECTSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_partner_approval, LAYOUT_FRAGMENTSERVICEPARTNERAPPROVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartguide, LAYOUT_FRAGMENTSMARTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiles, LAYOUT_FRAGMENTTILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_weather_forecast, LAYOUT_ITEMCURRENTWEATHERFORECAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_weather_forecast, LAYOUT_ITEMDAILYWEATHERFORECAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_system, LAYOUT_ITEMSELECTSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_tile, LAYOUT_ITEMSELECTTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smartguide_answer, LAYOUT_ITEMSMARTGUIDEANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile, LAYOUT_ITEMTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_add_btn, LAYOUT_ITEMTILEADDBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_chart, LAYOUT_ITEMTILEDETAILSCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_display, LAYOUT_ITEMTILEDETAILSDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_dropdownlist, LAYOUT_ITEMTILEDETAILSDROPDOWNLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_enum, LAYOUT_ITEMTILEDETAILSENUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_enum_icon, LAYOUT_ITEMTILEDETAILSENUMICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_setting, LAYOUT_ITEMTILEDETAILSSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_textbox, LAYOUT_ITEMTILEDETAILSTEXTBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_time, LAYOUT_ITEMTILEDETAILSTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_toggle, LAYOUT_ITEMTILEDETAILSTOGGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_details_weather, LAYOUT_ITEMTILEDETAILSWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_smartguide, LAYOUT_ITEMTILESMARTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tiles_details_plusminus, LAYOUT_ITEMTILESDETAILSPLUSMINUS);
    }

    /**
     * Returns the mappers of other modules and of the data-binding base adapters in a new list on
     * each call. The runtime consults them for layouts and variable ids this class does not hold,
     * so removing an entry stops that module's layouts from resolving through this mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // 17 is only the initial capacity; the list grows as needed, and the number of mappers
        // added does not depend on it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        // The library's base-adapters mapper is added first, ahead of the app's feature modules.
        // Each entry is a new instance created on every call rather than a shared one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each feature module contributes its own mapper for its own layouts, and the runtime
        // receives them in the order they are added here.
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        result.add(new com.welmevik.authorization.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        result.add(new com.welmevik.devicelist.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.devicemenusystem.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.faq.DataBinderMapperImpl());
        result.add(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        result.add(new com.welmevik.history.DataBinderMapperImpl());
        result.add(new com.welmevik.menu.DataBinderMapperImpl());
        result.add(new com.welmevik.notifications.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.productregistration.DataBinderMapperImpl());
        result.add(new com.welmevik.scheduling.DataBinderMapperImpl());
        result.add(new com.welmevik.systemprofile.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view in three steps: resource id to local id,
     * rejection of untagged views, then an exact tag check for the layout chosen by the switch. A
     * resource id missing from INTERNAL_LAYOUT_ID_LOOKUP gives null, which leaves the layout to
     * other mappers.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here rather than an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Local ids start at 1, so this test separates this module's layouts from all others.
        // Example: a layout id owned by another module gives 0, skips the tag check and falls
        // through to return null.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view passed in, so the caller must hand over the
            // inflated root, not a child view.
            final Object tag = view.getTag();
            // An untagged root view is an error rather than a miss, because the layout id has
            // already claimed the view for this module.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string and constructs the matching binding
            // with the component and view passed in. A known layout with any other tag throws
            // IllegalArgumentException naming the tag it received. A mismatched resource and view
            // therefore fail loudly instead of producing a binding for the wrong layout.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCREATESYSTEM: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // comparison and reaches the throw below. Example: the id of
                    // activity_create_system gives local id 1, and only the tag
                    // "layout/activity_create_system_0" returns a binding.
                    if ("layout/activity_create_system_0".equals(tag)) {
                        return new ActivityCreateSystemBindingImpl(component, view);
                    }
                    // Reached for this layout whenever the tag differs, including when the tag
                    // belongs to a different layout of this module.
                    throw new IllegalArgumentException("The tag for activity_create_system is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTTILE: {
                    if ("layout/dialog_select_tile_0".equals(tag)) {
                        return new DialogSelectTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSMARTGUIDEANSWERSPINNER: {
                    if ("layout/dialog_smartguide_answer_spinner_0".equals(tag)) {
                        // (out of the build until this binding compiles) return new DialogSmartguideAnswerSpinnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_smartguide_answer_spinner is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTILECONFIGURATION: {
                    if ("layout/dialog_tile_configuration_0".equals(tag)) {
                        return new DialogTileConfigurationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tile_configuration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDSYSTEM: {
                    if ("layout/fragment_add_system_0".equals(tag)) {
                        return new FragmentAddSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_system is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATESYSTEM: {
                    if ("layout/fragment_create_system_0".equals(tag)) {
                        return new FragmentCreateSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_system is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTERRORLOADING: {
                    if ("layout/fragment_error_loading_0".equals(tag)) {
                        return new FragmentErrorLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_error_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTSYSTEM: {
                    if ("layout/fragment_select_system_0".equals(tag)) {
                        return new FragmentSelectSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_system is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSERVICEPARTNERAPPROVAL: {
                    if ("layout/fragment_service_partner_approval_0".equals(tag)) {
                        return new FragmentServicePartnerApprovalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service_partner_approval is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTGUIDE: {
                    if ("layout/fragment_smartguide_0".equals(tag)) {
                        return new FragmentSmartguideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smartguide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTILES: {
                    if ("layout/fragment_tiles_0".equals(tag)) {
                        return new FragmentTilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tiles is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCURRENTWEATHERFORECAST: {
                    if ("layout/item_current_weather_forecast_0".equals(tag)) {
                        return new ItemCurrentWeatherForecastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_current_weather_forecast is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDAILYWEATHERFORECAST: {
                    if ("layout/item_daily_weather_forecast_0".equals(tag)) {
                        return new ItemDailyWeatherForecastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily_weather_forecast is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTSYSTEM: {
                    if ("layout/item_select_system_0".equals(tag)) {
                        return new ItemSelectSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_system is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTTILE: {
                    if ("layout/item_select_tile_0".equals(tag)) {
                        return new ItemSelectTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTGUIDEANSWER: {
                    if ("layout/item_smartguide_answer_0".equals(tag)) {
                        return new ItemSmartguideAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smartguide_answer is invalid. Received: " + tag);
                }
                // The comparison is exact, so "layout/item_tile_add_btn_0" does not match here
                // even though it starts with the same name. That tag is accepted only under
                // LAYOUT_ITEMTILEADDBTN.
                case  LAYOUT_ITEMTILE: {
                    if ("layout/item_tile_0".equals(tag)) {
                        return new ItemTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEADDBTN: {
                    if ("layout/item_tile_add_btn_0".equals(tag)) {
                        return new ItemTileAddBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_add_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSCHART: {
                    if ("layout/item_tile_details_chart_0".equals(tag)) {
                        return new ItemTileDetailsChartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSDISPLAY: {
                    if ("layout/item_tile_details_display_0".equals(tag)) {
                        return new ItemTileDetailsDisplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_display is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSDROPDOWNLIST: {
                    if ("layout/item_tile_details_dropdownlist_0".equals(tag)) {
                        return new ItemTileDetailsDropdownlistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_dropdownlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSENUM: {
                    if ("layout/item_tile_details_enum_0".equals(tag)) {
                        return new ItemTileDetailsEnumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_enum is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSENUMICON: {
                    if ("layout/item_tile_details_enum_icon_0".equals(tag)) {
                        return new ItemTileDetailsEnumIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_enum_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSSETTING: {
                    if ("layout/item_tile_details_setting_0".equals(tag)) {
                        return new ItemTileDetailsSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSTEXTBOX: {
                    if ("layout/item_tile_details_textbox_0".equals(tag)) {
                        return new ItemTileDetailsTextboxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_textbox is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSTIME: {
                    if ("layout/item_tile_details_time_0".equals(tag)) {
                        return new ItemTileDetailsTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_time is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSTOGGLE: {
                    if ("layout/item_tile_details_toggle_0".equals(tag)) {
                        return new ItemTileDetailsToggleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_toggle is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILEDETAILSWEATHER: {
                    if ("layout/item_tile_details_weather_0".equals(tag)) {
                        return new ItemTileDetailsWeatherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_details_weather is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTILESMARTGUIDE: {
                    if ("layout/item_tile_smartguide_0".equals(tag)) {
                        return new ItemTileSmartguideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tile_smartguide is invalid. Received: " + tag);
                }
                // The resource name and the tag both use "tiles" with an s. Renaming one without
                // the other makes this case throw for every view of this layout.
                case  LAYOUT_ITEMTILESDETAILSPLUSMINUS: {
                    if ("layout/item_tiles_details_plusminus_0".equals(tag)) {
                        return new ItemTilesDetailsPlusminusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tiles_details_plusminus is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // above either returns or throws. Callers read null as "not handled by this mapper".
        return null;
    }

    /**
     * Variant for layouts whose inflation produced several root views. It returns null for a null
     * or empty array. It throws when the first view of a known layout has no tag, and otherwise
     * returns null, so none of this module's layouts is bound through this path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check runs before views[0] is read below, so a null or empty array returns null
        // instead of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload. A layout id from elsewhere gives 0 and skips
        // the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that gets past the checks above, whether or not the layout id
        // is known.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id. Null tags and tags missing
     * from InnerLayoutIdLookup both give 0. Example: "layout/item_tile_0" returns
     * R.layout.item_tile, while "layout/item_tile" without the suffix returns 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is answered with 0 directly, the same value an unknown tag gets below, and
        // the map is not touched.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 before the int is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name through InnerBrLookup. Example: 18 returns "item", 44
     * returns "viewModel", and 48 or any negative id returns null, because SparseArray.get returns
     * null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // No default is substituted, so callers must handle null for any unlisted id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Fixed table from binding-variable ids to names. The ids run without gaps from 0 to 47 and
     * the names are in alphabetical order, so sorting by id and sorting by name give the same
     * sequence.
     */
    public static final class InnerBrLookup {
        /**
         * The capacity of 48 matches the ids 0 to 47, so the array does not need to grow while the
         * static block fills it.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(48);

        static {
            // Id 0 is "_all", which the data-binding library uses to signal that every property
            // changed, not a single named variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "addressViewModel");
            sKeys.put(3, "authorizationViewModel");
            sKeys.put(4, "buttonText");
            sKeys.put(5, "cancelButtonText");
            sKeys.put(6, "connectedUser");
            sKeys.put(7, "deviceMenuViewModel");
            sKeys.put(8, "disableButtonText");
            sKeys.put(9, "displayText");
            sKeys.put(10, "displayValue");
            sKeys.put(11, "groupManager");
            sKeys.put(12, "headerText");
            sKeys.put(13, "isEditMode");
            sKeys.put(14, "isEnableVacation");
            sKeys.put(15, "isInEditMode");
            sKeys.put(16, "isNamedVacation");
            // Names are stored exactly as the layouts spell them, so "isVisibility" (17),
            // "settingVisibility" (32) and "visibility" (46) are three separate variables with
            // three ids.
            sKeys.put(17, "isVisibility");
            sKeys.put(18, "item");
            sKeys.put(19, "listener");
            sKeys.put(20, "negativeButtonText");
            sKeys.put(21, "negativeButtonVisibility");
            sKeys.put(22, "nextButtonText");
            sKeys.put(23, "pageChangeListener");
            sKeys.put(24, "positiveButtonEnable");
            sKeys.put(25, "positiveButtonText");
            sKeys.put(26, "positiveButtonVisibility");
            sKeys.put(27, "props");
            sKeys.put(28, "rotation");
            sKeys.put(29, "seekValue");
            sKeys.put(30, "selectedFormat");
            sKeys.put(31, "selectedValue");
            sKeys.put(32, "settingVisibility");
            sKeys.put(33, "sharedViewModel");
            sKeys.put(34, "text");
            sKeys.put(35, "tile");
            sKeys.put(36, "tileDetailsVisibility");
            sKeys.put(37, "timeProps");
            sKeys.put(38, "title");
            sKeys.put(39, "titleProps");
            sKeys.put(40, "toggleValue");
            sKeys.put(41, "userManager");
            sKeys.put(42, "validityDate");
            sKeys.put(43, "value");
            sKeys.put(44, "viewModel");
            sKeys.put(45, "viewState");
            sKeys.put(46, "visibility");
            // The highest id; a new variable added after it would need id 48 and a larger capacity
            // hint to avoid growth.
            sKeys.put(47, "warningText");
        }
    }

    /**
     * Tag-string to R.layout-id table read by getLayoutId; it runs the opposite way from
     * INTERNAL_LAYOUT_ID_LOOKUP. Its keys are the same strings getDataBinder compares against, so
     * the two tables and the switch must list the same layouts. Otherwise a tag would resolve to
     * an id that getDataBinder ignores, or the reverse.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * The capacity of 31 is an initial sizing hint. HashMap resizes past its load factor, so
         * lookups stay correct whatever the entry count.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // Example: the tag "layout/activity_create_system_0" resolves to
            // R.layout.activity_create_system. getDataBinder called with that id then accepts the
            // same tag and builds ActivityCreateSystemBindingImpl.
            sKeys.put("layout/activity_create_system_0", R.layout.activity_create_system);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_select_tile_0", R.layout.dialog_select_tile);
            // (out of the build until this binding compiles) sKeys.put("layout/dialog_smartguide_answer_spinner_0", R.layout.dialog_smartguide_answer_spinner);
            sKeys.put("layout/dialog_tile_configuration_0", R.layout.dialog_tile_configuration);
            sKeys.put("layout/fragment_add_system_0", R.layout.fragment_add_system);
            sKeys.put("layout/fragment_create_system_0", R.layout.fragment_create_system);
            // (out of the build until this binding compiles) sKeys.put("layout/fragment_error_loading_0", R.layout.fragment_error_loading);
            sKeys.put("layout/fragment_select_system_0", R.layout.fragment_select_system);
            sKeys.put("layout/fragment_service_partner_approval_0", R.layout.fragment_service_partner_approval);
            sKeys.put("layout/fragment_smartguide_0", R.layout.fragment_smartguide);
            sKeys.put("layout/fragment_tiles_0", R.layout.fragment_tiles);
            sKeys.put("layout/item_current_weather_forecast_0", R.layout.item_current_weather_forecast);
            sKeys.put("layout/item_daily_weather_forecast_0", R.layout.item_daily_weather_forecast);
            sKeys.put("layout/item_select_system_0", R.layout.item_select_system);
            sKeys.put("layout/item_select_tile_0", R.layout.item_select_tile);
            sKeys.put("layout/item_smartguide_answer_0", R.layout.item_smartguide_answer);
            sKeys.put("layout/item_tile_0", R.layout.item_tile);
            sKeys.put("layout/item_tile_add_btn_0", R.layout.item_tile_add_btn);
            sKeys.put("layout/item_tile_details_chart_0", R.layout.item_tile_details_chart);
            sKeys.put("layout/item_tile_details_display_0", R.layout.item_tile_details_display);
            sKeys.put("layout/item_tile_details_dropdownlist_0", R.layout.item_tile_details_dropdownlist);
            sKeys.put("layout/item_tile_details_enum_0", R.layout.item_tile_details_enum);
            sKeys.put("layout/item_tile_details_enum_icon_0", R.layout.item_tile_details_enum_icon);
            sKeys.put("layout/item_tile_details_setting_0", R.layout.item_tile_details_setting);
            sKeys.put("layout/item_tile_details_textbox_0", R.layout.item_tile_details_textbox);
            sKeys.put("layout/item_tile_details_time_0", R.layout.item_tile_details_time);
            sKeys.put("layout/item_tile_details_toggle_0", R.layout.item_tile_details_toggle);
            sKeys.put("layout/item_tile_details_weather_0", R.layout.item_tile_details_weather);
            sKeys.put("layout/item_tile_smartguide_0", R.layout.item_tile_smartguide);
            // Keys must match the root-view tags character for character, including the trailing
            // "_0", because HashMap lookup is exact and case-sensitive.
            sKeys.put("layout/item_tiles_details_plusminus_0", R.layout.item_tiles_details_plusminus);
        }
    }
}
