package app.core.common.shared.support.util;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;

import app.common.shared.core.support.util.DialogHelper;

/** The home screen's dialogs: 0 the failure dialog, 1 the side menu's country dialog. */
public class DialogCallback implements DialogHelper.ButtonClickListener, DialogHelper.CountrySelectionListener {

    private final HardeesHomeFragment fragment;
    private final int index;

    public DialogCallback(HardeesHomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    /** The failure was read: the address check that raised it is over. */
    @Override
    public void onPositiveBtnClick() {
        fragment.isAddressSelected = false;
    }

    @Override
    public void onNegativeBtnClick() {
        fragment.isAddressSelected = false;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation country) {
        fragment.homeViewModel.changeCountryDoneClickedFirebaseEvent(fragment.homeViewModel.getDefaultCountry(),
                country.getCountry(), "ChangeCountryDialogOnHome", "SideMenu", index == 1);
        HardeesHomeFragment.onCountrySelected(fragment, country);
    }
}
