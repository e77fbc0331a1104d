/*
 * Declares one callable type that can be invoked with many different argument counts. Each call
 * ends with a Composer and one or more Integers and returns Object. Because it extends every
 * listed FunctionN interface at once, a single implementing object can be passed wherever any of
 * these arities is expected. The caller picks the arity at the call site.
 */
package persistent;

import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

import androidx.compose.runtime.Composer;

/**
 * Arities 2 through 11 take N minus 2 Object arguments, then a Composer and one Integer; for
 * example, Function5 takes three Objects, a Composer and an Integer. Arities 13 through 21 take N
 * minus 3 Objects, then a Composer and two Integers, so Function13 takes ten Objects. A concrete
 * implementation must supply an invoke for each listed arity, since each is abstract in the Kotlin
 * function interfaces.
 */
public interface ComposableLambda extends Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>, Function4<Object, Object, Composer, Integer, Object>, Function5<Object, Object, Object, Composer, Integer, Object>, Function6<Object, Object, Object, Object, Composer, Integer, Object>, Function7<Object, Object, Object, Object, Object, Composer, Integer, Object>, Function8<Object, Object, Object, Object, Object, Object, Composer, Integer, Object>, Function9<Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>, Function10<Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>, Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>, Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>, Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object> {
}
