package app.clusters;

/**
 * A group of items of type T.
 */
public interface Cluster<T extends Model> {
}
