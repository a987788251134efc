/*
 * Each source is registered with the mediator. When one source changes, its observer builds a new
 * Values from the new value plus the current getValue() of the other four sources. Emissions
 * happen only while the mediator has active observers, because MediatorLiveData observes its
 * sources only then.
 */
package com.dalrovex.walletmanager.Common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Emits the latest values of five sources together whenever one changes. A source that has not
 * emitted yet gives null.
 */
public class Combined5LiveData<A, B, C, D, E> extends MediatorLiveData<Combined5LiveData.Values<A, B, C, D, E>> {

    /**
     * Passing the same LiveData twice makes addSource throw IllegalArgumentException, since it was
     * already added with a different observer.
     */
    public Combined5LiveData(LiveData<A> first, LiveData<B> second, LiveData<C> third, LiveData<D> fourth, LiveData<E> fifth) {
        // For example, if only the second source has emitted "x", an update of first to 5 emits
        // (5, "x", null, null, null).
        addSource(first, value -> setValue(new Values<>(value, second.getValue(), third.getValue(), fourth.getValue(), fifth.getValue())));
        addSource(second, value -> setValue(new Values<>(first.getValue(), value, third.getValue(), fourth.getValue(), fifth.getValue())));
        addSource(third, value -> setValue(new Values<>(first.getValue(), second.getValue(), value, fourth.getValue(), fifth.getValue())));
        addSource(fourth, value -> setValue(new Values<>(first.getValue(), second.getValue(), third.getValue(), value, fifth.getValue())));
        addSource(fifth, value -> setValue(new Values<>(first.getValue(), second.getValue(), third.getValue(), fourth.getValue(), value)));
    }

    /**
     * The five values of one emission.
     */
    public static class Values<A, B, C, D, E> {
        /**
         * A new Values is built for each emission, so a held instance keeps the values of that
         * emission.
         */
        public final A first;
        public final B second;
        public final C third;
        public final D fourth;
        public final E fifth;

        Values(A first, B second, C third, D fourth, E fifth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
        }
    }
}
