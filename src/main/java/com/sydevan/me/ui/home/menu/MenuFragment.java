package com.sydevan.me.ui.home.menu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.search.TagDto;

import java.util.ArrayList;
import java.util.List;

import app.common.BaseFragment;
import app.common.CartSession;
import app.common.HomeWidgetItem;
import app.common.MenuItemPrice;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.common.ViewModelFactory;

/**
 * The menu over the home (its full-screen container), which the home's category links and search
 * open: the menu's categories and tags, the products of the category picked (with the tag picked,
 * when one is) priced for the store and order type ordered for, the cart's coupon's word on the
 * category (the promo discount banner), and the menu's products found by name, or the empty state.
 * A product opens its screen. The category and tag picked are the menu's filters (the session's).
 */
public class MenuFragment extends BaseFragment {

    public MenuViewModel viewModel;
    private final CartSession filters = ServiceLocator.getInstance().getMenuManager();
    private List<HomeWidgetItem> categoryProducts = new ArrayList<>();
    private List<MenuItemPrice> menu = new ArrayList<>();
    private final ProductAdapter adapter = new ProductAdapter();
    private LinearLayout llCategories;
    private LinearLayout llTags;
    private TextView tvBanner;
    private TextView tvEmpty;
    private EditText etSearch;

    /** The menu at the category (0: the one picked last, or the first), or its search. */
    public static MenuFragment newInstance(int categoryId, boolean search) {
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        args.putBoolean("search", search);
        MenuFragment menu = new MenuFragment();
        menu.setArguments(args);
        return menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llCategories = view.findViewById(R.id.ll_menu_categories);
        llTags = view.findViewById(R.id.ll_menu_tags);
        tvBanner = view.findViewById(R.id.tv_promo_banner);
        tvEmpty = view.findViewById(R.id.tv_menu_empty);
        etSearch = view.findViewById(R.id.et_menu_search);
        RecyclerView rvProducts = view.findViewById(R.id.rv_menu_products);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setAdapter(adapter);
        view.findViewById(R.id.iv_menu_back).setOnClickListener(v -> onBackPress());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showProducts();
            }
        });
        if (requireArguments().getBoolean("search")) {
            etSearch.requestFocus();
        }

        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        viewModel.getDiscountMessageEvent().observe(getViewLifecycleOwner(), event -> {
            tvBanner.setVisibility(event.peekContent() == null ? View.GONE : View.VISIBLE);
            tvBanner.setText(event.peekContent() == null ? null : event.peekContent().first);
        });
        viewModel.getMenu().observe(getViewLifecycleOwner(), items -> {
            menu = items == null ? new ArrayList<>() : items;
            showProducts();
        });
        viewModel.loadCategoryAndTags().observe(getViewLifecycleOwner(), this::showCategoriesAndTags);
    }

    /**
     * The categories and tags as chips; every category's products are loaded (and kept), so the search finds them,
     * while the store's prices are known (the home drops them when it refreshes the store's menu; the shown
     * category asks for them).
     */
    private void showCategoriesAndTags(CategoryAndTagModel model) {
        llCategories.removeAllViews();
        llTags.removeAllViews();
        int asked = requireArguments().getInt("category_id");
        Integer shown = asked != 0 ? Integer.valueOf(asked) : filters.getCategoryFilter();
        for (CategoryModel category : model.getCategoryModels()) {
            llCategories.addView(chip(llCategories, category.getName(), v -> showCategory(category.getId())));
            shown = shown == null ? Integer.valueOf(category.getId()) : shown;
            if (PrefManager.getInstance().getPriceConfig() != null) {
                viewModel.prefetchCategoryPrices(category.getId());
            }
        }
        if (model.getTags() != null) {
            for (TagDto tag : model.getTags()) {
                llTags.addView(chip(llTags, tag.getTagName().getLocalizedName(PrefManager.getInstance().getLocaleString()), v -> pickTag(tag.getTagId())));
            }
        }
        if (shown != null) {
            showCategory(shown);
        }
    }

    private CheckedTextView chip(LinearLayout row, String label, View.OnClickListener click) {
        CheckedTextView chip = (CheckedTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_go_green_option, row, false);
        chip.setText(label);
        chip.setOnClickListener(click);
        return chip;
    }

    /** The category's products, priced, and the coupon's word on it. */
    private void showCategory(int categoryId) {
        filters.setCategoryFilter(categoryId);
        viewModel.getCategoryEvent(categoryId, categoryId, 0).observe(getViewLifecycleOwner(), event -> {
            CategoryModel category = event.peekContent();
            categoryProducts = category == null || category.getProductUiDto() == null ? new ArrayList<>() : category.getProductUiDto();
            showProducts();
        });
        viewModel.loadPromoDiscount(categoryId);
    }

    /** A tag picked again is let go. */
    private void pickTag(int tagId) {
        filters.setTagFilter(Integer.valueOf(tagId).equals(filters.getTagFilter()) ? null : tagId);
        showProducts();
    }

    /** The menu's products named like the search text, or else the category's (with the tag); none shows the empty state. */
    private void showProducts() {
        String search = StringUtils.trimText(etSearch.getText());
        List<ProductDbDto> products = new ArrayList<>();
        if (!StringUtils.isEmpty(search)) {
            for (MenuItemPrice item : menu) {
                String name = item.getProduct().getName();
                if (item.getProduct().getMenuKey() != null && name != null && name.toLowerCase().contains(search.toLowerCase())
                        && !products.contains(item.getProduct())) {
                    products.add(item.getProduct());
                }
            }
        } else {
            for (HomeWidgetItem item : categoryProducts) {
                Integer tag = filters.getTagFilter();
                if (tag == null || (item.getProduct().getTagsId() != null && item.getProduct().getTagsId().contains(tag))) {
                    products.add(item.getProduct());
                }
            }
        }
        adapter.show(products);
        tvEmpty.setText(StringUtils.isEmpty(search) ? getString(R.string.menu_nothing_here) : getString(R.string.menu_no_match, search));
        tvEmpty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The products (name and price; a tap opens the product's screen) and sub-categories (a tap shows them). */
    private final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ProductDbDto> products = new ArrayList<>();

        void show(List<ProductDbDto> products) {
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false);
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProductDbDto product = products.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_product_name)).setText(product.getName());
            TextView price = holder.itemView.findViewById(R.id.tv_product_price);
            price.setText(StringUtils.formatPrice(product.getFinalPrice()));
            boolean subCategory = product.getMenuKey() == null;
            price.setVisibility(subCategory ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (subCategory) {
                    showCategory(product.getId());
                } else {
                    ((HomeFragment.Host) requireActivity()).openCategoryProduct(product.getCatId(), product.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
