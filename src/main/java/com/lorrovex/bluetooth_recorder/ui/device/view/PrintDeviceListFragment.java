/*
 * Shows a non-cancelable dialog that lists the phone's bonded Bluetooth devices and the devices
 * found by a discovery scan, and reports the device the user taps. onCreateView builds both lists
 * and registers one broadcast receiver for found-device and discovery-finished events. It then
 * starts a scan by simulating a press of the search button. The receiver adds unbonded finds to
 * the second list and, when the scan ends, restores the title and shows the search button again. A
 * tap on either list sends the chosen BluetoothDevice through Messenger under
 * TOKEN_PRINT_ACTIVITY_SELECT and closes the dialog, and onDestroyView stops any scan and
 * unregisters the receiver.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.DeviceListAdapter;
import com.lorrovex.bluetooth_recorder.view.NoBottomLinearDecoration;

import java.util.Set;

import me.goldze.mvvmhabit.bus.Messenger;

public class PrintDeviceListFragment extends DialogFragment {
    Context mContext;
    Activity mActivity;

    TextView titleText;
    ImageView closeImg;
    ConstraintLayout titleLayout;
    TextView titlePaired;
    MyRecycleView pairedDevicesRecyle;
    TextView titleNew;
    MyRecycleView newDevicesRecycle;
    Button searchBtn;
    RelativeLayout searchLayout;

    /**
     * Member fields
     */

    //蓝牙配对设备列表适配器
    private DeviceListAdapter mPairedDevicesAdapter;
    //搜索到的新设备适配器
    private DeviceListAdapter mNewDevicesAdapter;
    private BluetoothAdapter mBtAdapter;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, a back press or an outside tap does not close the dialog, so it
        // closes only through the close icon or when a device is picked.
        setCancelable(false);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set, and
        // DialogFragment sets that view only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.fragment_print_device_list, container, false);

        mContext = getContext();
        mActivity = getActivity();
        titleText = view.findViewById(R.id.title_text_device_list);
        closeImg = view.findViewById(R.id.close_img_device_list);
        titleLayout = view.findViewById(R.id.title_layout_device_list);
        titlePaired = view.findViewById(R.id.title_paired_device_list);
        pairedDevicesRecyle = view.findViewById(R.id.paired_devices_recyle_device_list);
        titleNew = view.findViewById(R.id.title_new_device_list);
        newDevicesRecycle = view.findViewById(R.id.new_devices_recycle_device_list);
        searchBtn = view.findViewById(R.id.search_btn_device_list);
        searchLayout = view.findViewById(R.id.search_layout_device_list);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintDeviceListFragment.this.dismiss();
            }
        });

        //重新搜索事件
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是重新搜索
                doDiscovery();
                // The button stays hidden while a scan runs, and the discovery-finished branch of
                // mReceiver makes it visible again.
                v.setVisibility(View.GONE);
                if (mNewDevicesAdapter != null) {
                    // Clearing drops the previous scan's results and any placeholder text row, so
                    // each scan starts from an empty list and the empty check in mReceiver can add
                    // the placeholder again.
                    mNewDevicesAdapter.clear();
                }
            }
        });

        mPairedDevicesAdapter = new DeviceListAdapter(mContext);
        mNewDevicesAdapter = new DeviceListAdapter(mContext);

        pairedDevicesRecyle.setAdapter(mPairedDevicesAdapter);
        newDevicesRecycle.setAdapter(mNewDevicesAdapter);
        //设置布局
        pairedDevicesRecyle.setLayoutManager(new LinearLayoutManager(mContext));
        newDevicesRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        pairedDevicesRecyle.addItemDecoration(new NoBottomLinearDecoration(mContext));
        newDevicesRecycle.addItemDecoration(new NoBottomLinearDecoration(mContext));

        //注册动态广播接收者器，当发现设备时广播
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The receiver is registered before the scan starts below, so broadcasts from that first
        // scan reach it.
        getContext().registerReceiver(mReceiver, filter);

        //注册当搜索完成广播接收者
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receivers and mBtAdapter must both be ready before the performClick below, because
        // that click runs doDiscovery, which calls mBtAdapter directly.
        getContext().registerReceiver(mReceiver, filter);

        //获取默认蓝牙适配器
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        //直接开始重新搜索
        searchBtn.performClick();

        mPairedDevicesAdapter.setOnItemClickListener((holder, itemView, position) -> {
            // Rows whose holder is not an InfoViewHolder are ignored, so the cast to
            // BluetoothDevice runs only for those rows.
            if (holder instanceof DeviceListAdapter.InfoViewHolder) {
                //获取设备
                BluetoothDevice bluetoothDevice = (BluetoothDevice) mPairedDevicesAdapter.get(position);
                //发消息到打印主界面
                Messenger.getDefault().send(bluetoothDevice, "TOKEN_PRINT_ACTIVITY_SELECT");
                // Dismissing destroys the view, so onDestroyView cancels the scan and unregisters
                // the receiver.
                dismiss();
            }
        });

        mNewDevicesAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View itemView, int position) {
                if (holder instanceof DeviceListAdapter.InfoViewHolder) {
                    //获取设备
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) mNewDevicesAdapter.get(position);
                    //发消息到打印主界面
                    Messenger.getDefault().send(bluetoothDevice, "TOKEN_PRINT_ACTIVITY_SELECT");
                    dismiss();
                }
            }
        });

        //查询配对过的设备
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();

        // With no bonded devices the list gets a single String row instead of a BluetoothDevice,
        // so the adapter holds items of mixed types.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                mPairedDevicesAdapter.add(device);
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            mPairedDevicesAdapter.add(noDevices);
        }

        return view;
    }


    /**
     * The BroadcastReceiver that listens for discovered devices and
     * changes the title when discovery is finished
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //当搜索到新的设备时
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //获取蓝牙设备信息
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // If it's already paired, skip it, because it's been listed already
                //不要显示配级过的设备
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    mNewDevicesAdapter.add(device);
                    mNewDevicesAdapter.notifyDataSetChanged();
                }

                //搜索完成时
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                titleText.setText(getString(R.string.select_device));
                // An empty list when the scan finishes means no unbonded device was found, and a
                // String placeholder row is shown instead.
                if (mNewDevicesAdapter.getList().size() == 0) {
                    String noDevices = getResources().getText(R.string.none_found).toString();
                    mNewDevicesAdapter.add(noDevices);
                }
                searchBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) {
            // Discovery runs in the system adapter, not in this fragment, so it would keep going
            // after the view is gone unless it is cancelled here.
            mBtAdapter.cancelDiscovery();
        }
        // Unregister broadcast listeners
        getContext().unregisterReceiver(mReceiver);
    }

    /**
     * 开始搜索
     */
    private void doDiscovery() {
        // The title keeps this scanning text until the ACTION_DISCOVERY_FINISHED broadcast sets it
        // back to the select text.
        titleText.setText(R.string.scanning);
        titleNew.setVisibility(View.VISIBLE);
        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            // A scan that is still active is cancelled first, so each press begins a new scan.
            mBtAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        mBtAdapter.startDiscovery();
    }
}
