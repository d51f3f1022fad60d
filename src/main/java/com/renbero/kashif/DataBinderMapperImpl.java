/*
 * Maps layout resource ids to generated binding classes for the data binding library. A static
 * table turns each known layout id into a local index from 1 to 12. The single-view getDataBinder
 * looks up that index, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and constructs the matching binding. The array overload only validates the first view's
 * tag and never builds a binding. collectDependencies supplies one further mapper, the library's
 * base adapters mapper.
 */
package com.renbero.kashif;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.renbero.kashif.databinding.ActivityAfterCallDialogBinding;
import com.renbero.kashif.databinding.ActivityCallHistoryBinding;
import com.renbero.kashif.databinding.ActivityMainBinding;
import com.renbero.kashif.databinding.ActivityRegistrationBinding;
import com.renbero.kashif.databinding.ActivitySearchHistoryBinding;
import com.renbero.kashif.databinding.ActivitySearchResultBinding;
import com.renbero.kashif.databinding.ActivitySplashBinding;
import com.renbero.kashif.databinding.CallHistoryListItemBinding;
import com.renbero.kashif.databinding.LayoutCallerIdBinding;
import com.renbero.kashif.databinding.ListItemFooterBinding;
import com.renbero.kashif.databinding.SearchHistoryListItemBinding;
import com.renbero.kashif.databinding.SearchResultListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so indices start at 1 and 0 means "layout not
   * handled here". The capacity of 12 matches the twelve entries below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each index must match a case in the switch of getDataBinder. Adding a layout needs both a
    // new entry here and a case with the same number; an entry without a case falls through to
    // return null.
    layoutIds.put(R.layout.activity_after_call_dialog, 1);
    layoutIds.put(R.layout.activity_call_history, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_registration, 4);
    layoutIds.put(R.layout.activity_search_history, 5);
    layoutIds.put(R.layout.activity_search_result, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.call_history_list_item, 8);
    layoutIds.put(R.layout.layout_caller_id, 9);
    layoutIds.put(R.layout.list_item_footer, 10);
    layoutIds.put(R.layout.search_history_list_item, 11);
    layoutIds.put(R.layout.search_result_list_item, 12);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id absent from the table yields 0, the check fails, and the method
    // returns null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch. Any handled layout whose root view has no tag
      // throws here instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal needs an exact String match. A null tag cannot reach
          // this point, and a tag of any other type simply fails the comparison and reaches the
          // throw.
          if ("layout/activity_after_call_dialog_0".equals(tag)) {
            return new ActivityAfterCallDialogBinding(bindingComponent, view);
          }
          // A handled layout with the wrong tag fails loudly with IllegalArgumentException. The
          // received tag is put in the message to help diagnosis; the same pattern repeats in
          // every case below.
          throw new IllegalArgumentException("The tag for activity_after_call_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_call_history_0".equals(tag)) {
            return new ActivityCallHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_search_history_0".equals(tag)) {
            return new ActivitySearchHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/call_history_list_item_0".equals(tag)) {
            return new CallHistoryListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for call_history_list_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_caller_id_0".equals(tag)) {
            return new LayoutCallerIdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_caller_id is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/list_item_footer_0".equals(tag)) {
            return new ListItemFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_footer is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/search_history_list_item_0".equals(tag)) {
            return new SearchHistoryListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_history_list_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/search_result_list_item_0".equals(tag)) {
            return new SearchResultListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every case for indices 1 to 12 either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns null before any table lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only view[0] is inspected. A handled layout whose first view lacks a tag throws; otherwise
    // this overload returns null in every case.
    if(layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency. A new base adapters mapper instance is created on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
