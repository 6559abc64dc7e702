// Stands in for MVVMHabit's me.goldze.mvvmhabit.bus.Messenger (no registry serves that library): a
// process-wide message bus. A registration is found by its token (equals, so boxed int tokens match)
// and by the kind of message: actions only by sendNoMsg, consumers only by send with a message of
// exactly the registered class. Dispatch is synchronous on the sender's thread; recipients are held
// weakly and unregister(recipient) drops all of theirs.
package me.goldze.mvvmhabit.bus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    /** All live registrations, in registration order. Guarded by itself. */
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** action runs on each sendNoMsg(token). */
    public void register(Object recipient, Object token, BindingAction action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /** action runs on each send(message, token) whose message is of class tClass. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        add(new Registration(recipient, token, tClass, null, action));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : matching(token, null)) {
            r.action.call();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        if (message == null) {
            return;
        }
        for (Registration r : matching(token, message.getClass())) {
            ((BindingConsumer<T>) r.consumer).call(message);
        }
    }

    public void unregister(Object recipient) {
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Object held = it.next().recipient.get();
                if (held == null || held == recipient) {
                    it.remove();
                }
            }
        }
    }

    private void add(Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
    }

    /**
     * A copy of the matching registrations whose recipient is alive, so that the receivers may
     * register and unregister while they run. messageClass null means actions.
     */
    private List<Registration> matching(Object token, Class<?> messageClass) {
        List<Registration> result = new ArrayList<>();
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                if (r.recipient.get() == null) {
                    it.remove();
                } else if (r.messageClass == messageClass
                        && (r.token == null ? token == null : r.token.equals(token))) {
                    result.add(r);
                }
            }
        }
        return result;
    }

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> messageClass;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> messageClass,
                     BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.messageClass = messageClass;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
