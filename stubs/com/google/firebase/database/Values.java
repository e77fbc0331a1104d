// Part of the Realtime Database stand-in (not served): turns objects into the tree's plain values
// (maps of bean properties, strings, numbers, booleans) and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        Map<String, Object> plain = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) plain.put(String.valueOf(entry.getKey()), toPlain(entry.getValue()));
            return plain;
        }
        // Lists and public fields are not handled: a List becomes a map of its getters, such as
        // "empty" from isEmpty, whereas Firebase writes a List as a list and also writes public
        // fields.
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                    || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) continue;
            try {
                plain.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), toPlain(method.invoke(value)));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + name + ": " + e);
            }
        }
        return plain;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) copy.put((String) entry.getKey(), copy(entry.getValue()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromPlain(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Integer.class || type == int.class) return (T) (Integer) ((Number) value).intValue();
        if (type == Long.class || type == long.class) return (T) (Long) ((Number) value).longValue();
        if (type == Double.class || type == double.class) return (T) (Double) ((Number) value).doubleValue();
        if (type == Float.class || type == float.class) return (T) (Float) ((Number) value).floatValue();
        if (type.isInstance(value)) return (T) value;
        if (!(value instanceof Map)) throw new DatabaseException("Can't convert " + value + " to " + type.getName());
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Fields are set directly by name, private ones too, and setters are never called,
                // whereas Firebase goes through public setters or public fields.
                Field field = findField(type, (String) entry.getKey());
                if (field == null) continue;
                field.setAccessible(true);
                field.set(object, fromPlain(entry.getValue(), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " can't be read from the database: " + e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
