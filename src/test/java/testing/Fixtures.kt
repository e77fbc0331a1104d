package testing

import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2

/** A beach with the given id and empty details (Beach2 has some seventy fields). */
fun beachWithId(id: Int): Beach2 {
    // Int parameters take id, Strings "", the rest null; any other primitive makes newInstance
    // throw.
    val constructor = Beach2::class.java.constructors.maxByOrNull { it.parameterCount }!!
    val args = constructor.parameterTypes.map {
        when (it) {
            Int::class.javaPrimitiveType -> id
            String::class.java -> ""
            else -> null
        }
    }
    return constructor.newInstance(*args.toTypedArray()) as Beach2
}
