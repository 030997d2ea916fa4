package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** The drawer's menu items, as the home screen sets them. */
public class DrawerViewModel extends ViewModel {
    public final MutableLiveData<List<MenuItemType>> menuItems = new MutableLiveData<>(new ArrayList<>());
}
