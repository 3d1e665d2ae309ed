package it.reply.loyalty.card.sdk.manager.model;

/**
 * Two values handed back together, e.g. the outcome of a check and the value it produced.
 */
public class Pair {

    private final Object one;
    private final Object two;

    public Pair(Object one, Object two) {
        this.one = one;
        this.two = two;
    }

    public Object getOne() {
        return one;
    }

    public Object getTwo() {
        return two;
    }
}
