/*
 * Defines the memory cache for decoded bitmaps, with lookup by key, storing with a sampled flag,
 * and trimming by memory level. The factory picks the implementation from maxSize and the kind of
 * weak cache given.
 */
package app.image

import android.graphics.Bitmap
import app.bitmap.BitmapReferenceCounter
import app.util.Logger
import coil.memory.MemoryCache

interface ImageMemoryCache {

    /** 从内存缓存里拿一个对象 */
    operator fun get(key: MemoryCache.Key): MemoryCacheValue.Entry?

    /** 存入一个对象进内存缓存 */
    operator fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        isSampled: Boolean,
    )

    /** 按内存等级裁剪缓存 */
    fun trimMemory(level: Int)

    companion object {
        /** 创建缓存对象 */
        fun create(
            weakMemoryCache: WeakMemoryCache,
            referenceCounter: BitmapReferenceCounter,
            maxSize: Int,
            logger: Logger?,
        ): ImageMemoryCache {
            val strongCache = maxSize > 0

            // A positive maxSize always gives a strong cache. Otherwise a RealWeakMemoryCache
            // gives a weak-only cache, and anything else disables caching.
            return when {
                strongCache -> StrongMemoryCache(weakMemoryCache, referenceCounter, maxSize, logger)
                weakMemoryCache is RealWeakMemoryCache -> WeakOnlyMemoryCache(weakMemoryCache)
                else -> EmptyMemoryCache
            }
        }
    }
}
