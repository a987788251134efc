package com.dalrovex.walletmanager.Common;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Emits the latest values of two sources as a pair whenever either changes. A source that has
 * not emitted yet gives null.
 */
public class CombinedLiveData<A, B> extends MediatorLiveData<Pair<A, B>> {

    public CombinedLiveData(LiveData<A> first, LiveData<B> second) {
        addSource(first, value -> setValue(new Pair<>(value, second.getValue())));
        addSource(second, value -> setValue(new Pair<>(first.getValue(), value)));
    }
}
