/*
 * Prints a device's recorded history on a Bluetooth printer. initData fills the company, waybill
 * and plate fields from the BtrInfo stored for the current BLE device's MAC and creates a
 * BluetoothChatService. It also listens on Messenger for connection states and for a printer
 * chosen in PrintDeviceListFragment, which starts a connect. The confirm event prints only while
 * the last reported state is STATE_CONNECTED and otherwise opens the picker. btPrint sends a
 * header, one row per timestamp across all channels of DeviceDetailActivity.mDataInfo, and
 * per-channel statistics, each piece as GBK bytes. Connection states also drive a status icon,
 * label and per-character JumpingSpan animation.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.lq.mytoolslibrary.utils.JumpingSpan;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityPrintBinding;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.BluetoothChatService;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.PrintVM;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PrintActivity extends BaseActivity<ActivityPrintBinding, PrintVM> {
    /**
     * Messenger token that carries a chosen BluetoothDevice; the handler in initData connects to
     * it.
     */
    public static final String TOKEN_PRINT_ACTIVITY_SELECT = "TOKEN_PRINT_ACTIVITY_SELECT";
    /**
     * Spans built for the connecting label, kept so later states and onDestroy can cancel them;
     * null until the first STATE_CONNECTING.
     */
    private JumpingSpan[] jumpingSpans;
    private BluetoothChatService mChatService = null;
    /**
     * Last state received through BluetoothChatService.TOKEN_STATE; okEvent uses it to choose
     * between printing and opening the picker. It starts at the int default.
     */
    private int bluetoothDeviceStatus;
    /**
     * Printer most recently chosen through TOKEN_PRINT_ACTIVITY_SELECT; its name is shown while
     * connecting and once connected.
     */
    private BluetoothDevice bluetoothDevice = null;

    /**
     * Puts one JumpingSpan on each character of sbb and returns them in character order. The
     * per-character delay is 1300 / (length * 3) ms with integer division, so a 10-character label
     * gives 1300 / 30 = 43 ms. sbb must hold the same text as tv, since the span count comes from
     * tv's length.
     */
    private JumpingSpan[] buildWavingSpans(SpannableStringBuilder sbb, TextView tv) {
        final JumpingSpan[] spans = new JumpingSpan[tv.getText().length()];
        final int length = tv.getText().length();
        int duration = 1300; // ms
        int step = 3;
        int delay = duration / (length * step);
        float cycles = 0.65f;
        for (int i = 0; i < length; i++) {
            // The character index and the shared delay, duration and cycle count are passed to
            // each span.
            final JumpingSpan jumpingSpan = new JumpingSpan(tv, duration, i, delay, cycles);
            sbb.setSpan(jumpingSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans[i] = jumpingSpan;
        }
        return spans;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_print;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(true);
        // INVISIBLE keeps the status row's space in the layout; the row is first shown on
        // STATE_CONNECTING.
        binding.statusDeviceLayoutPrint.setVisibility(View.INVISIBLE);
        // Created with this activity and stopped in onDestroy.
        mChatService = new BluetoothChatService(this);
        // The form fields are pre-filled only when DeviceDetailVM holds a BLE device, and its MAC
        // is the lookup key.
        if (DeviceDetailVM.bleDevice.get() != null) {
            SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
                @Override
                public void onDataNotAvailable() {
                    // With no stored record, the fields keep their layout defaults and the
                    // progress dialog is dismissed.
                    dismissDialog();
                    LogUtils.e();
                }

                @Override
                public void getZeDaBtrData(BtrInfo zeDaBTRBean) {
                    LogUtils.e(zeDaBTRBean.toString());
                    binding.nameValueTextPrint.setText(zeDaBTRBean.getCompany());
                    binding.manifestValueTextPrint.setText(zeDaBTRBean.getTransport_num());
                    binding.carNumValueTextPrint.setText(zeDaBTRBean.getCar_num());
                }
            }, DeviceDetailVM.bleDevice.get().getMac());
        }

        // The status is stored before the switch, so okEvent sees every state, including ones the
        // switch ignores. Each branch posts its view changes through runOnUiThread, so this
        // handler may run on any thread.
        Messenger.getDefault().register(viewModel, BluetoothChatService.TOKEN_STATE, Integer.class, new BindingConsumer<Integer>() {
                    @Override
                    public void call(Integer status) {
                        LogUtils.e();
                        bluetoothDeviceStatus = status;
                        switch (status) {
                            // STATE_NONE and STATE_LISTEN both stop the connecting animation; they
                            // differ in icon and label, and LISTEN also shows a toast.
                            case BluetoothChatService.STATE_NONE://failure
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.statusDeviceImgPrint.setImageResource(R.mipmap.ic_connection_err);
                                        binding.statusDeviceValueTextPrint.setText(R.string.title_not_connect_err);
                                        if (jumpingSpans != null) {
                                            for (JumpingSpan jumpingSpan : jumpingSpans) {
                                                jumpingSpan.cancel();
                                            }
                                        }
                                    }
                                });
                                break;
                            case BluetoothChatService.STATE_LISTEN://disconnect
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort("打印机连接断开");
                                        binding.statusDeviceImgPrint.setImageResource(R.mipmap.ic_disconnect);
                                        binding.statusDeviceValueTextPrint.setText(R.string.title_not_connected);
                                        if (jumpingSpans != null) {
                                            for (JumpingSpan jumpingSpan : jumpingSpans) {
                                                jumpingSpan.cancel();
                                            }
                                        }
                                    }
                                });

                                break;
                            case BluetoothChatService.STATE_CONNECTING://connecting
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The status row stays visible from here on, because no
                                        // later branch hides it again.
                                        binding.statusDeviceLayoutPrint.setVisibility(View.VISIBLE);
                                        binding.connectDeviceValueTextPrint.setText(bluetoothDevice.getName() != null ? bluetoothDevice.getName() : "");
                                        binding.statusDeviceImgPrint.setImageResource(R.mipmap.ic_connecting);
                                        binding.statusDeviceValueTextPrint.setText(R.string.title_connecting);
                                        // The label is copied into a SpannableStringBuilder so
                                        // spans can be attached, then set back; jumpingSpans now
                                        // refers to the new array.
                                        final SpannableStringBuilder spannableString = new SpannableStringBuilder(binding.statusDeviceValueTextPrint.getText());
                                        jumpingSpans = buildWavingSpans(spannableString, binding.statusDeviceValueTextPrint);
                                        binding.statusDeviceValueTextPrint.setText(spannableString);
                                    }
                                });
                                break;
                            case BluetoothChatService.STATE_CONNECTED://connect
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.statusDeviceImgPrint.setImageResource(R.mipmap.ic_connected);
                                        binding.connectDeviceValueTextPrint.setText(bluetoothDevice.getName() != null ? bluetoothDevice.getName() : "");
                                        binding.statusDeviceValueTextPrint.setText(R.string.title_connected_to);
                                        if (jumpingSpans != null) {
                                            for (JumpingSpan jumpingSpan : jumpingSpans) {
                                                jumpingSpan.cancel();
                                            }
                                        }
                                    }
                                });
                                break;

                            default:
                                break;

                        }
                    }
                }
        );
        // A printer chosen in PrintDeviceListFragment arrives here. It is stored for the name
        // display and a connection is started; the outcome arrives as TOKEN_STATE messages.
        Messenger.getDefault().register(viewModel, TOKEN_PRINT_ACTIVITY_SELECT, BluetoothDevice.class, new
                BindingConsumer<BluetoothDevice>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void call(BluetoothDevice bluetoothDevice) {
                        PrintActivity.this.bluetoothDevice = bluetoothDevice;
                        LogUtils.e("bluetoothDevice.getAddress() = " + bluetoothDevice.getAddress());
                        mChatService.connect(bluetoothDevice);
                    }
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //确认打印监听
        viewModel.uc.okEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Printing needs the last reported state to be STATE_CONNECTED; any other state
                // opens the printer picker. The record is read again by MAC for its SN number,
                // while company, waybill and plate come from the editable text fields.
                if (bluetoothDeviceStatus == BluetoothChatService.STATE_CONNECTED) {
                    SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            dismissDialog();
                            LogUtils.e();

                        }

                        @Override
                        public void getZeDaBtrData(BtrInfo zeDaBTRBean) {
                            LogUtils.e(zeDaBTRBean.toString());
                            //BT Print
                            btPrint(zeDaBTRBean);

                        }


                    }, DeviceDetailVM.bleDevice.get().getMac());

                } else {
                    new PrintDeviceListFragment().show(getSupportFragmentManager(), "PRINT");
                }


            }
        });

        viewModel.uc.selectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Opens the picker on request whatever the connection state.
                new PrintDeviceListFragment().show(getSupportFragmentManager(), "PRINT");
            }
        });

    }

    /**
     * Checks the service's current state rather than bluetoothDeviceStatus. The confirm button is
     * made unclickable and a dialog is shown for the whole print, and both are restored after the
     * last piece is sent.
     */
    public void btPrint(BtrInfo zeDaBTRBean) {
        if (mChatService.getState() == BluetoothChatService.STATE_CONNECTED) {
            ToastUtils.showShort("开始打印");
            binding.okBtnPrint.setClickable(false);
            showDialog();
            // Each header line ends with a blank line; the company line is sent before the SN
            // line.
            final String snnumString = "设备SN号：" + zeDaBTRBean.getSn_num() + "\n\n";
            final String nameString = "公司名称：" + binding.nameValueTextPrint.getText().toString() + "\n\n";
            final String manifestString = "运 单 号：" + binding.manifestValueTextPrint.getText().toString() + "\n\n";
            final String carNumString = "车 牌 号：" + binding.carNumValueTextPrint.getText().toString() + "\n\n";
            // Column header: the time label followed by each channel's name. Two channels named A
            // and B give the label, then " A B)" and a newline.
            final StringBuilder stringBuilder = new StringBuilder("详细数据（时间");
            for (int i = 0; i < DeviceDetailActivity.mDataInfo.size(); i++) {
                stringBuilder.append(" ").append(DeviceDetailActivity.mDataInfo.get(i).getChan_name());
            }
            stringBuilder.append(")\n");
            printgprsstr(nameString);
            printgprsstr(snnumString);
            printgprsstr(manifestString);
            printgprsstr(carNumString);
            printgprsstr(stringBuilder.toString());

            // Per-channel accumulators, indexed by the channel's position in mDataInfo.
            int size = DeviceDetailActivity.mDataInfo.size();
            int[] time_top = new int[size];
            int[] time_below = new int[size];

            float[] mean = new float[size];
            float[] max = new float[size];
            float[] min = new float[size];
            float[] sum = new float[size];

            // Rows run from channel 0's last timestamp back to its first. Every channel's
            // data_list is read at the same index, so each must be at least as long as channel 0's
            // time list.
            for (int i = DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size() - 1; i >= 0; i--) {
                final StringBuilder rowBuilder = new StringBuilder();
                rowBuilder.append(DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().get(i)).append(" ");
                for (int j = 0; j < size; j++) {
                    rowBuilder.append(" ").append(DeviceDetailActivity.mDataInfo.get(j).getHistoryData().getData_list().get(i));
                    //比较得出最大值最小值
                    final float value = DeviceDetailActivity.mDataInfo.get(j).getHistoryData().getData_list().get(i);
                    try {
                        // Accumulators are set on the first pass, which is the highest index. Max
                        // and min start at that value and sum starts at 0, so the value is added
                        // only once, by the line below.
                        if (i == DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size() - 1) {
                            time_top[j] = 0;
                            time_below[j] = 0;
                            mean[j] = value;
                            max[j] = value;
                            min[j] = value;
                            sum[j] = 0;
                        }
                        //上下限超标点数
                        if (value > DeviceDetailActivity.mDataInfo.get(j).getWarn_top()) time_top[j] += 1;
                        if (value < DeviceDetailActivity.mDataInfo.get(j).getWarn_floor()) time_below[j] += 1;
                        if (max[j] < value) max[j] = value;
                        if (min[j] > value) min[j] = value;
                        sum[j] = sum[j] + value;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                printgprsstr(rowBuilder.toString() + "\n");
            }
            final StringBuilder maxText = new StringBuilder();
            final StringBuilder minText = new StringBuilder();
            final StringBuilder meanText = new StringBuilder();
            final StringBuilder time_top_text = new StringBuilder();
            final StringBuilder time_below_text = new StringBuilder();
            for (int i = 0; i < size; i++) {
                // Mean is sum divided by channel 0's timestamp count, rounded half up to one
                // decimal. A sum of 63.5 over 5 points gives 12.7, and 12.25 would become 12.3.
                BigDecimal meanDecimal = new BigDecimal(sum[i] / DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size());
                mean[i] = meanDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                // Min and max are printed as stored, without rounding.
                minText.append(min[i]).append(" ");
                maxText.append(max[i]).append(" ");
                meanText.append(mean[i]).append(" ");
                time_top_text.append(time_top[i]).append(" ");
                time_below_text.append(time_below[i]).append(" ");
            }
            printgprsstr("\n最小值:  " + minText.toString() + "\n");
            printgprsstr("最大值:  " + maxText.toString() + "\n");
            printgprsstr("平均值： " + meanText.toString() + "\n");
            printgprsstr("上限超标点数： " + time_top_text.toString() + "\n");
            printgprsstr("下限超标点数： " + time_below_text.toString() + "\n");
            printgprsstr("\n\n送货人:" + "____________");
            printgprsstr("\n\n收货人:" + "____________");
            // Trailing newlines end the printout after the signature lines.
            printgprsstr("\n\n\n\n\n\n\n\n");
            binding.okBtnPrint.setClickable(true);
            dismissDialog();

        } else
            ToastUtils.showShort(getResources().getString(R.string.print_connect_info));
    }

    //打印方式
    public synchronized void printgprsstr(String str) {
        byte[] bytes;
        try {
            // Text is sent as GBK bytes; if that charset is unavailable, the platform default
            // charset is used. The method is synchronized on the activity, so concurrent calls do
            // not interleave their writes.
            bytes = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            bytes = str.getBytes();
        }

        sendMessage(bytes);
    }

    /**
     * Sends a message.
     *
     * @param message The bytes to send.
     */
    private void sendMessage(byte[] message) {
        // Check that we're actually connected before trying anything
        if (mChatService.getState() != BluetoothChatService.STATE_CONNECTED) {
            // If the link drops mid-print, each remaining piece shows this toast and is dropped
            // rather than queued.
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Tell the BluetoothChatService to write


        mChatService.write(message);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the Bluetooth chat services
        if (mChatService != null) mChatService.stop();
        // Any connecting animation still running is cancelled along with the service.
        if (jumpingSpans != null) {
            for (JumpingSpan jumpingSpan : jumpingSpans) {
                jumpingSpan.cancel();
            }
        }

    }


}
