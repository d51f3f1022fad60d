/*
 * Maps Android layout resource ids and layout tags to the data binding classes for seventeen
 * layouts, so the data binding runtime can bind an inflated view. A static table first turns a
 * resource id into a small local index. getDataBinder switches on that index, checks the root
 * view's tag against the expected tag string, and builds the matching binding. Two more lookup
 * tables turn a tag string back into a resource id and a numeric binding id into its variable
 * name. collectDependencies adds the library's base-adapters mapper to the mappers the runtime
 * also consults.
 */
package app.di;

import app.ui.binding.ActivityAfterCallDialogBinding;
import app.ui.binding.ActivityCallHistoryBindingImpl;
import app.ui.binding.ActivityCallLogsBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ActivityPermissionBindingImpl;
import app.ui.binding.ActivityRegistrationBindingImpl;
import app.ui.binding.ActivitySearchHistoryBindingImpl;
import app.ui.binding.ActivitySearchResultBinding;
import app.ui.binding.ActivitySplashBinding;
import app.ui.binding.CallHistoryListItemBindingImpl;
import app.ui.binding.FragmentCallFiltersBinding;
import app.ui.binding.FragmentCallLogsBindingImpl;
import app.ui.binding.ItemCallLogsBindingImpl;
import app.ui.binding.LayoutCallerIdBinding;
import app.ui.binding.ListItemFooterBindingImpl;
import app.ui.binding.SearchHistoryListItemBindingImpl;
import app.ui.binding.SearchResultListItemBindingImpl;

import com.renbero.kashif.R;

