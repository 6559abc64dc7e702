/*
 * onResume starts a fresh camera thread and opens the camera there once the preview surface
 * exists. onPause closes the camera on that thread and then lets the thread quit. hasSurface and
 * cameraHandler are touched only on the main thread, and together they decide whether onResume or
 * surfaceCreated triggers the open. camera, the preview size and reader are used only on the
 * camera thread, and decoded results return through mainHandler.
 */
package com.lorrovex.bluetooth_recorder.view.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.zxing.DisplayUtil;

import java.io.IOException;
import java.util.List;

/**
 * Description:二维码扫描界面
 * 布局取自setFragmentArgs给的定制布局(默认fragment_capture)，其中R.id.preview_view显示相机预览。
 * 相机在自己的线程上打开，预览帧(NV21)也回调到该线程并在那里解析；一帧中没有二维码就再要下一帧，
 * 解析出结果后不再取帧，结果在主线程交给AnalyzeCallback。
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView previewView;
    /**
     * True while the preview surface exists. onResume uses it to choose between opening the camera
     * now and waiting for surfaceCreated.
     */
    private boolean hasSurface;

    private HandlerThread cameraThread;
    /**
     * Recreated in each onResume and null after onPause; surfaceCreated checks for null so that it
     * does not open the camera while paused.
     */
    private Handler cameraHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 以下只在相机线程上使用
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * One reader is reused for every frame and reset after each decode.
     */
    private final QRCodeReader reader = new QRCodeReader();

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_capture;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the argument the default layout is kept.
            layoutId = bundle.getInt(CodeUtils.LAYOUT_ID, layoutId);
        }
        View view = inflater.inflate(layoutId, container, false);
        previewView = view.findViewById(R.id.preview_view);
        // A newly inflated view has a new surface, so the flag starts false until surfaceCreated.
        hasSurface = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is needed on each resume because the previous one quit in onPause.
        cameraThread = new HandlerThread("camera");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        SurfaceHolder surfaceHolder = previewView.getHolder();
        if (hasSurface) {
            startCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        // The close is queued before quitSafely, which still runs messages already due, so the
        // camera is released on its own thread before the thread ends.
        cameraHandler.post(this::closeCamera);
        cameraThread.quitSafely();
        cameraThread = null;
        cameraHandler = null;
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            // When paused the camera is not opened here; the next onResume sees hasSurface and
            // opens it.
            if (cameraHandler != null) {
                startCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        cameraHandler.post(() -> openCamera(holder));
    }

    /** 相机线程：打开后置相机，预览NV21帧，开始取帧 */
    private void openCamera(SurfaceHolder holder) {
        // A second open request for a camera that is already open is ignored.
        if (camera != null) {
            return;
        }
        try {
            // Opens the first back-facing camera, or returns null when there is none.
            camera = Camera.open();
            if (camera == null) {
                Log.w(TAG, "没有后置相机");
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
            parameters.setPreviewSize(size.width, size.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The size is read back after setParameters, and every frame is read at that width and
            // height.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // 竖屏显示
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Delivers a single frame. onPreviewFrame asks for the next one only when no code was
            // found.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "相机打开失败", e);
            // Releases a camera that was only half set up.
            closeCamera();
        }
    }

    /** 相机线程 */
    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame is delivered for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 预览尺寸取与屏幕(横向)最接近的 */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes, Camera.Size current) {
        // Example with a 1080×1920 screen: long side 1920, short side 1080. A 1920×1080 size
        // scores 0, while 1280×720 scores 640 + 360 = 1000. On a tie the earlier size wins, and an
        // empty list keeps current.
        int longSide = Math.max(DisplayUtil.screenWidthPx, DisplayUtil.screenHeightPx);
        int shortSide = Math.min(DisplayUtil.screenWidthPx, DisplayUtil.screenHeightPx);
        Camera.Size best = current;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** 相机线程：解析一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Ignores a frame that arrives after closeCamera.
        if (this.camera == null) {
            return;
        }
        // The whole frame is decoded, not only the area under the viewfinder.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The callback receives a reduced grayscale thumbnail of the frame, not a full-colour
            // image.
            Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            String text = result.getText();
            // No further frame is requested, so scanning stays stopped until the camera is
            // reopened on the next resume.
            mainHandler.post(() -> deliver(bitmap, text));
        } catch (ReaderException e) {
            // 这一帧里没有二维码，取下一帧
            this.camera.setOneShotPreviewCallback(this);
        } finally {
            // In finally, so no decode state carries over into the next frame.
            reader.reset();
        }
    }

    private void deliver(Bitmap bitmap, String text) {
        // With no callback set, the result is dropped.
        if (analyzeCallback == null) {
            return;
        }
        // A decode with empty text is reported as a failure.
        if (TextUtils.isEmpty(text)) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(bitmap, text);
        }
    }
}
