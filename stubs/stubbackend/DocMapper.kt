// Stand-in for Firestore's class mapper behind DocumentSnapshot.toObject and DocumentReference.set:
// reads and writes bean properties under their @PropertyName (or bean) names.
package stubbackend

import com.google.firebase.firestore.PropertyName
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object DocMapper {

    @JvmStatic
    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return convert(data, type) as T
    }

    @JvmStatic
    fun toMap(value: Any?): Map<String, Any?> {
        if (value is Map<*, *>) {
            return LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = write(v) } }
        }
        val map = LinkedHashMap<String, Any?>()
        // Only getter methods are read here. Firestore's mapper also serializes public fields and
        // skips members marked @Exclude, which this stub does not check.
        for (method in value!!.javaClass.methods) {
            if (method.parameterCount != 0 || Modifier.isStatic(method.modifiers) || method.declaringClass == Any::class.java) continue
            val name = method.getAnnotation(PropertyName::class.java)?.value ?: beanName(method.name, "get", "is") ?: continue
            map[name] = write(method.invoke(value))
        }
        return map
    }

    /**
     * Arrays are written here as lists, while Firestore's mapper rejects them with an error asking
     * for Lists.
     */
    private fun write(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Number -> value
        is Enum<*> -> value.name
        is Map<*, *> -> toMap(value)
        is Iterable<*> -> value.map { write(it) }
        is Array<*> -> value.map { write(it) }
        else -> if (value.javaClass.name.startsWith("com.google.firebase.firestore.")) value else toMap(value)
    }

    private fun beanName(method: String, vararg prefixes: String): String? {
        for (prefix in prefixes) {
            if (method.length > prefix.length && method.startsWith(prefix) && method[prefix.length].isUpperCase()) {
                return method.substring(prefix.length).replaceFirstChar { it.lowercase() }
            }
        }
        return null
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return value
        return when {
            raw == String::class.java -> value.toString()
            raw == Long::class.javaPrimitiveType || raw == java.lang.Long::class.java -> (value as Number).toLong()
            raw == Int::class.javaPrimitiveType || raw == java.lang.Integer::class.java -> (value as Number).toInt()
            raw == Double::class.javaPrimitiveType || raw == java.lang.Double::class.java -> (value as Number).toDouble()
            raw == Float::class.javaPrimitiveType || raw == java.lang.Float::class.java -> (value as Number).toFloat()
            raw == Boolean::class.javaPrimitiveType || raw == java.lang.Boolean::class.java -> value as Boolean
            raw == Any::class.java || raw == Number::class.java -> value
            List::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                ArrayList((value as List<*>).map { convert(it, element) })
            }
            Map::class.java.isAssignableFrom(raw) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                HashMap<String, Any?>().also { m -> (value as Map<*, *>).forEach { (k, v) -> m[k.toString()] = convert(v, element) } }
            }
            value is Map<*, *> -> bean(value, raw)
            else -> value
        }
    }

    private fun bean(data: Map<*, *>, type: Class<*>): Any {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        val target = constructor.newInstance()
        // Only setters are filled here, never public fields, and a key with no matching setter is
        // skipped silently, where Firestore logs a warning.
        for (method in type.methods) {
            if (method.parameterCount != 1 || Modifier.isStatic(method.modifiers)) continue
            val name = method.getAnnotation(PropertyName::class.java)?.value ?: beanName(method.name, "set") ?: continue
            if (!data.containsKey(name)) continue
            set(target, method, data[name])
        }
        return target
    }

    private fun set(target: Any, setter: Method, value: Any?) {
        val type = setter.genericParameterTypes[0]
        if (value == null && setter.parameterTypes[0].isPrimitive) return
        setter.invoke(target, convert(value, type))
    }
}
