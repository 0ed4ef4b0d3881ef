/*
 * Creates the binding object for each of this module's twelve layouts and maps between layout ids,
 * root-view tags and binding-variable names. getDataBinder turns an R.layout id into a private
 * index from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" string before constructing the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are filled
 * once in static initializers and are only read after that.
 */
package com.welmevik.devicediscovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.devicediscovery.databinding.ActivityDeviceDiscoveryBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentConnectionInfoBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceInfoScanningBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDevicePairingBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceScanningBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceSetupBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentEnterManuallyBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiConfigurationBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiSelectionBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiSettingsBindingImpl;
import com.welmevik.devicediscovery.databinding.ItemDeviceBindingImpl;
import com.welmevik.devicediscovery.databinding.ItemWifiselectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 12 and must stay above zero, because getDataBinder reads 0 as
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYDEVICEDISCOVERY = 1;

  private static final int LAYOUT_FRAGMENTCONNECTIONINFO = 2;

  private static final int LAYOUT_FRAGMENTDEVICEINFOSCANNING = 3;

  private static final int LAYOUT_FRAGMENTDEVICEPAIRING = 4;

  private static final int LAYOUT_FRAGMENTDEVICESCANNING = 5;

  private static final int LAYOUT_FRAGMENTDEVICESETUP = 6;

  private static final int LAYOUT_FRAGMENTENTERMANUALLY = 7;

  private static final int LAYOUT_FRAGMENTWIFICONFIGURATION = 8;

  private static final int LAYOUT_FRAGMENTWIFISELECTION = 9;

  private static final int LAYOUT_FRAGMENTWIFISETTINGS = 10;

  private static final int LAYOUT_ITEMDEVICE = 11;

  private static final int LAYOUT_ITEMWIFISELECTION = 12;

  /**
   * Keys are R.layout ids and values are the private indices. SparseIntArray.get returns 0 for a
   * missing key, which matches the "not handled" value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_discovery, LAYOUT_ACTIVITYDEVICEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connection_info, LAYOUT_FRAGMENTCONNECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_scanning, LAYOUT_FRAGMENTDEVICEINFOSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_pairing, LAYOUT_FRAGMENTDEVICEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_scanning, LAYOUT_FRAGMENTDEVICESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setup, LAYOUT_FRAGMENTDEVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_manually, LAYOUT_FRAGMENTENTERMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_configuration, LAYOUT_FRAGMENTWIFICONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_selection, LAYOUT_FRAGMENTWIFISELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_settings, LAYOUT_FRAGMENTWIFISETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifiselection, LAYOUT_ITEMWIFISELECTION);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call. It holds the base-adapters mapper, so layouts and variable
    // ids outside this class can still be resolved by it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.faq.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, skips the whole block and reaches the null return, so
    // another mapper can try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the inflated layout variant, so a missing tag is an error (RuntimeException)
      // rather than a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag for its layout and throws IllegalArgumentException on
      // any other tag. For example, R.layout.item_device maps to index 11, the tag must equal
      // "layout/item_device_0", and the result is a new ItemDeviceBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEDISCOVERY: {
          if ("layout/activity_device_discovery_0".equals(tag)) {
            return new ActivityDeviceDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONINFO: {
        if ("layout/fragment_connection_info_0".equals(tag)) {
        return new FragmentConnectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connection_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFOSCANNING: {
        if ("layout/fragment_device_info_scanning_0".equals(tag)) {
        return new FragmentDeviceInfoScanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEPAIRING: {
        if ("layout/fragment_device_pairing_0".equals(tag)) {
        return new FragmentDevicePairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESCANNING: {
        if ("layout/fragment_device_scanning_0".equals(tag)) {
        return new FragmentDeviceScanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETUP: {
          if ("layout/fragment_device_setup_0".equals(tag)) {
            return new FragmentDeviceSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMANUALLY: {
        if ("layout/fragment_enter_manually_0".equals(tag)) {
        return new FragmentEnterManuallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_manually is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFICONFIGURATION: {
        if ("layout/fragment_wifi_configuration_0".equals(tag)) {
        return new FragmentWifiConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISELECTION: {
        if ("layout/fragment_wifi_selection_0".equals(tag)) {
        return new FragmentWifiSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISETTINGS: {
        if ("layout/fragment_wifi_settings_0".equals(tag)) {
        return new FragmentWifiSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
        return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFISELECTION: {
        if ("layout/item_wifiselection_0".equals(tag)) {
        return new ItemWifiselectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifiselection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case inside
    // the switch either returns or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the same "no layout" value used by
    // getDataBinder. For example, "layout/fragment_device_setup_0" yields
    // R.layout.fragment_device_setup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for an unknown tag, so the null check is needed before the Integer
    // is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles a binding spread over several root views. A null or empty array
    // returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. Whatever
    // the tag, every path then returns null, because this overload builds no binding class.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    /**
     * Variable ids 0 to 8 map to their names. Id 0, "_all", is the first entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressViewModel");
      sKeys.put(2, "groupManager");
      sKeys.put(3, "listener");
      sKeys.put(4, "props");
      sKeys.put(5, "title");
      sKeys.put(6, "userManager");
      sKeys.put(7, "validityDate");
      sKeys.put(8, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * These keys must match, character for character, the tag strings tested in getDataBinder. A
     * mismatch would make getLayoutId return 0 for a layout that getDataBinder accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_device_discovery_0", R.layout.activity_device_discovery);
      sKeys.put("layout/fragment_connection_info_0", R.layout.fragment_connection_info);
      sKeys.put("layout/fragment_device_info_scanning_0", R.layout.fragment_device_info_scanning);
      sKeys.put("layout/fragment_device_pairing_0", R.layout.fragment_device_pairing);
      sKeys.put("layout/fragment_device_scanning_0", R.layout.fragment_device_scanning);
      sKeys.put("layout/fragment_device_setup_0", R.layout.fragment_device_setup);
      sKeys.put("layout/fragment_enter_manually_0", R.layout.fragment_enter_manually);
      sKeys.put("layout/fragment_wifi_configuration_0", R.layout.fragment_wifi_configuration);
      sKeys.put("layout/fragment_wifi_selection_0", R.layout.fragment_wifi_selection);
      sKeys.put("layout/fragment_wifi_settings_0", R.layout.fragment_wifi_settings);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_wifiselection_0", R.layout.item_wifiselection);
    }
  }
}
