package app.reflect

import b9.j0_2
import b9.k_2
import fa.e_2
import ua.v_2
import kotlin.reflect.KFunction

/**
 * Builds a reflected function for this lambda from its Kotlin metadata,
 * or returns null when the metadata is missing or empty.
 */
fun <R> Function<R>.createFunctionFromMetadata(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data1 = metadata.d1.takeIf { it.isNotEmpty() } ?: return null

    // d1 holds the encoded proto and d2 its strings, both read from this lambda's class.
    val (nameResolver, functionProto) = fa.g_2.j(data1, metadata.d2)
    val typeTable = functionProto.a0()

    // Load descriptor.
    val jvmMetadataVersion = e_2(
        metadata.mv, metadata.xi and 8 != 0
    )
    // The version passed here carries bit 8 of metadata.xi as its flag.
    val descriptor = j0_2.g(
        javaClass, functionProto, nameResolver, da.g_2(typeTable),
        jvmMetadataVersion, v_2::j
    )

    // Unchecked cast: R is not verified against the descriptor.
    return k_2(b9.b_2.d, descriptor) as KFunction<R>
}
