/*
 * Every method that touches the buffer or the target holds the instance lock, so a call that
 * arrives while flushTo runs waits, then finds the target set and is forwarded rather than
 * buffered after the replay. Each call is stored as a closure over its arguments, so the replay
 * hands the real bus exactly the objects first passed in.
 */
package net.lantanex.warborncore.hybridaquatic;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;

/**
 * Stands in for Hybrid Aquatic's mod event bus while ModList does not exist yet. Register and
 * listener calls are recorded in order until {@link #flushTo} replays them onto the real bus; from
 * then on every call goes straight to that bus.
 */
public final class DeferredEventBusProxy implements IEventBus {
    /**
     * The one shared proxy; the private constructor keeps every caller on this instance, so
     * everything recorded is flushed together.
     */
    public static final DeferredEventBusProxy INSTANCE = new DeferredEventBusProxy();

    private final List<Consumer<IEventBus>> buffered = new ArrayList<>();
    /**
     * Null until flushTo, and call uses it to choose between buffering and forwarding. A second
     * flushTo finds the buffer empty and only switches the target.
     */
    private IEventBus target;

    private DeferredEventBusProxy() {}

    public synchronized int bufferedCount() {
        return buffered.size();
    }

    /**
     * Replays in recorded order first and sets target last, all under the lock; a listener added
     * before start, for example, is attached before start is replayed.
     */
    public synchronized void flushTo(IEventBus bus) {
        buffered.forEach(call -> call.accept(bus));
        buffered.clear();
        target = bus;
    }

    /**
     * Every registration method goes through here, so the choice between buffering and forwarding
     * is made in one locked place.
     */
    private synchronized void call(Consumer<IEventBus> call) {
        if (target != null) call.accept(target);
        else buffered.add(call);
    }

    @Override
    public void register(Object object) {
        call(bus -> bus.register(object));
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        call(bus -> bus.addListener(consumer));
    }

    @Override
    public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
        call(bus -> bus.addListener(type, consumer));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        call(bus -> bus.addListener(priority, consumer));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> consumer) {
        call(bus -> bus.addListener(priority, type, consumer));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        call(bus -> bus.addListener(priority, receiveCanceled, consumer));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type,
                                              Consumer<T> consumer) {
        call(bus -> bus.addListener(priority, receiveCanceled, type, consumer));
    }

    @Override
    public <T extends Event> void addListener(boolean receiveCanceled, Consumer<T> consumer) {
        call(bus -> bus.addListener(receiveCanceled, consumer));
    }

    @Override
    public <T extends Event> void addListener(boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        call(bus -> bus.addListener(receiveCanceled, type, consumer));
    }

    @Override
    public void unregister(Object object) {
        call(bus -> bus.unregister(object));
    }

    @Override
    public synchronized <T extends Event> T post(T event) {
        // Before the flush no listener is attached anywhere, so the event goes unheard.
        return target != null ? target.post(event) : event;
    }

    /**
     * Same rule as the other post: without a target the event comes back unchanged and no phase
     * runs.
     */
    @Override
    public synchronized <T extends Event> T post(EventPriority phase, T event) {
        return target != null ? target.post(phase, event) : event;
    }

    @Override
    public void start() {
        call(IEventBus::start);
    }
}
