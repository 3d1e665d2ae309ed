package app.collections

/** A read-only collection whose contents never change. */
interface ImmutableCollectionBase<out E> : Collection<E>

/** A read-only set whose contents never change. */
interface ImmutableSetBase<out E> : Set<E>, ImmutableCollectionBase<E>
