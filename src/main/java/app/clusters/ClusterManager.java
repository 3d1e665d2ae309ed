/*
 * Six empty generic listener interfaces, each bounded by Model; as interface members they are
 * implicitly public and static.
 */
package app.clusters;

/**
 * The listener types app.events.EventDispatcher registers.
 */
public interface ClusterManager {
    interface ItemRemovedListener<T extends Model> {
    }

    interface ItemAddedListener<T extends Model> {
    }

    interface ItemChangedListener<T extends Model> {
    }

    interface ItemMovedListener<T extends Model> {
    }

    interface BatchListener<T extends Model> {
    }

    interface ErrorListener<T extends Model> {
    }
}
