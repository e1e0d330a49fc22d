package app.core.shared.common.support.lib;

import com.sydevan.me.ui.home.menu.MenuRepo;

import app.common.PromotionRepository;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;

/** The factories of the view models the coupon screen asks for: the cart's and the promotions'. */
public final class ViewModelFactoryProvider {

    private static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    private ViewModelFactoryProvider() {
    }

    public static ViewModelFactoryProvider getInstance() {
        return INSTANCE;
    }

    public ViewModelFactory getCartFactory() {
        return new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()));
    }

    public ViewModelFactory getPromotionFactory() {
        return new ViewModelFactory(new PromotionRepository(ServiceLocator.getInstance()));
    }
}
