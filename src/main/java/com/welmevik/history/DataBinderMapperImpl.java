/*
 * Turns an inflated view and its layout resource id into the matching generated binding for five
 * history layouts, and converts between layout tags, layout ids and binding variable names.
 * getDataBinder first maps the resource id to a local number 1–5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId does the reverse lookup from
 * such a tag, and convertBrIdToString reads InnerBrLookup; all three tables are filled once in
 * static initializers and only read afterwards.
 */
package com.welmevik.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.history.databinding.ActivityChartsBindingImpl;
import com.welmevik.history.databinding.FragmentHistoryBindingImpl;
import com.welmevik.history.databinding.ItemChartParameterBindingImpl;
import com.welmevik.history.databinding.ItemHistoryBindingImpl;
import com.welmevik.history.databinding.ItemHistoryHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in getDataBinder. 0 is never
   * stored, because SparseIntArray.get returns 0 for a missing key and that value means the layout
   * is not one of these five.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charts, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_parameter, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_header, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is added, so the list holds a single entry despite its
    // capacity of 5.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.menu.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_history gives 4 and leads to case 4, while a layout from another
    // module gives 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout without a root tag cannot be matched to a binding, so this is treated as an
      // error rather than answered with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted for each layout; any other tag on a known layout throws
          // IllegalArgumentException that names the received value.
          if ("layout/activity_charts_0".equals(tag)) {
            return new ActivityChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_chart_parameter_0".equals(tag)) {
            return new ItemChartParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_parameter is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_history_header_0".equals(tag)) {
            return new ItemHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input: a null or empty array returns at once, and for a known layout
    // only the first view's tag is checked, which still throws when that tag is missing.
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
    // Gives 0 for a null tag or for one that is not in InnerLayoutIdLookup, such as
    // "layout/item_history_1".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0–8, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * Index 0, "_all", is the id used for a change to a whole object; the remaining names are
     * sorted alphabetically.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressViewModel");
      sKeys.put(2, "groupManager");
      sKeys.put(3, "item");
      sKeys.put(4, "listener");
      sKeys.put(5, "props");
      sKeys.put(6, "title");
      sKeys.put(7, "validityDate");
      sKeys.put(8, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder accepts, so any tag found here also passes
     * the tag check there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_charts_0", R.layout.activity_charts);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/item_chart_parameter_0", R.layout.item_chart_parameter);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_history_header_0", R.layout.item_history_header);
    }
  }
}
