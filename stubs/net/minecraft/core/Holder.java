// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }

    /**
     * Keeps only a name and value; no resource key or tags.
     */
    final class Reference<T> implements Holder<T> {
        private final String name;
        private final T value;

        Reference(String name, T value) { this.name = name; this.value = value; }

        @Override public T value() { return value; }
        public String getRegisteredName() { return name; }
    }
}
