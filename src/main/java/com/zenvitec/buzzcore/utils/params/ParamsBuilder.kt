package com.zenvitec.buzzcore.utils.params

import com.zenvitec.lib.paramsbuilder.annotation.Key

/**
 * Builds a request's query parameters from its fields marked with [Key]: each field that holds a
 * value becomes its key mapped to the value as a string; fields holding null are left out.
 */
class ParamsBuilder {
    fun build(any: Any): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // Walks up to Object so inherited @Key fields count too. A superclass field with the same
        // key overwrites the value but keeps that key's first position.
        var type: Class<*>? = any.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                val key = field.getAnnotation(Key::class.java) ?: continue
                // Allows non-public fields to be read.
                field.isAccessible = true
                field.get(any)?.let { params[key.value] = it.toString() }
            }
            type = type.superclass
        }
        return params
    }
}
