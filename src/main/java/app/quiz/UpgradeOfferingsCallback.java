package app.quiz;

import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

public final class UpgradeOfferingsCallback implements ReceiveOfferingsCallback
{
    public final VCUpgrade upgrade;

    public UpgradeOfferingsCallback(VCUpgrade upgrade)
    {
        this.upgrade = upgrade;
    }

    @Override
    public final void onReceived(Offerings offerings)
    {
        // The && chain stops at the first failed test, so the later calls never run on a missing
        // offering or package. A formatted price of one character or less, such as an empty
        // string, sends all three prices to the fallback.
        if ((offerings.get("default_android") != null)
        && (offerings.get("default_android").getMonthly() != null)
        && (offerings.get("default_android").getAnnual() != null)
        && (offerings.get("default_android").getLifetime() != null)
        && (offerings.get("default_android").getMonthly().getProduct().getPrice().getFormatted().length() > 1)
        && (offerings.get("default_android").getAnnual().getProduct().getPrice().getFormatted().length() > 1)
        && (offerings.get("default_android").getLifetime().getProduct().getPrice().getFormatted().length() > 1))
        {
            upgrade.monthlyPrice.setText(offerings.get("default_android").getMonthly().getProduct().getPrice().getFormatted());
            upgrade.annualPrice.setText(offerings.get("default_android").getAnnual().getProduct().getPrice().getFormatted());
            upgrade.lifetimePrice.setText(offerings.get("default_android").getLifetime().getProduct().getPrice().getFormatted());
        } else
        {
            VCUpgrade.showPricesUnavailable(upgrade);
        }
    }

    @Override
    public final void onError(PurchasesError error)
    {
        VCUpgrade.showPricesUnavailable(upgrade);
    }
}
