package app.reflect

import b9.y_2
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType as stdlibJavaType

@OptIn(ExperimentalStdlibApi::class)
public fun KType.javaType(): Type {
    // A KType that is not y_2 throws ClassCastException. A null from e() falls back to the stdlib
    // conversion.
    return (this as y_2).e() ?: stdlibJavaType
}
