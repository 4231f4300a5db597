// NeoForge stand-in. With no config file, values hold their defaults until set; loading resets them.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    public void load() { values.forEach(ConfigValue::reset); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        public Builder comment(String comment) { return this; }
        /**
         * Comments and section paths are dropped here, unlike NeoForge, which nests each value
         * under the pushed sections.
         */
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        /**
         * Min and max are never checked here; NeoForge corrects out-of-range values when the
         * config loads.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(defaultValue)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(defaultValue)); }
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Supplier<T> newElement, Predicate<Object> validator) {
            return add(new ConfigValue<>(defaultValue));
        }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(defaultValue)); }
        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }
        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;
        ConfigValue(T defaultValue) { this.defaultValue = value = defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return defaultValue; }
        void reset() { value = defaultValue; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
