// Stand-in for Forge's MinecraftForge: an event bus that hands each event to the registered classes'
// static @SubscribeEvent methods whose parameter type matches.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final Set<Method> listeners = new LinkedHashSet<>();

        @Override
        public void register(Object target) {
            // Takes only a Class, while Forge's bus also accepts an object and registers its
            // instance methods.
            for (Method m : ((Class<?>) target).getMethods())
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(m);
        }

        @Override
        public void post(Object event) {
            for (Method m : listeners) {
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                try { m.invoke(null, event); }
                catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause()); }
            }
        }
    };

    private MinecraftForge() {}
}
