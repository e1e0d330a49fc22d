/*
 * Exercises MenuViewModel end to end: categories and tags, prices per store and order type, search
 * over the cart, cart totals and quantity changes, the 99-item limit, limited-time-deal limits and
 * the purge of an old cart. Setup starts a local back end, waits for the splash activity to store
 * the config, saves a delivery address through HomeRepository and loads the menu and price
 * configs. Only then does it create the view model over a MenuRepo. Results arrive asynchronously,
 * so assertions read live data through valueOf or poll the cart with Waits.until.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * The menu and cart through MenuViewModel as the menu screens build it (over a MenuRepo of the
 * service hub), after the start loaded the config and home loaded the menu config.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuViewModelTest {

    private StandInServer server;
    private SplashActivity splash;
    private HomeRepository home;
    private MenuViewModel viewModel;

    @Before
    public void startWithTheMenuLoaded() throws Exception {
        server = StandInServer.start(0);
        PrefManager.getInstance().setBaseUrl(server.baseUrl());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> PrefManager.getInstance().getConfig() != null, 5000);
        home = new HomeRepository(ServiceLocator.getInstance());
        // An empty delivery address sets the place orders go to before the first menu load, so the
        // configs fetched next are the delivery ones.
        home.saveDeliveryAddress(new Address());
        loadMenu();
        viewModel = new ViewModelProvider(splash, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
    }

    @After
    public void stopBackEnd() {
        server.close();
    }

    /** As home does when the place ordered for changes: the configs are loaded again. */
    private void loadMenu() {
        home.refreshMenuConfig();
        new ViewModelProvider(splash, new ViewModelFactory(home)).get(HomeViewModel.class).refreshMenu();
        // Polls for up to five seconds until both the menu and the price config are in the
        // preferences; tests that change the place call loadMenu again so that prices follow the
        // new place.
        Waits.until(() -> PrefManager.getInstance().getMenuConfig() != null && PrefManager.getInstance().getPriceConfig() != null, 5000);
    }

    private static <T> T valueOf(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        // The observer is never removed and keeps setting the reference, but the helper returns as
        // soon as the first non-null value is seen.
        liveData.observeForever(value::set);
        Waits.until(() -> value.get() != null, 5000);
        return value.get();
    }

    private ProductDbDto product(int categoryId, int productId) {
        return valueOf(viewModel.loadProductEvent(categoryId, productId)).peekContent();
    }

    private List<CartTable> cartOnceItHas(int lines) {
        // Polling for an exact line count makes sure an add or clear has been written before the
        // test reads the rows.
        Waits.until(() -> viewModel.getCartTables() != null && viewModel.getCartTables().size() == lines, 5000);
        return viewModel.getCartTables();
    }

    @Test
    public void theMenuListsItsVisibleTopCategoriesWithTheFavouritesAndItsTagsInOrder() {
        CategoryAndTagModel model = valueOf(viewModel.loadCategoryAndTags());

        List<Integer> ids = new ArrayList<>();
        for (CategoryModel category : model.getCategoryModels()) {
            ids.add(category.getId());
        }
        // Five models come back here, yet viewModel.categories holds four (checked below), so the
        // two lists differ by one entry.
        assertEquals(List.of(1, 2, 4, 100, 101), ids);
        // The second model (id 2) reports one product.
        assertEquals(Integer.valueOf(1), model.getCategoryModels().get(1).getProductCount());
        assertEquals("Burgers", model.getCategoryModels().get(0).getName());
        assertEquals(1, model.getTags().get(0).getTagId());
        assertEquals(4, viewModel.categories.size());
    }

    @Test
    public void aCategoryIsPricedForTheStoreAndOrderType() {
        // Saving store 101 as the pickup place and reloading fetches configs for that store; its
        // first product costs 2.0 there, against 2.5 for delivery.
        Store store = new Gson().fromJson("{\"storeId\": 101, \"name_en\": \"Salmiya\"}", Store.class);
        home.savePickupAddress(store);
        loadMenu();
        List<HomeWidgetItem> pickup = valueOf(viewModel.getCategoryEvent(1, 1, 0)).peekContent().getProductUiDto();
        assertEquals(2, pickup.size());
        assertEquals(2.0f, pickup.get(0).getProduct().getFinalPrice(), 0.001f);
        assertEquals(3.25f, pickup.get(1).getProduct().getFinalPrice(), 0.001f);
        // Category 4 yields an empty product list at this store.
        assertTrue("the store does not sell the deal", valueOf(viewModel.getCategoryEvent(4, 4, 0)).peekContent().getProductUiDto().isEmpty());

        // Switching back to a delivery address and reloading restores the delivery price of 2.5
        // for the first product.
        home.saveDeliveryAddress(new Address());
        loadMenu();
        List<HomeWidgetItem> delivery = valueOf(viewModel.getCategoryEvent(1, 1, 0)).peekContent().getProductUiDto();
        assertEquals(2.5f, delivery.get(0).getProduct().getFinalPrice(), 0.001f);
    }

    @Test
    public void theSearchFindsTheCartsProductsPricedAndNothingForAProductOffTheMenu() {
        // The burger is added once; the search then finds it by name, priced for delivery at 2.5.
        viewModel.addProductToCart(product(1, 11));
        cartOnceItHas(1);
        SearchResponse found = valueOf(viewModel.getSearchResults()).peekContent();
        assertEquals("Classic Burger", found.getmProductUiDtos().get(0).getProduct().getName());
        assertEquals(2.5f, found.getmProductUiDtos().get(0).getProduct().getFinalPrice(), 0.001f);

        viewModel.clearCart(false);
        // Product 77 is built from JSON and belongs to no loaded menu; once it is in the cart, the
        // search result's content is null rather than an empty response.
        ProductDbDto gone = new Gson().fromJson("{\"id\": 77, \"sku\": 9077, \"menuKey\": \"gone\"}", ProductDbDto.class);
        viewModel.addProductToCart(gone);
        // Waiting for sku 9077 specifically keeps a line left over from before the clear from
        // satisfying the wait.
        Waits.until(() -> viewModel.getCartTables() != null && viewModel.getCartTables().size() == 1
                && viewModel.getCartTables().get(0).getSku() == 9077, 5000);
        assertNull(valueOf(viewModel.getSearchResults()).peekContent());
    }

    private static boolean lastIs(List<Float> values, float expected) {
        // Only the latest subtotal counts, compared within 0.001 to absorb float rounding; an
        // empty list never matches.
        Float last = values.isEmpty() ? null : values.get(values.size() - 1);
        return last != null && Math.abs(last - expected) < 0.001f;
    }

    @Test
    public void theCartAddsChangesAndRemovesLinesAndKeepsItsTotals() {
        List<Float> subtotals = new ArrayList<>();
        // Subtotals are collected in a list because the subtotal comes from its own query and may
        // emit several times; the other values keep only their latest.
        viewModel.getSubtotalEvent().observeForever(event -> subtotals.add(event.peekContent()));
        AtomicReference<Float> total = new AtomicReference<>();
        viewModel.getTotalEvent().observeForever(event -> total.set(event.peekContent()));
        AtomicReference<Integer> lines = new AtomicReference<>();
        viewModel.getCartCountEvent().observeForever(event -> lines.set(event.peekContent()));
        AtomicReference<Integer> quantity = new AtomicReference<>();
        viewModel.getCartQuantityEvent().observeForever(event -> quantity.set(event.peekContent()));

        ProductDbDto classic = product(1, 11);
        viewModel.addProductToCart(classic);
        viewModel.addProductToCart(classic);
        ProductDbDto fries = product(2, 21);
        CustomizationDetail threeFries = new CustomizationDetail();
        threeFries.setQuantity(3);
        // The fries go in as one line with quantity 3, through a CustomizationDetail rather than
        // three separate adds.
        viewModel.addCartItem(fries, threeFries, new ArrayList<>(), null, null, 0);
        HashMap<Integer, ProductLinks> cheese = new HashMap<>();
        ProductLinks chosen = new Gson().fromJson("{\"id\": 101, \"selected\": 1, \"selectionQty\": 1}", ProductLinks.class);
        cheese.put(101, chosen);
        // A burger with cheese link 101 selected becomes a separate line priced 2.75, apart from
        // the plain burger line.
        viewModel.addCustomizedItemToCart(0, 0, new QuantityChange(1, true), product(1, 11), null, null, cheese, null);
        // the subtotal (a query of its own) may come after the counts
        Waits.until(() -> Integer.valueOf(3).equals(lines.get()) && Integer.valueOf(6).equals(quantity.get())
                && lastIs(subtotals, 2 * 2.5f + 3 * 1.0f + 2.75f), 5000);
        // Worked totals: 3 lines (plain burger ×2, fries ×3, cheese burger ×1), quantity 2 + 3 + 1
        // = 6, subtotal 2 × 2.5 + 3 × 1.0 + 2.75 = 10.75; the total equals that subtotal here.
        assertEquals(subtotals.get(subtotals.size() - 1), total.get());

        CartTable friesLine = null;
        for (CartTable row : viewModel.getCartTables()) {
            friesLine = row.getProductId() == 21 ? row : friesLine;
        }
        // After this change the total quantity falls from 6 to 4, which leaves the fries line at
        // 1.
        viewModel.updateCartItemQuantity(1, 0, new QuantityChange(1, false), fries, null, friesLine, null, null);
        Waits.until(() -> Integer.valueOf(4).equals(quantity.get()), 5000);
        // A QuantityChange of 0 removes the fries line: 2 lines, quantity 2 + 1 = 3, subtotal 2 ×
        // 2.5 + 2.75 = 7.75.
        viewModel.updateCartItemQuantity(0, 0, new QuantityChange(0, false), fries, null, null, null, null);
        Waits.until(() -> Integer.valueOf(2).equals(lines.get()) && Integer.valueOf(3).equals(quantity.get())
                && lastIs(subtotals, 2 * 2.5f + 2.75f), 5000);
        // Once every update has finished, AddToCartView's static flag reports no add in progress.
        assertFalse(AddToCartView.isAddInProgress);
    }

    @Test
    public void aProductReachesTheItemLimitAt99() {
        ProductDbDto fries = product(2, 21);
        viewModel.addProductToCart(fries);
        CartTable line = cartOnceItHas(1).get(0);
        // The one fries unit becomes 98 according to the wait below, which is still under the
        // limit.
        viewModel.updateCartItemQuantity(1, 0, new QuantityChange(98, true), fries, null, line, null, null);
        Waits.until(() -> viewModel.getCartTables().get(0).getQuantity() == 98, 5000);
        assertFalse(viewModel.isItemLimitReached(fries, viewModel.getCartTables()));

        viewModel.addProductToCart(fries);
        // One more add brings the line to 99, the quantity at which isItemLimitReached turns true.
        Waits.until(() -> viewModel.getCartTables().get(0).getQuantity() == 99, 5000);
        assertTrue(viewModel.isItemLimitReached(fries, viewModel.getCartTables()));
    }

    /** What a limit check answered: "ok", or the limit, its message and placeholder. */
    private String check(int quantity) {
        // Returns null if neither callback has run by the time checkLtoLimits returns.
        AtomicReference<String> answer = new AtomicReference<>();
        viewModel.checkLtoLimits(quantity, new AddToCartView.LimitCallback() {
            @Override
            public void onSuccess() {
                answer.set("ok");
            }

            @Override
            public void onLimitExceeded(int limit, String message, String placeholder) {
                // Putting the limit in place of the placeholder produces the full sentence, e.g.
                // "2 You can add at most 2 of this deal".
                answer.set(limit + " " + message.replace(placeholder, String.valueOf(limit)));
            }
        });
        return answer.get();
    }

    @Test
    public void limitedTimeDealsAreRefusedPastTheItemAndCartLimitsOfTheCountry() {
        // A request for 3 is refused with limit 2, while 2 is accepted.
        assertEquals("2 You can add at most 2 of this deal", check(3));
        assertEquals("ok", check(2));

        // A deal flagged limited_offer 1, added with quantity 3, fills the cart's limit of 3, so
        // even one more unit is refused with the cart-level message.
        ProductDbDto deal = new Gson().fromJson("{\"id\": 41, \"sku\": 5041, \"menuKey\": \"meal-deal\", \"limited_offer\": 1, \"finalPrice\": 2.0}", ProductDbDto.class);
        CustomizationDetail three = new CustomizationDetail();
        three.setQuantity(3);
        viewModel.addCartItem(deal, three, new ArrayList<>(), null, null, 0);
        // The test waits for both the cart rows and the menu manager's cart live data, so that the
        // limit check sees the deal.
        Waits.until(() -> viewModel.getCartTables() != null && !viewModel.getCartTables().isEmpty()
                && viewModel.menuManager.getCartLiveData().getValue() != null && !viewModel.menuManager.getCartLiveData().getValue().isEmpty(), 5000);
        assertEquals("3 Your cart can hold at most 3 limited-time deals", check(1));
    }

    @Test
    public void aCartOlderThanADayIsPurgedWhereTheConfigSaysSo() {
        viewModel.addProductToCart(product(2, 21));
        cartOnceItHas(1);
        Waits.until(() -> viewModel.menuManager.getCartLiveData().getValue() != null && !viewModel.menuManager.getCartLiveData().getValue().isEmpty(), 5000);
        String review = splash.getString(com.kwt.hardeesburger.fastfood.R.string.review_your_cart);
        // Adding to the cart sets the review-your-cart popup message; a cart this new survives
        // clearCartIfExpired.
        assertEquals(review, viewModel.getPopupMessageEvent().getValue().peekContent());
        viewModel.menuManager.clearCartIfExpired();
        // The short settle gives any purge time to run before the test checks that the line is
        // still there.
        Waits.settle(300);
        assertEquals(1, viewModel.getCartTables().size());

        // 25 × 3,600,000 ms puts the last update 25 hours back, more than a day, and the popup
        // message switches to the cart-not-exist text.
        PrefManager.getInstance().setCartUpdatedAt(System.currentTimeMillis() - 25 * 3_600_000L);
        assertEquals(splash.getString(com.kwt.hardeesburger.fastfood.R.string.your_cart_not_exist), viewModel.getPopupMessageEvent().getValue().peekContent());
        CountryPrefManager.Companion.getInstance().saveSelectedCountry("QAT");
        viewModel.menuManager.clearCartIfExpired();
        Waits.settle(300);
        // With QAT selected, the old cart keeps its line.
        assertEquals("no purge in a country that has it off", 1, viewModel.getCartTables().size());

        CountryPrefManager.Companion.getInstance().saveSelectedCountry("KWT");
        viewModel.menuManager.clearCartIfExpired();
        // With KWT selected again, the same old cart is purged down to zero lines.
        cartOnceItHas(0);
    }
}
