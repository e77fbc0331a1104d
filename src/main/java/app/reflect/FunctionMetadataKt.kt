/*
 * Rebuilds a reflected KFunction for a lambda from the Kotlin Metadata annotation on its class.
 * The function's serialized data and string table are deserialized into a descriptor, which is
 * then wrapped in a function object with no declaring container.
 */
package app.reflect

import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.KFunctionImpl
import fa.e_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.KFunction

/**
 * Builds a reflected function for this lambda from its Kotlin metadata,
 * or returns null when the metadata is missing or empty.
 */
fun <R> Function<R>.createFunctionFromMetadata(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data1 = metadata.d1.takeIf { it.isNotEmpty() } ?: return null

    // d1 carries the serialized function proto and d2 the strings that nameResolver looks names up
    // in.
    val (nameResolver, functionProto) = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.readFunctionDataFrom(data1, metadata.d2)
    val typeTable = functionProto.typeTable

    // Load descriptor.
    val jvmMetadataVersion = e_2(
        metadata.mv, metadata.xi and 8 != 0
    )
    // The proto's own type table is passed so that type references inside the function resolve.
    val descriptor = deserializeToDescriptor(
        javaClass, functionProto, nameResolver, kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable(typeTable),
        jvmMetadataVersion, MemberDeserializer::loadFunction
    )

    return KFunctionImpl(kotlin.reflect.jvm.internal.EmptyContainerForLocal, descriptor) as KFunction<R>
}
