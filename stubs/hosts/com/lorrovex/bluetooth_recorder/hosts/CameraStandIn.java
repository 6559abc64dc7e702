/*
 * Stand-in for the phone's back camera and the surface its preview shows on, for the app's QR scanner
 * (view/zxing/activity/CaptureFragment). A test installs it as Robolectric's shadow of android.hardware.Camera
 * (@Config(shadows = CameraStandIn.class)); on top of ShadowCamera it knows which camera previews and whether
 * the app has asked for a preview frame. pointAt(activity) brings up the preview surfaces of the activity's
 * SurfaceViews, upon which the app opens the camera, and returns that camera once it previews. show(text)
 * holds a QR code of the text in front of the lens: it encodes the text with zxing's encoder and hands the
 * picture to the app through ShadowCamera.invokePreviewCallback as preview frames, in the size and the format
 * (NV21: the luminance plane, then the chroma) that the app set on the camera, for as long as the app asks
 * for frames; then it runs the main looper, where the app hears of the result.
 */
package com.lorrovex.bluetooth_recorder.hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

    /** Frames handed over at most per show(): a picture the app can't read is not offered forever. */
    private static final int MAX_FRAMES = 10;
    private static final byte BACKGROUND = 90;
    private static final byte PAPER = (byte) 235;
    private static final byte INK = 16;

    private static volatile CameraStandIn previewing;

    private volatile boolean frameWanted;

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        previewing = this;
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        if (previewing == this) {
            previewing = null;
        }
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        frameWanted = cb != null;
    }

    /**
     * The phone is held up on the activity: the preview surfaces of its SurfaceViews come up, the app
     * opens the camera on them; returns that camera once it previews and wants a frame.
     */
    public static CameraStandIn pointAt(Activity activity) {
        previewing = null;
        for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
        }
        long end = System.currentTimeMillis() + 5000;
        while (previewing == null || !previewing.frameWanted) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("camera stand-in: the app started no preview");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return previewing;
    }

    /** A QR code of the text in front of the lens, until the app stops asking for frames. */
    public void show(String text) {
        Camera.Parameters parameters = getParameters();
        if (parameters.getPreviewFormat() != ImageFormat.NV21) {
            throw new IllegalStateException("camera stand-in: preview format " + parameters.getPreviewFormat() + " is not NV21");
        }
        Camera.Size size = parameters.getPreviewSize();
        byte[] frame = frame(text, size.width, size.height);
        for (int i = 0; i < MAX_FRAMES && frameWanted; i++) {
            frameWanted = false;
            invokePreviewCallback(frame);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An NV21 picture: the code on white paper, half the short side, in the middle of a grey scene. */
    private static byte[] frame(String text, int width, int height) {
        int side = Math.min(width, height) / 2;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, BACKGROUND);
        // no colour: every V and U sample at the middle
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                frame[(top + y) * width + left + x] = code.get(x, y) ? INK : PAPER;
            }
        }
        return frame;
    }

    private static List<SurfaceView> surfaceViews(View view, List<SurfaceView> found) {
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                surfaceViews(group.getChildAt(i), found);
            }
        }
        return found;
    }
}
