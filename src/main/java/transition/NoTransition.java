/*
 * A transition that does nothing: transition returns false without touching the adapter, reporting
 * that it placed nothing. One shared instance and one shared factory serve every resource type
 * through unchecked casts, which hold because the class keeps no state of type R.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    @SuppressWarnings("rawtypes")
    static final NoTransition<?> instance = new NoTransition();

    private static final TransitionFactory<?> factory = new Factory();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getInstance() {
        return (Transition<R>) instance;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return false;
    }

    public static class Factory<R> implements TransitionFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NoTransition.instance;
        }
    }
}
