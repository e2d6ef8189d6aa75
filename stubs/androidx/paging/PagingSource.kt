// Stand-in for Paging's PagingSource (androidx.paging): the base a source of pages extends, with its load parameters and results.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What to load: the page key (null for the first load) and how many items. */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    /**
     * Only Page and Error here; Paging's LoadResult also has Invalid.
     */
    sealed class LoadResult<Key : Any, Value : Any> {
        /** One loaded page and the keys of its neighbours (null where there is none). */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
        ) : LoadResult<Key, Value>()

        /** A load that failed, with what it threw. */
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    /** The key to reload from after an invalidation, worked out from what has been loaded. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}
