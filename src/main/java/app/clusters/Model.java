package app.clusters;

/**
 * An item placed in clusters.
 */
public interface Model {
}
