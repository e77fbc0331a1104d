package app.reflect

import b9.b0_2
import b9.y_2
import h9.e_2
import h9.f_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

public fun KClassifier.jvmErasure(): KClass<*> {
    when (this) {
        is KClass<*> -> return this
        is KTypeParameter -> {
            // Bounds resolve recursively. With no bounds at all, the erasure is Any.
            val bounds = upperBounds
            // Prefer the first bound that is a class (not an interface or annotation), else the first bound.
            return (bounds.firstOrNull {
                // A bound that is not a y_2 throws ClassCastException here.
                val classifier = (it as y_2).m().E0().b()
                if (classifier is e_2) {
                    when (classifier.kind) {
                        f_2.INTERFACE,
                        f_2.ANNOTATION_CLASS,
                        -> false

                        else -> true
                    }
                } else {
                    false
                }
            } ?: bounds.firstOrNull())?.jvmErasure() ?: Any::class
        }
        else -> throw b0_2("Cannot calculate JVM erasure for type: $this")
    }
}

/**
 * A type with no classifier throws b0_2 instead of falling back to Any.
 */
public fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure()
        ?: throw b0_2("Cannot calculate JVM erasure for type: $this")
