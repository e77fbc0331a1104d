package app.size

import coil.size.Size

/**
 * Resolves the target [Size] for an image.
 */
interface SizeResolver {

    /**
     * Returns the resolved size.
     */
    suspend fun size(): Size

    companion object {
        /**
         * Wraps a fixed size; every call to size() returns it unchanged.
         */
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
