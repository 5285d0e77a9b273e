/*
 * Holds one plan offered for purchase: an internal code, the store product id, a display title,
 * subtitle and price, the ProductDetails object from the Play Billing library, and an optional
 * offer token. Each field is set once by the constructor, which rejects null for every argument
 * except offerToken. BillingUiState keeps a list of these and matches its activePlanCode against
 * code to find a title.
 */
package us.obdalix.hy2droid.billing;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PlanItem {
    public final String code;
    public final ProductDetails productDetails;
    public final String productId;
    /**
     * The only field allowed to be null; hashCode counts a null token as 0.
     */
    public final String offerToken;
    public final String price;
    public final String subtitle;
    public final String title;

    /**
     * The parameter order differs from the field order: productDetails comes after price and
     * before offerToken, so check positions when calling.
     */
    public PlanItem(String code, String productId, String title, String subtitle, String price, ProductDetails productDetails, String offerToken) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.code = code;
        this.productId = productId;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }

    /**
     * productId has no getter; callers read the public field.
     */
    public final String getCode() {
        return code;
    }

    public final String getOfferToken() {
        return offerToken;
    }

    public final String getPrice() {
        return price;
    }

    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanItem)) {
            return false;
        }
        PlanItem googlePlayPlanUi = (PlanItem) obj;
        // All seven fields take part, including productDetails, which is compared by its own
        // equals, and the nullable offerToken, through the null-safe areEqual.
        return Intrinsics.areEqual(code, googlePlayPlanUi.code)
                && Intrinsics.areEqual(productId, googlePlayPlanUi.productId)
                && Intrinsics.areEqual(title, googlePlayPlanUi.title)
                && Intrinsics.areEqual(subtitle, googlePlayPlanUi.subtitle)
                && Intrinsics.areEqual(price, googlePlayPlanUi.price)
                && Intrinsics.areEqual(productDetails, googlePlayPlanUi.productDetails)
                && Intrinsics.areEqual(offerToken, googlePlayPlanUi.offerToken);
    }

    @Override
    public int hashCode() {
        // Starts from code and multiplies by 31 at each of the seven fields in constructor order,
        // so the hash agrees with equals.
        int result = (productDetails.hashCode() + ((price.hashCode() + ((subtitle.hashCode() + ((title.hashCode() + ((productId.hashCode() + (code.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        String token = offerToken;
        return result + (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return "GooglePlayPlanUi(code=" + code + ", productId=" + productId + ", title=" + title + ", subtitle=" + subtitle + ", price=" + price + ", productDetails=" + productDetails + ", offerToken=" + offerToken + ")";
    }
}
