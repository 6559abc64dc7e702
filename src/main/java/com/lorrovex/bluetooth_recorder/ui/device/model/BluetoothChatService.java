/*
 * Manages one Bluetooth serial link to a printer with two worker threads. connect cancels any
 * existing link and starts a ConnectThread; on success that thread hands its socket to connected,
 * where a ConnectedThread takes over reading while write sends bytes from the caller's thread.
 * Both threads report back through callbacks that first check they are still the current thread,
 * so a cancelled or replaced attempt cannot overwrite the state of a newer one. mState and the two
 * thread fields are guarded by this object's monitor, and state broadcasts are sent after that
 * lock is released.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 蓝牙打印机的串口（SPP）连接：connect 在线程上连接打印机，连上后 write 把数据写给它。
 * 每次状态变化都以 Integer 发到 Messenger 的 token 1（可能在子线程）：
 * 0 连接失败，1 连接断开，2 正在连接，3 已连接。
 */
@SuppressLint("MissingPermission")
public class BluetoothChatService {
    private static final String TAG = "BluetoothChatService";

    /**
     * 串口服务（SPP）的 UUID
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Messenger 上发送状态的 token
     */
    public static final Integer TOKEN_STATE = 1;

    public static final int STATE_NONE = 0;       // 未连接 / 连接失败
    public static final int STATE_LISTEN = 1;     // 连接断开
    public static final int STATE_CONNECTING = 2; // 正在连接
    public static final int STATE_CONNECTED = 3;  // 已连接

    /**
     * Taken once at construction and used only to stop discovery before each connection attempt.
     */
    private final BluetoothAdapter mAdapter;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    /**
     * Written only under the monitor; stop changes it without a broadcast, so the last state a
     * listener saw can differ from getState after stop.
     */
    private int mState;

    public BluetoothChatService(Context context) {
        mAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mState = STATE_NONE;
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * 设置状态并通知界面
     */
    private void setState(int state) {
        synchronized (this) {
            mState = state;
        }
        // Sent outside the lock, so Messenger receivers do not hold this object's monitor while
        // they run; this may run on the connect or read thread.
        Messenger.getDefault().send(state, TOKEN_STATE);
    }

    /**
     * 连接打印机：先放下正在进行的连接和已有的连接
     */
    public synchronized void connect(BluetoothDevice device) {
        Log.d(TAG, "connect to: " + device.getAddress());
        // Closing the old attempt's socket makes its blocking connect throw, and that thread's
        // later callback is ignored because mConnectThread no longer points to it.
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        // The new thread becomes current before it starts, so the identity check in connected or
        // connectionFailed treats it as current.
        mConnectThread = new ConnectThread(device);
        setState(STATE_CONNECTING);
        mConnectThread.start();
    }

    /**
     * 连上后开始管理这个连接
     */
    private synchronized void connected(ConnectThread from, BluetoothSocket socket, InputStream in, OutputStream out) {
        if (mConnectThread != from) {
            // 连接途中已被取消或被新的连接取代
            closeQuietly(socket);
            return;
        }
        // Clearing this before starting the reader means a later connect or stop only has the
        // ConnectedThread to cancel.
        mConnectThread = null;
        mConnectedThread = new ConnectedThread(socket, in, out);
        mConnectedThread.start();
        // The state becomes connected only after the reader is running, so a write prompted by
        // this broadcast finds mConnectedThread set.
        setState(STATE_CONNECTED);
    }

    /**
     * 断开所有连接；这是界面自己的操作，不再通知
     */
    public synchronized void stop() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        mState = STATE_NONE;
    }

    /**
     * 把数据写给已连接的打印机（在调用者的线程上，按调用顺序写出）；未连接时不写
     */
    public void write(byte[] out) {
        // The reference is copied under the lock and written to outside it, so a slow write does
        // not block connect, stop or the callbacks; a write that reaches a socket just closed only
        // logs an IOException.
        ConnectedThread r;
        synchronized (this) {
            if (mState != STATE_CONNECTED) return;
            r = mConnectedThread;
        }
        r.write(out);
    }

    /**
     * Ignored when this attempt is no longer current, for example after stop or a newer connect
     * closed its socket; only the current attempt broadcasts 0.
     */
    private void connectionFailed(ConnectThread from) {
        synchronized (this) {
            if (mConnectThread != from) return;
            mConnectThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Same identity rule for the reader; a lost link broadcasts 1 rather than 0.
     */
    private void connectionLost(ConnectedThread from) {
        synchronized (this) {
            if (mConnectedThread != from) return;
            mConnectedThread = null;
        }
        setState(STATE_LISTEN);
    }

    private static void closeQuietly(BluetoothSocket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, "close() of socket failed", e);
        }
    }

    /**
     * 连接打印机的线程，连接成功或失败后结束
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        /**
         * volatile because cancel reads it from another thread while run assigns it; if cancel
         * runs before the socket exists, nothing is closed, and the attempt's result is later
         * dropped by the identity check.
         */
        private volatile BluetoothSocket mmSocket;

        ConnectThread(BluetoothDevice device) {
            super("ConnectThread");
            mmDevice = device;
        }

        @Override
        public void run() {
            InputStream in;
            OutputStream out;
            try {
                // 搜索会拖慢连接
                mAdapter.cancelDiscovery();
                // connect() on this RFCOMM socket blocks until the link is made, or fails with
                // IOException.
                mmSocket = mmDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mmSocket.connect();
                in = mmSocket.getInputStream();
                // Fetching the streams inside the try means a failure to open them counts as a
                // failed connection, not a lost one.
                out = mmSocket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "connect failed", e);
                closeQuietly(mmSocket);
                connectionFailed(this);
                return;
            }
            connected(this, mmSocket, in, out);
        }

        void cancel() {
            closeQuietly(mmSocket);
        }
    }

    /**
     * 已连接时读取打印机发回的数据（丢弃），读不到即连接断开；写在调用者线程上
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        ConnectedThread(BluetoothSocket socket, InputStream in, OutputStream out) {
            super("ConnectedThread");
            mmSocket = socket;
            mmInStream = in;
            mmOutStream = out;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            try {
                // read returns -1 at end of stream, which ends the loop, and throws once the
                // socket is closed; both paths end in connectionLost.
                while (mmInStream.read(buffer) >= 0) {
                    // 打印机的状态字节，不用
                }
            } catch (IOException e) {
                Log.e(TAG, "disconnected", e);
            }
            connectionLost(this);
        }

        void write(byte[] buffer) {
            try {
                // Flushed after each call so the data goes out per write; errors are only logged,
                // the caller is not told, and the state stays connected until the read loop ends.
                mmOutStream.write(buffer);
                mmOutStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "Exception during write", e);
            }
        }

        void cancel() {
            closeQuietly(mmSocket);
        }
    }
}
