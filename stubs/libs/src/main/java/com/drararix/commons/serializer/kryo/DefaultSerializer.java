/*
 * Stand-in for the maker's serializer library: names the Kryo serializer of a class, honoured by
 * KryoSerialization.
 */
package com.drararix.commons.serializer.kryo;

import com.esotericsoftware.kryo.Serializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultSerializer {

    Class<? extends Serializer> value();
}
