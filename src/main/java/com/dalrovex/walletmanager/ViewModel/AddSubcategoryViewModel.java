package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds no state or behaviour beyond the AndroidViewModel base.
 */
public class AddSubcategoryViewModel extends AndroidViewModel {

    public AddSubcategoryViewModel(@NonNull Application application) {
        super(application);
    }


}
