// Stands in for MVVMHabit's me.goldze.mvvmhabit.bus.event.SingleLiveEvent (no registry serves that
// library): a LiveData whose every set value reaches the observer once, and is not replayed to a later
// observer or after a configuration change.
package me.goldze.mvvmhabit.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Unlike MVVMHabit, adding a second observer logs no warning here, and only one observer
        // receives each value.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /** postValue ends here too, on the main thread. */
    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /** An event without a value: observers receive null. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
