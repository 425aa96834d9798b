package com.zenvitec.lib.paramsbuilder.annotation

/**
 * The path of the request whose query parameters the class holds.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Params(val path: String)
