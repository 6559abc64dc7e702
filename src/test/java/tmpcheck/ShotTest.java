package tmpcheck;

import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.DeviceManagerActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.ShareDetailActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.ShareDeviceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTest {
  static void shot(Activity a, String name) throws Exception {
    idle();
    View root = a.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("/tmp/i12_" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  @Test public void shots() throws Exception {
    AppServer server = AppServer.start(); server.pointConfig();
    login("zhangsan", "123456");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((View) find(home.findViewById(R.id.tab_layout), "我的").getParent()).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    shot(home, "mine");
    DeviceManagerActivity dm = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
    RecyclerView list = null;
    for (Fragment f : dm.getSupportFragmentManager().getFragments()) if (f instanceof ShareDeviceFragment) list = f.getView().findViewById(R.id.recycle_order_detail);
    final RecyclerView l = list;
    waitFor(() -> texts(l, R.id.sn_text).size() == 3);
    row(l, R.id.sn_text, "SN：BT20230001").performLongClick(); idle();
    row(l, R.id.sn_text, "SN：BT20230001").performClick(); idle();
    shot(dm, "devices");
    find(dm.findViewById(R.id.tab_layout), "共享成员").performClick(); idle();
    shot(dm, "people");
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    pause();
    find(dm.findViewById(R.id.tab_layout), "设备列表").performClick(); idle();
    row(l, R.id.sn_text, "SN：BT20230001").performLongClick(); idle(); pause();
    row(l, R.id.sn_text, "SN：BT20230001").performClick(); idle();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ShareDetailActivity d = Robolectric.buildActivity(ShareDetailActivity.class, next).setup().get();
    RecyclerView u = d.findViewById(R.id.recycle_order_detail);
    waitFor(() -> texts(u, R.id.name_text).size() == 2);
    shot(d, "detail");
    for (View r : rows(u)) {
      android.widget.TextView n = r.findViewById(R.id.num_text);
      System.out.println("ROW w=" + r.getWidth() + " l=" + r.getLeft() + " num='" + n.getText() + "' nl=" + n.getLeft() + " nr=" + n.getRight() + " vis=" + n.getVisibility() + " uw=" + u.getWidth());
    }
  }
}
