/*
 * Serializable data class bundling side, colour and decoration choices as enums, defaulting to
 * LEFT, DEFAULT and CLAWS.
 */
package com.pelrevan.move.view

import java.io.Serializable

data class XrayConfiguration(
    var side : Side = Side.LEFT,
    var color : Color = Color.DEFAULT,
    var decorationImage : Decoration = Decoration.CLAWS
) : Serializable {

    enum class Side {
        LEFT,
        RIGHT
    }

    enum class Color {
        DEFAULT,
        BLUE,
        RED
    }

    enum class Decoration {
        CLAWS,
        NAILS,
        CRACKS
    }
}
