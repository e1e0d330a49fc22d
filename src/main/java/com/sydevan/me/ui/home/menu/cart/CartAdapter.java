/*
 * Turns the cart's state into a RecyclerView list of mixed rows and passes user actions from those
 * rows to a CartActionListener. Each row is an ICartItem whose getItemViewType picks the layout
 * and view holder in onCreateViewHolder. buildCartItems puts the rows in a fixed order and submits
 * them through ListAdapter's diffing. The other edit methods copy the current list, swap one row
 * and submit the copy again. The coupon rows and the explore row carry no data of their own, so
 * they bind from the cartValidation, couponCode, exploreEnabled and exploreRefreshed fields, and
 * those fields must be set before those rows are bound.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.menu.CustomOption;
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartInstructionsViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuFreeCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteMealCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CouponValidationCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.ExploreMenuCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.GoGreenViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.OptionalGoGreenViewHolder;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.cart.CartBilling;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.cartModel.FreeItems;
import com.torlevex.api.model.config.AddInstructionModel;
import com.torlevex.api.model.config.GoGreenConfig;
import com.torlevex.api.model.config.GoGreenOptions;
import com.torlevex.api.model.config.Instructions;

import java.util.ArrayList;
import java.util.List;

import com.sydevan.me.util.AppUtils;
import app.shared.core.common.support.util.CartItemDiffCallback;
import app.common.StringUtils;
import app.shared.core.common.support.util.CompleteMeal;
import app.shared.core.common.support.util.CartBillingViewHolder;
import app.shared.core.common.support.util.MealItem;
import app.common.Logger;
import app.shared.core.common.support.util.LoyaltyPotentialEarningItem;

public class CartAdapter
        extends ListAdapter<ICartItem, RecyclerView.ViewHolder>
        implements CartMenuItemViewHolder.Listener,
        CouponValidationCartViewHolder.Listener,
        ExploreMenuCartViewHolder.Listener,
        ApplyCouponCartViewHolder.Listener,
        CompleteMealCartViewHolder.Listener,
        OptionalGoGreenViewHolder.OptionClickListener,
        CartInstructionsViewHolder.Listener,
        CartBillingViewHolder.Listener,
        GoGreenViewHolder.Listener,
        LoyaltyPotentialEarningWidgetViewHolder.Listener {
    public static String TAG="a";
    /**
     * The coupon check result read by the coupon validation and apply-coupon rows each time they
     * bind, and by bindCategoryClick and bindCategoryText; setCouponValidation sets it together
     * with couponCode.
     */
    public CartValidationResModel cartValidation;
    public String couponCode;
    public float priceScale;
    public CartActionListener listener;
    /**
     * The list last passed to updateCartItems, kept as given; the adapter submits a separate
     * ArrayList holding the same rows.
     */
    public List<ICartItem> cartItems;
    public CompleteMeal completeMeal;
    public boolean exploreEnabled;
    /**
     * A one-shot flag: refreshExploreAt sets it, and the next explore bind passes it to the holder
     * and then clears it.
     */
    public boolean exploreRefreshed=false;
    /**
     * Passed unchanged to every free-item bind; nothing shown here changes it from 0.
     */
    public int freeItemIndex=0;

    /**
     * The diff callback decides which old and new rows count as the same when a list is submitted;
     * the listener receives every action the adapter forwards.
     */
    public CartAdapter(CartItemDiffCallback diffCallback, CartActionListener listener) {
        super(diffCallback);
        this.listener=listener;
    }

    public void setPriceScale(float priceScale) {
        this.priceScale = priceScale;
    }

    /**
     * Submits a new list object that holds exactly the given rows, because the copy of the current
     * list is emptied straight away. A new instance is needed because AsyncListDiffer ignores a
     * submit of the list it already holds.
     */
    public void updateCartItems(List<ICartItem> cartItems) {
        this.cartItems = cartItems;
        List<ICartItem> iCartItems=new ArrayList<>(this.getCurrentList());
        iCartItems.clear();
        iCartItems.addAll(cartItems);
        this.submitList(iCartItems);
    }

    public void replaceInstructions(AddInstructionModel instructionModel) {
        List<ICartItem> iCartItems=new ArrayList<>(getCurrentList());
        int position=-1;
        for(int i=0;i<iCartItems.size();i++){
            int viewtype=iCartItems.get(i).getItemViewType();
            if(viewtype==7){
                position=i;
                break;
            }
        }

        if(position!=-1) {
            iCartItems.remove(position);
            iCartItems.add(position, instructionModel);
        }

        this.submitList(iCartItems);
    }

    public void setCompleteMeal(CompleteMeal completeMeal) {
        this.completeMeal = completeMeal;
    }

    public void setCouponValidation(CartValidationResModel cartValidationResModel, String couponCode) {
            this.cartValidation=cartValidationResModel;
            this.couponCode=couponCode;

    }

    /**
     * Gives the index of the first MealItem in the current list. It returns 0 both when that item
     * sits at index 0 and when there is no MealItem at all.
     */
    public int findFirstMealIndex(){
        List<ICartItem> iCartItems=getCurrentList();
        int position=0;
        for(int i=0;i<iCartItems.size();i++){
            if(iCartItems.get(i) instanceof MealItem){
                position=i;
                break;
            }
        }
        return position;

    }

    /**
     * Most callbacks below go straight to the CartActionListener; the adapter does extra work only
     * where a position must first be turned into a row.
     */
    @Override
    public void onCartChanged() {
         listener.onCartChanged();
    }

    @Override
    public void onCouponDeleted(int position) {

        Logger.log(TAG,"onDeleteCoupon: "+position+"   ");
        listener.onCouponDeleted(position);
    }

    @Override
    public void onCouponRemoved(int position) {
        // Reported to the listener the same way as onCouponDeleted, so the listener cannot tell
        // the two actions apart.
        listener.onCouponDeleted(position);
    }

    @Override
    public void trackEvent(String event) {
        listener.trackEvent(event);

    }

    @Override
    public void onExploreClicked(int position) {
        Logger.log(TAG,"onExploreClick: "+position+"   ");
        listener.onExploreClicked(position);
    }

    @Override
    public void setCheckoutEnabled(boolean checkoutEnabled ){
        listener.setCheckoutEnabled(checkoutEnabled);
    }

    @Override
    public void onProceedToPay() {
        listener.onProceedToPay();
    }

    @Override
    public void onPositionChanged(int position) {
          listener.onPositionChanged(position);
    }

    @Override
    public void onRefresh() {
        // The holder's refresh is reported to the listener as onCartRefreshed.
        listener.onCartRefreshed();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the row object itself, so every value a row can return needs a
        // case in onCreateViewHolder, which throws for any value it does not handle.
        return getCurrentList().get(position).getItemViewType();
    }

    @Override
    public void onCartItemUpdated(int position, int itemCount) {
        // The range check protects getItem, but the cast still requires the position to point at a
        // cart line; any other kind of row fails the cast.
        if(position>-1 && position<getCurrentList().size()){
            CartTable cartTable=(CartTable)getItem(position);
            listener.onCartItemUpdated(position,itemCount,cartTable);
        }
    }

    @Override
    public void onShowDetailsChanged(boolean showDetails) {
        listener.onShowDetailsChanged(showDetails);
    }

    /**
     * Redraws the row one before the index given, so callers pass one past the explore row; with
     * explore at position 4 the call is refreshExploreAt(5). The flag set here is read and cleared
     * on that row's next bind.
     */
    public void refreshExploreAt(int index){
        exploreRefreshed=true;
        notifyItemChanged(index-1);
    }

    @Override
    public void onItemExpanded(int position) {
        listener.onItemExpanded(position);
    }

    @Override
    public void onRefreshRequested() {

        listener.onRefreshRequested();
    }

    /**
     * Finds the first optional go-green row (view type 10) and replaces the option at the option's
     * own position inside that row's option list.
     */
    public void updateOptionalGoGreen(CustomOption customOption){

        List<ICartItem>  iCartItems=new ArrayList<>(getCurrentList());
        for(int i=0;i<iCartItems.size();i++){
            int itemViewType=iCartItems.get(i).getItemViewType();
            if(itemViewType==10 && iCartItems.get(i) instanceof OptionalGoGreenConfig){
                int index=customOption.getPosition();
                List<GoGreenOptions> options=((OptionalGoGreenConfig)iCartItems.get(i)).getGoGreenOptions();
                // An index at or past the end of the option list, or a null list, leaves the
                // options as they are, but the copy is still submitted.
                if(options!=null && index<options.size()) {
                    options.remove(index);
                    options.add(index, customOption.getOption());
                }

                break;
            }
        }

        this.submitList(iCartItems);

    }



    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    /**
     * Decides whether a quantity change goes ahead: customOption-style checks aside, the
     * callback's onSuccess approves the change, and leaving it uncalled holds it.
     */
    @Override
    public void onQuantityChanged(int position, QuantityChange quantityChange, AddToCartView.AddToCartCallback addToCartCallback) {
         if(quantityChange!=null){
             // An increase to a quantity above 0 on a line whose quantity check type is 1 is
             // handed to the listener together with the callback, and the adapter does not call
             // the callback itself. For example, raising a checked line to 3 calls
             // onQuantityUpdated(3, callback). An increase on any other line is approved at once.
             if(quantityChange.getQuantity()>0 && quantityChange.isIncreased()){
                 if(position>-1 && position<getCurrentList().size()) {
                     CartTable cartTable=(CartTable) getItem(position);
                    if(cartTable.getQuantityCheckType()==1){
                        listener.onQuantityUpdated(quantityChange.getQuantity(), addToCartCallback);
                    }else{
                        addToCartCallback.onSuccess();
                    }

                 }

             }else if(quantityChange.getQuantity()>=0 && !quantityChange.isIncreased()){
                 // A decrease to 0 or more is always approved. A null change, an increase to 0 or
                 // below, an increase at an out-of-range position, or a decrease below 0 never
                 // reaches the callback.
                 addToCartCallback.onSuccess();
             }
         }
    }

    @Override
    public void setCouponLoading(boolean b) {
            listener.setCouponLoading(b);
    }

    @Override
    public void onAmountChanged(Amount amount) {
           listener.onAmountChanged(amount);
    }

    @Override
    public void onItemSelected(int position) {
        List<ICartItem>  cartItems=new ArrayList<>(getCurrentList());
        if(cartItems.size()>0){
            cartItems.get(0);
        }
        listener.onItemSelected(position);
    }


    /**
     * Replaces the cart or free item at the given position with a copy whose details are expanded or collapsed.
     */
    @Override
    public void toggleItemDetails(int position) {
        List<ICartItem>  cartItems=new ArrayList<>(getCurrentList());
        List<ICartItem> orderItems=new ArrayList<>();
        if(cartItems.size()>0){
            // The offset is 1 when the first row is the coupon check row (view type 2), because
            // that row sits ahead of the cart lines.
            int positionItem=cartItems.get(0).getItemViewType()==2?1:0;
            // Collects the cart lines (view type 0) and the free-item rows in list order, so their
            // indexes match adapter positions minus the offset.
            for(ICartItem cartItem:cartItems){
                if(cartItem.getItemViewType()==0){
                    orderItems.add((CartTable) cartItem);
                }else if(cartItem instanceof FreeItems){
                    orderItems.add((FreeItems) cartItem);
                }
            }
            if(orderItems.size()>0){
                // Turns the adapter position into an index among the collected rows. With a coupon
                // row at 0 and two lines, position 1 gives index 0 and a free-item row at position
                // 3 gives index 2; without a coupon row, position 0 gives index 0.
                ICartItem item=orderItems.get(position-positionItem);
                if(item instanceof CartTable){
                    CartTable cloneCartTable=null;
                    try{
                        // showDetails is flipped on a clone, so the row object in the old list
                        // keeps its previous value and the old and new lists hold different
                        // objects at this position.
                        cloneCartTable=(CartTable)((CartTable)item).clone();
                        cloneCartTable.setShowDetails(!cloneCartTable.isShowDetails());
                    }catch (CloneNotSupportedException e){

                    }

                    // The replacement goes in at the adapter position, not at the index among
                    // collected rows.
                    cartItems.remove(position);
                    cartItems.add(position,cloneCartTable);
                }else if(item instanceof FreeItems){
                    FreeItems freeItem=(FreeItems)item;
                    // The copy is built from only the first entry of the free-item list, which
                    // must therefore hold at least one entry; its showDetails is set to the
                    // opposite of the old row's value.
                    FreeItems cloneFreeItem=new FreeItems(freeItem.getEnFreeItemDbDtoList().get(0));
                    cloneFreeItem.setShowDetails(!freeItem.isShowDetails());
                    cartItems.remove(position);
                    cartItems.add(position,  (ICartItem)cloneFreeItem);
                }
            }

            // Nothing is submitted when the current list is empty.
            this.submitList(cartItems);
        }

    }

    @Override
    public void onCartItemClicked(int position) {
     // Only cart-line rows open the edit flow; a position that falls on any other kind of row is
     // ignored.
     if(getCurrentList().size()>position && getItem(position) instanceof CartTable) {
         CartTable cartTable=(CartTable)getItem(position);
            listener.onCartItemEdited(cartTable);
     }
    }

    @Override
    public void onDeleteClicked(int position) {
        Logger.log(TAG,"onDeleteClicked: "+position+"   ");

            listener.onDeleteClicked(position);
    }

    @Override
    public void onCartMenuItemClicked(int position) {
        Logger.log(TAG,"onCartMenuItemClicked: "+position+"   ");
        listener.onCartMenuItemClicked(position);
    }



    public CompleteMeal getCompleteMeal(){
        return completeMeal;
    }

    /**
     * Removes entry menuPosition from the meal offer row at position, and removes the whole row
     * once its last entry is gone. It does nothing unless that row has view type 4 and is a
     * CompleteMeal.
     */
    public void removeMealItem(int position,int menuPosition){
        List<ICartItem>  cartItems=new ArrayList<>(getCurrentList());
        if(cartItems.size() > position && cartItems.get(position).getItemViewType() == 4 && cartItems.get(position) instanceof CompleteMeal){
            CompleteMeal cartMeal= (CompleteMeal) cartItems.get(position);
            // The list copy holds the same CompleteMeal object that is changed here, so while
            // entries remain, the row is redrawn explicitly with notifyItemChanged.
            cartMeal.getItems().remove(menuPosition);
           if(cartMeal.getItems().size()==0){
               cartItems.remove(cartItems.get(position));
           }else{
               notifyItemChanged(position);
           }
            submitList(cartItems);
        }
    }

    public void buildCartItems(List<CartTable> pCartTables,
                               CompleteMeal pCompleteMeal,
                               String pCouponCode,
                               CartValidationResModel pValidationResModel,
                               FreeItems freeItems,
                               AddInstructionModel pInstructionModel,
                               GoGreenConfig pGoGreenConfig,
                               OptionalGoGreenConfig optionalGoGreenConfig,
                               boolean exploreEnabled,
                               LoyaltyPotentialEarningResponse loyaltyPotentialEarningResponse) {
        // The cart's rows in order: the coupon check, the lines, the free items, the explore row,
        // the meal offer, the instructions, the go-green rows, the coupon row, the loyalty points
        // and the billing. The coupon and explore rows bind from the adapter's fields.
        this.exploreEnabled = exploreEnabled;
        // These fields are set before submitting, so the coupon rows find the new code and result
        // when they bind. The meal is stored even when it is empty and therefore not added as a
        // row.
        setCompleteMeal(pCompleteMeal);
        setCouponValidation(pValidationResModel, pCouponCode);
        List<ICartItem> items = new ArrayList<>();
        // The coupon check row appears only for a non-empty code; the explore row (1) and the
        // apply-coupon row (3) are always added.
        if (!StringUtils.isEmpty(pCouponCode)) {
            items.add(new AdapterRow(2));
        }
        items.addAll(pCartTables);
        if (freeItems != null) {
            items.add(freeItems);
        }
        items.add(new AdapterRow(1));
        // The meal offer row is added only when the meal has at least one entry.
        if (pCompleteMeal != null && !pCompleteMeal.getItems().isEmpty()) {
            items.add(pCompleteMeal);
        }
        if (pInstructionModel != null) {
            items.add(pInstructionModel);
        }
        if (pGoGreenConfig != null) {
            items.add(pGoGreenConfig);
        }
        if (optionalGoGreenConfig != null) {
            items.add(optionalGoGreenConfig);
        }
        items.add(new AdapterRow(3));
        // For example, with a non-empty code, two lines, a billing value, and null for everything
        // else optional, the rows are [coupon check 2, line, line, explore 1, apply coupon 3,
        // billing].
        if (loyaltyPotentialEarningResponse != null) {
            items.add(new LoyaltyPotentialEarningItem(loyaltyPotentialEarningResponse));
        }
        // The billing row comes from the billing field set outside this method; while that field
        // is null there is no billing row.
        if (billing != null) {
            items.add(billing);
        }
        updateCartItems(items);
    }

    /** The cart's amounts, shown in the billing row the next buildCartItems adds. */
    public CartBilling billing;

    /** A row drawn from the adapter's own fields: explore (1), coupon check (2), apply coupon (3). */
    public static final class AdapterRow implements ICartItem {

        private final int viewType;

        public AdapterRow(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getItemViewType() {
            return viewType;
        }
    }

    @Override
    public void onCurrentListChanged(List<ICartItem> previousList, List<ICartItem> currentList) {
        super.onCurrentListChanged(previousList, currentList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type maps to its own layout and holder. The explore and apply-coupon holders
        // receive exploreEnabled as it stands when they are created. View type 8, or any value
        // without a case, throws IllegalStateException.
        RecyclerView.ViewHolder viewHolder=null;

        switch (viewType){

            case 0:
                View cartView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart,parent,false);
                viewHolder=new CommonMenuCartViewHolder(cartView,this);
                break;
            case 1:
                View exploreView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore,parent,false);
                viewHolder=new ExploreMenuCartViewHolder(exploreView,this,exploreEnabled);
                break;
            case 2:
                View couponValidationView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_validation_info,parent,false);
                viewHolder=new CouponValidationCartViewHolder(couponValidationView,this);
                break;
            case 3:
                View applyCouponView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_coupon,parent,false);
                viewHolder=new ApplyCouponCartViewHolder(applyCouponView,this,exploreEnabled);
                break;
            case 4:
                View completeMealView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complete_meal,parent,false);
                viewHolder=new CompleteMealCartViewHolder(completeMealView,this);
                break;
            case 5:
                View enBillingView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_price,parent,false);
                viewHolder=new CartBillingViewHolder(enBillingView,this);
                break;
            case 6:
                View freeItemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_cart,parent,false);
                viewHolder=new CommonMenuFreeCartViewHolder(freeItemView,this);
                break;
            case 7:
                View cartInstructionsView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructions,parent,false);
                viewHolder=new CartInstructionsViewHolder(cartInstructionsView,this);
                break;
            case 9:
                View goGreenView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_go_green,parent,false);
                viewHolder=new GoGreenViewHolder(goGreenView,this);
                break;

            case 10:
                View optionalGoGreenView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optional_go_green_container,parent,false);
                viewHolder=new OptionalGoGreenViewHolder(optionalGoGreenView,this);
                break;

            case 11:
                Log.d(TAG, "onCreateViewHolder: 1");
                View loyaltyWidgetView=LayoutInflater.from(parent.getContext()).inflate(R.layout.loyalty_cart_potential_points_view,parent,false);
                viewHolder=new LoyaltyPotentialEarningWidgetViewHolder(loyaltyWidgetView,this);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The bind is chosen by the holder's class, not by the view type. The coupon validation,
        // apply-coupon and explore holders bind from the adapter's fields, while every other
        // holder casts the row at the position.
        if(holder instanceof CouponValidationCartViewHolder){
            ((CouponValidationCartViewHolder) holder).bind(couponCode,cartValidation,null);

        }else if(holder instanceof CommonMenuCartViewHolder){
            CartTable cartTable=(CartTable)getItem(position);
            ((CommonMenuCartViewHolder) holder).bind(cartTable,null);
        }else if(holder instanceof CommonMenuFreeCartViewHolder){
            FreeItems freeItems=(FreeItems) getItem(position);
            ((CommonMenuFreeCartViewHolder) holder).bind(false,freeItems,freeItemIndex,null);
        }else if(holder instanceof ApplyCouponCartViewHolder){
            ((ApplyCouponCartViewHolder) holder).bind(couponCode,cartValidation,null);
        }else if(holder instanceof CompleteMealCartViewHolder){
            CompleteMeal cartModel=(CompleteMeal)getItem(position);
            ((CompleteMealCartViewHolder) holder).bind(cartModel,null);
        }else if(holder instanceof  CartBillingViewHolder){
            ((CartBillingViewHolder) holder).bind((CartBilling)getItem(position),null);
        }else if(holder instanceof ExploreMenuCartViewHolder){
            ((ExploreMenuCartViewHolder) holder).bind(exploreRefreshed,exploreEnabled);
            // Clearing the flag after the bind means only the first explore bind after
            // refreshExploreAt sees true.
            exploreRefreshed=false;
        }else if(holder instanceof CartInstructionsViewHolder){
            ((CartInstructionsViewHolder) holder).bind((AddInstructionModel)getItem(position),null);
        }else if(holder instanceof OptionalGoGreenViewHolder){
            OptionalGoGreenConfig config=(OptionalGoGreenConfig)getItem(position);
            ((OptionalGoGreenViewHolder) holder).bindConfig(config);
        }else if(holder instanceof LoyaltyPotentialEarningWidgetViewHolder){
            LoyaltyPotentialEarningItem config=(LoyaltyPotentialEarningItem)getItem(position);
            ((LoyaltyPotentialEarningWidgetViewHolder) holder).bind(config);
        }
}

    /**
     * RecyclerView calls this overload for each bind. The base version would forward to the
     * two-argument method, but this override does not call it, so any change to binding has to be
     * made here too. It differs only in passing the payloads to the cart-line and billing holders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        if(holder instanceof CouponValidationCartViewHolder){
            ((CouponValidationCartViewHolder) holder).bind(couponCode,cartValidation,null);

        }else if(holder instanceof CommonMenuCartViewHolder){
            CartTable cartTable=(CartTable)getItem(position);
            ((CommonMenuCartViewHolder) holder).bind(cartTable,payloads);
        }else if(holder instanceof CommonMenuFreeCartViewHolder){
            FreeItems freeItems=(FreeItems) getItem(position);
            ((CommonMenuFreeCartViewHolder) holder).bind(false,freeItems,freeItemIndex,null);
        }else if(holder instanceof ApplyCouponCartViewHolder){
            ((ApplyCouponCartViewHolder) holder).bind(couponCode,cartValidation,null);
        }else if(holder instanceof CompleteMealCartViewHolder){
            CompleteMeal cartModel=(CompleteMeal)getItem(position);
            ((CompleteMealCartViewHolder) holder).bind(cartModel,null);
        }else if(holder instanceof  CartBillingViewHolder){
            ((CartBillingViewHolder) holder).bind((CartBilling)getItem(position),payloads);
        }else if(holder instanceof ExploreMenuCartViewHolder){
            ((ExploreMenuCartViewHolder) holder).bind(exploreRefreshed,exploreEnabled);
            // Cleared here for the same reason as in the two-argument bind.
            exploreRefreshed=false;
        }else if(holder instanceof CartInstructionsViewHolder){
            ((CartInstructionsViewHolder) holder).bind((AddInstructionModel)getItem(position),null);
        }else if(holder instanceof OptionalGoGreenViewHolder){
            OptionalGoGreenConfig config=(OptionalGoGreenConfig)getItem(position);
            ((OptionalGoGreenViewHolder) holder).bindConfig(config);
        }else if(holder instanceof LoyaltyPotentialEarningWidgetViewHolder){
            LoyaltyPotentialEarningItem config=(LoyaltyPotentialEarningItem)getItem(position);
            ((LoyaltyPotentialEarningWidgetViewHolder) holder).bind(config);
        }
    }

    @Override
    public void onInstructionsChanged(Instructions instructions) {
         listener.onInstructionsChanged(instructions);
    }

    @Override
    public void onInstructionsSaved(Instructions instructions) {
        listener.onInstructionsSaved(instructions);
    }

    @Override
    public void onInstructionsEdit(int position) {
        // The row at the position is cast to the instructions model, so the position must point at
        // the instructions row. While that row is in its initial view, only an event is tracked;
        // otherwise the listener opens editing.
        List<ICartItem>  cartItems=new ArrayList<>(getCurrentList());
        if(cartItems.size()>0){
            AddInstructionModel instructionModel= (AddInstructionModel) cartItems.get(position);
            if(instructionModel.isInitialView()) {
                listener.trackEvent("ClickChange");
            }else{
                listener.onInstructionsEditClicked();
            }

        }

    }

    @Override
    public void removeInstructions() {

        // The adapter does not change its list here. It only reports to the listener the index of
        // the first instructions row, as found by indexOf, which returns the first row equal to
        // it.
        List<ICartItem>  cartItems=new ArrayList<>(getCurrentList());
        for(ICartItem iCartItem:cartItems){
            if(iCartItem.getItemViewType()==7){
                listener.removeInstructionsAt(cartItems.indexOf(iCartItem));
                break;
            }
        }

    }

    @Override
    public void onOptionClicked(int position, GoGreenOptions option) {
        // The position from the holder is not passed on; only the chosen option reaches the
        // listener.
        listener.onGoGreenOptionsChanged(option);
    }

    @Override
    public void onApplyClicked(int position) {
        Logger.log(TAG,"onApplyCliked: "+position+"   ");
        listener.onApplyClicked(position);
    }

    @Override
    public void onCouponCodeEntered(String enterredCode) {
       listener.onCouponCodeEntered(enterredCode);
    }

    @Override
    public void bindCategoryClick (View view, View layoutView) {
        // The view is made visible only when there is a layout and the coupon result has category
        // text, and it is never hidden here. The click listener is attached in every case.
        if(layoutView!=null && cartValidation!=null && !StringUtils.isEmpty(cartValidation.getCategoryText())){
            view.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(view1 -> bindCategoryText(layoutView,view1));
    }

    public final void bindCategoryText(View layoutView,View view) {
        // The category text is read from cartValidation at tap time, so the tooltip shows the
        // latest coupon result anchored at the layout view.
        AppUtils.showTooltip(layoutView,cartValidation.getCategoryText());

    }
    public interface CartActionListener{
        /**
         * When a checked quantity increase arrives here, the adapter has not called the callback,
         * so the change goes ahead only once the callback is called.
         */
        void onQuantityUpdated(int quantity,AddToCartView.AddToCartCallback addToCartCallback);
        void onExploreClicked(int position);
        void onProceedToPay();
        void onAmountChanged(Amount amount);
        void onShowDetailsChanged(boolean showDetails);
        void onRefreshRequested();
        void onItemSelected(int position);
        void onCartRefreshed();
        /**
         * Despite the parameter name, the adapter passes the row's position as the first argument.
         */
        void onCartItemUpdated(int getCartItemId,int itemCount, CartTable cartItem);
        void setCheckoutEnabled(boolean checkoutEnabled);
        void onApplyClicked(int position);
        void onCouponCodeEntered(String couponCode);
        void setCouponLoading(boolean status);
        void removeInstructionsAt(int position);
        void onItemExpanded(int position);
        void trackEvent(String event);
        /**
         * Receives the row position from both onCouponDeleted and onCouponRemoved.
         */
        void onCouponDeleted(int couponListPosition);
        void onCartItemEdited(CartTable cartTable);
        void onDeleteClicked(int position);
        void onCartMenuItemClicked(int position);
        void onPositionChanged(int position);
        void onInstructionsChanged(Instructions instructions);
        void onInstructionsSaved(Instructions instructions);
        void onInstructionsEditClicked();
        void onGoGreenOptionsChanged(GoGreenOptions goGreenOptions);
        void onCartChanged();
        void onItemCountChanged(int position,int count);
        void termsConditionClicked();

    }


    @Override
    public void onEmptyCartClicked() {
        // Tapping the empty-cart action only tracks an event; the cart itself is not changed here.
        listener.trackEvent("ClickEmpty");
    }


    @Override
    public void onItemCountChanged(int position, int count) {
         listener.onItemCountChanged(position,count);
    }
}
