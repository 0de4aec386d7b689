/*
 * Value type describing one visual inspection element: a key collection id plus two optional
 * colors, each with a code byte. Equality, hashing and the string form are written out by hand
 * over all five properties, and the string form prints colors and codes in hex.
 */
package app.virtualcard

class VisualInspectionElement(val visualInspectionKeyCollectionId: Byte = 0
                              , val firstColor: Int? = null
                                    , val firstCode: Byte = 0
                                           , val secondColor: Int? = null
                                                   , val secondCode: Byte = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VisualInspectionElement

        if (visualInspectionKeyCollectionId != other.visualInspectionKeyCollectionId) return false
        if (firstColor != other.firstColor) return false
        if (firstCode != other.firstCode) return false
        if (secondColor != other.secondColor) return false
        if (secondCode != other.secondCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visualInspectionKeyCollectionId.toInt()
        // A null color adds 0, just as a 0 color would. With collection id 1 and all other values
        // null or 0, the result is 923521.
        result = 31 * result + (firstColor ?: 0)
        // Bytes are added as signed values, so a code of 0xFF adds -1.
        result = 31 * result + firstCode
        result = 31 * result + (secondColor ?: 0)
        result = 31 * result + secondCode
        return result
    }

    override fun toString(): String {
        return "VisualInspectionElement(visualInspectionKeyCollectionId=$visualInspectionKeyCollectionId" +
                ", firstColor=${firstColor?.let {"0x" + Integer.toHexString(it)}}" +
                ", firstCode=0x${Integer.toHexString(firstCode.toInt() and 0xFF)}" +
                ", secondColor=${secondColor?.let {"0x" + Integer.toHexString(it)}}" +
                ", secondCode=0x${Integer.toHexString(secondCode.toInt() and 0xFF)})"
    }


}
