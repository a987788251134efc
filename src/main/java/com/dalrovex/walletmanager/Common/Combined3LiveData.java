package com.dalrovex.walletmanager.Common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Triple;

/**
 * Emits the latest values of three sources as a triple whenever one changes. A source that has
 * not emitted yet gives null.
 */
public class Combined3LiveData<A, B, C> extends MediatorLiveData<Triple<A, B, C>> {

    public Combined3LiveData(LiveData<A> first, LiveData<B> second, LiveData<C> third) {
        addSource(first, value -> setValue(new Triple<>(value, second.getValue(), third.getValue())));
        addSource(second, value -> setValue(new Triple<>(first.getValue(), value, third.getValue())));
        addSource(third, value -> setValue(new Triple<>(first.getValue(), second.getValue(), value)));
    }
}
