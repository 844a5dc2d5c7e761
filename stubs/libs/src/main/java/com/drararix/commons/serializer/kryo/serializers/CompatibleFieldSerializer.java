/*
 * Stand-in for the maker's serializer library: Kryo's field serializer that tolerates added and
 * removed fields.
 */
package com.drararix.commons.serializer.kryo.serializers;

import com.esotericsoftware.kryo.Kryo;

public class CompatibleFieldSerializer<T> extends com.esotericsoftware.kryo.serializers.CompatibleFieldSerializer<T> {

    public CompatibleFieldSerializer(Kryo kryo, Class type) {
        super(kryo, type);
    }
}
