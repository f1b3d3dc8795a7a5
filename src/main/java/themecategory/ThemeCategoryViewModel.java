package themecategory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;

import java.util.List;

/** A theme list and whether it is loading; set by whoever loads the category. */
public final class ThemeCategoryViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<List<Item>> items = new MutableLiveData<>();
}
