package com.zenvitec.lib.paramsbuilder.annotation

/**
 * The query key under which a field is sent.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Key(val value: String)
