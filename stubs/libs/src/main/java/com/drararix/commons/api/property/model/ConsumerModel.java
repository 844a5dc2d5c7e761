/*
 * Stand-in for the maker's commons library: one consumed message, its key and its value.
 */
package com.drararix.commons.api.property.model;

public class ConsumerModel<K, V> {

    private final K key;

    private final V value;

    public ConsumerModel(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K key() {
        return key;
    }

    public V value() {
        return value;
    }
}
