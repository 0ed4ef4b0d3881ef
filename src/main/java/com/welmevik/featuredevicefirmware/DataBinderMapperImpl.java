/*
 * Maps layout resource ids and view tags to binding classes for two layouts,
 * cloud_firmware_buttons and fragment_cloud_firmware_update, and maps variable ids to names. A
 * layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected string before the matching binding is built.
 * getLayoutId works the other way, from tag string back to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. The tables are filled in static
 * initializers, and the methods here only read them.
 */
package com.welmevik.featuredevicefirmware;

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

public class DataBinderMapperImpl extends DataBinderMapper
{

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not one of the two handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_firmware_buttons, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_firmware_update, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The returned list has a single entry, the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.menu.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_cloud_firmware_update gives 2, so the root tag must read
        // "layout/fragment_cloud_firmware_update_0". Any layout not in the table gives 0, and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged view cannot be matched to a layout variant, so it throws here rather
            // than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The _0 suffix is the only accepted form. Any other tag on a known layout
                    // throws IllegalArgumentException that names the received tag.
                    if ("layout/cloud_firmware_buttons_0".equals(tag)) {
                        return new com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cloud_firmware_buttons is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_cloud_firmware_update_0".equals(tag)) {
                        return new com.welmevik.featuredevicefirmware.databinding.FragmentCloudFirmwareUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloud_firmware_update is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays give null. For a known layout the first view must carry a tag, and
        // every path that does not throw returns null.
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
    public final int getLayoutId(String tag) {
        // Reverse of the tag check in getDataBinder: "layout/cloud_firmware_buttons_0" yields
        // R.layout.cloud_firmware_buttons, while a null or unknown tag yields 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0..14, so unknown ids come back as null.
        // For example, 10 gives "title".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Index 0, "_all", is the id the data binding library uses to mean every property at
            // once.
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

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/cloud_firmware_buttons_0", R.layout.cloud_firmware_buttons);
            sKeys.put("layout/fragment_cloud_firmware_update_0", R.layout.fragment_cloud_firmware_update);
        }
    }
}
