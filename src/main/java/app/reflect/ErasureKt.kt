package app.reflect

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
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
                // A bound that is not a KTypeImpl throws ClassCastException here.
                val classifier = (it as KTypeImpl).type.constructor.declarationDescriptor
                if (classifier is ClassDescriptor) {
                    when (classifier.kind) {
                        ClassKind.INTERFACE,
                        ClassKind.ANNOTATION_CLASS,
                        -> false

                        else -> true
                    }
                } else {
                    false
                }
            } ?: bounds.firstOrNull())?.jvmErasure() ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
}

/**
 * A type with no classifier throws KotlinReflectionInternalError instead of falling back to Any.
 */
public fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure()
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
