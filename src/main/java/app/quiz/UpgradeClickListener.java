package app.quiz;

import android.content.Intent;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCPrivacy;
import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class UpgradeClickListener implements View.OnClickListener
{
    public final int action;
    public final VCUpgrade upgrade;

    public UpgradeClickListener(VCUpgrade upgrade, int action)
    {
        this.action = action;
        this.upgrade = upgrade;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
            upgrade.infoDialog.close();
            VCUpgrade.closeUpgrade(upgrade);
            upgrade.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
            break;
        case 1:
            upgrade.infoDialog.close();
            break;
        case 2:
            upgrade.onBackPressed();
            break;
        // 3..5: buy the monthly, annual or lifetime package of the current offering
        case 3:
            // Offerings are requested afresh on each tap.
            Purchases.getSharedInstance().getOfferings(new UpgradeOfferingsListener(upgrade, 0));
            break;
        case 4:
            Purchases.getSharedInstance().getOfferings(new UpgradeOfferingsListener(upgrade, 1));
            break;
        case 5:
            Purchases.getSharedInstance().getOfferings(new UpgradeOfferingsListener(upgrade, 2));
            break;
        case 6:
            Purchases.getSharedInstance().restorePurchases(new CustomerInfoCallback(upgrade, 7));
            break;
        default:
            // The privacy screen slides in from the right, the reverse of the left slide used when
            // leaving in code 0.
            upgrade.startActivity(new Intent(upgrade, VCPrivacy.class));
            upgrade.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
            break;
        }
    }
}
