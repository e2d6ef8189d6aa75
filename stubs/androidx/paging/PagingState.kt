// Stand-in for Paging's PagingState (androidx.paging): the snapshot of loaded pages handed to PagingSource.getRefreshKey.
package androidx.paging

/** Carries no members here: the project's only getRefreshKey reads nothing from it. */
class PagingState<Key : Any, Value : Any>
