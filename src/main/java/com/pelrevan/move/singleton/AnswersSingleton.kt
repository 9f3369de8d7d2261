/*
 * Process-wide mutable answers that ShowHand reads to choose its bitmaps, its effect image and its
 * orientation.
 */
package com.pelrevan.move.singleton

object AnswersSingleton {
    var effects = false
    var color = ""
    var objects = ""
    var orientation = ""
}
