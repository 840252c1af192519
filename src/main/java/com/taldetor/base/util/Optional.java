/*
 * Wraps one value that may be absent; empty() returns a single shared instance holding null, of()
 * refuses null, and isPresent() and get() both test the stored value for null.
 */
package com.taldetor.base.util;

import java.util.NoSuchElementException;

/**
 * 可空值容器（java.util.Optional 的精简版，低版本系统可用）
 */
public final class Optional<T> {

    /**
     * Shared by every type parameter because it holds no value, which is what lets empty() cast it
     * unchecked.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * @throws NullPointerException when value is null; use {@link #empty()} instead
     */
    public static <T> Optional<T> of(T value) {
        if (value == null) throw new NullPointerException("value");
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) throw new NoSuchElementException("No value present");
        return value;
    }
}
