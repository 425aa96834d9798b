/*
 * Sets an ImageView's color filter to a saturation matrix: 0 renders grayscale, and 1 leaves
 * colours unchanged.
 */
package com.zenvitec.buzzresource

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun ImageView.setImageViewSaturation(saturation: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    colorFilter = ColorMatrixColorFilter(matrix)
}
