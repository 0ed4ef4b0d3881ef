/*
 * Links the device list module's layout resources to their binding classes, and answers name
 * lookups for layout tags and variable ids. getDataBinder turns a layout id into a small local
 * constant, checks the root view's tag against the expected tag and builds the matching binding.
 * getLayoutId goes the other way, from a tag to a layout id. collectDependencies returns the
 * mappers of other modules listed as dependencies.
 */
package com.welmevik.devicelist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * the > 0 test treats 0 as a layout outside this module.
     */
    private static final int LAYOUT_FRAGMENTDEVICELIST = 1;
    private static final int LAYOUT_ITEMDEVICELIST = 2;
    private static final int LAYOUT_ITEMSLAVELIST = 3;
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slave_list, LAYOUT_ITEMSLAVELIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_device_list maps to 2; a layout from another module maps to
        // 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws before the switch; a tag naming another layout or variant
            // throws IllegalArgumentException, because only the _0 tag of each layout is accepted.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTDEVICELIST: {
                    if ("layout/fragment_device_list_0".equals(tag)) {
                        return new com.welmevik.devicelist.databinding.FragmentDeviceListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICELIST: {
                    if ("layout/item_device_list_0".equals(tag)) {
                        return new com.welmevik.devicelist.databinding.ItemDeviceListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSLAVELIST: {
                    if ("layout/item_slave_list_0".equals(tag)) {
                        return new com.welmevik.devicelist.databinding.ItemSlaveListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slave_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout gets a binding from this multi-view path: after the tag check on the first
        // view, it returns null for every layout id.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value that means no layout in the
        // tables here.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Keys are the root tags that getDataBinder checks, so the two lookups agree on the three
         * layouts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
            sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
            sKeys.put("layout/item_slave_list_0", R.layout.item_slave_list);
        }
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 14, since those are the only keys InnerBrLookup
        // holds.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // New mapper instances are created on each call; 5 is only the initial capacity, and the
        // list ends up holding two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.menu.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Id 0, _all, stands for all properties at once; the other names follow in
            // alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "listener");
            sKeys.put(4, "negativeButtonText");
            sKeys.put(5, "negativeButtonVisibility");
            sKeys.put(6, "positiveButtonEnable");
            sKeys.put(7, "positiveButtonText");
            sKeys.put(8, "positiveButtonVisibility");
            sKeys.put(9, "props");
            sKeys.put(10, "title");
            sKeys.put(11, "userManager");
            sKeys.put(12, "validityDate");
            sKeys.put(13, "viewModel");
            sKeys.put(14, "viewState");
        }
    }
}
