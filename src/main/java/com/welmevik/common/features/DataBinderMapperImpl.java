package com.welmevik.common.features;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.common.features.databinding.ActivityWebviewBindingImpl;
import com.welmevik.common.features.databinding.DialogPushNotificationsBindingImpl;
import com.welmevik.common.features.databinding.FragmentFeatureFlagsBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.common.features.databinding.FragmentLogsBindingImpl;
import com.welmevik.common.features.databinding.FragmentTorlaRixBindingImpl;
import com.welmevik.common.features.databinding.ItemSettingPickerBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.common.features.databinding.ItemViewSelectionBindingImpl;
// (out of the build until this binding compiles) import com.welmevik.common.features.databinding.LayoutGiveawayBindingImpl;
import com.welmevik.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts of other modules are
 * handled by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_DIALOGPUSHNOTIFICATIONS = 2;

  private static final int LAYOUT_FRAGMENTFEATUREFLAGS = 3;

  private static final int LAYOUT_FRAGMENTLOGS = 4;

  private static final int LAYOUT_FRAGMENTREVIEWAGREEMENTS = 5;

  private static final int LAYOUT_ITEMSETTINGPICKER = 6;

  private static final int LAYOUT_ITEMVIEWSELECTION = 7;

  private static final int LAYOUT_LAYOUTGIVEAWAY = 8;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_notifications, LAYOUT_DIALOGPUSHNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_flags, LAYOUT_FRAGMENTFEATUREFLAGS);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs, LAYOUT_FRAGMENTLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_agreements, LAYOUT_FRAGMENTREVIEWAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_picker, LAYOUT_ITEMSETTINGPICKER);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_selection, LAYOUT_ITEMVIEWSELECTION);
    // (out of the build until this binding compiles) INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_giveaway, LAYOUT_LAYOUTGIVEAWAY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null signals that this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a data-binding layout carries a "layout/<name>_0" tag. Without it the view
      // cannot be matched to a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // Each layout here has only the _0 variant. Any other tag is rejected instead of being
          // bound with the wrong class.
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHNOTIFICATIONS: {
          if ("layout/dialog_push_notifications_0".equals(tag)) {
            return new DialogPushNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREFLAGS: {
          if ("layout/fragment_feature_flags_0".equals(tag)) {
            return new FragmentFeatureFlagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_flags is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGS: {
          // (out of the build until this binding compiles) if ("layout/fragment_logs_0".equals(tag)) {
            // (out of the build until this binding compiles) return new FragmentLogsBindingImpl(component, view);
          // (out of the build until this binding compiles) }
          throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWAGREEMENTS: {
          if ("layout/fragment_review_agreements_0".equals(tag)) {
            return new FragmentTorlaRixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGPICKER: {
          if ("layout/item_setting_picker_0".equals(tag)) {
            return new ItemSettingPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSELECTION: {
          // (out of the build until this binding compiles) if ("layout/item_view_selection_0".equals(tag)) {
            // (out of the build until this binding compiles) return new ItemViewSelectionBindingImpl(component, view);
          // (out of the build until this binding compiles) }
          throw new IllegalArgumentException("The tag for item_view_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIVEAWAY: {
          // (out of the build until this binding compiles) if ("layout/layout_giveaway_0".equals(tag)) {
            // (out of the build until this binding compiles) return new LayoutGiveawayBindingImpl(component, view);
          // (out of the build until this binding compiles) }
          throw new IllegalArgumentException("The tag for layout_giveaway is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of these layouts has a multi-view root, so after the tag check this always returns
    // null.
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
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is listed first, then the core utils mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Binding-variable names by id. Id 0, "_all", stands for every property at once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "title");
      sKeys.put(3, "validityDate");
      sKeys.put(4, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP. The keys must equal the tag strings tested
     * in getDataBinder. Adding a layout means adding a constant, both lookup entries and a switch
     * case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_push_notifications_0", R.layout.dialog_push_notifications);
      sKeys.put("layout/fragment_feature_flags_0", R.layout.fragment_feature_flags);
      // (out of the build until this binding compiles) sKeys.put("layout/fragment_logs_0", R.layout.fragment_logs);
      sKeys.put("layout/fragment_review_agreements_0", R.layout.fragment_review_agreements);
      sKeys.put("layout/item_setting_picker_0", R.layout.item_setting_picker);
      // (out of the build until this binding compiles) sKeys.put("layout/item_view_selection_0", R.layout.item_view_selection);
      // (out of the build until this binding compiles) sKeys.put("layout/layout_giveaway_0", R.layout.layout_giveaway);
    }
  }
}
