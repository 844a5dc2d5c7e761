/*
 * Stand-in for the maker's serializer library: Kryo 5 serialization of any object, unregistered
 * classes allowed, honouring the serializer that @DefaultSerializer names.
 */
package com.drararix.commons.serializer.kryo;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.SerializerFactory.ReflectionSerializerFactory;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

public class KryoSerialization {

    private static final ThreadLocal<Kryo> KRYO = ThreadLocal.withInitial(() -> {
        Kryo kryo = new Kryo() {
            @Override
            public Serializer getDefaultSerializer(Class type) {
                DefaultSerializer annotation = (DefaultSerializer) type.getAnnotation(DefaultSerializer.class);
                if (annotation != null) {
                    return ReflectionSerializerFactory.newSerializer(this, annotation.value(), type);
                }
                return super.getDefaultSerializer(type);
            }
        };
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        return kryo;
    });

    public static byte[] serialize(Object object) {
        Output output = new Output(256, -1);
        KRYO.get().writeClassAndObject(output, object);
        return output.toBytes();
    }
}
