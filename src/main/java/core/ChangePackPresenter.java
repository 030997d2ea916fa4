package core;

import java.lang.ref.WeakReference;

import o.OptionalValue;

/**
 * The change-pack screen's start: at the root page the pack types show (once the screen has
 * loaded its analytics); with a pack to preselect, that pack opens straight away.
 */
public class ChangePackPresenter extends Presenter<BaseView> {
    /** The pack chosen so far and the line's packs it was chosen from. */
    public static final class PackSelection {
        public ProductGroup productGroup;
    }

    public OptionalValue<String> categoryId = OptionalValue.absent();
    public boolean isRootPage;
    public OptionalValue<String> productId = OptionalValue.absent();
    public final PackSelection packSelection = new PackSelection();
    public WeakReference<ChangePackView> viewReference = new WeakReference<>(null);

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        viewReference = new WeakReference<>((ChangePackView) view);
    }

    public void load() {
        ChangePackView view = viewReference.get();
        if (view == null) {
            return;
        }
        view.trackAnalytics();
        if (productId.isPresent()) {
            SelectedPackData pack = new SelectedPackData();
            pack.packId = productId.get();
            if (packSelection.productGroup != null) {
                for (o.removeValuesForKey known : packSelection.productGroup.packs) {
                    if (productId.get().equals(known.id)) {
                        pack.packName = known.getViewModelStore;
                        pack.isActive = known.current;
                    }
                }
            }
            view.showPackScreen(pack, true, null);
        } else {
            view.showPackTypeIndex();
        }
    }
}
