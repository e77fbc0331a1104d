package app.reflect

import kotlin.reflect.jvm.internal.KTypeImpl
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType as stdlibJavaType

@OptIn(ExperimentalStdlibApi::class)
public fun KType.javaType(): Type {
    // A KType that is not KTypeImpl throws ClassCastException. A null javaType falls back to the stdlib
    // conversion.
    return (this as KTypeImpl).javaType ?: stdlibJavaType
}
