package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes a SearchViewModel for one search type (the search tabs pass theirs; 3 searches every
 * type).
 */
public class ModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final int type;

    public ModelFactory(Application application, int type) {
        this.application = application;
        this.type = type;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application, type);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
