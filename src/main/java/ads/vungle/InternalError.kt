/*
 * An error identified by its numeric code: equality compares class and code, and every instance of
 * the class shares one hash.
 */
package ads.vungle

class InternalError(code: Int, message: String? = null) :
    VungleError(code, errorMessage = message) {
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other ->
                true

            // A null other gives a null class, so null compares unequal.
            javaClass != other?.javaClass ->
                false

            // The classes matched above, so this cast succeeds.
            code != (other as InternalError).code ->
                false

            else ->
                true
        }
    }
}