public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Local layout indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent id,
   * and getDataBinder reads 0 as a layout this mapper does not know. Each value must stay unique
   * and match one case in the switch below.
   */
  final static int LAYOUT_ACTIVITYAFTERCALLDIALOG = 1;

  final static int LAYOUT_ACTIVITYCALLHISTORY = 2;

  final static int LAYOUT_ACTIVITYCALLLOGS = 3;

  final static int LAYOUT_ACTIVITYMAIN = 4;

  final static int LAYOUT_ACTIVITYPERMISSION = 5;

  final static int LAYOUT_ACTIVITYREGISTRATION = 6;

  final static int LAYOUT_ACTIVITYSEARCHHISTORY = 7;

  final static int LAYOUT_ACTIVITYSEARCHRESULT = 8;

  final static int LAYOUT_ACTIVITYSPLASH = 9;

  final static int LAYOUT_CALLHISTORYLISTITEM = 10;

  final static int LAYOUT_FRAGMENTCALLFILTERS = 11;

  final static int LAYOUT_FRAGMENTCALLLOGS = 12;

  final static int LAYOUT_ITEMCALLLOGS = 13;

  final static int LAYOUT_LAYOUTCALLERID = 14;

  final static int LAYOUT_LISTITEMFOOTER = 15;

  final static int LAYOUT_SEARCHHISTORYLISTITEM = 16;

  final static int LAYOUT_SEARCHRESULTLISTITEM = 17;

  /**
   * Maps resource id to local index. The 17 is only an initial capacity, equal to the number of
   * entries put below.
   */
  public static final android.util.SparseIntArray layoutIndexById = new android.util.SparseIntArray(17);

  static {
    // A layout with a binding class needs an entry here. A layout missing from this table makes
    // getDataBinder return null instead of a binding.
    layoutIndexById.put(R.layout.activity_after_call_dialog, LAYOUT_ACTIVITYAFTERCALLDIALOG);
    layoutIndexById.put(R.layout.activity_call_history, LAYOUT_ACTIVITYCALLHISTORY);
    layoutIndexById.put(R.layout.activity_call_logs, LAYOUT_ACTIVITYCALLLOGS);
    layoutIndexById.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIndexById.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    layoutIndexById.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    layoutIndexById.put(R.layout.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
    layoutIndexById.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIndexById.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIndexById.put(R.layout.call_history_list_item, LAYOUT_CALLHISTORYLISTITEM);
    layoutIndexById.put(R.layout.fragment_call_filters, LAYOUT_FRAGMENTCALLFILTERS);
    layoutIndexById.put(R.layout.fragment_call_logs, LAYOUT_FRAGMENTCALLLOGS);
    layoutIndexById.put(R.layout.item_call_logs, LAYOUT_ITEMCALLLOGS);
    layoutIndexById.put(R.layout.layout_caller_id, LAYOUT_LAYOUTCALLERID);
    layoutIndexById.put(R.layout.list_item_footer, LAYOUT_LISTITEMFOOTER);
    layoutIndexById.put(R.layout.search_history_list_item, LAYOUT_SEARCHHISTORYLISTITEM);
    layoutIndexById.put(R.layout.search_result_list_item, LAYOUT_SEARCHRESULTLISTITEM);
  }

  /**
   * Maps numeric binding variable ids to variable names for convertBrIdToString. Ids 0 to 3 are
   * filled; for example, 3 maps to viewModel.
   */
  public static class InnerBrLookup {
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callLog");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps a tag string to a layout resource id, the reverse direction, for getLayoutId. Each key is
   * the layout name with a layout/ prefix and an _0 suffix, the same strings getDataBinder
   * compares tags against.
   */
  public static class InnerLayoutIdLookup {
    public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(17);

    static {
      sKeys.put("layout/activity_after_call_dialog_0", R.layout.activity_after_call_dialog);
      sKeys.put("layout/activity_call_history_0", R.layout.activity_call_history);
      sKeys.put("layout/activity_call_logs_0", R.layout.activity_call_logs);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_search_history_0", R.layout.activity_search_history);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/call_history_list_item_0", R.layout.call_history_list_item);
      sKeys.put("layout/fragment_call_filters_0", R.layout.fragment_call_filters);
      sKeys.put("layout/fragment_call_logs_0", R.layout.fragment_call_logs);
      sKeys.put("layout/item_call_logs_0", R.layout.item_call_logs);
      sKeys.put("layout/layout_caller_id_0", R.layout.layout_caller_id);
      sKeys.put("layout/list_item_footer_0", R.layout.list_item_footer);
      sKeys.put("layout/search_history_list_item_0", R.layout.search_history_list_item);
      sKeys.put("layout/search_result_list_item_0", R.layout.search_result_list_item);
    }
  }

  public LayoutBinderMapper() {
  }

  /**
   * Builds the binding for a layout with a single root view. Returns null when the layout id is
   * not in layoutIndexById. For a known id, the root view's tag must be non-null and must equal
   * the expected string exactly, or the method throws.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // 0 here means the id is unknown, since SparseIntArray.get defaults to 0 for missing keys.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails with a RuntimeException before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_main gives index 4, so the view's tag must equal
      // layout/activity_main_0. Any other tag, such as one from a different layout, throws an
      // IllegalArgumentException naming activity_main and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFTERCALLDIALOG: {
          if ("layout/activity_after_call_dialog_0".equals(tag)) {
            return new ActivityAfterCallDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_call_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLHISTORY: {
          if ("layout/activity_call_history_0".equals(tag)) {
            return new ActivityCallHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLLOGS: {
          if ("layout/activity_call_logs_0".equals(tag)) {
            return new ActivityCallLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORY: {
          if ("layout/activity_search_history_0".equals(tag)) {
            return new ActivitySearchHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLHISTORYLISTITEM: {
          if ("layout/call_history_list_item_0".equals(tag)) {
            return new CallHistoryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for call_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLFILTERS: {
          if ("layout/fragment_call_filters_0".equals(tag)) {
            return new FragmentCallFiltersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLLOGS: {
          if ("layout/fragment_call_logs_0".equals(tag)) {
            return new FragmentCallLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLLOGS: {
          if ("layout/item_call_logs_0".equals(tag)) {
            return new ItemCallLogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_call_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLERID: {
          if ("layout/layout_caller_id_0".equals(tag)) {
            return new LayoutCallerIdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_caller_id is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOOTER: {
          if ("layout/list_item_footer_0".equals(tag)) {
            return new ListItemFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYLISTITEM: {
          if ("layout/search_history_list_item_0".equals(tag)) {
            return new SearchHistoryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTLISTITEM: {
          if ("layout/search_result_list_item_0".equals(tag)) {
            return new SearchResultListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, because every index the table holds, 1 to 17,
    // returns or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array gives null. For a
   * known layout, only the first view's tag is checked for null. Every path that does not throw
   * returns null, so none of the seventeen layouts yields a binding through this method.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    // This check comes first so that views[0] below cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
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
    // A null tag gives 0, which callers read as no matching layout. The same 0 comes back for any
    // tag missing from the map, since HashMap.get returns null there.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 4 or -1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. The data binding runtime also consults
    // the mappers returned here, in this case the library's base-adapters mapper.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
