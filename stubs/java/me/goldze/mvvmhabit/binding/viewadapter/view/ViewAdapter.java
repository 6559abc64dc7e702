// Stands in for MVVMHabit's me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter (no registry serves
// that library): the binding adapters for any view that the app's data-binding classes call.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    /** Time within which further clicks are dropped when clicks are throttled. */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * A click runs clickCommand (none when it is null). Unless isThrottleFirst is true, clicks are
     * throttled: after one goes through, others within a second are dropped. Replaces any listener.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // Counted in milliseconds here. MVVMHabit's own CLICK_INTERVAL is 1 and counts
                // seconds.
                if (!isThrottleFirst && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /** A long press runs clickCommand (none when it is null). */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
                return true;
            }
        });
    }

    /** true shows the view, false removes it from the layout (GONE). */
    @BindingAdapter(value = {"isVisible"}, requireAll = false)
    public static void isVisible(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
