/*
 * Wires clustering events: one setter per ClusterManager listener kind, plus methods to register a
 * set of clusters, reset and close, all typed to the same Model subtype.
 */
package app.events;

import java.util.Set;

import app.clusters.Cluster;
import app.clusters.ClusterManager;
import app.clusters.Model;

public interface EventDispatcher<T extends Model> {
    void setCallback(ClusterManager.ItemRemovedListener<T> callback);
    void reset();
    void addListener(ClusterManager.ItemAddedListener<T> listener);
    void close();
    void addCallback(ClusterManager.ItemChangedListener<T> listener);
    void setObserver(ClusterManager.ItemMovedListener<T> observer);
    void registerAll(Set<? extends Cluster<T>> clusters);
    void setFilter(ClusterManager.BatchListener<T> filter);
    void setHandler(ClusterManager.ErrorListener<T> handler);
}
