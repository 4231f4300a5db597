// Mojang serialization stand-in.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public record DataResult<R>(Optional<R> result, Optional<String> error) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(Optional.of(value), Optional.empty()); }
    /**
     * Builds the message at once; DataFixerUpper defers the supplier until the message is read.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(Optional.empty(), Optional.of(message.get())); }
    public R getOrThrow() { return result.orElseThrow(() -> new IllegalStateException(error.orElseThrow())); }
}
