/*
 * Stand-in for the maker's serializer library: LZ4 compression in the standard LZ4 frame format,
 * on lz4-java.
 */
package com.drararix.commons.serializer.lz4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.jpountz.lz4.LZ4FrameOutputStream;

public class Lz4Util {

    public static byte[] serialize(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (LZ4FrameOutputStream lz4 = new LZ4FrameOutputStream(out)) {
            lz4.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
