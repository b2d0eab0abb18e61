/*
 * Maps the two calculator layouts to their generated data binding classes. A layout id is first
 * turned into a small local constant, then the view's tag is checked against the expected tag
 * string before the matching binding implementation is built. The nested lookups turn BR ids and
 * tag strings back into names and layout ids, and the base adapters mapper is returned as the
 * single dependency.
 */
package com.quanemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanemex.databinding.FragCalculatorNewBuyBindingImpl;
import com.quanemex.databinding.FragCalculatorNewLeaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGCALCULATORNEWBUY = 1;

  private static final int LAYOUT_FRAGCALCULATORNEWLEASE = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2; SparseIntArray.get returns 0
   * for a missing key, which is why callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanemex.R.layout.frag_calculator_new_buy, LAYOUT_FRAGCALCULATORNEWBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanemex.R.layout.frag_calculator_new_lease, LAYOUT_FRAGCALCULATORNEWLEASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be matched to a layout variant, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGCALCULATORNEWBUY: {
          // Only the _0 tag is accepted; any other tag for a known layout throws instead of
          // falling through to null.
          if("layout/frag_calculator_new_buy_0".equals(tag)) {
            return new FragCalculatorNewBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_calculator_new_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCALCULATORNEWLEASE: {
          if("layout/frag_calculator_new_lease_0".equals(tag)) {
            return new FragCalculatorNewLeaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_calculator_new_lease is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids absent from the lookup yield null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form returns null for every input; its only other outcome is the exception
    // when the first view of a known layout has no tag.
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
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags not in the map give 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/frag_calculator_new_buy_0", com.quanemex.R.layout.frag_calculator_new_buy);
      sKeys.put("layout/frag_calculator_new_lease_0", com.quanemex.R.layout.frag_calculator_new_lease);
    }
  }
}
