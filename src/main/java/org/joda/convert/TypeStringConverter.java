/*
 * Converts reflection Types to strings using TypeToken's rendering, and back using the inherited
 * parse method.
 */
package org.joda.convert;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;

final class TypeStringConverter extends AbstractTypeStringConverter implements TypedStringConverter<Type>
{
    @Override
    public String convertToString(Type type)
    {
        return TypeToken.of(type).toString();
    }

    @Override
    public Type convertFromString(Class<? extends Type> cls, String str)
    {
        // The cls argument is ignored, so the string alone decides the result.
        return this.parse(str);
    }

    @Override
    public Class<?> getEffectiveType()
    {
        return Type.class;
    }
}
