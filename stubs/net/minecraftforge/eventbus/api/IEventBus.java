// Forge stand-in: a class here.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public <T> void addListener(Consumer<T> listener) {
        listen(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Object>) listener);
    }

    public void register(Object target) {
        for (Method method : (target instanceof Class<?> c ? c : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listen(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private void listen(Class<?> type, Consumer<Object> listener) {
        listeners.add(event -> { if (type.isInstance(event)) listener.accept(event); });
    }

    /**
     * Calls listeners in the order they were added, with none of the real bus's priorities or
     * cancellation, and returns nothing.
     */
    public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
