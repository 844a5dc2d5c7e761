/*
 * Stand-in for the maker's serializer library: the LZ4 compression bean.
 */
package com.drararix.commons.serializer.lz4;

public class Lz4Serialization {

    public byte[] serialize(byte[] bytes) {
        return Lz4Util.serialize(bytes);
    }
}
