/*
 * Resolves this module's layout resources to their generated binding classes and answers the
 * reverse lookups that the data binding runtime asks for. getDataBinder first turns an R.layout id
 * into a private code from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/NAME_0" string before it constructs the matching
 * BindingImpl. getLayoutId goes the other way, from such a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps the numeric BR variable ids to their names.
 * All tables are static and filled once in static initializers, and this class only reads them
 * afterwards, so the two layout tables and the switch must list the same 33 layouts in agreement.
 */
package com.lorrovex.bluetooth_recorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.databinding.ActivityAboutBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityChartZoomBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceConfigBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceDetailBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceListBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceManagerBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceParamBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceUpdateBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityHistoryBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityHomeBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityLoginBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityPrintBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityScanQrcodeBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityShareDetailBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityShareDeviceBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivitySharePeopleBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ActivityVersionBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.AppbarBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.DialogHintBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.DialogTimeRangeBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.FragmentChartBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.FragmentDeviceBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.FragmentDeviceListBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.FragmentHistoryListBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.FragmentMineBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemDeviceConfigChanBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemDeviceInfoFmBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemDeviceOfflineBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemDeviceRunningBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemDeviceStoppedBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemEmptyBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemShareDeviceBindingImpl;
import com.lorrovex.bluetooth_recorder.databinding.ItemSharePeopleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides DataBinderMapper so that its binding and lookup methods answer for this module's
 * layouts and BR ids only, and collectDependencies supplies the mappers of the library packages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes 1 to 33 serve only as switch labels. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean that the layout
   * does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHARTZOOM = 2;

  private static final int LAYOUT_ACTIVITYDEVICECONFIG = 3;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 5;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 6;

  private static final int LAYOUT_ACTIVITYDEVICEPARAM = 7;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATE = 8;

  private static final int LAYOUT_ACTIVITYHISTORY = 9;

  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYPRINT = 12;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 13;

  private static final int LAYOUT_ACTIVITYSHAREDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSHAREDEVICE = 15;

  private static final int LAYOUT_ACTIVITYSHAREPEOPLE = 16;

  private static final int LAYOUT_ACTIVITYVERSION = 17;

  private static final int LAYOUT_APPBAR = 18;

  private static final int LAYOUT_DIALOGHINT = 19;

  private static final int LAYOUT_DIALOGTIMERANGE = 20;

  private static final int LAYOUT_FRAGMENTCHART = 21;

  private static final int LAYOUT_FRAGMENTDEVICE = 22;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 23;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_ITEMDEVICECONFIGCHAN = 26;

  private static final int LAYOUT_ITEMDEVICEINFOFM = 27;

  private static final int LAYOUT_ITEMDEVICEOFFLINE = 28;

  private static final int LAYOUT_ITEMDEVICERUNNING = 29;

  private static final int LAYOUT_ITEMDEVICESTOPPED = 30;

  private static final int LAYOUT_ITEMEMPTY = 31;

  private static final int LAYOUT_ITEMSHAREDEVICE = 32;

  /**
   * 33 is the last code and also the number of entries in each layout table. Adding a layout needs
   * a new code, a put in both tables and a new switch case.
   */
  private static final int LAYOUT_ITEMSHAREPEOPLE = 33;

  /**
   * Keyed by R.layout resource id and valued by the private code. The argument 33 is only an
   * initial capacity that matches the put calls, so further entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a layout resource with its code. A layout left out here is never bound by
    // getDataBinder even if it has a switch case, because the lookup then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_zoom, LAYOUT_ACTIVITYCHARTZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_config, LAYOUT_ACTIVITYDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_param, LAYOUT_ACTIVITYDEVICEPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update, LAYOUT_ACTIVITYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_detail, LAYOUT_ACTIVITYSHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_device, LAYOUT_ACTIVITYSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_people, LAYOUT_ACTIVITYSHAREPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_range, LAYOUT_DIALOGTIMERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_config_chan, LAYOUT_ITEMDEVICECONFIGCHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info_fm, LAYOUT_ITEMDEVICEINFOFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_offline, LAYOUT_ITEMDEVICEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_running, LAYOUT_ITEMDEVICERUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_stopped, LAYOUT_ITEMDEVICESTOPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_device, LAYOUT_ITEMSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_people, LAYOUT_ITEMSHAREPEOPLE);
  }

  /**
   * Builds the binding object for one inflated root view. It returns null when layoutId is not one
   * of this module's layouts, and it throws when the layout is known but the root view's tag is
   * missing or is not the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was not put in the static block yields SparseIntArray's default of 0, which the
    // next test treats as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes run from 1 to 33, so this test separates known layouts from the 0 default. Unknown ids
    // skip the tag check entirely and fall through to null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. Each case below compares it with one expected
      // string, so a view whose tag does not fit the layout that layoutId names is rejected.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws a
      // plain RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string using equals. A tag that is not a String,
      // or a String for a different layout, falls to that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // This string is the same key that InnerLayoutIdLookup maps back to
          // R.layout.activity_about, so getLayoutId and this check agree on the exact text.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message echoes the received tag. For example, a view tagged "layout/appbar_0"
          // passed with the activity_about id produces "The tag for activity_about is invalid.
          // Received: layout/appbar_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTZOOM: {
          if ("layout/activity_chart_zoom_0".equals(tag)) {
            return new ActivityChartZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONFIG: {
          if ("layout/activity_device_config_0".equals(tag)) {
            return new ActivityDeviceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGER: {
          if ("layout/activity_device_manager_0".equals(tag)) {
            return new ActivityDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEPARAM: {
          if ("layout/activity_device_param_0".equals(tag)) {
            return new ActivityDeviceParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_param is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATE: {
          if ("layout/activity_device_update_0".equals(tag)) {
            return new ActivityDeviceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qrcode_0".equals(tag)) {
            return new ActivityScanQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDETAIL: {
          if ("layout/activity_share_detail_0".equals(tag)) {
            return new ActivityShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDEVICE: {
          if ("layout/activity_share_device_0".equals(tag)) {
            return new ActivityShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPEOPLE: {
          if ("layout/activity_share_people_0".equals(tag)) {
            return new ActivitySharePeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.appbar looks up code 18 and lands here. With the tag
        // "layout/appbar_0" it returns a new AppbarBindingImpl over the given component and view.
        case  LAYOUT_APPBAR: {
          if ("layout/appbar_0".equals(tag)) {
            return new AppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMERANGE: {
          if ("layout/dialog_time_range_0".equals(tag)) {
            return new DialogTimeRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_range is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new FragmentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICECONFIGCHAN: {
          if ("layout/item_device_config_chan_0".equals(tag)) {
            return new ItemDeviceConfigChanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_config_chan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFOFM: {
          if ("layout/item_device_info_fm_0".equals(tag)) {
            return new ItemDeviceInfoFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEOFFLINE: {
          if ("layout/item_device_offline_0".equals(tag)) {
            return new ItemDeviceOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICERUNNING: {
          if ("layout/item_device_running_0".equals(tag)) {
            return new ItemDeviceRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESTOPPED: {
          if ("layout/item_device_stopped_0".equals(tag)) {
            return new ItemDeviceStoppedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_stopped is invalid. Received: " + tag);
        }
        // The list item layouts follow the same pattern. A view tagged
        // "layout/item_device_running_0" passed with the item_empty id throws here and is not
        // bound as item_empty.
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDEVICE: {
          if ("layout/item_share_device_0".equals(tag)) {
            return new ItemShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREPEOPLE: {
          if ("layout/item_share_people_0".equals(tag)) {
            return new ItemSharePeopleBindingImpl(component, view);
          }
          // This is the last case. The switch has no default, but every code put in the lookup has
          // a case, so any code above 0 returns or throws before it reaches the end.
          throw new IllegalArgumentException("The tag for item_share_people is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0, that is, when it matches none of this module's 33
    // layouts.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It validates the first view's
   * tag for known layouts but has no case that constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not one of the 33 listed
    // above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // As with a single view, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so every path that does not throw ends with null.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the 33-entry map is built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing. For example,
    // "layout/unknown_0" yields 0, while "layout/item_empty_0" yields R.layout.item_empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable id to its name through InnerBrLookup. Ids 0 and 1 correspond to BR._all and
   * BR.viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, and that null goes back to the
    // caller unchanged. The first call also triggers InnerBrLookup's static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call with one new mapper per library package: the androidx base
   * adapters, mvvmhabit, and three bindingcollectionadapter2 packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // The list order follows the add calls, and its contents are fixed, with no condition on which
    // mappers are included.
    return result;
  }

  /**
   * Keeps the BR id to name table in its own nested class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 2 fits the two ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys and names must mirror the constants in BR. Changing BR.viewModel from 1 without
      // changing this put would make convertBrIdToString return a wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag to R.layout table used by getLayoutId. Like InnerBrLookup, it is loaded on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the same 33 layouts as INTERNAL_LAYOUT_ID_LOOKUP. 33 is only an initial capacity,
     * and HashMap grows past it, so it does not limit the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is exactly the tag string tested in the matching getDataBinder case, and each
      // value is the layout id keyed in INTERNAL_LAYOUT_ID_LOOKUP. So a tag read from a view can
      // be passed to getLayoutId, and the result to getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_chart_zoom_0", R.layout.activity_chart_zoom);
      sKeys.put("layout/activity_device_config_0", R.layout.activity_device_config);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_device_param_0", R.layout.activity_device_param);
      sKeys.put("layout/activity_device_update_0", R.layout.activity_device_update);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_print_0", R.layout.activity_print);
      sKeys.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
      sKeys.put("layout/activity_share_detail_0", R.layout.activity_share_detail);
      sKeys.put("layout/activity_share_device_0", R.layout.activity_share_device);
      sKeys.put("layout/activity_share_people_0", R.layout.activity_share_people);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
      sKeys.put("layout/appbar_0", R.layout.appbar);
      sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
      sKeys.put("layout/dialog_time_range_0", R.layout.dialog_time_range);
      sKeys.put("layout/fragment_chart_0", R.layout.fragment_chart);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_device_config_chan_0", R.layout.item_device_config_chan);
      sKeys.put("layout/item_device_info_fm_0", R.layout.item_device_info_fm);
      sKeys.put("layout/item_device_offline_0", R.layout.item_device_offline);
      sKeys.put("layout/item_device_running_0", R.layout.item_device_running);
      sKeys.put("layout/item_device_stopped_0", R.layout.item_device_stopped);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_share_device_0", R.layout.item_share_device);
      // Last of the 33 entries. A layout added to the other table and to the switch also needs its
      // tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/item_share_people_0", R.layout.item_share_people);
    }
  }
}
